/*
 * Shows a list of travel journeys and lets the user sort, filter and pick one. It runs in two
 * modes: with an OrderBillet it asks the view model for routes, observes the result and a share
 * link, and opens a detail or booking screen for the picked journey; with a RouteItem list passed
 * in it builds the list at once and hands the picked route back to the caller. createDataArray
 * turns each journey into entries of index-keyed collections from SearchResultActivityBaseClass,
 * which the sort buttons, the filter screen and the tap handlers all read. Sorting and filtering
 * only produce an ordered id list, filteredIdArray, which setArrayAdapter renders. Border alerts,
 * filter results and route-not-found alerts all report back through onActivityResult.
 */
package com.bellenor.obdenia.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.activity.DeepLinkActivityNew;
import com.bellenor.obdenia.activity.introduction.IntroEduActivity;
import com.bellenor.obdenia.activity.main.BottomNavActivity;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiTripBases;
import com.bellenor.obdenia.api.GetRoutesResponse;
import com.bellenor.obdenia.api.RouteItem;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.common.OrderBillet;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.ColourUtilsKt;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.utils.TimeConverterUtils;
import com.google.common.collect.ImmutableList;

import eu.obdenia.app.BuildConfig;
import eu.obdenia.app.R;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.Duration;

/**
 * Implements the task listener only to hide the loader when a task completes.
 */
public class SearchResultActivity extends SearchResultActivityBaseClass implements TaskInterfaces.ITaskResultListener {
    private static final String TAG = "SearchResultActivity";

    /**
     * Request code shared by the plain and the rich not-found alert; onActivityResult finishes the
     * screen whenever either of them closes.
     */
    public static final int ALERT_ROUTE_NOT_FOUND = 999;

    /**
     * Filter choices. Null until the filter screen first returns or until createDataArray
     * auto-filters for a billet that asks for it. Once set, it goes back into the filter screen,
     * so earlier choices persist.
     */
    private SearchFilterParamsClass filterParams;
    /**
     * Request code for SearchResultsFiltersActivity; a RESULT_OK reply carries new filter params
     * under FILTERS_PARAMS.
     */
    private static final int CHOSE_FILTERS_FOR_SEARCH = 10011;

    /**
     * Set by createDataArray only when a train journey is listed; true when any listed item has a
     * start price above zero.
     */
    public boolean trainHasPrices = false;
    /**
     * When true, onCreate calls decreaseTextSizeForAllTextView at its end; at the default false
     * that step is skipped.
     */
    boolean testilkaNewStyleDecrease = false;
    boolean isWayBackTicket = false;
    /**
     * Gates the screen-size scaling of the sort labels, which createDataArray applies only when a
     * bus journey is listed.
     */
    boolean testilkaDecreaseSizeOfTextDependsOnScreen = true;
    /**
     * Copy of the filtered flag in filterParams; it picks the style of the filter button.
     */
    boolean searchIsFiltered = false;
    /**
     * Set by createDataArray from the first route of each journey; ferry journeys set none of
     * them. They decide which sort buttons stay visible and whether price becomes the default
     * sort.
     */
    boolean hasBus, hasTrain, hasPlane = false;
    /**
     * Transport of the first route of the journey being processed; createDataArray overwrites it
     * for every journey.
     */
    ApiEnums.ApiTrans currentTransport;

    /**
     * Null when the screen was opened with a route list, which makes item taps return a result
     * instead of opening a booking flow.
     */
    private OrderBillet orderBillet;
    /**
     * Intent held back while a border alert is shown; it is started only when the alert reports
     * its OK button.
     */
    private Intent proceedIntent;


    /**
     * Opens the screen in search mode; onCreate reads the billet back under the same key and
     * starts the route request.
     */
    public static Intent createIntent(Context context, OrderBillet orderBillet) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra(BILLET_EXTRA, orderBillet);
        return intent;
    }

    /**
     * Opens the screen in picking mode. The list travels wrapped in RoutesWrapper as a
     * Serializable extra, so its items must serialize at runtime; picking an item ends this screen
     * with RESULT_OK and the chosen route.
     */
    public static Intent createIntent(Context context, List<RouteItem> route) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra(ROUTE_EXTRA, new RoutesWrapper(route));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parts of the base layout are hidden before any data arrives, in both modes.
        hideBottomBarLayout(true);
        hideAdditionalMiddleMargin(true);
        hideTopBackgroundPart(true);
        moveActivityTitleToLeft();
        hideMidContentTitle(true);
        // The billet decides the mode for the rest of onCreate: non-null runs a network search,
        // null reads a ready route list.
        orderBillet = getIntent().getParcelableExtra(BILLET_EXTRA);
        if (this.orderBillet != null) {
            // The share button stays hidden until the view model posts a non-empty link; an empty
            // or null link hides it again, so each later value can toggle it either way.
            getViewModel().getShareLinkRoutes().observe(this, link -> {
                if (!TextUtils.isEmpty(link)) {
                    hideRightSocialButton(false);
                    setListenerRightSocialButton(view -> {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "TravelApp");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, link);
                        startActivity(Intent.createChooser(sendIntent, "Share link!"));
                    });
                } else
                    hideRightSocialButton(true);
            });
            // Handles the three request states: Loading shows the loader, Success parses and lists
            // or reports errors, Error only hides the loader and logs, leaving the list empty with
            // no alert.
            getViewModel().getRoutesResult().observe(this, resultEntity -> {
                if (resultEntity instanceof ResultEntity.Loading) {
                    showLoader();
                } else if (resultEntity instanceof ResultEntity.Success) {
                    hideLoader();
                    // The banner shows only when the build enables it, the chosen region differs
                    // from the one tested here and the user has not closed it before; closing
                    // calls ukHide so later results keep it hidden.
                    if (BuildConfig.HAS_UKRAINE_BANNER) {
                        if (GlobalContext.get().getChoosenRegion(this) != 103) {
                            if (GlobalContext.get().ukNotHide(this)) {
                                View ukLayout = findViewById(R.id.uk_layout);

                                ukLayout.setVisibility(View.VISIBLE);

                                View ivClose = ukLayout.findViewById(R.id.ivClose);

                                ivClose.setVisibility(View.VISIBLE);
                                ivClose.setOnClickListener(v -> {
                                    GlobalContext.get().ukHide(this);
                                    ukLayout.setVisibility(View.GONE);
                                });
                            }
                        }
                    }
                    GetRoutesResponse data = ((ResultEntity.Success<GetRoutesResponse>) resultEntity).getData();
                    // The wrapper gives one view over the journeys and both error lists; picking
                    // mode builds the same wrapper from a route list.
                    ApiGetRoutes.ApiGetRoutesResultSimple response = new ApiGetRoutes.ApiGetRoutesResultSimple(data);
                    // True when the response has no journey at all, either a null list or an empty
                    // one.
                    boolean resultSimpleNull = response.getJourneys() == null || response.getJourneys().size() < 1;
                    //check server errors
                    if (response.getApiGetRoutesErrors() != null && !response.getApiGetRoutesErrors().isEmpty()) {
                        for (String error : response.getApiGetRoutesErrors()) {
                            if (Objects.equals(error, "android_version_error")) {
                                // outdated app version
                                getViewModel().getOutdatedError().postValue("android_version_error");
                                return;
                            }
                        }
                    }
                    // The list is built only when there are journeys and both error lists are null
                    // or empty; journeys that arrive with any error still take the error path
                    // below.
                    if (!resultSimpleNull && (response.getApiGetRoutesErrors() == null || response.getApiGetRoutesErrors().isEmpty()) && (response.getApiGetRoutesDetailedErrors() == null || response.getApiGetRoutesDetailedErrors().isEmpty())) {
                        createDataArray(response);
                        // Plane results default to price sorting (type 2) in the not-inverted
                        // direction; other results keep the sortingType the base class already
                        // holds.
                        if (hasPlane) {
                            sortingType = 2;
                            sortingInverted = false;
                        }
                        // With false, initialSorting changes nothing, so the first order on screen
                        // is the recommend order set at the end of createDataArray; the
                        // sortingType set above only affects the toggle of the sort buttons and
                        // the re-sort after filtering.
                        initialSorting(false);
                    } else {
                        // Text for the not-found alert: each detailed error followed by a newline,
                        // or the generic not-found string when there are none. For detailed errors
                        // "A" and "B" the text is "A\nB\n".
                        StringBuilder toShow = new StringBuilder();
                        if (response.getApiGetRoutesDetailedErrors() == null || response.getApiGetRoutesDetailedErrors().isEmpty())
                            toShow = new StringBuilder(getString(R.string.api_err_get_all_routes_route_no_find));
                        else {
                            for (String error : response.getApiGetRoutesDetailedErrors()) {
                                toShow.append(error).append("\n");
                            }
                        }
                        // A "seats_sold" error, matched ignoring case, replaces the plain alert
                        // with the rich one built from three strings and two icons, and stops
                        // there.
                        if (response.getApiGetRoutesErrors() != null && !response.getApiGetRoutesErrors().isEmpty()) {
                            for (String error : response.getApiGetRoutesErrors()) {
                                if (error.equalsIgnoreCase("seats_sold")) {
                                    openRichInfoAlert(ALERT_ROUTE_NOT_FOUND, getString(R.string.api_err_get_routes_route_no_find_1), getString(R.string.api_err_get_routes_route_no_find_2), getString(R.string.api_err_get_routes_route_no_find_3), R.drawable.ic_alert_dialog, R.drawable.ic_calendar_dialog);
                                    return;
                                }
                            }
                        }
                        //show error
                        openInfoAlert(ALERT_ROUTE_NOT_FOUND, toShow.toString(), null);
                    }
                } else if (resultEntity instanceof ResultEntity.Error) {
                    ResultEntity.Error errorMessage = (ResultEntity.Error) resultEntity;
                    hideLoader();
                    Log.d("okh", "err " + errorMessage.getError());
                }
            });
            // Started only after both observers are attached.
            executeGetRoutes();
            // The way-back flag sets the title below and, in onActivityResult, is sent back to the
            // caller or suppresses getAuthQuest.
            isWayBackTicket = orderBillet != null && orderBillet.isBackSearch();
        } else {
            hideRightSocialButton(true);
            // Picking mode loads nothing: when the wrapper is present the list is built at once
            // from the passed routes, with the same plane default sort; with no wrapper the screen
            // stays empty.
            RoutesWrapper resultRoutes = (RoutesWrapper) getIntent().getSerializableExtra(ROUTE_EXTRA);
            if (resultRoutes != null) {
                List<RouteItem> routeItems = resultRoutes.routes;
                ApiGetRoutes.ApiGetRoutesResultSimple response = new ApiGetRoutes.ApiGetRoutesResultSimple(routeItems);
                createDataArray(response);
                if (hasPlane) {
                    sortingType = 2;
                    sortingInverted = false;
                }
                initialSorting(false);
            }
            // A passed route list is never treated as a way-back search.
            isWayBackTicket = false;
        }
        if (isWayBackTicket) {
            setActivityTitle(getString(R.string.fj_result_title_journeys_back));
        } else {
            setActivityTitle(getString(R.string.fj_result_title_journeys));
        }
        // The support button and sort handlers are wired in both modes. The three layouts sort by
        // departure time, carrier rating and price, and sortingButton4 opens the filters.
        showSupportButton(view -> startActivity(BottomNavActivity.Companion.start(this, 5, null, null)));
        sortingLayout1.setOnClickListener(view -> buttonSort1Action());
        sortingLayout2.setOnClickListener(view -> buttonSort2Action());
        sortingLayout3.setOnClickListener(view -> buttonSort3Action(true));
        sortingButton4.setOnClickListener(view -> buttonFiltersAction());
        if (testilkaNewStyleDecrease) {
            decreaseTextSizeForAllTextView();
        }
    }


    /**
     * Opens the filter screen. On its first opening the params are derived from the current result
     * items; afterwards the saved filterParams go in, so the screen shows the previous choices.
     * The reply arrives in onActivityResult under CHOSE_FILTERS_FOR_SEARCH.
     */
    private void buttonFiltersAction() {
        Intent filtersIntent = SearchResultsFiltersActivity.createIntent(SearchResultActivity.this);
        if (filterParams == null) {
            filtersIntent.putExtra(SearchResultsFiltersActivity.FILTERS_PARAMS, SearchResultActivityMethods.getInitialFiltersParams(this, resultItemArray));
        } else {
            filtersIntent.putExtra(SearchResultsFiltersActivity.FILTERS_PARAMS, filterParams);
        }
        startActivityForResult(filtersIntent, CHOSE_FILTERS_FOR_SEARCH);
    }

    /**
     * Called only from onCreate in search mode, where orderBillet is non-null; results arrive
     * through the getRoutesResult observer.
     */
    private void executeGetRoutes() {
        getViewModel().getRoutes(orderBillet);
    }

    /**
     * Handles the description tap. itemId must be the decimal text of an index key, since
     * Integer.valueOf throws on anything else. In picking mode the journey's source route is sent
     * back as the "route" extra and the screen finishes; a key with no journey does nothing. In
     * search mode it opens the route description for the item, with its return-direction item when
     * one exists.
     */
    private void chooseItem(String itemId) {
        if (orderBillet == null) {
            ApiGetRoutes.ApiJourney jour = journeyItemArray.get(Integer.valueOf(itemId));
            if (jour != null) {
                RouteItem routeItem = jour.getSrc();
                setResult(RESULT_OK, new Intent().putExtra("route", (Parcelable) routeItem));
                finish();
            }
        } else {
            SearchResultsItemClass clitem = resultItemArray.get(Integer.valueOf(itemId));
            SearchResultsItemClass clitemBack = null;
            // resultItemArrayBack holds entries only for air journeys with a return direction, so
            // for other items clitemBack stays null even when the map has entries.
            if (resultItemArrayBack != null && !resultItemArrayBack.isEmpty()) {
                clitemBack = resultItemArrayBack.get(Integer.valueOf(itemId));
            }
            ApiGetRoutes.ApiJourney jour = journeyItemArray.get(Integer.valueOf(itemId));
            // The tap is logged through the view model before any screen opens, also when the
            // border alert below holds the screen back.
            getViewModel().logFirebaseRouteClick(jour, orderBillet);

            // checked is true only when transPlane, withNoTransferExist and withNoTransfer are all
            // on and the transfer option is absent or off. Example: those three true,
            // withTransferExist true and withTransfer false give true; with withTransfer true the
            // result is false.
            boolean checked = false;
            if (filterParams != null) {
                boolean transPlane = filterParams.isTransPlane();
                boolean withNoTransferExist = filterParams.isWithNoTransferExist();
                boolean withNoTransfer = filterParams.isWithNoTransfer();
                boolean withTransferExist = filterParams.isWithTransferExist();
                boolean withTransfer = filterParams.isWithTransfer();
                if (transPlane && withNoTransferExist && withNoTransfer)
                    if (!withTransferExist || (withTransferExist && !withTransfer)) {
                        checked = true;
                    }
            }


            Intent intent = SearchResultActivityRouteDescription.createIntent(this, orderBillet, clitem, jour, clitemBack, checked);
            // A non-empty border description defers the screen: the intent is kept in
            // proceedIntent and started from onActivityResult only if the alert returns its OK
            // result.
            if (clitem != null && clitem.alertBorderDesc != null && !clitem.alertBorderDesc.isEmpty()) {
                proceedIntent = intent;
                openVerticalButtonsAlert(this, BORDER_ALERT, clitem.alertBorderTitle, clitem.alertBorderDesc, getString(R.string.alert_border_no), getString(R.string.alert_border_ok));
            } else {
                startActivity(intent);
            }
        }
    }

    /**
     * Handles the fast-booking tap. Picking mode behaves as in chooseItem. In search mode it
     * builds a share link for bus, train or ferry journeys, adds the journey to the billet and
     * opens either the deep-link screen, for air journeys that carry deep links, or the billet's
     * own next screen, passing the link as "share.extra".
     */
    private void chooseItemFast(String id) {
        if (orderBillet == null) {
            ApiGetRoutes.ApiJourney jour = journeyItemArray.get(Integer.valueOf(id));
            if (jour != null) {
                Log.e("okh", "select route for open");
                RouteItem routeItem = jour.getSrc();
                setResult(RESULT_OK, new Intent().putExtra("route", (Parcelable) routeItem));
                finish();
            }
        } else {
            SearchResultsItemClass clitem = resultItemArray.get(Integer.valueOf(id));
            SearchResultsItemClass clitemBack = null;
            if (resultItemArrayBack != null && !resultItemArrayBack.isEmpty()) {
                clitemBack = resultItemArrayBack.get(Integer.valueOf(id));
            }

            ApiGetRoutes.ApiJourney jour = journeyItemArray.get(Integer.valueOf(id));

            getViewModel().logFirebaseRouteClick(jour, orderBillet);
            // Base of the share link: empty in custom builds, so the link starts at its path;
            // otherwise one of two hosts chosen by the selected region.
            String liveId = "";

            if (BuildConfig.CUSTOM_MODE) {
                liveId = "";
            } else {
                liveId = "";
                if (GlobalContext.get().getChoosenRegion(this) == 103) {
                    liveId = "https://alt-tickets.example";
                } else
                    liveId = "https://tickets.example";
            }

            // Stays empty for air journeys and for journeys with no routes, so their "share.extra"
            // is an empty string.
            String sharingLink = "";

            // The bus link carries the stop point ids, the departure date as dd.MM.yyyy, the route
            // id and both times as HH:mm, plus the dispatcher id in custom builds. A bus leaving
            // at 08:05 and arriving at 13:40 gives time_from=08:05 and time_to=13:40.
            if (jour != null && jour.getRoutes() != null && jour.getRoutes().size() > 0 && jour.getFirstRoute().getTrans() == ApiEnums.ApiTrans.BUS) {
                ApiTripBases.ApiTripBus bd = (ApiTripBases.ApiTripBus) jour.getFirstRoute();
                Log.e("ORDER_KNOW", "bus " + bd.getFreeSeats().size());
                sharingLink = liveId + "/deeplink?" +
                        "city_from=" + bd.getStopFrom().getId().getPointId() +
                        "&city_to=" + bd.getStopTo().getId().getPointId() +
                        "&date_from=" + bd.getStopFrom().getDateTime().toString("dd.MM.yyyy") +
                        "&route_id=" + bd.getRouteId() +
                        "&time_from=" + bd.getStopFrom().getDateTime().toString("HH:mm") +
                        "&time_to=" + bd.getStopTo().getDateTime().toString("HH:mm") +
                        (BuildConfig.CUSTOM_MODE
                                ? "&dispatcher_id=" + BuildConfig.DISPATCHER_ID
                                : "");
            } else if (jour != null && jour.getRoutes() != null && jour.getRoutes().size() > 0 && jour.getFirstRoute().getTrans() == ApiEnums.ApiTrans.TRAIN) {
                // The train link uses the train station ids of the stops and the train deeplink
                // path; its other parameters match the bus link.
                ApiTripBases.ApiTripTrain bd = (ApiTripBases.ApiTripTrain) jour.getFirstRoute();
                Log.e("ORDER_KNOW", "vag " + bd.isHasSeats());
                sharingLink = liveId + "/train/deeplink?" +
                        "point_train_from_id=" + bd.getStopFrom().getId().getTrainStationId() +
                        "&point_train_to_id=" + bd.getStopTo().getId().getTrainStationId() +
                        "&date_from=" + bd.getStopFrom().getDateTime().toString("dd.MM.yyyy") +
                        "&route_id=" + bd.getRouteId() +
                        "&time_from=" + bd.getStopFrom().getDateTime().toString("HH:mm") +
                        "&time_to=" + bd.getStopTo().getDateTime().toString("HH:mm") +
                        (BuildConfig.CUSTOM_MODE
                                ? "&dispatcher_id=" + BuildConfig.DISPATCHER_ID
                                : "");
            } else if (jour != null && jour.getRoutes() != null && !jour.getRoutes().isEmpty() && jour.getFirstRoute().getTrans() == ApiEnums.ApiTrans.FERRY) {
                // Ferry journeys reuse the train link path and parameters, reading station ids
                // from the ferry stops.
                ApiTripBases.ApiTripFerry bd = (ApiTripBases.ApiTripFerry) jour.getFirstRoute();
                Log.e("ORDER_KNOW", "vag " + bd.isHasSeats());
                sharingLink = liveId + "/train/deeplink?" +
                        "point_train_from_id=" + bd.getStopFrom().getId().getTrainStationId() +
                        "&point_train_to_id=" + bd.getStopTo().getId().getTrainStationId() +
                        "&date_from=" + bd.getStopFrom().getDateTime().toString("dd.MM.yyyy") +
                        "&route_id=" + bd.getRouteId() +
                        "&time_from=" + bd.getStopFrom().getDateTime().toString("HH:mm") +
                        "&time_to=" + bd.getStopTo().getDateTime().toString("HH:mm") +
                        (BuildConfig.CUSTOM_MODE
                                ? "&dispatcher_id=" + BuildConfig.DISPATCHER_ID
                                : "");
            }

            // A null journey stops here, after the click was logged, with no screen opened.
            if (jour != null) {
                ApiGetRoutes.IApiRoute trip = jour.getFirstRoute();
                // Same rule as checked in chooseItem; the result goes into the billet built below.
                boolean checkedThree = false;
                if (filterParams != null) {
                    boolean transPlane = filterParams.isTransPlane();
                    boolean withNoTransferExist = filterParams.isWithNoTransferExist();
                    boolean withNoTransfer = filterParams.isWithNoTransfer();
                    boolean withTransferExist = filterParams.isWithTransferExist();
                    boolean withTransfer = filterParams.isWithTransfer();
                    if (transPlane && withNoTransferExist && withNoTransfer)
                        if (!withTransferExist || (withTransferExist && !withTransfer)) {
                            checkedThree = true;
                        }
                    Log.e("okh2", "checked " + checkedThree);
                } else {
                    Log.e("okh2", "tr null");
                }

                // The billet holding the chosen journey and this flag decides which screen opens
                // next.
                final OrderBillet pickedByUserOrderState = orderBillet.copyWithAddedJourney(jour, checkedThree);
                Intent intent;
                // Air journeys whose first route has a non-empty deep-link list go straight to
                // DeepLinkActivityNew with both the forward and return items, and that path skips
                // the border alert. Air journeys without deep links fall through to the billet's
                // own intent.
                if (trip != null && trip.getTrans() == ApiEnums.ApiTrans.AIR) {
                    ApiGetRoutes.ApiRouteAir airRouteResponse = (ApiGetRoutes.ApiRouteAir) trip;
                    ImmutableList<ApiGetRoutes.ApiDeepLinks> idList = airRouteResponse.getDeepLinks();
                    if (idList != null && !idList.isEmpty()) {
                        intent = DeepLinkActivityNew.createIntent(this, pickedByUserOrderState, clitem, clitemBack);
                        intent.putExtra("share.extra", sharingLink);
                        startActivity(intent);
                        return;
                    }
                }
                intent = pickedByUserOrderState.getIntent(this);
                intent.putExtra("share.extra", sharingLink);
                // Same border-alert deferral as in chooseItem.
                if (clitem != null && clitem.alertBorderDesc != null && !clitem.alertBorderDesc.isEmpty()) {
                    proceedIntent = intent;
                    openVerticalButtonsAlert(this, BORDER_ALERT, clitem.alertBorderTitle, clitem.alertBorderDesc, getString(R.string.alert_border_no), getString(R.string.alert_border_ok));
                } else {
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void listViewButtonClick(String itemId, int buttonId) {
        if (buttonId == 0) {
            chooseItem(itemId);
        } else {
            chooseItemFast(itemId);
        }
    }

    /**
     * Collects the alert flags for one route: no-refund is the inverse of getRefundable, the
     * filter flag is always set, and on-board is set only when the route allows it and it is the
     * journey's only route, so a two-leg journey never shows it.
     */
    public SearchResultsItemClass.SearchResultsItemAlertsClass getInitedAlertsByRoute(ApiTripBases bus, boolean isOnlyRoute) {
        boolean border = bus.isNeedBorderAlert();
        boolean noRefund = !bus.getRefundable();
        boolean needFilter = true;
        String eTicketDoc = bus.getEticket();
        boolean needDocs = bus.getNeedDoc();
        boolean baggage = bus.hasHandBag();
        boolean onboard = bus.canOnboard() && isOnlyRoute;
        String baggages = bus.getBaggage();

        return new SearchResultsItemClass.SearchResultsItemAlertsClass(border, noRefund, needFilter, eTicketDoc, needDocs, baggage, onboard, baggages);
    }

    /**
     * Fills the index-keyed collections from the response, one index per listed item, then applies
     * the automatic filter, the recommend order and the sort-button layout. Bus, train and ferry
     * journeys take one index each, an air journey takes one per outbound trip, and other
     * transports are skipped. It is meant to run once per screen: nothing clears the maps or flags
     * here, and the "cs" layout weights double on each run.
     */
    private void createDataArray(ApiGetRoutes.ApiGetRoutesResultSimple response) {
        sortingLayout1.setVisibility(View.VISIBLE);
        sortingLayout3.setVisibility(View.VISIBLE);
        sortingButton4.setVisibility(View.VISIBLE);
        // Next free index; it keys every map entry of the current item.
        int itter = 0;
        for (ApiGetRoutes.ApiJourney jour : response.getJourneys()) {
            // Only the journey's first index goes into idArray, the list that filtering and
            // sorting start from.
            idArray.add(itter);
            // The first route's transport decides the branch and stays in currentTransport.
            currentTransport = jour.getRoutes().get(0).getTrans();
            DateTime startDate, arrivingDate;
            Duration duration;
            float bonusesEur;
            if (currentTransport == ApiEnums.ApiTrans.BUS) {
                hasBus = true;
                // Departure, duration, bonus, open-date data and alerts come from the first route;
                // arrival comes from the last route.
                ApiTripBases bd = ((ApiTripBases) jour.getRoutes().get(0));
                boolean isOpenDate = bd.isOpenDate();
                String dayOpen = bd.getDayOpen();
                startDate = bd.getBaseDate();
                departureTimeArray.put(itter, startDate.getMillis());
                duration = bd.getDuration();
                bonusesEur = bd.getBonus_eur();
                // Arrival is the last route's stopTo time for bus, train or ferry routes, and the
                // current time for any other type.
                ApiGetRoutes.IApiRoute lastRouteDate = jour.getLastRoute();
                if (lastRouteDate instanceof ApiTripBases.ApiTripBus) {
                    arrivingDate = ((ApiTripBases.ApiTripBus) lastRouteDate).getStopTo().getDateTime();
                } else if (lastRouteDate instanceof ApiTripBases.ApiTripTrain) {
                    arrivingDate = ((ApiTripBases.ApiTripTrain) lastRouteDate).getStopTo().getDateTime();
                } else if (lastRouteDate instanceof ApiTripBases.ApiTripFerry) {
                    arrivingDate = ((ApiTripBases.ApiTripFerry) lastRouteDate).getStopTo().getDateTime();
                } else arrivingDate = DateTime.now();
                // For multi-route journeys the first route's own duration is replaced by the span
                // from first departure to last arrival. Example: departure 08:00 and last arrival
                // 14:30 give 6 hours 30 minutes.
                if (jour.getRoutes().size() > 1) {
                    duration = new Duration(startDate.getMillis(), arrivingDate.getMillis());
                }
                boolean isOnlyRoute = jour.getRoutes().size() == 1;
                SearchResultsItemClass.SearchResultsItemAlertsClass alerts = getInitedAlertsByRoute(bd, isOnlyRoute);

                SearchResultsItemClass.SearchResultsItemTransfersClass transTransport = SearchResultActivityMethods.getTransfers(jour);
                int sumPrice = 0;
                int sumPriceTax = 0;
                int sumPriceMax = 0;
                int sumPriceOld = 0;

                String currency = null;
                // sum prices over all routes of the journey
                for (ApiGetRoutes.IApiRoute route : jour.getRoutes()) {
                    // The currency is taken once, from the first route.
                    if (currency == null) {
                        currency = route.getPrice().getCurrency();
                    }

                    // A route with an invalid price, or an empty first currency, sets currency to
                    // "", which fails this test for every later route, so summing stops and all
                    // four prices below fall back to the first route's own values.
                    if (!TextUtils.isEmpty(currency) && route.getPrice().isValid()) {
                        if (route instanceof ApiTripBases.ApiTripBus) {
                            ApiTripBases.ApiTripBus bus = (ApiTripBases.ApiTripBus) route;
                            // Bus routes add their one-way maximum, their old price when above
                            // zero or else the current price, and their tax; other routes add
                            // their current price to both max and old, plus their tax. Example:
                            // bus legs priced 12000 and 8000 with old prices 0 and 9000 give
                            // sumPrice 20000 and sumPriceOld 21000.
                            sumPriceMax += bus.getPriceOneWayMax().getPriceE3();
                            sumPriceOld += bus.getOldPrice().getPriceE3() > 0
                                    ? bus.getOldPrice().getPriceE3()
                                    : route.getPrice().getPriceE3();
                            sumPriceTax += bus.getPriceTax().getPriceE3();
                        } else {
                            sumPriceMax += route.getPrice().getPriceE3();
                            sumPriceOld += route.getPrice().getPriceE3();
                            sumPriceTax += route.getPriceTax().getPriceE3();
                        }
                        sumPrice += route.getPrice().getPriceE3();
                    } else {
                        currency = "";
                    }
                }

                Log.e("okh2", "old price array " + sumPriceOld);

                ApiGetRoutes.ApiPrice priceMax;
                ApiGetRoutes.ApiPrice priceStart;
                ApiGetRoutes.ApiPrice priceOld;
                ApiGetRoutes.ApiPrice priceTax;

                // Each summed total replaces the first route's value only when the currency
                // survived and that total is above zero.
                if (!TextUtils.isEmpty(currency) && sumPriceMax > 0) {
                    priceMax = new ApiGetRoutes.ApiPrice(sumPriceMax, currency);
                } else {
                    priceMax = bd.getPriceOneWayMax();
                }

                if (!TextUtils.isEmpty(currency) && sumPrice > 0) {
                    priceStart = new ApiGetRoutes.ApiPrice(sumPrice, currency);
                } else {
                    priceStart = bd.getPrice();
                }

                if (!TextUtils.isEmpty(currency) && sumPriceOld > 0) {
                    priceOld = new ApiGetRoutes.ApiPrice(sumPriceOld, currency);
                } else {
                    priceOld = bd.getOldPrice();
                }

                if (!TextUtils.isEmpty(currency) && sumPriceTax > 0) {
                    priceTax = new ApiGetRoutes.ApiPrice(sumPriceTax, currency);
                } else {
                    priceTax = bd.getPriceTax();
                }

                // Set when a valid maximum exceeds the start price. Example: max 25000 with start
                // 20000 gives true; equal values give false.
                boolean differentPricesForSeats = !priceMax.equals(ApiGetRoutes.ApiPrice.INVALID) && priceMax.getPriceE3() > priceStart.getPriceE3();
                Log.e("okh", "max " + sumPriceMax + ", " + differentPricesForSeats + ", " + bd.getRouteInfo());

                ImmutableList<ApiGetRoutes.StationItem> departureStations = null, arrivalStations = null;
                // Station lists exist only when the first route is a bus trip; other types pass
                // null.
                if (bd instanceof ApiTripBases.ApiTripBus) {
                    ApiTripBases.ApiTripBus bus = (ApiTripBases.ApiTripBus) bd;

                    departureStations = bus.getDepartureStations();
                    arrivalStations = bus.getArrivalStations();
                }


                // Bus items never mark baggage; the charter value comes from the journey's source
                // item.
                addResultItemIntoArray(transTransport, itter, priceStart, priceMax, priceOld, priceTax, jour, currentTransport,
                        startDate, arrivingDate, duration, bonusesEur,
                        alerts, isOpenDate, dayOpen, differentPricesForSeats, false, departureStations, arrivalStations, bd.getBorderAlertTitle(), bd.getBorderAlertDesc(), jour.getSrc().isCharter());
            } else if (currentTransport == ApiEnums.ApiTrans.TRAIN) {
                // Train journeys use the first route's price for start, max and old, so
                // differentPricesForSeats is false; a last route other than bus or train yields
                // the current time as arrival.
                hasTrain = true;
                ApiTripBases bd = ((ApiTripBases) jour.getRoutes().get(0));
                startDate = bd.getBaseDate();
                departureTimeArray.put(itter, startDate.getMillis());
                duration = bd.getDuration();
                bonusesEur = bd.getBonus_eur();
                boolean isOpenDate = bd.isOpenDate();
                String dayOpen = bd.getDayOpen();
                ApiGetRoutes.IApiRoute lastRouteDate = jour.getLastRoute();
                if (lastRouteDate instanceof ApiTripBases.ApiTripBus) {
                    arrivingDate = ((ApiTripBases.ApiTripBus) lastRouteDate).getStopTo().getDateTime();
                } else if (lastRouteDate instanceof ApiTripBases.ApiTripTrain) {
                    arrivingDate = ((ApiTripBases.ApiTripTrain) lastRouteDate).getStopTo().getDateTime();
                } else arrivingDate = DateTime.now();
                if (jour.getRoutes().size() > 1) {
                    duration = new Duration(startDate.getMillis(), arrivingDate.getMillis());
                }
                boolean isOnlyRoute = jour.getRoutes().size() == 1;
                SearchResultsItemClass.SearchResultsItemAlertsClass alerts = getInitedAlertsByRoute(bd, isOnlyRoute);
                SearchResultsItemClass.SearchResultsItemTransfersClass transTransport = SearchResultActivityMethods.getTransfers(jour);
                ApiGetRoutes.ApiPrice priceMax = bd.getPrice();
                ApiGetRoutes.ApiPrice priceStart = bd.getPrice();
                ApiGetRoutes.ApiPrice priceOld = bd.getPrice();
                ApiGetRoutes.ApiPrice priceTax = bd.getPriceTax();
                addResultItemIntoArray(transTransport, itter, priceStart, priceMax, priceOld, priceTax, jour, currentTransport,
                        startDate, arrivingDate, duration, bonusesEur,
                        alerts, isOpenDate, dayOpen, false, false, null, null, bd.getBorderAlertTitle(), bd.getBorderAlertDesc(), jour.getSrc().isCharter());
            } else if (currentTransport == ApiEnums.ApiTrans.AIR) {
                // Air journeys add one item per trip of the first direction, on keys from firstIdx
                // upward.
                hasPlane = true;
                ApiGetRoutes.ApiRouteAir routeAir = ((ApiGetRoutes.ApiRouteAir) jour.getRoutes().get(0));
                // Index of the journey's first item; the return-direction item is stored under it.
                int firstIdx = itter;
                if (!routeAir.getDirs().isEmpty()) {
                    ApiGetRoutes.ApiRouteDirAir dirAir = routeAir.getDirs().get(0);
                    String dayOpen = dirAir.getDayOpen();
                    boolean isOpenDate = dirAir.isOpenDate();
                    for (int i = 0; i < dirAir.getTrips().size(); i++) {
                        ApiTripBases.ApiTripAir bd = dirAir.getTrips().get(i);
                        // Every outbound trip shares the direction's base date, travel time and
                        // arrival, so items of one journey differ only in their per-trip alert
                        // flags.
                        startDate = dirAir.getBaseDate();
                        departureTimeArray.put(itter, startDate.getMillis());
                        duration = dirAir.getTimeInWay();
                        bonusesEur = 0f;
                        // Arrival is parsed from the last trip's arrival text through
                        // TimeConverterUtils into a DateTime, the same for every trip of the
                        // direction.
                        final int idx = routeAir.getDirs().get(0).getTrips().size() - 1;
                        final String lastTimeArriveStr = routeAir.getDirs().get(0).getTrips().get(idx).getArrival_time();
                        final Date lastTimeArriveFormattedStr = TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy_hhmm(this,lastTimeArriveStr);
                        final DateTime lastTimeArrive = new DateTime(lastTimeArriveFormattedStr);
                        arrivingDate = lastTimeArrive;
                        boolean border = bd.isNeedBorderAlert();
                        boolean noRefund = !bd.getRefundable();
                        boolean needFilter = true;
                        String eTicketDoc = routeAir.getEticket();
                        boolean needDocs = routeAir.getNeedDoc();
                        // Baggage counts as included unless the first trip's baggage text is empty
                        // or "NONE"; the alert's own baggage flag is passed as true in every case.
                        String baggageNameString = routeAir.getDirs().get(0).getTrips().get(0).getBaggage();
                        boolean baggage = false;
                        if (!TextUtils.isEmpty(baggageNameString) && !Objects.equals(baggageNameString, "NONE")) {
                            baggage = true;
                        }
                        boolean onboard = false;
                        String baggages = baggageNameString;
                        SearchResultsItemClass.SearchResultsItemAlertsClass alerts = new SearchResultsItemClass.SearchResultsItemAlertsClass(border, noRefund, needFilter, eTicketDoc, needDocs, true, onboard, baggages);

                        // Transfers are built for direction 0; prices, eTicket and the document
                        // need come from the whole air route.
                        SearchResultsItemClass.SearchResultsItemTransfersClass transTransport = SearchResultActivityMethods.getTransfersPlane(jour, 0);
                        ApiGetRoutes.ApiPrice priceMax = routeAir.getPrice();
                        ApiGetRoutes.ApiPrice priceStart = routeAir.getPrice();
                        ApiGetRoutes.ApiPrice priceOld = routeAir.getPrice();
                        ApiGetRoutes.ApiPrice priceTax = routeAir.getPriceTax();

                        addResultItemIntoArray(transTransport, itter, priceStart, priceMax, priceOld, priceTax, jour, currentTransport,
                                startDate, arrivingDate, duration, bonusesEur,
                                alerts, isOpenDate, dayOpen, false, baggage, null, null, null, null, 0);
                        // The index advances per trip here, which is why the air branch ends with
                        // continue instead of reaching the common increment.
                        itter++;
                    }
                }
                // Return-direction items go only to resultItemArrayBack under the journey's shown
                // index.
                // They get no price, rating or departure entries, so sorting ignores them.
                if (routeAir.getDirs().size() > 1) {
                    ApiGetRoutes.ApiRouteDirAir dirAir = routeAir.getDirs().get(1);
                    boolean isOpenDate = dirAir.isOpenDate();
                    String dayOpen = dirAir.getDayOpen();
                    for (int i = 0; i < dirAir.getTrips().size(); i++) {
                        ApiTripBases.ApiTripAir bd = dirAir.getTrips().get(i);
                        startDate = dirAir.getBaseDate();

                        duration = dirAir.getTimeInWay();
                        bonusesEur = 0f;
                        final int idx = routeAir.getDirs().get(1).getTrips().size() - 1;
                        final String lastTimeArriveStr = routeAir.getDirs().get(1).getTrips().get(idx).getArrival_time();
                        final Date lastTimeArriveFormattedStr = TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy_hhmm(this,lastTimeArriveStr);
                        final DateTime lastTimeArrive = new DateTime(lastTimeArriveFormattedStr);
                        arrivingDate = lastTimeArrive;
                        boolean border = bd.isNeedBorderAlert();
                        boolean noRefund = !bd.getRefundable();
                        boolean needFilter = true;
                        String eTicketDoc = routeAir.getEticket();
                        boolean needDocs = routeAir.getNeedDoc();
                        String baggageNameString = routeAir.getDirs().get(1).getTrips().get(0).getBaggage();
                        boolean baggage = false;
                        if (!TextUtils.isEmpty(baggageNameString) && !Objects.equals(baggageNameString, "NONE")) {
                            baggage = true;
                        }
                        boolean onboard = false;
                        String baggages = baggageNameString;
                        SearchResultsItemClass.SearchResultsItemAlertsClass alerts = new SearchResultsItemClass.SearchResultsItemAlertsClass(border, noRefund, needFilter, eTicketDoc, needDocs, true, onboard, baggages);

                        SearchResultsItemClass.SearchResultsItemTransfersClass transTransport = SearchResultActivityMethods.getTransfersPlane(jour, 1);
                        boolean differentPricesForSeats = false;

                        boolean isRecommendRoute = false;
                        boolean isDiscountRoute = false;
                        boolean isMobileRoute = false;
                        boolean isPromocodeRoute = false;
                        // These four flags are set when any route of the journey has them, while
                        // addResultItemIntoArray requires every route to have them.
                        for (ApiGetRoutes.IApiRoute routePrice : jour.getRoutes()) {
                            if (routePrice.getisRecommend()) {
                                isRecommendRoute = true;
                            }
                            if (routePrice.getIsDiscount()) {
                                isDiscountRoute = true;
                            }
                            if (routePrice.getIsMobile()) {
                                isMobileRoute = true;
                            }
                            if (routePrice.getIsPromocode()) {
                                isPromocodeRoute = true;
                            }
                        }

                        int recommendPromoIcon = SearchResultsItemClass.getRecommendPromoConst(isRecommendRoute, isDiscountRoute, isMobileRoute, isPromocodeRoute);
                        ApiGetRoutes.ApiPrice priceMax = routeAir.getPrice();
                        ApiGetRoutes.ApiPrice priceStart = routeAir.getPrice();
                        ApiGetRoutes.ApiPrice priceOld = routeAir.getPrice();
                        ApiGetRoutes.ApiPrice priceTax = routeAir.getPriceTax();
                        SearchResultsItemClass resultItem = new SearchResultsItemClass(currentTransport, startDate, startDate.toDate(), arrivingDate, duration, bonusesEur,
                                alerts, recommendPromoIcon, priceStart, priceMax, priceOld, priceTax, transTransport, differentPricesForSeats, isOpenDate, dayOpen, baggage, null, null, null, null, jour.getSrc().isCharter());
                        // Every return trip writes the same key, so the last trip of the direction
                        // is the one kept.
                        resultItemArrayBack.put(firstIdx, resultItem);
                    }
                }
                // air trips advance the index themselves
                continue;
            } else if (currentTransport == ApiEnums.ApiTrans.FERRY) {
                ApiTripBases bd = ((ApiTripBases) jour.getRoutes().get(0));
                startDate = bd.getBaseDate();
                departureTimeArray.put(itter, startDate.getMillis());
                duration = bd.getDuration();
                bonusesEur = bd.getBonus_eur();
                boolean isOpenDate = bd.isOpenDate();
                String dayOpen = bd.getDayOpen();
                ApiGetRoutes.IApiRoute lastRouteDate = jour.getLastRoute();
                if (lastRouteDate instanceof ApiTripBases.ApiTripBus) {
                    arrivingDate = ((ApiTripBases.ApiTripBus) lastRouteDate).getStopTo().getDateTime();
                } else if (lastRouteDate instanceof ApiTripBases.ApiTripTrain) {
                    arrivingDate = ((ApiTripBases.ApiTripTrain) lastRouteDate).getStopTo().getDateTime();
                } else if (lastRouteDate instanceof ApiTripBases.ApiTripFerry) {
                    arrivingDate = ((ApiTripBases.ApiTripFerry) lastRouteDate).getStopTo().getDateTime();
                } else arrivingDate = DateTime.now();
                if (jour.getRoutes().size() > 1) {
                    duration = new Duration(startDate.getMillis(), arrivingDate.getMillis());
                }
                boolean isOnlyRoute = jour.getRoutes().size() == 1;
                SearchResultsItemClass.SearchResultsItemAlertsClass alerts = getInitedAlertsByRoute(bd, isOnlyRoute);
                SearchResultsItemClass.SearchResultsItemTransfersClass transTransport = SearchResultActivityMethods.getTransfers(jour);
                ApiGetRoutes.ApiPrice priceMax = bd.getPrice();
                ApiGetRoutes.ApiPrice priceStart = bd.getPrice();
                ApiGetRoutes.ApiPrice priceOld = bd.getPrice();
                ApiGetRoutes.ApiPrice priceTax = bd.getPriceTax();

                addResultItemIntoArray(transTransport, itter, priceStart, priceMax, priceOld, priceTax, jour, currentTransport,
                        startDate, arrivingDate, duration, bonusesEur,
                        alerts, isOpenDate, dayOpen,
                        false, false, null, null, bd.getBorderAlertTitle(), bd.getBorderAlertDesc(), jour.getSrc().isCharter());
            } else {
                // Other transports add no item and skip the increment.
                continue;
            }
            itter++;
        }

        // A billet asking for filtering gets filters built from the items when none exist yet,
        // with the transfer option switched off before the post-filter, and the filter button
        // takes the filtered style.
        if (orderBillet != null && orderBillet.needFilter()) {
            if (filterParams == null) {
                filterParams = SearchResultActivityMethods.getInitialFiltersParams(this, resultItemArray);
            }
            filterParams.setWithTransfer(false);
            gotFilteredIdArray = SearchResultActivityMethods.getPostFilteredIdArray(filterParams, idArray, resultItemArray, resultItemArrayBack);
            filterParams.setSearchIsFiltered(true);
            searchIsFiltered = filterParams.isSearchIsFiltered();
            setFilterButtonBackground();
        } else {
            // Without auto-filtering every listed index is shown.
            gotFilteredIdArray = idArray;
        }
        // recommendArray holds 0 for recommended items and 1 for the rest, so this first order
        // groups recommended journeys apart from the others.
        filteredIdArray = SearchResultActivityMethods.getSortedHashMapInteger(gotFilteredIdArray, recommendArray, sortingInverted, true);
        setArrayAdapter();

        // The rating sort is hidden unless train, plane or bus journeys exist.
        sortingLayout2.setVisibility(View.GONE);
        if (hasTrain) {
            sortingLayout2.setVisibility(View.VISIBLE);
            // For train results the price sort is hidden only when no item has a start price above
            // zero and no bus or plane result exists.
            trainHasPrices = hasPricesForTrain();
            if (trainHasPrices || hasBus || hasPlane) {
            } else {
                sortingLayout3.setVisibility(View.GONE);
            }
        }
        if (hasPlane) {
            sortingLayout2.setVisibility(View.VISIBLE);
        }
        if (hasBus) {
            sortingLayout2.setVisibility(View.VISIBLE);
            if (testilkaDecreaseSizeOfTextDependsOnScreen) {
                // Label sizes scale with the screen diagonal relative to 5.25 inches; a 6.3-inch
                // screen gives k 1.2, so a 40 px label becomes 48 px before conversion to sp.
                double k = IntroEduActivity.getDisplayDiagonalInches(this) / 5.25;
                float textSize = sortingText1.getTextSize();
                textSize = (float) (textSize * k);
                sortingText1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, IntroEduActivity.pixelsToSp(getApplicationContext(), textSize));
                float textSize2 = sortingText2.getTextSize();
                textSize2 = (float) (textSize2 * k);
                sortingText2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, IntroEduActivity.pixelsToSp(getApplicationContext(), textSize2));
                float textSize3 = sortingText3.getTextSize();
                textSize3 = (float) (textSize3 * k);
                sortingText3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, IntroEduActivity.pixelsToSp(getApplicationContext(), textSize3));
                // For the "cs" language the rating and price layouts get twice their weight; the
                // doubling compounds if this code runs again.
                if (GC.getCurrentLangAbbrev().equals("cs")) {
                    LinearLayout.LayoutParams params;
                    params = (LinearLayout.LayoutParams) sortingLayout2.getLayoutParams();
                    params.weight *= 2;
                    sortingLayout2.setLayoutParams(params);
                    params = (LinearLayout.LayoutParams) sortingLayout3.getLayoutParams();
                    params.weight *= 2;
                    sortingLayout3.setLayoutParams(params);
                }

            }
        }
    }

    /**
     * Records one shown item under the key itter: its rating, recommend rank, start price, the
     * built SearchResultsItemClass and the journey. These parallel maps must share keys, since
     * sorting reads the ranks and the tap handlers read the item and journey by the same index.
     */
    public void addResultItemIntoArray(SearchResultsItemClass.SearchResultsItemTransfersClass transTransport, int itter,
                                              ApiGetRoutes.ApiPrice price, ApiGetRoutes.ApiPrice priceMax, ApiGetRoutes.ApiPrice priceOld, ApiGetRoutes.ApiPrice priceTax, ApiGetRoutes.ApiJourney jour, ApiEnums.ApiTrans currentTransport, DateTime startDate,
                                              DateTime arrivingDate, Duration duration, float bonusesEur,
                                              SearchResultsItemClass.SearchResultsItemAlertsClass alerts, boolean isOpenDate, String dayOpen, boolean differentPricesForSeats, boolean baggage, ImmutableList<ApiGetRoutes.StationItem> departureStations, ImmutableList<ApiGetRoutes.StationItem> arrivalStations, String alertBorderTitle, String alertBorderDesc, int isCharterRoute) {
        // The rating is the first carrier's rating text, 0 when absent or empty, stored times 1000
        // as a long. Example: "4.5" gives 4500. Non-numeric text makes Float.parseFloat throw.
        float ratingFloat = 0;
        if (!transTransport.getCarriersRatingArray().isEmpty()) {
            if (transTransport.getCarriersRatingArray().get(0) == null || transTransport.getCarriersRatingArray().get(0).isEmpty()) {
                ratingFloat = 0;
            } else {
                ratingFloat = Float.parseFloat(transTransport.getCarriersRatingArray().get(0));
            }
        }
        long rating = (long) (ratingFloat * 1000f);
        ratingArray.put(itter, rating);
        // Each flag starts true and stays true only while every route has it, so one route without
        // the flag clears it; the icon constant is derived from the four results.
        boolean isRecommendRoute = true;
        boolean isDiscountRoute = true;
        boolean isMobileRoute = true;
        boolean isPromocodeRoute = true;
        for (ApiGetRoutes.IApiRoute routePrice : jour.getRoutes()) {
            if (routePrice.getisRecommend() && isRecommendRoute) {
                isRecommendRoute = true;
            } else {
                isRecommendRoute = false;
            }
            if (routePrice.getIsDiscount() && isDiscountRoute) {
                isDiscountRoute = true;
            } else {
                isDiscountRoute = false;
            }
            if (routePrice.getIsMobile() && isMobileRoute) {
                isMobileRoute = true;
            } else {
                isMobileRoute = false;
            }
            if (routePrice.getIsPromocode() && isPromocodeRoute) {
                isPromocodeRoute = true;
            } else {
                isPromocodeRoute = false;
            }
        }
        int recommendPromoIcon = SearchResultsItemClass.getRecommendPromoConst(isRecommendRoute, isDiscountRoute, isMobileRoute, isPromocodeRoute);
        // Recommended items get rank 0 and others 1, which the initial sort in createDataArray
        // reads.
        recommendArray.put(itter, isRecommendRoute ? 0L : 1L);
        // The price sort reads the start price, so a bus journey is ordered by its summed price.
        priceArray.put(itter, (long) price.getPriceE3());
        SearchResultsItemClass resultItem = new SearchResultsItemClass(currentTransport, startDate, startDate.toDate(), arrivingDate, duration, bonusesEur,
                alerts, recommendPromoIcon, price, priceMax, priceOld, priceTax, transTransport, differentPricesForSeats, isOpenDate, dayOpen, baggage, departureStations, arrivalStations, alertBorderTitle, alertBorderDesc, isCharterRoute);
        resultItemArray.put(itter, resultItem);
        journeyItemArray.put(itter, jour);
    }

    /**
     * Picks the filter button's background and icon from searchIsFiltered; call it after that flag
     * changes.
     */
    private void setFilterButtonBackground() {
        if (searchIsFiltered) {
            sortingButton4.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "common_blue_background_ripple"));
            sortingButton4.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "search_results_settings_chosen"));
        } else {
            sortingButton4.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "white_background_rounded"));
            sortingButton4.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "search_results_settings"));
        }
    }

    /**
     * Departure-time sort. Pressing it while it is already active flips the direction; coming from
     * another sort it starts not inverted. Example: from the price sort the first press sets
     * sortingInverted false, the second true, the third false. Unlike the other two sorts, it
     * passes the negated flag to the sorter.
     */
    private void buttonSort1Action() {
        sortingInverted = sortingType == 0 && !sortingInverted;
        sortingType = 0;
        if (sortingInverted) {
            sortingImage1.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_WHITE_DOWN));
        } else {
            sortingImage1.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_WHITE_UP));
        }
        ColourUtilsKt.handleIconWhite(sortingImage1, this);
        sortingImage2.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_BLACK_DOWN));
        sortingImage3.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_BLACK_DOWN));
        ColourUtilsKt.handleIcon(sortingImage2, this);
        ColourUtilsKt.handleIcon(sortingImage3, this);
        sortingText1.setTextColor(ContextCompat.getColor(this, R.color.text_white));
        sortingText2.setTextColor(ContextCompat.getColor(this, R.color.almost_black));
        sortingText3.setTextColor(ContextCompat.getColor(this, R.color.almost_black));
        sortingLayout1.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "common_blue_background_ripple"));
        sortingLayout2.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "white_background_rounded"));
        sortingLayout3.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "white_background_rounded"));
        // Re-sorts only the current filtered ids, so active filters stay in force.
        filteredIdArray = SearchResultActivityMethods.getSortedHashMapInteger(gotFilteredIdArray, departureTimeArray, !sortingInverted, true);

        setArrayAdapter();
    }

    /**
     * Rating sort with the same toggle rule, ordered by ratingArray.
     */
    private void buttonSort2Action() {
        sortingInverted = sortingType == 1 && !sortingInverted;
        sortingType = 1;
        if (sortingInverted) {
            sortingImage2.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_WHITE_DOWN));
        } else {
            sortingImage2.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_WHITE_UP));
        }
        ColourUtilsKt.handleIconWhite(sortingImage2, this);
        sortingImage1.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_BLACK_DOWN));
        sortingImage3.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_BLACK_DOWN));
        ColourUtilsKt.handleIcon(sortingImage1, this);
        ColourUtilsKt.handleIcon(sortingImage3, this);
        sortingText1.setTextColor(ContextCompat.getColor(this, R.color.almost_black));
        sortingText2.setTextColor(ContextCompat.getColor(this, R.color.text_white));
        sortingText3.setTextColor(ContextCompat.getColor(this, R.color.almost_black));
        sortingLayout1.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "white_background_rounded"));
        sortingLayout2.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "common_blue_background_ripple"));
        sortingLayout3.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "white_background_rounded"));
        filteredIdArray = SearchResultActivityMethods.getSortedHashMapInteger(gotFilteredIdArray, ratingArray, sortingInverted, true);

        setArrayAdapter();
    }

    /**
     * Price sort. With make false it only restyles the buttons and keeps the flag, type and order;
     * every call in this activity passes true.
     */
    private void buttonSort3Action(boolean make) {
        if (make) {
            sortingInverted = sortingType == 2 && !sortingInverted;
            sortingType = 2;
        }

        if (sortingInverted) {
            sortingImage3.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_WHITE_DOWN));
        } else {
            sortingImage3.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_WHITE_UP));
        }
        ColourUtilsKt.handleIconWhite(sortingImage3, this);
        sortingImage1.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_BLACK_DOWN));
        sortingImage2.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, POW_BLACK_DOWN));
        ColourUtilsKt.handleIcon(sortingImage1, this);
        ColourUtilsKt.handleIcon(sortingImage2, this);

        sortingText1.setTextColor(ContextCompat.getColor(this, R.color.almost_black));
        sortingText2.setTextColor(ContextCompat.getColor(this, R.color.almost_black));
        sortingText3.setTextColor(ContextCompat.getColor(this, R.color.text_white));
        sortingLayout1.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "white_background_rounded"));
        sortingLayout2.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "white_background_rounded"));
        sortingLayout3.setBackground(CommonUtils.getDrawableByNameOrDefault(this, "common_blue_background_ripple"));

        if (make) {
            filteredIdArray = SearchResultActivityMethods.getSortedHashMapInteger(gotFilteredIdArray, priceArray, sortingInverted, true);
            setArrayAdapter();
        }
    }

    /**
     * Re-applies the current sort after filtering. The flag is flipped first because the chosen
     * button handler flips it back when its type is already active, so the direction is kept.
     * Example: type 1 inverted sets false, then buttonSort2Action sets it to true again. A false
     * argument does nothing, and any type other than 0 or 1 sorts by price.
     */
    private void initialSorting(boolean fromFilterActivity) {
        if (fromFilterActivity) {
            sortingInverted = !sortingInverted;
            if (sortingType == 0) {
                buttonSort1Action();
            } else if (sortingType == 1) {
                buttonSort2Action();
            } else {
                buttonSort3Action(true);
            }
        }
    }

    @Override
    public void onTaskCompleted(String taskId, TaskInterfaces.ITaskResult taskResult, Bundle bundle) {
        hideLoader();
    }

    /**
     * Scans every listed item, not only trains, and returns true at the first start price above
     * zero; null prices are skipped and an empty map gives false.
     */
    public boolean hasPricesForTrain() {
        boolean ans = false;
        for (Map.Entry<Integer, SearchResultsItemClass> entry : resultItemArray.entrySet()) {
            ApiGetRoutes.ApiPrice price = entry.getValue().getStartPrice();
            if (price != null && price.getPriceE3() > 0) {
                ans = true;
                break;
            }
        }
        return ans;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == BORDER_ALERT) {
            // The alert must return extras with "ALERT_RESULT" equal to "PRESSED_OK_BUTTON"; any
            // other reply leaves proceedIntent unstarted.
            if (data != null && data.getExtras() != null && Objects.requireNonNull(data.getExtras()).getString("ALERT_RESULT").equals("PRESSED_OK_BUTTON")) {
                if (proceedIntent != null)
                    startActivity(proceedIntent);
            }
        } else {
            if (resultCode == RESULT_OK) {
                if (requestCode == CHOSE_FILTERS_FOR_SEARCH) {
                    // New filters are applied to the full idArray, not the previous selection,
                    // then the current sort is re-applied to them.
                    filterParams = (SearchFilterParamsClass) data.getSerializableExtra(SearchResultsFiltersActivity.FILTERS_PARAMS);
                    gotFilteredIdArray = SearchResultActivityMethods.getPostFilteredIdArray(filterParams, idArray, resultItemArray, resultItemArrayBack);
                    initialSorting(true);
                    searchIsFiltered = filterParams.isSearchIsFiltered();
                    setFilterButtonBackground();
                    setArrayAdapter();
                } else if (requestCode == 900) {
                    // The reply to request 900 is passed up unchanged and the screen closes.
                    setResult(RESULT_OK, data);
                    finish();
                }
            }

            // Checked outside the RESULT_OK test, so any close of a not-found alert finishes the
            // screen. Result code 1 sends the way-back flag to the caller; other codes call
            // getAuthQuest unless this was a way-back search.
            if (requestCode == ALERT_ROUTE_NOT_FOUND) {
                if (resultCode == 1) {
                    setResult(resultCode, new Intent().putExtra("isWayBackTicket", isWayBackTicket));
                } else {
                    if (!isWayBackTicket) {
                        getViewModel().getAuthQuest();
                    }
                }
                finish();
            }
        }
    }

    @Override
    protected boolean handleOffline() {
        return true;
    }

    /**
     * Serializable holder so a route list fits into an intent extra; onCreate reads it back under
     * ROUTE_EXTRA.
     */
    private static class RoutesWrapper implements Serializable {
        List<RouteItem> routes;

        RoutesWrapper(List<RouteItem> routes) {
            this.routes = routes;
        }
    }
}
