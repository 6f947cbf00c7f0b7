/*
 * Binds the search_results_item_transport_type_layout layout, a FrameLayout root with one required
 * ImageView. The root doubles as imageFrame, so that field and getRoot give the same view. inflate
 * builds the tree and passes it to bind, which finds icon_image by id, or throws an exception
 * naming it if it is absent.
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

public final class SearchResultsItemTransportTypeLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Set from the root view in bind, so it is the same object that getRoot returns.
     */
    @NonNull
    public final FrameLayout imageFrame;

    @NonNull
    public final ImageView iconImage;

    /**
     * Takes the image before the frame, the reverse of the field declaration order. Both frame
     * arguments are the same root at the only call site.
     */
    private SearchResultsItemTransportTypeLayoutBinding(@NonNull FrameLayout rootView,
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
    public static SearchResultsItemTransportTypeLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller gets an unattached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsItemTransportTypeLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so that root is the layout root. When attachToParent is true, root is
        // added by hand, and parent must then be non-null.
        View root = inflater.inflate(R.layout.search_results_item_transport_type_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultsItemTransportTypeLayoutBinding bind(@NonNull View rootView) {
        // Only the image needs an id lookup, since the frame is the root passed in. A missing
        // icon_image is reported by its resource name.
        int id = R.id.icon_image;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Casting here means a root that is not a FrameLayout fails with a ClassCastException
        // rather than the missing-view error.
        FrameLayout imageFrame = (FrameLayout) rootView;
        return new SearchResultsItemTransportTypeLayoutBinding((FrameLayout) rootView, iconImage,
                imageFrame);
    }
}
