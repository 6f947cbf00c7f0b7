/*
 * Binds the search_results_item_transport_type_layout_2 layout, whose FrameLayout root contains
 * one required ImageView. The inflate overloads create the tree and hand it to bind. bind finds
 * the image by id and fills two fields. imageFrame is not looked up; it is the root itself, so it
 * and getRoot always return the same object.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsItemTransportTypeLayout2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the same FrameLayout as rootView, not to a separate child.
     */
    @NonNull
    public final FrameLayout imageFrame;

    @NonNull
    public final ImageView iconImage;

    /**
     * The parameters come in the order image then frame, which differs from the order the fields
     * are declared. Callers inside bind must match this order.
     */
    private SearchResultsItemTransportTypeLayout2Binding(@NonNull FrameLayout rootView,
            @NonNull ImageView iconImage, @NonNull FrameLayout imageFrame) {
        this.rootView = rootView;
        this.imageFrame = imageFrame;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultsItemTransportTypeLayout2Binding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsItemTransportTypeLayout2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps root as the layout's own view. Adding it afterwards
        // when attachToParent is true needs a non-null parent.
        View root = inflater.inflate(R.layout.search_results_item_transport_type_layout_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultsItemTransportTypeLayout2Binding bind(@NonNull View rootView) {
        // Only icon_image is searched for by id. If it is missing, the method throws before the
        // root cast below.
        int id = R.id.icon_image;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The frame field is just the root cast to FrameLayout. A root of any other type would
        // fail here.
        FrameLayout imageFrame = (FrameLayout) rootView;
        return new SearchResultsItemTransportTypeLayout2Binding((FrameLayout) rootView, iconImage,
                imageFrame);
    }
}
