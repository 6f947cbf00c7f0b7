/*
 * Binds the fragment_alert_busy layout, a ConstraintLayout that holds close and info buttons,
 * three TextViews, a progress bar and a RelativeLayout container. bind looks up seven child views
 * by ID and then casts the root. The root is held twice, as the private rootView returned by
 * getRoot and as the public root field. inflate creates the layout, attaches it to a parent if
 * asked, and then calls bind.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class FragmentAlertBusyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final TextView infoAlertNeed;

    @NonNull
    public final TextView infoAlertNote;

    @NonNull
    public final TextView infoAlertText;

    @NonNull
    public final RelativeLayout infoAlertUpCloseButtonLayout;

    @NonNull
    public final Button infoButton;

    @NonNull
    public final ProgressBar infoProgress;

    /**
     * The same object that getRoot returns: both are set from the cast rootView in bind, so either
     * one can be used.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Private; only bind creates instances, after confirming that every child view exists.
     */
    private FragmentAlertBusyBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button closeButton, @NonNull TextView infoAlertNeed,
            @NonNull TextView infoAlertNote, @NonNull TextView infoAlertText,
            @NonNull RelativeLayout infoAlertUpCloseButtonLayout, @NonNull Button infoButton,
            @NonNull ProgressBar infoProgress, @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.infoAlertNeed = infoAlertNeed;
        this.infoAlertNote = infoAlertNote;
        this.infoAlertText = infoAlertText;
        this.infoAlertUpCloseButtonLayout = infoAlertUpCloseButtonLayout;
        this.infoButton = infoButton;
        this.infoProgress = infoProgress;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAlertBusyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlertBusyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, supplies layout parameters without attaching. attachToParent true
        // with a null parent throws from addView.
        View root = inflater.inflate(R.layout.fragment_alert_busy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlertBusyBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is stored in id before its lookup, so leaving the block through a break reports
        // the first absent view. For example, if info_alert_text and info_progress are both
        // missing, the message names info_alert_text.
        missingId: {
            id = R.id.close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.info_alert_need;
            TextView infoAlertNeed = ViewBindings.findChildViewById(rootView, id);
            if (infoAlertNeed == null) {
                break missingId;
            }

            id = R.id.info_alert_note;
            TextView infoAlertNote = ViewBindings.findChildViewById(rootView, id);
            if (infoAlertNote == null) {
                break missingId;
            }

            id = R.id.info_alert_text;
            TextView infoAlertText = ViewBindings.findChildViewById(rootView, id);
            if (infoAlertText == null) {
                break missingId;
            }

            id = R.id.info_alert_up_close_button_layout;
            RelativeLayout infoAlertUpCloseButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoAlertUpCloseButtonLayout == null) {
                break missingId;
            }

            id = R.id.info_button;
            Button infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }

            id = R.id.info_progress;
            ProgressBar infoProgress = ViewBindings.findChildViewById(rootView, id);
            if (infoProgress == null) {
                break missingId;
            }

            // The root is not searched for by ID; it is the view passed in. A root that is not a
            // ConstraintLayout fails with ClassCastException here, after all seven children have
            // been found.
            ConstraintLayout root = (ConstraintLayout) rootView;

            return new FragmentAlertBusyBinding((ConstraintLayout) rootView, closeButton,
                    infoAlertNeed, infoAlertNote, infoAlertText, infoAlertUpCloseButtonLayout,
                    infoButton, infoProgress, root);
        }
        // Reached only through a break. The int ID is turned into its resource name so that the
        // exception says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
