/*
 * Gives typed access to a button made of an icon, a main text, an additional text, the button's
 * own layout and a content frame below it. inflate creates the views from their layout resource
 * and passes them to bind. bind checks the five child IDs in order and returns a holder only when
 * all exist. The first absent ID is reported by name in a NullPointerException.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SpreadingButtonBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is cast to LinearLayout only in the final constructor call, after
     * every lookup has succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView additionalOnMainButton;

    @NonNull
    public final RelativeLayout buttonLayout;

    /**
     * Held as a FrameLayout, so callers can add or swap child views in it.
     */
    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final ImageView mainButtonIcon;

    @NonNull
    public final TextView mainButtonTextview;

    private SpreadingButtonBinding(@NonNull LinearLayout rootView,
            @NonNull TextView additionalOnMainButton, @NonNull RelativeLayout buttonLayout,
            @NonNull FrameLayout contentLayout, @NonNull ImageView mainButtonIcon,
            @NonNull TextView mainButtonTextview) {
        this.rootView = rootView;
        this.additionalOnMainButton = additionalOnMainButton;
        this.buttonLayout = buttonLayout;
        this.contentLayout = contentLayout;
        this.mainButtonIcon = mainButtonIcon;
        this.mainButtonTextview = mainButtonTextview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpreadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpreadingButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps attachToRoot false so parent only supplies layout params. The view is added below
        // only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.spreading_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpreadingButtonBinding bind(@NonNull View rootView) {
        // Keeps the ID being looked up so a missing view can be reported by name.
        int id;
        // id is updated before each search. A break keeps the ID that failed, so when several are
        // absent the earliest one in this order is named.
        missingId: {
            id = R.id.additional_on_main_button;
            TextView additionalOnMainButton = ViewBindings.findChildViewById(rootView, id);
            if (additionalOnMainButton == null) {
                break missingId;
            }

            id = R.id.button_layout;
            RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.content_layout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.main_button_icon;
            ImageView mainButtonIcon = ViewBindings.findChildViewById(rootView, id);
            if (mainButtonIcon == null) {
                break missingId;
            }

            id = R.id.main_button_textview;
            TextView mainButtonTextview = ViewBindings.findChildViewById(rootView, id);
            if (mainButtonTextview == null) {
                break missingId;
            }

            // The cast of rootView here throws ClassCastException if the layout's top view is not
            // a LinearLayout.
            return new SpreadingButtonBinding((LinearLayout) rootView, additionalOnMainButton,
                    buttonLayout, contentLayout, mainButtonIcon, mainButtonTextview);
        }
        // Turns the id kept from the failed step into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
