/*
 * Shows one travel order and drives every action on it: paying, cancelling or refunding, opening a
 * PDF ticket and registering open-date tickets for a chosen day. onCreate reads the intent extras
 * and then takes one of two routes. It either asks the view model for the order and lets the
 * direct-order observer choose between the details screen and the payment screen, or it inflates
 * the layout and fetches the order itself. Each view-model LiveData has its own observer that
 * updates shared fields, and refreshGui rebuilds the screen from order and tickets. Open-ticket
 * registration is a chain of calendar, routes, seat-plan and registration steps, with state held
 * in maps keyed by route-group index and in callbackTag.
 */
package com.bellenor.obdenia.activity.order;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.calendarnew.CalendarViewActivityCustomed;
import com.bellenor.obdenia.activity.main.BottomNavActivity;
import com.bellenor.obdenia.activity.main.fragments.orders.OrdersFragment;
import com.bellenor.obdenia.activity.orders.DestinationRoutesActivity;
import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.activity.orders.PayActivityNew;
import com.bellenor.obdenia.activity.orders.RefundBoughtTicketsActivity;
import com.bellenor.obdenia.activity.search.SearchResultActivity;
import com.bellenor.obdenia.activity.search.SearchResultsItemClass;
import com.bellenor.obdenia.activity.seats.SelectSeatsBusActivity;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetOrder;
import com.bellenor.obdenia.api.ApiGetOrder.ApiOrder;
import com.bellenor.obdenia.api.ApiGetOrder.ApiOrderPassenger;
import com.bellenor.obdenia.api.ApiGetOrder.ApiOrderRoute;
import com.bellenor.obdenia.api.ApiTrips;
import com.bellenor.obdenia.api.ApiUtils;
import com.bellenor.obdenia.api.BuyTicketResponse;
import com.bellenor.obdenia.api.CancelTicketsResponse;
import com.bellenor.obdenia.api.FreeSeats;
import com.bellenor.obdenia.api.GetRoutesResponse;
import com.bellenor.obdenia.api.GetTicketResponse;
import com.bellenor.obdenia.api.GetTicketResponse.TicketItem;
import com.bellenor.obdenia.api.LoginResponse;
import com.bellenor.obdenia.api.OrderPassenger;
import com.bellenor.obdenia.api.OrderResponse;
import com.bellenor.obdenia.api.OrderRoute;
import com.bellenor.obdenia.api.PaymentSystem;
import com.bellenor.obdenia.api.PlanResponse;
import com.bellenor.obdenia.api.RegTicketResponse;
import com.bellenor.obdenia.api.RegTicketResponse.RegTicketItem;
import com.bellenor.obdenia.api.RouteItem;
import com.bellenor.obdenia.api.SeatResponse;
import com.bellenor.obdenia.common.DirectionRoute;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.dialog.DialogsFragment;
import com.bellenor.obdenia.dialog.DownloadFileDialog;
import com.bellenor.obdenia.lib.base.Exceptions;
import com.bellenor.obdenia.lib.dialog.PromptDialog;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.lib.utils.BundleUtils;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.CalendarEvents;
import com.bellenor.obdenia.utils.ColourUtilsKt;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.utils.CountryUtils;

import eu.obdenia.app.BuildConfig;
import eu.obdenia.app.R;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

import org.joda.time.DateTime;
import org.joda.time.MutableDateTime;

/**
 * Implements three listener interfaces. Prompt-dialog and download-dialog callbacks do real work
 * here, while onTaskCompleted only logs. Most flows run through view-model LiveData observers
 * registered in onCreate and through onActivityResult request codes.
 */
public class OrderDetailActivityNew extends BaseActivityNew implements TaskInterfaces.ITaskResultListener, PromptDialog.OnPromptDialogDone, DownloadFileDialog.OnDownloadFileDialogDoneListener {
    /**
     * Dialog ids compared in the onPromptDialogDone and onDownloadFileDialogDone switches. A new
     * dialog needs a matching case there, and any id onDownloadFileDialogDone does not list makes
     * it throw.
     */
    private static final String DIALOG_CANCEL_ORDER = "DIALOG_CANCEL_ORDER";
    private static final String DIALOG_ASK_DOWNLOAD_TICKET = "DIALOG_ASK_DOWNLOAD_TICKET";
    private static final String DIALOG_CANCEL_TICKET = "DIALOG_CANCEL_TICKET";
    private static final String DIALOG_DOWNLOADING_TICKET = "DIALOG_DOWNLOADING_TICKET";
    private static final String DIALOG_MUST_INSTALL_PDF_READER = "DIALOG_MUST_INSTALL_PDF_READER";

    /**
     * Number of months added to the calendar's current date to get the right-hand limit in
     * step_2_OfRegistration. It is public, static and not final, so another class could change the
     * window for every later calendar.
     */
    public static int AVAILABLE_MONTHS_IN_ADVANCE = 12;
    /**
     * Request code passed to openHorizontalButtonsAlert for the cancel prompt. onActivityResult
     * maps an OK result carrying PRESSED_OK_BUTTON back to onPromptDialogDone with
     * DIALOG_CANCEL_ORDER.
     */
    private static final int DIALOG_CANCEL_ORDER_INT = 333;

    /**
     * Polling delays in milliseconds. The runnable first fires 60000 ms after the handler is
     * created, then reschedules itself every 5000 ms while the order is reserved or not yet
     * loaded.
     */
    private static final int PERIOD_OF_TIME_UPDATE = 60000;
    private static final int PERIOD_OF_TIME_UPDATE_FAST = 5000;

    /**
     * Intent extra keys shared with the pay, route and refund screens. Those screens also read and
     * return them, so renaming one breaks the hand-off in both directions.
     */
    public static final String DIRECT_TRANSFER_TO_PAYMENT = "DIRECT_TRANSFER_TO_PAYMENT";
    public static final String CAME_BY_INFO_BUTTON = "CAME_BY_INFO_BUTTON";
    public static final String DIRECT_CREATED_ORDER = "DIRECT_CREATED_ORDER";

    /**
     * Request code for the refund screen. Its result is read in onActivityResult for the
     * ORDER_WAS_* and ONE_TICKET_WAS_CANCELED flags.
     */
    public static final int OPEN_REFUND_ACTIVITY = 2233;

    /**
     * Request code for the open-ticket calendar. The result carries CALENDAR_TAG_INT, the
     * route-group index, so one code serves every group.
     */
    public static int CALENDAR_FOR_OPEN_TICKET = 12345;
    /**
     * Request code given to the connection-error alert. When a result with this code arrives,
     * onActivityResult finishes the activity.
     */
    public static int REGION_ERROR_TRY_ANOTHER = 12355;

    private static final String TAG = "OrderDetailActivityNew";
    public static final String ORDER_INFO = "ORDER_INFO";

    public static final String ORDER_TICKETS = "ORDER_TICKETS";

    /**
     * Advertising block in the top info area. setupTopInfo looks these views up again on every
     * refresh and shows the block only when the order carries ad data.
     */
    private ConstraintLayout reklama;
    private TextView reklamaTitle;
    private TextView reklamaDescription;
    private TextView reklamaBtn;

    private View downloadTicketLayoutLine;
    private View downloadTicketLayout;

    private View qrInfoLayoutLine;
    private View qrInfoLayout;

    /**
     * Snapshot of the seat-plan request in flight. The plan observer receives only the
     * PlanResponse, so it reads the route, ticket and both indexes from here to build the
     * seat-selection intent. A second plan request started before the first answer would overwrite
     * them.
     */
    private RouteItem currentRoute;
    private TicketItem currentTicket;
    /**
     * Route-group index and leg index inside that group for the pending plan request. They travel
     * to the seat screen and back through planResult.
     */
    private int currentRouteNum;
    private int currentInnerRouteItterNum;

    private LinearLayout additionalTopInfoLayout;

    private LinearLayout orderWasPaidButton;
    private TextView txtPriceTotalNew;
    private TextView txtPriceTotalPromo;
    private TextView txtOrderNumberNew;
    private TextView txtOrderCode;

    private TextView txtOrderColon;
    private TextView txtOrderText;

    private Button btnCancelOrder;
    private Button btnPay;
    private Button registerTicket;
    private ProgressBar cancelOrderProgress;
    private LinearLayout tripsLinearLayout;
    private EditTextSpecialHint mainPhoneETF;
    private EditTextSpecialHint secondPhoneETF;
    private EditTextSpecialHint mainEmailETF;
    private EditTextSpecialHint additionalInfoETF;

    /**
     * Set only by registerTicket from the loaded order. The registration chain uses them:
     * findTicketForRegistration sends both, and actionForChosenDateForOpenTicket passes them on to
     * the route lookup, which only logs them.
     */
    String orderId;
    String orderSecurityCode;

    /**
     * orderInfo comes from the intent and supplies the order id and security code for every
     * request. orderResponse is the raw server answer. order is the wrapped form that the screen
     * renders. A null order means "loading", and executeGetOrder sets it to null on purpose.
     */
    private OrderInfo orderInfo;
    private OrderResponse orderResponse;
    private ApiOrder order;

    /**
     * Returned to the caller through the back button and through onActivityResult results.
     * updateOrderStatusInDb, the cancel observer and returned extras set it.
     */
    boolean orderWasChanged = false;
    boolean newVersion = true;
    /**
     * True when the caller wants payment straight away. The direct-order observer clears it when
     * the order stays on the details screen, and it is forwarded to the pay screen as an extra.
     */
    boolean toGoDirectlyToPayment = false;

    boolean cameByInfoButton = false;

    /**
     * When true, the ticket loop in the getTicketResult observer stops at the first open-date
     * ticket. Registration then handles one group holding one ticket.
     */
    private static boolean ONE_STEP_REGISTRATION = true;

    /**
     * Open-date tickets picked from the last ticket response. It is reset when a ticket request
     * starts loading and again when its result arrives.
     */
    ArrayList<TicketItem> foundTicketsWithOpenDate = new ArrayList<>();
    boolean isAnyWithOpenDate;

    /**
     * Outer key is the route-group index, dense from 0. Inner key is the passenger position inside
     * the group, also from 0. seatsByRoutes has the same shape but holds the seat number chosen
     * for that position.
     */
    HashMap<Integer, HashMap<Integer, TicketItem>> ticketsByRoutes = new HashMap<>();
    HashMap<Integer, HashMap<Integer, String>> seatsByRoutes = new HashMap<>();

    boolean orderWasPaid = false;
    boolean oneTicketWasCanceled = false;

    /**
     * Both maps are keyed by route-group index. The first holds the date chosen in the calendar
     * for that group. The second holds the route legs the server returned for that date, and their
     * size gives the number of seat-selection steps for the group.
     */
    HashMap<Integer, DateTime> chosenDatesForOpenTickets = new HashMap<>();
    HashMap<Integer, List<RouteItem>> receivedRoutesByOpenTickets = new HashMap<>();

    /**
     * Search-type value sent with every open-ticket route lookup.
     */
    String SEARCH_TYPE_FOR_OPEN_TICKET = "3";
    /**
     * Bus-type value meaning the vehicle has no seat plan. Seats are then taken from the free-seat
     * list instead of opening the plan screen.
     */
    String NO_PLAN_TAG = "no_plan";

    /**
     * When true, regTicketsForTheRoute shows an alert instead of sending the registration request,
     * and the chain stops there.
     */
    boolean BLOCK_REGISTER = false;
    /**
     * Id returned by DownloadManager.enqueue for the PDF ticket. The value -1 means nothing is
     * queued, and the completion receiver ignores every other id.
     */
    long downloadId = -1;
    private Handler handler;

    /**
     * When true, chooseSeatsFor takes the no-plan path for every leg and fills seats automatically
     * from the free-seat list.
     */
    boolean TO_CHOOSE_SEATS_AUTOMATICALLY = false;

    ArrayList<ApiOrderRoute> routesWithOpenDates = new ArrayList<>();

    boolean orderWasCanceled = false;
    /**
     * Registration responses stored by route-group index as each group finishes.
     */
    HashMap<Integer, List<RegTicketItem>> registeredTicketsByRoutes = new HashMap<>();
    /**
     * Seats being collected for the current route group, keyed by passenger position. When the
     * group's last leg is done, selectSeatsForRoute moves this map into seatsByRoutes and starts a
     * new empty one.
     */
    private HashMap<Integer, String> selectedSeats = new HashMap<>();

    /**
     * Time of the last accepted route pick, used to ignore a second delivery within one second.
     */
    private long lastRouteHandleTime;

    /**
     * Handles the route the user picked in SearchResultActivity when several routes matched. A
     * result arriving less than 1000 ms after the previous accepted one is dropped; for example, a
     * second result 400 ms later is ignored. The route is wrapped in a one-element list so
     * handleRoute treats it like a single server match.
     */
    private final ActivityResultLauncher<Intent> routesResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null) {
                long curTime = System.currentTimeMillis();
                if (curTime - lastRouteHandleTime < 1000L) {
                    return;
                }
                lastRouteHandleTime = curTime;
                RouteItem route = result.getData().getParcelableExtra("route");
                if (route != null) {
                    handleRoute(Collections.singletonList(route));
                }
            }
        }
    });

    private long lastPlanHandleTime;

    /**
     * Handles the seat-plan screen result. The screen echoes the route-group and leg indexes. OK
     * stores the picked seats and moves forward one leg. Any other result moves back one step, and
     * the 1000 ms debounce drops a repeated delivery.
     */
    private final ActivityResultLauncher<Intent> planResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result != null && result.getData() != null && result.getData().getExtras() != null) {
            long curTime = System.currentTimeMillis();
            if (curTime - lastPlanHandleTime < 1000L) {
                return;
            }
            lastPlanHandleTime = curTime;
            int routeNum = result.getData().getExtras().getInt("CURRENT_ROUTE_NUM");
            int innerRouteItterNum = result.getData().getExtras().getInt("CURRENT_INNER_ROUTE_NUM");
            if (result.getResultCode() == Activity.RESULT_OK) {
                DirectionRoute route = result.getData().getExtras().getParcelable("CHOSEN_SEATS_TAG");
                // Only the first seat list in the returned route is read. Seat numbers are stored
                // by position, so the first picked seat goes to passenger 0, the next to passenger
                // 1, and so on.
                if (route.getSeats() != null && route.getSeats().get(0) != null) {
                    for (int j = 0; j < route.getSeats().get(0).size(); j++) {
                        selectedSeats.put(j, route.getSeats().get(0).get(j).getNumber());
                    }
                }
                // Moving to the next leg may carry over into the next route group.
                // selectSeatsForRoute handles that carry-over and also starts registration after
                // the last group.
                innerRouteItterNum++;
                selectSeatsForRoute(routeNum, innerRouteItterNum);
            } else {
                // Going back: from the first leg of a group, the step returns to the last leg of
                // the previous group. For example, routeNum 1 with inner 0 becomes routeNum 0 and
                // inner equal to that group's leg count minus 1. The previous group's legs must be
                // stored, or requireNonNull throws.
                if (routeNum > 0) {
                    if (innerRouteItterNum == 0) {
                        routeNum--;
                        innerRouteItterNum = Objects.requireNonNull(receivedRoutesByOpenTickets.get(routeNum)).size() - 1;
                    } else {
                        innerRouteItterNum--;
                    }
                    selectSeatsForRoute(routeNum, innerRouteItterNum);
                } else {
                    // Backing out of the very first group reopens the calendar for the last group
                    // index, with no error text.
                    step_2_OfRegistration((ticketsByRoutes.size() - 1), "");
                }
            }
        }
    });

    /**
     * Set when the order response came in the intent. After opening the pay screen the activity
     * then finishes instead of inflating its own layout.
     */
    private boolean needFinish = false;
    public boolean CUTTED_ITEM_LIST = true;
    /**
     * Retry budget for failed order loads. Each error below the limit triggers another
     * executeGetOrder and increments getOrderTries, so errors 1 to 5 retry and the sixth shows the
     * connection alert. The counter is not reset on success.
     */
    int MAX_ERRORS = 5;
    int getOrderTries = 0;

    /**
     * The order info goes under the key "OrderDetailActivityNew", which onCreate reads back. A
     * non-null orderResponse together with direct transfer makes onCreate build the order from it
     * and finish after opening payment.
     */
    public static Intent createIntent(Context androidContext, OrderInfo orderInfo, boolean DirectTransferToPayment, boolean cameByInfoButton, OrderResponse orderResponse) {
        return new Intent(androidContext, OrderDetailActivityNew.class)
                .putExtra("OrderDetailActivityNew", orderInfo)
                .putExtra(DIRECT_TRANSFER_TO_PAYMENT, DirectTransferToPayment)
                .putExtra(DIRECT_CREATED_ORDER, (Serializable) orderResponse)
                .putExtra(CAME_BY_INFO_BUTTON, cameByInfoButton)
                ;
    }

    /**
     * Adds the one-shot JUST_PAY flag. refreshGui consumes it to show the paid-thanks alert once,
     * when the loaded order is already bought.
     */
    public static Intent createIntentFromJustPay(Context androidContext, OrderInfo orderInfo, boolean DirectTransferToPayment, boolean cameByInfoButton) {

        return new Intent(androidContext, OrderDetailActivityNew.class)
                .putExtra("OrderDetailActivityNew", orderInfo)
                .putExtra(DIRECT_TRANSFER_TO_PAYMENT, DirectTransferToPayment)
                .putExtra(CAME_BY_INFO_BUTTON, cameByInfoButton)
                .putExtra("JUST_PAY", true)
                ;
    }

    /**
     * Forwards to CalendarViewActivityCustomed.createIntent with the arguments reordered.
     * calendarTag is returned as CALENDAR_TAG_INT, and secondTitle is where step_2_OfRegistration
     * passes its error text.
     */
    public static Intent createCalendarIntent(Context androidContext, boolean showOpenTicketButton,
                                       boolean isDateChosen,
                                       ArrayList<Integer> weekdayArrayList,
                                       int calendarTag,
                                       String fromTo,
                                       DateTime chosenDateTime,
                                       DateTime leftLimit,
                                       DateTime rightLimit, String secondTitle) {
        return CalendarViewActivityCustomed.createIntent(androidContext, fromTo, chosenDateTime, leftLimit, rightLimit, showOpenTicketButton, isDateChosen, weekdayArrayList, calendarTag, secondTitle);
    }

    /**
     * Sets the base activity chrome for this screen: back button and title shown; logo, bottom
     * bar, social button, middle margin, top background and middle title hidden.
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
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The download-complete receiver is registered before anything else and unregistered in
        // onDestroy. On Android 13 and later this branch passes RECEIVER_EXPORTED through the flag
        // argument that API level accepts.
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(onDownloadComplete, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(onDownloadComplete, filter);
        }
        Log.d("ORDER_KNOW", "Start " + getClass().getSimpleName());
        orderInfo = getIntent().getParcelableExtra("OrderDetailActivityNew");
        toGoDirectlyToPayment = getIntent().getBooleanExtra(DIRECT_TRANSFER_TO_PAYMENT, false);
        cameByInfoButton = getIntent().getBooleanExtra(CAME_BY_INFO_BUTTON, false);
        showLoader();
        moveActivityTitleToLeft();
        // Deserialised order passed by the creator; it may be null when the caller sent only
        // orderInfo.
        orderResponse = (OrderResponse) getIntent().getSerializableExtra(DIRECT_CREATED_ORDER);
        // In this branch no layout is inflated here. initLayout runs only from the direct-order
        // observer, which decides between the details screen and the payment screen. With no
        // response in the intent, the order is fetched by id, so orderInfo must be non-null.
        if (toGoDirectlyToPayment) {
            if (orderResponse != null) {
                needFinish = true;
                getViewModel().getOrder(orderResponse);
            } else {
                needFinish = false;
                getViewModel().getOrder(orderInfo.getOrderId(), orderInfo.getSecurity(), true, false, null);
            }
        } else {
            initLayout();

            // After a configuration change the saved order is restored and the open-date helpers
            // are recomputed from it, which avoids a network reload.
            if (savedInstanceState != null) {
                order = (ApiOrder) BundleUtils.BundleReader.create("OrderDetailActivityNew", savedInstanceState).readParcelable();
                isAnyWithOpenDate = ApiGetOrder.isAnyWithOpenDate(order);
                routesWithOpenDates = ApiGetOrder.getRoutesWithOpenDate(order);
            }
            // Without a restored order, executeGetOrder requests both the order and its tickets
            // and shows the loader. refreshGui then hides the content until the order observer
            // fills it.
            if (order == null) {
                executeGetOrder(false, true);
            }
            refreshGui();
            // The handler is created only once across every place that starts polling, so later
            // order results do not queue a second poller.
            if (handler == null) {
                handler = new Handler();
                handler.postDelayed(runnable, PERIOD_OF_TIME_UPDATE);
            }
        }


        // The launching intent is reused as the result. The caller learns whether the order
        // changed or was cancelled when the user leaves with the top back button.
        setListenerBackLeftButton(view -> {
            Intent backIntent = getIntent();
            backIntent.putExtra("ORDER_WAS_CHANGED", orderWasChanged);
            backIntent.putExtra("ORDER_WAS_CANCELED", orderWasCanceled);
            setResult(RESULT_OK, backIntent);
            finish();
        });

        // Account-recovery result, started by sendRequestForBusPlan. The error
        // "android_version_error" is sent on to the outdated-version LiveData. Any other error
        // goes through showError, which maps "no_found" to a localized message. Success shows a
        // confirmation.
        getViewModel().getRecoveryResult().observe(this, res -> {
            if (res instanceof ResultEntity.Loading) {
            } else if (res instanceof ResultEntity.Success) {
                @SuppressWarnings("unchecked")
                ResultEntity.Success<LoginResponse> mResult = (ResultEntity.Success<LoginResponse>) res;
                if (mResult.getData().getError() != null && !mResult.getData().getError().isEmpty()) {
                    if (Objects.equals(mResult.getData().getError(), "android_version_error")) {
                        getViewModel().getOutdatedError().postValue(mResult.getData().getError());
                    } else {
                        showError(mResult.getData().getError());
                    }
                } else {
                    openInfoAlert(0, getString(R.string.dialog_recovery_client_success), null);
                }
            } else if (res instanceof ResultEntity.Error) {
                ResultEntity.Error<LoginResponse> mResult = (ResultEntity.Error<LoginResponse>) res;
                showError(mResult.getError().getError());
            }
        });

        // Ticket lookup for open-date registration. Loading clears the chosen dates, found tickets
        // and received routes, so a restarted registration begins empty. Success keeps only
        // open-date tickets, groups them by route and opens the calendar for group 0. If no ticket
        // is open-dated, an auto-closing alert is shown instead.
        getViewModel().getTicketResult().observe(this, res -> {
            if (res instanceof ResultEntity.Loading) {
                showLoader();
                chosenDatesForOpenTickets = new HashMap<>();
                foundTicketsWithOpenDate = new ArrayList<>();
                receivedRoutesByOpenTickets = new HashMap<>();
            } else if (res instanceof ResultEntity.Success) {
                hideLoader();

                @SuppressWarnings("unchecked")
                ResultEntity.Success<GetTicketResponse> data = (ResultEntity.Success<GetTicketResponse>) res;
                if (!data.getData().getItemsList().isEmpty()) {
                    List<TicketItem> responseTickets = data.getData().getItemsList();
                    foundTicketsWithOpenDate = new ArrayList<>();
                    ticketsByRoutes = new HashMap<>();
                    seatsByRoutes = new HashMap<>();
                    Log.d(TAG, "onResponse: ");
                    // With ONE_STEP_REGISTRATION the loop breaks after the first open-date ticket.
                    // For example, tickets [fixed, open A, open B] yield only [open A].
                    for (TicketItem response : responseTickets) {
                        if (!response.isOpenDate()) continue;
                        foundTicketsWithOpenDate.add(response);
                        if (ONE_STEP_REGISTRATION) break;
                    }
                    if (!foundTicketsWithOpenDate.isEmpty()) {
                        ticketsByRoutes = getSortedTicketsByRoutes(foundTicketsWithOpenDate);
                        step_2_OfRegistration(0, "");
                    } else {
                        openInfoAlertWithAutoClose(0, getString(R.string.error_open_tickets_not_found), null, 3);
                    }
                } else {
                    openInfoAlertWithAutoClose(0, getString(R.string.error_open_tickets_not_found), null, 3);
                }
            } else if (res instanceof ResultEntity.Error) {
                @SuppressWarnings("unchecked")
                ResultEntity.Error<GetTicketResponse> data = (ResultEntity.Error<GetTicketResponse>) res;
                openInfoAlertWithAutoClose(0, data.getError().getError(), null, 3);
                hideLoader();
            }
        });

        // Ticket list that drives the cancel button. While it loads, refreshGui shows a progress
        // bar in place of the button. A loaded list turns the button into a refund action. On
        // error the previous list is kept and the screen is redrawn.
        getViewModel().getTicketResult2().observe(this, res -> {
            if (res instanceof ResultEntity.Loading) {
                ticketLoading = true;
            } else if (res instanceof ResultEntity.Success) {
                ticketLoading = false;

                @SuppressWarnings("unchecked")
                ResultEntity.Success<GetTicketResponse> data = (ResultEntity.Success<GetTicketResponse>) res;
                tickets = data.getData();
                refreshGui();

            } else if (res instanceof ResultEntity.Error) {
                ticketLoading = false;
                @SuppressWarnings("unchecked")
                ResultEntity.Error<GetTicketResponse> data = (ResultEntity.Error<GetTicketResponse>) res;
                refreshGui();
            }
        });

        // Routes for the date picked for group callbackTag. A response with errors, an empty list
        // or a failed request reopens that group's calendar with a "no route" message. One match
        // goes straight to handleRoute. Several matches open SearchResultActivity, and the pick
        // returns through routesResult.
        getViewModel().getRoutesResult().observe(this, res -> {
            if (res instanceof ResultEntity.Loading) {
                showLoader();

            } else if (res instanceof ResultEntity.Success) {
                hideLoader();
                @SuppressWarnings("unchecked")
                ResultEntity.Success<GetRoutesResponse> data = (ResultEntity.Success<GetRoutesResponse>) res;
                if (data.getData().getErrors() != null && !data.getData().getErrors().isEmpty()) {
                    step_2_OfRegistration(callbackTag, getString(R.string.no_route_for_the_date));
                } else {
                    GetRoutesResponse getRoutesResponse = data.getData();
                    List<RouteItem> receivedRoutes;
                    // When the item list is null, neither branch runs, so the chain stops with the
                    // loader already hidden.
                    if (getRoutesResponse.getItemList() != null) {
                        receivedRoutes = getRoutesResponse.getItemList();
                        if (receivedRoutes != null && !receivedRoutes.isEmpty()) {
                            if (receivedRoutes.size() == 1) {
                                Log.e("okh", "handle route from live data");
                                handleRoute(receivedRoutes);
                            } else {
                                Log.e("okh", "start route select from live data");
                                routesResult.launch(SearchResultActivity.createIntent(this, receivedRoutes));
                            }
                        } else {
                            step_2_OfRegistration(callbackTag, getString(R.string.no_route_for_the_date));
                            hideLoader();
                        }
                    }
                }
            } else if (res instanceof ResultEntity.Error) {
                step_2_OfRegistration(callbackTag, getString(R.string.no_route_for_the_date));
                hideLoader();
            }
        });

        // Seat plan for the pending leg. An error description or a failed request shows an alert
        // and ends the chain. Success opens the seat screen with the route, ticket and indexes
        // saved in sendRequestForPlan.
        getViewModel().getPlanResult().observe(this, res -> {
            if (res instanceof ResultEntity.Loading) {
                showLoader();

            } else if (res instanceof ResultEntity.Success) {
                hideLoader();

                @SuppressWarnings("unchecked")
                ResultEntity.Success<PlanResponse> data = (ResultEntity.Success<PlanResponse>) res;
                if (data.getData().getErrorDesc() != null && !data.getData().getErrorDesc().isEmpty()) {
                    openInfoAlertWithAutoClose(0, getString(R.string.error_receive_bus_plan_for_open_ticket), null, 3);
                } else {
                    showPlanNew(data.getData(), currentRoute, currentTicket, currentRouteNum, currentInnerRouteItterNum);
                }
            } else if (res instanceof ResultEntity.Error) {
                @SuppressWarnings("unchecked")
                ResultEntity.Error<PlanResponse> data = (ResultEntity.Error<PlanResponse>) res;
                openInfoAlertWithAutoClose(0, getString(R.string.error_receive_bus_plan_for_open_ticket), null, 3);
                hideLoader();
            }

        });

        // Registration result for group callbackTag. Only the first item's error is checked, and
        // an error stops the chain with that text. Otherwise the response is stored and the next
        // group is registered. After the last group a success alert is shown and the order is
        // reloaded.
        getViewModel().getTicketsResult().observe(this, res -> {
            if (res instanceof ResultEntity.Loading) {
                showLoader();

            } else if (res instanceof ResultEntity.Success) {
                hideLoader();
                @SuppressWarnings("unchecked")
                ResultEntity.Success<RegTicketResponse> data = (ResultEntity.Success<RegTicketResponse>) res;
                if (data.getData().getItemsList().get(0).getError() != null &&
                        !data.getData().getItemsList().get(0).getError().isEmpty()) {
                    openInfoAlertWithAutoClose(0, data.getData().getItemsList().get(0).getError()
                            , null, 3);
                } else {
                    List<RegTicketItem> responseRegTickets = data.getData().getItemsList();
                    registeredTicketsByRoutes.put(callbackTag, responseRegTickets);
                    Log.i(TAG, "onResponse: registeredTicketsByRoutes.put(callbackTag, responseRegTickets) " +
                            registeredTicketsByRoutes.toString());
                    // callbackTag was set by regTicketsForTheRoute just before the request. With
                    // three groups, tags 0 and 1 trigger the next registration and tag 2 ends the
                    // chain.
                    if (callbackTag < ticketsByRoutes.size() - 1) {
                        registerTicketsForRoute(callbackTag + 1);
                    } else {
                        openInfoAlertWithAutoClose(0, getString(R.string.rt_successful_message)
                                , null, 3);
                        executeGetOrder(false, true);
                    }
                }
            } else if (res instanceof ResultEntity.Error) {
                @SuppressWarnings("unchecked")
                ResultEntity.Error<RegTicketResponse> data = (ResultEntity.Error<RegTicketResponse>) res;
                openInfoAlertWithAutoClose(0, getString(R.string.error_during_registration_of_open_tickets), null, 3);
                hideLoader();
            }

        });

        // Purchase result. Only when the response has no error text does it add the trip to the
        // device calendar and reload the order. Errors just hide the loader.
        getViewModel().getBuyTicketResult().observe(this, res -> {
            if (res instanceof ResultEntity.Loading) {
                showLoader();

            } else if (res instanceof ResultEntity.Success) {
                hideLoader();

                @SuppressWarnings("unchecked")
                ResultEntity.Success<BuyTicketResponse> data =
                        (ResultEntity.Success<BuyTicketResponse>) res;
                if (data.getData().getError() == null || data.getData().getError().isEmpty()) {
                    CalendarEvents.setCalendarEventByOrderInfo(this, orderInfo);
                    executeGetOrder(false, true);
                }

            } else if (res instanceof ResultEntity.Error) {
                @SuppressWarnings("unchecked")
                ResultEntity.Error<BuyTicketResponse> data =
                        (ResultEntity.Error<BuyTicketResponse>) res;
                hideLoader();
            }

        });

        // Order loaded in direct-to-payment mode. The order is built and its status saved. Next
        // comes a check whether any payment system has type "in_bus" and whether any route is a
        // ferry. Those two facts decide between the details screen and the payment screen.
        getViewModel().getDirectOrderResult().observe(this, res -> {
            if (res instanceof ResultEntity.Loading) {
                showLoader();

            } else if (res instanceof ResultEntity.Success) {
                hideLoader();

                @SuppressWarnings("unchecked")
                ResultEntity.Success<OrderResponse> data = (ResultEntity.Success<OrderResponse>) res;
                OrderResponse responseOrderDirect = data.getData();
                order = new ApiGetOrder.ApiOrder(responseOrderDirect);
                orderResponse = responseOrderDirect;
                isAnyWithOpenDate = ApiGetOrder.isAnyWithOpenDate(order);
                routesWithOpenDates = ApiGetOrder.getRoutesWithOpenDate(order);
                updateOrderStatusInDb(order.getOrderId(), order.getStatus());
                boolean canPayOnBus = false;
                boolean isFerry = false;
                if (responseOrderDirect.getListPaymentSystems() != null) {
                    for (PaymentSystem ps : responseOrderDirect.getListPaymentSystems()) {
                        if (Objects.equals(ps.getType(), "in_bus"))
                            canPayOnBus = true;
                    }
                }
                if (responseOrderDirect.getListPaymentSystems() != null) {
                    for (OrderRoute ps : responseOrderDirect.getListRoutes()) {
                        if (Objects.equals(ps.getTrans(), "ferry"))
                            isFerry = true;
                    }
                }
                // The && binds tighter than ||. The details screen is chosen when automatic cancel
                // is "0" and no route is a ferry, or whenever paying on the bus is possible. For
                // example, automatic cancel "1" with an in_bus system still stays here, while "0"
                // with a ferry and no in_bus goes to payment.
                if (Objects.equals(responseOrderDirect.getAutomaticCancel(), "0") && !isFerry || canPayOnBus) {
                    // The direct flag is cleared so the pay button and later results treat the
                    // order as a normal one. Polling starts as in the normal path, and the
                    // onboarding screen opens on top.
                    toGoDirectlyToPayment = false;
                    initLayout();
                    refreshGui();
                    if (handler == null) {
                        handler = new Handler();
                        handler.postDelayed(runnable, PERIOD_OF_TIME_UPDATE);
                    }
                    startActivity(OnBoardActivity.Companion.getOnboard(this, true));
                } else {
                    Log.e("okh8", "open pay 1 " + needFinish);
                    // The pay screen receives the order, its payment systems, both order forms and
                    // the direct flag. Its result returns under RQC_PAY_ACTIVITY.
                    Intent intent = PayActivityNew.createIntent(this, order.getSystems());
                    intent.putExtra("ORDER_DATA_TAG", order);
                    intent.putExtra(DIRECT_TRANSFER_TO_PAYMENT, toGoDirectlyToPayment);
                    intent.putExtra(ORDER_INFO, orderInfo);
                    intent.putExtra(DIRECT_CREATED_ORDER, (Serializable) orderResponse);
                    startActivityForResult(intent, GlobalContext.RQC_PAY_ACTIVITY);
                    // With needFinish set this screen closes right after launching payment.
                    // Otherwise the layout is inflated so the details screen is ready when payment
                    // returns.
                    if (needFinish) finish();
                    else initLayout();
                }

            } else if (res instanceof ResultEntity.Error) {
                @SuppressWarnings("unchecked")
                ResultEntity.Error<OrderResponse> data = (ResultEntity.Error<OrderResponse>) res;
                hideLoader();
                // The error is shown only when the dialogs fragment exists. Otherwise the failure
                // ends with just the loader hidden.
                DialogsFragment dialogFragment = getDialogsFragment();
                if (dialogFragment != null) {
                    dialogFragment.showErrorMsg(data.getError().getError(), true);
                }
            }
        });


        // Regular order load. A response with errors shows the connection alert, and closing it
        // finishes the activity through REGION_ERROR_TRY_ANOTHER. Success stores the order, saves
        // its status, redraws and starts polling if it has not started yet.
        getViewModel().getOrderResult().observe(this, res -> {
            if (res instanceof ResultEntity.Loading) {
            } else if (res instanceof ResultEntity.Success) {
                hideLoader();

                @SuppressWarnings("unchecked")
                ResultEntity.Success<OrderResponse> data = (ResultEntity.Success<OrderResponse>) res;
                OrderResponse responseOrder = data.getData();
                if (responseOrder.getErrors() != null && !responseOrder.getErrors().isEmpty()) {
                    openInfoAlert(REGION_ERROR_TRY_ANOTHER, getString(R.string.err_connection_error), null);
                } else {
                    order = new ApiGetOrder.ApiOrder(responseOrder);
                    orderResponse = responseOrder;
                    isAnyWithOpenDate = ApiGetOrder.isAnyWithOpenDate(order);
                    routesWithOpenDates = ApiGetOrder.getRoutesWithOpenDate(order);
                    updateOrderStatusInDb(order.getOrderId(), order.getStatus());
                    refreshGui();
                    if (handler == null) {
                        handler = new Handler();
                        handler.postDelayed(runnable, PERIOD_OF_TIME_UPDATE);
                    }
                }
            } else if (res instanceof ResultEntity.Error) {
                @SuppressWarnings("unchecked")
                ResultEntity.Error<OrderResponse> data = (ResultEntity.Error<OrderResponse>) res;
                hideLoader();

                // Retries reuse executeGetOrder, which also requests tickets again and keeps the
                // loader on.
                if (getOrderTries < MAX_ERRORS) {
                    executeGetOrder(false, true);
                    getOrderTries++;
                } else {
                    hideLoader();
                    openInfoAlert(REGION_ERROR_TRY_ANOTHER, getString(R.string.err_connection_error), null);
                }
            }
        });

        // Cancellation result for a whole order or a single ticket. Loading shows a progress
        // dialog and requires the dialogs fragment to exist. A valid success shows the refund
        // amounts when there is money back, removes the calendar event, marks the order as changed
        // and cancelled, and reloads. An invalid response shows its error description.
        getViewModel().getCancelTicketsResult().observe(this, res -> {
            if (res instanceof ResultEntity.Loading) {
                Objects.requireNonNull(getDialogsFragment()).showProgressDialog(getString(R.string.order_prompt_cancel_order_progress), false);
            } else if (res instanceof ResultEntity.Error) {

                @SuppressWarnings("unchecked")
                ResultEntity.Error<CancelTicketsResponse> data = (ResultEntity.Error<CancelTicketsResponse>) res;
                if (getDialogsFragment() != null) {
                    getDialogsFragment().hideProgressDialog();
                }
            } else if (res instanceof ResultEntity.Success) {
                @SuppressWarnings("unchecked")
                ResultEntity.Success<CancelTicketsResponse> data = (ResultEntity.Success<CancelTicketsResponse>) res;
                if (getDialogsFragment() != null) {
                    getDialogsFragment().hideProgressDialog();
                }
                CancelTicketsResponse response = data.getData();
                Log.e("okh", "cancel v " + response.isValid());
                if (response.isValid()) {
                    String paid_caption = "";
                    // The paid line is built only for a non-zero total. It is shown only as part
                    // of the refund alert, so a cancellation with nothing paid back shows no
                    // amount alert.
                    if (response.getPriceTotalSafe() != 0) {
                        paid_caption = getString(R.string.order_cancelled_paid) + " "
                                + response.getCurrency() + " "
                                + ApiUtils.printIntE3WithThousandsSpaceDivider((int) response.getPriceTotalSafe()) + "\n";
                    }
                    String returned_caption = "";
                    // The refund alert needs a non-zero refund total, a whole-order cancel and a
                    // loaded order whose status is "buy". Because of that, the inner ternary
                    // always takes the refund total.
                    if (response.getMoneyBackTotalSafe() != 0 && response.isCancelOrder() && order != null && order.getStatus().equals("buy")) {
                        returned_caption = paid_caption
                                + getString(R.string.order_cancelled_refund)
                                + " " + response.getCurrency() + " "
                                + ApiUtils.printIntE3WithThousandsSpaceDivider(
                                response.getMoneyBackTotalSafe() == 0 ?
                                        response.getMoneyBackSafe() : response.getMoneyBackTotalSafe()
                        );
                        openInfoAlert(0, returned_caption, null);
                    }
                    if (order != null) {
                        CalendarEvents.deleteCalendarEventByUniqueId(this, order.getOrderId());
                    }
                    orderWasChanged = true;
                    orderWasCanceled = true;
                    Log.e("okh", "refres v ");
                    // executeGetOrder sets order to null. The refreshGui after it therefore shows
                    // the loader until the new order arrives.
                    executeGetOrder(false, true);
                    refreshGui();
                } else {
                    Log.e("okh", "cancel e " + response.getErrorDesc());
                    getDialogsFragment().showErrorMsg(response.getErrorDesc(), false);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Payment-success alert with request code 505, a two-line message and an icon name. It closes
     * itself after sec.
     */
    private void showGoogle(int sec) {
        openInfoAlertWithAutoClose(505,
                getString(R.string.paid_google_2) + "\n" + getString(R.string.paid_google), "google_pay_logo", sec);
    }


    /**
     * Inflates a fresh copy of the details layout each time it is called and looks up every view
     * and listener again. Fields point at the newest views, so it must run before refreshGui
     * touches middlePartView or any setup method runs.
     */
    private void initLayout() {
        middlePartView = LayoutInflater.from(this).inflate(R.layout.order_detail_activity_new, null, false);
        setMidContentView(middlePartView);
        setActivityTitle(getString(R.string.order_detail_title));
        this.moveActivityTitleToLeft();
        txtPriceTotalNew = findViewById(R.id.txt_price_total_new);
        txtPriceTotalPromo = findViewById(R.id.txt_price_bonus_badge);
        txtOrderNumberNew = findViewById(R.id.txt_order_number_new);
        txtOrderText = findViewById(R.id.textCode);
        txtOrderColon = findViewById(R.id.colon);
        txtOrderCode = findViewById(R.id.view);
        txtOrderText.setText(R.string.confirm_code);
        txtOrderColon.setText(":");
        btnPay = findViewById(R.id.btn_pay);
        orderWasPaidButton = findViewById(R.id.order_was_paid_button);
        registerTicket = findViewById(R.id.register_ticket_layout);
        registerTicket.setOnClickListener(view -> registerTicket());
        btnCancelOrder = findViewById(R.id.btn_cancel_order);
        cancelOrderProgress = findViewById(R.id.btn_cancel_progress);
        additionalTopInfoLayout = findViewById(R.id.additional_top_info);
        qrInfoLayoutLine = findViewById(R.id.search_settings_field_horizontal_divider);
        qrInfoLayout = findViewById(R.id.qr_ticket_line);
        downloadTicketLayoutLine = findViewById(R.id.search_settings_field_horizontal_divider_2);
        downloadTicketLayout = findViewById(R.id.download_ticket_line);
        ImageView pdfTicket = findViewById(R.id.pdf_ticket_image);
        ImageView routeImage = findViewById(R.id.route_image);
        ColourUtilsKt.handleIcon(pdfTicket, this);
        ColourUtilsKt.handleIcon(routeImage, this);
        RelativeLayout showRoute = findViewById(R.id.show_route_line);
        downloadTicketLayout.setOnClickListener(view -> downloadAndShowPdfTicket());
        qrInfoLayout.setOnClickListener(view ->
                startActivity(BottomNavActivity.Companion.start(this, 6, orderInfo, orderResponse)));
        // The route-map row is shown when any trip's departure stop has a valid location. The
        // loaded order is checked first and the intent's orderInfo second; with neither, the row
        // is hidden.
        boolean hasCoordinates = false;
        if (order != null) {
            for (ApiOrderRoute route : order.getRoutes()) {
                if (route.getTrip().getStopFrom().getLocPoint().isValid()) {
                    hasCoordinates = true;
                    break;
                }
            }
        } else if (orderInfo != null) {
            for (ApiTrips.ApiTrip trip : orderInfo.getTrips()) {
                if (trip.getStopFrom().getLocPoint().isValid()) {
                    hasCoordinates = true;
                    break;
                }
            }
        } else {
            showRoute.setVisibility(View.GONE);
        }
        if (hasCoordinates) {
            showRoute.setVisibility(View.VISIBLE);
            showRoute.setOnClickListener(view -> {
                Intent intent = DestinationRoutesActivity.createIntent(this);
                intent.putExtra("ORDER_DATA_TAG", order);
                intent.putExtra(DIRECT_CREATED_ORDER, (Serializable) orderResponse);
                intent.putExtra(ORDER_INFO, orderInfo);
                startActivity(intent);
            });
        } else {
            showRoute.setVisibility(View.GONE);
        }
        tripsLinearLayout = findViewById(R.id.trips_layout);
        mainPhoneETF = middlePartView.findViewById(R.id.line_1_edit_text);
        secondPhoneETF = middlePartView.findViewById(R.id.line_1_2_edit_text);
        mainEmailETF = middlePartView.findViewById(R.id.line_2_edit_text);
        additionalInfoETF = middlePartView.findViewById(R.id.line_3_edit_text);
        mainPhoneETF.setETFEnable(false);
        secondPhoneETF.setETFEnable(false);
        mainEmailETF.setETFEnable(false);
        additionalInfoETF.setETFEnable(false);
        middlePartView.findViewById(R.id.add_second_number_title).setVisibility(View.INVISIBLE);
        middlePartView.findViewById(R.id.add_second_number_title_button).setVisibility(View.INVISIBLE);
        middlePartView.findViewById(R.id.delete_second_number_title).setVisibility(View.INVISIBLE);
        middlePartView.findViewById(R.id.delete_second_number_title_button).setVisibility(View.INVISIBLE);

        // Highlights the website text and makes it open the web payment page for this order. The
        // base address depends on the build mode and the chosen region.
        TextView txtWWW = findViewById(R.id.txt_www);
        String wwwOrderDetail = String.valueOf(txtWWW.getText());
        txtWWW.setText(CommonUtils.getHighlightedString(wwwOrderDetail));
        String uriBegin;
        if (BuildConfig.CUSTOM_MODE) {
            uriBegin = "";
        } else if (GlobalContext.get().getChoosenRegion(this) == 102) {
            uriBegin = "https://bus-ru.example";
        } else if (GlobalContext.get().getChoosenRegion(this) == 103) {
            uriBegin = "https://bus-by.example";
        } else {
            uriBegin = "https://bus-eu.example";
        }
        String lang = GlobalContext.get().getCurrentLangAbbrev();

        // Turns app language codes into the language part of the web path. For example, "uk"
        // becomes "ua" and "pt-br" becomes "br"; codes not listed pass through unchanged.
        if (GlobalContext.get().getCurrentLangAbbrev().equals("uk")) lang = "ua";
        else if (GlobalContext.get().getCurrentLangAbbrev().equals("cs")) lang = "cz";
        else if (GlobalContext.get().getCurrentLangAbbrev().equals("et")) lang = "ee";
        else if (GlobalContext.get().getCurrentLangAbbrev().equals("be")) lang = "by";
        else if (GlobalContext.get().getCurrentLangAbbrev().equals("el")) lang = "gr";
        else if (GlobalContext.get().getCurrentLangAbbrev().equals("da")) lang = "dk";
        else if (GlobalContext.get().getCurrentLangAbbrev().equals("ja")) lang = "jp";
        else if (GlobalContext.get().getCurrentLangAbbrev().equals("ko")) lang = "kr";
        else if (GlobalContext.get().getCurrentLangAbbrev().equals("nb")) lang = "no";
        else if (GlobalContext.get().getCurrentLangAbbrev().equals("sl")) lang = "si";
        else if (GlobalContext.get().getCurrentLangAbbrev().equals("sv")) lang = "se";
        else if (GlobalContext.get().getCurrentLangAbbrev().equals("pt-pt")) lang = "pt";
        else if (GlobalContext.get().getCurrentLangAbbrev().equals("pt-br")) lang = "br";
        else if (GlobalContext.get().getCurrentLangAbbrev().equals("ka")) lang = "ge";
        else if (GlobalContext.get().getCurrentLangAbbrev().equals("zh")) lang = "cn";
        else if (GlobalContext.get().getCurrentLangAbbrev().equals("in")) lang = "id";

        // The payment page URI carries the order id and security code from orderInfo, so orderInfo
        // must be non-null here.
        uriObdenia = Uri.parse(uriBegin)
                .buildUpon()
                .path(lang + "/payment")
                .appendQueryParameter("id", orderInfo.getOrderId())
                .appendQueryParameter("code", orderInfo.getSecurity())
                .build();
        txtWWW.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, uriObdenia)));
        // For a bought order whose ticket list has loaded, this opens the refund screen with the
        // order, tickets and info. In every other case it asks for confirmation with the order
        // number, and the answer comes back as DIALOG_CANCEL_ORDER_INT.
        btnCancelOrder.setOnClickListener(v -> {
            Log.e("okh" , "tickets " + tickets);
            if (order != null && order.getStatus().equals("buy") && tickets != null) {
                Intent intent = RefundBoughtTicketsActivity.createIntent(this);
                intent.putExtra("ORDER_DATA_TAG", order);
                intent.putExtra(ORDER_TICKETS, tickets);
                intent.putExtra(ORDER_INFO, orderInfo);
                startActivityForResult(intent, OPEN_REFUND_ACTIVITY);
            } else {
                String prompt = getString(R.string.order_prompt_cancel_order);
                openHorizontalButtonsAlert(this, DIALOG_CANCEL_ORDER_INT, String.format(prompt, "№" + (order != null ? order.getOrderId() : orderInfo.getOrderId())));
            }
        });

        // The code row first shows a "view" label, which setupTopInfo sets on every refresh.
        // Tapping it reveals the order's security code and needs a loaded order.
        txtOrderCode.setOnClickListener(v -> txtOrderCode.setText(order.getSecurity()));
        // When the screen was opened from an info button, the pay button just closes it. Otherwise
        // it opens the pay screen with the order's payment systems, and the result returns under
        // RQC_PAY_ACTIVITY.
        btnPay.setOnClickListener(v -> {
            if (cameByInfoButton) {
                finish();
            } else {
                GlobalContext.get().getLoginType();
                Log.e("okh8", "open pay 2 " + needFinish);
                Intent intent = PayActivityNew.createIntent(v.getContext(), order.getSystems());
                intent.putExtra("ORDER_DATA_TAG", order);
                intent.putExtra(DIRECT_CREATED_ORDER, (Serializable) orderResponse);
                intent.putExtra(DIRECT_TRANSFER_TO_PAYMENT, toGoDirectlyToPayment);
                intent.putExtra(ORDER_INFO, orderInfo);
                startActivityForResult(intent, GlobalContext.RQC_PAY_ACTIVITY);
            }
        });

    }

    private void confirmBuyTicket(DialogInterface dialog, int which) {
        buyTicket(order.getOrderId());
        dialog.cancel();
    }

    /**
     * The server value "no_found" is replaced by a localized "user not found"; other texts are
     * shown as they are. A null value throws before any alert appears.
     */
    private void showError(String value) {
        openInfoAlert(0, Objects.requireNonNull(value).equalsIgnoreCase("no_found") ? getText(R.string.user_not_found).toString() : value, null);
        Log.e("Message = ", value);
    }

    /**
     * Copies the order id and security from the loaded order into the fields the registration
     * chain reads. The chain starts with the ticket lookup, whose result arrives in the
     * getTicketResult observer.
     */
    public void registerTicket() {
        orderId = order.getOrderId();
        orderSecurityCode = order.getSecurity();
        Log.d(TAG, "registerTicket: ");
        findTicketForRegistration();
    }

    public void findTicketForRegistration() {
        getTicket(true, orderId, orderSecurityCode);
    }

    /**
     * Two tickets share a route when both points and both stations are equal. The first ticket's
     * four values must be non-null, because equals is called on them.
     */
    public boolean isTheSameRoute(TicketItem ti1, TicketItem ti2) {
        return ti1.getPoint_to().equals(ti2.getPoint_to()) &&
                ti1.getPoint_from().equals(ti2.getPoint_from()) &&
                ti1.getStation_to().equals(ti2.getStation_to()) &&
                ti1.getStation_from().equals(ti2.getStation_from());
    }

    /**
     * Groups tickets by route in first-seen order. For example, [A(X→Y), B(Y→X), C(X→Y)] becomes
     * {0:{0:A,1:C}, 1:{0:B}}. Group keys and positions inside a group are dense from 0, which the
     * registration steps rely on when they walk indexes up to size minus 1.
     */
    public HashMap<Integer, HashMap<Integer, TicketItem>> getSortedTicketsByRoutes(List<TicketItem> tickets) {
        HashMap<Integer, HashMap<Integer, TicketItem>> sortedTicketsByRoutes = new HashMap<>();
        ArrayList<TicketItem> listTickets = new ArrayList<>(tickets);
        int k = 0;
        while (!listTickets.isEmpty()) {
            TicketItem ticket = listTickets.get(0);
            listTickets.remove(ticket);
            HashMap<Integer, TicketItem> currentHashMap = new HashMap<>();
            currentHashMap.put(0, ticket);
            int i = 1;
            for (TicketItem ticketSecond : listTickets) {
                if (isTheSameRoute(ticket, ticketSecond)) {
                    currentHashMap.put(i, ticketSecond);
                    i++;
                }
            }
            // Removes every ticket placed in the current group from the work list, so each ticket
            // lands in exactly one group and the loop ends.
            listTickets.removeAll(currentHashMap.values());
            sortedTicketsByRoutes.put(k, currentHashMap);
            k++;
        }
        return sortedTicketsByRoutes;
    }

    /**
     * Passes false as the first flag, while executeGetOrder and the poller pass true. Registration
     * reads its answer in the getTicketResult observer.
     */
    public void getTicket(boolean returnOrder, String id, String security) {
        getViewModel().getTicket(false, returnOrder, id, security);
    }

    /**
     * Opens the calendar for route group numberOfRoute, limited to the weekdays in the group's
     * first ticket. The group index goes through as the calendar tag, so the chosen date comes
     * back tied to its group. errorMessage is shown as the calendar's second title.
     */
    public void step_2_OfRegistration(int numberOfRoute, String errorMessage) {
        Log.d("okh", "step_2_OfRegistration() called with: numberOfRoute = [" + numberOfRoute + "], errorMessage = [" + errorMessage + "]");
        HashMap<Integer, TicketItem> sortedTickets = ticketsByRoutes.get(numberOfRoute);
        TicketItem openTicket;
        if (sortedTickets != null) {
            openTicket = sortedTickets.get(0);
            if (openTicket != null) {
                // Day ids arrive as a comma-separated string and are trimmed one by one; for
                // example, "1, 3,5" gives [1, 3, 5]. A part that is not a number throws
                // NumberFormatException.
                String[] day_of_open_id_arr = openTicket.getDay_open_id().split(",");
                ArrayList<Integer> day_of_open_id_arrayList = new ArrayList<>();
                for (String s : day_of_open_id_arr) {
                    day_of_open_id_arrayList.add(Integer.valueOf(s.trim()));
                }
                String fromTo = openTicket.getPoint_from() + " - " + openTicket.getPoint_to();
                DateTime dateTimeNow = DateTime.now();
                DateTime currentDate = dateTimeNow;
                DateTime dateTimeForLeftBorder;
                // For a later group, the left limit and the start date come from the date chosen
                // for the previous group, so a later leg cannot be booked before an earlier one.
                // That previous date must already be stored. A date already chosen for this group
                // replaces the start date.
                if (numberOfRoute > 0) {
                    dateTimeForLeftBorder = chosenDatesForOpenTickets.get(numberOfRoute - 1);
                    currentDate = chosenDatesForOpenTickets.get(numberOfRoute - 1);
                    if (!chosenDatesForOpenTickets.isEmpty() &&
                            chosenDatesForOpenTickets.get(numberOfRoute) != null) {
                        currentDate = chosenDatesForOpenTickets.get(numberOfRoute);
                    }
                } else {
                    dateTimeForLeftBorder = dateTimeNow;
                }
                // For group 0 the left limit is today. A date chosen earlier for group 0, when the
                // calendar is reopened, becomes the start date.
                if (numberOfRoute == 0) {
                    if (!chosenDatesForOpenTickets.isEmpty() && chosenDatesForOpenTickets
                            .get(0) != null) {
                        dateTimeForLeftBorder = DateTime.now();
                        currentDate = chosenDatesForOpenTickets.get(0);
                    }
                }
                // The right limit is the start date plus AVAILABLE_MONTHS_IN_ADVANCE months. For
                // example, a start of 10 March with 12 months allows dates up to 10 March of the
                // next year.
                MutableDateTime mutableDateTime = currentDate.toMutableDateTime();
                mutableDateTime.addMonths(AVAILABLE_MONTHS_IN_ADVANCE);
                DateTime dateTimeForRightBorder = mutableDateTime.toDateTime();
                Intent intentForCalendarView = createCalendarIntent(this,
                        false, false,
                        day_of_open_id_arrayList,
                        numberOfRoute,
                        fromTo,
                        currentDate,
                        dateTimeForLeftBorder,
                        dateTimeForRightBorder, errorMessage);
                startActivityForResult(intentForCalendarView, CALENDAR_FOR_OPEN_TICKET);
            }
        }
    }

    private void buyTicket(String orderId) {
        Log.d(TAG, "buyTicket() called with: orderId = [" + orderId + "]");
        getViewModel().buyTicket(orderId);
    }

    /**
     * Largest ticket count in any route group. For example, groups of 2 and 3 tickets give 3.
     * handleRoute compares it with the free seats of each group's legs.
     */
    public int getMaxNeededSeats() {
        int neededSeats = 0;
        for (HashMap<Integer, TicketItem> tickets : ticketsByRoutes.values()) {
            if (tickets.size() > neededSeats) {
                neededSeats = tickets.size();
            }
        }
        return neededSeats;
    }

    /**
     * Fewest free seats over the given legs, starting from 100. For example, legs with 7 and 4
     * free seats give 4, and an empty list gives 100. Each leg must have a free-seat object.
     */
    public int getMaxAvailableSeatsInRoute(List<RouteItem> routesIns) {
        Log.d(TAG, "getMaxAvailableSeatsInRoute() called with: itemsList = [" + routesIns + "]");
        int seats = 100;
        for (RouteItem item : routesIns) {
            if (seats > item.getFreeSeats().getSeats().size()) {
                seats = item.getFreeSeats().getSeats().size();
            }
        }
        return seats;
    }

    /**
     * Index of the route group the current async step belongs to. It is set before route and
     * registration requests and read by their observers, so only one such request can be in flight
     * at a time.
     */
    private int callbackTag;

    /**
     * The server lookup uses the ticket id, the ticket security, the open-ticket search type and
     * the date as yyyyMMdd. The order id and order security are only logged. The answer arrives in
     * the getRoutesResult observer.
     */
    private void getRoutesForOpenDateTicket(String ticketSecurity, String orderSecurity, String orderId, String todId, DateTime chosenDate, int routeNumber) {
        Log.e("okh" , "getRoutesForOpenDateTicket() called with: ticketSecurity = [" + ticketSecurity + "], orderSecurity = [" + orderSecurity + "], find_order_id = [" + orderId + "], find_ticket_id = [" + todId + "], ticketChosenDate = [" + chosenDate + "], chosenRoute = [" + routeNumber + "]");
        callbackTag = routeNumber;
        getViewModel().getRoutes(todId, ticketSecurity, SEARCH_TYPE_FOR_OPEN_TICKET, TimeAndDistanceUtils.getDateToStringYYYYMMDD(chosenDate));
    }

    /**
     * Receives the legs found for group callbackTag. Seats are compared against the largest group,
     * not only the current one. When there are too few, the same group's calendar reopens with a
     * message. Otherwise the legs are stored and the chain moves to the next group's calendar, or,
     * after the last group, to seat selection from group 0, leg 0.
     */
    private void handleRoute(List<RouteItem> itemsList) {
        int maxNeededSeats = getMaxNeededSeats();
        int maxAvSeatsInRoute = getMaxAvailableSeatsInRoute(itemsList);
        if (maxNeededSeats > maxAvSeatsInRoute) {
            step_2_OfRegistration(callbackTag, getString(R.string.not_enough_seats_for_the_date));
        } else {
            receivedRoutesByOpenTickets.put(callbackTag, itemsList);
            Log.d("okh", "handleRoute getRoutesResponse size: " + itemsList.size());
            if (callbackTag < ticketsByRoutes.size() - 1) {
                step_2_OfRegistration(callbackTag + 1, "");
            } else {
                selectSeatsForRoute(0, 0);
            }
        }
    }

    /**
     * Walks the seat selection leg by leg. After a group's last leg its seats are saved, and the
     * walk moves to the next group's first leg; when no groups remain, registration starts. For
     * example, with groups of 2 legs and 1 leg: (0,0), (0,1), then (0,2) becomes (1,0), then (1,1)
     * becomes (2,0), which registers. If the group has no stored legs, nothing happens.
     */
    public void selectSeatsForRoute(int routeNum, int innerRoutesItteration) {
        Log.d("okh", "selectSeatsForRoute() called with: routeNum = [" + routeNum + "], innerRoutesItteration = [" + innerRoutesItteration + "]");

        HashMap<Integer, TicketItem> currentTickets = ticketsByRoutes.get(routeNum);
        List<RouteItem> routes = receivedRoutesByOpenTickets.get(routeNum);
        Log.d("okh", "selectSeatsForRoute: " + seatsByRoutes.toString());

        if (routes != null) {
            if (innerRoutesItteration >= routes.size()) {
                seatsByRoutes.put(routeNum, selectedSeats);
                routeNum += 1;
                selectedSeats = new HashMap<>();
                currentTickets = ticketsByRoutes.get(routeNum);
                routes = receivedRoutesByOpenTickets.get(routeNum);
                innerRoutesItteration = 0;
            }
            if (routeNum < ticketsByRoutes.size()) {
                chooseSeatsFor(currentTickets, routeNum, routes, innerRoutesItteration);
            } else {
                registerAllTickets();
            }
        }
    }

    /**
     * Uses the seat-plan screen unless the leg's bus type is the no-plan value or automatic
     * selection is forced.
     */
    public void chooseSeatsFor(HashMap<Integer, TicketItem> currentTickets, int routeNum, List<RouteItem> routes, int innerRoutesItteration) {
        Log.d("okh", "chooseSeatsFor() called with: currentTickets = [" + currentTickets + "], routeNum = [" + routeNum + "], routes = [" + routes + "], innerRoutesItteration = [" + innerRoutesItteration + "]");
        RouteItem currentRoute = routes.get(innerRoutesItteration);
        if (!Objects.equals(currentRoute.getBusType(), NO_PLAN_TAG) && !TO_CHOOSE_SEATS_AUTOMATICALLY) {
            chooseSeatsForPlan(currentTickets, currentRoute, routeNum, innerRoutesItteration);
        } else {
            chooseSeatsForNoPlan(currentTickets, currentRoute, routeNum, innerRoutesItteration);
        }
    }

    /**
     * The group's first ticket is sent only as context for the plan request. Seat count comes from
     * group 0 in showPlanNew.
     */
    public void chooseSeatsForPlan(HashMap<Integer, TicketItem> currentTickets, RouteItem currentRoute, int routeNum, int innerRoutesItteration) {
        Log.d("okh", "chooseSeatsForPlan() called with: currentTickets = [" + currentTickets + "], currentRoute = [" + currentRoute + "], routeNum = [" + routeNum + "], innerRoutesItteration = [" + innerRoutesItteration + "]");
        TicketItem currentTicket = currentTickets.get(0);
        sendRequestForPlan(currentRoute, currentTicket, routeNum, innerRoutesItteration);
    }

    /**
     * Gives passenger i the i-th free seat of this leg. For example, two tickets with free seats
     * [12, 14, 15] give {0:"12", 1:"14"}. There must be at least as many free seats as tickets,
     * which handleRoute checked. Afterwards the walk moves to the next leg.
     */
    public void chooseSeatsForNoPlan(HashMap<Integer, TicketItem> currentTickets, RouteItem currentRoute, int routeNum, int innerRoutesItteration) {
        Log.d("okh", "chooseSeatsForNoPlan() called with: currentTickets = [" + currentTickets + "], currentRoute = [" + currentRoute + "], routeNum = [" + routeNum + "], innerRoutesItteration = [" + innerRoutesItteration + "]");
        for (int i = 0; i < currentTickets.size(); i++) {
            FreeSeats currentFreeSeats = currentRoute.getFreeSeats();
            if (currentFreeSeats != null) {
                if (currentFreeSeats.getSeats() != null) {
                    List<SeatResponse> currentSeatResponses = currentFreeSeats.getSeats();
                    SeatResponse currentSeat = currentSeatResponses.get(i);
                    String currentItemNumber = currentSeat.getItem();
                    selectedSeats.put(i, currentItemNumber);
                }
            }
        }
        selectSeatsForRoute(routeNum, innerRoutesItteration + 1);
    }

    /**
     * Saves the request context in fields, because the plan observer gets only the plan, and then
     * asks for the plan by bus-type id.
     */
    private void sendRequestForPlan(RouteItem route, TicketItem ticket, int routeNum, int innerRoutesItteration) {
        Log.d("okh", "sendRequestForPlan() called with: routeItem = [" + route + "], ticketItem = [" + ticket + "], routeNum = [" + routeNum + "], innerRoutesItteration = [" + innerRoutesItteration + "]");
        Log.d("okh", "getPlan");
        currentRoute = route;
        currentTicket = ticket;
        currentRouteNum = routeNum;
        currentInnerRouteItterNum = innerRoutesItteration;
        getViewModel().getPlan(route.getBusTypeId());
    }

    /**
     * The seat count is always the size of route group 0. The route-group and leg indexes go to
     * the seat screen so planResult can read them back from its result extras.
     */
    private void showPlanNew(PlanResponse planResponse, RouteItem routeItem, TicketItem currentTicket, int routeNum, int innerRoutesItteration) {
        Log.d("okh", "showPlanNew() called with: planResponse = [" + planResponse + "], currentRoute = [" + routeItem + "], currentTicket = [" + currentTicket + "], currentRouteNum = [" + routeNum + "], currentInnerRouteItterNum = [" + innerRoutesItteration + "]");
        int neededSeats = ticketsByRoutes.get(0).size();
        Intent intentMain = SelectSeatsBusActivity.Companion
                .createIntentNoOrder(this,
                        planResponse,
                        routeItem,
                        neededSeats,
                        routeNum,
                        innerRoutesItteration);
        planResult.launch(intentMain);
    }

    /**
     * Sends an account-recovery request built from the surname field, the email field and the
     * birth date as yyyyMMdd. The answer is handled in the recovery observer, and the activity
     * argument is not read.
     */
    public void sendRequestForBusPlan(DateTime birthDateDP, EditTextSpecialHint recEmailField, EditTextSpecialHint recFamilyNameField, final Activity thisActivity) {
        getViewModel().recovery(recFamilyNameField.getTextETF(), recEmailField.getTextETF(), TimeAndDistanceUtils.getDateToStringYYYYMMDD(birthDateDP));
    }

    /**
     * Starts registration at group 0. Each later group is started by the getTicketsResult observer
     * after the previous one succeeds.
     */
    public void registerAllTickets() {
        registerTicketsForRoute(0);
    }

    public void registerTicketsForRoute(int routeNum) {
        regTicketsForTheRoute(routeNum);
    }

    /**
     * Registers the tickets of one group for its chosen date, using the first leg's interval id
     * and the seats picked for that group. The legs, date, tickets and seats for routeNum must all
     * be stored. callbackTag is set before the request so the observer knows which group answered.
     */
    private void regTicketsForTheRoute(int routeNum) {
        Log.d("okh", "regTicketsForTheRoute() called with: routeNum = [" + routeNum + "]");
        Log.d(TAG, "regTickets");
        List<RouteItem> currentRoutes = receivedRoutesByOpenTickets.get(routeNum);
        DateTime currentDate = chosenDatesForOpenTickets.get(routeNum);
        HashMap<Integer, TicketItem> currentTickets = ticketsByRoutes.get(routeNum);
        String currentDateString = TimeAndDistanceUtils.getDateToStringYYYYMMDD(currentDate);
        HashMap<Integer, String> registerSeats = seatsByRoutes.get(routeNum);
        String currentTripId = currentRoutes.get(0).getIntervalId();
        callbackTag = routeNum;
        if (!BLOCK_REGISTER) {
            getViewModel().regTickets(currentDateString, currentTripId,
                    currentTickets, registerSeats);
        } else {
            openInfoAlertWithAutoClose(0, "Регистрация заблокирована", null, 3);
        }
    }


    public void selectSeatsForRoutes(int j) {
        List<RouteItem> currentRoutes = receivedRoutesByOpenTickets.get(j);
        Log.d(TAG, "selectSeatsForRoutes: ");
        HashMap<Integer, String> seatsMassive = new HashMap<>();
        for (RouteItem routeItem : currentRoutes) {
            if (routeItem.getBusType().equals(NO_PLAN_TAG)) {
                Log.d(TAG, "selectSeatsForRoutes: ");
            }
        }
    }

    /**
     * The request-code checks are separate ifs, not an else chain, so one result can pass through
     * several blocks. For example, a refund result also runs the general extras block further
     * down.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("okh8", "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        Bundle extras = null;
        if (data != null) {
            extras = data.getExtras();
        }
        // finish() only schedules closing. The remaining checks in this method still run for the
        // same result.
        if (requestCode == REGION_ERROR_TRY_ANOTHER) {
            finish();
        }
        Log.d("okh8", "detailed result " + requestCode);
        // RQC_PAY_ACTIVITY is the payment screen. Any returned extras mean a payment attempt, so the caller is
        // told and this screen closes.
        if (requestCode == GlobalContext.RQC_PAY_ACTIVITY) {
            Log.d("okh8", "detailed result RQC_PAY_ACTIVITY, extras " + extras);
            if (extras != null) {
                Intent intent = new Intent();
                intent.putExtra("ORDER_PAID_ID", extras.getString("ORDER_PAID_ID"));
                intent.putExtra("ORDER_ATTEMPT_TO_PAID", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
        // Refund screen result. A whole-order cancel marks the order cancelled locally, returns
        // the flags to the caller and logs the order as completed, using the last successful
        // response available. A single refunded ticket triggers a reload instead.
        if (requestCode == (OPEN_REFUND_ACTIVITY)) {
            if (extras != null) {
                orderWasPaid = Objects.requireNonNull(extras).getBoolean("ORDER_WAS_PAID");
                orderWasChanged = Objects.requireNonNull(extras).getBoolean("ORDER_WAS_CHANGED");
                orderWasCanceled = Objects.requireNonNull(extras).getBoolean("ORDER_WAS_CANCELED");
                oneTicketWasCanceled = Objects.requireNonNull(extras).getBoolean("ONE_TICKET_WAS_CANCELED");
                if (orderWasCanceled) {
                    orderWasChanged = true;
                    orderWasCanceled = true;
                    Intent intent = new Intent();
                    intent.putExtra("ORDER_WAS_CHANGED", true);
                    intent.putExtra("ORDER_WAS_CANCELED", true);
                    setResult(RESULT_OK, intent);
                    order.setStatus("cancel");
                    updateOrderStatusInDb(order.getOrderId(), order.getStatus());
                    refreshGui();
                    // The last successful direct-order response is preferred over the regular one.
                    // If neither LiveData holds a success, nothing is logged.
                    ResultEntity directValue = getViewModel().getDirectOrderResult().getValue();
                    ResultEntity orderValue = getViewModel().getOrderResult().getValue();
                    OrderResponse direct = directValue instanceof ResultEntity.Success
                            ? (OrderResponse) ((ResultEntity.Success<?>) directValue).getData() : null;
                    OrderResponse order = orderValue instanceof ResultEntity.Success
                            ? (OrderResponse) ((ResultEntity.Success<?>) orderValue).getData() : null;
                    if (direct != null || order != null) {
                        getViewModel().logOrderCompleted(direct != null ? direct : order, false);
                    }
                } else if (oneTicketWasCanceled) {
                    executeGetOrder(false, true);
                    refreshGui();
                    oneTicketWasCanceled = false;
                }
            }
        }
        // Calendar result for the group in CALENDAR_TAG_INT; extras must be present. OK stores the
        // date and looks up routes for it. Cancelling returns to the previous group's calendar,
        // or, for group 0, hides the loader and ends the chain.
        if (requestCode == CALENDAR_FOR_OPEN_TICKET) {
            assert extras != null;
            int numOfRoute = extras.getInt("CALENDAR_TAG_INT");
            if (resultCode == Activity.RESULT_OK) {
                DateTime chosenDate = (DateTime) extras.getSerializable("DATE_CALENDAR_DATETIME");
                chosenDatesForOpenTickets.put(numOfRoute, chosenDate);
                actionForChosenDateForOpenTicket(chosenDate, numOfRoute);
            } else {
                if (numOfRoute > 0) {
                    step_2_OfRegistration(numOfRoute - 1, "");
                } else {
                    hideLoader();
                }
            }
        }
        // Any result with extras updates the flags. ORDER_WAS_PAID is overwritten, while changed
        // and cancelled are ORed, so an earlier true survives. A paid order gets a calendar event
        // and a reload. A cancelled one is marked "cancel" locally and reported to the caller.
        if (extras != null) {
            orderWasPaid = Objects.requireNonNull(extras).getBoolean("ORDER_WAS_PAID");
            orderWasChanged |= Objects.requireNonNull(extras).getBoolean("ORDER_WAS_CHANGED");
            orderWasCanceled |= Objects.requireNonNull(extras).getBoolean("ORDER_WAS_CANCELED");
            if (orderWasPaid) {
                CalendarEvents.setCalendarEventByOrderInfo(this, orderInfo);
                executeGetOrder(true, true);
                refreshGui();
            } else if (orderWasCanceled) {
                orderWasChanged = true;
                orderWasCanceled = true;
                Intent intent = new Intent();
                intent.putExtra("ORDER_WAS_CHANGED", true);
                intent.putExtra("ORDER_WAS_CANCELED", true);
                setResult(RESULT_OK, intent);
                if (order != null) {
                    order.setStatus("cancel");
                    updateOrderStatusInDb(order.getOrderId(), order.getStatus());
                    refreshGui();
                }
            }
        }


        switch (requestCode) {
            // Request code 503 with OK is handled like a payment: a calendar event, a reload and a
            // redraw.
            case 503:
                if (resultCode == Activity.RESULT_OK) {
                    CalendarEvents.setCalendarEventByOrderInfo(this, orderInfo);
                    executeGetOrder(true, true);
                    refreshGui();
                }
                break;
            case DIALOG_CANCEL_ORDER_INT:
                if (resultCode == RESULT_OK) {
                    // Missing extras fall back to an empty string, so only an alert that returns
                    // PRESSED_OK_BUTTON starts the cancellation.
                    String alertResult = extras != null ? extras.getString("ALERT_RESULT") : "";
                    if (alertResult.equals("PRESSED_OK_BUTTON")) {
                        onPromptDialogDone(DIALOG_CANCEL_ORDER, false, null, false);
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Starts the route lookup for the date chosen for group numOfRoute, using that group's first
     * ticket. The group must exist and have a ticket at position 0.
     */
    public void actionForChosenDateForOpenTicket(DateTime chosenDate, int numOfRoute) {
        Log.d(TAG, "actionForChosenDateForOpenTicket() called with: chosenDate = [" + chosenDate + "], numOfRoute = [" + numOfRoute + "]");
        HashMap<Integer, TicketItem> ticketsForSelectedRoute = ticketsByRoutes.get(numOfRoute);
        assert ticketsForSelectedRoute != null;
        TicketItem ticket = ticketsForSelectedRoute.get(0);
        assert ticket != null;
        getRoutesForOpenDateTicket(ticket.getSecurity(), orderSecurityCode, orderId, ticket.getTicket_id(), chosenDate, numOfRoute);
    }


    /**
     * Web payment address built in initLayout and opened by the website text.
     */
    Uri uriObdenia;
    /**
     * Latest ticket response from the getTicketResult2 observer. While it is non-null, the cancel
     * button of a bought order opens the refund screen and reads "return".
     */
    private GetTicketResponse tickets;
    boolean ticketLoading;

    /**
     * Polling task. While the order is "reserve" or "reserve_ok", it requests order and tickets
     * every 5 s. It calls the view model directly instead of executeGetOrder, so the order stays
     * on screen during the refresh. Before the order loads it retries every 5 s. Any other status
     * updates the top info once and stops rescheduling.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (order != null) {
                String orderStatus = order.getStatus();
                if (orderStatus.equals("reserve") || orderStatus.equals("reserve_ok")) {
                    getViewModel().getOrder(orderInfo.getOrderId(), orderInfo.getSecurity(), false, false, null);
                    getViewModel().getTicket(true, true, orderInfo.getOrderId(), orderInfo.getSecurity());
                    handler.postDelayed(this, PERIOD_OF_TIME_UPDATE_FAST);
                } else {
                    setupTopInfo();
                }
            } else {
                handler.postDelayed(this, PERIOD_OF_TIME_UPDATE_FAST);
            }
        }
    };

    /**
     * Saves the order under the same key onCreate reads back, so a configuration change restores
     * it without a reload.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.BundleWriter.create("OrderDetailActivityNew", outState).write(order);
    }

    /**
     * Compares against the status from the intent's orderInfo, not the last saved status, and that
     * value is not updated here. For example, with orderInfo "reserve", every refresh of a "buy"
     * order sends the change again and sets orderWasChanged.
     */
    public void updateOrderStatusInDb(String orderId, String status) {
        Log.d(TAG, "updateOrderStatusInDb() called with: orderId = [" + orderId + "], newStatus = [" + status + "]");
        if (!orderInfo.getStatus().equals(status)) {
            getViewModel().changeStatusOfOrderWithId(orderId, status);
            orderWasChanged = true;
        }
    }

    @Override
    public void onTaskCompleted(String taskId, TaskInterfaces.ITaskResult taskResult, Bundle args) {
        Log.d("OrderDetailActivityNew", "onTaskCompleted() called with: id = [" + taskId + "], result = [" + taskResult + "], bundle = [" + args + "]");
    }

    /**
     * Handles dialog answers by id. Cancelling an order sends the order id with an empty ticket
     * id; cancelling a ticket sends the ticket id and code from args with an empty order id. Both
     * results arrive in the getCancelTicketsResult observer.
     */
    @Override
    public void onPromptDialogDone(String id, boolean cancel, Bundle args, boolean onboard) {
        Log.d("OrderDetailActivityNew", "onPromptDialogDone() called with: id = [" + id + "], canceled = [" + cancel + "], bundle = [" + args + "]");

        switch (id) {
            case DIALOG_CANCEL_ORDER: {
                if (!cancel) {
                    getViewModel().cancelTickets(orderInfo.getOrderId(), "", orderInfo.getSecurity());
                }
                break;
            }
            case DIALOG_CANCEL_TICKET: {
                if (!cancel && args != null) {
                    String ticketId = args.getString("ticketId");
                    String security = args.getString("securityCode");
                    getViewModel().cancelTickets("", ticketId, security);
                    getDialogsFragment().showProgressDialog(getString(R.string.order_prompt_cancel_order_progress), false);
                }
                break;
            }
            // Opens a store page for a PDF viewer. If no app can open the link, the error is
            // caught and a generic error alert is shown.
            case DIALOG_MUST_INSTALL_PDF_READER: {
                if (!cancel) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?idFrom=com.adobe.reader"));
                        startActivity(intent);
                    } catch (Exception e) {
                        openInfoAlertWithAutoClose(0, getString(R.string.err_unknown_error), null, 3);
                    }
                }
                break;
            }
            case DIALOG_ASK_DOWNLOAD_TICKET: {
                if (!cancel) {
                    downloadAndShowPdfTicket();
                }
                break;
            }
        }
    }

    /**
     * Only DIALOG_DOWNLOADING_TICKET is handled, and any other id throws NotImplementedException.
     * On success the downloaded file is opened. On failure a message is shown, with the dialog's
     * error text after a blank line when there is one.
     */
    @Override
    public void onDownloadFileDialogDone(String id, boolean canceled, boolean success, String dstFullFileName, CharSequence errorMsg) {
        Log.d("OrderDetailActivityNew", "onDownloadFileDialogDone() called with: id = [" + id + "], canceled = [" + canceled + "], success = [" + success + "], fileDest = [" + dstFullFileName + "], optErrMsg = [" + errorMsg + "]");
        switch (id) {
            case DIALOG_DOWNLOADING_TICKET: {
                if (!canceled) {
                    if (success) {
                        File file = new File(dstFullFileName);
                        showPdfTicket(file);
                    } else {
                        String msg = getString(R.string.order_pdf_download_failed);
                        if (!TextUtils.isEmpty(errorMsg)) {
                            msg = TextUtils.concat(msg, "\n\n", errorMsg).toString();
                        }
                        openInfoAlertWithAutoClose(0, msg, null, 3);
                    }
                }
                break;
            }
            default:
                throw new Exceptions.NotImplementedException();
        }
    }

    /**
     * Sets order to null first, so refreshGui hides the content until the new order arrives. It
     * then requests the order and the ticket list. askToDownloadPdfAfter is only logged.
     */
    private void executeGetOrder(boolean askToDownloadPdfAfter, boolean show) {
        Log.d("OrderDetailActivityNew", "executeGetOrder() called with: askToDownloadPdfAfter = [" + askToDownloadPdfAfter + "]");
        order = null;
        getViewModel().getOrder(orderInfo.getOrderId(), orderInfo.getSecurity(), false, false, null);
        getViewModel().getTicket(true, true, orderInfo.getOrderId(), orderInfo.getSecurity());
        if (show) {
            showLoader();
        }
    }

    /**
     * With no order, the content is hidden behind the loader. Otherwise the top, tickets and
     * bottom sections are rebuilt. middlePartView must already exist, which means initLayout has
     * run.
     */
    private void refreshGui() {
        if (order == null) {
            showLoader();
            middlePartView.setVisibility(View.GONE);
        } else {
            hideLoader();
            middlePartView.setVisibility(View.VISIBLE);
            setupTopInfo();
            setupTickets();
            setupBottomInfo();
            // JUST_PAY is removed from the intent before the status check, so it works only once.
            // If the order is not yet "buy" at this point, the thanks alert is never shown.
            if (getIntent().getBooleanExtra("JUST_PAY", false)) {
                getIntent().removeExtra("JUST_PAY");
                if (order != null && Objects.equals(order.getStatus(), "buy")) {
                    updateOrderStatusInDb(order.getOrderId(), order.getStatus());
                    CalendarEvents.setCalendarEventByOrderInfo(this, orderInfo);
                    String alertMessage = getString(R.string.order_was_paid_alert_thanks);
                    // The flag kept in OrdersFragment chooses the alternative payment-success
                    // alert. It is cleared first, so the next refresh shows the standard thanks
                    // alert.
                    if (OrdersFragment.Companion.getOrderGooglePay()) {
                        OrdersFragment.Companion.setOrderGooglePay(false);
                        showGoogle(4);
                    } else {
                        openInfoAlertWithAutoClose(ORDER_WAS_PAID_AFTER_ALERT, alertMessage, "check_green", 4);
                        logScreen("PaymentSuccess", "Payment");
                    }
                }
            }
        }
    }

    /**
     * Request code given to the paid-thanks alert.
     */
    int ORDER_WAS_PAID_AFTER_ALERT = 3344;

    /**
     * Shows the paid-ticket panel. gone=false shows the panel with the download row. gone=true
     * shows the panel without the download row when a QR code exists, and hides it when none does.
     * The QR row is shown only when some passenger ticket carries a QR code; the labelled break
     * stops at the first one.
     */
    public void showDopInfoOfPaidTicket(boolean gone) {
        boolean haveQr = false;
        if (orderResponse != null && orderResponse.getListRoutes() != null) {
            outerloop:
            for (OrderRoute route : orderResponse.getListRoutes()) {
                if (route.getListPassenger() != null) {
                    for (OrderPassenger passenger : route.getListPassenger()) {
                        if (passenger.getTicket() != null) {
                            if (passenger.getTicket().getQrCode() != null) {
                                haveQr = true;
                                break outerloop;
                            }
                        }
                    }
                }
            }
        }
        if (gone && !haveQr) {
            additionalTopInfoLayout.setVisibility(View.GONE);
        } else {
            additionalTopInfoLayout.setVisibility(View.VISIBLE);
            if (gone) {
                downloadTicketLayoutLine.setVisibility(View.GONE);
                downloadTicketLayout.setVisibility(View.GONE);
            } else {
                downloadTicketLayoutLine.setVisibility(View.VISIBLE);
                downloadTicketLayout.setVisibility(View.VISIBLE);
            }
        }
        if (haveQr) {
            qrInfoLayoutLine.setVisibility(View.VISIBLE);
            qrInfoLayout.setVisibility(View.VISIBLE);
        } else {
            qrInfoLayoutLine.setVisibility(View.GONE);
            qrInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the whole paid-ticket panel, including its QR and download rows.
     */
    public void hideDopInfoOfPaidTicket() {
        additionalTopInfoLayout.setVisibility(View.GONE);
    }

    /**
     * Fills the price summary, promo badge, ad block, order number and the buttons for the current
     * status. It reads a loaded order, and prices are integer amounts printed by
     * printIntE3WithThousandsSpaceDivider.
     */
    private void setupTopInfo() {
        String orderNumberNew = getString(R.string.orders_order_number) + " " + order.getOrderId();
        int priceTotal = (order.getPrice().getPriceE3());
        int priceTaxVal = (order.getPriceTax().getPriceE3());
        int priceVal = (order.getPayed().getPriceE3());
        int total = (order.getPayedBack().getPriceE3());
        int introTextColor = getColorFromRes(R.color.intro_text_color);
        String priceTotalNew = ApiUtils.printIntE3WithThousandsSpaceDivider(priceTotal) + " " + order.getPrice().getCurrency();
        SpannableStringBuilder ssbPromoBadge = new SpannableStringBuilder();
        // The badge needs both a promo discount object and a non-empty code. The minus amount is
        // added only for a positive discount; for example, a code with a zero discount shows only
        // its title and code.
        if (order.getPromoDiscount() != null && !TextUtils.isEmpty(order.getPromoValue())) {
            String promoCodeText = getString(R.string.promocode_title) + "(" + order.getPromoValue() + ")";
            ssbPromoBadge.append(promoCodeText);
            int promoDiscount = order.getPromoDiscount().getPriceE3();
            if (promoDiscount > 0) {
                ssbPromoBadge.append(": ");
                ssbPromoBadge.append(CommonUtils.getSpannableColoredSizedString("-" + ApiUtils.printIntE3WithThousandsSpaceDivider(order.getPromoDiscount().getPriceE3()) + " " + order.getPrice().getCurrency(), 1f, introTextColor));
            }
            txtPriceTotalPromo.setText(ssbPromoBadge);
            txtPriceTotalPromo.setVisibility(View.VISIBLE);
        } else {
            txtPriceTotalPromo.setVisibility(View.GONE);
        }
        // For a cancelled order: paid amount, amount kept and amount returned. Kept is paid minus
        // returned when something was returned, otherwise 0. For example, 50000 paid and 20000
        // returned give 30000 kept, while 50000 paid and 0 returned give 0 kept.
        if (order.getStatus().equals("cancel")) {
            String payedText = getString(R.string.cancel_payed);
            String oplacheno = getString(R.string.cancel_stored);
            String vozvrashcheno = getString(R.string.cancel_back);
            String payed = ApiUtils.printIntE3WithThousandsSpaceDivider(priceVal) + " " + order.getPrice().getCurrency();
            String returned = ApiUtils.printIntE3WithThousandsSpaceDivider(total) + " " + order.getPrice().getCurrency();
            int totalInt = total > 0 ? priceVal - total : 0;
            String bought = ApiUtils.printIntE3WithThousandsSpaceDivider(totalInt) + " " + order.getPrice().getCurrency();
            SpannableString ssb2 = CommonUtils.getSpannableColoredSizedString(vozvrashcheno + " " + returned, 1.2f, introTextColor);
            SpannableStringBuilder ranger = new SpannableStringBuilder();
            ranger.append(payedText);
            ranger.append(" ");
            ranger.append(payed);
            ranger.append("\n");
            ranger.append(oplacheno);
            ranger.append(" ");
            ranger.append(bought);
            ranger.append("\n");
            ranger.append(ssb2);
            txtPriceTotalNew.setText(ranger);
        } else {
            // With no service fee only the total is shown. With a fee the fare is total minus fee;
            // for example, 105000 total and 5000 fee show a 100000 fare, a 5000 fee and the 105000
            // total.
            if (priceTaxVal == 0) {
                String total_price = getString(R.string.order_total_price_caption);
                SpannableString ssb2 = CommonUtils.getSpannableColoredSizedString(priceTotalNew, 1.2f, introTextColor);
                SpannableStringBuilder ranger = new SpannableStringBuilder();
                ranger.append(total_price);
                ranger.append(" ");
                ranger.append(ssb2);
                txtPriceTotalNew.setText(ranger);
            } else {
                String fee = getString(R.string.service_fee);
                String summ = getString(R.string.service_fee_fare);
                String total_price = getString(R.string.service_fee_total);
                String tax = ApiUtils.printIntE3WithThousandsSpaceDivider(priceTaxVal) + " " + order.getPrice().getCurrency();
                String payed = ApiUtils.printIntE3WithThousandsSpaceDivider(priceTotal - priceTaxVal) + " " + order.getPrice().getCurrency();
                SpannableString ssb2 = CommonUtils.getSpannableColoredSizedString(total_price + " " + priceTotalNew, 1.2f, introTextColor);
                SpannableStringBuilder ranger = new SpannableStringBuilder();
                ranger.append(summ);
                ranger.append(" ");
                ranger.append(payed);
                ranger.append("\n");
                ranger.append(fee);
                ranger.append(" ");
                ranger.append(tax);
                ranger.append("\n");
                ranger.append(ssb2);
                txtPriceTotalNew.setText(ranger);
            }
        }

        reklama = findViewById(R.id.reklama);
        reklamaTitle = findViewById(R.id.title_ad);
        reklamaDescription = findViewById(R.id.description);
        reklamaBtn = findViewById(R.id.button_title);

        if (order.getReklama() != null) {
            reklama.setVisibility(View.VISIBLE);
            reklamaTitle.setText(order.getReklama().getTitle());
            reklamaDescription.setText(order.getReklama().getDescription());
            reklamaBtn.setText(order.getReklama().getButtonTitle());

            // Opens the ad's link. A failure to start a viewer for it is caught and shown as a
            // short toast.
            reklamaBtn.setOnClickListener(v -> {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(order.getReklama().getQr())));
                } catch (Exception ex) {
                    Toast.makeText(OrderDetailActivityNew.this, "Failed to open link", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            reklama.setVisibility(View.GONE);
        }


        txtOrderNumberNew.setText(orderNumberNew);
        txtOrderCode.setText(R.string.view);
        // Buttons follow the order status. A status not listed here throws RuntimeException during
        // refresh.
        switch (order.getStatus()) {
            case "buy":
                // A bought order adds its calendar event on every refresh when it has trips. The
                // register button replaces the paid button when any ticket is open-dated. The
                // cancel button waits for the ticket list and is labelled "return" once it has
                // loaded.
                if (!orderInfo.getTrips().isEmpty()) {
                    CalendarEvents.setCalendarEventByOrderInfo(this, orderInfo);
                }
                btnPay.setVisibility(View.GONE);
                if (!ApiGetOrder.isAnyWithOpenDate(order)) {
                    registerTicket.setVisibility(View.GONE);
                    orderWasPaidButton.setVisibility(View.VISIBLE);
                } else {
                    orderWasPaidButton.setVisibility(View.GONE);
                    registerTicket.setVisibility(View.VISIBLE);
                }
                if (ticketLoading) {
                    btnCancelOrder.setVisibility(View.INVISIBLE);
                    cancelOrderProgress.setVisibility(View.VISIBLE);
                } else {
                    if (tickets != null) {
                        btnCancelOrder.setText(getString(R.string.the_ticket_return));
                    } else {
                        btnCancelOrder.setText(getString(R.string.order_cancel));
                    }
                    btnCancelOrder.setVisibility(View.VISIBLE);
                    cancelOrderProgress.setVisibility(View.GONE);
                }
                showDopInfoOfPaidTicket(false);
                break;
            // A cancelled order removes its calendar event, hides the paid panel and turns the
            // cancel button into a disabled "cancelled" label.
            case "cancel":
                if (order != null) {
                    CalendarEvents.deleteCalendarEventByUniqueId(this, order.getOrderId());
                }
                btnPay.setVisibility(View.GONE);
                orderWasPaidButton.setVisibility(View.GONE);
                hideDopInfoOfPaidTicket();
                btnCancelOrder.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "rounded_bottom_white"));
                btnCancelOrder.setEnabled(false);
                btnCancelOrder.setText(getString(R.string.order_was_canceled));
                cancelOrderProgress.setVisibility(View.GONE);
                break;
            case "reserve_ok":
                // The pay button is hidden only when the order has no payment systems and the user
                // is not an agent; agents always see it.
                if (order.getSystems().isEmpty() && GlobalContext.get().getLoginType() != GlobalContext.LoginType.AGENT) {
                    btnPay.setVisibility(View.GONE);
                } else {
                    btnPay.setVisibility(View.VISIBLE);
                }
                orderWasPaidButton.setVisibility(View.GONE);
                showDopInfoOfPaidTicket(true);
                btnCancelOrder.setVisibility(View.VISIBLE);
                cancelOrderProgress.setVisibility(View.GONE);
                btnCancelOrder.setText(getString(R.string.order_cancel));
                break;
            case "reserve":
                btnPay.setVisibility(View.GONE);
                orderWasPaidButton.setVisibility(View.GONE);
                hideDopInfoOfPaidTicket();
                btnCancelOrder.setVisibility(View.VISIBLE);
                cancelOrderProgress.setVisibility(View.GONE);
                btnCancelOrder.setText(getString(R.string.order_cancel));
                break;
            case "confirmation":
                btnPay.setVisibility(View.GONE);
                orderWasPaidButton.setVisibility(View.GONE);
                hideDopInfoOfPaidTicket();
                btnCancelOrder.setVisibility(View.VISIBLE);
                cancelOrderProgress.setVisibility(View.GONE);
                btnCancelOrder.setText(getString(R.string.order_cancel));
                break;
            default:
                throw new RuntimeException("Unknown ticket status: " + order.getStatus());
        }
    }


    /**
     * Base-activity hook after an order change; it reloads the order and tickets.
     */
    @Override
    protected void changeOrderSuccess() {
        executeGetOrder(false, true);
    }

    /**
     * Rebuilds one block per order route, removing the previous ones first. Each block has a trip
     * summary, a passenger list that starts collapsed, and a change button. routesCounting is the
     * route index passed to createChosenItem.
     */
    private void setupTickets() {
        tripsLinearLayout.removeAllViews();
        int routesCounting = 0;
        for (ApiOrderRoute route : order.getRoutes()) {
            SearchResultsItemClass chosenItem = OrderDetailActivityNewMethods.createChosenItem(order, routesCounting);
            LinearLayout tripsAllLinearLayout = (LinearLayout) getLayoutInflater()
                    .inflate(R.layout.order_detail_activity_trips_linear_layout, tripsLinearLayout, false);
            LinearLayout tripsLayaut = (LinearLayout) tripsAllLinearLayout.findViewById(R.id.trips_layout);
            LinearLayout pasLayout = (LinearLayout) tripsAllLinearLayout.findViewById(R.id.passengers_layout);
            View changeLayout = (View) tripsAllLinearLayout.findViewById(R.id.tvChange);
            pasLayout.setVisibility(View.GONE);
            View view = getLayoutInflater().inflate(R.layout.search_results_description_layer_1, tripsLayaut, false);
            FrameLayout line3 = view.findViewById(R.id.ratingBar_layout);
            line3.setVisibility(View.INVISIBLE);
            View horizontalLayout = view.findViewById(R.id.search_results_list_item_line_4);
            if (horizontalLayout != null) {
                horizontalLayout.setVisibility(View.GONE);
            }
            View lines6 = tripsAllLinearLayout.findViewById(R.id.search_results_list_item_line_4);
            ImageView lineImage = lines6.findViewById(R.id.line_image);
            if (getResources().getBoolean(R.bool.night)) ColourUtilsKt.handleIcon(lineImage, this);
            lineImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_BLACK_DOWN));
            TextView lineText = lines6.findViewById(R.id.line_text);
            lineText.setText(CommonUtils.getHighlightedString(getString(R.string.order_detail_title)));

            // Tapping the label toggles the passenger list and swaps the arrow icon and the label
            // between "details" and "hide".
            lineText.setOnClickListener(v -> {
                if (pasLayout.getVisibility() == View.VISIBLE) {
                    pasLayout.setVisibility(View.GONE);
                    lineImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_BLACK_DOWN));
                    lineText.setText(CommonUtils.getHighlightedString(getString(R.string.order_detail_title)));
                } else {
                    pasLayout.setVisibility(View.VISIBLE);
                    lineImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_BLACK_UP));
                    lineText.setText(CommonUtils.getHighlightedString(getString(R.string.hide_order_detail_info)));
                }
            });
            boolean hasSeat = false;

            List<Pair<String, String>> passengerChanges = new ArrayList<>();

            for (ApiOrderPassenger passenger : route.getPassengers()) {
                View childView;
                // hasSeat becomes true if any passenger on this route has a seat for the route's
                // transport type. It is passed to the change screen.
                if (ApiUtils.hasSeat(route.getTrip().getTrans(), passenger.getSeat())) {
                    hasSeat = true;
                }

                passengerChanges.add(new Pair<>(passenger.getClientId(), passenger.getChanges()));

                childView = getLayoutInflater().inflate(R.layout.order_detail_ticket_new, tripsLinearLayout, false);
                TextView txtSeat = childView.findViewById(R.id.txt_seat);
                TextView txtName = childView.findViewById(R.id.txt_name);
                TextView txtPrice = childView.findViewById(R.id.txt_price);
                TextView txtBirthday = childView.findViewById(R.id.txt_birthday);
                TextView txtSex = childView.findViewById(R.id.txt_sex);
                TextView txtCitizen = childView.findViewById(R.id.txt_citizen);
                TextView txtDoc = childView.findViewById(R.id.txt_doc);
                TextView txtDocExp = childView.findViewById(R.id.txt_doc_exp);


                // The shown price is the ticket price plus luggage. For example, 20000 for the
                // ticket and 3000 for luggage display 23000 in the ticket's currency.
                int calcPrice = passenger.getPrice().getPriceE3();
                RecyclerView luggageInfo = childView.findViewById(R.id.luggageInfo);
                if (passenger.getTicket().getLuggage().isEmpty()) {
                    luggageInfo.setVisibility(View.GONE);
                } else {
                    luggageInfo.setVisibility(View.VISIBLE);
                    luggageInfo.setAdapter(
                            new LuggageSelectAdapter(
                                    BaggageAdapterKt.getOrderAdapterData(passenger.getTicket().getLuggage()),
                                    (l, v) -> null
                            )
                    );
                    calcPrice += BaggageAdapterKt.getLuggagePrice(passenger.getTicket().getLuggage());
                }
                TextView txtTicketNumText = childView.findViewById(R.id.ticket_number_text);
                TextView ticketCodeTextTitle = childView.findViewById(R.id.ticketCode);
                TextView ticketCodeText = childView.findViewById(R.id.ticketCodeSecurity);
                txtSeat.setText(getString(R.string.order_detail_seat) + " " + ApiUtils.getSeatSpannedOrder(route.getTrip().getTrans(), passenger.getSeat()));
                txtName.setText(passenger.getClientName() + " " + passenger.getClientSurname());
                if (passenger.getBirthDate() != null) {
                    String birthdayAlready = passenger.getBirthDate().toString("dd.MM.yyyy");
                    // A birth date at time zero counts as missing and hides the row, like a null
                    // date.
                    if (passenger.getBirthDate().toDate().getTime() == 0) {
                        childView.findViewById(R.id.passenger_birthday_info_layout).setVisibility(View.GONE);
                    } else {
                        txtBirthday.setText(birthdayAlready);
                    }
                } else {
                    childView.findViewById(R.id.passenger_birthday_info_layout).setVisibility(View.GONE);
                }
                if (passenger.getGender() != null && !passenger.getGender().isEmpty()) {
                    // "M", in any case, is shown as male; any other non-empty value is shown as
                    // female.
                    if (passenger.getGender().equalsIgnoreCase("M")) {
                        txtSex.setText(getString(R.string.order_gender_male));
                    } else {
                        txtSex.setText(getString(R.string.order_gender_female));
                    }
                } else {
                    childView.findViewById(R.id.passenger_sex_info_layout).setVisibility(View.GONE);
                }
                if (passenger.getCitizenship() != null) {
                    CountryUtils.Country country = new CountryUtils.Country(
                            passenger.getCitizenship(),
                            CountryUtils.getCountryName(passenger.getCitizenship())
                    );
                    txtCitizen.setText(country.name);
                } else {
                    childView.findViewById(R.id.passenger_citizen_info_layout).setVisibility(View.GONE);
                }
                if (passenger.getDocType() != null && passenger.getDocType() != ApiEnums.ApiDocType.UNDEFINED) {
                    txtDoc.setText(passenger.getDocType().getText(this));
                } else {
                    childView.findViewById(R.id.passenger_doc_info_layout).setVisibility(View.GONE);
                }
                if (passenger.getDocNumber() != null && !passenger.getDocNumber().isEmpty()) {
                    txtDocExp.setText(passenger.getDocNumber());
                } else {
                    childView.findViewById(R.id.passenger_doc_exp_info_layout).setVisibility(View.GONE);
                }
                txtPrice.setText(ApiUtils.printIntE3WithThousandsSpaceDivider(calcPrice) + " " + passenger.getPrice().getCurrency());
                if (!TextUtils.isEmpty(passenger.getTicket().getTicketId())) {
                    String ticketNumText = getString(R.string.order_cancel_dialog_number) + " " + passenger.getTicket().getTicketId();
                    txtTicketNumText.setText(ticketNumText);
                } else {
                    String ticketNumText = getString(R.string.order_cancel_dialog_number) + " -";
                    txtTicketNumText.setText(ticketNumText);
                }
                ticketCodeTextTitle.setText(R.string.confirm_code);
                ticketCodeText.setText(passenger.getTicket().getSecurity());
                pasLayout.addView(childView);
            }

            ApiOrderRoute finalRoute = route;
            OrderDetailActivityNewMethods.setFirstLayerView(this, view, chosenItem);
            // Changes are offered only for a bought order whose date has not passed and when at
            // least one passenger has non-empty change data. The click hands over the route,
            // summary item, seat flag and per-passenger changes.
            if (Objects.equals(order.getStatus(), "buy") && !orderInfo.isDatePastDue()) {
                boolean changesExist = false;
                for (Pair<String, String> chg : passengerChanges) {
                    if (!TextUtils.isEmpty(chg.getSecond())) {
                        changesExist = true;
                        break;
                    }
                }
                if (changesExist) {
                    changeLayout.setVisibility(View.VISIBLE);
                } else {
                    changeLayout.setVisibility(View.GONE);
                }
                boolean finalHasSeat1 = hasSeat;
                changeLayout.setOnClickListener(v -> {
                    openChange(finalRoute, chosenItem, finalHasSeat1, passengerChanges, order.getOrderId());
                });
            } else {
                changeLayout.setVisibility(View.GONE);
            }

            tripsLayaut.addView(view);
            tripsLinearLayout.addView(tripsAllLinearLayout);
            routesCounting++;
        }
    }

    /**
     * Shows the phone with a flag and country prefix. The number is parsed with no default region,
     * so it must start with "+"; otherwise parsing throws and the raw number is shown. Codes not
     * listed fall back to the "UA" flag.
     */
    private void setupBottomInfo() {
        try {
            mainPhoneETF.setEditTextInputPhone();
            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(this);
            Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(order.getPhone(), "");
            int countryCode = phoneNumber.getCountryCode();
            String flag = CommonUtils.countryCodeToEmojiFlag("UA");
            switch (countryCode) {
                case 375:
                    flag = CommonUtils.countryCodeToEmojiFlag("BY");
                    break;
                case 7:
                    flag = CommonUtils.countryCodeToEmojiFlag("RU");
                    break;
                case 48:
                    flag = CommonUtils.countryCodeToEmojiFlag("PL");
                    break;
                case 49:
                    flag = CommonUtils.countryCodeToEmojiFlag("DE");
                    break;
                case 420:
                    flag = CommonUtils.countryCodeToEmojiFlag("CZ");
                    break;
                case 40:
                    flag = CommonUtils.countryCodeToEmojiFlag("RO");
                    break;
                case 373:
                    flag = CommonUtils.countryCodeToEmojiFlag("MD");
                    break;
                case 43:
                    flag = CommonUtils.countryCodeToEmojiFlag("AT");
                    break;
                case 372:
                    flag = CommonUtils.countryCodeToEmojiFlag("EE");
                    break;
                case 34:
                    flag = CommonUtils.countryCodeToEmojiFlag("ES");
                    break;
                case 370:
                    flag = CommonUtils.countryCodeToEmojiFlag("LT");
                    break;
                case 90:
                    flag = CommonUtils.countryCodeToEmojiFlag("TR");
                    break;
                case 44:
                    flag = CommonUtils.countryCodeToEmojiFlag("GB");
                    break;
                case 46:
                    flag = CommonUtils.countryCodeToEmojiFlag("SE");
                    break;
                case 268:
                    flag = CommonUtils.countryCodeToEmojiFlag("SZ");
                    break;
                case 386:
                    flag = CommonUtils.countryCodeToEmojiFlag("SI");
                    break;
                case 421:
                    flag = CommonUtils.countryCodeToEmojiFlag("SK");
                    break;
                case 232:
                    flag = CommonUtils.countryCodeToEmojiFlag("SL");
                    break;
                case 351:
                    flag = CommonUtils.countryCodeToEmojiFlag("PT");
                    break;
                case 47:
                    flag = CommonUtils.countryCodeToEmojiFlag("NO");
                    break;
                case 31:
                    flag = CommonUtils.countryCodeToEmojiFlag("NL");
                    break;
                case 371:
                    flag = CommonUtils.countryCodeToEmojiFlag("LV");
                    break;
                case 81:
                    flag = CommonUtils.countryCodeToEmojiFlag("JP");
                    break;
                case 39:
                    flag = CommonUtils.countryCodeToEmojiFlag("IT");
                    break;
                case 36:
                    flag = CommonUtils.countryCodeToEmojiFlag("HU");
                    break;
                case 30:
                    flag = CommonUtils.countryCodeToEmojiFlag("GR");
                    break;
                case 33:
                    flag = CommonUtils.countryCodeToEmojiFlag("FR");
                    break;
                case 55:
                    flag = CommonUtils.countryCodeToEmojiFlag("BR");
                    break;
                case 45:
                    flag = CommonUtils.countryCodeToEmojiFlag("DK");
                    break;
                case 358:
                    flag = CommonUtils.countryCodeToEmojiFlag("FI");
                    break;
                case 86:
                    flag = CommonUtils.countryCodeToEmojiFlag("CN");
                    break;
            }
            mainPhoneETF.setTextOfLeftBlankOrText(SpannableString.valueOf(flag + " +" + countryCode));
            // Drops "+" and the country code digits. For example, "+48123456789" with code 48
            // gives substring(3), "123456789". The stored phone must therefore begin with "+"
            // followed directly by the code.
            mainPhoneETF.setTextETF(order.getPhone().substring(String.valueOf(countryCode).length() + 1));
        } catch (Exception e) {
            mainPhoneETF.setTextETF(order.getPhone());
        }
        // The second phone follows the same parsing, flag choice and fallback as the main one. Its
        // field is hidden when the order has no second number.
        if (!TextUtils.isEmpty(order.getPhone2())) {
            secondPhoneETF.setVisibility(View.VISIBLE);
            try {
                secondPhoneETF.setEditTextInputPhone();
                PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(this);
                Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(order.getPhone2(), "");
                int countryCode = phoneNumber.getCountryCode();
                String flag = CommonUtils.countryCodeToEmojiFlag("UA");
                switch (countryCode) {
                    case 375:
                        flag = CommonUtils.countryCodeToEmojiFlag("BY");
                        break;
                    case 7:
                        flag = CommonUtils.countryCodeToEmojiFlag("RU");
                        break;
                    case 48:
                        flag = CommonUtils.countryCodeToEmojiFlag("PL");
                        break;
                    case 49:
                        flag = CommonUtils.countryCodeToEmojiFlag("DE");
                        break;
                    case 420:
                        flag = CommonUtils.countryCodeToEmojiFlag("CZ");
                        break;
                    case 40:
                        flag = CommonUtils.countryCodeToEmojiFlag("RO");
                        break;
                    case 373:
                        flag = CommonUtils.countryCodeToEmojiFlag("MD");
                        break;
                    case 43:
                        flag = CommonUtils.countryCodeToEmojiFlag("AT");
                        break;
                    case 372:
                        flag = CommonUtils.countryCodeToEmojiFlag("EE");
                        break;
                    case 34:
                        flag = CommonUtils.countryCodeToEmojiFlag("ES");
                        break;
                    case 370:
                        flag = CommonUtils.countryCodeToEmojiFlag("LT");
                        break;
                    case 90:
                        flag = CommonUtils.countryCodeToEmojiFlag("TR");
                        break;
                    case 44:
                        flag = CommonUtils.countryCodeToEmojiFlag("GB");
                        break;
                    case 46:
                        flag = CommonUtils.countryCodeToEmojiFlag("SE");
                        break;
                    case 268:
                        flag = CommonUtils.countryCodeToEmojiFlag("SZ");
                        break;
                    case 386:
                        flag = CommonUtils.countryCodeToEmojiFlag("SI");
                        break;
                    case 421:
                        flag = CommonUtils.countryCodeToEmojiFlag("SK");
                        break;
                    case 232:
                        flag = CommonUtils.countryCodeToEmojiFlag("SL");
                        break;
                    case 351:
                        flag = CommonUtils.countryCodeToEmojiFlag("PT");
                        break;
                    case 47:
                        flag = CommonUtils.countryCodeToEmojiFlag("NO");
                        break;
                    case 31:
                        flag = CommonUtils.countryCodeToEmojiFlag("NL");
                        break;
                    case 371:
                        flag = CommonUtils.countryCodeToEmojiFlag("LV");
                        break;
                    case 81:
                        flag = CommonUtils.countryCodeToEmojiFlag("JP");
                        break;
                    case 39:
                        flag = CommonUtils.countryCodeToEmojiFlag("IT");
                        break;
                    case 36:
                        flag = CommonUtils.countryCodeToEmojiFlag("HU");
                        break;
                    case 30:
                        flag = CommonUtils.countryCodeToEmojiFlag("GR");
                        break;
                    case 33:
                        flag = CommonUtils.countryCodeToEmojiFlag("FR");
                        break;
                    case 55:
                        flag = CommonUtils.countryCodeToEmojiFlag("BR");
                        break;
                    case 45:
                        flag = CommonUtils.countryCodeToEmojiFlag("DK");
                        break;
                    case 358:
                        flag = CommonUtils.countryCodeToEmojiFlag("FI");
                        break;
                    case 86:
                        flag = CommonUtils.countryCodeToEmojiFlag("CN");
                        break;
                }
                secondPhoneETF.setTextOfLeftBlankOrText(SpannableString.valueOf(flag + " +" + countryCode));
                secondPhoneETF.setTextETF(order.getPhone2().substring(String.valueOf(countryCode).length() + 1));
            } catch (Exception e) {
                secondPhoneETF.setTextETF(order.getPhone2());
            }
        } else {
            secondPhoneETF.setVisibility(View.GONE);
        }
        mainEmailETF.setTextETF(order.getEmail());
        // With no extra info the info field is hidden and the email field's divider is removed, so
        // the form ends at the email.
        if (TextUtils.isEmpty(order.getInfo())) {
            additionalInfoETF.setVisibility(View.GONE);
            mainEmailETF.hideDivider();
        } else {
            additionalInfoETF.setVisibility(View.VISIBLE);
            additionalInfoETF.setTextETF(order.getInfo());
        }

    }

    /**
     * Returns a "tickets" folder inside the public Downloads directory, creating it when missing.
     * Any exception is logged and gives null.
     */
    private File tryGetDocumentsDir() {
        try {
            File downloadsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File downloadDir = new File(downloadsDirectory.getAbsolutePath() + "/tickets");
            if (!downloadDir.exists()) {
                downloadDir.mkdirs();
            }
            return downloadDir;
        } catch (Exception e) {
            Log.e(TAG, "tryGetTicketsDir", e);
        }
        return null;
    }

    /**
     * The ticket file is named after the order id, for example "12345.pdf". Because the name is
     * stable, a file downloaded earlier is opened again instead of being downloaded again.
     */
    private File tryGetTicketPdfFile() {
        try {
            File ticketsDir = tryGetDocumentsDir();
            if (ticketsDir != null) {
                return new File(ticketsDir, orderInfo.getOrderId() + ".pdf");
            }
        } catch (Exception e) {
            Log.e(TAG, "tryGetTicketPdfFile", e);
        }
        return null;
    }

    /**
     * Shows a prompt with this dialog id; the answer is handled in onPromptDialogDone.
     */
    private void showDialogMustInstallPdfReader(int msgId) {
        PromptDialog.show(getSupportFragmentManager(), null, DIALOG_MUST_INSTALL_PDF_READER, DIALOG_MUST_INSTALL_PDF_READER, "",
                getString(msgId), true, true, true, null);
    }

    /**
     * Up to Android 12L writing to shared storage needs WRITE_EXTERNAL_STORAGE. When it is
     * missing, the request dialog is shown and false is returned, so the user has to tap download
     * again after granting it. Later versions return true.
     */
    public boolean haveStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Opens the ticket PDF, downloading it first when the file does not exist. The download asks
     * the server for all passengers in the current language and writes to the ticket file. The
     * file and download id are saved so the completion receiver can open it; an enqueue failure is
     * only printed.
     */
    private void downloadAndShowPdfTicket() {
        if (haveStoragePermission()) {
            File pdfFile = tryGetTicketPdfFile();
            if (pdfFile == null) {
                openInfoAlertWithAutoClose(0, getString(R.string.order_pdf_err_external_storage), null, 3);
                return;
            }
            if (!pdfFile.exists()) {
                Uri uri = Uri.parse(GlobalContext.get().SERVER_URL).buildUpon()
                        .path(getString(R.string.app_api_pdf))
                        .appendQueryParameter("order_id", orderInfo.getOrderId())
                        .appendQueryParameter("security", orderInfo.getSecurity())
                        .appendQueryParameter("passenger_id", "all")
                        .appendQueryParameter("lang", GlobalContext.get().getCurrentLangAbbrev())
                        .build();
                ticket = pdfFile;
                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                // Allows Wi-Fi and mobile networks but not roaming, and keeps a notification after
                // completion.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                        .setAllowedOverRoaming(false)
                        .setTitle(pdfFile.getName())
                        .setMimeType(PDF_MIME_TYPE)
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationUri(Uri.fromFile(pdfFile));
                try {
                    downloadId = downloadManager.enqueue(request);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else {
                showPdfTicket(pdfFile);
            }
        }
    }

    private File ticket;
    public static final String PDF_MIME_TYPE = "application/pdf";
    /**
     * Reacts to download-complete broadcasts. Only the id saved by downloadAndShowPdfTicket opens
     * the ticket; other downloads are ignored.
     */
    private final BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadId == id) {
                if (ticket != null) {
                    showPdfTicket(ticket);
                }
            }
        }
    };

    /**
     * Stops the poller and unregisters the receiver registered in onCreate, so neither runs after
     * the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        unregisterReceiver(onDownloadComplete);
    }

    /**
     * Opens the PDF through a FileProvider content URI and grants the viewer access to it. If no
     * app can show PDFs, or the file is outside the provider's paths, the exception is caught and
     * an error alert is shown.
     */
    private void showPdfTicket(File file) {
        Log.d("showPdfTicket", "showPdfTicket() called with: file = [" + file + "]");
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = FileProvider.getUriForFile(this, "eu.obdenia.app.fileprovider", file);
            Log.d("showPdfTicket", "openPDF: intent with uri: " + uri);
            intent.setDataAndType(uri, "application/pdf");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception e) {
            Log.i("!!!Caught unknown err:", "Show Pdf ticket, caught unknkown error :" + e);
            openInfoAlertWithAutoClose(0, getString(R.string.err_unknown_error), null, 3);
        }
    }

}
