/*
 * One screen serves two forms, chosen by the CHANGE_PASSWORD extra: a new login plus the current
 * password, or a new password typed twice. The session object read from ".auth" supplies the
 * current login when only the password changes. The save button validates the fields and then
 * calls the view model's editUser. The edit result LiveData then shows the loader, shows an error
 * alert, or finishes with RESULT_OK.
 */
package com.bellenor.obdenia.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.api.ClientEditResponse;
import com.bellenor.obdenia.api.LoginResponse;
import com.bellenor.obdenia.utils.Utils;
import com.bellenor.obdenia.repo.models.ResultEntity;

import eu.obdenia.app.R;

/**
 * Changes the login (with the current password) or the password (typed twice) through editUser;
 * a changed login is written to ".auth" and reported back with LOGIN_DATA_UPDATED.
 */
public class AccountActivityInsideChangeLoginPass extends BaseActivityNew {

    private static final String CHANGE_PASSWORD_TAG = "CHANGE_PASSWORD";

    public static Intent createIntent(Context context, boolean changePassword) {
        Intent intent = new Intent(context, AccountActivityInsideChangeLoginPass.class);
        intent.putExtra(CHANGE_PASSWORD_TAG, changePassword);
        return intent;
    }

    @Override
    public void initialActivityConfig() {
        hideBackButton(false);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideBottomBarLayout(true);
        hideRightSocialButton(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the extra is missing, the default is the login form.
        boolean changePassword = getIntent().getBooleanExtra(CHANGE_PASSWORD_TAG, false);
        setActivityTitle(getString(changePassword ? R.string.account_inside_change_password : R.string.account_inside_change_login));

        View view = getLayoutInflater().inflate(R.layout.account_inside_change_login_in_new_activity, null, false);
        EditTextSpecialHint line1 = view.findViewById(R.id.line_1_edit_text);
        EditTextSpecialHint line2 = view.findViewById(R.id.line_2_edit_text);
        CommonBlueButton save = view.findViewById(R.id.save_button);
        line1.setMainHintText(getString(changePassword ? R.string.dialog_new_password : R.string.dialog_new_login));
        // The first field is masked only for a password change. The second field is masked in both
        // forms because it holds either the current password or the repeated new one.
        line1.setEditTextInputPasswordType(changePassword);
        line2.setMainHintText(getString(changePassword ? R.string.dialog_repeat_new_password : R.string.dialog_password));
        line2.setEditTextInputPasswordType(true);
        setMidContentView(view);

        // Read once when the screen is built. The same object supplies the current login for a
        // password change, and it is updated and written back after a login change.
        LoginResponse loginData = (LoginResponse) Utils.readObjectFromFile(this, ".auth");
        save.setButtonListener(v -> {
            // Both fields are highlighted together, so every empty field is marked at once,
            // whichever one is empty.
            if (line1.isEmptyETF() || line2.isEmptyETF()) {
                line1.highlightIfEmpty();
                line2.highlightIfEmpty();
            } else if (changePassword && !line1.getTextETF().equals(line2.getTextETF())) {
                line2.highlightError();
            } else if (changePassword) {
                // editUser takes the login first and then the password, so the password form sends
                // the stored login together with the new password.
                getViewModel().editUser(loginData.getClient_login(), line1.getTextETF());
            } else {
                // The login form sends the new login together with the current password.
                getViewModel().editUser(line1.getTextETF(), line2.getTextETF());
            }
        });

        getViewModel().getEditResult().observe(this, result -> {
            if (result instanceof ResultEntity.Loading) {
                showLoader();
            } else if (result instanceof ResultEntity.Success) {
                hideLoader();
                ClientEditResponse data = ((ResultEntity.Success<ClientEditResponse>) result).getData();
                // A success response can still carry an error description. A non-empty one is
                // shown in an alert and the screen stays open.
                if (data.getErrorDesc() != null && !data.getErrorDesc().isEmpty()) {
                    openInfoAlert(0, data.getErrorDesc(), null);
                } else {
                    if (!changePassword) {
                        // line1 is read again when the response arrives, so the stored login is
                        // whatever that field holds at that moment.
                        loginData.setClient_login(line1.getTextETF());
                        Utils.writeObjectToFile(this, loginData, ".auth");
                    }
                    Intent intent = getIntent();
                    // True only for a login change, which tells the caller that the stored login
                    // has changed.
                    intent.putExtra("LOGIN_DATA_UPDATED", !changePassword);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else if (result instanceof ResultEntity.Error) {
                hideLoader();
                openInfoAlert(0, ((ResultEntity.Error<?>) result).getError().getMessage(), null);
            }
        });
    }
}
