/*
 * Binds the search_results_item_transfer_text_layout_1 layout, a FrameLayout root with one
 * required TextView. Either inflate overload builds the tree and passes it to bind. bind checks
 * for that single child and builds the binding, or throws naming its id.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsItemTransferTextLayout1Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView iconText;

    private SearchResultsItemTransferTextLayout1Binding(@NonNull FrameLayout rootView,
            @NonNull TextView iconText) {
        this.rootView = rootView;
        this.iconText = iconText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout root that was cast in bind and contains iconText.
        return rootView;
    }

    @NonNull
    public static SearchResultsItemTransferTextLayout1Binding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsItemTransferTextLayout1Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so that root is the layout root. A true attachToParent then adds
        // the root manually and needs a non-null parent.
        View root = inflater.inflate(R.layout.search_results_item_transfer_text_layout_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultsItemTransferTextLayout1Binding bind(@NonNull View rootView) {
        // There is only one child to find, so a plain check stands in for the labelled block the
        // larger bindings use. The root must also be a FrameLayout for the cast below.
        int id = R.id.icon_text;
        TextView iconText = ViewBindings.findChildViewById(rootView, id);
        if (iconText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SearchResultsItemTransferTextLayout1Binding((FrameLayout) rootView, iconText);
    }
}
