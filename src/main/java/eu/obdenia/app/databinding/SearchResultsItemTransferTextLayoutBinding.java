/*
 * Binds the search_results_item_transfer_text_layout layout: a FrameLayout root holding one
 * TextView with the id icon_text. Its members match the _1 variant; the two differ only in which
 * layout resource inflate uses.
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

public final class SearchResultsItemTransferTextLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView iconText;

    private SearchResultsItemTransferTextLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull TextView iconText) {
        this.rootView = rootView;
        this.iconText = iconText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout that bind cast from the view it was given; iconText lies inside
        // it.
        return rootView;
    }

    @NonNull
    public static SearchResultsItemTransferTextLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and false, giving a detached root with no parent-generated layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsItemTransferTextLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes root the layout root. When attachToParent is true it
        // is then added to the parent, which must not be null.
        View root = inflater.inflate(R.layout.search_results_item_transfer_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultsItemTransferTextLayoutBinding bind(@NonNull View rootView) {
        // A single lookup is enough. If icon_text is absent the error gives its full resource
        // name, and the cast on return requires a FrameLayout root.
        int id = R.id.icon_text;
        TextView iconText = ViewBindings.findChildViewById(rootView, id);
        if (iconText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SearchResultsItemTransferTextLayoutBinding((FrameLayout) rootView, iconText);
    }
}
