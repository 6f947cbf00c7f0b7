/*
 * Gives typed access to the search_results_item_transfer_point_line_first layout. It exposes an
 * image view and four text views held under a LinearLayout root. The two inflate overloads create
 * the view tree and send it to bind. bind finds each of the five children by id and then calls the
 * private constructor, which stores them in final fields. A missing child stops binding with an
 * exception naming its id, so a returned binding never carries a null view.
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

public final class SearchResultsItemTransferPointLineFirstBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView searchResItemLine2Elem11;

    @NonNull
    public final AppCompatImageView transferImage;

    @NonNull
    public final TextView transferText1;

    @NonNull
    public final TextView transferText2;

    @NonNull
    public final TextView transferText3;

    private SearchResultsItemTransferPointLineFirstBinding(@NonNull LinearLayout rootView,
            @NonNull TextView searchResItemLine2Elem11, @NonNull AppCompatImageView transferImage,
            @NonNull TextView transferText1, @NonNull TextView transferText2,
            @NonNull TextView transferText3) {
        this.rootView = rootView;
        this.searchResItemLine2Elem11 = searchResItemLine2Elem11;
        this.transferImage = transferImage;
        this.transferText1 = transferText1;
        this.transferText2 = transferText2;
        this.transferText3 = transferText3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that holds the five bound children; this is the object a caller
        // places in its own hierarchy.
        return rootView;
    }

    @NonNull
    public static SearchResultsItemTransferPointLineFirstBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, leaving the root detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsItemTransferPointLineFirstBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here so that root is the inflated layout root rather than the
        // parent. When attachToParent is true the root is added to the parent in a separate step,
        // which requires the parent not to be null.
        View root = inflater.inflate(R.layout.search_results_item_transfer_point_line_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultsItemTransferPointLineFirstBinding bind(@NonNull View rootView) {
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

            id = R.id.transfer_text_2;
            TextView transferText2 = ViewBindings.findChildViewById(rootView, id);
            if (transferText2 == null) {
                break missingId;
            }

            id = R.id.transfer_text_3;
            TextView transferText3 = ViewBindings.findChildViewById(rootView, id);
            if (transferText3 == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views, which keeps the @NonNull promise
            // on every field.
            return new SearchResultsItemTransferPointLineFirstBinding((LinearLayout) rootView,
                    searchResItemLine2Elem11, transferImage, transferText1, transferText2,
                    transferText3);
        }
        // After a break, id holds the id of the lookup that failed, because each id is assigned
        // just before its search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
