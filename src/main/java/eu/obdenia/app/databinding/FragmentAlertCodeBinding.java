/*
 * Binds the fragment_alert_code layout, a ConstraintLayout that holds a code entry field, labels
 * for the code, the phone and the resend state, a resend time text, a phone error text, close and
 * info buttons, a progress bar and a RelativeLayout container. bind looks up twelve child views by
 * ID in a fixed order and then casts the root, which is kept both as rootView and as the public
 * root field. The inflate overloads create the layout, add it to a parent if asked, and delegate
 * to bind. A child that is absent stops binding with a NullPointerException naming its resource.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class FragmentAlertCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final TextView infoAlertCodeLabel;

    @NonNull
    public final TextView infoAlertPhone;

    /**
     * Typed as AppCompatTextView, unlike the other text fields. The view found under
     * info_alert_resend must be an AppCompatTextView at runtime, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final AppCompatTextView infoAlertResend;

    @NonNull
    public final TextView infoAlertResendLabel;

    @NonNull
    public final TextView infoAlertResendTime;

    @NonNull
    public final TextView infoAlertText;

    @NonNull
    public final RelativeLayout infoAlertUpCloseButtonLayout;

    @NonNull
    public final Button infoButton;

    @NonNull
    public final ProgressBar infoProgress;

    /**
     * The view with ID input_code has the same kind of runtime type requirement: it must be an
     * AppCompatEditText, or bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatEditText inputCode;

    @NonNull
    public final TextView phoneError;

    /**
     * The same object as rootView; both come from the single cast in bind.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Private, so bind is the only way to build an instance, and it calls this only when all
     * twelve views were found.
     */
    private FragmentAlertCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button closeButton, @NonNull TextView infoAlertCodeLabel,
            @NonNull TextView infoAlertPhone, @NonNull AppCompatTextView infoAlertResend,
            @NonNull TextView infoAlertResendLabel, @NonNull TextView infoAlertResendTime,
            @NonNull TextView infoAlertText, @NonNull RelativeLayout infoAlertUpCloseButtonLayout,
            @NonNull Button infoButton, @NonNull ProgressBar infoProgress,
            @NonNull AppCompatEditText inputCode, @NonNull TextView phoneError,
            @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.infoAlertCodeLabel = infoAlertCodeLabel;
        this.infoAlertPhone = infoAlertPhone;
        this.infoAlertResend = infoAlertResend;
        this.infoAlertResendLabel = infoAlertResendLabel;
        this.infoAlertResendTime = infoAlertResendTime;
        this.infoAlertText = infoAlertText;
        this.infoAlertUpCloseButtonLayout = infoAlertUpCloseButtonLayout;
        this.infoButton = infoButton;
        this.infoProgress = infoProgress;
        this.inputCode = inputCode;
        this.phoneError = phoneError;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAlertCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlertCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here even when a parent exists. The parent only provides layout
        // parameters, and the addView below does the attaching, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_alert_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlertCodeBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so a break leaves it naming the missing view.
        // With twelve lookups, the order below decides which ID is reported when several are
        // absent: if info_alert_phone and input_code are both missing, the message names
        // info_alert_phone.
        missingId: {
            id = R.id.close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.info_alert_code_label;
            TextView infoAlertCodeLabel = ViewBindings.findChildViewById(rootView, id);
            if (infoAlertCodeLabel == null) {
                break missingId;
            }

            id = R.id.info_alert_phone;
            TextView infoAlertPhone = ViewBindings.findChildViewById(rootView, id);
            if (infoAlertPhone == null) {
                break missingId;
            }

            id = R.id.info_alert_resend;
            AppCompatTextView infoAlertResend = ViewBindings.findChildViewById(rootView, id);
            if (infoAlertResend == null) {
                break missingId;
            }

            id = R.id.info_alert_resend_label;
            TextView infoAlertResendLabel = ViewBindings.findChildViewById(rootView, id);
            if (infoAlertResendLabel == null) {
                break missingId;
            }

            id = R.id.info_alert_resend_time;
            TextView infoAlertResendTime = ViewBindings.findChildViewById(rootView, id);
            if (infoAlertResendTime == null) {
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

            id = R.id.input_code;
            AppCompatEditText inputCode = ViewBindings.findChildViewById(rootView, id);
            if (inputCode == null) {
                break missingId;
            }

            id = R.id.phone_error;
            TextView phoneError = ViewBindings.findChildViewById(rootView, id);
            if (phoneError == null) {
                break missingId;
            }

            // The root is taken as the view passed in, not looked up. A root that is not a
            // ConstraintLayout throws ClassCastException here, and only after all twelve children
            // have been found.
            ConstraintLayout root = (ConstraintLayout) rootView;

            return new FragmentAlertCodeBinding((ConstraintLayout) rootView, closeButton,
                    infoAlertCodeLabel, infoAlertPhone, infoAlertResend, infoAlertResendLabel,
                    infoAlertResendTime, infoAlertText, infoAlertUpCloseButtonLayout, infoButton,
                    infoProgress, inputCode, phoneError, root);
        }
        // Runs only after a break. getResourceName turns the int ID into its full resource name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
