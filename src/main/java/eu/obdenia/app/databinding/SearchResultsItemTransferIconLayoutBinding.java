/*
 * Binds a layout whose root is a FrameLayout holding one required ImageView. inflate builds the
 * layout and calls bind, which looks the image up by id. If the image is absent, bind throws a
 * NullPointerException naming the id; otherwise it stores the image together with the root.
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

public final class SearchResultsItemTransferIconLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FrameLayout imageFrame;

    private SearchResultsItemTransferIconLayoutBinding(@NonNull FrameLayout rootView,
                                                       @NonNull ImageView iconImage, @NonNull FrameLayout imageFrame) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.imageFrame = imageFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultsItemTransferIconLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsItemTransferIconLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching is done with addView, so bind gets the
        // inflated root, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.search_results_item_transfer_icon_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultsItemTransferIconLayoutBinding bind(@NonNull View rootView) {
        // A single lookup needs no labelled block, so the exception is thrown right where the view
        // is found missing.
        int id = R.id.icon_image;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // imageFrame is not looked up, because findChildViewById skips rootView itself. The root
        // cast to FrameLayout is stored both as rootView and as imageFrame, so the two fields
        // refer to the same object.
        FrameLayout frameLayout = (FrameLayout) rootView;

        return new SearchResultsItemTransferIconLayoutBinding((FrameLayout) rootView, iconImage, frameLayout);
    }
}
