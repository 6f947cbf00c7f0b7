/*
 * Shows the user's orders as a paged list, and lets the user look up a single order by order
 * number and security code or filter the list by number alone. onCreate builds the view and wires
 * the adapter and the Current/Archive toggle. It then either opens the detail screen for an order
 * passed in the intent, or calls proceedLoading, which sets up the search fields and the
 * observers. The view model's query pair holds the search text and the current/archive flag; the
 * toggle buttons, the text watcher and searchForOrder all post to it. Results from the detail
 * screens come back through two launchers and can reopen an order through findOrder.
 */
package com.bellenor.obdenia.activity.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.paging.LoadState;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.main.fragments.orders.OrdersFragment;
import com.bellenor.obdenia.activity.order.OrderDetailActivityNew;
import com.bellenor.obdenia.activity.search.CustomRecyclerView;
import com.bellenor.obdenia.api.ApiGetOrder.ApiOrder;
import com.bellenor.obdenia.api.ApiGetOrder.ApiOrderRoute;
import com.bellenor.obdenia.api.ApiTrips.ApiTrip;
import com.bellenor.obdenia.api.OrderResponse;
import com.bellenor.obdenia.common.CheckableTextView;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.CommonUtils;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Pair;

import org.joda.time.DateTime;

import eu.obdenia.app.R;

public class OrdersActivity extends BaseActivityNew implements OrderDelegate {
    /**
     * Set to true in afterDataLoad, which runs before setMarginsForDivider, so on that path the
     * divider gets the medium bottom margin.
     */
    private boolean separatedListViewItems = false;
    /**
     * Read from the result data that the detail screen sends back to the orderDetail launcher.
     */
    public static final String ORDER_ATTEMPT_TO_PAID = "ORDER_ATTEMPT_TO_PAID";
    public static final String ORDER_PAID_ID = "ORDER_PAID_ID";
    /**
     * Key for the OrderInfo extra written by createIntent and read in onCreate.
     */
    public static final String ORDER_INFO_TAG = "ORDER_INFO_TAG";
    private EditText searchEditText;
    /**
     * Security-code field. It is assigned only in setSearchWithTwoFieldsAndButton, so it stays
     * null until afterDataLoad has run.
     */
    EditTextSpecialHint searchEditTextEtf_2;
    private EditTextSpecialHint searchEditTextEtf;
    CommonBlueButton searchButton;
    private OrdersAdapter adapter;
    private OrderInfo chosenOrder = null;
    /**
     * Read from the intent in onCreate. The next detail launch consumes it, and it is then reset
     * so later launches do not jump to payment.
     */
    private boolean toGoDirectlyToPayment;

    /**
     * The extra keys here must match the ones read in onCreate and
     * openOrderIfActivityReceiveOrder.
     */
    public static Intent createIntent(Context context, OrderInfo orderInfo, boolean directPayment, OrderResponse createdOrder) {
        return new Intent(context, OrdersActivity.class)
                .putExtra(ORDER_INFO_TAG, (Parcelable) orderInfo)
                .putExtra("DIRECT_TRANSFER_TO_PAYMENT", directPayment)
                .putExtra("DIRECT_CREATED_ORDER", (Serializable) createdOrder);
    }

    @Override
    public void onBackPressed() {
        // Back press is routed to button1Action instead of the default back handling.
        button1Action();
    }

    public void openOrderIfActivityReceiveOrder() {
        // The created order is read back out of the same intent that createIntent filled.
        orderDetailDirect.launch(OrderDetailActivityNew.createIntent(this, chosenOrder, toGoDirectlyToPayment, false, (OrderResponse) getIntent().getSerializableExtra("DIRECT_CREATED_ORDER")));
        toGoDirectlyToPayment = false;
    }

    /**
     * onCreate skips proceedLoading when an order was passed in, so it runs here instead. The list
     * and search setup then happen only after the direct detail screen returns.
     */
    private final ActivityResultLauncher<Intent> orderDetailDirect = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                proceedLoading();
                if (result.getData() != null) {
                    String id = result.getData().getStringExtra(ORDER_PAID_ID);
                    if (id != null) {
                        tryOpenOrder("result open direct", id);
                    }
                }
                else {
                    // With no result data, this falls back to the id kept in OrdersFragment's
                    // companion. The id is cleared before the lookup so a later return does not
                    // open it again.
                    if (!OrdersFragment.Companion.getOrderIdForPay().isEmpty()) {
                        String id = OrdersFragment.Companion.getOrderIdForPay();
                        OrdersFragment.Companion.setOrderIdForPay("");
                        tryOpenOrder("result open direct", id);
                    }
                }
            });

    /**
     * This reopens an order only when the detail screen reports a payment attempt and returns an
     * id. findOrder's success then launches the detail again through this same launcher.
     */
    private final ActivityResultLauncher<Intent> orderDetail = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getData() != null) {
                    boolean attemptToPay = result.getData().getBooleanExtra(ORDER_ATTEMPT_TO_PAID, false);
                    String id = result.getData().getStringExtra(ORDER_PAID_ID);
                    if (attemptToPay && id != null) {
                        tryOpenOrder("result order action", id);
                    }
                }
            });

    /**
     * One watcher is shared by the order-number field and the security-code field, so a change in
     * either one runs this check.
     */
    protected final TextWatcher newChangeTextListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // When both fields hold text, nothing changes here. The lookup then waits for the
            // search button.
            if (!searchEditTextEtf_2.getTextETF().isEmpty() && !searchEditTextEtf.getTextETF().isEmpty()) {
            } else {
                if (searchEditTextEtf.getTextETF().isEmpty()) {
                    // Clearing the number resets the query text and keeps the current/archive
                    // flag, which defaults to true when no query exists yet. For example, ("123",
                    // false) becomes ("", false), and the query observer shows the toggle again.
                    getViewModel().getQuery().postValue(new Pair<>("", getViewModel().getQuery().getValue() != null ? getViewModel().getQuery().getValue().getSecond() : true));
                }
                // The single found-order card is hidden whenever at least one field is empty.
                additionalDataLayer.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Only the divider's bottom margin changes: medium padding when the items are separated, zero
     * otherwise. The left, top and right margins are kept.
     */
    public void setMarginsForDivider(){
        View viewItem = middlePartView.findViewById(R.id.search_settings_field_horizontal_divider);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewItem.getLayoutParams();
        if (separatedListViewItems){
            CommonUtils.setMargins(viewItem, params.leftMargin, params.topMargin,params.rightMargin,
                    getResources().getDimensionPixelSize(R.dimen.padding_size_medium));
        }
        else {
            CommonUtils.setMargins(viewItem, params.leftMargin, params.topMargin,params.rightMargin,
                    getResources().getDimensionPixelSize(R.dimen.padding_size_zero));
        }
    }

    /**
     * Holds the one found-order card shown after a lookup by number and code succeeds.
     */
    private LinearLayout additionalDataLayer;

    public void initOrderLayer(){
        // A fresh card is inflated on every call. updateDataInAdditionalLayer must run afterwards,
        // because it writes into the view fields bound here.
        additionalDataLayer.removeAllViews();
        View mainOrderLayer = LayoutInflater.from(this).inflate(R.layout.list_item_for_orders, additionalDataLayer, false);
        mainItemLayout = mainOrderLayer.findViewById(R.id.main_item_layout);
        orderNumber = mainOrderLayer.findViewById(R.id.order_number);
        ordersToPayLayout = mainOrderLayer.findViewById(R.id.orders_to_pay_layout);
        layoutForTripItems = mainOrderLayer.findViewById(R.id.linear_layout_for_trip_items);
        orders_to_pay_image = mainOrderLayer.findViewById(R.id.orders_to_pay_image);
        orders_to_pay_text = mainOrderLayer.findViewById(R.id.orders_to_pay_text);
        trip_date = mainOrderLayer.findViewById(R.id.trip_date);
        order_date = mainOrderLayer.findViewById(R.id.order_date);
        orders_status = mainOrderLayer.findViewById(R.id.orders_status);
        additionalDataLayer.addView(mainOrderLayer);
    }

    /**
     * These fields refer to the card inflated most recently by initOrderLayer.
     */
    ConstraintLayout mainItemLayout;
    TextView orderNumber, trip_date, order_date;
    LinearLayout layoutForTripItems, ordersToPayLayout;
    ImageView orders_to_pay_image;
    TextView orders_to_pay_text, orders_status;

    public void updateDataInAdditionalLayer(ApiOrder model){
        // Statuses are compared after trimming. Any status other than the reserve, buy and cancel
        // values leaves the status text empty and keeps the previous color.
        String findStatus = model.getStatus();
        String statusText = "";

        if (findStatus.trim().equals("reserve") || findStatus.trim().equals("reserve_ok")) {
            statusText = getString(R.string.booking_status_reserved_new);
            orders_status.setTextColor(ContextCompat.getColor(this, R.color.intro_button_color));
        }
        else if (findStatus.trim().equals("buy")){
            statusText = getString(R.string.booking_status_paid_new);
            orders_status.setTextColor(ContextCompat.getColor(this, R.color.text_green));
        }
        else if (findStatus.trim().equals("cancel")){
            statusText = getString(R.string.booking_status_canceled_new);
            orders_status.setTextColor(ContextCompat.getColor(this, R.color.list_ipu_txt_color_red));
        }
        orders_status.setText(statusText);

        boolean hasAnyOpenDate = false;
        // The scan stops at the first route whose trip has an open date.
        for (ApiOrderRoute route : model.getRoutes()) {
            if (route.getTrip().isOpenDateAccordingDateStr()) {
                hasAnyOpenDate = true;
                break;
            }
        }

        // a reserved order that can still be paid gets the pay badge, otherwise open-date orders get the calendar badge
        if ((findStatus.trim().equals("reserve") || findStatus.trim().equals("reserve_ok"))
                && PayActivityNew.getMillisecondsLeft(model.getReservationUntil()) > 0) {
            ordersToPayLayout.setVisibility(View.VISIBLE);
            ordersToPayLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "green_background_ripple_rounded_left_bottom_right_top"));
            orders_to_pay_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.orders_status_to_pay));
            orders_to_pay_text.setText(R.string.order_pay);
        }
        else if (hasAnyOpenDate && !findStatus.trim().equals("cancel")) {
            ordersToPayLayout.setVisibility(View.VISIBLE);
            orders_to_pay_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.calendar_image));
            ordersToPayLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "blue_background_rounded_left_bottom_right_top"));
            orders_to_pay_text.setText(R.string.open_date_text);
        }
        else {
            // INVISIBLE keeps the badge's layout space, while GONE would remove it.
            ordersToPayLayout.setVisibility(View.INVISIBLE);
        }


        // One from/to name pair is collected for each route, so both lists have the same length
        // and are indexed together below.
        ArrayList<SpannableString> listFrom = new ArrayList<>();
        ArrayList<SpannableString> listTo = new ArrayList<>();
        for (ApiOrderRoute route : model.getRoutes()) {
            String primaryName1 = route.getTrip().getStopFrom().getNamePrimary();
            String primaryName2 = route.getTrip().getStopTo().getNamePrimary();
            listFrom.add(SpannableString.valueOf(primaryName1));
            listTo.add(SpannableString.valueOf(primaryName2));
        }
        for (int i = 0; i < listFrom.size(); i++) {
            View tripsItem = LayoutInflater.from(this).inflate(R.layout.orders_trip_item_layout, layoutForTripItems, false);
            TextView from = tripsItem.findViewById(R.id.order_from);
            TextView to = tripsItem.findViewById(R.id.order_to);
            View divider = tripsItem.findViewById(R.id.way_back_divider);
            from.setText(listFrom.get(i));
            to.setText(listTo.get(i));
            // Every row except the last shows a divider. With three routes, rows 0 and 1 show it
            // and row 2 keeps the layout's own setting.
            if (i < listFrom.size() - 1) {
                divider.setVisibility(View.VISIBLE);
            }
            layoutForTripItems.addView(tripsItem);
        }

        // The "№" prefix written here is the one searchForOrder strips from the search input.
        orderNumber.setText("№" + model.getOrderId());
        // The trip date comes from the first route's departure stop. This requires at least one
        // route, or get(0) throws.
        DateTime orderDate = model.getRoutes().get(0).getTrip().getStopFrom().getDateTime();
        // When any route has an open date, the trip date is left blank.
        String tripDate = hasAnyOpenDate ? "" : CommonUtils.deleteLastSpecialCharInString(CommonUtils.capitalizeFirstLetter(TimeAndDistanceUtils.getDateToString(this, orderDate)));
        trip_date.setText(tripDate);
        String dateOfPurchase = model.getDate().toString("dd.MM.YYYY");
        order_date.setText(dateOfPurchase);
        // Tapping the card builds an OrderInfo from this model and opens the detail screen.
        mainItemLayout.setOnClickListener(view -> clickOnFoundRoute(model));
    }

    /**
     * The checked state of these toggles is set by the query observer, not directly by the click
     * handlers.
     */
    CheckableTextView buttonCurrent, buttonArchive;
    View buttons;

    /**
     * Switches the screen into its list state: title, bars, a numeric search hint, and the second
     * search field. The soft input mode keeps the layout from resizing when the keyboard opens.
     */
    private void afterDataLoad(){
        setMidContentTitle(getString(R.string.user_orders));
        separatedListViewItems = true;
        button2Active();
        hideBackButton(true);
        hideRightSocialButton(false);
        hideFonTitle(true);
        hideAdditionalMiddleMargin(true);
        searchEditTextEtf.setMainHintText(getStringFromRes(R.string.orders_search_field));
        searchEditTextEtf.setSpecialHintText(getStringFromRes(R.string.orders_search_field));
        searchEditTextEtf.setEditTextInputNumbersType(true);
        // This is where searchEditTextEtf_2 and searchButton are first assigned.
        setSearchWithTwoFieldsAndButton();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        hideLoader();
    }

    /**
     * Sets the starting bar state. afterDataLoad later reverses some of it, hiding the back button
     * and showing the right social button.
     */
    @Override
    public void initialActivityConfig() {
        hideBackButton(false);
        hideRightSocialButton(true);
        hideTopTitle(false);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideBottomBarLayout(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i("zxcxvvxcvxcv", "zxcxvvxcvxcv");
        super.onCreate(savedInstanceState);
        middlePartView = LayoutInflater.from(this).inflate(R.layout.settings_middle_part_layout, null, false);
        LinearLayout layout = middlePartView.findViewById(R.id.content_layout_layer_1);
        CustomRecyclerView recyclerView = layout.findViewById(R.id.settings_list_view);
        setMidContentView(middlePartView);
        buttons = middlePartView.findViewById(R.id.vButtons);
        buttonCurrent = middlePartView.findViewById(R.id.tvCurrent);
        buttonArchive = middlePartView.findViewById(R.id.tvArchive);
        // Each toggle keeps the current search text, or "" when no query exists, and posts true
        // for Current or false for Archive.
        buttonCurrent.setOnClickListener((v) -> {
            getViewModel().getQuery().postValue(new Pair<>(getViewModel().getQuery().getValue() != null ? getViewModel().getQuery().getValue().getFirst(): "", true));
        });
        buttonArchive.setOnClickListener((v) -> {
            getViewModel().getQuery().postValue(new Pair<>(getViewModel().getQuery().getValue() != null ? getViewModel().getQuery().getValue().getFirst(): "", false));
        });

        searchEditTextEtf = middlePartView.findViewById(R.id.line_1_edit_text);
        searchEditTextEtf.hideDivider();
        additionalDataLayer = (LinearLayout) middlePartView.findViewById(R.id.additional_data_layer);
        searchEditText = searchEditTextEtf.getEditText();

        layout.setBackground(CommonUtils.getTransparentDrawable(this));
        adapter = new OrdersAdapter(this, false);
        // When a refresh finishes with no items while a search text is set, the not-found alert is
        // shown. The Kotlin listener expects a Unit result, which the Java lambda satisfies by
        // returning null.
        adapter.addLoadStateListener(states -> {
            LoadState refresh = states.getRefresh();
            if (refresh instanceof LoadState.NotLoading) {
                String query = getViewModel().getQuery().getValue() != null ? getViewModel().getQuery().getValue().getFirst() : null;
                if (adapter.getItemCount() == 0 && !TextUtils.isEmpty(query)) {
                    openInfoAlert(0, getString(R.string.error_order_not_found), null);
                }
            }
            return null;
        });

        recyclerView.setAdapter(adapter);
        recyclerView.enableDelay(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        button3Active();
        hideRightSocialButton(false);
        // When an order is passed in, its detail screen opens at once and proceedLoading is
        // deferred to the orderDetailDirect result.
        chosenOrder = getIntent().getParcelableExtra(ORDER_INFO_TAG);
        toGoDirectlyToPayment = getIntent().getBooleanExtra("DIRECT_TRANSFER_TO_PAYMENT", false);
        if (chosenOrder != null) {
            openOrderIfActivityReceiveOrder();
        }
        else {
            proceedLoading();
        }

        // Every successful findOrder result opens the detail screen through orderDetail. That is
        // how tryOpenOrder ends up showing an order.
        getViewModel().getFoundOrder().observe(this, result -> {
            if (result instanceof ResultEntity.Success) {
                ResultEntity.Success<OrderInfo> successResult = (ResultEntity.Success<OrderInfo>) result;
                orderDetail.launch(OrderDetailActivityNew.createIntentFromJustPay(this, successResult.getData(), false, false));
            }
        });
    }

    /**
     * Reads the "open", "more_ticket" and "more_code" extras to decide whether to focus the search
     * or run a lookup right away.
     */
    private void proceedLoading() {
        boolean openOrder = getIntent().getBooleanExtra("open", false);
        String ticketNumber = getIntent().getStringExtra("more_ticket");
        String security = getIntent().getStringExtra("more_code");

        if (openOrder) {
            // The delayed work runs after afterDataLoad below has assigned the second field and
            // the button. The immediate showSearchFields call runs before that, and its try block
            // absorbs the null field on the first pass.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                showSearchFields();
                searchEditTextEtf.getEditText().requestFocus();
                showKeyboardForEditText(searchEditTextEtf.getEditText());
            }, 300);
            showSearchFields();
        }
        else if (!TextUtils.isEmpty(ticketNumber) && !TextUtils.isEmpty(security)) {
            // Both the ticket number and the code must be non-empty. After 300 ms the fields are
            // filled and searchForOrder runs the lookup by number and code.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                showSearchFields();
                searchEditTextEtf.getEditText().setText(ticketNumber);
                searchEditTextEtf_2.getEditText().setText(security);
                searchForOrder();
            }, 300);
            showSearchFields();
        }

        // Keeps the toggle in sync with the query and hides it while a search text is set. For
        // example, ("", true) checks Current and shows the toggle, while ("42", true) hides it.
        getViewModel().getQuery().observe(this, query -> {
            if (query != null){
                buttonCurrent.setChecked(query.getSecond());
                buttonArchive.setChecked(!query.getSecond());
                if (TextUtils.isEmpty(query.getFirst())) buttons.setVisibility(View.VISIBLE);
                else buttons.setVisibility(View.GONE);
            }
        });

        afterDataLoad();
        setMarginsForDivider();

        getViewModel().renewLocalOrders();

        // Handles lookups by number and code. A response with errors, or an Error result, shows
        // the not-found alert. On success, the card is shown and the detail screen is opened
        // immediately.
        getViewModel().getOrderResult().observe(this, result -> {
            if (result instanceof ResultEntity.Loading) {
                showLoader();
            }
            else if (result instanceof ResultEntity.Success) {
                hideLoader();
                OrderResponse response = ((ResultEntity.Success<OrderResponse>) result).getData();
                if (response.getErrors() != null && !response.getErrors().isEmpty()) {
                    openInfoAlert(0, getString(R.string.error_order_not_found_wtf_version), null);
                    Log.d("okh", "err " + TextUtils.join(", ", response.getErrors()));
                }
                else {
                    initOrderLayer();
                    // Two separate ApiOrder objects are built from the same response, one for the
                    // card and one for the launch.
                    updateDataInAdditionalLayer(new ApiOrder(response));
                    additionalDataLayer.setVisibility(View.VISIBLE);
                    clickOnFoundRoute(new ApiOrder(response));
                }
            }
            else if (result instanceof ResultEntity.Error) {
                hideLoader();
                Log.d("okh", "err " + ((ResultEntity.Error) result).getError().getMessage());
                additionalDataLayer.setVisibility(View.GONE);
                openInfoAlert(0, getString(R.string.error_order_not_found_wtf_version), null);
            }
        });

        // Paged data is submitted against the activity lifecycle, so the adapter stops collecting
        // when the activity is destroyed.
        getViewModel().getOrders().observe(this, data -> {
            if (adapter != null) {
                adapter.submitData(getLifecycle(), data);
            }
        });
    }


    /**
     * Expands the search into two fields and a button. The try block covers calls made before
     * setSearchWithTwoFieldsAndButton has assigned the views.
     */
    public void showSearchFields(){
        try {
            searchEditTextEtf_2.setVisibility(View.VISIBLE);
            searchEditTextEtf_2.hideDivider();
            searchButton.setVisibility(View.VISIBLE);
            searchEditTextEtf.showDivider();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Collapses the search back to the number field alone.
     */
    public void hideSearchFields(){
        try {
            searchEditTextEtf_2.setVisibility(View.GONE);
            searchButton.setVisibility(View.GONE);
            searchEditTextEtf.hideDivider();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Binds the second field and the button, and attaches the shared text watcher to both edit
     * texts.
     */
    public void setSearchWithTwoFieldsAndButton(){
        searchEditTextEtf_2 = middlePartView.findViewById(R.id.line_2_search);
        searchEditTextEtf_2.setEditTextInputNumbersType(true);
        searchButton = middlePartView.findViewById(R.id.search_field_button);
        searchButton.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchForOrder();
            }
        });
        searchEditText.addTextChangedListener(newChangeTextListener);
        searchEditTextEtf_2.getEditText().addTextChangedListener(newChangeTextListener);
    }

    /**
     * Returns true only for a visible, non-webkit view and a DOWN, MOVE or UP event that lands
     * within the view's bounds, edges included. Raw screen coordinates are shifted into the
     * parent's frame. For example, with a view whose left is 20 and right is 220, drawn at screen
     * x 50, a raw x of 100 gives fromX = 100 + 20 − 50 = 70, which lies inside.
     */
    public boolean hasClickedInsideView(MotionEvent event, View view){
        if (view == null) return false;
        boolean click;
        int[] el_pos;
        float fromX, fromY;
        boolean FromTop, FromBot, FromRight, FromLeft;

        if (view.getVisibility() == View.VISIBLE){
            if (event.getAction() == MotionEvent.ACTION_UP ||
                    event.getAction() == MotionEvent.ACTION_MOVE ||
                    event.getAction() == MotionEvent.ACTION_DOWN) {
                if (!view.getClass().getName().startsWith("android.webkit.")){
                    el_pos = new int[2];
                    view.getLocationOnScreen(el_pos);
                    fromX = event.getRawX() + view.getLeft() - el_pos[0];
                    fromY = event.getRawY() + view.getTop() - el_pos[1];
                    FromLeft = fromX < view.getLeft();
                    FromRight = fromX > view.getRight();
                    FromTop = fromY < view.getTop();
                    FromBot = fromY > view.getBottom();
                    click = FromLeft || FromRight || FromTop || FromBot;
                    return !click;
                }
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean isEtfSaerch = hasClickedInsideView(ev, searchEditTextEtf);
        boolean isEtfSaerch_2 = hasClickedInsideView(ev, searchEditTextEtf_2);
        if (hasClickedInsideView(ev, searchButton) || isEtfSaerch || isEtfSaerch_2){
            if (isEtfSaerch){
                showSearchFields();
            }else if (hasClickedInsideView(ev, searchButton)){
                hideKeyboard();
            }
        }else{
            hideSearchFields();
            hideKeyboard();
        }
        return super.dispatchTouchEvent(ev);
    }

    public void searchForOrder() {
        // The "№" sign is removed and the text trimmed, so "№ 1234" becomes "1234".
        String orderId = String.valueOf(searchEditText.getText()).replace("№", "").trim();
        String security = String.valueOf(searchEditTextEtf_2.getTextETF()).trim();

        // With both the number and the code, a single order is looked up and reported through
        // getOrderResult. With only the number, the list is filtered by posting it as the query
        // text, keeping the current/archive flag.
        if (!orderId.isEmpty() && !security.isEmpty()) {
            getViewModel().getOrder(orderId, security, false, false, null);
            showLoader();
        }
        else if (!orderId.isEmpty()) {
            getViewModel().getQuery().postValue(new Pair<>(orderId, getViewModel().getQuery().getValue() != null ? getViewModel().getQuery().getValue().getSecond() : true));
        }
    }

    /**
     * Called for items in the paged list, and also passes along any pending direct-payment flag.
     */
    @Override
    public void onClick(OrderInfo orderInfo) {
        orderDetail.launch(OrderDetailActivityNew.createIntent(this, orderInfo, toGoDirectlyToPayment, false, null));
        toGoDirectlyToPayment = false;
    }

    /**
     * Builds an OrderInfo from the order's trips, the current time and two fixed bonus keys, then
     * opens it through orderDetail, whose result can trigger another lookup.
     */
    public void clickOnFoundRoute(ApiOrder order){
        ArrayList<ApiTrip> trips = new ArrayList<>();
        for (ApiOrderRoute route : order.getRoutes()) {
            trips.add(route.getTrip());
        }
        DateTime dateTime = new DateTime();
        ImmutableList<ApiTrip> tripsImm = ImmutableList.copyOf(trips);
        OrderInfo orderInfo = new OrderInfo(order.getOrderId(), order.getSecurity(), order.getPrice(), tripsImm, order.getStatus(), order.getReservationUntil(), dateTime, "bonus_eur", "bonus_eur_pay");
        orderDetail.launch(OrderDetailActivityNew.createIntent(this, orderInfo, toGoDirectlyToPayment, false, null));
        toGoDirectlyToPayment = false;
    }

    /**
     * src is used only in the log line. The lookup result arrives through the getFoundOrder
     * observer set up in onCreate.
     */
    private void tryOpenOrder(String src, String id) {
        Log.e("okh", "tryOpenOrder "+src);
        getViewModel().findOrder(id);
    }
}
