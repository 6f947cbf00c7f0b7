/*
 * Reads its texts from intent extras. The title is used as it is, while the alert, OK and cancel
 * texts go through getStringOrEmpty before they are checked for emptiness. The OK button returns
 * the launching intent with ALERT_RESULT set to PRESSED_OK_BUTTON and with the unique id, so a
 * caller that opens several alerts can tell the answers apart by that id.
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
import com.bellenor.obdenia.utils.CommonUtils;

import eu.obdenia.app.R;

/**
 * Confirmation dialog with a title, an optional text and the two buttons one above the other,
 * shown as an activity. Only the OK button returns RESULT_OK with data; cancel and close finish
 * with the default result.
 */
public class AlertVerticalButtonsStyle extends AppCompatActivity {

    public static final String UNIQUE_ID = "UNIQUE_ID";
    public static final String TITLE_TEXT = "TITLE_TEXT";
    public static final String ALERT_TEXT = "ALERT_TEXT";
    public static final String CANCEL_TEXT = "CANCEL_TEXT";
    public static final String OK_TEXT = "OK_TEXT";
    public static final String ALERT_RESULT = "ALERT_RESULT";
    public static final String PRESSED_OK_BUTTON = "PRESSED_OK_BUTTON";

    TextView alertTitleView;
    TextView alertTextView;
    Button alertCloseButton;
    CommonBlueButton okButton;
    CommonBlueButton cancelButton;

    /**
     * The short form has no body text; the alert text is passed as null, so the text view ends up
     * hidden.
     */
    public static Intent createIntent(Activity activity, String uniqueId, String titleText, String cancelText, String okText) {
        return createIntent(activity, uniqueId, titleText, null, cancelText, okText);
    }

    public static Intent createIntent(Activity activity, String uniqueId, String titleText, String alertText, String cancelText, String okText) {
        Intent intent = new Intent(activity, AlertVerticalButtonsStyle.class);
        intent.putExtra(UNIQUE_ID, uniqueId);
        intent.putExtra(TITLE_TEXT, titleText);
        intent.putExtra(ALERT_TEXT, alertText);
        intent.putExtra(CANCEL_TEXT, cancelText);
        intent.putExtra(OK_TEXT, okText);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setupLocale runs before setContentView, so whatever it changes applies to the inflated
        // layout.
        GlobalContext.get().getSharedPrefDb().setupLocale(this);

        String uniqueId = getIntent().getStringExtra(UNIQUE_ID);
        String titleText = getIntent().getStringExtra(TITLE_TEXT);
        // Unlike the title, these three texts are checked with isEmpty below, so they pass through
        // getStringOrEmpty first.
        String alertText = CommonUtils.getStringOrEmpty(getIntent().getStringExtra(ALERT_TEXT));
        String okText = CommonUtils.getStringOrEmpty(getIntent().getStringExtra(OK_TEXT));
        String cancelText = CommonUtils.getStringOrEmpty(getIntent().getStringExtra(CANCEL_TEXT));

        setContentView(R.layout.alert_vertical_buttons_style);

        alertTitleView = findViewById(R.id.info_alert_text);
        alertTextView = findViewById(R.id.info_alert_text_2);
        alertCloseButton = findViewById(R.id.info_alert_up_close_button);

        alertTitleView.setText(titleText);
        // Without a text only the title is shown.
        if (!alertText.isEmpty()) {
            alertTextView.setText(alertText);
            alertTextView.setVisibility(View.VISIBLE);
        } else {
            alertTextView.setVisibility(View.GONE);
        }

        alertCloseButton.setOnClickListener(v -> finish());

        okButton = findViewById(R.id.ok_button);
        // An empty OK text leaves the button's existing text in place; the cancel button below
        // follows the same rule.
        if (!okText.isEmpty()) {
            okButton.setButtonText(okText);
        }
        okButton.setButtonListener(view -> {
            // uniqueId was read in onCreate, so the result carries the same id that came in, even
            // though the intent itself is reused.
            Intent intent = getIntent();
            intent.putExtra(ALERT_RESULT, PRESSED_OK_BUTTON);
            intent.putExtra(UNIQUE_ID, uniqueId);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        cancelButton = findViewById(R.id.cancel_button);
        if (!cancelText.isEmpty()) {
            cancelButton.setButtonText(cancelText);
        }
        cancelButton.setButtonListener(view -> finish());
    }
}
