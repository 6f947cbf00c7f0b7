/*
 * Shows a reserved order's price and the time left to pay it, and lets the user pay through one of
 * four option tabs or a Google Pay button. onCreate reads the order and the pay-system list from
 * the intent. prepareData splits the pay variants by currency, reDrawTheView files them into
 * per-option lists for the chosen currency, and renewTabs and updateBtnToPay refresh the tab
 * icons, labels, prices and the pay button. The pay button opens a web payment page, after a
 * regulations confirmation when one is needed; Google Pay hands its token to the view model. A
 * Handler counts down every 500 ms and marks the order cancelled when the reservation ends.
 * View-model observers close the screen with a result intent saying whether the order was paid,
 * changed or cancelled.
 */
package com.bellenor.obdenia.activity.orders;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.ChangeCurrencyAlertActivity;
import com.bellenor.obdenia.activity.account.PaymentSubOptionActivity;
import com.bellenor.obdenia.activity.account.view.CommonBlueButtonWithIcon;
import com.bellenor.obdenia.activity.alerts.AlertSeats;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.comments.CommentsPopupKt;
import com.bellenor.obdenia.activity.main.fragments.orders.OrdersFragment;
import com.bellenor.obdenia.activity.order.OnBoardActivity;
import com.bellenor.obdenia.activity.order.OrderDetailActivityNew;
import com.bellenor.obdenia.activity.order.PayWebActivityNew;
import com.bellenor.obdenia.api.AdResponse;
import com.bellenor.obdenia.api.ApiGetOrder;
import com.bellenor.obdenia.api.ApiGetRegulations;
import com.bellenor.obdenia.api.ApiUtils;
import com.bellenor.obdenia.api.GoogleResponse;
import com.bellenor.obdenia.api.OrderResponse;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.base.Exceptions;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.lib.task.ws.WsBase;
import com.bellenor.obdenia.lib.utils.BundleUtils;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.ColourUtilsKt;
import com.bellenor.obdenia.utils.CommonUtils;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.button.ButtonOptions;
import com.google.android.gms.wallet.button.PayButton;
import com.google.android.gms.wallet.contract.TaskResultContracts;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.json.JSONException;
import org.json.JSONObject;

import eu.obdenia.app.R;

/**
 * Implements ITaskResultListener so that the icon downloads and the regulations request started
 * through getTaskFragment report back to onTaskCompleted.
 */
public class PayActivityNew extends BaseActivityNew implements TaskInterfaces.ITaskResultListener {
    private final static String TAG = PayActivityNew.class.getSimpleName();
    /**
     * Every icon download is started under this same task id, and onTaskCompleted matches it with
     * startsWith.
     */
    private static final String TASK_DOWNLOAD_ICON_PREFIX = "TASK_DOWNLOAD_ICON_PREFIX";
    public static final String BUNDLE_URL = PayActivityNew.class.getName() + ".BUNDLE_URL";
    public static final String ORDER_DATA_TAG = "ORDER_DATA_TAG";
    public static final String CAME_DIRECTLY_FROM_PAY_ACTIVITY = "CAME_DIRECTLY_FROM_PAY_ACTIVITY";
    /**
     * Option numbers 0 to 4 index paySystemsArray, chosenSubOptions and availableTabArray; 0 to 3
     * map to the four tab buttons in the order they are added in onCreate, and 4 is the Google Pay
     * button.
     */
    public static final Integer BANK_CARD_OPTION = 0;
    public static final Integer ELECTRON_OPTION = 1;
    public static final Integer TRANSFER_MONEY_OPTION = 2;
    public static final Integer ONBOARD_OPTION = 3;
    public static final Integer GP_OPTION = 4;
    /**
     * Request code for PaymentSubOptionActivity; its result updates the chosen sub option in
     * onActivityResult.
     */
    public static final int OPENED_SUB_PAYMENT_OPTIONS = 7163;
    /**
     * Request code for OrderDetailActivityNew opened from the order info link; a cancelled result
     * closes this screen.
     */
    public static final int OPEN_ORDER_INFO_FROM_PAY_ACTIVITY = 7123;

    /**
     * Delay in milliseconds between countdown ticks of runnable.
     */
    private static final int PERIOD_OF_TIME_UPDATE = 500;

    File cacheDirectory;

    /**
     * While true, the bank transfer tab shows the privatbank icon and label when the current
     * currency is UAH.
     */
    public static boolean UKR_ONLY_ONE_CARD = true;
    /**
     * Drawable resource names that getIconForTab passes to CommonUtils.getDrawableByNameOrDefault.
     */
    public static String bank_transfer = "bank_transfer";
    public static String paypal = "paypal";
    public static String privatbank = "privatbank";
    public static String visa = "visa";
    public static String onboard = "onboard_bus";
    /**
     * Set once the reservation has expired, or in onDestroy; it stops runnable from rescheduling
     * and keeps both pay buttons hidden.
     */
    private boolean timeForPaymentIsGone;

    private ApiGetOrder.ApiOrder order;

    private Handler handler;
    TextView currencyChoiceButton;
    private TextView txtPriceTotalNew;
    private TextView txtOrderNumberNew;
    private RecyclerView orderDirections;
    private TextView orderInfoClick;

    private TextView timeLeftText;
    private CommonBlueButtonWithIcon btn_to_pay;
    private PayButton btnGooglePay;
    private PaymentsClient paymentsClient;
    /**
     * Currency the tab lists were last built for in reDrawTheView; used for the regulation check
     * and the currency chooser.
     */
    private String currentChoosenCurrency;
    /**
     * Currency used for prices, labels and the Google Pay request; set in onCreate and from the
     * currency chooser result, then passed to reDrawTheView.
     */
    String currentCurrency;

    /**
     * Returns the milliseconds from now, in the default time zone, until reservedUntil; the value
     * is negative once that time has passed. For example, a reservation ending 90 seconds from now
     * gives 90000.
     */
    public static long getMillisecondsLeft(DateTime reservedUntil) {
        return new Duration(new DateTime(DateTimeZone.getDefault()), reservedUntil).getMillis();
    }

    /**
     * One list of pay systems per option number for currentChoosenCurrency, rebuilt by
     * reDrawTheView, so index i holds the systems of tab i.
     */
    private ArrayList<List<ApiGetOrder.ApiPaySystem>> paySystemsArray;
    /**
     * Per-option int arrays sized to that option's pay-system count, restored from saved state
     * when there is one.
     */
    private ArrayList<int[]> cardTypeIndsArray;
    private ArrayList<int[]> payVariantIndsArray;
    /**
     * True at index i when option i has at least one pay system; it decides which tabs and whether
     * the Google Pay button are shown.
     */
    private boolean[] availableTabArray;
    /**
     * Sorted currency codes found in the received pay systems; each one gets an entry in
     * arrayOfPaySystems.
     */
    private ArrayList<String> allAvailableCurrenciesToPay;

    /**
     * Icon URL to decoded drawable, filled from the cache directory by
     * putAllCachedIconsIntoIconsArray; a pay system without an icon URL stores null under the
     * empty key.
     */
    private HashMap<String, Drawable> iconsHashMap;

    /**
     * Stores a copy of the pay-system list under the TAG key, where prepareData reads it back.
     * onCreate also reads the order under ORDER_DATA_TAG and dereferences it, so callers must add
     * that extra too.
     */
    public static Intent createIntent(Context context, List<? extends ApiGetOrder.ApiPaySystem> apiPaySystems) {
        return new Intent(context, PayActivityNew.class)
                .putParcelableArrayListExtra(TAG, new ArrayList<>(apiPaySystems));
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts. The
     * Google Pay task result is routed by status code: success passes PaymentData on, cancel does
     * nothing, the two error codes go to handleError, and any other code is ignored.
     */
    private final ActivityResultLauncher<Task<PaymentData>> paymentDataLauncher =
            registerForActivityResult(
                    new TaskResultContracts.GetPaymentDataResult(),
                    result -> {
                        int status = result.getStatus().getStatusCode();
                        switch (status) {
                            case CommonStatusCodes.SUCCESS:
                                handlePaymentSuccess(result.getResult());
                                break;
                            case CommonStatusCodes.CANCELED:
                                // Nothing to do here normally - the user simply cancelled without selecting a
                                // payment method.
                                break;
                            case AutoResolveHelper.RESULT_ERROR:
                                handleError(status, result.getStatus().getStatusMessage());
                                break;
                            case CommonStatusCodes.INTERNAL_ERROR:
                                // Handle internal errors
                                handleError(status, "Unexpected non API exception when trying to deliver the task result to an activity!");
                                break;
                            default:
                                break;
                        }
                    });

    /**
     * Reads paymentMethodData.tokenizationData.token from the PaymentData JSON, Base64-encodes its
     * UTF-8 bytes and hands it to the view model, whose answer arrives in the getGoogleResult
     * observer. The billing address object is read first, so a missing billingAddress or other key
     * throws JSONException, which is only logged, and googleSuccess is not called.
     */
    private void handlePaymentSuccess(PaymentData paymentData) {
        // A null result is reported through handleError with status code 0.
        if(paymentData == null) {
            handleError(0, "empty token");
            return;
        }
        try {
            String paymentInfo = paymentData.toJson();
            JSONObject json = new JSONObject(paymentInfo);
            JSONObject paymentMethodData = json.getJSONObject("paymentMethodData");

            JSONObject info = paymentMethodData.getJSONObject("info");
            JSONObject billingAddress =info.getJSONObject("billingAddress");
            String address = billingAddress.getString("name");
            JSONObject tokenizationData = paymentMethodData.getJSONObject("tokenizationData");
            String token = tokenizationData.getString("token");
            Log.d("okh8", "Google Pay token received");

            byte[] bytes = token.getBytes(StandardCharsets.UTF_8);
            String tokenBase64 = Base64.getEncoder().encodeToString(bytes);

            getViewModel().googleSuccess(tokenBase64);
        }
        catch (JSONException e) {
            Log.e("okh8", "handlePaymentSuccess Error: " + e);
        }
    }

    /**
     * Logs the code and message and forwards them to the view model as a Google Pay error.
     */
    private void handleError(int statusCode, @NonNull String message) {
        Log.e("okh8", String.format(Locale.getDefault(), "Error code: %d, Message: %s", statusCode, message));
        getViewModel().googleError(statusCode, message);
    }


    /**
     * Walks the per-tab lists in paySystemsArray and starts a download task for each pay-system
     * icon not yet present in the cache directory. It shows the loader for each task;
     * onTaskCompleted hides it once no task with the prefix remains.
     */
    public void downloadIcons() {
        if (cacheDirectory != null) {
            try {
                for (List<ApiGetOrder.ApiPaySystem> apiPaySystems : paySystemsArray) {
                    for (ApiGetOrder.ApiPaySystem apiPaySystem : apiPaySystems) {
                        if (!apiPaySystem.getIconUrl().isEmpty()) {
                            final String iconUrl = apiPaySystem.getIconUrl();
                            File filePath = PayActivityNewMethods.tryGetIconFileNew(cacheDirectory, iconUrl);
                            if (filePath != null && filePath.exists()) {
                                continue;
                            }
                            showLoader();
                            File pathToSave = PayActivityNewMethods.getFileNamedInCache(cacheDirectory, iconUrl);
                            Log.d(TAG, "downloadIcons: filePath > "+ pathToSave.getPath());
                            WsBase.WsFileParam wsFileParam = new WsBase.WsFileParam(iconUrl, pathToSave.getPath(), "");
                            getTaskFragment().executeTask(TASK_DOWNLOAD_ICON_PREFIX, wsFileParam, null, null);
                        }
                    }
                }
            } catch (Exception ex) {
                Log.wtf(TAG, "loadIcons from cache into hashmap", ex);
            }
        }
    }

    /**
     * Collects, for each received pay system, its own icon URL and the icons of all its pay
     * variants, then starts a download task for each one whose file is not yet cached. onCreate
     * calls it, and so does every finished batch in onTaskCompleted; files already cached are
     * skipped, so a repeat call only starts downloads for files still missing.
     */
    public void downloadAllIcons() {
        // The braceless if guards only the following if, so nothing is downloaded when the
        // app_api_base string contains "test-api".
        if(!getString(R.string.app_api_base).contains("test-api"))
        if (cacheDirectory != null) {
            try {
                for (ApiGetOrder.ApiPaySystem apiPaySystem : receivedApyPaySystems) {
                    ArrayList<String> iconUrlsList = new ArrayList<>();

                    if (!apiPaySystem.getIconUrl().isEmpty()) {
                        iconUrlsList.add(apiPaySystem.getIconUrl());
                    }

                    for (ApiGetOrder.ApiPayVariant payVariant: apiPaySystem.getPayVariants()) {
                      if (!payVariant.getIcon().isEmpty()) {
                          iconUrlsList.add(payVariant.getIcon());
                      }
                    }

                    for (String iconUrl: iconUrlsList) {
                        File filePath = PayActivityNewMethods.tryGetIconFileNew(cacheDirectory, iconUrl);
                        if (filePath != null && filePath.exists()) {
                            continue;
                        }
                        showLoader();
                        // Counts requested downloads for the log only; iconsCounter counts
                        // finished ones.
                        iconsRequested++;
                        Log.d(TAG, "downloadAllIcons: iconUrl > "+ iconUrl);
                        Log.d(TAG, "downloadAllIcons: icons " + iconsRequested);
                        File pathToSave = PayActivityNewMethods.getFileNamedInCache(cacheDirectory, iconUrl);
                        Log.d(TAG, "downloadAllIcons: filePath > "+ pathToSave.getPath());
                        WsBase.WsFileParam wsFileParam = new WsBase.WsFileParam(iconUrl, pathToSave.getPath(), "");
                        getTaskFragment().executeTask(TASK_DOWNLOAD_ICON_PREFIX, wsFileParam, null, null);
                    }
                }
            } catch (Exception ex) {
                Log.wtf(TAG, "loadIcons from cache into hashmap", ex);
            }
        }
    }

    /**
     * Hides base-layout parts this screen does not use: logo, extra margin, top background, title
     * and bottom bar.
     */
    @Override
    public void initialActivityConfig() {
        hideTopLogo(true);
        hideAdditionalMiddleMargin(true);
        hideTopBackgroundPart(true);
        hideMidContentTitle(true);
        hideBottomBarLayout(true);
    }

    /**
     * Kept from onCreate so that reDrawTheView, which runs later and again on each currency
     * change, can restore the per-option index arrays.
     */
    private Bundle objectSavedInstanceState;

    /**
     * Language code read once at construction; sent with the regulations request and to
     * PaymentSubOptionActivity.
     */
    final String languageParam = GC.getSharedPrefDb().getCurrentLanguageCodeWithoutDef_1();
    /**
     * HashMap holding paySystems for all possible currencies
     */
    private final HashMap<String, List<ApiGetOrder.ApiPaySystem>> arrayOfPaySystems = new HashMap<>();

    /**
     * The pay-system list exactly as received in the intent, before the per-currency filtering in
     * prepareData.
     */
    List<ApiGetOrder.ApiPaySystem> receivedApyPaySystems;

    /**
     * Currency code to the price text taken from the first matching pay variant in prepareData;
     * later variants of the same currency do not overwrite it.
     */
    private final HashMap<String, String> dictionaryCurrencyToPrice = new HashMap<>();

    /**
     * Opens PaymentSubOptionActivity with the current tab's pay systems, its chosen index, the
     * price for currentCurrency, order id, ad data and order date. The last argument is true when
     * no regulation confirmation is needed. The result comes back under
     * OPENED_SUB_PAYMENT_OPTIONS.
     */
    public void chooseSubOptionPayment() {
        String amount = dictionaryCurrencyToPrice.get(currentCurrency);
        String orderId = order.getOrderId();
        AdResponse reklama = order.getReklama();
        String format = "yyyy-MM-dd";
        SimpleDateFormat df = new SimpleDateFormat(format, Locale.getDefault());
        // The order date is passed as yyyy-MM-dd text, converted from the Joda date to a
        // java.util.Date.
        String orderDate = df.format(order.getDate().toDate());
        startActivityForResult(PaymentSubOptionActivity.createIntent(this, currentSelectedSuperOption, new ArrayList<>(paySystemsArray.get(currentSelectedSuperOption)), chosenSubOptions.get(currentSelectedSuperOption), amount, currentCurrency, orderId, reklama, orderDate, languageParam, !PayActivityNewMethods.isNecessaryRegulation(currentChoosenCurrency, GC.getSharedPrefDb().getCurrentCurrencyCodeWithoutDefault(), agreedWithRegulation)), OPENED_SUB_PAYMENT_OPTIONS);
    }

    private OrderInfo orderInfo;

    /**
     * Filled in onCreate in the order of the four button ids, so list index equals option number 0
     * to 3.
     */
    final ArrayList<CommonBlueButtonWithIcon> superButtonsArray = new ArrayList<>();
    /**
     * Option number to the index of the chosen pay system within that option's list; every option
     * starts at 0, and defaultTabs resets options 0 to 3 only.
     */
    final HashMap<Integer, Integer> chosenSubOptions = new HashMap<Integer, Integer>() {{
        put(BANK_CARD_OPTION, 0);
        put(ELECTRON_OPTION, 0);
        put(TRANSFER_MONEY_OPTION, 0);
        put(ONBOARD_OPTION, 0);
        put(GP_OPTION, 0);
    }};

    /**
     * Highlights only the button whose index equals optionNumber; -1 highlights none. It stores
     * the option and refreshes the pay button. When the tab has more than one pay system it opens
     * the sub-option chooser, but only once wasInitalized is set. reDrawTheView clears that flag,
     * so the automatic first selection just sets it: a tab with three systems opens the chooser
     * when tapped later, not when first selected.
     */
    private void setTabActive(int optionNumber) {
        for (int i = 0; i < 4; i++) {
            CommonBlueButtonWithIcon v = superButtonsArray.get(i);
            v.switchBackgroundToSecond(optionNumber == i);
            v.switchTextColorToSecond(optionNumber == i);
        }
        this.currentSelectedSuperOption = optionNumber;
        updateBtnToPay();
        // -1 means no tab is available; the check keeps paySystemsArray.get from receiving a
        // negative index.
        if (currentSelectedSuperOption >= 0) {

            if (paySystemsArray.get(currentSelectedSuperOption).size() > 1 && wasInitalized) {
                chooseSubOptionPayment();
            }
        }
        wasInitalized = true;
    }
    /**
     * Sets the pay button's icon, label, price and second line for the current tab and currency,
     * and hides it when time is up or no tab is selected.
     */
    private void updateBtnToPay() {


        String btnText;
        String priceLine2 = "";

        // With WTF_IDEA true, any option other than 0, 1 or 2, including -1, yields the onboard
        // drawable.
        Drawable iconToSet = getIconForTab(currentSelectedSuperOption);


        //Если электронные деньги то ищем картинку типа "emoney"
        if (currentSelectedSuperOption == 1) {
            if (currentCurrency.equals("BYN")) {
                if (receivedApyPaySystems != null) {
                    for (ApiGetOrder.ApiPaySystem apiPaySystem : receivedApyPaySystems) {
                        if (!apiPaySystem.getIconUrl().isEmpty()) {
                            if (Objects.equals(apiPaySystem.getType_pay(), "emoney")) {
                                File filePath = PayActivityNewMethods.tryGetIconFileNew(cacheDirectory, apiPaySystem.getIconUrl());
                                if (filePath != null) {
                                    if (filePath.exists()) {
                                        Drawable d = Drawable.createFromPath(filePath.getPath());
                                        iconToSet = d;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (currentSelectedSuperOption == 2) {
            //Если банковский перевод то ищем картинку типа "banking "
            if (currentCurrency.equals("BYN")) {
                if (receivedApyPaySystems != null) {
                    for (ApiGetOrder.ApiPaySystem apiPaySystem : receivedApyPaySystems) {
                        if (!apiPaySystem.getIconUrl().isEmpty()) {
                            if (Objects.equals(apiPaySystem.getType_pay(), "banking")) {
                                File filePath = PayActivityNewMethods.tryGetIconFileNew(cacheDirectory, apiPaySystem.getIconUrl());
                                if (filePath != null) {
                                    if (filePath.exists()) {
                                        Drawable d = Drawable.createFromPath(filePath.getPath());
                                        iconToSet = d;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Applies the tab icon, or the BYN override when a cached file was found.
        btn_to_pay.setIcon(iconToSet);

        // Default price text: the formatted order price followed by the order's own currency, used
        // for onboard payment and when no currency is chosen.
        String priceButton = ApiUtils.printIntE3WithThousandsSpaceDivider(order.getPrice().getPriceE3()) + " " + order.getPrice().getCurrency();
        // Onboard payment shows the order price and an information label instead of a pay amount.
        if (currentSelectedSuperOption == ONBOARD_OPTION) {
            setupOrderPrice(priceButton);

            btnText = getString(R.string.payment_onboard_info);
            btn_to_pay.setButtonText(btnText);
        } else {
            btnText = getString(R.string.order_pay);
            if (currentCurrency != null) {
                // Uses the price extracted for currentCurrency in prepareData rather than the
                // order price.
                priceButton = dictionaryCurrencyToPrice.get(currentCurrency) + " " + currentCurrency;
                setupOrderPrice(priceButton);

                String price;
                try {
                    // Text of the first pay variant of the chosen pay system; any exception, such
                    // as an empty list or a null variant, yields an empty string, so the button
                    // falls back to priceButton.
                    price = Objects.requireNonNull(paySystemsArray.get(currentSelectedSuperOption).get(chosenSubOptions.get(currentSelectedSuperOption))
                            .getPayVariants().get(0)).getText();
                } catch (Exception e) {
                    e.printStackTrace();
                    price = "";
                }
                if (!price.isEmpty()) {
                    // The text is split at the currency code only when the code sits after the
                    // start and ends more than two characters before the end. For "12.50 EUR + fee
                    // 1" (length 17), EUR is at index 6 and 6 < 17 - 3 - 2 = 12, so line one gets
                    // "12.50  EUR" and the second line " + fee 1".
                    if (price.contains(currentCurrency) && price.trim().indexOf(currentCurrency) > 0 && price.trim().indexOf(currentCurrency) < price.trim().length() - currentCurrency.length() - 2) {
                        String[] m = price.split(currentCurrency);
                        price = m[0] + " " + currentCurrency;
                        priceLine2 = m[1];
                    }
                    btn_to_pay.setButtonText(btnText + " " + price);
                } else {
                    btn_to_pay.setButtonText(btnText + " " + priceButton);
                }
                btn_to_pay.setTextSecondLine(priceLine2);

                // The currency chooser label shows the current currency highlighted.
                currencyChoiceButton.setText(CommonUtils.getHighlightedString(currentCurrency));
            } else {
                setupOrderPrice(priceButton);
            }
        }
        // The pay button is hidden once the reservation is gone or when no tab exists (-1).
        btn_to_pay.setVisibility(timeForPaymentIsGone || currentSelectedSuperOption < 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * When the seat-change alert returns RESULT_OK and order info was passed in, the order's
     * tickets are cancelled; the outcome arrives in the getCancelTicketsResult observer.
     */
    private final ActivityResultLauncher<Intent> seatLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == RESULT_OK && orderInfo != null) {
                            getViewModel().cancelTickets(orderInfo.getOrderId(), "", orderInfo.getSecurity());
                        }
                    });

    /**
     * The order of steps matters. prepareData must fill arrayOfPaySystems before
     * getSortedOutCurrency picks a currency and reDrawTheView builds the tabs.
     * objectSavedInstanceState must be set before that first reDrawTheView reads it. The views
     * used by updateBtnToPay and renewTabs are looked up earlier still.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cacheDirectory = getCacheDir();

        iconsHashMap = new HashMap<>();
        hideRightSocialButton(true);

        moveActivityTitleToLeft();


        // ORDER_DATA_TAG is required since order is dereferenced below. ORDER_INFO supplies the
        // status baseline and security value used for status updates and ticket cancellation.
        order = getIntent().getParcelableExtra(ORDER_DATA_TAG);
        orderResponse = (OrderResponse) getIntent().getSerializableExtra("DIRECT_CREATED_ORDER");
        toGoDirectlyToPayment = getIntent().getBooleanExtra("DIRECT_TRANSFER_TO_PAYMENT", false);
        orderInfo = getIntent().getParcelableExtra("ORDER_INFO");

        // The layout is inflated without attaching, then added to middlePartLayoutRoot, while the
        // base scroll area is hidden.
        middlePartView = LayoutInflater.from(this).inflate(R.layout.pay_activity_new, thisMidContentLayout, false);
        txtPriceTotalNew = middlePartView.findViewById(R.id.payment_order_info_price_total);
        txtOrderNumberNew = middlePartView.findViewById(R.id.payment_order_info_order);
        orderDirections = middlePartView.findViewById(R.id.payment_order_info_routes);
        orderInfoClick = middlePartView.findViewById(R.id.payment_order_info_about);
        View timeIcon = middlePartView.findViewById(R.id.payment_time_left_image);
        View currencyChoice = middlePartView.findViewById(R.id.currency_image);

        ColourUtilsKt.handleIcon(timeIcon, this);
        ColourUtilsKt.handleIcon(currencyChoice, this);

        View promocodeInfo = middlePartView.findViewById(R.id.promocode_info);
        TextView promocodeText = middlePartView.findViewById(R.id.promocode_value);
        // The promo line is shown only when the discount amount is above zero, prefixed with a
        // minus sign.
        if (order.getPromoDiscount().getPriceE3() > 0) {
            promocodeInfo.setVisibility(View.VISIBLE);
            promocodeText.setText(String.format("-%s %s", ApiUtils.printIntE3WithThousandsSpaceDivider(order.getPromoDiscount().getPriceE3()), order.getPromoDiscount().getCurrency()));
        } else {
            promocodeInfo.setVisibility(View.GONE);
        }
        setupOrderInfo();

        thisBaseViewMidScroll.setVisibility(View.GONE);
        middlePartLayoutRoot.setVisibility(View.VISIBLE);
        middlePartLayoutRoot.addView(middlePartView);

        // Unless the order was cancelled, back returns the launching intent with payment-attempt
        // flags and the order id as RESULT_OK. After a cancel, the result set by the cancelling
        // code stays in place.
        setListenerBackLeftButton(v -> {
            if (!orderWasCanceled) {
                    Intent intent = getIntent();
                    intent.putExtra("ORDER_ATTEMPT_TO_PAID", true);
                    intent.putExtra(CAME_DIRECTLY_FROM_PAY_ACTIVITY, true);
                    intent.putExtra("ORDER_PAID_ID", order.getOrderId());
                    intent.putExtra("ORDER_PAID_ID", order.getOrderId());
                    Log.i("xcxczczczxczc", order.getOrderId().toString());
                    setResult(RESULT_OK, intent);
            }
            finish();
        });

        moveActivityTitleToCenter();

        setActivityTitle(getString(R.string.orders_order_number) + " " + order.getOrderId());

        // The add order fixes which option number each button stands for, and the click handlers
        // below rely on it.
        superButtonsArray.add((CommonBlueButtonWithIcon) middlePartView.findViewById(R.id.super_option_button_1));
        superButtonsArray.add((CommonBlueButtonWithIcon) middlePartView.findViewById(R.id.super_option_button_2));
        superButtonsArray.add((CommonBlueButtonWithIcon) middlePartView.findViewById(R.id.super_option_button_3));
        superButtonsArray.add((CommonBlueButtonWithIcon) middlePartView.findViewById(R.id.super_option_button_4));



        superButtonsArray.get(0).setOnClickListener(v -> setTabActive(0));
        superButtonsArray.get(1).setOnClickListener(v -> setTabActive(1));
        superButtonsArray.get(2).setOnClickListener(v -> setTabActive(2));
        superButtonsArray.get(3).setOnClickListener(v -> setTabActive(3));

        superButtonsArray.get(0).setHorizontalGravity(false);
        superButtonsArray.get(1).setHorizontalGravity(false);
        superButtonsArray.get(2).setHorizontalGravity(false);
        superButtonsArray.get(3).setHorizontalGravity(false);

        timeLeftText = middlePartView.findViewById(R.id.payment_time_left_text);
        // Shows the remaining time at once instead of waiting for the first tick.
        timeLeftText.setText(PayActivityNewMethods.getTimeLeftForPayment(GC, this, this.order));
        btn_to_pay = middlePartView.findViewById(R.id.button_mid_view);
        btnGooglePay = middlePartView.findViewById(R.id.googlePayButton);
        timeLeftLayout = middlePartView.findViewById(R.id.payment_time_left_layout);
        currencyChoiceButton = middlePartView.findViewById(R.id.currency_choice);
        // Both the currency label and its surrounding layer open the same currency chooser with
        // the available currencies and their prices.
        currencyChoiceButton.setOnClickListener(v -> PayActivityNewMethods.openCurrencyChoice(allAvailableCurrenciesToPay, dictionaryCurrencyToPrice, currentChoosenCurrency, this));
        middlePartView.findViewById(R.id.pay_activity_choose_currency_layer).setOnClickListener(v -> PayActivityNewMethods.openCurrencyChoice(allAvailableCurrenciesToPay, dictionaryCurrencyToPrice, currentChoosenCurrency, this));
        prepareData();
        downloadAllIcons();

        objectSavedInstanceState = savedInstanceState;

        // Onboard payment only opens OnBoardActivity. Otherwise, if
        // PayActivityNewMethods.isNecessaryRegulation reports that regulations must be confirmed,
        // they are fetched first; onTaskCompleted opens ChangeCurrencyAlertActivity, and its
        // TO_PAY result leads to toPayActionNew. Without that need the web payment starts at once.
        btn_to_pay.setButtonListener(v -> {
            if(this.currentSelectedSuperOption==ONBOARD_OPTION) {
                startActivity(OnBoardActivity.Companion.getOnboard(this, true));
                return;
            }
            if(PayActivityNewMethods.isNecessaryRegulation(currentChoosenCurrency, GC.getSharedPrefDb().getCurrentCurrencyCodeWithoutDefault(), agreedWithRegulation)){
                ApiGetRegulations.ApiGetRegulationsParam  param = new ApiGetRegulations.ApiGetRegulationsParam(languageParam, currentChoosenCurrency);
                getTaskFragment().executeTask("TASK_GET_REGULATIONS", param, null, null);
                showLoader();
            }else{
                toPayActionNew();
            }
        });

        // Picks the starting currency from the per-currency map, the order currency and the
        // currency saved in shared preferences.
        currentCurrency = PayActivityNewMethods.getSortedOutCurrency(arrayOfPaySystems, order.getPrice().getCurrency(), GC.getSharedPrefDb().getCurrentCurrencyCodeWithoutDefault());



        // An already expired reservation hides the pay button and countdown, and no timer is
        // started.
        if (getMillisecondsLeft(this.order.getReservationUntilPlusMin()) <= 0) {
            timeForPaymentIsGone = true;
            btn_to_pay.setVisibility(View.GONE);
            timeLeftLayout.setVisibility(View.GONE);
        }


        // The timer is created once and only while time remains; runnable reschedules itself from
        // then on.
        if (handler == null && !timeForPaymentIsGone) {
            handler = new Handler();
            handler.postDelayed(runnable, PERIOD_OF_TIME_UPDATE);
        }
        // Builds the tabs for the chosen currency, then refreshes the pay button for the tab
        // reDrawTheView selected.
        reDrawTheView(currentCurrency);
        updateBtnToPay();

        final ApiGetOrder.ApiOrder finalOrder1 = this.order;
        // If the order's seats changed, the AlertSeats screen is shown and its OK result leads to
        // ticket cancellation through seatLauncher.
        if (finalOrder1 != null && finalOrder1.seatChanged()) {
            seatLauncher.launch(AlertSeats.Companion.getIntent(this, finalOrder1));
        }
        // A loading state shows a progress dialog, and an error only hides it. Success stops the
        // order check, marks the order cancelled locally and in the database, and finishes with
        // ORDER_WAS_CHANGED and ORDER_WAS_CANCELED set.
        getViewModel().getCancelTicketsResult().observe(this, result -> {
            if (result instanceof ResultEntity.Loading) {
                Objects.requireNonNull(getDialogsFragment()).showProgressDialog(getString(R.string.order_prompt_cancel_order_progress), false);
            } else if (result instanceof ResultEntity.Error) {
                if (getDialogsFragment() != null) {
                    getDialogsFragment().hideProgressDialog();
                }
            } else if (result instanceof ResultEntity.Success) {
                if (getDialogsFragment() != null) {
                    getDialogsFragment().hideProgressDialog();
                }

                // Stopping the check first keeps a late status result from acting on a screen that
                // is finishing.
                getViewModel().stopCheckOrder();

                Intent intent = new Intent();
                orderWasCanceled = true;
                orderWasChanged = true;
                order.setStatus("cancel");
                updateOrderStatusInDb(order.getOrderId(), "cancel");
                intent.putExtra("ORDER_WAS_CHANGED", true);
                intent.putExtra("ORDER_WAS_CANCELED", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The local variable order here is the fetched response and shadows the field, which is
        // reached through this.order below. checked keeps the OrderResponse passed in the intent
        // when there is one, otherwise the fetched one, and it is what logOrderCompleted records.
        // Only a "buy" or "cancel" status closes the screen; other statuses are ignored.
        getViewModel().getOrderCheckResult().observe(this, result -> {
            if (result instanceof ResultEntity.Success) {
                OrderResponse order = ((ResultEntity.Success<OrderResponse>) result).getData();
                checked = orderResponse == null ? order : orderResponse;

                Log.d(TAG, "onTaskCompleted: TASK_GET_ORDER");
                ApiGetOrder.ApiOrder apiOrder = new ApiGetOrder.ApiOrder(order);
                String status = apiOrder.getStatus();

                if (status != null) {
                    if ((status.equals("buy") || status.equals("cancel"))) {
                        if (status.equals("buy"))
                            getViewModel().logOrderCompleted(checked, true);
                        getViewModel().stopCheckOrder();

                        Intent intent = new Intent();
                        orderWasCanceled = status.equals("cancel");
                        orderWasChanged = true;
                        ApiGetOrder.ApiOrder finalOrder = this.order;
                        finalOrder.setStatus(status);
                        updateOrderStatusInDb(apiOrder.getOrderId(), status);
                        intent.putExtra("ORDER_WAS_CHANGED", true);
                        intent.putExtra("ORDER_WAS_CANCELED", status.equals("cancel"));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });

        getViewModel().getGoogleResult().observe(this, result -> {
            if (result instanceof ResultEntity.Success) {
                GoogleResponse res = ((ResultEntity.Success<GoogleResponse>) result).getData();
                // Server details take priority and are shown as an alert; otherwise "buy" closes
                // as paid and "waiting_3ds_verification" opens the verification page with request
                // code RQC_PAY_WEB_ACTIVITY_GOOGLE.
                if (res.getDetals() != null && !res.getDetals().isEmpty())
                    openInfoAlert(0, res.getDetals().get(0), null);
                else if (Objects.equals(res.getStatus(), "buy")) {
                    // Marks the order on OrdersFragment's companion as paid through Google Pay
                    // before saving "buy" and finishing with the paid order id.
                    OrdersFragment.Companion.setOrderIdForPay(order.getOrderId());
                    OrdersFragment.Companion.setOrderGooglePay(true);
                    updateOrderStatusInDb(order.getOrderId(), "buy");
                    getViewModel().logOrderCompleted(checked, true);
                    getViewModel().stopCheckOrder();

                    Intent intent = new Intent();
                    intent.putExtra("ORDER_PAID_ID", order.getOrderId());
                    setResult(RESULT_OK, intent);
                    finish();

                }else if(Objects.equals(res.getStatus(), "waiting_3ds_verification")){
                    // The pending order id is cleared before the 3DS page opens; onActivityResult
                    // handles its return under RQC_PAY_WEB_ACTIVITY_GOOGLE.
                    OrdersFragment.Companion.setOrderIdForPay("");
                    String format = "yyyy-MM-dd";
                    SimpleDateFormat df = new SimpleDateFormat(format, Locale.getDefault());
                    String orderDate = df.format(order.getDate().toDate());
                    startActivityForResult(PayWebActivityNew.createIntent(this, res.getVerificationUrl(), order.getOrderId(), order.getReklama(), orderDate), GlobalContext.RQC_PAY_WEB_ACTIVITY_GOOGLE);
                }
                Log.e("okh", "google result " + res);
            } else if (result instanceof ResultEntity.Error) {
                // Google Pay request failures are only logged; the screen stays open.
                Log.e("okh", "google fail " + ((ResultEntity.Error) result).getError());
            }
        });
    }

    /**
     * Each tick checks the reservation. On expiry it marks the order cancelled, updates its stored
     * status and sets a cancelled result without finishing. The screen stays open with both pay
     * buttons hidden, and the timer stops because it is not reposted.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (getMillisecondsLeft(PayActivityNew.this.order.getReservationUntilPlusMin()) <= 0) {
                timeForPaymentIsGone = true;

                Intent intent = new Intent();
                orderWasCanceled = true;
                orderWasChanged = true;
                order.setStatus("cancel");
                // The status was set to "cancel" just above, so this passes "cancel".
                updateOrderStatusInDb(PayActivityNew.this.order.getOrderId(), PayActivityNew.this.order.getStatus());
                intent.putExtra("ORDER_WAS_CHANGED", true);
                intent.putExtra("ORDER_WAS_CANCELED", true);
                setResult(RESULT_OK, intent);
            }

            if (!timeForPaymentIsGone) {
                timeLeftText.setText(PayActivityNewMethods.getTimeLeftForPayment(GC, PayActivityNew.this, PayActivityNew.this.order));
                handler.postDelayed(this, PERIOD_OF_TIME_UPDATE);

            } else {
                btn_to_pay.setVisibility(View.GONE);
                btnGooglePay.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Countdown row, hidden when the reservation has already expired at start.
     */
    ConstraintLayout timeLeftLayout;
    /**
     * Reported back in result intents; set by cancellation, by status checks, by expiry, by
     * updateOrderStatusInDb and from the order detail result.
     */
    boolean orderWasCanceled, orderWasChanged;

    /**
     * Builds the Google Pay request JSON for the amount, currency and gateway data and asks
     * paymentsClient to load payment data. A null request JSON returns null, which the click
     * handler treats as nothing to launch. paymentsClient must be created first, as the click
     * handler does.
     */
    private Task<PaymentData> getLoadPaymentDataTask(final float priceCents, String currencyCode, String gateway, String gatewayMerchantId) {
        final JSONObject paymentDataRequestJson = GooglePayUtils.getPaymentDataRequest(priceCents, currencyCode, gateway, gatewayMerchantId);
        if (paymentDataRequestJson == null) {
            return null;
        }
        PaymentDataRequest request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString());
        return paymentsClient.loadPaymentData(request);
    }

    /**
     * Compares against the status of orderInfo from the intent, not the order field, and asks the
     * view model to store the new status only when it differs. orderInfo must be non-null when
     * this runs. Because orderInfo's status is not updated here, every call with a status other
     * than the original one reaches the view model.
     */
    public void updateOrderStatusInDb(String orderId, String status) {
        if (!orderInfo.getStatus().equals(status)) {
            getViewModel().changeStatusOfOrderWithId(orderId, status);
            orderWasChanged = true;
        }
    }

    /**
     * The order status check runs only while the screen is in the foreground; onPause stops it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getViewModel().startCheckOrder(order);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getViewModel().stopCheckOrder();
    }

    /**
     * Only RESULT_OK results are handled, each request code separately; a cancelled sub screen
     * leaves this one unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            if(requestCode == ChangeCurrencyAlertActivity.ALERT_CHANGED_CURRENCY) {
                // TO_PAY says the user agreed to the regulations; only then does the web payment
                // start.
                agreedWithRegulation = Objects.requireNonNull(data.getExtras()).getBoolean("TO_PAY");
                if (agreedWithRegulation) {
                    toPayActionNew();
                    Log.e("to pay", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!to pay");
                }
            }
            if (requestCode == OPENED_SUB_PAYMENT_OPTIONS) {
                // The sub-option screen returns both the tab and the chosen pay-system index, so
                // the tab selection and its choice change together before the button and tabs are
                // refreshed.
                currentSelectedSuperOption = Objects.requireNonNull(data.getExtras()).getInt(PaymentSubOptionActivity.CURRENT_SELECTED_SUPER_OPTION);
                chosenSubOptions.put(currentSelectedSuperOption, Objects.requireNonNull(data.getExtras()).getInt(PaymentSubOptionActivity.CURRENT_SELECTED_SUB_OPTION));

                updateBtnToPay();
                renewTabs();
            }
            if (requestCode == SettingsActivityCurrencyNewForPayment.CURRENCY_ACTIVITY_FOR_PAYMENT) {
                // A new currency clears the agreement so the regulation check applies again, then
                // all tabs are rebuilt for it.
                currentCurrency = data.getExtras().getString(SettingsActivityCurrencyNewForPayment.RESULT_TAG);
                agreedWithRegulation =false;
                reDrawTheView(currentCurrency);
                updateBtnToPay();
                renewTabs();
            }

            if (requestCode == OPEN_ORDER_INFO_FROM_PAY_ACTIVITY) {

                // The detail screen reports whether the order was cancelled or changed; only a
                // cancellation closes this screen, passing both flags on.
                orderWasCanceled = Objects.requireNonNull(data.getExtras()).getBoolean("ORDER_WAS_CANCELED");
                orderWasChanged = Objects.requireNonNull(data.getExtras()).getBoolean("ORDER_WAS_CHANGED");
                if (orderWasCanceled) {
                    order.setStatus("cancel");
                    updateOrderStatusInDb(order.getOrderId(), order.getStatus());
                    Intent intent = new Intent();
                    intent.putExtra("ORDER_WAS_CHANGED", orderWasChanged);
                    intent.putExtra("ORDER_WAS_CANCELED", orderWasCanceled);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
            // RQC_PAY_WEB_ACTIVITY is the web payment started by toPayActionNew; returning OK closes the screen
            // reporting the order as paid.
            if (requestCode == GlobalContext.RQC_PAY_WEB_ACTIVITY) {
                Intent intent = new Intent();
                intent.putExtra("ORDER_PAID_ID", order.getOrderId());
                setResult(RESULT_OK, intent);
                finish();
            }

            // RQC_PAY_WEB_ACTIVITY_GOOGLE is the 3DS page after Google Pay; success marks the order bought locally.
            if (requestCode == GlobalContext.RQC_PAY_WEB_ACTIVITY_GOOGLE) {
                // The 3DS page returned OK, so the order is flagged as paid with Google Pay and
                // stored as "buy" before closing with its id.
                OrdersFragment.Companion.setOrderGooglePay(true);
                updateOrderStatusInDb(order.getOrderId(), "buy");
                Intent intent = new Intent();
                intent.putExtra("ORDER_PAID_ID", order.getOrderId());
                Log.i("xcxczczczxczc3", order.getOrderId().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Setting the flag makes the next pending timer tick stop instead of reposting itself.
     */
    @Override
    protected void onDestroy() {
        timeForPaymentIsGone = true;
        super.onDestroy();
    }

    /**
     * Fills the order number and the route list. The info link opens the order detail screen for a
     * result when the payment screen was opened directly, and otherwise simply goes back.
     */
    private void setupOrderInfo() {
        if (order == null) {
            return;
        }

        String orderIdMessage = getString(R.string.orders_order_number) + " " + order.getOrderId();
        txtOrderNumberNew.setText(orderIdMessage);

        PayOrderInfoAdapter adapter = new PayOrderInfoAdapter(PayOrderInfoAdapterKt.getPayOrderInfoData(this, order));
        orderDirections.setAdapter(adapter);

        if (toGoDirectlyToPayment) {
            orderInfoClick.setVisibility(View.VISIBLE);
            orderInfoClick.setOnClickListener(view -> {
                Intent intent = OrderDetailActivityNew.createIntent(this, orderInfo, false, true, null);
                startActivityForResult(intent, OPEN_ORDER_INFO_FROM_PAY_ACTIVITY);
            });
        } else {
            orderInfoClick.setVisibility(View.VISIBLE);
            orderInfoClick.setOnClickListener(v -> onBackPressed());
        }
    }

    /**
     * Takes the chosen pay system of the current tab and opens PayWebActivityNew on its first
     * variant's URL. The first card type, if any, is appended as card_type; the "&" separator
     * means the URL is expected to already carry a query string, for example "…?a=1" becomes
     * "…?a=1&card_type=visa". The result comes back under RQC_PAY_WEB_ACTIVITY.
     */
    private void toPayActionNew() {

        ApiGetOrder.ApiPaySystem currentOrderPaySystem = paySystemsArray.get(currentSelectedSuperOption).get(chosenSubOptions.get(currentSelectedSuperOption));

        String urlForDst = Objects.requireNonNull(currentOrderPaySystem.getPayVariants().get(0)).getUrl();

        if (!currentOrderPaySystem.getCardTypes().isEmpty()) {
            urlForDst += "&card_type=" + currentOrderPaySystem.getCardTypes().get(0);
        }
        // The order id is saved on OrdersFragment's companion before the web page opens.
        OrdersFragment.Companion.setOrderIdForPay(order.getOrderId());
        String format = "yyyy-MM-dd";
        SimpleDateFormat df = new SimpleDateFormat(format, Locale.getDefault());
        String orderDate = df.format(order.getDate().toDate());
        startActivityForResult(PayWebActivityNew.createIntent(this, urlForDst,  order.getOrderId(), order.getReklama(), orderDate), GlobalContext.RQC_PAY_WEB_ACTIVITY);

        Log.d(TAG, "toPayActionNew() called url > "+ urlForDst);
    }


    /**
     * For each available currency, clones every received pay system and keeps only its variants in
     * that currency; systems left with no variants are dropped. A variant's currency comes from
     * its URL when the URL is non-null, else from its own field. The first matching variant also
     * supplies the price: its text is split on spaces and the first numeric token is kept, so "Pay
     * 25.00 EUR" gives "25.00".
     */
    public void prepareData() {
        receivedApyPaySystems = getIntent().getParcelableArrayListExtra(TAG);
        allAvailableCurrenciesToPay = PayActivityNewMethods.toFindAllAvailableCurrencies(Objects.requireNonNull(receivedApyPaySystems));
        Collections.sort(allAvailableCurrenciesToPay);

        for (String currency : allAvailableCurrenciesToPay) {

            ImmutableList.Builder<ApiGetOrder.ApiPaySystem> toAdd = ImmutableList.builder();
            for (ApiGetOrder.ApiPaySystem paySystem : receivedApyPaySystems) {
                ApiGetOrder.ApiPaySystem currentOrdersPaySystem = paySystem.getCloneOfApyPaySystem();
                ImmutableList.Builder<ApiGetOrder.ApiPayVariant> toAddVariant = ImmutableList.builder();
                for (int i = 0; i < currentOrdersPaySystem.getPayVariants().size(); i++) {
                    String urlFromI = Objects.requireNonNull(currentOrdersPaySystem.getPayVariants().get(i)).getUrl();

                    String payVariantCurrency = Objects.requireNonNull(currentOrdersPaySystem.getPayVariants().get(i)).getCurrency();

                    if (urlFromI != null) {
                        payVariantCurrency = PayActivityNewMethods.getCurrencyFromURL(urlFromI);
                    }
                    if (payVariantCurrency.equals(currency)) {
                        toAddVariant.add(currentOrdersPaySystem.getPayVariants().get(i));
                        if (dictionaryCurrencyToPrice.get(payVariantCurrency) == null) {
                            for (String s : Objects.requireNonNull(currentOrdersPaySystem.getPayVariants().get(i)).getText().trim().split(" ")) {
                                // The double negation means a token is accepted when it is digits
                                // with an optional dot or comma before the last digits, or
                                // consists only of digits and dots.
                                if (!(!(s.matches("\\d*\\.?\\d+") || s.matches("\\d*\\,?\\d+") || s.matches("[0-9.]*")))) {
                                    dictionaryCurrencyToPrice.put(payVariantCurrency, s.trim());
                                    break;
                                }
                            }
                        }
                    }
                }
                // Each clone keeps only the variants of this currency, so later currencies start
                // again from unfiltered clones of the received systems.
                if (!toAddVariant.build().isEmpty()) {
                    currentOrdersPaySystem.setPayVariants(toAddVariant.build());
                    toAdd.add(currentOrdersPaySystem);
                }
            }
            // Every available currency gets an entry, possibly with an empty list.
            arrayOfPaySystems.put(currency, toAdd.build());
        }
    }

    /**
     * Without fees, one line shows the total caption and priceButton enlarged and coloured. With
     * fees, three lines show the fare as price minus fees, the fee itself and the highlighted
     * total with priceButton; priceE3 12000 and fees 2000 show a fare of 10000 and a fee of 2000
     * before formatting. The fare and fee lines use the order currency, while priceButton may be
     * in the chosen currency.
     */
    private void setupOrderPrice(String priceButton) {
        int actualPrice = order.getPrice().getPriceE3();
        int fees = order.getPriceTax().getPriceE3();
        if (fees == 0) {
            String total = getString(R.string.order_total_price_caption);
            SpannableString priceWithMarking = CommonUtils.getSpannableColoredSizedString(priceButton, 1.2f, getColorFromRes(R.color.intro_text_color));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(total);
            spannableStringBuilder.append(" ");
            spannableStringBuilder.append(priceWithMarking);
            Log.i("zxczxc12", spannableStringBuilder.toString());
            txtPriceTotalNew.setText(spannableStringBuilder);
        } else {
            String feeMessage = getString(R.string.service_fee);
            String actualPriceMessage = getString(R.string.service_fee_fare);
            String totalMessage = getString(R.string.service_fee_total);
            String actualPriceNoFees = ApiUtils.printIntE3WithThousandsSpaceDivider(fees) + " " + order.getPrice().getCurrency();
            String price = ApiUtils.printIntE3WithThousandsSpaceDivider(actualPrice - fees) + " " + order.getPrice().getCurrency();
            String priceWarning = totalMessage + " " + priceButton;
            SpannableString priceWithMarking = CommonUtils.getSpannableColoredSizedString(priceWarning, 1.2f, getColorFromRes(R.color.intro_text_color));

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(actualPriceMessage);
            spannableStringBuilder.append(" ");
            spannableStringBuilder.append(price);
            spannableStringBuilder.append("\n");
            spannableStringBuilder.append(feeMessage);
            spannableStringBuilder.append(" ");
            spannableStringBuilder.append(actualPriceNoFees);
            spannableStringBuilder.append("\n");
            spannableStringBuilder.append(priceWithMarking);
            Log.i("zxczxc12", spannableStringBuilder.toString());
            txtPriceTotalNew.setText(spannableStringBuilder);
        }
    }

    /**
     * Cleared by reDrawTheView and set by setTabActive, so only selections after the first open
     * the sub-option chooser.
     */
    boolean wasInitalized = false;

    /**
     * Rebuilds the five per-option lists for currencyNeeded and marks the non-empty ones
     * available. It then resets choices through defaultTabs and selects the first available
     * option, or -1 when there is none. For example, if option 0 is empty and option 1 has two
     * systems, tab 1 is highlighted without opening its chooser.
     */
    private void reDrawTheView(String currencyNeeded) {
        wasInitalized = false;
        currentChoosenCurrency = currencyNeeded;

        paySystemsArray = new ArrayList<>();
        cardTypeIndsArray = new ArrayList<>();
        payVariantIndsArray = new ArrayList<>();
        availableTabArray = new boolean[5];

        int firstAvailableOption = -1;
        for (int i = 0; i < 5; i++) {
            // Each call must append exactly one list, the one for option i, because the lines
            // below read paySystemsArray.get(i).
            PayActivityNewMethods.sortPaySystemsByPayType(arrayOfPaySystems, paySystemsArray, i, currencyNeeded);
            Bundle savedInstanceState = objectSavedInstanceState;
            if (savedInstanceState != null) {
                BundleUtils.BundleReader savedInstanceStateBReader = BundleUtils.BundleReader.create(TAG, savedInstanceState);
                cardTypeIndsArray.add(savedInstanceStateBReader.readIntArray());
                payVariantIndsArray.add(savedInstanceStateBReader.readIntArray());
            } else {
                // Without saved state, the index arrays start zeroed and sized to the option's
                // pay-system count.
                cardTypeIndsArray.add(new int[paySystemsArray.get(i).size()]);
                payVariantIndsArray.add(new int[paySystemsArray.get(i).size()]);
            }

            if (!paySystemsArray.get(i).isEmpty()) {
                availableTabArray[i] = true;

                if (firstAvailableOption == -1) {
                    firstAvailableOption = i;
                }
            }
        }


        defaultTabs();
        setTabActive(firstAvailableOption);

        // Resets the activity result to cancelled on every redraw; later paths set RESULT_OK when
        // something happened.
        setResult(RESULT_CANCELED);
    }

    public void updateImagesOnButtons() {
    }

    /**
     * While WTF_IDEA is true, tabs get fixed named drawables: 0 visa, 1 paypal, 2 bank transfer
     * (privatbank for UAH when UKR_ONLY_ONE_CARD is set) and anything else onboard. Otherwise the
     * icon comes from PaymentSubOptionActivity for the tab's chosen pay system and the cache
     * directory.
     */
    public Drawable getIconForTab(int tabNum) {
        if(WTF_IDEA) {
            if(tabNum == 0) {
                return CommonUtils.getDrawableByNameOrDefault(this, visa);
            }else if(tabNum == 1) {
                return CommonUtils.getDrawableByNameOrDefault(this, paypal);
            }else if(tabNum == 2) {
                Drawable iconDrawable = CommonUtils.getDrawableByNameOrDefault(this, bank_transfer);

                if (UKR_ONLY_ONE_CARD) {
                    if(Objects.equals(currentCurrency, "UAH"))
                          iconDrawable = CommonUtils.getDrawableByNameOrDefault(this, privatbank);
                }
                return iconDrawable;
            }else {
                return  CommonUtils.getDrawableByNameOrDefault(this, onboard);
            }
        }else {
            return PaymentSubOptionActivity.getIconDrawable(new ArrayList<>(paySystemsArray.get(tabNum)), cacheDirectory, chosenSubOptions.get(tabNum));
        }
    }

    /**
     * Hides each of the four tab buttons and shows only the available ones, setting their icons;
     * tab 2's label depends on UAH. It then sets up or hides the Google Pay button for option 4.
     */
    private void renewTabs() {
        for (int i = 0; i < 4; i++) {
            CommonBlueButtonWithIcon view = superButtonsArray.get(i);
            view.setVisibility(View.GONE);
            if (availableTabArray[i]) {
                view.setVisibility(View.VISIBLE);
                Drawable iconForTab = getIconForTab(i);


                // For BYN with a received list, the icon is set only when a cached emoney icon
                // file exists, so otherwise the button keeps whatever icon it had.
                if (i == 1) {
                    if (currentCurrency.equals("BYN")) {
                        if (receivedApyPaySystems != null) {
                            for (ApiGetOrder.ApiPaySystem apiPaySystem : receivedApyPaySystems) {
                                if (!apiPaySystem.getIconUrl().isEmpty()) {
                                    if (Objects.equals(apiPaySystem.getType_pay(), "emoney")) {
                                        File filePath = PayActivityNewMethods.tryGetIconFileNew(cacheDirectory, apiPaySystem.getIconUrl());
                                        if (filePath != null) {
                                            if (filePath.exists()) {
                                                Drawable d = Drawable.createFromPath(filePath.getPath());
                                                view.setIcon(d);
                                            }
                                        }
                                    }
                                }
                            }
                        } else view.setIcon(iconForTab);
                    } else view.setIcon(iconForTab);
                } else if (i == 2) {
                    if (UKR_ONLY_ONE_CARD) {
                        if (Objects.equals(currentCurrency, "UAH")) {

                            view.setButtonText(getString(R.string.pay_activity_privatebank));
                        } else {
                            view.setButtonText(getString(R.string.pay_activity_title_bank_transfer));
                        }
                    } else {
                        view.setButtonText(getString(R.string.pay_activity_title_bank_transfer));
                    }

                    if (currentCurrency.equals("BYN")) {
                        if (receivedApyPaySystems != null) {
                            for (ApiGetOrder.ApiPaySystem apiPaySystem : receivedApyPaySystems) {
                                if (!apiPaySystem.getIconUrl().isEmpty()) {
                                    if (Objects.equals(apiPaySystem.getType_pay(), "banking")) {
                                        File filePath = PayActivityNewMethods.tryGetIconFileNew(cacheDirectory, apiPaySystem.getIconUrl());
                                        if (filePath != null) {
                                            if (filePath.exists()) {
                                                Drawable d = Drawable.createFromPath(filePath.getPath());
                                                view.setIcon(d);
                                            }
                                        }
                                    }
                                }
                            }
                        } else view.setIcon(iconForTab);
                    } else view.setIcon(iconForTab);
                } else view.setIcon(iconForTab);
            }
        }
        // Google Pay uses the first variant of the chosen option-4 pay system. Its json field is
        // Base64-encoded JSON that Gson reads into GooglePayApi to get the gateway and merchant
        // id. The button stays hidden after expiry, and also when its options fail to build.
        if (availableTabArray[4]) {
            btnGooglePay.setVisibility(timeForPaymentIsGone ? View.GONE : View.VISIBLE);
            final ApiGetOrder.ApiPayVariant googlePayVariant = paySystemsArray.get(GP_OPTION).get(chosenSubOptions.get(GP_OPTION)).getPayVariants().get(0);
            final byte[] decodedBytes = Base64.getDecoder().decode(googlePayVariant.getJson());
            final String decodedString = new String(decodedBytes, StandardCharsets.UTF_8);
            final Type googlePayApiType = new TypeToken<GooglePayApi>() {
            }.getType();
            GooglePayApi gApi = new Gson().fromJson(decodedString, googlePayApiType);
            Log.e("okh8", "class " + gApi);

            try {
                ButtonOptions buttonOptions = ButtonOptions.newBuilder()
                        .setCornerRadius(CommentsPopupKt.dpToPx(12))
                        .setAllowedPaymentMethods(GooglePayUtils.getAllowedPaymentMethods(
                                gApi.getGooglePayData().getGateway(),
                                gApi.getGooglePayData().getGatewayMerchantId()).toString())
                        .build();
                btnGooglePay.initialize(buttonOptions);
            } catch (Exception e) {
                btnGooglePay.setVisibility(View.GONE);
                e.printStackTrace();
            }
            // Each click stores the Google Pay data in the view model, creates a fresh
            // PaymentsClient and requests payment data for the variant amount in currentCurrency.
            // On completion the task goes to paymentDataLauncher, which shows the Google Pay sheet
            // and returns to the callback registered at the top.
            btnGooglePay.setOnClickListener(view -> {
                getViewModel().setLastReturnData(gApi);
                paymentsClient = GooglePayUtils.createPaymentsClient(this);
                Task<PaymentData> task = getLoadPaymentDataTask(
                        Float.parseFloat(googlePayVariant.getAmount()),
                        currentCurrency,
                        gApi.getGooglePayData().getGateway(),
                        gApi.getGooglePayData().getGatewayMerchantId()
                );
                if (task != null)
                    task.addOnCompleteListener(paymentDataLauncher::launch);
            });
        } else {
            btnGooglePay.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the chosen pay system of options 0 to 3 to their first entry before redrawing the
     * tabs; option 4 keeps its value.
     */
    public void defaultTabs() {
        for (int i = 0; i < 4; i++) {
            chosenSubOptions.put(i, 0);
        }
        renewTabs();
    }

    /**
     * Writes the card-type and pay-variant index arrays of options 0 to 2, in pairs, under TAG;
     * reDrawTheView reads them back in the same pair order.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        BundleUtils.BundleWriter.create(TAG, outState)
                .write(cardTypeIndsArray.get(0)).write(payVariantIndsArray.get(0))
                .write(cardTypeIndsArray.get(1)).write(payVariantIndsArray.get(1))
                .write(cardTypeIndsArray.get(2)).write(payVariantIndsArray.get(2));
    }

    /**
     * Decodes each cached icon file of the pay systems in paySystemsArray into iconsHashMap; a
     * missing file stores null for its URL.
     */
    private void putAllCachedIconsIntoIconsArray() {


        if (cacheDirectory != null) {
            try {
                for (List<ApiGetOrder.ApiPaySystem> apiPaySystems : paySystemsArray) {
                    for (ApiGetOrder.ApiPaySystem apiPaySystem : apiPaySystems) {
                        String url = "";
                        Drawable d = null;
                        if (!apiPaySystem.getIconUrl().isEmpty()) {
                            url = apiPaySystem.getIconUrl();
                            File filePath = PayActivityNewMethods.tryGetIconFileNew(cacheDirectory, url);
                            if (filePath != null) {
                                if (filePath.exists()) {
                                    d = Drawable.createFromPath(filePath.getPath());
                                }
                            }

                        }
                        iconsHashMap.put(url, d);
                    }
                }
            } catch (Exception ex) {
                Log.wtf(TAG, "loadIcons from cache into hashmap", ex);
            }
        }
    }

    @Override
    public void onTaskCompleted(String taskId, TaskInterfaces.ITaskResult taskResult, Bundle taskCustomData) {
        // When no task with the prefix remains, the loader is hidden, the tabs and pay button are
        // redrawn with the new icons, and downloadAllIcons runs again to fetch any file still
        // missing.
        if (taskId.startsWith(TASK_DOWNLOAD_ICON_PREFIX)) {
            iconsCounter++;
            Log.d(TAG, "onTaskCompleted: completed icons "+iconsCounter);
            if(!getTaskFragment().containsTask(TASK_DOWNLOAD_ICON_PREFIX, null)) {
                hideLoader();
                renewTabs();
                updateBtnToPay();
                downloadAllIcons();
            }
        } else if(taskId.equals("TASK_GET_REGULATIONS")) {
            hideLoader();
            ApiGetRegulations.ApiGetRegulationsResult result = (ApiGetRegulations.ApiGetRegulationsResult) taskResult;
            Log.e("Received regulations", " result" + result.getPersonalData());
            Intent intent = new Intent(this, ChangeCurrencyAlertActivity.class);
            String COMPANY = result.getCompanyName();
            String TERMS = result.getGeneralTerms();
            String POLICY = result.getPrivacyPolicy();
            String DATA = result.getPersonalData();
            intent.putExtra("COMPANY", COMPANY);
            intent.putExtra("GENERAL_TERMS_LINK", TERMS);
            intent.putExtra("PRIVACY_POLICY_LINK", POLICY);
            intent.putExtra("PERSONAL_DATA_LINK", DATA);
            intent.putExtra("AMOUNT_TO_PAY", dictionaryCurrencyToPrice.get(currentCurrency) + " " + currentCurrency);
            startActivityForResult(intent, ChangeCurrencyAlertActivity.ALERT_CHANGED_CURRENCY);
        }
        else throw new Exceptions.NotImplementedException();
    }



    /**
     * Order response passed in the intent when the order was just created; when present it is what
     * logOrderCompleted records.
     */
    private OrderResponse orderResponse;
    /**
     * Response recorded by logOrderCompleted, set by the order check observer; it stays null until
     * the first successful check.
     */
    private OrderResponse checked;
    /**
     * True when the screen was opened straight after creating the order; the info link then opens
     * the detail screen instead of going back.
     */
    boolean toGoDirectlyToPayment = false;

    /**
     * Finished icon downloads, used only for logging.
     */
    int iconsCounter = 0;
    int iconsRequested = 0;
    /**
     * Selected option number 0 to 4, or -1 when no tab is available; paySystemsArray and
     * chosenSubOptions are indexed by it.
     */
    int currentSelectedSuperOption = 0;
    /**
     * Set from the regulations screen result and cleared on currency change; passed to
     * isNecessaryRegulation.
     */
    boolean agreedWithRegulation = false;

    /**
     * Chooses the icon source in getIconForTab: named drawables while true, cached pay-system
     * icons otherwise.
     */
    boolean WTF_IDEA = true;
}
