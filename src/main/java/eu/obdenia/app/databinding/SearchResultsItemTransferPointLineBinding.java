/*
 * Wraps the inflated search_results_item_transfer_point_line layout in an object whose public
 * fields hold its four required child views, so callers reach them without repeated id lookups.
 * Either inflate overload builds the view tree and hands it to bind. bind looks up each child by
 * id and calls the private constructor. bind can also be used on a tree that was inflated
 * elsewhere. All fields are final and set once, so a binding keeps pointing at the same views for
 * its whole life.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsItemTransferPointLineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView searchResItemLine2Elem11;

    @NonNull
    public final AppCompatImageView transferImage;

    @NonNull
    public final FrameLayout transferImage2;

    @NonNull
    public final TextView transferText;

    private SearchResultsItemTransferPointLineBinding(@NonNull LinearLayout rootView,
            @NonNull TextView searchResItemLine2Elem11, @NonNull AppCompatImageView transferImage,
            @NonNull FrameLayout transferImage2, @NonNull TextView transferText) {
        this.rootView = rootView;
        this.searchResItemLine2Elem11 = searchResItemLine2Elem11;
        this.transferImage = transferImage;
        this.transferImage2 = transferImage2;
        this.transferText = transferText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultsItemTransferPointLineBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, and the root
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsItemTransferPointLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the view it returns is the layout root
        // itself and the parent only supplies layout params. When attachToParent is true the root
        // is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.search_results_item_transfer_point_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultsItemTransferPointLineBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.search_res_item_line_2_elem_1_1;
            TextView searchResItemLine2Elem11 = ViewBindings.findChildViewById(rootView, id);
            if (searchResItemLine2Elem11 == null) {
                break missingId;
            }

            id = R.id.transfer_image;
            AppCompatImageView transferImage = ViewBindings.findChildViewById(rootView, id);
            if (transferImage == null) {
                break missingId;
            }

            id = R.id.transfer_image_2;
            FrameLayout transferImage2 = ViewBindings.findChildViewById(rootView, id);
            if (transferImage2 == null) {
                break missingId;
            }

            id = R.id.transfer_text;
            TextView transferText = ViewBindings.findChildViewById(rootView, id);
            if (transferText == null) {
                break missingId;
            }

            return new SearchResultsItemTransferPointLineBinding((LinearLayout) rootView,
                    searchResItemLine2Elem11, transferImage, transferImage2, transferText);
        }
        // This line is reached only through a break, so id still holds the resource that was not
        // found. It is turned into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
