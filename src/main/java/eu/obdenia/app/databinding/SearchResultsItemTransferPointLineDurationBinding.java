/*
 * Binds the search_results_item_transfer_point_line_duration layout: a LinearLayout root with
 * three required children, one image view and two text views, exposed as final public fields.
 * inflate creates the tree without attaching it, adds it to the parent if asked, and passes it to
 * bind. bind resolves the children by id and builds the instance. If any child is absent, bind
 * throws instead of returning a binding with a null field.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsItemTransferPointLineDurationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView searchResItemLine2Elem11;

    @NonNull
    public final AppCompatImageView transferImage;

    @NonNull
    public final TextView transferText1;

    private SearchResultsItemTransferPointLineDurationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView searchResItemLine2Elem11, @NonNull AppCompatImageView transferImage,
            @NonNull TextView transferText1) {
        this.rootView = rootView;
        this.searchResItemLine2Elem11 = searchResItemLine2Elem11;
        this.transferImage = transferImage;
        this.transferText1 = transferText1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Gives back the LinearLayout root stored at construction; the three public fields are
        // views inside it.
        return rootView;
    }

    @NonNull
    public static SearchResultsItemTransferPointLineDurationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment, so the root's own layout
        // attributes get no parent to turn them into params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsItemTransferPointLineDurationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view by hand keeps root equal to the
        // layout root. A true attachToParent with a null parent cannot be handled.
        View root = inflater.inflate(R.layout.search_results_item_transfer_point_line_duration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultsItemTransferPointLineDurationBinding bind(@NonNull View rootView) {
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

            id = R.id.transfer_text_1;
            TextView transferText1 = ViewBindings.findChildViewById(rootView, id);
            if (transferText1 == null) {
                break missingId;
            }

            return new SearchResultsItemTransferPointLineDurationBinding((LinearLayout) rootView,
                    searchResItemLine2Elem11, transferImage, transferText1);
        }
        // id was last set just before the failing lookup, so its name names the absent view, for
        // example transfer_text_1 when the first two were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
