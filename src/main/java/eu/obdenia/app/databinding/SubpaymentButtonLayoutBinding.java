/*
 * Gives typed access to a layered button whose root holds a blue background frame, an image, and a
 * transparent ripple frame. inflate builds the views from the layout resource and passes them to
 * bind. bind casts the root and then finds the three layers in order. It throws a
 * NullPointerException naming the first layer that is missing.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SubpaymentButtonLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root itself, cast in bind; this field and getRoot() return the same object.
     */
    @NonNull
    public final ConstraintLayout layoutButton;

    /**
     * The blue layer and the ripple layer are both FrameLayouts but come from different IDs, so
     * they are separate views.
     */
    @NonNull
    public final FrameLayout layoutButtonBlueLayer;

    @NonNull
    public final ImageView layoutButtonImageLayer;

    @NonNull
    public final FrameLayout layoutButtonTransparentRippleLayer;

    private SubpaymentButtonLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutButton, @NonNull FrameLayout layoutButtonBlueLayer,
            @NonNull ImageView layoutButtonImageLayer,
            @NonNull FrameLayout layoutButtonTransparentRippleLayer) {
        this.rootView = rootView;
        this.layoutButton = layoutButton;
        this.layoutButtonBlueLayer = layoutButtonBlueLayer;
        this.layoutButtonImageLayer = layoutButtonImageLayer;
        this.layoutButtonTransparentRippleLayer = layoutButtonTransparentRippleLayer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubpaymentButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the button is inflated detached with layout params from its
        // layout file only.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubpaymentButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so parent only shapes layout params. addView below runs only on
        // request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.subpayment_button_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubpaymentButtonLayoutBinding bind(@NonNull View rootView) {
        // Keeps the ID being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            // The cast comes first, so a root of the wrong type throws ClassCastException before
            // any layer is searched.
            ConstraintLayout layoutButton = (ConstraintLayout) rootView;

            id = R.id.layout_button_blue_layer;
            FrameLayout layoutButtonBlueLayer = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtonBlueLayer == null) {
                break missingId;
            }

            id = R.id.layout_button_image_layer;
            ImageView layoutButtonImageLayer = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtonImageLayer == null) {
                break missingId;
            }

            id = R.id.layout_button_transparent_ripple_layer;
            FrameLayout layoutButtonTransparentRippleLayer = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtonTransparentRippleLayer == null) {
                break missingId;
            }

            // rootView and layoutButton receive the same ConstraintLayout.
            return new SubpaymentButtonLayoutBinding((ConstraintLayout) rootView, layoutButton,
                    layoutButtonBlueLayer, layoutButtonImageLayer,
                    layoutButtonTransparentRippleLayer);
        }
        // Reached only after a break, with id holding the first layer ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
