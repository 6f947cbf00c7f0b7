/*
 * Binds the search_results_item_transfer_point_line_rich layout. Unlike the other transfer point
 * line bindings, its root is a RelativeLayout. It holds four text views and one image view, each
 * kept in a final public field. The inflate overloads produce the tree and delegate to bind. bind
 * locates the children by id in a fixed order and either builds the instance or throws. Callers
 * can therefore assume every field is non-null once they hold a binding.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsItemTransferPointLineRichBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView searchResItemLine2Elem11;

    @NonNull
    public final TextView searchResItemLine2Elem12;

    @NonNull
    public final TextView searchResItemLine2Elem211;

    @NonNull
    public final TextView searchResItemLine2Elem212;

    @NonNull
    public final AppCompatImageView transferImage;

    private SearchResultsItemTransferPointLineRichBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView searchResItemLine2Elem11, @NonNull TextView searchResItemLine2Elem12,
            @NonNull TextView searchResItemLine2Elem211,
            @NonNull TextView searchResItemLine2Elem212,
            @NonNull AppCompatImageView transferImage) {
        this.rootView = rootView;
        this.searchResItemLine2Elem11 = searchResItemLine2Elem11;
        this.searchResItemLine2Elem12 = searchResItemLine2Elem12;
        this.searchResItemLine2Elem211 = searchResItemLine2Elem211;
        this.searchResItemLine2Elem212 = searchResItemLine2Elem212;
        this.transferImage = transferImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout root. Its return type differs from the LinearLayout roots of
        // the sibling transfer point line bindings, so code that uses getRoot must not assume a
        // LinearLayout.
        return rootView;
    }

    @NonNull
    public static SearchResultsItemTransferPointLineRichBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment; the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsItemTransferPointLineRichBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so root stays the layout's own root view. Attaching
        // happens only when requested, by addView on a parent that must then be non-null.
        View root = inflater.inflate(R.layout.search_results_item_transfer_point_line_rich, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultsItemTransferPointLineRichBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.search_res_item_line_2_elem_1_1;
            TextView searchResItemLine2Elem11 = ViewBindings.findChildViewById(rootView, id);
            if (searchResItemLine2Elem11 == null) {
                break missingId;
            }

            id = R.id.search_res_item_line_2_elem_1_2;
            TextView searchResItemLine2Elem12 = ViewBindings.findChildViewById(rootView, id);
            if (searchResItemLine2Elem12 == null) {
                break missingId;
            }

            id = R.id.search_res_item_line_2_elem_2_1_1;
            TextView searchResItemLine2Elem211 = ViewBindings.findChildViewById(rootView, id);
            if (searchResItemLine2Elem211 == null) {
                break missingId;
            }

            id = R.id.search_res_item_line_2_elem_2_1_2;
            TextView searchResItemLine2Elem212 = ViewBindings.findChildViewById(rootView, id);
            if (searchResItemLine2Elem212 == null) {
                break missingId;
            }

            id = R.id.transfer_image;
            AppCompatImageView transferImage = ViewBindings.findChildViewById(rootView, id);
            if (transferImage == null) {
                break missingId;
            }

            // Runs only after all five views were found, so the constructor never receives null.
            return new SearchResultsItemTransferPointLineRichBinding((RelativeLayout) rootView,
                    searchResItemLine2Elem11, searchResItemLine2Elem12, searchResItemLine2Elem211,
                    searchResItemLine2Elem212, transferImage);
        }
        // Only a break gets here, so id holds the last id assigned, which is the one whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
