/*
 * Runs the passenger-details and checkout screen of a booking. It reads an OrderBillet from the
 * launching intent and builds one passenger form per seat holder once the order model publishes
 * order data. It also collects contacts, invoice data, a promo code, the bonus choice and policy
 * consent. Pickers for dates, phone codes, citizenship, visa, documents, discounts and luggage are
 * started for a result, and each answer is routed back to the matching passenger form by its field
 * id. The reserve and onboard buttons validate everything, save the contacts and build an
 * ApiNewOrderParam that the view model submits. A successful submission then fetches the created
 * order. Regulation links come from a retried task, and the consent checkbox only appears once
 * they arrive.
 */
package com.bellenor.obdenia.activity.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.activity.DatePickerViewActivity;
import com.bellenor.obdenia.activity.account.AccountActivityChooseCitizen;
import com.bellenor.obdenia.activity.account.AccountActivityChoosePhoneCode;
import com.bellenor.obdenia.activity.account.AccountActivityInsideMyPassengers;
import com.bellenor.obdenia.activity.account.AccountActivityInsideOffice;
import com.bellenor.obdenia.activity.account.AccountActivityPreEntrance;
import com.bellenor.obdenia.activity.account.ChooseVisaActivity;
import com.bellenor.obdenia.activity.account.view.CheckBoxCustomed;
import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.CustomDoubleRadioButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.search.SearchResultActivityRouteDescription;
import com.bellenor.obdenia.activity.settings.SettingsActivityBaseClass;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetAllRoutes;
import com.bellenor.obdenia.api.ApiGetDiscount;
import com.bellenor.obdenia.api.ApiGetOrder;
import com.bellenor.obdenia.api.ApiGetRegulations;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiNewOrder;
import com.bellenor.obdenia.api.ApiTripBases;
import com.bellenor.obdenia.api.ApiTrips;
import com.bellenor.obdenia.api.Bonus;
import com.bellenor.obdenia.api.CheckPromoResponse;
import com.bellenor.obdenia.api.ClientResponse;
import com.bellenor.obdenia.api.GetAllRoutesResponse;
import com.bellenor.obdenia.api.LoginResponse;
import com.bellenor.obdenia.api.NewOrderResponse;
import com.bellenor.obdenia.api.OrderChangeAlert;
import com.bellenor.obdenia.api.OrderResponse;
import com.bellenor.obdenia.api.WagonService;
import com.bellenor.obdenia.common.CommonDb;
import com.bellenor.obdenia.common.DirectionJourney;
import com.bellenor.obdenia.common.DirectionRoute;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.common.MyPassengersDb;
import com.bellenor.obdenia.common.OrderBillet;
import com.bellenor.obdenia.common.VisaType;
import com.bellenor.obdenia.lib.base.Exceptions;
import com.bellenor.obdenia.lib.dialog.PromptDialog;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.lib.utils.StringUtils;
import com.bellenor.obdenia.repo.models.ErrorEntity;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.ColourUtilsKt;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.utils.CountryUtils;
import com.bellenor.obdenia.utils.KtKt;
import com.bellenor.obdenia.utils.RouteUtilsKt;
import com.bellenor.obdenia.utils.TimeConverterUtils;
import com.bellenor.obdenia.utils.Utils;
import com.bellenor.obdenia.view.NewOrderActivityListenerInterface;
import com.bellenor.obdenia.view.NewOrderPassengerNew;
import com.bellenor.obdenia.view.NewOrderRouteNew;
import com.google.common.collect.ImmutableList;

import eu.obdenia.app.BuildConfig;
import eu.obdenia.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

/**
 * Acts as the prompt-dialog callback, the task-fragment result listener and the listener of every
 * passenger form, so picker requests from the forms and their results all pass through this
 * activity.
 */
public class NewOrderActivityNew extends NewOrderBaseActivity implements PromptDialog.OnPromptDialogDone, TaskInterfaces.ITaskResultListener, NewOrderActivityListenerInterface {

    private static final String TAG = "NewOrderActivityNew";
    private static final String DIALOG_CREATE_ORDER_PROMPT = "DIALOG_CREATE_ORDER_PROMPT";
    /**
     * Request code for the create-order prompt; when its result carries "ALERT_RESULT" equal to
     * "PRESSED_OK_BUTTON", onActivityResult goes on to create the order.
     */
    public static int DIALOG_CREATE_ORDER_PROMPT_INT = 26000;
    public static final String CHOSEN_PASSENGER_ID_FROM_DB = "CHOSEN_PASSENGER_ID_FROM_DB";
    public static String SECOND_PHONE_ID_TAG = "1"; //Give unique numbers for each Edit text later on to recognize it
    public static String MAIN_PHONE_ID_TAG = "0"; //Give unique numbers for each Edit text later on to recognize it
    /**
     * One request code serves both phone fields; the FIELD_ID_TAG extra that comes back tells
     * onActivityResult which field the chosen prefix belongs to.
     */
    public static final int CHOOSE_PHONE_CODE = 7001;
    /**
     * Both date picker codes return "DATE_CALENDAR" and "UNIQUE_ID" the same way; only the request
     * code decides whether the birth date or the document expiry date of the passenger is set.
     */
    public static final int NEWORDER_PASSENGER_VIEW_BIRTH_PICKER = 6001;
    public static final int NEWORDER_PASSENGER_VIEW_DOC_EXP_PICKER = 6002;
    public static final String PASSENGER_WAS_CHOOSEN = "PASSENGER_WAS_CHOSEN";
    /**
     * These four codes are switch labels in nextButtonAction, so they must stay compile-time
     * constants with distinct values.
     */
    public static final String SOME_EMPTY_FIELDS = "SOME_EMPTY_FIELDS";
    public static final String EMAIL_IS_NOT_VALID = "EMAIL_IS_NOT_VALID";
    public static final String NOT_AGREED_WITH_POLICY = "NOT_AGREED_WITH_POLICY";
    public static final String ERROR_IN_PERSONAL_DATA = "ERROR_IN_PERSONAL_DATA";
    public static final int REGISTER_FOR_BONUSES_INT = 1221;
    /**
     * Request id handed to openInfoAlert for every server or network error shown by the order
     * observers.
     */
    public static int ERROR_ALERT_INT = 888;
    /**
     * Request code for the onboard flow; its result carries a phone and prefix and then creates
     * the order with reserve and on-demand set.
     */
    public static final int ONBOARD_FLOW = 765;
    private EditTextSpecialHint mainPhoneETF;

    /**
     * Set to true when the regulations task succeeds; requestsOfRegulations counts the retries
     * after failures, capped by MAX_REQUESTS_REGULATIONS in onTaskCompleted.
     */
    boolean receivedRegulations = false;
    int requestsOfRegulations = 0;
    int MAX_REQUESTS_REGULATIONS = 15;
    private EditTextSpecialHint secondPhoneETF;
    private EditTextSpecialHint mainEmailETF;
    private EditTextSpecialHint additionalInfoETF;
    /**
     * Filled only by the first setupPassengers call, in passenger order, so index i holds the form
     * whose field id is String.valueOf(i + 10000); every picker result is mapped back to an index
     * of this list.
     */
    private final List<NewOrderPassengerNew> newOrderPassengers = new ArrayList<>(); //The list of people throughout orders are recorded
    private LoginResponse loginData;
    /**
     * Read from the intent in onCreate before any layer is built; every layer, both request
     * builders and the regulations handler index into its journeys and routes.
     */
    private OrderBillet orderBillet;
    private LinearLayout contentRoot;
    private View btnOnboard;
    private CommonBlueButton btnNext;
    /**
     * Total returned by recalculateTotalPriceForButton on each order-data update; it is logged
     * once as the cart value and sent as a string with promo checks.
     */
    private double price;
    private CheckBoxCustomed custAgreementCheckBox;
    private List<CountryUtils.Country> citizenships;
    private TextView customerText_1;
    private TextView customerText_2;
    private TextView customerText_3;
    private TextView customerText_6;
    private TextView customerText_5;
    private TextView addSecondNumberButton;
    private TextView addSecondNumberTitle;
    private TextView deleteSecondNumberButton;
    private TextView deleteSecondNumberTitle;
    private CheckBoxCustomed factureCheckBox;
    private CustomDoubleRadioButton factureType;
    private EditTextSpecialHint factureLegalName;
    private EditTextSpecialHint facturePersonName;
    private EditTextSpecialHint factureLegalId;
    private EditTextSpecialHint factureLegalTaxId;
    private EditTextSpecialHint factureCountry;
    /**
     * Stays null until a country is picked for the invoice; while it is null the request sends an
     * empty country code.
     */
    private CountryUtils.Country factureCountryValue;
    private EditTextSpecialHint factureCity;
    private EditTextSpecialHint factureStreet;
    private EditTextSpecialHint factureHouse;
    private EditTextSpecialHint factureZip;
    /**
     * Holds a promo name only after a successful check; any edit of the code, a new Loading state
     * or an error clears it, so only a code checked in its present form reaches newOrder.
     */
    private String validPromo;

    private CheckBoxCustomed bonusesCheckBox;

    /**
     * Created by readContactDatasFromDb in onCreate; it must exist before createContactsLayer,
     * which reads and writes it right away.
     */
    ContactsData contactsData;
    /**
     * Last request built; the promo check and order creation both overwrite it, and the new-order
     * observer pairs the most recent one with the server response.
     */
    private ApiNewOrder.ApiNewOrderParam param;
    /**
     * Pairs the submitted param with the new-order response; the order-result observer hands it on
     * after the created order is fetched.
     */
    ApiNewOrder.ApiNewOrderResult receivedResultFromTaskGetOrder;
    /**
     * False until passengers are first laid out; after that, setupPassengers only refreshes route
     * data in the existing forms instead of recreating them.
     */
    private boolean paxIsSet = false;
    /**
     * Copy of the on-demand flag of the last submission, read when the created order arrives and
     * reset to false when submission fails.
     */
    private boolean startCreateOnboard = false;
    /**
     * Guards logAddCart so the cart event is logged once per activity instance, on the first order
     * data that has routes.
     */
    private boolean addToCart = false;

    /**
     * Puts the billet under BILLET_EXTRA, the key onCreate reads back with getParcelableExtra.
     */
    public static Intent createIntent(Context context, OrderBillet orderState) {
        Intent intent = new Intent(context, NewOrderActivityNew.class);
        intent.putExtra(BILLET_EXTRA, orderState);

        return intent;
    }


    /**
     * Starts the discount picker for request code 20002. onActivityResult reads FIELD_ID_TAG and
     * ROUTE_INDEX_TAG back to find the passenger and the route the discount applies to.
     */
    public static void openDiscountsActivity(Activity openedFrom, String currentDiscount, String fieldId, List<ApiGetDiscount.ApiDiscountInfo> pricesWithDiscounts, int indexInOrder) {
        Intent intent = DiscountsActivity.createIntent(openedFrom);
        intent.putExtra(SettingsActivityBaseClass.ACTIVE_ID_EXTRA_TAG, currentDiscount);
        intent.putExtra(SettingsActivityBaseClass.FIELD_ID_TAG, fieldId);
        intent.putExtra(DiscountsActivity.PRICES_WITH_DISCOUNTS, new DiscountsWrapper(pricesWithDiscounts));
        intent.putExtra(DiscountsActivity.ROUTE_INDEX_TAG, indexInOrder);
        openedFrom.startActivityForResult(intent, 20002);
    }

    /**
     * Starts the luggage picker for request code 20003; the literal keys "FIELD_ID_TAG",
     * "ROUTE_INDEX_TAG" and "LUGGAGE_ARRAY" must match those read in onActivityResult.
     */
    public static void openBaggageActivity(Activity openedFrom, String routeTitle, String fieldId, List<ApiGetDiscount.ApiLuggageInfo> luggageInfo, List<Pair<Integer, Integer>> luggageId, int indexInOrder) {
        Intent intent = BaggageActivity.Companion.createIntent(openedFrom);
        intent.putExtra("ROUTE_TITLE", routeTitle);
        intent.putExtra("FIELD_ID_TAG", fieldId);
        intent.putExtra("LUGGAGE_ARRAY", new LuggageWrapper(luggageInfo, luggageId));
        intent.putExtra("ROUTE_INDEX_TAG", indexInOrder);
        openedFrom.startActivityForResult(intent, 20003);
    }


    /**
     * Maps the clicked agreement number to a link: 1 to the general terms, 2 to the privacy
     * policy, 3 to the personal-data link, and any other number to a fixed document link. The
     * first three start as defaults and are replaced when regulations arrive.
     */
    private void customersAgreementClick(int numberOfAgreement) {

        NewOrderActivityNewMethods.openWebViewWithLink(this, this, numberOfAgreement == 1 ? regulationsGeneralTermsLink : numberOfAgreement == 2 ? regulationsPrivacyPolicyLink : numberOfAgreement == 3 ? regulationsPersonalDataLink :"https://ws.regulations-host.example/info/regulations/Privacy_Policy_mob_RU.pdf");

    }

    /**
     * Configures the base screen: back button and top bar shown, logo, bottom bar and middle title
     * hidden.
     */
    @Override
    public void initialActivityConfig() {
        hideBackButton(false);
        hideRightSocialButton(true);
        hideTopTitle(false);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideBottomBarLayout(true);
        hideAdditionalMiddleMargin(true);
        hideTopBackgroundPart(true);
        hideMidContentTitle(true);

        // The share button appears only when the intent carries a non-empty "share.extra"; tapping
        // it opens a chooser that sends that link as plain text.
        String sharableLink = getIntent().getStringExtra("share.extra");
        if (!TextUtils.isEmpty(sharableLink)) {
            hideRightSocialButton(false);
            setListenerRightSocialButton(v -> {
                Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Obdenia");
                sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, sharableLink);
                startActivity(Intent.createChooser(sendIntent, "Share link!"));
            });
        } else {
            hideRightSocialButton(true);
        }
    }

    /**
     * One flag per route in getAllRoutes order, true when that route has cancellation hours;
     * rebuilt on every createReturnLayer call.
     */
    private List<Boolean> simpleReturns = new ArrayList<>();

    /**
     * Builds the cancellation-policy block: for each bus or train route with cancellation hours,
     * it adds that route's rows and shows the block. When RouteUtilsKt.count of the flags is below
     * the route count, it asks for full route data, whose results the observer in onCreate
     * collects.
     */
    private void createReturnLayer() {
        View returnsLayout = middlePartView.findViewById(R.id.content_layout_layer_5_content_2);
        LinearLayout returnsLinesLayout = returnsLayout.findViewById(R.id.line_2_linear_layout);
        // Starts hidden and becomes visible only if at least one route contributes cancellation
        // rows, so an order without such data shows nothing.
        returnsLayout.setVisibility(View.GONE);

        simpleReturns.clear();

        for (int i = 0; i < orderBillet.getAllRoutes().size(); i++) {
            ApiGetRoutes.IApiRoute route = orderBillet.getAllRoutes().get(i).getRoute();
            View itemRow = getLayoutInflater().inflate(R.layout.cancelation_policy_text_item_name, returnsLinesLayout, false);
            ((TextView) itemRow.findViewById(R.id.line_1_text)).setText(route.getTitle());
            ImmutableList<ApiGetRoutes.ApiCancelHoursInfo> cancelInfo = null;
            // Only bus and train routes are checked for cancellation hours; ferry and air routes
            // keep a null list and record false.
            if (route instanceof ApiTripBases.ApiTripBus) {
                cancelInfo = ((ApiTripBases.ApiTripBus) route).getCancelHoursInfo();
            } else if (route instanceof ApiTripBases.ApiTripTrain) {
                cancelInfo = ((ApiTripBases.ApiTripTrain) route).getCancelHoursInfo();
            }

            if (cancelInfo != null && !cancelInfo.isEmpty()) {
                simpleReturns.add(true);
                returnsLayout.setVisibility(View.VISIBLE);
                // The route title row is added only for orders with more than one route, where
                // rows of different routes would otherwise be indistinguishable.
                if (orderBillet.getAllRoutes().size() > 1)
                    returnsLinesLayout.addView(itemRow);

                for (ApiGetRoutes.ApiCancelHoursInfo c : cancelInfo) {
                    SearchResultActivityRouteDescription.addCancelInfoRow(this, c, returnsLinesLayout);
                }
            } else {
                simpleReturns.add(false);
            }


        }

        // Requests the first route's timetable; the observer then chains requests for the
        // remaining routes one by one.
        if (RouteUtilsKt.count(simpleReturns) < orderBillet.getAllRoutes().size()) {
            try {
                // Any index error on empty journey, direction or trip lists is printed and the
                // request skipped, leaving the block as built above.
                ApiGetRoutes.IApiRoute touristicRoute = orderBillet.getJourneys().get(0).getRoutes().get(0).getRoute();
                ApiTrips.IApiTrip trip = touristicRoute.getDirs().get(0).getTrips().get(0);
                getViewModel().getAllRoutes(trip.getTimetableId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Wires the contact block: main phone, optional second phone, e-mail and notes.
     * updateContactsFromLoginData fills the values, after which the second phone button is reset
     * to its own country.
     */
    private void createContactsLayer() {
        RelativeLayout contentLayout = (RelativeLayout) middlePartView.findViewById(R.id.content_layout_layer_1);

        mainPhoneETF = contentLayout.findViewById(R.id.line_1_edit_text);
        addSecondNumberButton = contentLayout.findViewById(R.id.add_second_number_title_button);
        addSecondNumberTitle = contentLayout.findViewById(R.id.add_second_number_title);
        deleteSecondNumberButton = contentLayout.findViewById(R.id.delete_second_number_title_button);
        deleteSecondNumberTitle = contentLayout.findViewById(R.id.delete_second_number_title);

        // Add and delete swap visibility only: the second field and the delete controls replace
        // the add controls and back. Its text is kept, so a hidden second number is still
        // validated and sent if it is non-empty.
        addSecondNumberButton.setOnClickListener(v -> {

            secondPhoneETF.setVisibility(View.VISIBLE);
            addSecondNumberButton.setVisibility(View.GONE);
            addSecondNumberTitle.setVisibility(View.GONE);
            deleteSecondNumberButton.setVisibility(View.VISIBLE);
            deleteSecondNumberTitle.setVisibility(View.VISIBLE);
        });

        deleteSecondNumberButton.setOnClickListener(v -> {

            secondPhoneETF.setVisibility(View.GONE);
            addSecondNumberButton.setVisibility(View.VISIBLE);
            addSecondNumberTitle.setVisibility(View.VISIBLE);
            deleteSecondNumberButton.setVisibility(View.GONE);
            deleteSecondNumberTitle.setVisibility(View.GONE);
        });

        // Tapping the prefix area opens the phone-code picker tagged with MAIN_PHONE_ID_TAG; the
        // result handler uses that tag to update the main field.
        mainPhoneETF.setActionOnLeftBlankOrText(view -> { //Action for phone code selection
            Intent intent = AccountActivityChoosePhoneCode.createIntent(NewOrderActivityNew.this);
            intent.putExtra(AccountActivityChoosePhoneCode.ACTIVE_ID_EXTRA_TAG, "0");
            intent.putExtra(AccountActivityChoosePhoneCode.FIELD_ID_TAG, MAIN_PHONE_ID_TAG);
            startActivityForResult(intent, CHOOSE_PHONE_CODE);
        });

        // Must be looked up before updateContactsFromLoginData runs below, since that method
        // writes to this field.
        secondPhoneETF = contentLayout.findViewById(R.id.line_1_2_edit_text);

        mainPhoneETF.setEditTextInputPhone(); //for entering only phone numbers into the edit text
        secondPhoneETF.setEditTextInputPhone();

        secondPhoneETF.setActionOnLeftBlankOrText(view -> { //Action for phone code selection
            Intent intent = AccountActivityChoosePhoneCode.createIntent(NewOrderActivityNew.this);
            intent.putExtra(AccountActivityChoosePhoneCode.ACTIVE_ID_EXTRA_TAG, "0");
            intent.putExtra(AccountActivityChoosePhoneCode.FIELD_ID_TAG, SECOND_PHONE_ID_TAG);
            startActivityForResult(intent, CHOOSE_PHONE_CODE);
        });

        mainEmailETF = contentLayout.findViewById(R.id.line_2_edit_text);

        additionalInfoETF = contentLayout.findViewById(R.id.line_3_edit_text);


        // Runs after both phone fields are bound. It writes the main country and prefix to both
        // phone buttons and the stored phone and e-mail to the fields.
        updateContactsFromLoginData();

        // Replaces the main-phone prefix just written to the second button with the second phone's
        // own country flag and prefix.
        SpannableString phoneButtonText = SpannableString.valueOf(CommonUtils.countryCodeToEmojiFlag(contactsData.getSecondPhoneCountry()) + " " + contactsData.getSecondPhonePrefix());
        secondPhoneETF.setTextOfLeftBlankOrText(phoneButtonText); //setting phone button default country code
    }

    /**
     * Opens the login screen through loginResult; a successful bonus login refreshes contacts and
     * the bonus block.
     */
    private void registerForBonuses() {
        Intent intent = AccountActivityPreEntrance.createIntent(this, true);
        loginResult.launch(intent);
    }

    /**
     * Hides both bonus variants first; a logged-in client then gets the active block after the
     * bonus request returns, anyone else gets the sign-up block at once.
     */
    private void createBonusesLayer() {

        RelativeLayout layout_1 = (RelativeLayout) middlePartView.findViewById(R.id.active_bonuses);
        RelativeLayout layout_2 = (RelativeLayout) middlePartView.findViewById(R.id.dis_active_bonuses);

        layout_1.setVisibility(View.GONE);
        layout_2.setVisibility(View.GONE);

        if (GlobalContext.get().getLoginType() == GlobalContext.LoginType.CLIENT) {
            getBonusesAndSetInfo();
            return;
        }

        createBonusesLayerDis();

    }

    /**
     * Base-class hook for client results: it always hides the loader, then shows the bonus balance
     * only when the response has no errors and its request key contains "bonus".
     */
    @Override
    protected void handleClient(Pair<String, ClientResponse> result) {
        super.handleClient(result);

        hideLoader();

        ClientResponse clientResponse = result.getSecond();

        if (!(clientResponse.getErrors() == null || clientResponse.getErrors().isEmpty()) || !result.getFirst().contains("bonus")) {
            return;
        }

        setBonusesInfo(clientResponse.getBonus());
    }

    @Override
    protected boolean handleOffline() { return true; }

    @Override
    protected void handleClientError(ErrorEntity error) {
        super.handleClientError(error);

        hideLoader();
    }

    /**
     * Shows the loader while the base class loads client data; handleClient or handleClientError
     * hides it again.
     */
    @Override
    protected void handleClientLoad() {
        super.handleClientLoad();

        showLoader();
    }

    private void getBonusesAndSetInfo() {
        getViewModel().getBonus();
    }

    /**
     * Stores the bonus globally and reads it back to turn the euro sum into whole points. With
     * sumBonusEur "2.50", the product is 250.0 and the cast gives 250. The cast truncates toward
     * zero. In CUSTOM_MODE nothing is stored or shown.
     */
    private void setBonusesInfo(Bonus bonus) {

        if (BuildConfig.CUSTOM_MODE) return;

        GlobalContext.get().setBonusResponse(bonus);
        int bonusamount = (int) (Double.parseDouble(GlobalContext.get().getBonusResponse().getSumBonusEur()) * 100);
        createBonusesLayerActive(bonusamount);

    }


    /**
     * Wires the promo block: editing the code clears any earlier result, and the button sends the
     * code with the current draft of the order for checking.
     */
    private void setPromoLayout() {
        RelativeLayout layout = (RelativeLayout) middlePartView.findViewById(R.id.content_layout_layer_6); // promo

        EditText promo = (EditText) layout.findViewById(R.id.promo_edit_text);

        CommonBlueButton button = layout.findViewById(R.id.button_promo);

        promo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Any change to the code drops the accepted promo and hides the result, so a code must
            // be checked again after editing.
            @Override
            public void afterTextChanged(Editable s) {
                validPromo = null;
                setPromoResult(null, "");
            }
        });

        button.setButtonListener(view -> {
            String code = promo.getText().toString();

            // An empty code sends no request and leaves the result hidden.
            if (code.isEmpty()) return;

            ImmutableList.Builder<ApiNewOrder.ApiNewOrderPassenger> apiPassengers = ImmutableList.builder();
            ImmutableList.Builder<ApiNewOrder.ApiNewOrderRouteBase> apiRoutes = ImmutableList.builder();

            for (int i = 0; i < newOrderPassengers.size(); i++) {
                NewOrderPassengerNew currentPassenger = newOrderPassengers.get(i);
                // Round trip means more than one journey in the billet; each passenger form is
                // told this before it builds its request passenger.
                final boolean isRoundTrip = orderBillet.getJourneys().size() > 1;
                currentPassenger.setIsRoundTrip(isRoundTrip);
                apiPassengers.add(currentPassenger.createApiNewOrderPassenger());
            }

            for (int i = 0; i < orderBillet.getJourneys().size(); i++) {
                for (int j = 0; j < orderBillet.getJourneys().get(i).getRoutes().size(); j++) {

                    DirectionRoute route = orderBillet.getJourneys().get(i).getRoutes().get(j);

                    // Bus routes send departure and arrival station ids, train and ferry routes
                    // send the transport id, and air routes send only interval id and seats. Any
                    // other transport throws NotImplementedException out of the click listener.
                    switch (route.getRoute().getTrans()) {

                        case BUS: {
                            ApiTripBases.ApiTripBus apiRoute = (ApiTripBases.ApiTripBus) route.getRoute();
                            String wagons = KtKt.toWagons(orderBillet.getSeats().get(i).get(j),false);
                            apiRoutes.add(new ApiNewOrder.ApiNewOrderRouteBus(apiRoute.getIntervalId(), route.getSeatNumbersPax(), apiRoute.getStopFrom().getDateTime(), route.getSeatDiscountsPax(apiRoute.getChangeRoutes()), route.getSeatLuggagePax(apiRoute.getChangeRoutes()), apiRoute.getDepartureStationId(), apiRoute.getArrivalStationId(), wagons));
                        }
                        break;
                        case TRAIN: {
                            ApiTripBases.ApiTripTrain apiRoute = (ApiTripBases.ApiTripTrain) route.getRoute();
                            String wagons = KtKt.toWagons(orderBillet.getSeats().get(i).get(j),false);
                            apiRoutes.add(new ApiNewOrder.ApiNewOrderRouteTrain(apiRoute.getIntervalId(), route.getSeatNumbersPax(), apiRoute.getTheTransportId(), wagons, route.getSeatDiscountsPax(apiRoute.getChangeRoutes()), route.getSeatLuggagePax(apiRoute.getChangeRoutes()), apiRoute.getStopFrom().getDateTime()));
                        }
                        break;
                        case FERRY: {
                            ApiTripBases.ApiTripFerry apiRoute = (ApiTripBases.ApiTripFerry) route.getRoute();
                            String wagons = KtKt.toWagons(orderBillet.getSeats().get(i).get(j),false);
                            apiRoutes.add(new ApiNewOrder.ApiNewOrderRouteFerry(apiRoute.getIntervalId(), route.getSeatNumbersPax(), apiRoute.getTheTransportId(), wagons, route.getSeatDiscountsPax(apiRoute.getChangeRoutes()), route.getSeatLuggagePax(apiRoute.getChangeRoutes()), apiRoute.getStopFrom().getDateTime()));
                        }
                        break;
                        case AIR: {
                            apiRoutes.add(new ApiNewOrder.ApiNewOrderRouteAir(route.getRoute().getIntervalId(), route.getSeatNumbersPax()));
                        }
                        break;
                        default:
                            throw new Exceptions.NotImplementedException();
                    }
                }
            }

            String notes = additionalInfoETF.getTextETF();

            ImmutableList.Builder<ApiNewOrder.ApiNewOrderRouteBase> newApiRoutes = ImmutableList.builder();

            // Each build() yields a list of the same route objects, so setNewSeats below changes
            // the very route that is then added to newApiRoutes.
            for (int k = 0; k < apiRoutes.build().size(); k++) {
                ImmutableList.Builder<String> seats = ImmutableList.builder();
                ApiNewOrder.ApiNewOrderRouteBase route = apiRoutes.build().get(k);
                for (int i = 0; i < route.getSeats().size(); i++) {
                    String seat = route.getSeats().get(i);
                    // Each entry may hold several seats joined by commas, and every part must
                    // parse as an integer or parseInt throws.
                    List<String> seatsList = Arrays.asList(seat.split(","));
                    if (seatsList.size() == 1) {
                        seats.add(seat);
                    } else {

                        // a composite seat made only of seats 80..99 is sent as "99"

                        int count = 0;

                        for (String s : seatsList) {
                            int v = Integer.parseInt(s);
                            if (v >= 80 && v <= 99)
                                count++;
                        }

                        // All parts within 80..99 means the entry is replaced. "81,82" counts 2 of
                        // 2 and becomes "99", while "12,81" counts 1 of 2 and is sent unchanged.
                        // Unlike order creation, this check does not look at the transport type.
                        if (count == seatsList.size()) {
                            seats.add("99");
                        } else {
                            seats.add(seat);
                        }
                    }
                }
                route.setNewSeats(seats.build());

                newApiRoutes.add(route);
            }

            // Bonus use is read from the checkbox only for logged-in clients; everyone else sends
            // false.
            boolean isBonuses = false;
            if (GlobalContext.get().getLoginType() == GlobalContext.LoginType.CLIENT) {
                isBonuses = bonusesCheckBox.isChecked();
            }

            // Built like the real order request but with an empty services list; it replaces
            // param, which the new-order observer later reads.
            param = new ApiNewOrder.ApiNewOrderParam(newApiRoutes.build(), apiPassengers.build(), ImmutableList.of(), contactsData.getMainPhoneWithPrefix(), contactsData.getSecondPhoneWithPrefix(), contactsData.getEmail(), notes, orderBillet.getForwardSearch().getCurrency(), bonusCardNumber, isBonuses);


            getViewModel().checkPromo(param, code, String.valueOf(price));


        });

    }

    /**
     * Shows the outcome of a promo check: null hides the block, true shows the green style, false
     * the red one. An empty or null text falls back to the default enabled or disabled string.
     */
    private void setPromoResult(Boolean result, String text) {
        RelativeLayout layout = (RelativeLayout) middlePartView.findViewById(R.id.promo_result);
        if (result == null) {
            layout.setVisibility(View.GONE);
            return;
        } else {
            layout.setVisibility(View.VISIBLE);
        }

        ImageView img = (ImageView) layout.findViewById(R.id.promo_result_img);
        TextView textView = (TextView) layout.findViewById(R.id.promo_result_text);

        if (result) {
            img.setImageResource(R.drawable.ic_green_triangle);
            textView.setBackgroundResource(R.drawable.ic_bg_promo_enabled);
            if (text == null || text.isEmpty()) {
                textView.setText(R.string.promocode_enabled);
            } else {
                textView.setText(text);
            }
        } else {
            img.setImageResource(R.drawable.ic_red_triangle);
            textView.setBackgroundResource(R.drawable.ic_bg_promo_disabled);
            if (text == null || text.isEmpty()) {
                textView.setText(R.string.promocode_disabled);
            } else {
                textView.setText(text);
            }
        }

    }

    /**
     * Shows the active-bonus line for a logged-in client: prefix text, the point count coloured
     * and enlarged, then the euro sum with a currency label.
     */
    private void createBonusesLayerActive(int bonus) {
        RelativeLayout layout = (RelativeLayout) middlePartView.findViewById(R.id.content_layout_layer_3);

        RelativeLayout layout_1 = (RelativeLayout) middlePartView.findViewById(R.id.active_bonuses);

        layout_1.setVisibility(View.VISIBLE);

        TextView balanc = (TextView) layout.findViewById(R.id.active_line_2_text);

        // Formats the sum with two decimals in the device locale, so "2.5" becomes "2.50", or
        // "2,50" where the comma is the decimal mark.
        String bonusOfOrder = String.format(Locale.getDefault(), "%.2f", Double.parseDouble(GlobalContext.get().getBonusResponse().getSumBonusEur()));
        String currencyOfRegister;

        // Region id 103 selects the "BYN" label; every other region shows "EUR". The number itself
        // is not converted.
        if (GlobalContext.get().getChoosenRegion(this) == 103) {
            currencyOfRegister = "BYN";
        } else {
            currencyOfRegister = "EUR";
        }

        String bonusWithCurrency = bonusOfOrder + " " + currencyOfRegister;

        String text = getString(R.string.order_passenger_use_bonuses_prefix);

        int color = getColorFromRes(R.color.intro_text_color);


        SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
        messageBuilder.append(text);
        messageBuilder.append(" ");
        // The plural_bonus flag picks between a plural resource with the count highlighted and a
        // balance string formatted with the sum.
        if (getResources().getBoolean(R.bool.plural_bonus)) {
            messageBuilder.append(CommonUtils.getSpannableColoredSizedString(getResources().getQuantityString(R.plurals.bonus, bonus, bonus), String.valueOf(bonus), 1.1f, color));
            messageBuilder.append(" = ");
            messageBuilder.append(String.valueOf(bonusWithCurrency));
        } else {
            String this_ = getString(R.string.account_bonuses_balance_text, bonusWithCurrency);
            SpannableString bonusString = CommonUtils.getSpannableColoredSizedString(String.valueOf(bonus), 1.1f, color);
            messageBuilder = new SpannableStringBuilder();
            messageBuilder.append(text);
            messageBuilder.append(" ");
            messageBuilder.append(bonusString);
            messageBuilder.append(" ");
            messageBuilder.append(this_);
        }

        balanc.setText(messageBuilder);
    }

    /**
     * Sums getBonus_eur over every bus, train and ferry route of all journeys; air routes add
     * nothing. A bus worth 1.5 plus a train worth 2.0 gives 3.5.
     */
    public float getTotalAmountOfBonuses() {

        float pointsForOrder = 0;

        for (DirectionJourney journey : orderBillet.getJourneys()) {
            for (DirectionRoute dirRoute : journey.getRoutes()) {
                ApiGetRoutes.IApiRoute route = dirRoute.getRoute();
                if (route instanceof ApiTripBases.ApiTripBus) {
                    pointsForOrder += ((ApiTripBases.ApiTripBus) route).getBonus_eur();
                } else if (route instanceof ApiTripBases.ApiTripTrain) {
                    pointsForOrder += ((ApiTripBases.ApiTripTrain) route).getBonus_eur();
                } else if (route instanceof ApiTripBases.ApiTripFerry) {
                    pointsForOrder += ((ApiTripBases.ApiTripFerry) route).getBonus_eur();
                }
            }
        }

        return pointsForOrder;
    }

    /**
     * Shows the sign-up invitation for users who are not logged in. It appears only when the first
     * route of the first journey is a bus; otherwise both bonus layouts are hidden. CUSTOM_MODE
     * leaves it untouched.
     */
    private void createBonusesLayerDis() {

        if (BuildConfig.CUSTOM_MODE) return;
        RelativeLayout layout = (RelativeLayout) middlePartView.findViewById(R.id.content_layout_layer_3); // bonuses

        RelativeLayout layout_2 = (RelativeLayout) middlePartView.findViewById(R.id.dis_active_bonuses);

        ApiGetRoutes.IApiRoute route = orderBillet.getJourneys().get(0).getRoutes().get(0).getRoute();

        if (route.getTrans() == ApiEnums.ApiTrans.BUS) {
            ApiTripBases.ApiTripBus routeBus = (ApiTripBases.ApiTripBus) route;

            layout_2.setVisibility(View.VISIBLE);

            TextView line_1 = (TextView) layout.findViewById(R.id.dis_line_1);
            TextView line_3 = (TextView) layout.findViewById(R.id.dis_line_3);

            line_3.setOnClickListener(view -> registerForBonuses());

            // The total is truncated to whole points, so 3.5 shows as 3.
            int points = (int) getTotalAmountOfBonuses();
            String bonusStr = String.valueOf(points);

            // The block is hidden when the first bus earns no bonus, even if later routes would
            // earn some.
            if (routeBus.getBonus_eur() == 0) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
            }

            String text = getString(R.string.order_passenger_enter_for_bonuses_title);

            int color = BaseActivityNew.getColorFromRes(R.color.intro_text_color);

            SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
            messageBuilder.append(text);
            messageBuilder.append(" ");
            if (getResources().getBoolean(R.bool.plural_bonus)) {
                messageBuilder.append(CommonUtils.getSpannableColoredSizedString(getResources().getQuantityString(R.plurals.bonus, (int) getTotalAmountOfBonuses(), (int) getTotalAmountOfBonuses()), bonusStr, 1.1f, color));
            } else {
                String this_ = getString(R.string.search_results_description_needs_bonus_2);
                messageBuilder.append(CommonUtils.getSpannableColoredSizedString(bonusStr, 1.1f, color));
                messageBuilder.append(" ");
                messageBuilder.append(this_);
            }

            line_1.setText(messageBuilder);
        } else {
            layout.setVisibility(View.GONE);
            layout_2.setVisibility(View.GONE);
        }

    }

    /**
     * Binds the consent texts and checkbox and hides them all; the regulations result later shows
     * the parts whose links exist. Taps on the first three texts use their view tag as the
     * agreement number.
     */
    private void createCustomersAgreement() {
        View.OnClickListener onClickListener = v -> {
            hideKeyboard();
            // The tag must parse as an integer, or parseInt throws; 1, 2 and 3 select the three
            // regulation links.
            customersAgreementClick(Integer.parseInt(v.getTag().toString()));
        };

        customerText_1 = (TextView) findViewById(R.id.customersAgreementTxvw1);
        customerText_1.setOnClickListener(onClickListener);
        customerText_1.setVisibility(View.GONE);

        customerText_2 = (TextView) findViewById(R.id.customersAgreementTxvw2);
        customerText_2.setOnClickListener(onClickListener);
        customerText_2.setVisibility(View.GONE);



        customerText_3 = (TextView) findViewById(R.id.customersAgreementTxvw3);
        customerText_3.setOnClickListener(onClickListener);
        customerText_3.setVisibility(View.GONE);

        customerText_5 = (TextView) findViewById(R.id.customersAgreementTxvw5);
        customerText_5.setVisibility(View.GONE);
        // LinkMovementMethod lets the clickable spans added later to this text respond to taps,
        // and a transparent highlight hides the tap flash.
        customerText_5.setMovementMethod(LinkMovementMethod.getInstance());
        customerText_5.setHighlightColor(Color.TRANSPARENT);

        RelativeLayout agReLayout = (RelativeLayout) findViewById(R.id.checkbox_agreement_line_layout);
        custAgreementCheckBox = (CheckBoxCustomed) agReLayout.findViewById(R.id.checkBoxCustomed);
        // Starts unchecked and hidden, so every reserve attempt stops at the policy check until
        // regulations arrive and the box is shown and ticked.
        custAgreementCheckBox.setChecked(false);
        custAgreementCheckBox.setVisibility(View.GONE);


        RelativeLayout checkbox_agreement_2_line_layout = (RelativeLayout) findViewById(R.id.checkbox_agreement_2_line_layout);
        customerText_6 = (TextView) checkbox_agreement_2_line_layout.findViewById(R.id.customersAgreementTxvw4);

        Spanned result;
        // The label is wrapped in an anchor with an empty href so it renders in link style.
        final String agreement = "<a href=\"\">" + getString(R.string.search_about_policy_title) + "</a>";

        result = Html.fromHtml(agreement, Html.FROM_HTML_MODE_LEGACY);
        customerText_6.setText(result);

    }

    /**
     * Requests regulation links for the stored language and currency; the task id must match the
     * case in onTaskCompleted, which applies the result or retries.
     */
    public void requestRegulations() {

        String currentLanguage = GlobalContext.get().getSharedPrefDb().getCurrentLanguageCodeWithoutDef_1();
        String currentCurrency = GlobalContext.get().getSharedPrefDb().getCurrentCurrencyCodeWithoutDefault();

        Log.i("req_curr", currentLanguage);
        Log.i("req_curr", currentCurrency);

        ApiGetRegulations.ApiGetRegulationsParam param = new ApiGetRegulations.ApiGetRegulationsParam(currentLanguage, currentCurrency);
        showLoader();
        getTaskFragment().executeTask("TASK_GET_REGULATIONS", param, null, null);
    }

    /**
     * Adds every passenger to the saved-passengers store, each with the same main prefix, phone,
     * e-mail and bonus card number.
     */
    public void saveAllNewUsers() {
        for (NewOrderPassengerNew currentPassenger : newOrderPassengers) {
            CommonDb.UserInfo x = currentPassenger.createUserInfo(contactsData.getMainPhonePrefix(), mainPhoneETF.getTextETF(), mainEmailETF.getTextETF(), bonusCardNumber);
            MyPassengersDb myPassengers = GlobalContext.get().getMyPassengersDb();
            myPassengers.addNewPassenger(x, false, true);
        }
    }


    /**
     * Validates passengers, e-mail, phones, invoice fields and consent, then reports only the
     * final error code. When all pass, it saves the first passenger and the contacts and either
     * starts the onboard flow or submits the order directly.
     */
    private void nextButtonAction(boolean isOnboard) {
        String errorsFoundWhenButtonReserveTapped_code = "";
        String errorsFoundWhenButtonReserveTapped_message = ""; //This is empty if no errors are found

        for (NewOrderPassengerNew currentPassenger : newOrderPassengers) { //Check and validate all passengers
            // validate returns a code at index 0 and a message at index 1. The message of the
            // first passenger with a non-blank one is kept, and a later passenger's empty-fields
            // code overwrites an earlier personal-data code.
            String tmpError = NewOrderActivityNewMethods.validate(this, currentPassenger).get(1);
            if (NewOrderActivityNewMethods.validate(this, currentPassenger).get(0).equals(SOME_EMPTY_FIELDS))
                errorsFoundWhenButtonReserveTapped_code = SOME_EMPTY_FIELDS; //We found some emptiness in passengers data
            if (!tmpError.trim().isEmpty()) {
                if (errorsFoundWhenButtonReserveTapped_message.isEmpty())
                    errorsFoundWhenButtonReserveTapped_message = tmpError;

                if (errorsFoundWhenButtonReserveTapped_code.isEmpty())
                    errorsFoundWhenButtonReserveTapped_code = ERROR_IN_PERSONAL_DATA; //We found errors in passengers data
            }
        }

        //Check and validate email
        if (!StringUtils.checkEmailValidation(mainEmailETF.getTextETF())) {
            // Later checks overwrite the code. A passenger error followed by a bad e-mail ends as
            // EMAIL_IS_NOT_VALID, and a short phone after that ends as SOME_EMPTY_FIELDS.
            mainEmailETF.highlightError();
            errorsFoundWhenButtonReserveTapped_code = EMAIL_IS_NOT_VALID;
        }

        //Check and validate main phone
        if (mainPhoneETF.getTextETF().length() < 4) {
            // Fewer than 4 characters counts as missing, whatever the prefix.
            mainPhoneETF.highlightError();
            errorsFoundWhenButtonReserveTapped_code = SOME_EMPTY_FIELDS;
        }

        if (contactsData != null) {
            if (!Utils.isValidPhone(contactsData.getMainPhonePrefix(), mainPhoneETF.getTextETF(), this)) {
                mainPhoneETF.highlightError();
                errorsFoundWhenButtonReserveTapped_code = SOME_EMPTY_FIELDS;
            }
            // A "+7" prefix also requires at least 10 characters in the number field.
            if (Objects.equals(contactsData.getMainPhonePrefix(), "+7") && (mainPhoneETF.getTextETF().length() < 10)) {
                mainPhoneETF.highlightError();
                errorsFoundWhenButtonReserveTapped_code = SOME_EMPTY_FIELDS;
            }

            // The second phone is optional and is validated only when its field has text.
            if(secondPhoneETF.getTextETF().length() > 0) {
                if (!Utils.isValidPhone(contactsData.getSecondPhonePrefix(), secondPhoneETF.getTextETF(), this)) {
                    secondPhoneETF.highlightError();
                    errorsFoundWhenButtonReserveTapped_code = SOME_EMPTY_FIELDS;
                }
            }
        }

        // With an invoice requested, a person invoice (item 0) needs a name and a company invoice
        // (item 1) needs a company name; the other invoice fields are not checked.
        if (factureCheckBox.isChecked()) {
            if (factureType.getChosenItem() == 0) {
                 if(facturePersonName.isEmptyETF()){
                     facturePersonName.highlightError();
                     errorsFoundWhenButtonReserveTapped_code = SOME_EMPTY_FIELDS;
                }
            }else if(factureType.getChosenItem() == 1){
                if(factureLegalName.isEmptyETF()) {
                    factureLegalName.highlightError();
                    errorsFoundWhenButtonReserveTapped_code = SOME_EMPTY_FIELDS;
                }
            }
        }

        //If we don't agree with policies
        if (!custAgreementCheckBox.isChecked()) {

            // Consent is the weakest error: it is set only when nothing else was found, but its
            // texts turn red in either case.
            if (errorsFoundWhenButtonReserveTapped_code.isEmpty())
                errorsFoundWhenButtonReserveTapped_code = NOT_AGREED_WITH_POLICY;

            customerText_1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));
            customerText_2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));
            customerText_3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));
            customerText_5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));
            customerText_1.setLinkTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));
            customerText_2.setLinkTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));
            customerText_3.setLinkTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));
            customerText_5.setLinkTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));
        }

        // Shows one alert for the final code. For missing consent, the page first scrolls down and
        // the alert follows after a delay.
        switch (errorsFoundWhenButtonReserveTapped_code) {
            case ERROR_IN_PERSONAL_DATA: //There are some errors in passenger information
                openInfoAlert(0, errorsFoundWhenButtonReserveTapped_message, null);
                break;
            case SOME_EMPTY_FIELDS: //There are missing fields
                openInfoAlert(0, getString(R.string.fill_all_required_fields), null);
                break;
            case EMAIL_IS_NOT_VALID: //Email is not valid
                openInfoAlert(0, getString(R.string.order_validate_email_wrong), null);
                break;
            case NOT_AGREED_WITH_POLICY:
                scrollToDown();
                // Waits 300 ms so the scroll to the consent block can run before the alert covers
                // it.
                custAgreementCheckBox.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openInfoAlert(0, getString(R.string.order_validate_regulations), null);
                    }
                }, 300);
                break;
        }

        // Any error code stops here, before anything is saved or sent.
        if (!errorsFoundWhenButtonReserveTapped_code.isEmpty())

            return;

        //Saving the first passenger's data
        if (newOrderPassengers.size() > 0) {
            // The first passenger, with the main contacts and bonus card, becomes the stored user
            // profile used to prefill later orders.
            CommonDb.UserInfo x = newOrderPassengers.get(0).createUserInfo(contactsData.getMainPhonePrefix(), mainPhoneETF.getTextETF(), mainEmailETF.getTextETF(), bonusCardNumber);
            CommonDb commonDb = GlobalContext.get().getCommonDb();
            commonDb.setUserInfo(x);
        }

        //Save main phone and email to database
        contactsData.setMainPhone(mainPhoneETF.getTextETF());
        contactsData.setEmail(mainEmailETF.getTextETF());
        contactsData.saveDateIntoDb();

        // The onboard path resumes in onActivityResult under ONBOARD_FLOW with reserve set. The
        // direct path submits now with reserve and on-demand both false.
        if (isOnboard) {
            startActivityForResult(OnBoardActivity.Companion.getOnboard(this, false), ONBOARD_FLOW);
        } else {
            withReserve = false;
            onPromptDialogDone(DIALOG_CREATE_ORDER_PROMPT, false, null, false);
        }
    }

    /**
     * Empty unless a logged-in client's saved login carries a card number; it goes into every
     * request and saved profile.
     */
    private String bonusCardNumber = "";

    /**
     * Full route results collected in route order; its size is the index of the route the next
     * getAllRoutes response belongs to.
     */
    private List<ApiGetAllRoutes.ApiGetAllRoutesResult> routesResult = new ArrayList<>();

    /**
     * Builds the screen in a fixed order. The billet is read before the onboard check and the
     * layers, the consent views exist before regulations can return, and contacts and login data
     * are loaded before the contact layer reads them. Observers are then attached to every model
     * stream.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("ORDER_KNOW", "Start " + this.getClass().getSimpleName());

        citizenships = CountryUtils.getCountries(this, GlobalContext.get().getCurrentLocale());
        // Appends a country with empty code and name to the invoice country list; the 10002 result
        // indexes into this list, while passenger citizenship uses a freshly loaded one.
        citizenships.add(new CountryUtils.Country("", ""));

        // Inflated before anything else, since every later view lookup searches inside it.
        middlePartView = LayoutInflater.from(this).inflate(R.layout.new_order_activity_new, null, false);
        setMidContentView(middlePartView); //exchange for actual mid content view

        setActivityTitle(getString(R.string.order_new_order_activity_title));
        moveActivityTitleToLeft();

        contentRoot = middlePartView.findViewById(R.id.content_root);

        // Both the top back button and the system back button hand the billet to backButtonAction.
        setListenerBackLeftButton(v -> NewOrderActivityNewMethods.backButtonAction(NewOrderActivityNew.this, orderBillet));
        View bottomAttachmentView = LayoutInflater.from(this).inflate(R.layout.mid_part_common_button_layout, bottomAttachmentLayout, false);
        setBottomAttachmentView(bottomAttachmentView);
        btnNext = bottomAttachmentView.findViewById(R.id.button_mid_view);
        // The reserve button submits directly and the onboard button goes through the onboard flow
        // first; both run the same validation.
        btnNext.setButtonListener(v -> nextButtonAction(false));

        btnOnboard = bottomAttachmentView.findViewById(R.id.button_onboard);
        btnOnboard.setOnClickListener(v -> nextButtonAction(true));

        btnNext.setButtonText(getStringFromRes(R.string.order_reserve_order));

        orderBillet = getIntent().getParcelableExtra(BaseActivityNew.BILLET_EXTRA);

        // The onboard button appears only when every route of every journey reports canOnboard;
        // one route that cannot disables it.
        boolean enableOnboard = true;
        for (DirectionJourney journey : orderBillet.getJourneys())
            for (DirectionRoute route : journey.getRoutes()) {
                if (!route.getRoute().canOnboard()) {
                    enableOnboard = false;
                }
            }

        if (enableOnboard) {
            btnOnboard.setVisibility(View.VISIBLE);
        } else {
            btnOnboard.setVisibility(View.GONE);
        }
        // Copied into an effectively final variable so the order-data observer lambda can use it
        // to update the button.
        final boolean finalEnableOnboard = enableOnboard;

        RelativeLayout layout = (RelativeLayout) middlePartView.findViewById(R.id.content_layout_layer_3);
        bonusesCheckBox = (CheckBoxCustomed) layout.findViewById(R.id.checkBoxCustomed);


        ViewGroup l2 = (ViewGroup) middlePartView.findViewById(R.id.content_layout_layer_5);
        // In CUSTOM_MODE the whole invoice block is hidden, but its views are still bound so
        // validation and request building keep working.
        if (BuildConfig.CUSTOM_MODE) l2.setVisibility(View.GONE);
        factureCheckBox = (CheckBoxCustomed) l2.findViewById(R.id.checkBoxCustomed);
        factureType = (CustomDoubleRadioButton) l2.findViewById(R.id.type_radio_button);
        facturePersonName = (EditTextSpecialHint) l2.findViewById(R.id.edit_name);

        factureLegalName = (EditTextSpecialHint) l2.findViewById(R.id.edit_company);
        factureLegalId = (EditTextSpecialHint) l2.findViewById(R.id.edit_company_id);
        factureLegalTaxId = (EditTextSpecialHint) l2.findViewById(R.id.edit_company_inn);
        factureCountry = (EditTextSpecialHint) l2.findViewById(R.id.edit_state);
        factureCity = (EditTextSpecialHint) l2.findViewById(R.id.edit_city);
        factureStreet = (EditTextSpecialHint) l2.findViewById(R.id.edit_street);
        factureHouse = (EditTextSpecialHint) l2.findViewById(R.id.edit_house);
        factureZip = (EditTextSpecialHint) l2.findViewById(R.id.edit_postal);

        View firstOne = factureType.findViewById(R.id.first_element_image);
        View secOnd = factureType.findViewById(R.id.second_element_image);

        // On night themes both radio icons are recoloured by handleIcon.
        if (getResources().getBoolean(R.bool.night)) {
            ColourUtilsKt.handleIcon(firstOne, this);
            ColourUtilsKt.handleIcon(secOnd, this);
        }

        View facture_content = l2.findViewById(R.id.facture_data_content_layer);
        // The invoice fields follow the checkbox, both now and on every later tap.
        facture_content.setVisibility(factureCheckBox.isChecked() ? View.VISIBLE : View.GONE);

        // Position 0 shows only the person-name field; any other position shows the company name,
        // id and tax id fields.
        factureType.setListener(position -> {
            if(position == 0) {
                facturePersonName.setVisibility(View.VISIBLE);
                factureLegalName.setVisibility(View.GONE);
                factureLegalId.setVisibility(View.GONE);
                factureLegalTaxId.setVisibility(View.GONE);
            }else{
                facturePersonName.setVisibility(View.GONE);
                factureLegalName.setVisibility(View.VISIBLE);
                factureLegalId.setVisibility(View.VISIBLE);
                factureLegalTaxId.setVisibility(View.VISIBLE);
            }
        });


        // Opens the country picker with the current invoice country code, or null when none is
        // chosen yet.
        factureCountry.setButtonListener(view -> AccountActivityChooseCitizen.openCountryActivity(NewOrderActivityNew.this, factureCountryValue != null ? factureCountryValue.countryCode : null, String.valueOf(0)));

        // Person is the default invoice type, matching the name-only check in validation.
        factureType.setChosenItem(0);

        factureCheckBox.setCheckBoxAction(view -> {
            if (factureCheckBox.isChecked()) {
                facture_content.setVisibility(View.VISIBLE);
            } else {
                facture_content.setVisibility(View.GONE);
            }
        });

        createCustomersAgreement();

        readContactDatasFromDb();
        loginData = (LoginResponse) Utils.readObjectFromFile(this, ".auth");

        if (GlobalContext.get().getLoginType() == GlobalContext.LoginType.CLIENT && loginData != null)
            bonusCardNumber = loginData.getCard_number();


        // Triggers loading of discounts for the billet; the order-data observer below builds the
        // passenger forms from the result.
        getOrderModel().getDiscounts(orderBillet);


        // Starts the regulation request with a loader; its completion arrives in onTaskCompleted.
        requestRegulations();

        createContactsLayer();
        createBonusesLayer();

        createReturnLayer();
        setPromoLayout();

        // register next route observer
        // for return we need to get all routes
        getViewModel().getAllRoutesResult().observe(this, result -> {
            // Chains full-route requests. Each successful response is wrapped for the route at
            // index routesResult.size() and stored, and if routes remain, the next one is
            // requested. With three routes, responses fill indexes 0, 1 and 2, and the chain
            // stops.
            if (!(result instanceof ResultEntity.Success)) return;

            GetAllRoutesResponse response = ((ResultEntity.Success<GetAllRoutesResponse>) result).getData();

            // A response with errors is dropped without storing it, which also ends the chain.
            if (!(response.getErrors() == null || response.getErrors().isEmpty())) return;

            try {
                List<DirectionRoute> routes = orderBillet.getAllRoutes();
                // Index errors or other exceptions in the chain are swallowed, leaving the results
                // collected so far.
                ApiGetRoutes.IApiRoute t = routes.get(routesResult.size()).getRoute();
                ApiTrips.IApiTrip trip = t.getDirs().get(0).getTrips().get(0);
                ApiGetAllRoutes.ApiGetAllRoutesParam param = new ApiGetAllRoutes.ApiGetAllRoutesParam(trip);
                ApiGetAllRoutes.ApiGetAllRoutesResult r = new ApiGetAllRoutes.ApiGetAllRoutesResult(this, param, response);
                routesResult.add(r);

                if (routes.size() > routesResult.size()) {
                    ApiGetRoutes.IApiRoute t1 = routes.get(routesResult.size()).getRoute();
                    ApiTrips.IApiTrip trip1 = t1.getDirs().get(0).getTrips().get(0);
                    getViewModel().getAllRoutes(trip1.getTimetableId());
                }
            } catch (Exception e) {
            }
        });

        //Request to fill all the info into the Passenger blocks

        getOrderModel().getOrderDataState().observe(this, next -> {
            Log.i("btn_click", String.valueOf(next));
            // next is logged via String.valueOf() before this check, so a null value is logged as
            // "null".
            if (next == null || next.getRoutes() == null) {
                // Without routes, the loader stays up and no forms are built.
                showLoader();
                return;
            }

            hideLoader();

            // Builds the forms on the first data and refreshes their route data later; a loading
            // update leaves existing forms untouched.
            setupPassengers(next.getRoutes(), next.getLoading());

            // Recomputes the total on each update and writes it to the button; the onboard flag
            // lets the helper adjust for the onboard button.
            price = NewOrderActivityNewMethods.recalculateTotalPriceForButton(next.getPrice(), this, next.getCurrency(), btnNext, finalEnableOnboard);

            if(!addToCart){
                addToCart = true;
                getViewModel().logAddCart(orderBillet, price);
            }

        });

        getViewModel().getCheckPromoResult().observe(this, res -> {
            // A pending check clears the accepted promo and hides the keyboard; no result is shown
            // until it finishes.
            if (res instanceof ResultEntity.Loading) {
                validPromo = null;
                hideKeyboard();
                return;
            }

            if (res instanceof ResultEntity.Success) {
                ResultEntity.Success<CheckPromoResponse> s = (ResultEntity.Success<CheckPromoResponse>) res;
                CheckPromoResponse response = s.getData();
                // A non-empty error description rejects the code with that text; otherwise the
                // promo name is kept for the order and its details shown.
                if (response.getErrorDesc() != null && !response.getErrorDesc().isEmpty()) {
                    validPromo = null;
                    setPromoResult(false, response.getErrorDesc());
                } else {
                    validPromo = response.getPromocodeName();
                    setPromoResult(true, response.getDetalPromo());
                }
                return;
            }

            if (res instanceof ResultEntity.Error) {
                ResultEntity.Error<CheckPromoResponse> s = (ResultEntity.Error<CheckPromoResponse>) res;
                validPromo = null;
                setPromoResult(false, s.getError().getMessage());
            }
        });

        // Mirrors handleClient for the view model's client stream: loader on Loading, then bonus
        // info only from an error-free response whose key contains "bonus".
        getViewModel().getClientResult().observe(this, res -> {

            if (res instanceof ResultEntity.Loading) {
                showLoader();
                return;
            }

            if (res instanceof ResultEntity.Success) {
                hideLoader();

                ResultEntity.Success<Pair<String, ClientResponse>> s = (ResultEntity.Success<Pair<String, ClientResponse>>) res;

                ClientResponse clientResponse = s.getData().getSecond();

                if (!(clientResponse.getErrors() == null || clientResponse.getErrors().isEmpty()) || !s.getData().getFirst().contains("bonus")) {
                    return;
                }

                setBonusesInfo(clientResponse.getBonus());

                return;
            }

            if (res instanceof ResultEntity.Error) {
                hideLoader();

                ResultEntity.Error<Pair<String, ClientResponse>> s = (ResultEntity.Error<Pair<String, ClientResponse>>) res;
                return;
            }

        });

        // Receives the order fetched after creation and hands it, with the stored new-order result
        // and onboard flag, to requestTaskNewOrderCompleted; errors show an alert.
        getViewModel().getOrderResult().observe(this, res -> {

            if (res instanceof ResultEntity.Loading) {
                showLoader();
                return;
            }

            if (res instanceof ResultEntity.Success) {
                hideLoader();
                ResultEntity.Success<OrderResponse> success = (ResultEntity.Success<OrderResponse>) res;
                OrderResponse response = success.getData();

                Log.d(TAG, "onTaskCompleted: TASK_GET_ORDER");

                ApiGetOrder.ApiOrder apiOrder = new ApiGetOrder.ApiOrder(response);

                NewOrderActivityNewMethods.requestTaskNewOrderCompleted(this, getViewModel(), GC, receivedResultFromTaskGetOrder, apiOrder, response, startCreateOnboard);

                return;
            }

            if (res instanceof ResultEntity.Error) {
                hideLoader();
                ResultEntity.Error<OrderResponse> error = (ResultEntity.Error<OrderResponse>) res;
                openInfoAlert(ERROR_ALERT_INT, error.getError().getMessage(), null);
                return;
            }

        });

        // Handles order submission. Success without both an order id and a security code shows the
        // server's error text and stops. Otherwise the created order is fetched, and an outdated
        // app version is flagged.
        getViewModel().getNewOrderResult().observe(this, res -> {

            if (res instanceof ResultEntity.Loading) {
                showLoader();
                return;
            }

            if (res instanceof ResultEntity.Success) {
                hideLoader();
                ResultEntity.Success<NewOrderResponse> success = (ResultEntity.Success<NewOrderResponse>) res;
                NewOrderResponse response = success.getData();

                // Pairs the response with param, the request built most recently by either the
                // promo check or order creation.
                receivedResultFromTaskGetOrder = new ApiNewOrder.ApiNewOrderResult(param, response);

                if (TextUtils.isEmpty(receivedResultFromTaskGetOrder.getOrderId()) || TextUtils.isEmpty(receivedResultFromTaskGetOrder.getSecurity())) {
                    openInfoAlert(ERROR_ALERT_INT, response.getErrorDesc(), null);
                    return;
                } else {
                    requestInfoOfCreatedOrder(receivedResultFromTaskGetOrder.getOrderId(), receivedResultFromTaskGetOrder.getSecurity(), response.getOrderChangeAlert());
                }

                // Reached only after a usable id and code; if the reported latest version counts
                // as outdated, "android_version_upgrade" is posted to the outdated-error stream.
                if(response.getAppLastVersion() != null && KtKt.isOutdated(response.getAppLastVersion())){
                    getViewModel().getOutdatedError().postValue("android_version_upgrade");
                }

                return;
            }

            if (res instanceof ResultEntity.Error) {
                hideLoader();

                // A failed submission clears the onboard flag so a later fetch is not treated as
                // an onboard creation.
                startCreateOnboard = false;
                ResultEntity.Error<NewOrderResponse> error = (ResultEntity.Error<NewOrderResponse>) res;

                openInfoAlert(ERROR_ALERT_INT, error.getError().getMessage(), null);


                return;
            }

        });

    }


    /**
     * Creates the contact holder; onCreate calls this before loading login data and building the
     * contact layer, both of which need it.
     */
    void readContactDatasFromDb() {
        contactsData = new ContactsData(); //Creates new object to store data
        Log.d(TAG, "readContactDatasFromDb: " + contactsData);

    }


    /**
     * Opens the date picker with the current date, the field id and the back limit. When
     * limit_back is 0, today is also passed as the forward limit.
     */
    @Override
    public void NewOrderActivityFieldDatePickerPressed(int requestCode, String alreadyChosenDateIntent, String fieldID, long limit_back) {

        Intent intent = new Intent(this, DatePickerViewActivity.class);

        String date = alreadyChosenDateIntent;

        intent.putExtra("DATE_SELECTED", date);
        intent.putExtra("UNIQUE_ID", fieldID);
        intent.putExtra("DATE_BACK_LIMIT", limit_back);

        if (limit_back == 0) {
            Date currentTime = Calendar.getInstance().getTime();
            String currentDate = TimeConverterUtils.getStringFromDate(currentTime);
            intent.putExtra("DATE_FORWARD_LIMIT", currentDate);
        }

        startActivityForResult(intent, requestCode);

    }


    /**
     * Dispatches picker results by request code. Anything not RESULT_OK or without extras is
     * ignored, and passenger-specific results find their form through the field id they carry.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) return;

        Bundle extras = data.getExtras();

        if (extras == null) return;

        if (requestCode == ONBOARD_FLOW) {
            String phonePrefix = extras.getString("extra.order.prefix");
            String phone = extras.getString("extra.order.phone");

            // Both values must be present; otherwise nothing is saved and no order is sent.
            if (phonePrefix == null || phone == null) return;

            contactsData.setMainPhone(phone);
            contactsData.setMainPhonePrefix(phonePrefix);
            contactsData.saveDateIntoDb();

            mainPhoneETF.setTextETF(phone);

            CommonDb.UserInfo x = newOrderPassengers.get(0).createUserInfo(contactsData.getMainPhonePrefix(), mainPhoneETF.getTextETF(), mainEmailETF.getTextETF(), bonusCardNumber);
            CommonDb commonDb = GlobalContext.get().getCommonDb();
            commonDb.setUserInfo(x);

            // The onboard flow ends by creating the order with reserve and on-demand set, after
            // the returned phone is stored and the first passenger saved as the profile.
            withReserve = true;
            onPromptDialogDone(DIALOG_CREATE_ORDER_PROMPT, false, null, true);

            return;
        }
        if (requestCode == NEWORDER_PASSENGER_VIEW_BIRTH_PICKER || requestCode == NEWORDER_PASSENGER_VIEW_DOC_EXP_PICKER) {
            String dateText = extras.getString("DATE_CALENDAR");
            String changedDateViewId = extras.getString("UNIQUE_ID"); //Gets the NewOrderPassengerView's unique ID
            // Field ids map to list indexes, so id "10001" resolves to the second passenger.
            int fieldNumber = NewOrderActivityNewMethods.getPassengeNumberInArrayById(newOrderPassengers, changedDateViewId);
            if (requestCode == NEWORDER_PASSENGER_VIEW_BIRTH_PICKER) {
                newOrderPassengers.get(fieldNumber).setBirthSimpleDateText(dateText);
            } else {
                newOrderPassengers.get(fieldNumber).setDocExpSimpleDateText(dateText);
            }
        } else if (requestCode == CHOOSE_PHONE_CODE) {
            String countryCode = Objects.requireNonNull(extras).getString("CHOOSE_PHONE_CODE_RESULT_COUNTRY_CODE");
            String flagUni = Objects.requireNonNull(extras).getString("CHOOSE_PHONE_CODE_FLAG_UNICODE");
            String phoneExtension = Objects.requireNonNull(extras).getString("CHOOSE_PHONE_CODE_PREFIX");
            String fieldIdWhereButtonWasPressed = Objects.requireNonNull(extras).getString(SettingsActivityBaseClass.FIELD_ID_TAG);

            // The returned tag picks the field: "0" updates the main phone button and prefix, "1"
            // the second; each change is saved right away.
            if (fieldIdWhereButtonWasPressed.equals(MAIN_PHONE_ID_TAG)) {
                mainPhoneETF.setTextOfLeftBlankOrText(SpannableString.valueOf(flagUni + " " + phoneExtension));
                contactsData.setMainPhonePrefix(phoneExtension);
                contactsData.setMainPhoneCountry(countryCode);
                contactsData.saveDateIntoDb();

            } else if (fieldIdWhereButtonWasPressed.equals(SECOND_PHONE_ID_TAG)) {
                secondPhoneETF.setTextOfLeftBlankOrText(SpannableString.valueOf(flagUni + " " + phoneExtension));
                contactsData.setSecondPhonePrefix(phoneExtension);
                contactsData.setSecondPhoneCountry(countryCode);
                contactsData.saveDateIntoDb();
            }
        } else if (requestCode == 40001) {
            // Parses the visa id back into a VisaType for the passenger whose field id came back.
            String visa = Objects.requireNonNull(extras).getString("CHOOSE_VISA_RESULT_ID");
            String fieldId = Objects.requireNonNull(extras).getString(SettingsActivityBaseClass.FIELD_ID_TAG);
            int fieldNumber = NewOrderActivityNewMethods.getPassengeNumberInArrayById(newOrderPassengers, fieldId);
            newOrderPassengers.get(fieldNumber).setVisa(ChooseVisaActivity.Companion.parse(visa));
        } else if (requestCode == 10001) {
            String citizenshipId = Objects.requireNonNull(extras).getString("CHOOSE_CITIZENSHIP_RESULT_ID");
            String fieldId = Objects.requireNonNull(extras).getString(SettingsActivityBaseClass.FIELD_ID_TAG);
            int fieldNumber = NewOrderActivityNewMethods.getPassengeNumberInArrayById(newOrderPassengers, fieldId);
            // Citizenship is looked up in a freshly loaded list, not the invoice list that has the
            // extra empty country appended.
            List<CountryUtils.Country> citizenships = CountryUtils.getCountries(NewOrderActivityNew.this, GlobalContext.get().getCurrentLocale());
            int citizenShipNumber = CountryUtils.Country.getCitizenShipIndexByCountryId(citizenships, citizenshipId);
            newOrderPassengers.get(fieldNumber).setCitizenship(citizenships.get(citizenShipNumber));
            return;
        } else if (requestCode == 10002) {
            // The invoice country picker reuses the citizenship result key; the chosen entry is
            // stored and its name shown in the field.
            String countryId = Objects.requireNonNull(extras).getString("CHOOSE_CITIZENSHIP_RESULT_ID");
            int index = CountryUtils.Country.getCitizenShipIndexByCountryId(citizenships, countryId);

            factureCountryValue = citizenships.get(index);
            factureCountry.setTextETF(citizenships.get(index).name);
            return;
        } else if (requestCode == 10003) {
            String fieldId = Objects.requireNonNull(extras).getString(SettingsActivityBaseClass.FIELD_ID_TAG);
            int fieldNumber = NewOrderActivityNewMethods.getPassengeNumberInArrayById(newOrderPassengers, fieldId);

            String documentResult = Objects.requireNonNull(extras).getString("CHOOSE_DOC_TYPE_RESULT_ID");
            // The document id is parsed to an int, with 0 for unparsable text, and mapped to its
            // index in documentsEnum; a failure to apply it is only printed.
            int resultPosition = ApiEnums.getDocTypeIndexById(AccountActivityInsideOffice.documentsEnum, CommonUtils.getIntFromStringOrZero(documentResult));
            try {
                newOrderPassengers.get(fieldNumber).setDocType(this, AccountActivityInsideOffice.documentsEnum[resultPosition]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 20002) {

            String fieldId = Objects.requireNonNull(extras).getString(SettingsActivityBaseClass.FIELD_ID_TAG);
            int fieldNumber = NewOrderActivityNewMethods.getPassengeNumberInArrayById(newOrderPassengers, fieldId);
            String chosenDiscountId = Objects.requireNonNull(extras).getString("CHOOSE_DISCOUNTS_RESULT_ID");
            int orderIndex = Objects.requireNonNull(extras).getInt(DiscountsActivity.ROUTE_INDEX_TAG);

            // The passenger form applies the discount for that route index and returns its info,
            // which is then recorded in the order model.
            ApiGetDiscount.ApiDiscountInfo k = newOrderPassengers.get(fieldNumber).setDiscountById(chosenDiscountId, orderIndex);

            getOrderModel().setSelectedDiscount(fieldNumber, chosenDiscountId, orderIndex, k);

        } else if (requestCode == 20003) {

            String fieldId = Objects.requireNonNull(extras).getString("FIELD_ID_TAG");
            int orderIndex = Objects.requireNonNull(extras).getInt("ROUTE_INDEX_TAG");

            int fieldNumber = NewOrderActivityNewMethods.getPassengeNumberInArrayById(newOrderPassengers, fieldId);

            // The picker returns the full luggage selection, which the order model stores for that
            // passenger and route together with the form's luggage list.
            LuggageWrapper result = (LuggageWrapper) Objects.requireNonNull(extras).getSerializable("LUGGAGE_ARRAY");
            List<ApiGetDiscount.ApiLuggageInfo> l = newOrderPassengers.get(fieldNumber).setLuggageById(orderIndex);

            getOrderModel().setSelectedLuggage(fieldNumber, result.getSelected(), orderIndex, l);
        } else if (requestCode == DIALOG_CREATE_ORDER_PROMPT_INT) {
            String promptResult = Objects.requireNonNull(extras).getString("ALERT_RESULT");
            if (promptResult.equals("PRESSED_OK_BUTTON")) {
                onPromptDialogDone(DIALOG_CREATE_ORDER_PROMPT, false, null, false);
            }
        } else if (requestCode == ACTIVITY_CHOOSE_PASSENGER) {
            // Prefills only when the picker reports a passenger was chosen; the index refers to
            // the saved-passengers list.
            boolean fillByData = Objects.requireNonNull(extras).getBoolean(PASSENGER_WAS_CHOOSEN);
            int idFromLocalDb = Objects.requireNonNull(extras).getInt(CHOSEN_PASSENGER_ID_FROM_DB);
            if (fillByData) fillPassengerDataFromDb(idFromLocalDb);
        }
    }


    //Fills passenger data,  which was chosen from passenger database and corresponds to our field, which was tapped on to change it
    public void fillPassengerDataFromDb(int dataFromMyPassengersData) {
        // Copies the saved passenger at that index into the form selectMyPassenger recorded before
        // opening the picker.
        MyPassengersDb.MyPassengersItem item = GlobalContext.get().getMyPassengersDb().getItems().get(dataFromMyPassengersData);
        CommonDb.UserInfo userInfo = item.getUserInfo();
        int chosenPassengerId = NewOrderActivityNewMethods.getPassengeNumberInArrayById(newOrderPassengers, selectedPassengerId);
        newOrderPassengers.get(chosenPassengerId).setUserDataFromUserInfo(userInfo);

    }

    /**
     * Login data, when present, overrides the stored phone and e-mail. Both phone buttons then get
     * the main country and prefix, and the fields are filled. The data is saved unless CUSTOM_MODE
     * is on.
     */
    public void updateContactsFromLoginData() {
        if (loginData != null) {
            contactsData.setMainPhoneNumberWithPrefix(loginData.getClient_phone());
            contactsData.setEmail(loginData.getClient_mail());
        }

        String mainPhone = contactsData.getMainPhone();
        String email = contactsData.getEmail();

        SpannableString phoneButtonText = SpannableString.valueOf(CommonUtils.countryCodeToEmojiFlag(contactsData.getMainPhoneCountry()) + " " + contactsData.getMainPhonePrefix());
        mainPhoneETF.setTextETF(mainPhone);
        mainPhoneETF.setTextOfLeftBlankOrText(phoneButtonText);
        secondPhoneETF.setTextOfLeftBlankOrText(phoneButtonText); //setting phone button default country code

        mainEmailETF.setTextETF(email);

        if(!BuildConfig.CUSTOM_MODE) {
            contactsData.saveDateIntoDb();
        }
    }

    /**
     * Called after a bonus login: rereads the saved login and refreshes contacts and the bonus
     * block. The second phone button keeps the main prefix written here.
     */
    public void updateViewAfterLogin(){
        loginData = (LoginResponse) Utils.readObjectFromFile(this, ".auth");
        updateContactsFromLoginData();
        createBonusesLayer();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stores a flag under the activity's tag in the saved state.
        bundle.putBoolean(TAG, true);
    }

    //Setting up passengers according to the order

    private void setupPassengers(List<DirectionRoute> journey, boolean loading) {

        // Uses the billet's maximum passenger count; with none, no forms are built or refreshed.
        int paxCount = 0;
        if (orderBillet != null && orderBillet.getMaxPaxCount() != null) {
            paxCount = orderBillet.getMaxPaxCount();
        }

        for (int routeNum = 0; routeNum < journey.size(); routeNum++) {
            DirectionRoute dirRoute = journey.get(routeNum);
        }

        // Refresh path: skips loading updates, then rebuilds the route data of each existing form
        // by index. This needs the list to already hold paxCount forms from the first build.
        if (paxIsSet) {
            if (loading) return;
            for (int paxNum = 0; paxNum < paxCount; paxNum++) {
                NewOrderPassengerNew passenger = newOrderPassengers.get(paxNum);
                ImmutableList.Builder<NewOrderRouteNew.NewOrderRouteData> data = ImmutableList.builder();

                for (int i = 0; i < journey.size(); i++) {
                    String visibleSeats = journey.get(i).getSeatNumbersPax(paxNum);

                    // A route with no seat for this passenger is skipped, but the route index i
                    // stays in the data, so later indexes still match the order.
                    if (visibleSeats.isEmpty()) continue;

                    List<WagonService> additionalServices = journey.get(i).getWagonServices(paxNum);

                    String discountId = journey.get(i).getDiscountId(paxNum);

                    List<Pair<Integer, Integer>> luggageId = journey.get(i).getLuggageIds(paxNum);

                    ApiGetRoutes.IApiRoute t = journey.get(i).getRoute();

                    List<ApiGetDiscount.ApiDiscountInfo> discountsInfo = new ArrayList<>();

                    try {
                        // The first entry is always the full price: the order model's maximum for
                        // this passenger's seat in the first seat group, or on any exception, the
                        // route's own price.
                        int maxPrice = getOrderModel().getMaxPrice(journey.get(i).getSeats().get(0).get(paxNum));

                        discountsInfo.add(new ApiGetDiscount.ApiDiscountInfo(getString(R.string.order_full_price), maxPrice, t.getPrice().getCurrency()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        discountsInfo.add(new ApiGetDiscount.ApiDiscountInfo(getString(R.string.order_full_price), t.getPrice().getPriceE3(), t.getPrice().getCurrency()));
                    }

                    // Seat-specific discounts win when non-empty; otherwise the route's general
                    // discount list is used.
                    if (t.getDiscountsBySeatInfo(visibleSeats) != null && !t.getDiscountsBySeatInfo(visibleSeats).isEmpty()) {
                        discountsInfo.addAll(t.getDiscountsBySeatInfo(visibleSeats));
                    } else if (t.getDiscountsInfo() != null) {
                        discountsInfo.addAll(t.getDiscountsInfo());
                    }

                    for (ApiGetDiscount.ApiDiscountInfo discountInfo : discountsInfo) {
                        Log.i("zxczxcv", discountInfo.getPriceE3() + "");
                        Log.i("zxczxcv", discountInfo.getName() + "");
                        Log.i("zxczxcv", discountInfo.getCurrency() + "");
                    }

                    List<ApiGetDiscount.ApiLuggageInfo> luggageInfo = t.getLuggageInfo() != null ? new ArrayList<>(t.getLuggageInfo()) : new ArrayList<>();

                    ApiTrips.IApiTrip trip = t.getDirs().get(0).getTrips().get(0);
                    String luggage = "";
                    // Only bus trips carry a luggage text, and "0" or empty counts as none.
                    if (trip.getTrans() == ApiEnums.ApiTrans.BUS) {
                        ApiTripBases.ApiTripBus bus = (ApiTripBases.ApiTripBus) trip;

                        if (!TextUtils.isEmpty(bus.getLuggage()) && !bus.getLuggage().equals("0")) {
                            luggage = bus.getLuggage();
                        }
                    }

                    data.add(new NewOrderRouteNew.NewOrderRouteData(i, t, visibleSeats, discountId, luggage, discountsInfo, luggageInfo, luggageId, additionalServices));
                }

                // The true flag marks this as a refresh of an existing form.
                passenger.setRouteData(paxNum, data.build(), true);
            }
        } else {
            // First build: marks passengers as set, clears the container and list, then creates
            // one form per passenger.
            paxIsSet = true;

            contentRoot.removeAllViews();
            newOrderPassengers.clear();

            for (int paxNum = 0; paxNum < paxCount; paxNum++) {
                // Field ids start at 10000, so passenger 0 gets "10000"; the same id comes back
                // from every picker to find the form.
                String passengerFieldId = String.valueOf(paxNum + 10000);
                NewOrderPassengerNew passenger = new NewOrderPassengerNew(this, this, passengerFieldId);
                // The seat's gender option is applied both as the seat restriction and as the
                // initial gender.
                String seatGender = orderBillet.getOptGender(paxNum);
                passenger.setSeatGender(seatGender);
                passenger.setGender(seatGender);

                ImmutableList.Builder<NewOrderRouteNew.NewOrderRouteData> data = ImmutableList.builder();

                for (int i = 0; i < journey.size(); i++) {
                    String visibleSeats = journey.get(i).getSeatNumbersPax(paxNum);

                    if (visibleSeats.isEmpty()) continue;

                    List<WagonService> additionalServices = journey.get(i).getWagonServices(paxNum);

                    String discountId = journey.get(i).getDiscountId(paxNum);

                    List<Pair<Integer, Integer>> luggageId = journey.get(i).getLuggageIds(paxNum);

                    ApiGetRoutes.IApiRoute t = journey.get(i).getRoute();

                    List<ApiGetDiscount.ApiDiscountInfo> discountsInfo = new ArrayList<>();

                    try {
                        int maxPrice = getOrderModel().getMaxPrice(journey.get(i).getSeats().get(0).get(paxNum));

                        discountsInfo.add(new ApiGetDiscount.ApiDiscountInfo(getString(R.string.order_full_price), maxPrice, t.getPrice().getCurrency()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        discountsInfo.add(new ApiGetDiscount.ApiDiscountInfo(getString(R.string.order_full_price), t.getPrice().getPriceE3(), t.getPrice().getCurrency()));
                    }

                    // During a loading update only the full-price entry is offered; the discount
                    // lists are added once data is complete.
                    if (t.getDiscountsBySeatInfo(visibleSeats) != null && t.getDiscountsBySeatInfo(visibleSeats).size() > 0 && !loading) {
                        discountsInfo.addAll(t.getDiscountsBySeatInfo(visibleSeats));
                    } else if (t.getDiscountsInfo() != null && !loading) {
                        discountsInfo.addAll(t.getDiscountsInfo());
                    }

                    List<ApiGetDiscount.ApiLuggageInfo> luggageInfo = new ArrayList<>();

                    if (t.getLuggageInfo() != null) {
                        luggageInfo = new ArrayList<>(t.getLuggageInfo());
                    }

                    ApiTrips.IApiTrip trip = t.getDirs().get(0).getTrips().get(0);
                    String luggage = "";
                    if (trip.getTrans() == ApiEnums.ApiTrans.BUS) {
                        ApiTripBases.ApiTripBus bus = (ApiTripBases.ApiTripBus) trip;

                        if (!TextUtils.isEmpty(bus.getLuggage()) && !bus.getLuggage().equals("0")) {
                            luggage = bus.getLuggage();
                        }
                    }

                    data.add(new NewOrderRouteNew.NewOrderRouteData(i, t, visibleSeats, discountId, luggage, discountsInfo, luggageInfo, luggageId, additionalServices));
                }

                // The false flag marks these as new forms, and the date buttons are tagged with
                // the passenger number.
                passenger.setRouteData(paxNum, data.build(), false);

                passenger.setOnBirthdayBtnTag(paxNum);
                passenger.setOnDocExpdayBtnTag(paxNum);
                passenger.setGender(seatGender);
                newOrderPassengers.add(passenger);
                contentRoot.addView(passenger);
            }
        }

    }


    //When the system back button is pressed
    @Override
    public void onBackPressed() {
        // Runs the shared back action after the default handling, with the billet passed along.
        super.onBackPressed();
        NewOrderActivityNewMethods.backButtonAction(NewOrderActivityNew.this, orderBillet);
    }

    /**
     * Reserve flag sent with the order: false from the reserve button, true after the onboard
     * flow.
     */
    private boolean withReserve = false;

    /**
     * Builds and submits the order for the create-order prompt. It builds passengers with their
     * services, routes by transport type, combined phones, seat numbers, bonus choice and optional
     * invoice data. Canceled prompts do nothing, and any other prompt id throws
     * NotImplementedException.
     */
    @Override
    public void onPromptDialogDone(String idAlert, boolean canceled, Bundle activityResultData, boolean ondemand) {
        switch (idAlert) {
            case DIALOG_CREATE_ORDER_PROMPT:
                if (canceled) break;
                ImmutableList.Builder<ApiNewOrder.ApiNewOrderPassenger> apiPassengers = ImmutableList.builder();
                ImmutableList.Builder<ApiNewOrder.ApiNewOrderRouteBase> apiRoutes = ImmutableList.builder();
                ImmutableList.Builder<String> aditional = ImmutableList.builder();

                for (int i = 0; i < newOrderPassengers.size(); i++) {
                    NewOrderPassengerNew currentPassenger = newOrderPassengers.get(i);
                    final boolean isRoundTrip = orderBillet.getJourneys().size() > 1;
                    currentPassenger.setIsRoundTrip(isRoundTrip);
                    apiPassengers.add(currentPassenger.createApiNewOrderPassenger());
                    // One entry per passenger in list order: the passenger's selected services
                    // joined by commas.
                    aditional.add(TextUtils.join(",", currentPassenger.getSelectedServices()));
                }

                for (int i = 0; i < orderBillet.getJourneys().size(); i++) {
                    for (int j = 0; j < orderBillet.getJourneys().get(i).getRoutes().size(); j++) {

                        DirectionRoute route = orderBillet.getJourneys().get(i).getRoutes().get(j);

                        switch (route.getRoute().getTrans()) {

                            case BUS: {
                                ApiTripBases.ApiTripBus apiRoute = (ApiTripBases.ApiTripBus) route.getRoute();
                                String wagons = KtKt.toWagons(orderBillet.getSeats().get(i).get(j),false);
                                apiRoutes.add(new ApiNewOrder.ApiNewOrderRouteBus(apiRoute.getIntervalId(), route.getSeatNumbersPax(), apiRoute.getStopFrom().getDateTime(), route.getSeatDiscountsPax(apiRoute.getChangeRoutes()), route.getSeatLuggagePax(apiRoute.getChangeRoutes()), apiRoute.getDepartureStationId(), apiRoute.getArrivalStationId(), wagons));
                            }
                            break;
                            case TRAIN: {
                                ApiTripBases.ApiTripTrain apiRoute = (ApiTripBases.ApiTripTrain) route.getRoute();
                                String wagons = KtKt.toWagons(orderBillet.getSeats().get(i).get(j),false);
                                apiRoutes.add(new ApiNewOrder.ApiNewOrderRouteTrain(apiRoute.getIntervalId(), route.getSeatNumbersPax(), apiRoute.getTheTransportId(), wagons, route.getSeatDiscountsPax(apiRoute.getChangeRoutes()), route.getSeatLuggagePax(apiRoute.getChangeRoutes()), apiRoute.getStopFrom().getDateTime()));
                            }
                            break;
                            case FERRY: {
                                ApiTripBases.ApiTripFerry apiRoute = (ApiTripBases.ApiTripFerry) route.getRoute();
                                String wagons = KtKt.toWagons(orderBillet.getSeats().get(i).get(j),false);
                                apiRoutes.add(new ApiNewOrder.ApiNewOrderRouteFerry(apiRoute.getIntervalId(), route.getSeatNumbersPax(), apiRoute.getTheTransportId(), wagons, route.getSeatDiscountsPax(apiRoute.getChangeRoutes()), route.getSeatLuggagePax(apiRoute.getChangeRoutes()), apiRoute.getStopFrom().getDateTime()));
                            }
                            break;
                            case AIR: {
                                apiRoutes.add(new ApiNewOrder.ApiNewOrderRouteAir(route.getRoute().getIntervalId(), route.getSeatNumbersPax()));
                            }
                            break;
                            default:
                                throw new Exceptions.NotImplementedException();
                        }

                    }
                }

                // Phones are sent as prefix plus field text, so "+49" and "1234567" become
                // "+491234567"; an empty second field yields just its prefix.
                String contactPhone = contactsData.getMainPhonePrefix() + mainPhoneETF.getTextETF();
                String contactPhoneTwo = contactsData.getSecondPhonePrefix() + secondPhoneETF.getTextETF();
                contactsData.setMainPhoneNumberWithPrefix(contactPhone);
                contactsData.setSecondPhoneNumberWithPrefix(contactPhoneTwo);
                contactsData.setEmail(mainEmailETF.getTextETF());

                String notes = additionalInfoETF.getTextETF();

                ImmutableList.Builder<ApiNewOrder.ApiNewOrderRouteBase> newApiRoutes = ImmutableList.builder();

                for (int k = 0; k < apiRoutes.build().size(); k++) {
                    ImmutableList.Builder<String> seats = ImmutableList.builder();
                    ApiNewOrder.ApiNewOrderRouteBase route = apiRoutes.build().get(k);
                    for (int i = 0; i < route.getSeats().size(); i++) {
                        String seat = route.getSeats().get(i);
                        List<String> seatsList = Arrays.asList(seat.split(","));
                        if (seatsList.size() == 1) {
                            seats.add(seat);
                        } else {

                            // a bus composite seat made only of seats 80..99 is sent as "99"

                            int count = 0;

                            for (String s : seatsList) {
                                int v = Integer.parseInt(s);

                                // Here only bus routes collapse: a train entry "81,82" is sent as
                                // is, while the same bus entry becomes "99".
                                if (route instanceof ApiNewOrder.ApiNewOrderRouteBus && v >= 80 && v <= 99)
                                    count++;
                            }

                            if (count == seatsList.size()) {
                                seats.add("99");
                            } else {
                                seats.add(seat);
                            }
                        }
                    }
                    route.setNewSeats(seats.build());

                    newApiRoutes.add(route);
                }

                // Only logged-in clients can spend bonuses; the flag comes from the bonus
                // checkbox.
                boolean isBonuses = false;
                if (GlobalContext.get().getLoginType() == GlobalContext.LoginType.CLIENT) {
                    isBonuses = bonusesCheckBox.isChecked();
                }

                // Carries the per-passenger services list, unlike the promo request; the new-order
                // observer pairs this param with the response.
                param = new ApiNewOrder.ApiNewOrderParam(newApiRoutes.build(), apiPassengers.build(), aditional.build(), contactsData.getMainPhoneWithPrefix(), contactsData.getSecondPhoneWithPrefix(), contactsData.getEmail(), notes, orderBillet.getForwardSearch().getCurrency(), bonusCardNumber, isBonuses);

                // Saves the combined phones and e-mail before the request is sent.
                contactsData.saveDateIntoDb();

                showLoader();

                // Stays null when no invoice is requested. A person invoice sends the name with
                // empty code fields, and a company invoice sends name, id and tax id. Both add
                // country code, city, street, house and post code.
                Map<String, String> fac = null;
                if (factureCheckBox.isChecked()) {
                    fac = new HashMap<>();
                    if (factureType.getChosenItem() == 0) {
                        fac.put("title", facturePersonName.getTextETF());
                        fac.put("code", "");
                        fac.put("pvmCode", "");
                    } else {
                        fac.put("title", factureLegalName.getTextETF());

                        fac.put("code", factureLegalId.getTextETF());
                        fac.put("pvmCode", factureLegalTaxId.getTextETF());
                    }

                    fac.put("country", factureCountryValue != null ? factureCountryValue.countryCode: "");
                    fac.put("city", factureCity.getTextETF());
                    fac.put("street", factureStreet.getTextETF());
                    fac.put("houseNo", factureHouse.getTextETF());
                    fac.put("postCode", factureZip.getTextETF());
                }

                // Stored so the order fetch after creation knows whether this was an on-demand
                // submission.
                startCreateOnboard = ondemand;
                getViewModel().newOrder(param, withReserve, fac, validPromo, ondemand, orderBillet);

                break;

            default:
                throw new Exceptions.NotImplementedException();
        }

    }


    // Default regulations links, replaced by the TASK_GET_REGULATIONS result
    private String regulationsGeneralTermsLink = "https://ws.regulations-host.example/info/regulations/SRO/General_Terms_and_Conditions_24.04.2019.pdf";
    /**
     * Replaced by the regulations result; customersAgreementClick reads whichever value is
     * current.
     */
    private String regulationsPrivacyPolicyLink = "https://ws.regulations-host.example/info/regulations/SRO/Privacy_Policy_24.04.2019.pdf";
    private String regulationsPersonalDataLink = "https://ws.regulations-host.example/info/regulations/SRO/Processing_personal_data_24.04.2019.pdf";

    /**
     * Carrier name to its regulations URL, gathered from bus and train routes when regulations
     * arrive.
     */
    private Map<String, String> companyRegulationsLink = new HashMap<>();

    /**
     * Applies the regulation links, gathers carrier regulations and shows the consent texts that
     * have content, adding separators between them. The consent checkbox is shown at the end.
     */
    private void requestTaskGetRegulationsCompleted(TaskInterfaces.ITaskResult result) {

        receivedRegulations = true;

        ApiGetRegulations.ApiGetRegulationsResult res = (ApiGetRegulations.ApiGetRegulationsResult) result;
        Log.e("Recived regulations", " result" + res.getPersonalData());

        regulationsGeneralTermsLink = res.getGeneralTerms();
        regulationsPrivacyPolicyLink = res.getPrivacyPolicy();
        regulationsPersonalDataLink = res.getPersonalData();

        for (DirectionJourney directionJourney : orderBillet.getJourneys()) {
            for (DirectionRoute directionRoute : directionJourney.getRoutes()) {
                if (directionRoute.getRoute() instanceof ApiTripBases.ApiTripBus) {
                    ApiTripBases.ApiTripBus bus = (ApiTripBases.ApiTripBus) directionRoute.getRoute();
                    // Routes whose regulations URL is neither http nor https are skipped;
                    // computeIfAbsent keeps the first URL seen for each carrier.
                    if (!URLUtil.isHttpsUrl(bus.getRegulationsUrl()) && !URLUtil.isHttpUrl(bus.getRegulationsUrl()))
                        continue;
                    companyRegulationsLink.computeIfAbsent(bus.getCarrier(), s -> bus.getRegulationsUrl());
                } else if (directionRoute.getRoute() instanceof ApiTripBases.ApiTripTrain) {
                    ApiTripBases.ApiTripTrain train = (ApiTripBases.ApiTripTrain) directionRoute.getRoute();
                    if (!URLUtil.isHttpsUrl(train.getRegulationsUrl()) && !URLUtil.isHttpUrl(train.getRegulationsUrl()))
                        continue;
                    companyRegulationsLink.computeIfAbsent(train.getCarrier(), s -> train.getRegulationsUrl());
                }
            }
        }

        // Each standard text is shown only if its link is non-empty. A personal-data link appends
        // a comma to the first text, and carrier links append one to the second.
        if (!regulationsGeneralTermsLink.isEmpty()) {
            customerText_1.setVisibility(View.VISIBLE);
        }
        if (!regulationsPersonalDataLink.isEmpty()) {
            customerText_3.setVisibility(View.VISIBLE);
            customerText_1.append(",");
        }
        if (!regulationsPrivacyPolicyLink.isEmpty()) {
            customerText_2.setVisibility(View.VISIBLE);
        }

        if(!companyRegulationsLink.isEmpty()) {
            customerText_5.setVisibility(View.VISIBLE);

            SpannableStringBuilder sb = new SpannableStringBuilder();

            // HashMap order decides the carrier order; carriers are separated by ", ".
            for (Map.Entry<String, String> e : companyRegulationsLink.entrySet()) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }

                String text = getString(R.string.customers_agreement_5_text, e.getKey());
                String link = getString(R.string.customers_agreement_5_text_1, e.getKey());
                final int colorIntroTextColor = ContextCompat.getColor(this, R.color.intro_text_color);

                SpannableString spannableString = new SpannableString(text);
                // The clickable part runs from where the link string is found in the full text to
                // its end, so the link resource must be a substring of the text resource. A tap
                // opens that carrier's URL.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {


                        NewOrderActivityNewMethods.openWebViewWithLink(NewOrderActivityNew.this, NewOrderActivityNew.this, e.getValue());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(colorIntroTextColor);
                        ds.setUnderlineText(true);
                    }
                }, text.indexOf(link), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                sb.append(spannableString);
            }

            customerText_5.setText(sb);

            customerText_2.append(",");
        }

        // The checkbox appears only here, so consent cannot be given before regulations have
        // loaded.
        custAgreementCheckBox.setVisibility(View.VISIBLE);
    }


    /**
     * Fetches the created order; the result reaches the order-result observer.
     */
    public void requestInfoOfCreatedOrder(String orderId, String security, OrderChangeAlert orderChangeAlert) {
        getViewModel().getOrder(orderId, security, false, true, orderChangeAlert);
    }

    /**
     * Handles task-fragment results; only the regulations task is acted on. Success applies the
     * links, and failure retries while requestsOfRegulations is below 15, which allows up to 16
     * requests in all.
     */
    @Override
    public void onTaskCompleted(String taskId, TaskInterfaces.ITaskResult result, Bundle userData) {
        if (result.isValidResult()) {
            switch (taskId) {
                case "TASK_GET_REGULATIONS": {
                    Log.d(TAG, "onTaskCompleted: TASK_GET_REGULATIONS_POLICY");
                    requestTaskGetRegulationsCompleted(result);
                    hideLoader();
                }
                break;
                default:
                    break;
            }
        } else {
            hideLoader();
            Log.d(TAG, "onTaskCompleted: Error -> " + taskId + " id " + result.getError().getMsg(GlobalContext.get()));
            switch (taskId) {
                case "TASK_GET_REGULATIONS": {
                    if (requestsOfRegulations < MAX_REQUESTS_REGULATIONS) {
                        showLoader();
                        requestsOfRegulations += 1;
                        requestRegulations();
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Registered as a field so it exists before the activity starts, as the result API requires.
     * Only a result flagged SUCCESSFUL_LOG_IN_FOR_BONUSES refreshes the screen.
     */
    private final ActivityResultLauncher<Intent> loginResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getData() != null && result.getData().getExtras() != null && result.getData().getExtras().getInt(AccountActivityPreEntrance.ACCOUNT_LOGIN_LOGOUT_RESULT) == AccountActivityPreEntrance.SUCCESSFUL_LOG_IN_FOR_BONUSES) {
                    updateViewAfterLogin();
                }
            });

    /**
     * Forwards a form's citizenship request to the picker with the current country code and the
     * form's field id.
     */
    @Override
    public void chooseCitizenship(CountryUtils.Country country, String passengerUniqueId) {
        AccountActivityChooseCitizen.openCitizensActivity(this, country.countryCode, passengerUniqueId);
    }

    @Override
    public void chooseVisa(VisaType visa, String passengerUniqueId) {
        ChooseVisaActivity.Companion.openVisasActivity(this, visa, passengerUniqueId);
    }

    @Override
    public void chooseDocType(String docType, String passengerUniqueId) {
        AccountActivityInsideOffice.openDocTypeActivity(this, docType, passengerUniqueId);
    }

    @Override
    public void discountIsChangedTo(int routeIndex, int discountId) {

    }

    /**
     * Forwards a form's discount request, with its discount list and route index, to the picker
     * opened for result 20002.
     */
    @Override
    public void chooseDiscount(String id, String passengerUniqueId, List<com.bellenor.obdenia.api.ApiGetDiscount.ApiDiscountInfo> discountsInfo, int indexInOrder) {
        openDiscountsActivity(this, id, passengerUniqueId, discountsInfo, indexInOrder);
    }

    @Override
    public void chooseLuggage(String passengerUniqueId, String routeTitle, List<com.bellenor.obdenia.api.ApiGetDiscount.ApiLuggageInfo> info, List<Pair<Integer, Integer>> luggage, int indexInOrder) {
        openBaggageActivity(this, routeTitle, passengerUniqueId, info, luggage, indexInOrder);
    }

    /**
     * Converts the form id to a list index and removes that luggage entry for the route in the
     * order model.
     */
    @Override
    public void deleteLuggage(String passengerUniqueId, int luggageId, int indexInOrder) {
        int fieldNumber = NewOrderActivityNewMethods.getPassengeNumberInArrayById(newOrderPassengers, passengerUniqueId);
        getOrderModel().deleteLuggage(fieldNumber, indexInOrder, luggageId);
    }

    @Override
    public void chooseService(String passengerUniqueId, WagonService info) {

    }

    /**
     * Field id of the form that asked for a saved passenger; fillPassengerDataFromDb uses it when
     * the picker returns.
     */
    String selectedPassengerId = "";
    int ACTIVITY_CHOOSE_PASSENGER = 12345;

    /**
     * Records the requesting form and opens the saved-passengers list in order mode for result
     * ACTIVITY_CHOOSE_PASSENGER.
     */
    @Override
    public void selectMyPassenger(String passengerId) {
        selectedPassengerId = passengerId;
        startActivityForResult(AccountActivityInsideMyPassengers.createIntent(this, AccountActivityInsideMyPassengers.OPENED_FROM_ORDER), ACTIVITY_CHOOSE_PASSENGER);
    }
}
