/*
 * Shows the payment sub-options of one order as a grid of icon buttons, lets the user pick one,
 * and then starts the web payment for it. createIntent packs the order data into extras, which
 * onCreate reads back before it builds the grid with generateAndAddButtonLines and marks the
 * preset choice with clickedButtonWithId. The pay button may first fetch regulations through the
 * TASK_GET_REGULATIONS task. onTaskCompleted then opens ChangeCurrencyAlertActivity, and an
 * accepting result in onActivityResult leads to toPayActionNew and PayWebActivityNew. The selected
 * index in currentSelectedOption is shared by the click handlers, the pay flow and the result sent
 * back on back press.
 */
package com.bellenor.obdenia.activity.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bellenor.obdenia.activity.ChangeCurrencyAlertActivity;
import com.bellenor.obdenia.activity.account.view.CommonBlueButtonWithIcon;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.order.PayWebActivityNew;
import com.bellenor.obdenia.activity.orders.PayActivityNew;
import com.bellenor.obdenia.activity.orders.PayActivityNewMethods;
import com.bellenor.obdenia.api.AdResponse;
import com.bellenor.obdenia.api.ApiGetOrder;
import com.bellenor.obdenia.api.ApiGetRegulations;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.base.Exceptions;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class PaymentSubOptionActivity extends BaseActivityNew implements TaskInterfaces.ITaskResultListener {
    /**
     * Tag for this class's log calls, including those in the static getIconDrawable.
     */
    private static final String TAG = "PaymentSubOptionActivit";

    /**
     * These keys are shared by createIntent and onCreate; onBackPressed writes
     * CURRENT_SELECTED_SUB_OPTION and CURRENT_SELECTED_SUPER_OPTION back into the result intent.
     */
    public static String CURRENT_SELECTED_SUPER_OPTION = "CURRENT_SELECTED_SUPER_OPTION";
    public static String ARRAY_SUB_PAYMENT_OPTIONS = "ARRAY_SUB_PAYMENT_OPTIONS";
    public static String CURRENT_SELECTED_SUB_OPTION = "CURRENT_SELECTED_SUB_OPTION";
    public static String SECURITY_ORDER_ID = "SECURITY_ORDER_ID";
    public static String CURRENT_ORDER_ID = "CURRENT_ORDER_ID";
    public static String CURRENT_ORDER_DATE = "CURRENT_ORDER_DATE";
    public static String CURRENT_PRICE = "CURRENT_PRICE";
    public static String CURRENT_CURRENCY = "CURRENT_CURRENCY";
    public static String LANGUAGE_PARAM = "LANGUAGE_PARAM";
    public static String AGREED_WITH_REGULATION = "AGREED_WITH_REGULATION";

    /**
     * onCreate overwrites this with the extra, defaulting to 0; the class only hands it back to
     * the caller in onBackPressed.
     */
    Integer currentSelectedSuperOption = PayActivityNew.BANK_CARD_OPTION;
    /**
     * Index into both arraySubPaymentOptions and arrayOfButtons; the two line up because
     * generateAndAddButtonLines adds exactly one button per option, in list order.
     */
    int currentSelectedOption = 0;
    ArrayList<ApiGetOrder.ApiPaySystem> arraySubPaymentOptions;
    AdResponse securityOrderId;
    String orderId;
    String orderDate;
    String languageParam;
    String currentCurrency;
    String currentPrice;
    /**
     * Price and currency joined by a space, for example "120" and "EUR" give "120 EUR"; it is the
     * fallback button text when the selected pay variant has empty text.
     */
    String line;
    File cacheDirectory;
    LinearLayout middlePartViewLinear;
    String paymentString;
    private CommonBlueButtonWithIcon btn_to_pay;
    private final View.OnClickListener onBtnGotoLinkClickListener = view -> CommonUtils.openWebPage(PaymentSubOptionActivity.this, arraySubPaymentOptions.get(currentSelectedOption).getUrl());
    boolean buttonUpdated = false;
    /**
     * Gates toPayActionNew: while false, paying triggers a regulations fetch instead of the
     * payment page.
     */
    boolean agreedWithRegulation = false;
    ArrayList<View> arrayOfButtons = new ArrayList<View>();

    /**
     * The AdResponse is wrapped in its own Bundle under SECURITY_ORDER_ID, and onCreate unwraps it
     * with getBundleExtra, so both sides must keep this nesting; orderSecond must be non-null
     * because toString is called on it.
     */
    public static Intent createIntent(Context context, Integer whichSuperOptionChosen, ArrayList<ApiGetOrder.ApiPaySystem> arraySubPaymentOptions, int currentSelectedSubOption, String currentPrice, String currentCurrency, String orderId, AdResponse orderSecond, String orderDate, String language, boolean agreedWithRegulation) {
        Intent intent = new Intent(context, PaymentSubOptionActivity.class);
        intent.putExtra(CURRENT_SELECTED_SUPER_OPTION, whichSuperOptionChosen);
        intent.putParcelableArrayListExtra(ARRAY_SUB_PAYMENT_OPTIONS, arraySubPaymentOptions);
        intent.putExtra(CURRENT_SELECTED_SUB_OPTION, currentSelectedSubOption);
        intent.putExtra(CURRENT_PRICE, currentPrice);
        intent.putExtra(CURRENT_CURRENCY, currentCurrency);
        intent.putExtra(CURRENT_ORDER_ID, orderId);

        Bundle bundle = new Bundle();
        bundle.putParcelable(SECURITY_ORDER_ID, orderSecond);
        intent.putExtra(SECURITY_ORDER_ID, bundle);
        Log.i("zxcxvvxcvxcv__rek2", orderSecond.toString());

        intent.putExtra(CURRENT_ORDER_DATE, orderDate);
        intent.putExtra(LANGUAGE_PARAM, language);
        intent.putExtra(AGREED_WITH_REGULATION, agreedWithRegulation);
        return intent;
    }

    @Override
    public void initialActivityConfig() {
        hideBackButton(false);
        hideRightSocialButton(true);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideBottomBarLayout(true);
        hideTopBackgroundPart(true);
        hideAdditionalMiddleMargin(true);
        hideMidContentTitle(true);
        showSmallTopBlank(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle(getString(eu.obdenia.app.R.string.account_my_passengers_text));
        hideRightSocialButton(true);

        // Inflated with attachToRoot false so that the view can be added to middlePartLayoutRoot
        // below instead of thisMidContentLayout.
        middlePartView = LayoutInflater.from(this).inflate(eu.obdenia.app.R.layout.payment_sub_options_layout, thisMidContentLayout, false);

        thisBaseViewMidScroll.setVisibility(View.GONE);
        middlePartLayoutRoot.setVisibility(View.VISIBLE);
        middlePartLayoutRoot.addView(middlePartView);

        currentSelectedSuperOption = getIntent().getIntExtra(CURRENT_SELECTED_SUPER_OPTION, 0);
        currentSelectedOption = getIntent().getIntExtra(CURRENT_SELECTED_SUB_OPTION, 0);
        currentPrice = getIntent().getStringExtra(CURRENT_PRICE);
        currentCurrency = getIntent().getStringExtra(CURRENT_CURRENCY);
        orderId = getIntent().getStringExtra(CURRENT_ORDER_ID);

        // The activity must be started with the Bundle built by createIntent, because
        // getParcelable is called on it without a null check.
        Bundle appsBundle = getIntent().getBundleExtra(SECURITY_ORDER_ID);
        securityOrderId = (AdResponse) appsBundle.getParcelable(SECURITY_ORDER_ID);

        orderDate = getIntent().getStringExtra(CURRENT_ORDER_DATE);
        languageParam = getIntent().getStringExtra(LANGUAGE_PARAM);
        // Defaults to true when the extra is missing; createIntent always sets it.
        agreedWithRegulation = getIntent().getBooleanExtra(AGREED_WITH_REGULATION, true);

        btn_to_pay = middlePartView.findViewById(eu.obdenia.app.R.id.button_mid_view);
        btn_to_pay.setVisibility(View.VISIBLE);
        btn_to_pay.setTextSecondLineFull(".");


        setActivityTitle(getString(eu.obdenia.app.R.string.orders_order_number) + " " + orderId);

        // Must be read before generateAndAddButtonLines and clickedButtonWithId, which both index
        // into this list.
        arraySubPaymentOptions = getIntent().getParcelableArrayListExtra(ARRAY_SUB_PAYMENT_OPTIONS);

        Log.d(TAG, "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");

        cacheDirectory = getCacheDir();
        middlePartViewLinear = middlePartView.findViewById(eu.obdenia.app.R.id.main_linear_layer);
        // Order matters: the buttons must exist before clickedButtonWithId highlights one, and
        // line and paymentString must be set before it builds the button text.
        generateAndAddButtonLines();
        this.line = currentPrice + " " + currentCurrency;
        this.paymentString = getString(eu.obdenia.app.R.string.order_pay);
        btn_to_pay.setButtonText(paymentString + " " + line);

        // Highlights the preset option and replaces the text set just above whenever that option's
        // pay variant has text of its own.
        clickedButtonWithId(currentSelectedOption);

        btn_to_pay.setButtonListener(view -> {
            // When regulations are required, the result arrives in onTaskCompleted under the same
            // task sign; otherwise payment starts at once.
            if (PayActivityNewMethods.isNecessaryRegulation(currentCurrency, GC.getSharedPrefDb().getCurrentCurrencyCodeWithoutDefault(), agreedWithRegulation)) {
                ApiGetRegulations.ApiGetRegulationsParam param = new ApiGetRegulations.ApiGetRegulationsParam(languageParam, currentCurrency);
                getTaskFragment().executeTask("TASK_GET_REGULATIONS", param, null, null);
                showLoader();

            } else {
                toPayActionNew();
            }
        });
    }

    /**
     * If the user has agreed, the URL is taken from the first pay variant of the selected system.
     * When card types exist, the first one is appended with "&", so for a variant URL p?x=1 and
     * card type T the result is p?x=1&card_type=T. Without agreement, the regulations are fetched
     * again, which leads back here through the alert's result.
     */
    private void toPayActionNew() {
        if (agreedWithRegulation) {
            ApiGetOrder.ApiPaySystem system = arraySubPaymentOptions.get(currentSelectedOption);
            String url = ((ApiGetOrder.ApiPayVariant) system.getPayVariants().get(0)).getUrl();
            if (!system.getCardTypes().isEmpty()) {
                url += "&card_type=" + (String) system.getCardTypes().get(0);
            }
            // Request code RQC_PAY_WEB_ACTIVITY is the one onActivityResult matches to return ORDER_PAID_ID and
            // close this screen.
            startActivityForResult(PayWebActivityNew.createIntent(this, url, orderId, securityOrderId, orderDate), GlobalContext.RQC_PAY_WEB_ACTIVITY);
            Log.d(TAG, "toPayActionNew() called url > " + url);

        } else {
            ApiGetRegulations.ApiGetRegulationsParam param = new ApiGetRegulations.ApiGetRegulationsParam(languageParam, currentCurrency);
            getTaskFragment().executeTask("TASK_GET_REGULATIONS", param, null, null);
            showLoader();
        }

    }


    /**
     * Hides the blue layer on every button and shows it only at idNum. The variant text is then
     * split on the currency code: "10 EUR fee 1" with "EUR" splits into "10 " and " fee 1", so the
     * main text becomes paymentString + " 10  EUR" and the second line becomes " fee 1". An idNum
     * past the end of the list throws at the get below.
     */
    public void clickedButtonWithId(int idNum) {
        currentSelectedOption = idNum;

        for (int i = 0; i < arrayOfButtons.size(); i++) {
            View buttonForChange = arrayOfButtons.get(i);
            View viewForOpactiy = buttonForChange.findViewById(eu.obdenia.app.R.id.layout_button_blue_layer);

            viewForOpactiy.setVisibility(View.INVISIBLE);

            if (i == idNum) {
                viewForOpactiy.setVisibility(View.VISIBLE);
            }
        }

        String line2;
        String payment = ((ApiGetOrder.ApiPayVariant) arraySubPaymentOptions.get(currentSelectedOption).getPayVariants().get(0)).getText();
        // Empty variant text falls back to the price line built in onCreate, with an empty second
        // line.
        if (!payment.isEmpty()) {
            if (payment.contains(currentCurrency)) {
                String[] paymentStr = payment.split(currentCurrency);
                payment = paymentStr[0] + " " + currentCurrency;
                line2 = paymentStr.length > 1 ? paymentStr[1] : "";
            } else {
                line2 = "";
            }
            btn_to_pay.setButtonText(this.paymentString + " " + payment);

        } else {
            line2 = "";
            btn_to_pay.setButtonText(this.paymentString + " " + line);
        }

        btn_to_pay.setTextSecondLine(line2);
        // The icon is null when no cached file is found, as getIconDrawable describes.
        btn_to_pay.setIcon(getIconDrawable(arraySubPaymentOptions, cacheDirectory, currentSelectedOption));
    }

    public void generateAndAddButtonLines() {
        View button1, button2, button3;

        // Options are laid out in lines of up to three buttons
        int cuttentInqueryInArray = 0;
        // Builds ceil(n / 3) lines; for 7 options that is 3 lines holding 3, 3 and 1 buttons.
        for (int v = 0; v < Math.ceil(arraySubPaymentOptions.size() / 3.0); v++) {
            View view_line = LayoutInflater.from(this).inflate(eu.obdenia.app.R.layout.subpayments_buttons_line_layout, middlePartViewLinear, false);
            middlePartViewLinear.addView(view_line);

            // The options not yet placed, capped at three; slots not used on the last line stay
            // INVISIBLE rather than GONE.
            int buttonPerLine = arraySubPaymentOptions.size() - cuttentInqueryInArray;
            if (buttonPerLine > 3) {
                buttonPerLine = 3;
            }

            button1 = view_line.findViewById(eu.obdenia.app.R.id.button_1);
            button2 = view_line.findViewById(eu.obdenia.app.R.id.button_2);
            button3 = view_line.findViewById(eu.obdenia.app.R.id.button_3);
            button1.setVisibility(View.INVISIBLE);
            button2.setVisibility(View.INVISIBLE);
            button3.setVisibility(View.INVISIBLE);

            for (int b = 0; b < buttonPerLine; b++) {
                View viewButton;
                if (b == 0) {
                    viewButton = button1;
                } else if (b == 1) {
                    viewButton = button2;
                } else {
                    viewButton = button3;
                }
                viewButton.setVisibility(View.VISIBLE);
                // The global option index is stored as a string tag and parsed back in onClick, so
                // each button maps to its option whichever line it sits in.
                viewButton.setTag(eu.obdenia.app.R.id.BUTTON_TAG, String.valueOf(cuttentInqueryInArray));
                viewButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int idNumber = Integer.parseInt((String) v.getTag(eu.obdenia.app.R.id.BUTTON_TAG));
                        clickedButtonWithId(idNumber);
                    }
                });
                ImageView imageView = viewButton.findViewById(eu.obdenia.app.R.id.layout_button_image_layer);

                Drawable icon = getIconDrawable(arraySubPaymentOptions, cacheDirectory, cuttentInqueryInArray);
                imageView.setImageDrawable(icon);

                // Appending in option order keeps arrayOfButtons indexes equal to
                // arraySubPaymentOptions indexes, which clickedButtonWithId relies on.
                arrayOfButtons.add(viewButton);
                cuttentInqueryInArray++;
            }
        }
    }

    /**
     * Looks up the option's icon URL in the cache directory through tryGetIconFileNew and decodes
     * the file only if it exists. It returns null for a null cache directory, an empty link, a
     * missing file, or any exception, which is logged.
     */
    public static Drawable getIconDrawable(ArrayList<ApiGetOrder.ApiPaySystem> arraySubPaymentOptions, File cacheDirectory, int numOfItter) {
        try {
            String iconLink = arraySubPaymentOptions.get(numOfItter).getIconUrl();
            if (cacheDirectory != null && !iconLink.isEmpty()) {
                File fileCheck = PayActivityNewMethods.tryGetIconFileNew(cacheDirectory, iconLink);
                if (fileCheck != null && fileCheck.exists()) {
                    return Drawable.createFromPath(fileCheck.getPath());
                }
            }
        } catch (Exception e) {
            Log.wtf(TAG, "loadIcons", e);
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == ChangeCurrencyAlertActivity.ALERT_CHANGED_CURRENCY) {
                agreedWithRegulation = Objects.requireNonNull(data.getExtras()).getBoolean("TO_PAY");
                if (agreedWithRegulation) {
                    toPayActionNew();
                    Log.e("to pay", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!to pay");
                }
            }
            // A finished web payment ends this screen and reports the paid order id to the caller.
            if (requestCode == GlobalContext.RQC_PAY_WEB_ACTIVITY) {
                Intent dataToReturn = new Intent();
                dataToReturn.putExtra("ORDER_PAID_ID", orderId);
                setResult(RESULT_OK, dataToReturn);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Reuses the launching intent as the result, so the caller gets back all the original
        // extras plus the updated selection, and the result is RESULT_OK even on back.
        Intent dataToReturn = this.getIntent();
        dataToReturn.putExtra(CURRENT_SELECTED_SUB_OPTION, currentSelectedOption);
        dataToReturn.putExtra(CURRENT_SELECTED_SUPER_OPTION, currentSelectedSuperOption);
        setResult(RESULT_OK, dataToReturn);
        finish();
    }

    @Override
    public void onTaskCompleted(String taskSign, TaskInterfaces.ITaskResult result, Bundle taskExtraObjectOut) {
        if (taskSign.equals("TASK_GET_REGULATIONS")) {
            hideLoader();
            ApiGetRegulations.ApiGetRegulationsResult resultApi = (ApiGetRegulations.ApiGetRegulationsResult) result;
            Log.e("Recived regulations"," result"+resultApi.getPersonalData());
            Intent intent = new Intent(PaymentSubOptionActivity.this, ChangeCurrencyAlertActivity.class);

            String company=resultApi.getCompanyName();
            String general_terms=resultApi.getGeneralTerms();
            String privacy_policy=resultApi.getPrivacyPolicy();
            String personalData=resultApi.getPersonalData();

            intent.putExtra("COMPANY", company);
            intent.putExtra("GENERAL_TERMS_LINK", general_terms);
            intent.putExtra("PRIVACY_POLICY_LINK", privacy_policy);
            intent.putExtra("PERSONAL_DATA_LINK", personalData);
            intent.putExtra("AMOUNT_TO_PAY", currentPrice + " " + currentCurrency);

            startActivityForResult(intent, ChangeCurrencyAlertActivity.ALERT_CHANGED_CURRENCY);
        } else {
            throw new Exceptions.NotImplementedException();
        }
    }
}
