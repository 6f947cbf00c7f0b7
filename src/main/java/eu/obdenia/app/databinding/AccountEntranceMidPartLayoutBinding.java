/*
 * Holds typed references to the views of the account_entrance_mid_part_layout resource so callers
 * can reach them without repeated id lookups. A caller either inflates the layout through one of
 * the two inflate methods or hands an already inflated view to bind, and both paths end in bind.
 * bind looks up every required child by id and only then calls the private constructor, so every
 * public field is set once to a non-null view and never changes afterwards. If any child is
 * absent, bind stops at the first missing id and throws a NullPointerException naming that
 * resource instead of returning a partly filled binding.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CheckBoxCustomed;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import eu.obdenia.app.R;

/**
 * Implements ViewBinding so generic code can reach the inflated root through getRoot; the class is
 * final and exposes its views only as final fields.
 */
public final class AccountEntranceMidPartLayoutBinding implements ViewBinding {
    /**
     * The inflated top-level view, kept private and returned by getRoot; its static type is
     * LinearLayout because bind casts the view it receives to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is final and assigned only by the constructor, so a reference read from a
     * binding stays the same view for the binding's whole lifetime.
     */
    @NonNull
    public final TextView btnAction;

    @NonNull
    public final CheckBoxCustomed checkBoxRules;

    @NonNull
    public final TextView customersAgreementTxvw1;

    @NonNull
    public final TextView customersAgreementTxvw2;

    @NonNull
    public final TextView customersAgreementTxvw3;

    @NonNull
    public final TextView customersAgreementTxvw4;

    @NonNull
    public final EditTextSpecialHint etCode;

    @NonNull
    public final EditTextSpecialHint etMail;

    @NonNull
    public final EditTextSpecialHint etPhone;

    @NonNull
    public final EditTextSpecialHint etPwd;

    @NonNull
    public final EditTextSpecialHint etPwdRepeat;

    /**
     * Typed as ConstraintLayout, and bind assigns the main_layout lookup to a variable of this
     * type, so the resource must declare that id on a ConstraintLayout or bind throws a
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvEnter;

    @NonNull
    public final TextView tvEnterHint;

    @NonNull
    public final TextView tvMailMode;

    @NonNull
    public final TextView tvPhoneMode;

    @NonNull
    public final TextView tvRecovery;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final TextView tvRegisterHint;

    @NonNull
    public final TextView tvResend;

    @NonNull
    public final TextView tvResendCounter;

    @NonNull
    public final TextView tvResendHint;

    @NonNull
    public final RelativeLayout vCb;

    /**
     * This field and the three after it are typed only as View, so any view class in the layout
     * satisfies them and callers get only the View methods without a cast.
     */
    @NonNull
    public final View vDividerMode;

    @NonNull
    public final View vMailSelector;

    @NonNull
    public final View vPhoneSelector;

    @NonNull
    public final View vSpace;

    /**
     * Stores the views exactly as bind found them and checks nothing itself, which is why it stays
     * private and every instance has to come from bind.
     */
    private AccountEntranceMidPartLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnAction, @NonNull CheckBoxCustomed checkBoxRules,
            @NonNull TextView customersAgreementTxvw1, @NonNull TextView customersAgreementTxvw2,
            @NonNull TextView customersAgreementTxvw3, @NonNull TextView customersAgreementTxvw4,
            @NonNull EditTextSpecialHint etCode, @NonNull EditTextSpecialHint etMail,
            @NonNull EditTextSpecialHint etPhone, @NonNull EditTextSpecialHint etPwd,
            @NonNull EditTextSpecialHint etPwdRepeat, @NonNull ConstraintLayout mainLayout,
            @NonNull TextView tvCode, @NonNull TextView tvEnter, @NonNull TextView tvEnterHint,
            @NonNull TextView tvMailMode, @NonNull TextView tvPhoneMode,
            @NonNull TextView tvRecovery, @NonNull TextView tvRegister,
            @NonNull TextView tvRegisterHint, @NonNull TextView tvResend,
            @NonNull TextView tvResendCounter, @NonNull TextView tvResendHint,
            @NonNull RelativeLayout vCb, @NonNull View vDividerMode, @NonNull View vMailSelector,
            @NonNull View vPhoneSelector, @NonNull View vSpace) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.checkBoxRules = checkBoxRules;
        this.customersAgreementTxvw1 = customersAgreementTxvw1;
        this.customersAgreementTxvw2 = customersAgreementTxvw2;
        this.customersAgreementTxvw3 = customersAgreementTxvw3;
        this.customersAgreementTxvw4 = customersAgreementTxvw4;
        this.etCode = etCode;
        this.etMail = etMail;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.etPwdRepeat = etPwdRepeat;
        this.mainLayout = mainLayout;
        this.tvCode = tvCode;
        this.tvEnter = tvEnter;
        this.tvEnterHint = tvEnterHint;
        this.tvMailMode = tvMailMode;
        this.tvPhoneMode = tvPhoneMode;
        this.tvRecovery = tvRecovery;
        this.tvRegister = tvRegister;
        this.tvRegisterHint = tvRegisterHint;
        this.tvResend = tvResend;
        this.tvResendCounter = tvResendCounter;
        this.tvResendHint = tvResendHint;
        this.vCb = vCb;
        this.vDividerMode = vDividerMode;
        this.vMailSelector = vMailSelector;
        this.vPhoneSelector = vPhoneSelector;
        this.vSpace = vSpace;
    }

    /**
     * Returns the same LinearLayout that was passed to bind, so adding it to a container brings
     * along every view the fields point to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout parameters written on the layout's root element are not
     * resolved against any container; the caller must add the returned root somewhere itself.
     */
    @NonNull
    public static AccountEntranceMidPartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Hands parent to the inflater only so it can build matching layout parameters for the root,
     * always with attachToRoot false, so the inflater returns the layout itself rather than the
     * parent. Attaching is then done here with addView, which needs a non-null parent whenever
     * attachToParent is true.
     */
    @NonNull
    public static AccountEntranceMidPartLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.account_entrance_mid_part_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so a layout lacking a required id fails with the same
        // exception as a direct call to bind.
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry the required ids, for example one inflated
     * elsewhere; rootView itself must be a LinearLayout because of the cast before the constructor
     * call.
     */
    @NonNull
    public static AccountEntranceMidPartLayoutBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out of this labelled block to the error path below, while
        // success returns from inside it, so the code after the block runs only when a view is
        // missing.
        missingId: {
            // Lookups run in this fixed order and stop at the first null: if both etCode and
            // tvCode were missing, only etCode would be reported, because it is checked first.
            id = R.id.btnAction;
            TextView btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.checkBoxRules;
            CheckBoxCustomed checkBoxRules = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxRules == null) {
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

            id = R.id.customersAgreementTxvw4;
            TextView customersAgreementTxvw4 = ViewBindings.findChildViewById(rootView, id);
            if (customersAgreementTxvw4 == null) {
                break missingId;
            }

            id = R.id.etCode;
            EditTextSpecialHint etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.etMail;
            EditTextSpecialHint etMail = ViewBindings.findChildViewById(rootView, id);
            if (etMail == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditTextSpecialHint etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.etPwd;
            EditTextSpecialHint etPwd = ViewBindings.findChildViewById(rootView, id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.etPwdRepeat;
            EditTextSpecialHint etPwdRepeat = ViewBindings.findChildViewById(rootView, id);
            if (etPwdRepeat == null) {
                break missingId;
            }

            // The resource id here is main_layout while the field is mainLayout; the lookup
            // depends on the id in the layout, not on the field name.
            id = R.id.main_layout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.tvCode;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tvEnter;
            TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
            if (tvEnter == null) {
                break missingId;
            }

            id = R.id.tvEnterHint;
            TextView tvEnterHint = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterHint == null) {
                break missingId;
            }

            id = R.id.tvMailMode;
            TextView tvMailMode = ViewBindings.findChildViewById(rootView, id);
            if (tvMailMode == null) {
                break missingId;
            }

            id = R.id.tvPhoneMode;
            TextView tvPhoneMode = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneMode == null) {
                break missingId;
            }

            id = R.id.tvRecovery;
            TextView tvRecovery = ViewBindings.findChildViewById(rootView, id);
            if (tvRecovery == null) {
                break missingId;
            }

            id = R.id.tvRegister;
            TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvRegister == null) {
                break missingId;
            }

            id = R.id.tvRegisterHint;
            TextView tvRegisterHint = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterHint == null) {
                break missingId;
            }

            id = R.id.tvResend;
            TextView tvResend = ViewBindings.findChildViewById(rootView, id);
            if (tvResend == null) {
                break missingId;
            }

            id = R.id.tvResendCounter;
            TextView tvResendCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvResendCounter == null) {
                break missingId;
            }

            id = R.id.tvResendHint;
            TextView tvResendHint = ViewBindings.findChildViewById(rootView, id);
            if (tvResendHint == null) {
                break missingId;
            }

            id = R.id.vCb;
            RelativeLayout vCb = ViewBindings.findChildViewById(rootView, id);
            if (vCb == null) {
                break missingId;
            }

            id = R.id.vDividerMode;
            View vDividerMode = ViewBindings.findChildViewById(rootView, id);
            if (vDividerMode == null) {
                break missingId;
            }

            id = R.id.vMailSelector;
            View vMailSelector = ViewBindings.findChildViewById(rootView, id);
            if (vMailSelector == null) {
                break missingId;
            }

            id = R.id.vPhoneSelector;
            View vPhoneSelector = ViewBindings.findChildViewById(rootView, id);
            if (vPhoneSelector == null) {
                break missingId;
            }

            id = R.id.vSpace;
            View vSpace = ViewBindings.findChildViewById(rootView, id);
            if (vSpace == null) {
                break missingId;
            }

            // Reached only when all 28 lookups found a view; the cast of rootView throws
            // ClassCastException if the root is not a LinearLayout.
            return new AccountEntranceMidPartLayoutBinding((LinearLayout) rootView, btnAction,
                    checkBoxRules, customersAgreementTxvw1, customersAgreementTxvw2,
                    customersAgreementTxvw3, customersAgreementTxvw4, etCode, etMail, etPhone, etPwd,
                    etPwdRepeat, mainLayout, tvCode, tvEnter, tvEnterHint, tvMailMode, tvPhoneMode,
                    tvRecovery, tvRegister, tvRegisterHint, tvResend, tvResendCounter, tvResendHint,
                    vCb, vDividerMode, vMailSelector, vPhoneSelector, vSpace);
        }
        // id still holds the last id tried, the one whose lookup returned null, and
        // getResourceName turns it into the package:type/entry form; a missing tvResend therefore
        // yields a message ending in tvResend.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never receive a binding with unset
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
