/*
 * Binds a ConstraintLayout row holding two icons, a LinearLayout named line and two plain views,
 * vTop and vBottom. inflate builds the layout and passes its root to bind. bind looks up the five
 * children by id in a fixed order and stops at the first missing one with a NullPointerException
 * naming it. Only when all five are found is the root cast to ConstraintLayout and the binding
 * built.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsItemTransferMultipleAirBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ImageView iconImage2;

    @NonNull
    public final LinearLayout line;

    @NonNull
    public final View vBottom;

    @NonNull
    public final View vTop;

    private SearchResultsItemTransferMultipleAirBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconImage, @NonNull ImageView iconImage2,
            @NonNull LinearLayout line, @NonNull View vBottom, @NonNull View vTop) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.iconImage2 = iconImage2;
        this.line = line;
        this.vBottom = vBottom;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultsItemTransferMultipleAirBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsItemTransferMultipleAirBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the returned view is the layout root. If
        // attachToParent is true with a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.search_results_item_transfer_multiple_air, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultsItemTransferMultipleAirBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.icon_image;
            // The first icon must be an AppCompatImageView, while the second is accepted as any
            // ImageView. The lookup result is cast to the declared type, so a view of the wrong
            // class fails with ClassCastException, not with the missing-view message.
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.icon_image_2;
            ImageView iconImage2 = ViewBindings.findChildViewById(rootView, id);
            if (iconImage2 == null) {
                break missingId;
            }

            id = R.id.line;
            LinearLayout line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.vBottom;
            // vBottom and vTop are typed as plain View, so any view class registered under these
            // ids passes.
            View vBottom = ViewBindings.findChildViewById(rootView, id);
            if (vBottom == null) {
                break missingId;
            }

            id = R.id.vTop;
            View vTop = ViewBindings.findChildViewById(rootView, id);
            if (vTop == null) {
                break missingId;
            }

            // Reached only after all five lookups succeeded. The root must be a ConstraintLayout,
            // or this cast throws ClassCastException.
            return new SearchResultsItemTransferMultipleAirBinding((ConstraintLayout) rootView,
                    iconImage, iconImage2, line, vBottom, vTop);
        }
        // id still holds the value set just before the failed lookup, so the reported resource
        // name is that of the first missing child in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
