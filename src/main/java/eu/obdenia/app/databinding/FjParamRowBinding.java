/*
 * Holds typed references to the six views of the fj_param_row layout: a fill ImageButton, a
 * CheckableImageButton star, a handle image, a LinearLayout of places and the from and to place
 * TextViews. inflate requires a parent, inflates the row's views directly into it and binds
 * against that parent, so getRoot returns the parent. bind looks up the six IDs in a fixed order
 * and stops at the first one absent, reporting its resource name.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.lib.view.CheckableImageButton;

import eu.obdenia.app.R;

public final class FjParamRowBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageButton btnFill;

    @NonNull
    public final CheckableImageButton btnStar;

    @NonNull
    public final ImageView handle;

    @NonNull
    public final LinearLayout placesParent;

    @NonNull
    public final TextView txtPlaceFrom;

    @NonNull
    public final TextView txtPlaceTo;

    /**
     * Private, so instances come only from bind, which passes a view for every argument only after
     * finding each one.
     */
    private FjParamRowBinding(@NonNull View rootView, @NonNull ImageButton btnFill,
            @NonNull CheckableImageButton btnStar, @NonNull ImageView handle,
            @NonNull LinearLayout placesParent, @NonNull TextView txtPlaceFrom,
            @NonNull TextView txtPlaceTo) {
        this.rootView = rootView;
        this.btnFill = btnFill;
        this.btnStar = btnStar;
        this.handle = handle;
        this.placesParent = placesParent;
        this.txtPlaceFrom = txtPlaceFrom;
        this.txtPlaceTo = txtPlaceTo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FjParamRowBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent throws before anything is inflated. No overload works without a parent,
        // because the views are added into one.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a non-null parent and no attach flag adds the row's views to parent. bind
        // then runs against parent rather than against the returned view.
        inflater.inflate(R.layout.fj_param_row, parent);
        return bind(parent);
    }

    @NonNull
    public static FjParamRowBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when a break leaves the block, it names the view
        // that was missing. The order of the lookups decides which ID is reported when several are
        // absent: with both btn_star and handle missing, the message names btn_star.
        missingId: {
            id = R.id.btn_fill;
            ImageButton btnFill = ViewBindings.findChildViewById(rootView, id);
            if (btnFill == null) {
                break missingId;
            }

            id = R.id.btn_star;
            CheckableImageButton btnStar = ViewBindings.findChildViewById(rootView, id);
            if (btnStar == null) {
                break missingId;
            }

            id = R.id.handle;
            ImageView handle = ViewBindings.findChildViewById(rootView, id);
            if (handle == null) {
                break missingId;
            }

            id = R.id.places_parent;
            LinearLayout placesParent = ViewBindings.findChildViewById(rootView, id);
            if (placesParent == null) {
                break missingId;
            }

            id = R.id.txt_place_from;
            TextView txtPlaceFrom = ViewBindings.findChildViewById(rootView, id);
            if (txtPlaceFrom == null) {
                break missingId;
            }

            id = R.id.txt_place_to;
            TextView txtPlaceTo = ViewBindings.findChildViewById(rootView, id);
            if (txtPlaceTo == null) {
                break missingId;
            }

            return new FjParamRowBinding(rootView, btnFill, btnStar, handle, placesParent,
                    txtPlaceFrom, txtPlaceTo);
        }
        // Runs only after a break. getResourceName turns the int ID into its package:type/entry
        // form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
