/*
 * A two-button confirmation screen run as an activity: createIntent packs the message, button
 * labels and a caller-chosen id into extras, and onCreate reads them back and wires up the
 * buttons. Only the OK button reports back, by returning RESULT_OK with ALERT_RESULT set to
 * PRESSED_OK_BUTTON and the same UNIQUE_ID. Cancel and the close button just finish, which leaves
 * the default cancelled result.
 */
package com.bellenor.obdenia.activity.alerts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.utils.ColourUtilsKt;
import com.bellenor.obdenia.utils.CommonUtils;

import eu.obdenia.app.R;

public class AlertHorizontalButtonsStyle extends AppCompatActivity {

    public static final String ALERT_HORIZONTAL_BUTTONS_STYLE = "ALERT_HORIZONTAL_BUTTONS_STYLE";
    public static final String UNIQUE_ID = "UNIQUE_ID";
    public static final String ALERT_TEXT = "ALERT_TEXT";
    public static final String CANCEL_TEXT = "CANCEL_TEXT";
    public static final String OK_TEXT = "OK_TEXT";
    public static final String ALERT_RESULT ="ALERT_RESULT";
    public static final String PRESSED_OK_BUTTON ="PRESSED_OK_BUTTON";
    public static final String TITLE_TEXT = "TITLE_TEXT";

    TextView alertTextView;
    Button alertCloseButton;
    CommonBlueButton okButton;
    CommonBlueButton cancelButton;

    public static Intent createIntent(Context context, String uniqueId, String alertText, String cancelText, String okText){
        Intent intent = new Intent(context, AlertHorizontalButtonsStyle.class);
        intent.putExtra(UNIQUE_ID, uniqueId);
        intent.putExtra(ALERT_TEXT, alertText);
        intent.putExtra(CANCEL_TEXT, cancelText);
        intent.putExtra(OK_TEXT, okText);

        return intent;
    }

    /**
     * okButton is only assigned in onCreate, so this must run after it; it replaces the listener
     * that sets the OK result.
     */
    public void setButtonOkListener(final View.OnClickListener listener){
        okButton.setButtonListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale is applied before setContentView so the inflated layout picks it up.
        GlobalContext.get().getSharedPrefDb().setupLocale(this);

        String uniqueId = getIntent().getStringExtra(UNIQUE_ID);
        String alertText = getIntent().getStringExtra(ALERT_TEXT);
        String okText = CommonUtils.getStringOrEmpty(getIntent().getStringExtra(OK_TEXT));
        String cancelText = CommonUtils.getStringOrEmpty(getIntent().getStringExtra(CANCEL_TEXT));

        Context context = this;
        setContentView(R.layout.alert_horizontal_buttons_style);


        alertTextView = findViewById(R.id.info_alert_text);
        alertCloseButton = findViewById(R.id.info_alert_up_close_button);
        // Unlike the icon in SpreadingButton, the close icon here goes through handleIcon whatever
        // the night setting.
        ColourUtilsKt.handleIcon(findViewById(R.id.closeImg), context);

        alertTextView.setText(alertText);

        alertCloseButton.setOnClickListener(v -> finish());

        okButton = findViewById(R.id.ok_button);
        // Only a non-empty label overrides the button text from the layout.
        if(!okText.isEmpty()){
            okButton.setButtonText(okText);
        }

        okButton.setButtonListener(view -> {
            // The launching intent is reused as the result, so its original extras go back to the
            // caller too, and UNIQUE_ID lets the caller tell which alert answered.
            Intent intent = getIntent();
            intent.putExtra(ALERT_RESULT, PRESSED_OK_BUTTON);
            intent.putExtra(UNIQUE_ID, uniqueId);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        cancelButton = findViewById(R.id.cancel_button);
        if(!cancelText.isEmpty()) {
            cancelButton.setButtonText(cancelText);
        }
        cancelButton.setButtonListener(view -> finish());
    }
}
