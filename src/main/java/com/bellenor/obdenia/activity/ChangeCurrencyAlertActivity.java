/*
 * Shows a payment confirmation alert that returns a positive result only after the user ticks an
 * agreement checkbox. onCreate reads the company name, three regulation document links and the
 * amount to pay from the launching intent. Each non-empty link reveals its matching clickable
 * text, and clicking a text opens the document chosen by the view's tag in WebViewPdfActivity. The
 * pay button shows the amount in its label; with the box checked it calls toPay, otherwise it
 * colours the three texts red. onResume logs a screen view event through firebaseAnalytics, which
 * onCreate sets first.
 */
package com.bellenor.obdenia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.common.GlobalContext;
import com.google.firebase.analytics.FirebaseAnalytics;

import eu.obdenia.app.BuildConfig;
import eu.obdenia.app.R;

public class ChangeCurrencyAlertActivity extends AppCompatActivity {

    /**
     * Request code used when the regulation texts start the PDF viewer for a result.
     */
    public static int ALERT_CHANGED_CURRENCY = 2000;
    /**
     * Keys of the extras the caller puts on the launching intent; TO_PAY is instead added by this
     * activity to its result.
     */
    public static final String COMPANY = "COMPANY";
    public static final String GENERAL_TERMS_LINK = "GENERAL_TERMS_LINK";
    public static final String PRIVACY_POLICY_LINK = "PRIVACY_POLICY_LINK";
    public static final String PERSONAL_DATA_LINK = "PERSONAL_DATA_LINK";
    public static final String TO_PAY = "TO_PAY";
    public static final String AMOUNT_TO_PAY = "AMOUNT_TO_PAY";

    private TextView customerText_1;
    private TextView customerText_2;
    private TextView customerText_3;

    private String regulationsGeneralTermsLink;
    private String regulationsPrivacyPolicyLink;
    private String regulationsPersonalDataLink;

    /**
     * Reuses the launching intent as the result data, so the caller gets its original extras back
     * plus TO_PAY set to true.
     */
    private void toPay() {
        Intent intent = getIntent();
        intent.putExtra(TO_PAY, true);
        setResult(RESULT_OK, intent);
        finish();
    }

    private FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "PaymentChangeCurrency");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Payment");
        // Android always calls onCreate before onResume, so firebaseAnalytics is already assigned
        // here.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The stored locale is applied before the layout is inflated, so the layout texts and
        // later getString calls use it.
        GlobalContext.get().getSharedPrefDb().setupLocale(this);

        setContentView(R.layout.activity_change_currency_alert);

        View logoImageLayout = findViewById(R.id.logoImageLayout);
        // Custom builds hide the logo area.
        if (BuildConfig.CUSTOM_MODE) {
            logoImageLayout.setVisibility(View.GONE);
        }

        Button quitButton = findViewById(R.id.quitButton);
        quitButton.setOnClickListener(view -> finish());

        // The view's tag selects which regulations document is opened
        View.OnClickListener onClickListener  = v -> {
            String link;
            // Tags are parsed as integers: 1 opens the general terms, 2 the privacy policy and 3
            // the personal data document; any other tag falls back to a fixed document address.
            if (Integer.parseInt(v.getTag().toString()) == 1) link = regulationsGeneralTermsLink;
            else if (Integer.parseInt(v.getTag().toString()) == 2) link = regulationsPrivacyPolicyLink;
            else if (Integer.parseInt(v.getTag().toString()) == 3) link = regulationsPersonalDataLink;
            else link = "https://docs.example/info/regulations/Privacy_Policy_mob_RU.pdf";

            final Intent intent = new Intent(getApplicationContext(),WebViewPdfActivity.class);
            intent.putExtra("LINK_TO_PDF", link);

            startActivityForResult(intent, ALERT_CHANGED_CURRENCY);
        };

        customerText_1 = findViewById(R.id.customersAgreementTxvw1);
        customerText_1.setOnClickListener(onClickListener);
        // All three texts start hidden; the link checks below reveal only those that have a
        // document.
        customerText_1.setVisibility(View.GONE);

        customerText_2 = findViewById(R.id.customersAgreementTxvw2);
        customerText_2.setOnClickListener(onClickListener);
        customerText_2.setVisibility(View.GONE);

        customerText_3 = findViewById(R.id.customersAgreementTxvw3);
        customerText_3.setOnClickListener(onClickListener);
        customerText_3.setVisibility(View.GONE);

        String company = getIntent().getStringExtra(COMPANY);
        regulationsGeneralTermsLink = getIntent().getStringExtra(GENERAL_TERMS_LINK);
        regulationsPrivacyPolicyLink = getIntent().getStringExtra(PRIVACY_POLICY_LINK);
        regulationsPersonalDataLink = getIntent().getStringExtra(PERSONAL_DATA_LINK);
        // The leading space separates the amount from the button's existing label, so a label
        // "Pay" and an amount "12.50" become "Pay 12.50".
        String general_terms_string = " " + getIntent().getStringExtra(AMOUNT_TO_PAY);

        if (regulationsGeneralTermsLink != null && !regulationsGeneralTermsLink.isEmpty()) {
            customerText_1.setVisibility(View.VISIBLE);
        }
        // Text 3 is shown only when the personal data link is non-empty; otherwise a comma is
        // appended to text 1.
        if (regulationsPersonalDataLink == null || regulationsPersonalDataLink.isEmpty()) {
            customerText_1.append(",");
        } else {
            customerText_3.setVisibility(View.VISIBLE);
        }
        if (regulationsPrivacyPolicyLink != null && !regulationsPrivacyPolicyLink.isEmpty()) {
            customerText_2.setVisibility(View.VISIBLE);
        }
        // The company name is placed between the text's existing content and this second alert
        // string, with a space before each.
        String additionalRegulationsString = getString(R.string.alert_change_currency_2);
        ((TextView) findViewById(R.id.addtionalRegulationsText)).append(" " + company + " " + additionalRegulationsString);

        Button toPayButton = findViewById(R.id.to_pay_button_alert);
        toPayButton.append(general_terms_string);
        toPayButton.setOnClickListener(v -> {
            // The checkbox is read when the button is pressed, so its state at that moment decides
            // the outcome.
            CheckBox checkBox = findViewById(R.id.checkbox_agreement);
            if (checkBox.isChecked()) {
                toPay();
            } else {
                // Without agreement the activity stays open, and both plain text and link colours
                // turn red to point the user at the documents.
                customerText_1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));
                customerText_2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));
                customerText_3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));

                customerText_1.setLinkTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));
                customerText_2.setLinkTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));
                customerText_3.setLinkTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));
            }
        });
    }
}
