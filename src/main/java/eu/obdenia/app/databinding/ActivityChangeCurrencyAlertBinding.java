/*
 * Holds typed references to the views of the activity_change_currency_alert layout: a
 * RelativeLayout root with nested RelativeLayouts, text views, one CheckBox and two Buttons.
 * Callers can inflate the layout, which hands the new root to bind, or they can call bind directly
 * on an existing root. bind finds each of twelve views by id and passes them all to the private
 * constructor. Every field is final and no other state is kept, so the references stay fixed for
 * the life of the instance. If the layout lacks any listed id, bind throws rather than returning a
 * partial binding.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * A view binding with a root view of type {@link RelativeLayout} for the layout resource
 * {@code R.layout.activity_change_currency_alert}.
 *
 * Instances of this class can be obtained with the inflation or binding methods
 * generated for this layout resource.
 */
@SuppressWarnings("ALL")
public final class ActivityChangeCurrencyAlertBinding implements ViewBinding {
    /**
     * The view that was inflated or passed to bind, cast to RelativeLayout; it is private, so
     * callers reach it only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout additionalRegulations;

    @NonNull
    public final TextView addtionalRegulationsText;

    @NonNull
    public final RelativeLayout checkBoxAgreementLayout;

    @NonNull
    public final RelativeLayout checkBoxAndRegulations;

    /**
     * Bound from the id checkbox_agreement, which is spelled differently from the field, so
     * renaming that id in the layout means changing bind as well.
     */
    @NonNull
    public final CheckBox checkboxAgreement;

    @NonNull
    public final TextView customersAgreementTxvw1;

    @NonNull
    public final TextView customersAgreementTxvw2;

    @NonNull
    public final TextView customersAgreementTxvw3;

    @NonNull
    public final RelativeLayout logoImageLayout;

    @NonNull
    public final Button quitButton;

    @NonNull
    public final RelativeLayout quitButtonUpLine;

    /**
     * Bound from the id to_pay_button_alert.
     */
    @NonNull
    public final Button toPayButtonAlert;

    private ActivityChangeCurrencyAlertBinding(@NonNull RelativeLayout rootView,
        @NonNull RelativeLayout additionalRegulations, @NonNull TextView addtionalRegulationsText,
        @NonNull RelativeLayout checkBoxAgreementLayout,
        @NonNull RelativeLayout checkBoxAndRegulations, @NonNull CheckBox checkboxAgreement,
        @NonNull TextView customersAgreementTxvw1, @NonNull TextView customersAgreementTxvw2,
        @NonNull TextView customersAgreementTxvw3, @NonNull RelativeLayout logoImageLayout,
        @NonNull Button quitButton, @NonNull RelativeLayout quitButtonUpLine,
        @NonNull Button toPayButtonAlert) {
        this.rootView = rootView;
        this.additionalRegulations = additionalRegulations;
        this.addtionalRegulationsText = addtionalRegulationsText;
        this.checkBoxAgreementLayout = checkBoxAgreementLayout;
        this.checkBoxAndRegulations = checkBoxAndRegulations;
        this.checkboxAgreement = checkboxAgreement;
        this.customersAgreementTxvw1 = customersAgreementTxvw1;
        this.customersAgreementTxvw2 = customersAgreementTxvw2;
        this.customersAgreementTxvw3 = customersAgreementTxvw3;
        this.logoImageLayout = logoImageLayout;
        this.quitButton = quitButton;
        this.quitButtonUpLine = quitButtonUpLine;
        this.toPayButtonAlert = toPayButtonAlert;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeCurrencyAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the returned root to
        // a window or view itself, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeCurrencyAlertBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attach, so the inflater returns the layout root itself
        // and not the parent; any attaching is done by hand on the next lines. If attachToParent
        // is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_change_currency_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing id fails only once the root has already been
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityChangeCurrencyAlertBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The labeled block gives every failed lookup one exit: each null result breaks out past
        // the return, so the code after the block runs only when a view is missing.
        missingId: {
            // Lookups run in a fixed order and the first null stops the search; if quitButton and
            // toPayButtonAlert were both absent, only quitButton's id would be reported.
            id = R.id.additionalRegulations;
            RelativeLayout additionalRegulations = ViewBindings.findChildViewById(rootView, id);
            if (additionalRegulations == null) {
                break missingId;
            }

            id = R.id.addtionalRegulationsText;
            TextView addtionalRegulationsText = ViewBindings.findChildViewById(rootView, id);
            if (addtionalRegulationsText == null) {
                break missingId;
            }

            id = R.id.checkBoxAgreementLayout;
            RelativeLayout checkBoxAgreementLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxAgreementLayout == null) {
                break missingId;
            }

            id = R.id.checkBoxAndRegulations;
            RelativeLayout checkBoxAndRegulations = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxAndRegulations == null) {
                break missingId;
            }

            id = R.id.checkbox_agreement;
            CheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
            if (checkboxAgreement == null) {
                break missingId;
            }

            id = R.id.customersAgreementTxvw1;
            TextView customersAgreementTxvw1 = ViewBindings.findChildViewById(rootView, id);
            if (customersAgreementTxvw1 == null) {
                break missingId;
            }

            id = R.id.customersAgreementTxvw2;
            TextView customersAgreementTxvw2 = ViewBindings.findChildViewById(rootView, id);
            if (customersAgreementTxvw2 == null) {
                break missingId;
            }

            id = R.id.customersAgreementTxvw3;
            TextView customersAgreementTxvw3 = ViewBindings.findChildViewById(rootView, id);
            if (customersAgreementTxvw3 == null) {
                break missingId;
            }

            id = R.id.logoImageLayout;
            RelativeLayout logoImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (logoImageLayout == null) {
                break missingId;
            }

            id = R.id.quitButton;
            Button quitButton = ViewBindings.findChildViewById(rootView, id);
            if (quitButton == null) {
                break missingId;
            }

            id = R.id.quitButtonUpLine;
            RelativeLayout quitButtonUpLine = ViewBindings.findChildViewById(rootView, id);
            if (quitButtonUpLine == null) {
                break missingId;
            }

            id = R.id.to_pay_button_alert;
            Button toPayButtonAlert = ViewBindings.findChildViewById(rootView, id);
            if (toPayButtonAlert == null) {
                break missingId;
            }

            // rootView is cast, not searched for; if the view passed to bind is not a
            // RelativeLayout, this throws ClassCastException even though every child was found.
            return new ActivityChangeCurrencyAlertBinding((RelativeLayout) rootView,
                additionalRegulations, addtionalRegulationsText, checkBoxAgreementLayout,
                checkBoxAndRegulations, checkboxAgreement, customersAgreementTxvw1,
                customersAgreementTxvw2, customersAgreementTxvw3, logoImageLayout, quitButton,
                quitButtonUpLine, toPayButtonAlert);
        }
        // getResourceName turns the integer id back into its full name, of the form
        // package:id/entry, and that name is what the exception message shows.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
