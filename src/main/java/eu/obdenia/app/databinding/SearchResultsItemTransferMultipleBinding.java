/*
 * Binds a ConstraintLayout row made of an icon, its text, a LinearLayout named line, a RatingBar
 * and two plain views, vTop and vBottom. Both inflate overloads end in bind. bind looks up the six
 * children by id in a fixed order and stops at the first missing one with a NullPointerException
 * carrying its resource name. Otherwise it casts the root to ConstraintLayout and stores every
 * reference in final fields, which callers read directly, taking the row itself from getRoot.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsItemTransferMultipleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView iconText;

    @NonNull
    public final LinearLayout line;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final View vBottom;

    @NonNull
    public final View vTop;

    private SearchResultsItemTransferMultipleBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull AppCompatImageView iconImage, @NonNull TextView iconText,
                                                     @NonNull LinearLayout line, @NonNull RatingBar ratingBar, @NonNull View vBottom,
                                                     @NonNull View vTop) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.iconText = iconText;
        this.line = line;
        this.ratingBar = ratingBar;
        this.vBottom = vBottom;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultsItemTransferMultipleBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as passing no parent and false: the root is not attached and gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsItemTransferMultipleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used for layout params. Attaching happens afterwards through addView,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.search_results_item_transfer_multiple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultsItemTransferMultipleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.icon_image;
            // id is set before each search, so a null result leaves the block with id naming the
            // view that was not found.
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.icon_text;
            TextView iconText = ViewBindings.findChildViewById(rootView, id);
            if (iconText == null) {
                break missingId;
            }

            id = R.id.line;
            LinearLayout line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            // Must be a RatingBar. The generic lookup's result is cast to this type, so a
            // different view class under this id fails with ClassCastException.
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.vBottom;
            View vBottom = ViewBindings.findChildViewById(rootView, id);
            if (vBottom == null) {
                break missingId;
            }

            id = R.id.vTop;
            // Last lookup; if it succeeds, every field of the binding will be non-null.
            View vTop = ViewBindings.findChildViewById(rootView, id);
            if (vTop == null) {
                break missingId;
            }

            // Arguments must follow the private constructor's order, which matches the order of
            // the lookups above. The root cast to ConstraintLayout happens only after every child
            // was found.
            return new SearchResultsItemTransferMultipleBinding((ConstraintLayout) rootView,
                    iconImage, iconText, line, ratingBar, vBottom, vTop);
        }
        // Turns the id of the failed lookup into its full resource name, so the exception points
        // at the single missing view, even when others are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
