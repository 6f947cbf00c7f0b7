/*
 * Shows the full details of one chosen journey before booking and lets the user continue to the
 * next step or share a link to the trip. onCreate reads the order, the chosen search item(s) and
 * the journey from the launching Intent. It then fills a stack of layout "layers": header and
 * stops, alerts, transfers and bonuses, vehicles and services, refund rules, discounts, luggage,
 * route info and hand-luggage rules. Several layers are first drawn from the journey alone, with a
 * null argument, and drawn again once per-leg timetable details arrive through the view model's
 * getAllRoutes LiveData. Those details are requested one leg at a time and collected in
 * routesResult until its size equals the number of journey routes. When a return air item is
 * present, a second copy of most layers inside linearLayoutAirBack is filled for the backward
 * direction.
 */
package com.bellenor.obdenia.activity.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.DeepLinkActivityNew;
import com.bellenor.obdenia.activity.TripDetailActivityNewMapOnly;
import com.bellenor.obdenia.activity.TripDetailActivityNewWithoutMap;
import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.gallery.GalleryActivity;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetAllRoutes;
import com.bellenor.obdenia.api.ApiGetDiscount;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiTripBases;
import com.bellenor.obdenia.api.ApiTrips;
import com.bellenor.obdenia.api.ApiUtils;
import com.bellenor.obdenia.api.GetAllRoutesResponse;
import com.bellenor.obdenia.api.GetDiscountResponse;
import com.bellenor.obdenia.api.RouteDiscount;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.common.OrderBillet;
import com.bellenor.obdenia.common.TransferItem;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.ColourUtilsKt;
import com.bellenor.obdenia.utils.CommonUtils;
import com.google.common.collect.ImmutableList;

import eu.obdenia.app.BuildConfig;
import eu.obdenia.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Also receives background task results through onTaskCompleted; only the task id "map_button" is
 * acted on there.
 */
public class SearchResultActivityRouteDescription extends BaseActivityNew implements TaskInterfaces.ITaskResultListener {
    /**
     * Holds the return-direction copies of the layers. It is made visible only when hasAirBack is
     * set, and each layer method looks up the same view ids inside it as it does in
     * middlePartView.
     */
    LinearLayout linearLayoutAirBack;
    /**
     * Number of icon cells per TableRow in setLayerServices. A partly filled last row is padded
     * with the default image up to this width.
     */
    final int SERVICES_IN_ROW = 5;
    /**
     * Static, so it is shared by every instance. When true, setSecondLayerView hides both the
     * outbound and the return alerts layer after filling them.
     */
    public static boolean NOT_TO_SHOW_IMPORTANCE_LAYER = false;
    /**
     * When true, setImportance hides the printed-ticket and documents lines and keeps the alerts
     * layer only if the exchange line applies.
     */
    public boolean TO_HIDE_NEED_PRINTED_AND_DOCUMENTS = true;
    public static int AVAILABLE_MONTHS_IN_ADVANCE = 12;

    /**
     * Maps service codes from the search item to drawable names. It is filled by
     * createServicesImagesDictionary in onCreate before any services table is drawn; a code with
     * no entry is drawn with CommonUtils.DEFAULT_IMAGE_NAME.
     */
    protected HashMap<String, String> servicesImagesDictionary = new HashMap<>();
    /**
     * Currency code sent with the first discount request and with every retry, so all attempts ask
     * for the same currency.
     */
    private String currentCurrency = "";
    private OrderBillet orderState;
    /**
     * Search item for the outbound direction. Most layers read its alerts, transfers, carriers and
     * bonuses.
     */
    SearchResultsItemClass thisChosenItem;
    /**
     * Search item for the return air flight. It may be null, and the return views stay hidden in
     * that case.
     */
    SearchResultsItemClass thisChosenItemBackAir;
    /**
     * Journey read from the Intent. The code reads its first route with get(0) in many places, so
     * it relies on the journey having at least one route.
     */
    private ApiGetRoutes.ApiJourney chosenJourney;
    RelativeLayout routesLayer;
    RelativeLayout spreaderButtonLayoutBackAir;
    TextView spreaderButtonLayoutTextBackAir;
    ImageView spreaderButtonLayoutImageBackAir;
    RelativeLayout routesLayerBackAir;
    /**
     * First trip of the chosen direction of the first route. setRoutesLayerTowards sets it, and
     * the map button's click handler and the stops rendering read it.
     */
    private ApiTrips.IApiTrip tripForRoutesView;
    private ApiTrips.IApiTrip tripForRoutesViewBackAir;

    ImageButton mapButton;
    /**
     * Vertical container created by setRoutesLayerTowards for the outbound stops. The timetable
     * observer replaces its content with either the stops list or a not-found view.
     */
    private LinearLayout stopsParent;
    private LinearLayout stopsParentBackAir;
    /**
     * Static field, reassigned to the hand-luggage layer's main layout every time
     * setEigthLayerView runs.
     */
    private static RelativeLayout theWholeLayout;
    /**
     * Deep-link URL built in onCreate for bus, train and ferry first legs. It stays empty for any
     * other transport, which keeps the share button hidden.
     */
    private String share = "";

    /**
     * Counts discount retries. It is checked against MAX_REQUESTS_DISCOUNTS before each retry, so
     * at most three more requests follow the first one.
     */
    int requestsOfDiscounts = 0;

    int MAX_REQUESTS_DISCOUNTS = 3;

    /**
     * Timetable results collected per leg, in the same order as chosenJourney's routes. Its size
     * is also the index of the leg the next successful response belongs to, and the index of the
     * next leg to request.
     */
    private List<ApiGetAllRoutes.ApiGetAllRoutesResult> routesResult = new ArrayList<>();

    /**
     * Read from the Intent with a default of false. It is passed to copyWithAddedJourney when the
     * order moves on to the next step or to the deep-link screen.
     */
    private boolean isNoInterchanges = false;

    // Passes a successful result of the following step back to the caller and closes this screen
    private final ActivityResultLauncher<Intent> proceedResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Any other result code leaves this screen open and returns nothing to the caller.
        if (result.getResultCode() == RESULT_OK) {
            Intent intent = new Intent();
            // Extras are copied only when the child returned data; otherwise an empty Intent is
            // still sent back with RESULT_OK.
            if (result.getData() != null) {
                intent.putExtras(result.getData());
            }
            setResult(RESULT_OK, intent);
            finish();
        }
    });

    /**
     * Set in onCreate before any layer is filled, and read by each layer method to decide whether
     * to fill the return copies as well.
     */
    boolean hasAirBack = false;

    /**
     * The extra keys must match those read in onCreate. The Parcelable cast picks the Parcelable
     * overload of putExtra for the journey. The two search items are read back with
     * getSerializableExtra, and the return item may be null.
     */
    public static Intent createIntent(Context context, OrderBillet orderState, SearchResultsItemClass chosenItem, ApiGetRoutes.ApiJourney chosenJourney, SearchResultsItemClass chosenItemBackAir, boolean isNoInterchanges) {
        Intent result = new Intent(context, SearchResultActivityRouteDescription.class);
        result.putExtra("orderState", orderState);
        result.putExtra("chosenItem", chosenItem);
        result.putExtra("chosenJourney", (Parcelable) chosenJourney);
        result.putExtra("chosenItemBackAir", chosenItemBackAir);
        result.putExtra("isNoInterchanges", isNoInterchanges);
        return result;
    }

    /**
     * Adds the journey to a copy of the order and builds the next screen's Intent from it, with
     * the share link under "share.extra". The Intent is launched through proceedResult, so an OK
     * result from that screen also closes this one and passes its data back.
     */
    public void nextStep(ApiGetRoutes.ApiJourney journey, OrderBillet orderState, String share) {
        Intent intent = orderState.copyWithAddedJourney(journey, isNoInterchanges).getIntent(this)
                .putExtra("share.extra", share);
        proceedResult.launch(intent);
    }

    /**
     * Only the first route decides where the user goes. An air route with at least one deep link
     * opens DeepLinkActivityNew through plain startActivity, so that screen's result does not
     * close this one. Any other case goes through nextStep. The two search items are used only on
     * the deep-link path.
     */
    public void nextButtonAction(ApiGetRoutes.ApiJourney journey, OrderBillet orderState, SearchResultsItemClass thisChosenItem, SearchResultsItemClass thisChosenItemBackAir, String share) {
        ApiGetRoutes.IApiRoute route = journey.getRoutes().get(0);
        if (route.getTrans() == ApiEnums.ApiTrans.AIR) {
            ImmutableList<ApiGetRoutes.ApiDeepLinks> deepLinks = ((ApiGetRoutes.ApiRouteAir) route).getDeepLinks();
            if (deepLinks != null && !deepLinks.isEmpty()) {
                Intent intent = DeepLinkActivityNew.createIntent(this, orderState.copyWithAddedJourney(journey, isNoInterchanges), thisChosenItem, thisChosenItemBackAir);
                intent.putExtra("share.extra", share);
                startActivity(intent);
                return;
            }
        }
        nextStep(journey, orderState, share);
    }

    @Override
    public void initialActivityConfig() {
        hideBackButton(false);
        hideRightSocialButton(true);
        hideTopTitle(false);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideBottomBarLayout(false);
        hideAdditionalMiddleMargin(true);
        hideTopBackgroundPart(true);
        hideMidContentTitle(true);
        hideBottomBarLayout(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All the steps below depend on the Intent extras written by createIntent.
        super.onCreate(savedInstanceState);
        Log.d("ORDER_KNOW", "Start "+getClass().getSimpleName());
        setActivityTitle(getString(R.string.search_results_description_title));
        moveActivityTitleToLeft();

        this.orderState = getIntent().getParcelableExtra("orderState");
        thisChosenItem = (SearchResultsItemClass) getIntent().getSerializableExtra("chosenItem");
        thisChosenItemBackAir = (SearchResultsItemClass) getIntent().getSerializableExtra("chosenItemBackAir");
        chosenJourney = getIntent().getParcelableExtra("chosenJourney");
        isNoInterchanges = getIntent().getBooleanExtra("isNoInterchanges", false);

        // Hands the chosen journey to the view model for logging.
        getViewModel().logFirebaseRoute(chosenJourney);

        // Inflated without a parent and attached by setMidContentView. Every layer method searches
        // middlePartView, so it must be set before any of them runs.
        middlePartView = LayoutInflater.from(this).inflate(R.layout.search_result_description_middle_part_layout, null, false);
        setMidContentView(middlePartView);
        linearLayoutAirBack = middlePartView.findViewById(R.id.search_result_description_middle_part_layout_air_back_layout);

        // The return views are used only when a return item exists and the first route is an air
        // route; in every other case hasAirBack stays false and the return container keeps its
        // layout visibility.
        if (thisChosenItemBackAir != null && chosenJourney.getFirstRoute().getTrans().equals(ApiEnums.ApiTrans.AIR)) {
            linearLayoutAirBack.setVisibility(View.VISIBLE);
            hasAirBack = true;
        }

        // Must come before setFourthLayerView, which turns service codes into icons through this
        // map.
        createServicesImagesDictionary();

        // Starting with an empty list makes setRoutesLayerTowards request the first leg's
        // timetable for bus and train journeys instead of drawing collected results.
        routesResult.clear();

        // Creates stopsParent, sets tripForRoutesView and takes mapButton. The timetable observer
        // registered at the end of onCreate uses all three, so this call must come first.
        setFirstLayerView();

        setSecondLayerView();

        setTransferLayerView();

        // Layers called with null draw from the journey data alone. The timetable observer calls
        // them again with the collected results once every leg has arrived.
        setFourthLayerView(null);

        setRefundLayerView();

        // Null hides the discount layer until discounts are built further down or arrive from the
        // view model.
        setDiscountViews(null);
        setLuggageLayerView(null);
        setRouteInfoLayerView(null);

        // Fills the hand-luggage layer from the outbound item's alerts; the list argument is not
        // read there.
        setEigthLayerView(routesResult, thisChosenItem);

        // The continue button is inflated into the base layout's bottom area rather than into
        // middlePartView.
        View bottomPart = LayoutInflater.from(this).inflate(R.layout.mid_part_common_button_layout, bottomAttachmentLayout, false);
        setBottomAttachmentView(bottomPart);

        CommonBlueButton btn = bottomPart.findViewById(R.id.button_mid_view);

        // Any exception while asking for isBackSearch, for example when no order state was passed,
        // falls back to the plain continue text.
        try {
            if (orderState.isBackSearch()) {
                btn.setButtonText(getString(R.string.text_continue_back));
            } else {
                btn.setButtonText(getString(R.string.text_continue));
            }
        } catch (Exception ex) {
            btn.setButtonText(getString(R.string.text_continue));
        }

        // The lambda reads the share field when it is clicked, so it passes the link built below
        // rather than the empty value the field holds at this point.
        btn.setButtonListener(v -> {
            nextButtonAction(chosenJourney, orderState, thisChosenItem, thisChosenItemBackAir, share);
        });

        // Set when the first leg reports no free seats; the continue button is then disabled
        // further down.
        boolean isBusNoPlace = false;

        // In custom mode the share link has no host and starts with the path. Otherwise one host
        // is used for region 103 and another for every other region.
        String baseURL = "";
        if(!BuildConfig.CUSTOM_MODE){
            if(GlobalContext.get().getChoosenRegion(this) == 103){
                baseURL = "https://by.transit.example";
            }else{
                baseURL = "https://transit.example";
            }
        }

        // Only the first route's transport decides the link format. The casts assume the first
        // route object is also the trip subtype for that transport.
        if(chosenJourney.getFirstRoute().getTrans()== ApiEnums.ApiTrans.BUS){
            ApiTripBases.ApiTripBus apiTripBus = (ApiTripBases.ApiTripBus)chosenJourney.getFirstRoute();

            String text1 = "bus "+apiTripBus.getFreeSeats().size();
            Log.e("ORDER_KNOW",text1);

            // Example: point ids 12 and 34, route id 7, and stops at 08:30 and 11:05 give
            // "/deeplink?city_from=12&city_to=34&date_from=<dd.MM.yyyy>&route_id=7&time_from=08:30&time_to=11:05",
            // with the host in front and the dispatcher id appended only in custom mode.
            share = baseURL+"/deeplink?city_from="
                    +apiTripBus.getStopFrom().getId().getPointId()
                    +"&city_to="+apiTripBus.getStopTo().getId().getPointId()
                    +"&date_from="+apiTripBus.getStopFrom().getDateTime().toString("dd.MM.yyyy")
                    +"&route_id="+apiTripBus.getRouteId()
                    +"&time_from="+apiTripBus.getStopFrom().getDateTime().toString("HH:mm")
                    +"&time_to="+apiTripBus.getStopTo().getDateTime().toString("HH:mm")
                    +(BuildConfig.CUSTOM_MODE?"&dispatcher_id="+BuildConfig.DISPATCHER_ID:"");

            // A bus counts as full when its free-seat list is empty.
            isBusNoPlace = apiTripBus.getFreeSeats().size() == 0;
        }else if(chosenJourney.getFirstRoute().getTrans()== ApiEnums.ApiTrans.TRAIN){
            ApiTripBases.ApiTripTrain apiTripTrain = (ApiTripBases.ApiTripTrain)chosenJourney.getFirstRoute();

            String text1 = "vag "+apiTripTrain.isHasSeats();
            Log.e("ORDER_KNOW",text1);

            // Train links use the train station ids of both stops and the "/train/deeplink" path.
            share = baseURL+"/train/deeplink?point_train_from_id="+apiTripTrain.getStopFrom().getId().getTrainStationId()
                    +"&point_train_to_id="+apiTripTrain.getStopTo().getId().getTrainStationId()
                    +"&date_from="+apiTripTrain.getStopFrom().getDateTime().toString("dd.MM.yyyy")
                    +"&route_id="+apiTripTrain.getRouteId()
                    +"&time_from="+apiTripTrain.getStopFrom().getDateTime().toString("HH:mm")
                    +"&time_to="+apiTripTrain.getStopTo().getDateTime().toString("HH:mm")
                    +(BuildConfig.CUSTOM_MODE?"&dispatcher_id="+BuildConfig.DISPATCHER_ID:"");

            // Trains and ferries report seat availability as a flag instead of a list of free
            // seats.
            isBusNoPlace = !apiTripTrain.isHasSeats();
        }else if(chosenJourney.getFirstRoute().getTrans()== ApiEnums.ApiTrans.FERRY){
            ApiTripBases.ApiTripFerry apiTripFerry = (ApiTripBases.ApiTripFerry)chosenJourney.getFirstRoute();

            String text1 = "vag "+apiTripFerry.isHasSeats();
            Log.e("ORDER_KNOW",text1);

            // Ferry links use the same path and the same train-station-id parameters as train
            // links.
            share = baseURL+"/train/deeplink?point_train_from_id="+apiTripFerry.getStopFrom().getId().getTrainStationId()
                    +"&point_train_to_id="+apiTripFerry.getStopTo().getId().getTrainStationId()
                    +"&date_from="+apiTripFerry.getStopFrom().getDateTime().toString("dd.MM.yyyy")
                    +"&route_id="+apiTripFerry.getRouteId()
                    +"&time_from="+apiTripFerry.getStopFrom().getDateTime().toString("HH:mm")
                    +"&time_to="+apiTripFerry.getStopTo().getDateTime().toString("HH:mm")
                    +(BuildConfig.CUSTOM_MODE?"&dispatcher_id="+BuildConfig.DISPATCHER_ID:"");

            isBusNoPlace = !apiTripFerry.isHasSeats();
        }

        Log.e("ORDER_KNOW","share "+share);

        // The share button is shown only when a link was built. The chooser sends the link as
        // plain text. finalShare fixes the link as it stands here for the click handler.
        if(!TextUtils.isEmpty(share)){
            String finalShare = share;
            hideRightSocialButton(false);
            setListenerRightSocialButton(v12 -> {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Transitapp");
                sendIntent.putExtra(Intent.EXTRA_TEXT, finalShare);
                startActivity(Intent.createChooser(sendIntent, "Share link!"));
            });
        }else{
            hideRightSocialButton(true);
        }

        // With no seats, the text is replaced and the listener set earlier is removed, so tapping
        // the button does nothing.
        if(isBusNoPlace){
            btn.setButtonText(getString(R.string.search_all_routes_no));
            btn.setButtonListener(null);
        }

        button1Active();

        // Read once; both the first discount request and its retries use this value.
        currentCurrency = GlobalContext.get().getSharedPrefDb().getCurrentCurrencyCodeWithoutDefault();

        // If the first route supports a discount request, the discount layer is filled by the
        // observer below. Otherwise the discounts are built here from each route's own discount
        // info.
        if(chosenJourney.getRoutes().get(0).canGetDiscount()){
            Log.w("okh","dis can get");

            getViewModel().getDiscounts(chosenJourney.getRoutes().get(0).getIntervalId(), currentCurrency);
        } else{
            // These are declared outside the loop and overwritten for each discount, so each list
            // entry is built from the current discount only.
            String priceString = "", textPrice = "";
            List<Pair<String, String>> discountsListResult = new ArrayList<>();
            List<Pair<String, String>> discountsListResultSingle = new ArrayList<>();

            // Builds one text per route from that route's discounts, joined with a comma and a
            // line break.
            for(ApiGetRoutes.IApiRoute itemRoute : chosenJourney.getRoutes()){
                List<String> discList = new ArrayList<>();

                if (itemRoute.getDiscountsInfo() != null) {
                    for (ApiGetDiscount.ApiDiscountInfo di : itemRoute.getDiscountsInfo()) {
                        String discountName = di.getName();

                        // Discounts without a name are skipped entirely, even when they carry a
                        // price.
                        if (discountName == null || discountName.isEmpty())
                            continue;

                        int price = di.getPriceE3();

                        // A price of 0 or less shows only the name. Otherwise the text is "name,
                        // price currency", or "name, price-max currency" when the max is higher.
                        // For example, price 1500 and max 2000 print both formatted numbers joined
                        // by '-', then a space and the currency.
                        if (price > 0) {
                            int maxPrice = di.getMaxPriceE3();

                            if (maxPrice > price) {
                                priceString = ApiUtils.printIntE3WithThousandsSpaceDivider(price) +
                                        '-' + ApiUtils.printIntE3WithThousandsSpaceDivider(maxPrice) + ' ' + di.getCurrency();
                            } else {
                                priceString = ApiUtils.printIntE3WithThousandsSpaceDivider(price) + ' ' + di.getCurrency();
                            }

                            textPrice = di.getName() + ", " + priceString;
                        } else {
                            textPrice = di.getName();
                        }

                        discList.add(textPrice);
                    }
                }

                // Routes without any named discount add no pair. The titled list is used for
                // journeys with several routes, and the blank-titled list for a single route, so
                // no heading is shown there.
                if(!discList.isEmpty()) {
                    discountsListResult.add(new Pair<>(itemRoute.getTitle(), TextUtils.join(",\n", discList)));
                    discountsListResultSingle.add(new Pair<>("", TextUtils.join(",\n", discList)));
                }
                Log.w("okh", "dis 1 "+TextUtils.join(", ", discList));
            }
            // A single route gets no group heading because each pair's first value is empty.
            if(chosenJourney.getRoutes().size() == 1){
                setDiscountViews(discountsListResultSingle);

            }else{
                setDiscountViews(discountsListResult);

            }
        }

        // Handles the view model's discount result. A successful response without errors fills the
        // layer. A response with errors, or an Error result, triggers a retry for the first
        // route's interval until MAX_REQUESTS_DISCOUNTS retries have run. After that the layer
        // stays as setDiscountViews(null) left it: hidden.
        getViewModel().getDiscountResult().observe(this, reqResult -> {
            if(reqResult instanceof ResultEntity.Success){
                GetDiscountResponse result = ((ResultEntity.Success<GetDiscountResponse>)reqResult).getData();
                Log.e("okh","success disc "+result);
                if (result.getErrors()!= null && !result.getErrors().isEmpty()) {
                    Log.d("okh","get disc invalid");

                    // Example: the first request plus three retries means at most four requests.
                    // When the counter reaches 3, nothing more is sent.
                    if(requestsOfDiscounts < MAX_REQUESTS_DISCOUNTS){
                        requestsOfDiscounts += 1;

                        getViewModel().getDiscounts(chosenJourney.getRoutes().get(0).getIntervalId(), currentCurrency);
                    }
                }else{
                    requestTaskGetDiscountsCompleted(result);
                }
            }else if(reqResult instanceof ResultEntity.Error){
                Log.d("okh","get disc invalid 2");

                if(requestsOfDiscounts < MAX_REQUESTS_DISCOUNTS){
                    requestsOfDiscounts += 1;

                    getViewModel().getDiscounts(chosenJourney.getRoutes().get(0).getIntervalId(), currentCurrency);

                }
            }
        });

        // Receives timetable details for one leg per response. An error body or an Error result
        // either draws what has been collected so far or shows a not-found view. A valid body is
        // stored for the next leg, and then either every layer is redrawn or the following leg is
        // requested.
        getViewModel().getAllRoutesResult().observe(this,  reqResult -> {
            if(reqResult instanceof ResultEntity.Success){
                GetAllRoutesResponse result = ((ResultEntity.Success<GetAllRoutesResponse>)reqResult).getData();
                Log.e("okh","success "+result);

                if(result.getErrors()!=null && !result.getErrors().isEmpty()){
                    Log.d("okh","get all invalid");
                    // Legs collected earlier are still drawn even though this response failed;
                    // with nothing collected, the stops area shows the not-found layout instead.
                    if(routesResult.size()>0){
                        ApiGetRoutes.IApiRoute journeyRoute = chosenJourney.getRoutes().get(0);

                        View view = middlePartView.findViewById(R.id.content_layout_layer_5_content_1);
                        setRefundConditions(view, routesResult, null);

                        setLuggageLayerView(routesResult);

                        setFourthLayerView(routesResult);

                        setRouteInfoLayerView(routesResult);

                        TripDetailActivityNewWithoutMap.showResult(stopsParent, SearchResultActivityRouteDescription.this, tripForRoutesView, routesResult, journeyRoute.getTrans(), chosenJourney);

                    }else{
                        stopsParent.removeAllViews();

                        View viewError = LayoutInflater.from(this).inflate(R.layout.trip_detail_description_additional_info_not_found, stopsParent, false);

                        stopsParent.addView(viewError);
                    }
                }else{
                    Log.d("okh","get all valid");

                    // Legs are requested in order, one at a time, so the leg this response belongs
                    // to is at index routesResult.size(), read before the append below.
                    ApiGetRoutes.IApiRoute journeyRoute = chosenJourney.getRoutes().get(routesResult.size());

                    ApiGetAllRoutes.ApiGetAllRoutesParam param = new ApiGetAllRoutes.ApiGetAllRoutesParam(journeyRoute.getDirs().get(0).getTrips().get(0));

                    // This local shadows the field. Below, this.routesResult is the list of
                    // collected legs, and the plain name is this response alone.
                    ApiGetAllRoutes.ApiGetAllRoutesResult routesResult = new ApiGetAllRoutes.ApiGetAllRoutesResult(SearchResultActivityRouteDescription.this, param, result);

                    // The map button becomes visible if any station, or a nearby one used as a
                    // fallback, has a valid location.
                    ApiGetAllRoutes.ApiTtRoute found = getRouteIfCan(routesResult);

                    if(found != null) {
                        Log.d("okh","get all mapp");
                        // For an invalid station i, the code tries i+1 when i is 0 and i-1
                        // otherwise. If that is also invalid, it tries i+2 when i is 0 or 1 and
                        // i-2 otherwise. Example: with five stations and station 3 invalid, it
                        // tries 2 and then 1. The size checks leave the original station in place
                        // for very short lists.
                        for (int i = 0; i < found.getStations().size(); i++) {
                            ApiGetAllRoutes.ApiTtStop curSt = found.getStations().get(i);
                            if (!curSt.getLocPoint().isValid()) {
                                Log.e("okh", "not valid 1 " + curSt.getLocPoint());

                                if (i == 0) {
                                    if (i < found.getStations().size() - 1)
                                        curSt = found.getStations().get(1);
                                }
                                else curSt = found.getStations().get(i - 1);

                                if (!curSt.getLocPoint().isValid()) {
                                    Log.e("okh", "not valid 2 " + curSt.getLocPoint());

                                    if (i == 0 || i == 1) {
                                        if (i < found.getStations().size() - 2)
                                            curSt = found.getStations().get(i + 2);
                                    }
                                    else curSt = found.getStations().get(i - 2);
                                }
                            }

                            if (curSt.getLocPoint().isValid()) {
                                mapButton.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // Appended after the location check, so the list keeps the same order as the
                    // journey's routes.
                    this.routesResult.add(routesResult);

                    ApiGetRoutes.IApiRoute journeyRoute2 = chosenJourney.getRoutes().get(0);

                    // Example with three routes: after the first response the size is 1, so route
                    // 1 is requested; after the second, route 2 is requested; after the third, the
                    // sizes match and the refund, luggage, vehicles, route info and stops are all
                    // redrawn from the three results.
                    if(chosenJourney.getRoutes().size() == this.routesResult.size()){
                        Log.d("okh","get all equal");

                        View view = middlePartView.findViewById(R.id.content_layout_layer_5_content_1);
                        setRefundConditions(view, this.routesResult, null);

                        setLuggageLayerView(this.routesResult);

                        setFourthLayerView(this.routesResult);

                        setRouteInfoLayerView(this.routesResult);

                        TripDetailActivityNewWithoutMap.showResult(stopsParent, SearchResultActivityRouteDescription.this, tripForRoutesView, this.routesResult, journeyRoute2.getTrans(), chosenJourney);
                    } else if(chosenJourney.getRoutes().size() > this.routesResult.size()){
                        Log.d("okh","get all not equal");

                        ApiGetRoutes.IApiRoute journeyRoute3 = chosenJourney.getRoutes().get(this.routesResult.size());

                        // Requests the next leg by the timetable id of the first trip of its first
                        // direction. The answer comes back through this same observer.
                        getViewModel().getAllRoutes(journeyRoute3.getDirs().get(0).getTrips().get(0).getTimetableId());
                    }
                }
                // The return stops are refreshed on every timetable response. An error body shows
                // the not-found layout there; otherwise this response alone is drawn in the return
                // stops container.
                if (hasAirBack) {
                    if(result.getErrors()!=null && !result.getErrors().isEmpty() || !hasAirBack){
                        stopsParentBackAir.removeAllViews();

                        View viewError = LayoutInflater.from(this).inflate(R.layout.trip_detail_description_additional_info_not_found, stopsParentBackAir, false);

                        stopsParentBackAir.addView(viewError);
                    }else{
                        List<ApiGetAllRoutes.ApiGetAllRoutesResult> newListRoutes = new ArrayList<>();

                        ApiGetRoutes.IApiRoute journeyRoute = chosenJourney.getRoutes().get(this.routesResult.size());

                        ApiGetAllRoutes.ApiGetAllRoutesParam param = new ApiGetAllRoutes.ApiGetAllRoutesParam(journeyRoute.getDirs().get(0).getTrips().get(0));

                        newListRoutes.add(new ApiGetAllRoutes.ApiGetAllRoutesResult(SearchResultActivityRouteDescription.this, param, result));

                        TripDetailActivityNewWithoutMap.showResult(stopsParentBackAir, SearchResultActivityRouteDescription.this, tripForRoutesViewBackAir, newListRoutes, chosenJourney.getRoutes().get(0).getTrans(), chosenJourney);
                    }
                }
            }else if(reqResult instanceof ResultEntity.Error){
                // A failed request is handled like a response with errors: whatever legs were
                // collected are drawn, or the not-found view is shown.
                ResultEntity.Error<?> error = (ResultEntity.Error<?>)reqResult;

                Log.e("okh","error "+error.getError().getMessage());

                if(routesResult.size()>0){
                    ApiGetRoutes.IApiRoute journeyRoute = chosenJourney.getRoutes().get(0);

                    View view = middlePartView.findViewById(R.id.content_layout_layer_5_content_1);
                    setRefundConditions(view, routesResult, null);

                    setLuggageLayerView(routesResult);

                    setFourthLayerView(routesResult);

                    setRouteInfoLayerView(routesResult);

                    TripDetailActivityNewWithoutMap.showResult(stopsParent, SearchResultActivityRouteDescription.this, tripForRoutesView, routesResult, journeyRoute.getTrans(), chosenJourney);
                }else{
                    stopsParent.removeAllViews();

                    View viewError = LayoutInflater.from(this).inflate(R.layout.trip_detail_description_additional_info_not_found, stopsParent, false);

                    stopsParent.addView(viewError);
                }
            }
        });
    }

    /**
     * Shows the header layer for one direction and takes its map button, which always starts
     * invisible. Only a timetable result with a usable station location makes it visible. The
     * field keeps the button from the latest call, so with a return flight it ends up holding the
     * return header's button. A click opens the map screen with a copy of the order containing the
     * journey and this direction number.
     */
    public void setMapHeader(View view1, int number) {
        RelativeLayout routeDescriptionLayout10 = view1.findViewById(R.id.route_description_layer_1_0);
        routeDescriptionLayout10.setVisibility(View.VISIBLE);
        mapButton = routeDescriptionLayout10.findViewById(R.id.route_description_button);

        ApiGetRoutes.IApiRoute journeyNew = chosenJourney.getRoutes().get(0);
        // number selects the direction of the first route: 0 for outbound, 1 for return. The first
        // route must have that many directions and at least one trip in each.
        ApiTrips.IApiTrip trip = journeyNew.getDirs().get(number).getTrips().get(0);

        Log.w("okh", "jornew size " + chosenJourney.getRoutes().size());
        Log.w("okh", "trip size " + journeyNew.getDirs().size());
        Log.w("okh", "trip 2 size " + journeyNew.getDirs().get(number).getTrips().size());

        // A null, empty or "0" timetable id means there is no timetable to load; in that case no
        // task is checked.
        if (trip.getTimetableId() == null
                || trip.getTimetableId().isEmpty()
                || trip.getTimetableId().equals("0")) {
            mapButton.setVisibility(View.INVISIBLE);
        } else {
            mapButton.setVisibility(View.INVISIBLE);

            getTaskFragment().containsTask("map_button", null);
        }

        mapButton.setOnClickListener(v1 -> {
            if (tripForRoutesView.getTrans() == ApiEnums.ApiTrans.BUS || tripForRoutesView.getTrans() == ApiEnums.ApiTrans.TRAIN) {
                Intent intent = TripDetailActivityNewMapOnly.createIntent(SearchResultActivityRouteDescription.this)
                        .putExtra("order_state", orderState.copyWithAddedJourney(chosenJourney, false))
                        .putExtra(TripDetailActivityNewMapOnly.NUMBER_OF_DIRECTION, number);
                startActivity(intent);
            } else {
                Intent intent = TripDetailActivityNewMapOnly.createIntent(SearchResultActivityRouteDescription.this)
                        .putExtra("order_state", orderState.copyWithAddedJourney(chosenJourney, false))
                        .putExtra(TripDetailActivityNewMapOnly.NUMBER_OF_DIRECTION, number);
                startActivity(intent);
            }
        });
    }

    /**
     * Fills the outbound header, stops, time lines and transfer icons, and then the same for the
     * return flight when hasAirBack is set. setRoutesLayerTowards runs before setMapHeader so that
     * tripForRoutesView is set before the map button's click handler can read it.
     */
    public void setFirstLayerView() {
        View view = middlePartView.findViewById(R.id.content_layout_layer_1_content_1);

        setRoutesLayerTowards(view, 0);
        setMapHeader(view, 0);
        SearchResultAdapterMethods.setItemHeader(SearchResultActivityRouteDescription.this, view, thisChosenItem);
        SearchResultAdapterMethods.setItemTimeLines(SearchResultActivityRouteDescription.this, view, thisChosenItem, true);
        SearchResultAdapterMethods.setTransfersIcons(SearchResultActivityRouteDescription.this, view, thisChosenItem, true);

        if(hasAirBack) {
            View view1BackAir = linearLayoutAirBack.findViewById(R.id.content_layout_layer_1_content_1);

            setRoutesLayerBackAir(view1BackAir, 1);
            setMapHeader(view1BackAir, 1);
            SearchResultAdapterMethods.setItemHeader(SearchResultActivityRouteDescription.this, view1BackAir, thisChosenItemBackAir);
            // The last argument differs from the outbound call, which passes true, so the return
            // time lines are drawn in the other mode.
            SearchResultAdapterMethods.setItemTimeLines(SearchResultActivityRouteDescription.this, view1BackAir, thisChosenItemBackAir, false);
            SearchResultAdapterMethods.setTransfersIcons(SearchResultActivityRouteDescription.this, view1BackAir, thisChosenItemBackAir, true);
        }
    }

    /**
     * Toggles the return stops between GONE and VISIBLE and swaps the header text and arrow to
     * match. Any state other than GONE, including INVISIBLE, counts as expanded and collapses on
     * the next tap.
     */
    public void spreaderActionBackAir() {
        if( routesLayerBackAir.getVisibility() == View.GONE) {
            routesLayerBackAir.setVisibility(View.VISIBLE);
            spreaderButtonLayoutTextBackAir.setText(CommonUtils.getHighlightedString(getString(R.string.search_results_description_hide_route_details)));
            spreaderButtonLayoutImageBackAir.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(SearchResultActivityRouteDescription.this, POW_BLACK_UP));
        } else {
            routesLayerBackAir.setVisibility(View.GONE);
            spreaderButtonLayoutTextBackAir.setText(CommonUtils.getHighlightedString(getString(R.string.search_results_description_show_route_details)));
            spreaderButtonLayoutImageBackAir.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(SearchResultActivityRouteDescription.this, POW_BLACK_DOWN));
        }
    }

    /**
     * Creates a new vertical stopsParent inside layout_for_routes, then picks one way to fill it.
     * If every leg is already collected, everything is drawn from routesResult. A bus or train
     * trip with a timetable id that is not empty and not "0" starts the first getAllRoutes
     * request. An air trip lists its flights for the given direction. Any other trip is drawn on
     * its own.
     */
    private void setRoutesLayerTowards(View view, int routeNumber) {
        routesLayer = view.findViewById(R.id.layout_for_routes);

        routesLayer.setVisibility(View.VISIBLE);

        stopsParent = new LinearLayout(SearchResultActivityRouteDescription.this);

        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        stopsParent.setLayoutParams(parms);

        stopsParent.setOrientation(LinearLayout.VERTICAL);
        routesLayer.addView(stopsParent);

        ApiGetRoutes.IApiRoute journeyNew = chosenJourney.getRoutes().get(0);

        tripForRoutesView = journeyNew.getDirs().get(routeNumber).getTrips().get(0);

        // routesResult is cleared in onCreate before this runs, so at creation this branch is
        // taken only by a journey with no routes.
        if(routesResult.size() == chosenJourney.getRoutes().size()){
            View view2 = middlePartView.findViewById(R.id.content_layout_layer_5_content_1);
            setRefundConditions(view2, routesResult, null);

            setLuggageLayerView(routesResult);

            setFourthLayerView(routesResult);

            setRouteInfoLayerView(routesResult);

            Log.d("okh","finish get all "+routesResult.size());

            TripDetailActivityNewWithoutMap.showResult(stopsParent, SearchResultActivityRouteDescription.this, tripForRoutesView, routesResult, journeyNew.getTrans(), chosenJourney);
        } else if((tripForRoutesView.getTrans() == ApiEnums.ApiTrans.BUS || tripForRoutesView.getTrans() == ApiEnums.ApiTrans.TRAIN )
                && !TextUtils.isEmpty(tripForRoutesView.getTimetableId()) && !"0".equals(tripForRoutesView.getTimetableId())){
            getViewModel().getAllRoutes(tripForRoutesView.getTimetableId());
        }else if(tripForRoutesView.getTrans() == ApiEnums.ApiTrans.AIR) {
            TripDetailActivityNewWithoutMap.showTrips(stopsParent, SearchResultActivityRouteDescription.this, tripForRoutesView, chosenJourney, routeNumber);
        }else{
            TripDetailActivityNewWithoutMap.showTrip(stopsParent, SearchResultActivityRouteDescription.this, tripForRoutesView, chosenJourney);
        }
    }

    /**
     * Wires the collapse header when the layout has one, and creates the return stops container.
     * It draws the collected results if there are any, or else the air trips for the given
     * direction. At creation routesResult is still empty, so the air branch is the one taken.
     */
    private void setRoutesLayerBackAir(View view, int routeNumber) {
        spreaderButtonLayoutBackAir = view.findViewById(R.id.search_results_list_item_line_4);
        if (spreaderButtonLayoutBackAir != null) {
            spreaderButtonLayoutBackAir.setOnClickListener(v -> {
                spreaderActionBackAir();
            });
            spreaderButtonLayoutTextBackAir = spreaderButtonLayoutBackAir.findViewById(R.id.line_text);
            spreaderButtonLayoutImageBackAir = spreaderButtonLayoutBackAir.findViewById(R.id.line_image);
        }

        routesLayerBackAir = view.findViewById(R.id.layout_for_routes);

        stopsParentBackAir = new LinearLayout(SearchResultActivityRouteDescription.this);

        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        stopsParentBackAir.setLayoutParams(parms);

        stopsParentBackAir.setOrientation(LinearLayout.VERTICAL);
        routesLayerBackAir.addView(stopsParentBackAir);

        ApiGetRoutes.IApiRoute journeyNew = chosenJourney.getRoutes().get(0);
        tripForRoutesViewBackAir = journeyNew.getDirs().get(routeNumber).getTrips().get(0);

        if(!routesResult.isEmpty()) {
            TripDetailActivityNewWithoutMap.showResult(stopsParentBackAir, SearchResultActivityRouteDescription.this, tripForRoutesViewBackAir, routesResult, journeyNew.getTrans(), chosenJourney);
        } else if (tripForRoutesViewBackAir.getTrans() == ApiEnums.ApiTrans.AIR) {
            TripDetailActivityNewWithoutMap.showTrips(stopsParentBackAir, SearchResultActivityRouteDescription.this, tripForRoutesViewBackAir, chosenJourney, routeNumber);
        }
    }

    @Override
    public void onTaskCompleted(String id, TaskInterfaces.ITaskResult result, Bundle extras) {
        Log.d("okh", "ID " + id + ", " + result.getError());

        if (result.getError() != null) Log.d("okh", "ID " + id + ", " + result.getError().getMsg(GlobalContext.get()));

        if ("map_button".equals(id) && result.isValidResult()) {
            ApiGetAllRoutes.ApiTtRoute found = getRouteIfCan((ApiGetAllRoutes.ApiGetAllRoutesResult)result);
            if(found != null) {
                for (int i = 0; i < found.getStations().size(); i++) {
                    ApiGetAllRoutes.ApiTtStop curSt = found.getStations().get(i);
                    if (!curSt.getLocPoint().isValid()) {
                        Log.e("okh", "not valid 1 " + curSt.getLocPoint());

                        if (i == 0) {
                            if (i < found.getStations().size() - 1) curSt = found.getStations().get(1);
                        }
                        else curSt = found.getStations().get(i - 1);

                        if (!curSt.getLocPoint().isValid()) {
                            Log.e("okh", "not valid 2 " + curSt.getLocPoint());

                            if (i == 0 || i == 1) {
                                if (i < found.getStations().size() - 2) curSt = found.getStations().get(i + 2);
                            }
                            else curSt = found.getStations().get(i - 2);
                        }
                    }

                    if (curSt.getLocPoint().isValid()) {
                        mapButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Returns the first timetable route, or null when the result, its route list or that list is
     * missing or empty.
     */
    private ApiGetAllRoutes.ApiTtRoute getRouteIfCan(ApiGetAllRoutes.ApiGetAllRoutesResult result) {
        if(result == null || result.getRoutes() == null || result.getRoutes().isEmpty()) return null;
        return result.getRoutes().get(0);
    }

    /**
     * Fills the alerts layer from the outbound item. The return copy is also filled from
     * thisChosenItem. Either copy is hidden afterwards when NOT_TO_SHOW_IMPORTANCE_LAYER is set.
     */
    public void setSecondLayerView() {
        View view = middlePartView.findViewById(R.id.content_layout_layer_2_content_1);
        setImportance(view, thisChosenItem);

        if (NOT_TO_SHOW_IMPORTANCE_LAYER)
            view.setVisibility(View.GONE);

        if (hasAirBack) {
            View view1BackAir = linearLayoutAirBack.findViewById(R.id.content_layout_layer_2_content_1);

            setImportance(view1BackAir, thisChosenItem);

            if (NOT_TO_SHOW_IMPORTANCE_LAYER)
                view1BackAir.setVisibility(View.GONE);
        }
    }

    /**
     * Picks one change type from the outbound transfers and shows a matching banner, then fills
     * the bonus layers.
     */
    public void setTransferLayerView() {
        View view2 = middlePartView.findViewById(R.id.content_layout_layer_3_content_1_1);
        ImageView iconBack = view2.findViewById(R.id.line_1_image);
        TextView title = view2.findViewById(R.id.line_1_text);
        TextView subtitle = view2.findViewById(R.id.line_2_text);

        String counts = "";
        try {
            // counts keeps being replaced while it is empty or "manual", so the first other value
            // sticks. Example: "manual", "auto", "manual" gives "auto", and "manual", "manual"
            // gives "manual". Any exception, such as missing transfers, stops the scan with the
            // value reached so far.
            for (int i = 0; i < thisChosenItem.getTransfers().getTransferItemArray().size(); i++) {
                String type = ((TransferItem) thisChosenItem.getTransfers().getTransferItemArray().get(i)).getChangeType();

                if (Objects.equals(counts, "") || Objects.equals(counts, "manual")) {
                    counts = type;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // "manual" shows the green soft-change banner, "auto" the yellow hard-change banner, and
        // any other value hides the banner.
        switch (counts) {
            case "manual":
                view2.setVisibility(View.VISIBLE);
                iconBack.setImageResource(R.drawable.ic_transfers_green);
                title.setText(R.string.search_result_soft_change_title);
                subtitle.setText(R.string.search_result_soft_change_desc);
                break;
            case "auto":
                view2.setVisibility(View.VISIBLE);
                iconBack.setImageResource(R.drawable.ic_transfers_yellow);
                title.setText(R.string.search_result_hard_change_title);
                subtitle.setText(R.string.search_result_hard_change_desc);
                break;
            default:
                view2.setVisibility(View.GONE);
                break;
        }

        View view = middlePartView.findViewById(R.id.content_layout_layer_3_content_1);

        // In custom mode the outbound bonus layer is hidden. The return copy is filled in both
        // modes.
        if (!BuildConfig.CUSTOM_MODE) {
            setLayerBonuses(view, thisChosenItem);
        }else{
            view.setVisibility(View.GONE);
        }

        if(hasAirBack) {
            View view1BackAir = linearLayoutAirBack.findViewById(R.id.content_layout_layer_3_content_1);
            setLayerBonuses(view1BackAir, thisChosenItem);
        }
    }

    /**
     * Builds one vehicle card per leg, or per timetable route once results arrive, and then fills
     * the service layers. The first loop collects, per journey route, the bus photos, the
     * transport kind and the transport type string, with an empty photo list and an empty type for
     * routes that are not buses. The later loops look these up by index.
     */
    public void setFourthLayerView(List<ApiGetAllRoutes.ApiGetAllRoutesResult> result) {
        View view2 = middlePartView.findViewById(R.id.content_layout_layer_3_content_1_0);

        List<VehicleEntity> vehicles = new ArrayList<>();
        List<String> sob = new ArrayList<>(thisChosenItem.getTransfers().getServicesOnBoardArray());
        List<List<String>> ph = new ArrayList<>();

        List<ApiEnums.ApiTrans> trans = new ArrayList<>();
        List<String> transTypes = new ArrayList<>();

        for (ApiGetRoutes.IApiRoute routes : chosenJourney.getRoutes()) {
            List<String> transFotos = new ArrayList<>();
            if (routes instanceof ApiTripBases.ApiTripBus) {
                ApiTripBases.ApiTripBus bus = (ApiTripBases.ApiTripBus)routes;
                if (bus.getRouteFoto() != null) {
                    transFotos.addAll(bus.getRouteFoto());
                }
                transTypes.add(bus.getTransType());
            } else {
                transTypes.add("");
            }
            ph.add(transFotos);
            trans.add(routes.getTrans());
        }

        // Journey-only mode: one card per journey route. The carrier text is the outbound item's
        // distinct carriers joined with " + ", for example "A + B", and the same text goes on
        // every card. The rating is taken by route index, and an empty string is used when the
        // index is missing.
        if (result == null) {
            int i = 0;
            for (ApiGetRoutes.IApiRoute routes : chosenJourney.getRoutes()) {
                List<String> transFotos = new ArrayList<>();
                if (routes instanceof ApiTripBases.ApiTripBus) {
                    ApiTripBases.ApiTripBus bus = (ApiTripBases.ApiTripBus)routes;
                    if (bus.getRouteFoto() != null) {
                        transFotos.addAll(bus.getRouteFoto());
                    }
                }
                String carrier;
                try {
                    List<String> carriersList = thisChosenItem.getTransfers().getCarriersArray().stream().distinct().collect(Collectors.toList());
                    carrier = TextUtils.join(" + ", carriersList);
                } catch (Exception e) { carrier = ""; }
                String carrierRate;
                try {
                    carrierRate = thisChosenItem.getTransfers().getCarriersRatingArray().get(i);
                } catch (Exception e) { carrierRate = ""; }
                String t;
                try {
                    t = transTypes.get(chosenJourney.getRoutes().indexOf(routes));
                } catch (Exception e) { t = ""; }

                // For an air route with an empty title, the name is built from the first trip's
                // departure stop and the last trip's arrival stop, falling back to the title if
                // that throws.
                if(routes instanceof ApiGetRoutes.ApiRouteAir){
                    ApiGetRoutes.ApiRouteAir airRoute = (ApiGetRoutes.ApiRouteAir)routes;

                    String primaryName = null;

                    if(TextUtils.isEmpty(routes.getTitle())){
                        try{
                            primaryName = routes.getDirs().get(0).getTrips().get(0).getStopFrom().getNamePrimary() + " - " + routes.getDirs().get(0).getTrips().get(routes.getDirs().get(0).getTrips().size() - 1).getStopTo().getNamePrimary();

                        } catch (Exception e0){
                            primaryName = routes.getTitle();
                        }
                    }

                    vehicles.add(new VehicleEntity(transFotos, sob, primaryName, carrier, carrierRate, routes.getTrans(), ""));
                }else {
                    vehicles.add(new VehicleEntity(transFotos, sob, routes.getTitle(), carrier, carrierRate, routes.getTrans(), t));
                }
                i++;
            }
        }else {
            // Timetable mode: one card per timetable route in each result. i counts results and j
            // counts routes within one result; transport kind and type are looked up by j, falling
            // back to BUS and an empty string.
            int i = 0;
            for (ApiGetAllRoutes.ApiGetAllRoutesResult ar : result) {
                if (ar.getRoutes() != null) {

                    for (int j = 0; j < ar.getRoutes().size(); j++) {
                        ApiGetAllRoutes.ApiTtRoute r = ar.getRoutes().get(j);
                        String namePrim = null;
                        // The name comes from the journey route whose trip has the same route id;
                        // the last match wins. Without a match, the first and last station names
                        // are used, and the timetable route name if that throws.
                        for (ApiGetRoutes.IApiRoute route : chosenJourney.getRoutes()) {
                            for (ApiGetRoutes.IApiRouteDir dirs : route.getDirs()) {
                                for (ApiTrips.IApiTrip trip : dirs.getTrips()) {
                                    if (Objects.equals(trip.getRouteId(), r.getRouteId())) {
                                        namePrim = route.getTitle();
                                    }
                                }
                            }
                        }

                        List<String> transFotos = new ArrayList<>();
                        // Timetable photos take precedence over the route photos. The comfort list
                        // takes precedence over the outbound item's services on board.
                        if (r.getRouteFotos() != null && !r.getRouteFotos().isEmpty()) {
                            transFotos.addAll(r.getRouteFotos());
                        } else {
                            try {
                                transFotos.addAll(ph.get(i));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        List<String> stopTo = !r.getComfort().isEmpty() ? r.getComfort() : sob;
                        ApiEnums.ApiTrans tr;
                        try {
                            tr = trans.get(j);
                        } catch (Exception e) { tr = ApiEnums.ApiTrans.BUS; }
                        String t;
                        try {
                            t = transTypes.get(j);
                        } catch (Exception e) { t = ""; }

                        if (TextUtils.isEmpty(namePrim)){
                            try{
                                namePrim = r.getStations().get(0).getPointName() + " - " + r.getStations().get(r.getStations().size() - 1).getPointName();
                            } catch (Exception e0){
                                namePrim = r.getRouteName();
                            }
                        }

                        // Carrier and rating come from the outbound item's arrays by result index,
                        // and from the timetable route when that index is missing.
                        String carrier;
                        try {
                            carrier = thisChosenItem.getTransfers().getCarriersArray().get(i);
                        } catch (Exception e) { carrier = r.getCarrier(); }
                        String carrierRate;
                        try {
                            carrierRate = thisChosenItem.getTransfers().getCarriersRatingArray().get(i);
                        } catch (Exception e) { carrierRate = r.getCarrierRating(); }

                        vehicles.add(new VehicleEntity(transFotos, stopTo, namePrim, carrier, carrierRate, tr, t));
                    }
                }
                i++;
            }
        }

        // Tapping a photo opens the gallery with that card's photo list and the tapped position.
        if (vehicles.isEmpty()) {
            view2.setVisibility(View.GONE);
        } else {
            view2.setVisibility(View.VISIBLE);
            RecyclerView photos = view2.findViewById(R.id.photos);
            photos.setAdapter(new VehiclesAdapter(vehicles, new Function2<List<String>, Integer, Unit>() {
                @Override
                public Unit invoke(List<String> strings, Integer integer) {
                    startActivity(GalleryActivity.Companion.getIntent(SearchResultActivityRouteDescription.this, strings, integer));
                    return null;
                }
            }));
        }

        View view = middlePartView.findViewById(R.id.content_layout_layer_4_content_1);

        List<Pair<String, List<String>>> pairsLayom = new ArrayList<>();
        if (result == null) {
            List<String> servicesOnBoardArray = thisChosenItem.getTransfers().getServicesOnBoardArray();

            setLayerServices(view, pairsLayom);

            Log.e("okh3", "4 layer routes null - " + servicesOnBoardArray);

        } else {
            Log.e("okh3", "4 layer routes exist");
            for (ApiGetAllRoutes.ApiGetAllRoutesResult ar : result) {
                if (ar.getRoutes() != null) {
                    for (ApiGetAllRoutes.ApiTtRoute r : ar.getRoutes()) {
                        Log.e("okh3", "4 layer routes lugg " + r.getComfort() + ", " + r.getRouteName());

                        if (!r.getComfort().isEmpty()) {

                        }
                    }
                }
            }
            setLayerServices(view, pairsLayom);
        }

        // The return copy gets a single group with an empty title holding the outbound services on
        // board, so setLayerServices draws one table with no heading.
        if(hasAirBack) {
            List<Pair<String, List<String>>> pairsLayomBackAir = new ArrayList<>();

            List<String> servicesOnBoardArray = thisChosenItem.getTransfers().getServicesOnBoardArray();
            pairsLayomBackAir.add(new Pair<>("", servicesOnBoardArray));

            View view1BackAir = linearLayoutAirBack.findViewById(R.id.content_layout_layer_4_content_1);

            setLayerServices(view1BackAir, pairsLayomBackAir);
        }
    }

    @Override
    protected boolean handleOffline() {
        return true;
    }

    /**
     * Formats the requested discounts the same way as the journey-only path, after converting the
     * string prices with ApiUtils.getIntE3, and joins them into one blank-titled entry. With no
     * named discounts the entry text is empty, and setDiscountViews then hides the layer.
     */
    private void requestTaskGetDiscountsCompleted(GetDiscountResponse apiDiscount) {
        String priceString = "";
        List<String> discList = new ArrayList<>();

        if (apiDiscount.getAllDiscounts() != null) {
            for (RouteDiscount rd : apiDiscount.getAllDiscounts()) {
                String price = rd.getActualPrice();
                Log.i("okh", "dis raw " + rd.getDiscountName() + ", " + ApiUtils.getIntE3(price));

                if (rd.getDiscountName() == null || rd.getDiscountName().isEmpty())
                    continue;

                String textPrice;

                if (ApiUtils.getIntE3(price) > 0) {
                    // A max price higher than the actual price shows a range. Example: an actual
                    // price and a max that convert to 1500 and 2000 show both formatted numbers
                    // joined by '-', then a space and the currency.
                    if (ApiUtils.getIntE3(rd.getDiscountPriceMax()) > ApiUtils.getIntE3(price))
                        priceString = ApiUtils.printIntE3WithThousandsSpaceDivider(ApiUtils.getIntE3(price)) +
                                '-' + ApiUtils.printIntE3WithThousandsSpaceDivider(ApiUtils.getIntE3(rd.getDiscountPriceMax())) + ' ' + rd.getActualCurrency();
                    else
                        priceString = ApiUtils.printIntE3WithThousandsSpaceDivider(ApiUtils.getIntE3(price)) + ' ' + rd.getActualCurrency();

                    textPrice = rd.getDiscountName() + ", " + priceString;

                } else {
                    textPrice = rd.getDiscountName();
                }

                discList.add(textPrice);
            }
        }

        List<Pair<String, String>> valuesToShow = new ArrayList<>();

        valuesToShow.add(new Pair<>("", TextUtils.join(",\n", discList)));
        Log.w("okh", "dis " + TextUtils.join(", ", discList));

        setDiscountViews(valuesToShow);
    }

    /**
     * Shows the discount list only when at least one entry has non-empty text. Null, an empty
     * list, or entries whose text is all empty hide the layer. The RecyclerView uses
     * LuggageAdapter to draw the (title, text) pairs.
     */
    private void setDiscountViews(List<Pair<String, String>> value) {
        View view = middlePartView.findViewById(R.id.content_layout_layer_6_content_2);
        RecyclerView rv = view.findViewById(R.id.line_1_text);
        boolean allEmpty = true;
        if (value != null) {
            for (Pair<String, String> p : value) {
                if (p.second.length() > 0) allEmpty = false;
            }
        }
        if(value == null || value.isEmpty() || allEmpty){
            view.setVisibility(View.GONE);

        }else{
            view.setVisibility(View.VISIBLE);

            rv.setAdapter(new LuggageAdapter(value));
        }
    }

    /**
     * Null selects journey-only mode. In that mode only bus legs with luggage that is not empty
     * and not "0" are listed, and only when their first trip also has route info; a single-route
     * journey shows the text line instead of the list. A list selects timetable mode, which falls
     * back to journey-only mode when it finds no luggage at all.
     */
    public void setLuggageLayerView(List<ApiGetAllRoutes.ApiGetAllRoutesResult> result) {
        View viewLuggageLayer = middlePartView.findViewById(R.id.content_layout_layer_6_content_1);
        TextView luggage_1_text = viewLuggageLayer.findViewById(R.id.line_1_text);
        RecyclerView rvInfo = viewLuggageLayer.findViewById(R.id.rvInfo);
        if (result == null) {
            rvInfo.setVisibility(View.GONE);
            List<Pair<String, String>> luggageListAll = new ArrayList<>();
            for (ApiGetRoutes.IApiRoute journeyRoute : chosenJourney.getRoutes()) {
                ApiTrips.IApiTrip trip = journeyRoute.getDirs().get(0).getTrips().get(0);
                if (!TextUtils.isEmpty(trip.getRouteInfo())) {
                    if (trip.getTrans() == ApiEnums.ApiTrans.BUS) {
                        ApiTripBases.ApiTripBus bus = (ApiTripBases.ApiTripBus)trip;
                        if (!TextUtils.isEmpty(bus.getLuggage()) && !bus.getLuggage().equals("0")) {
                            luggageListAll.add(new Pair<>(journeyRoute.getTitle(), bus.getLuggage()));
                        }
                    }
                }
            }
            // No luggage entries hide the layer. A single route re-checks the first trip directly.
            // Several routes show the titled list.
            int routesSize = luggageListAll.size();
            if (routesSize == 0) {
                viewLuggageLayer.setVisibility(View.GONE);
            } else if (chosenJourney.getRoutes().size() == 1) {
                ApiTrips.IApiTrip tripNew = chosenJourney.getRoutes().get(0).getDirs().get(0).getTrips().get(0);
                if (tripNew.getTrans() == ApiEnums.ApiTrans.BUS) {
                    ApiTripBases.ApiTripBus trip = (ApiTripBases.ApiTripBus)tripNew;
                    if (TextUtils.isEmpty(trip.getLuggage()) || trip.getLuggage().equals("0")) {
                        viewLuggageLayer.setVisibility(View.GONE);
                    } else {
                        viewLuggageLayer.setVisibility(View.VISIBLE);
                        luggage_1_text.setText(trip.getLuggage());
                    }
                } else {
                    viewLuggageLayer.setVisibility(View.GONE);
                }
            } else {
                rvInfo.setVisibility(View.VISIBLE);
                rvInfo.setAdapter(new LuggageAdapter(luggageListAll));
            }
        } else {
            luggage_1_text.setVisibility(View.GONE);
            List<Pair<String, String>> luggageListFull = new ArrayList<>();

            // Luggage comes from the matching bus trip, and the timetable route's own luggage
            // replaces it when it is not empty. Routes left with no luggage are skipped.
            for (ApiGetAllRoutes.ApiGetAllRoutesResult ar : result) {
                if (ar.getRoutes() != null) {
                    for (ApiGetAllRoutes.ApiTtRoute r : ar.getRoutes()) {
                        String lug = null, namePrim = null;
                        for (ApiGetRoutes.IApiRoute route : chosenJourney.getRoutes()) {
                            for (ApiGetRoutes.IApiRouteDir dirs : route.getDirs()) {
                                for (ApiTrips.IApiTrip trip : dirs.getTrips()) {
                                    if (Objects.equals(trip.getRouteId(), r.getRouteId())
                                            && trip.getTrans() == ApiEnums.ApiTrans.BUS) {
                                        ApiTripBases.ApiTripBus bus = (ApiTripBases.ApiTripBus)trip;
                                        if (!TextUtils.isEmpty(bus.getLuggage()) && !bus.getLuggage().equals("0")) {
                                            namePrim = route.getTitle();
                                            lug = bus.getLuggage();
                                        }
                                    }
                                }
                            }
                        }

                        if (TextUtils.isEmpty(namePrim)){
                            try{
                                namePrim = r.getStations().get(0).getPointName() + " - " + r.getStations().get(r.getStations().size() - 1).getPointName();
                            } catch (Exception e0){
                                namePrim = r.getRouteName();
                            }
                        }
                        if (!TextUtils.isEmpty(r.getLuggage())) {
                            lug = r.getLuggage();
                        }

                        if (!TextUtils.isEmpty(lug))
                            luggageListFull.add(new Pair<>(namePrim, lug));
                    }
                }
            }
            // The recursive call with null redraws the layer from the journey alone, so a
            // timetable without luggage never leaves stale content.
            if (luggageListFull.isEmpty()) {
                rvInfo.setVisibility(View.GONE);
                setLuggageLayerView(null);
            } else {
                viewLuggageLayer.setVisibility(View.VISIBLE);
                rvInfo.setVisibility(View.VISIBLE);

                rvInfo.setAdapter(new LuggageAdapter(luggageListFull));

                // With only one timetable result, just the first entry is shown, with an empty
                // title so that no heading appears.
                if (result.size() > 1) {
                    rvInfo.setAdapter(new LuggageAdapter(luggageListFull));
                } else {
                    List<Pair<String, String>> luggageOne = new ArrayList<>();
                    luggageOne.add(new Pair<>("", luggageListFull.get(0).second));
                    rvInfo.setAdapter(new LuggageAdapter(luggageOne));
                }
            }
        }
        // The return copy of the luggage layer is always hidden.
        if(hasAirBack) {
            View viewLuggageLayerBackAir = linearLayoutAirBack.findViewById(R.id.content_layout_layer_6_content_1);
            viewLuggageLayerBackAir.setVisibility(View.GONE);
        }
    }

    /**
     * Works like setLuggageLayerView, but for route info text and for both buses and trains. In
     * timetable mode the text comes from the matching journey trip, and the timetable route's own
     * text replaces it when not empty. An empty outcome falls back to journey-only mode. The
     * return copy is always hidden.
     */
    public void setRouteInfoLayerView(List<ApiGetAllRoutes.ApiGetAllRoutesResult> result) {
        View viewRouteInfoLayer = middlePartView.findViewById(R.id.content_layout_layer_7_content_1);
        TextView luggage_1_text = viewRouteInfoLayer.findViewById(R.id.line_1_text);
        RecyclerView rvInfo = viewRouteInfoLayer.findViewById(R.id.rvInfo);
        if (result == null) {
            rvInfo.setVisibility(View.GONE);
            List<Pair<String, String>> routeInfoAll = new ArrayList<>();
            for (ApiGetRoutes.IApiRoute journeyRoute : chosenJourney.getRoutes()) {
                ApiTrips.IApiTrip trip = journeyRoute.getDirs().get(0).getTrips().get(0);
                if (!TextUtils.isEmpty(trip.getRouteInfo())) {
                    routeInfoAll.add(new Pair<>(journeyRoute.getTitle(), trip.getRouteInfo()));
                }
            }
            int routesSize = routeInfoAll.size();
            if (routesSize == 0) {
                viewRouteInfoLayer.setVisibility(View.GONE);
            } else if (chosenJourney.getRoutes().size() == 1) {
                ApiTrips.IApiTrip trip = chosenJourney.getRoutes().get(0).getDirs().get(0).getTrips().get(0);
                if (trip.getTrans() == ApiEnums.ApiTrans.BUS || trip.getTrans() == ApiEnums.ApiTrans.TRAIN) {
                    if (trip.getRouteInfo() == null || trip.getRouteInfo().isEmpty()) {
                        viewRouteInfoLayer.setVisibility(View.GONE);
                    } else {
                        viewRouteInfoLayer.setVisibility(View.VISIBLE);
                        luggage_1_text.setText(trip.getRouteInfo());
                        luggage_1_text.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewRouteInfoLayer.setVisibility(View.GONE);
                }
            } else {
                rvInfo.setVisibility(View.VISIBLE);
                rvInfo.setAdapter(new LuggageAdapter(routeInfoAll));
            }
        } else {
            luggage_1_text.setVisibility(View.GONE);
            List<Pair<String, String>> routeInfoAll = new ArrayList<>();
            for (ApiGetAllRoutes.ApiGetAllRoutesResult ar : result) {
                if (ar.getRoutes() != null) {
                    for (ApiGetAllRoutes.ApiTtRoute r : ar.getRoutes()) {
                        String ri = null, namePrim = null;
                        for (ApiGetRoutes.IApiRoute route : chosenJourney.getRoutes()) {
                            for (ApiGetRoutes.IApiRouteDir dirs : route.getDirs()) {
                                for (ApiTrips.IApiTrip trip : dirs.getTrips()) {
                                    if (Objects.equals(trip.getRouteId(), r.getRouteId())) {
                                        namePrim = route.getTitle();
                                        ri = trip.getRouteInfo();
                                    }
                                }
                            }
                        }

                        if (TextUtils.isEmpty(namePrim)){
                            try{
                                namePrim = r.getStations().get(0).getPointName() + " - " + r.getStations().get(r.getStations().size() - 1).getPointName();
                            } catch (Exception e0){
                                namePrim = r.getRouteName();
                            }
                        }
                        if (!TextUtils.isEmpty(r.getRouteInfo())) {
                            ri = r.getRouteInfo();
                        }

                        if (!TextUtils.isEmpty(ri)) {
                            routeInfoAll.add(new Pair<>(namePrim, ri));
                        }
                    }
                }
            }
            if (routeInfoAll.isEmpty()) {
                viewRouteInfoLayer.setVisibility(View.GONE);
                rvInfo.setVisibility(View.GONE);
                setRouteInfoLayerView(null);
            } else {
                viewRouteInfoLayer.setVisibility(View.VISIBLE);
                rvInfo.setVisibility(View.VISIBLE);
                // With several results every entry is listed under its name; with one result only
                // the first entry is shown, with no heading.
                if (result.size() > 1) {
                    rvInfo.setAdapter(new LuggageAdapter(routeInfoAll));
                } else {
                    List<Pair<String, String>> routeInfoOne = new ArrayList<>();
                    routeInfoOne.add(new Pair<>("", routeInfoAll.get(0).second));
                    rvInfo.setAdapter(new LuggageAdapter(routeInfoOne));
                }
            }
        }
        if(hasAirBack) {
            View viewRouteInfoLayerBackAir = linearLayoutAirBack.findViewById(R.id.content_layout_layer_7_content_1);
            viewRouteInfoLayerBackAir.setVisibility(View.GONE);
        }
    }

    public void setEigthLayerView(List<ApiGetAllRoutes.ApiGetAllRoutesResult> result, SearchResultsItemClass journeyNew) {
        // "ПРАВИЛА ПЕРЕВОЗКИ РУЧНОЙ КЛАДИ"
        View view = middlePartView.findViewById(R.id.content_layout_layer_8_content_1);

        // The layer and both lines start hidden. The layer is shown again only if there is a hand
        // bag or a baggage code other than "NONE".
        TextView line_2_text =  view.findViewById(R.id.line_2_text);
        TextView line_3_text = view.findViewById(R.id.line_3_text);

        theWholeLayout = view.findViewById(R.id.main_item_layout);

        RelativeLayout line_2 = view.findViewById(R.id.line_2);
        RelativeLayout line_3 = view.findViewById(R.id.line_3);

        view.setVisibility(View.GONE);
        theWholeLayout.setVisibility(View.GONE);
        line_2.setVisibility(View.GONE);
        line_3.setVisibility(View.GONE);

        SearchResultsItemClass.SearchResultsItemAlertsClass alerts = journeyNew.getAlerts();

        if (alerts.hasHandBag()) {
            line_2.setVisibility(View.VISIBLE);
        }

        if (!alerts.getBaggageType().equals("NONE")) {
            String lugge;
            // Known baggage codes map to their own strings, and any other code uses the generic
            // "others" string.
            switch (alerts.getBaggageType()) {
                case "1N":
                    lugge = getString(R.string.trip_detail_luggage_1N);
                    break;
                case "2N":
                    lugge = getString(R.string.trip_detail_luggage_2N);
                    break;
                case "20K":
                    lugge = getString(R.string.trip_detail_luggage_20K);
                    break;
                case "1PC":
                    lugge = getString(R.string.trip_detail_luggage_1PC);
                    break;
                case "23K":
                    lugge = getString(R.string.trip_detail_luggage_23K);
                    break;
                case "20KG":
                    lugge = getString(R.string.trip_detail_luggage_20KG);
                    break;
                case "23KG":
                    lugge = getString(R.string.trip_detail_luggage_23KG);
                    break;
                case "NONE":
                    lugge = getString(R.string.trip_detail_luggage_NONE);
                    break;
                default:
                    lugge = getString(R.string.trip_detail_luggage_others);
                    break;
            }

            line_3.setVisibility(View.VISIBLE);
            line_3_text.setText(lugge);
        }
        if (alerts.hasHandBag() || !alerts.getBaggageType().equals("NONE")) {
            view.setVisibility(View.VISIBLE);
            theWholeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keys are the service codes carried by the search item; values are the drawable names passed
     * to CommonUtils.getDrawableByNameOrDefault.
     */
    public void createServicesImagesDictionary() {
        servicesImagesDictionary.put("wifi", "services_wifi_new");
        servicesImagesDictionary.put("220v", "services_220v_new");
        servicesImagesDictionary.put("conditioner", "services_aircon");
        servicesImagesDictionary.put("coffee", "services_coffee");
        servicesImagesDictionary.put("food", "services_food");
        servicesImagesDictionary.put("music", "services_music");
        servicesImagesDictionary.put("sms_ticket", "services_eticket");
        servicesImagesDictionary.put("wc", "services_wc_new");
        servicesImagesDictionary.put("animals", "services_animals");
        servicesImagesDictionary.put("1_baggage_free", "services_free_baggage_new");
        servicesImagesDictionary.put("tv", "services_tv");
    }

    /**
     * Draws service icons in tables of SERVICES_IN_ROW cells. No groups hides the layer. One group
     * uses the first table, with a title only if its name is not empty. With two or more groups,
     * up to four are drawn into the four numbered tables; any group past the fourth is ignored,
     * and so is any empty group.
     */
    private void setLayerServices(View listItemView4, List<Pair<String, List<String>>> pairs) {
        if (pairs.size() == 0) {
            Log.w("okh3", "0 empty");
            // Nothing services to show
            listItemView4.setVisibility(View.GONE);
        }
        else if (pairs.size() == 1) {
            String groupName = pairs.get(0).first;
            List<String> itemToShow = pairs.get(0).second;

            Log.w("okh3", "1 " + itemToShow);
            Log.w("okh3", "12 " + groupName);

            if (itemToShow.isEmpty()) {
                // Nothing services to show
                listItemView4.setVisibility(View.GONE);
            } else {
                // In the single-group case the extra group lines are hidden, and the first table's
                // own line keeps its visibility.
                View viewLine1 = listItemView4.findViewById(R.id.line_2_2);
                View viewLine2 = listItemView4.findViewById(R.id.line_2_3);
                View viewLine3 = listItemView4.findViewById(R.id.line_2_4);
                viewLine1.setVisibility(View.GONE);
                viewLine2.setVisibility(View.GONE);
                viewLine3.setVisibility(View.GONE);
                int countServices = itemToShow.size();

                TableLayout tableLayout = listItemView4.findViewById(R.id.tableLayout);

                TextView textView = listItemView4.findViewById(R.id.tableLayoutTitle);

                if (TextUtils.isEmpty(groupName)) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(groupName);
                }

                // The table is cleared before refilling, so a redraw never doubles the rows.
                tableLayout.removeAllViews();

                int itemCounter = 0;
                // Row count is the service count divided by the row width, rounded up. Example: 7
                // services give 2 rows of 5 cells; cells 8 to 10 get the default image.
                for (int i = 0; i < CommonUtils.roundUpDivide(countServices, SERVICES_IN_ROW); ++i) {
                    TableRow rowLayout = new TableRow(this);
                    TableLayout.LayoutParams rowLayoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    rowLayout.setLayoutParams(rowLayoutParams);

                    View serviceItemView;
                    ImageView line_1_image;

                    for (int j = 0; j < SERVICES_IN_ROW; ++j) {
                        serviceItemView = this.getLayoutInflater().inflate(R.layout.services_item_layout, rowLayout, false);

                        line_1_image = serviceItemView.findViewById(R.id.line_1_image);

                        String imageName;

                        if (itemCounter < countServices)
                            imageName = getValueFromDictionaryOrDefault(itemToShow.get(itemCounter), CommonUtils.DEFAULT_IMAGE_NAME, servicesImagesDictionary);
                        else
                            imageName = CommonUtils.DEFAULT_IMAGE_NAME;

                        line_1_image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(SearchResultActivityRouteDescription.this, imageName));

                        rowLayout.addView(serviceItemView, j);

                        ++itemCounter;
                    }

                    tableLayout.addView(rowLayout, i);
                }
            }
        }
        else {
            // All four group lines start hidden, and each is shown again only when its group has
            // services.
            View viewLine1 = listItemView4.findViewById(R.id.line_2);
            View viewLine2 = listItemView4.findViewById(R.id.line_2_2);
            View viewLine3 = listItemView4.findViewById(R.id.line_2_3);
            View viewLine4 = listItemView4.findViewById(R.id.line_2_4);
            viewLine1.setVisibility(View.GONE);
            viewLine2.setVisibility(View.GONE);
            viewLine3.setVisibility(View.GONE);
            viewLine4.setVisibility(View.GONE);
            for (int poll = 0; poll < pairs.size(); poll++) {
                String groupName = pairs.get(poll).first;
                List<String> itemToShow = pairs.get(poll).second;

                Log.w("okh", poll + " loop " + groupName + ", " + itemToShow);

                if (poll == 0) {
                    if (!itemToShow.isEmpty()) {
                        viewLine1.setVisibility(View.VISIBLE);

                        int countServices = itemToShow.size();

                        TableLayout tableLayout = listItemView4.findViewById(R.id.tableLayout);

                        TextView textView = listItemView4.findViewById(R.id.tableLayoutTitle);
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(groupName);

                        tableLayout.removeAllViews();

                        int itemCounter = 0;
                        for (int i = 0; i < CommonUtils.roundUpDivide(countServices, SERVICES_IN_ROW); ++i) {
                            TableRow rowLayout = new TableRow(this);
                            TableLayout.LayoutParams rowLayoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            rowLayout.setLayoutParams(rowLayoutParams);

                            View serviceItemView;
                            ImageView line_1_image;

                            for (int j = 0; j < SERVICES_IN_ROW; ++j) {
                                serviceItemView = this.getLayoutInflater().inflate(R.layout.services_item_layout, rowLayout, false);

                                line_1_image = serviceItemView.findViewById(R.id.line_1_image);

                                String imageName;

                                if (itemCounter < countServices)
                                    imageName = getValueFromDictionaryOrDefault(itemToShow.get(itemCounter), CommonUtils.DEFAULT_IMAGE_NAME, servicesImagesDictionary);
                                else
                                    imageName = CommonUtils.DEFAULT_IMAGE_NAME;

                                line_1_image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(SearchResultActivityRouteDescription.this, imageName));

                                rowLayout.addView(serviceItemView, j);

                                ++itemCounter;
                            }

                            tableLayout.addView(rowLayout, i);
                        }
                    }
                }
                else if (poll == 1) {
                    if (!itemToShow.isEmpty()) {
                        viewLine2.setVisibility(View.VISIBLE);

                        int countServices = itemToShow.size();

                        TableLayout tableLayout = listItemView4.findViewById(R.id.tableLayout2);

                        TextView textView = listItemView4.findViewById(R.id.tableLayoutTitle2);
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(groupName);

                        tableLayout.removeAllViews();

                        int itemCounter = 0;
                        for (int i = 0; i < CommonUtils.roundUpDivide(countServices, SERVICES_IN_ROW); ++i) {
                            TableRow rowLayout = new TableRow(this);
                            TableLayout.LayoutParams rowLayoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            rowLayout.setLayoutParams(rowLayoutParams);

                            View serviceItemView;
                            ImageView line_1_image;

                            for (int j = 0; j < SERVICES_IN_ROW; ++j) {
                                serviceItemView = this.getLayoutInflater().inflate(R.layout.services_item_layout, rowLayout, false);

                                line_1_image = serviceItemView.findViewById(R.id.line_1_image);

                                String imageName;

                                if (itemCounter < countServices)
                                    imageName = getValueFromDictionaryOrDefault(itemToShow.get(itemCounter), CommonUtils.DEFAULT_IMAGE_NAME, servicesImagesDictionary);
                                else
                                    imageName = CommonUtils.DEFAULT_IMAGE_NAME;

                                line_1_image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(SearchResultActivityRouteDescription.this, imageName));

                                rowLayout.addView(serviceItemView, j);

                                ++itemCounter;
                            }

                            tableLayout.addView(rowLayout, i);
                        }
                    }
                }
                else if (poll == 2) {
                    if (!itemToShow.isEmpty()) {
                        viewLine3.setVisibility(View.VISIBLE);

                        int countServices = itemToShow.size();

                        TableLayout tableLayout = listItemView4.findViewById(R.id.tableLayout3);

                        TextView textView = listItemView4.findViewById(R.id.tableLayoutTitle3);
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(groupName);

                        tableLayout.removeAllViews();

                        int itemCounter = 0;
                        for (int i = 0; i < CommonUtils.roundUpDivide(countServices, SERVICES_IN_ROW); ++i) {
                            TableRow rowLayout = new TableRow(this);
                            TableLayout.LayoutParams rowLayoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            rowLayout.setLayoutParams(rowLayoutParams);

                            View serviceItemView;
                            ImageView line_1_image;

                            for (int j = 0; j < SERVICES_IN_ROW; ++j) {
                                serviceItemView = this.getLayoutInflater().inflate(R.layout.services_item_layout, rowLayout, false);

                                line_1_image = serviceItemView.findViewById(R.id.line_1_image);

                                String imageName;

                                if (itemCounter < countServices)
                                    imageName = getValueFromDictionaryOrDefault(itemToShow.get(itemCounter), CommonUtils.DEFAULT_IMAGE_NAME, servicesImagesDictionary);
                                else
                                    imageName = CommonUtils.DEFAULT_IMAGE_NAME;

                                line_1_image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(SearchResultActivityRouteDescription.this, imageName));

                                rowLayout.addView(serviceItemView, j);

                                ++itemCounter;
                            }

                            tableLayout.addView(rowLayout, i);
                        }
                    }
                }
                else if (poll == 3) {
                    if (!itemToShow.isEmpty()) {
                        viewLine4.setVisibility(View.VISIBLE);

                        int countServices = itemToShow.size();

                        TableLayout tableLayout = listItemView4.findViewById(R.id.tableLayout4);

                        TextView textView = listItemView4.findViewById(R.id.tableLayoutTitle4);
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(groupName);

                        tableLayout.removeAllViews();

                        int itemCounter = 0;
                        for (int i = 0; i < CommonUtils.roundUpDivide(countServices, SERVICES_IN_ROW); ++i) {
                            TableRow rowLayout = new TableRow(this);
                            TableLayout.LayoutParams rowLayoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            rowLayout.setLayoutParams(rowLayoutParams);

                            View serviceItemView;
                            ImageView line_1_image;

                            for (int j = 0; j < SERVICES_IN_ROW; ++j) {
                                serviceItemView = this.getLayoutInflater().inflate(R.layout.services_item_layout, rowLayout, false);

                                line_1_image = serviceItemView.findViewById(R.id.line_1_image);

                                String imageName;

                                if (itemCounter < countServices)
                                    imageName = getValueFromDictionaryOrDefault(itemToShow.get(itemCounter), CommonUtils.DEFAULT_IMAGE_NAME, servicesImagesDictionary);
                                else
                                    imageName = CommonUtils.DEFAULT_IMAGE_NAME;

                                line_1_image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(SearchResultActivityRouteDescription.this, imageName));

                                rowLayout.addView(serviceItemView, j);

                                ++itemCounter;
                            }

                            tableLayout.addView(rowLayout, i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Passing the outbound item selects the journey-only branch of setRefundConditions. The return
     * copy gets the same rules.
     */
    public void setRefundLayerView() {
        View view2 = middlePartView.findViewById(R.id.content_layout_layer_5_content_1);
        setRefundConditions(view2, routesResult, thisChosenItem);

        if(hasAirBack) {
            View view2BackAir = linearLayoutAirBack.findViewById(R.id.content_layout_layer_5_content_1);
            setRefundConditions(view2BackAir, routesResult, thisChosenItem);
        }
    }

    /**
     * A null item selects timetable mode. root is cleared, and each timetable route's cancel rules
     * are added under its name. Journey routes whose first trip's route id got no rules then fall
     * back to the bus route's own rules. A non-null item selects journey-only mode, which appends
     * each bus route's rules without clearing root. Either way, the layer is shown only if root
     * ends up with children.
     */
    public void setRefundConditions(View listItemView5, List<ApiGetAllRoutes.ApiGetAllRoutesResult> result, SearchResultsItemClass journeyNew) {
        LinearLayout root = listItemView5.findViewById(R.id.line_2_linear_layout);

        if (journeyNew == null) {
            root.removeAllViews();
            List<String> routeIds = new ArrayList<>();
            for (ApiGetAllRoutes.ApiGetAllRoutesResult route : result) {
                if (route.getRoutes() != null) {
                    for (ApiGetAllRoutes.ApiTtRoute r : route.getRoutes()) {
                        listItemView5.setVisibility(View.VISIBLE);
                        View view = getLayoutInflater().inflate(R.layout.cancelation_policy_text_item_name, root, false);
                        TextView titleView = view.findViewById(R.id.line_1_text);

                        String namePrim = null;
                        // The heading is the title of the journey route whose trip matches the
                        // timetable route id, with the last match winning; without a match, the
                        // first and last station names are used, or the route name if that throws.
                        for (ApiGetRoutes.IApiRoute routeBase : chosenJourney.getRoutes()) {
                            for (ApiGetRoutes.IApiRouteDir dirs : routeBase.getDirs()) {
                                for (ApiTrips.IApiTrip tripBase : dirs.getTrips()) {
                                    if (Objects.equals(tripBase.getRouteId(), r.getRouteId())) {
                                        namePrim = routeBase.getTitle();
                                    }
                                }
                            }
                        }

                        if (TextUtils.isEmpty(namePrim)){
                            try{
                                namePrim = r.getStations().get(0).getPointName() + " - " + r.getStations().get(r.getStations().size() - 1).getPointName();
                            } catch (Exception e0){
                                namePrim = r.getRouteName();
                            }
                        }

                        titleView.setText(namePrim);

                        ImmutableList<ApiGetRoutes.ApiCancelHoursInfo> apiCancelHoursInfo = r.getCancelHoursInfo();

                        // The name heading is added only when the route has rules and there is
                        // more than one leg to tell apart: several results, or one result for a
                        // multi-route journey.
                        if ((result.size() > 1 && !apiCancelHoursInfo.isEmpty()) || (result.size() == 1 && chosenJourney.getRoutes().size() > 1 && !apiCancelHoursInfo.isEmpty())) {
                            root.addView(view);
                        }

                        for (ApiGetRoutes.ApiCancelHoursInfo cancelHoursInfo : apiCancelHoursInfo) {
                            addCancelInfoRow(SearchResultActivityRouteDescription.this, cancelHoursInfo, root);
                        }
                        // Only routes that produced rules are recorded, so the fallback below can
                        // fill in the others from the journey data.
                        if (!apiCancelHoursInfo.isEmpty()) {
                            routeIds.add(r.getRouteId());
                        }
                    }
                }
            }
            if (routeIds.size() < chosenJourney.getRoutes().size()) {
                for (ApiGetRoutes.IApiRoute route : chosenJourney.getRoutes()) {
                    if (!routeIds.contains(route.getDirs().get(0).getTrips().get(0).getRouteId())) {
                        View view = getLayoutInflater().inflate(R.layout.cancelation_policy_text_item_name, root, false);
                        ((TextView)view.findViewById(R.id.line_1_text)).setText(route.getTitle());
                        ImmutableList<ApiGetRoutes.ApiCancelHoursInfo> cancelHoursInfo = null;
                        if (route instanceof ApiTripBases.ApiTripBus) {
                            ApiTripBases.ApiTripBus busRoute = (ApiTripBases.ApiTripBus) route;
                            cancelHoursInfo = busRoute.getCancelHoursInfo();
                        }
                        if (cancelHoursInfo != null && !cancelHoursInfo.isEmpty()) {
                            listItemView5.setVisibility(View.VISIBLE);
                            root.addView(view);
                            for (ApiGetRoutes.ApiCancelHoursInfo cancelHourInfo : cancelHoursInfo) {
                                addCancelInfoRow(SearchResultActivityRouteDescription.this, cancelHourInfo, root);
                            }
                        }
                    }
                }
            }
        } else {
            listItemView5.setVisibility(View.GONE);
            for (ApiGetRoutes.IApiRoute route : chosenJourney.getRoutes()) {
                View view = getLayoutInflater().inflate(R.layout.cancelation_policy_text_item_name, root, false);

                ((TextView)view.findViewById(R.id.line_1_text)).setText(route.getTitle());
                ImmutableList<ApiGetRoutes.ApiCancelHoursInfo> cancelHoursInfo = null;
                if (route instanceof ApiTripBases.ApiTripBus) {
                    ApiTripBases.ApiTripBus busRoute = (ApiTripBases.ApiTripBus) route;
                    cancelHoursInfo = busRoute.getCancelHoursInfo();
                }
                if (cancelHoursInfo != null && !cancelHoursInfo.isEmpty()) {
                    listItemView5.setVisibility(View.VISIBLE);

                    // A single-route journey gets its rules without a name heading.
                    if (chosenJourney.getRoutes().size() > 1)
                        root.addView(view);
                    for (ApiGetRoutes.ApiCancelHoursInfo cancelHourInfo : cancelHoursInfo) {
                        addCancelInfoRow(SearchResultActivityRouteDescription.this, cancelHourInfo, root);
                    }
                }
            }
        }

        // Looked up through the activity rather than listItemView5, so this visibility applies to
        // the first view with this id in the window.
        View layer = this.findViewById(R.id.content_layout_layer_5_content_1);

        if (root.getChildCount() >= 1) {
            layer.setVisibility(View.VISIBLE);
        } else {
            layer.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one text row per cancel rule. A rule with a null or empty title adds nothing.
     */
    public static void addCancelInfoRow(Activity activity, ApiGetRoutes.ApiCancelHoursInfo info, LinearLayout rootCancelLayout) {
        String descr = info.getTitle();
        Log.i("titile!!!", String.valueOf(descr));
        if (!TextUtils.isEmpty(descr)) {
            View view = activity.getLayoutInflater().inflate(R.layout.cancelation_policy_text_item, rootCancelLayout, false);

            TextView weekDayView = view.findViewById(R.id.line_1_text);

            weekDayView.setText(descr);
            rootCancelLayout.addView(view);
        }
    }

    /**
     * Shows the bonus line, or hides the layer when the bonus is 0. In night mode the icon is
     * adjusted first. The amount is cut to an int, so 12.7 shows as "12". One branch uses a plural
     * string for the amount with the number coloured and enlarged to 1.1 times its size. The other
     * branch places the coloured number between the two fixed strings.
     */
    private void setLayerBonuses(View listItemView3, SearchResultsItemClass item) {
        TextView line2Text = listItemView3.findViewById(R.id.line_1_text);
        View imageLine2 = listItemView3.findViewById(R.id.line_1_image);
        if (listItemView3.getResources().getBoolean(R.bool.night)) ColourUtilsKt.handleIcon(imageLine2, listItemView3.getContext());

        if (item.getBonusesEur() == 0) {
            // No bonus to show
            listItemView3.setVisibility(View.GONE);
        } else {
            String bon = "" + (int)item.getBonusesEur();

            listItemView3.setVisibility(View.VISIBLE);

            String needsBonus1 = getString(R.string.search_results_description_needs_bonus_1);

            int needsBonusValueColor = getColorFromRes(R.color.intro_text_color);

            SpannableStringBuilder descriptionOfService = new SpannableStringBuilder();
            descriptionOfService.append(needsBonus1).append(" ");

            if (getResources().getBoolean(R.bool.plural_bonus)) {
                SpannableString ss1 = CommonUtils.getSpannableColoredSizedString(
                        getResources().getQuantityString(R.plurals.bonus, (int) item.getBonusesEur(), (int) item.getBonusesEur()),
                        bon,
                        1.1f,
                        needsBonusValueColor);

                descriptionOfService.append(ss1);
            } else {
                String needsBonus2 = getString(R.string.search_results_description_needs_bonus_2);

                SpannableString ss1 = CommonUtils.getSpannableColoredSizedString(bon, 1.1f, needsBonusValueColor);
                descriptionOfService.append(" ").append(ss1).append(" ").append(needsBonus2);
            }
            line2Text.setText(descriptionOfService);
        }
    }

    /**
     * Shows the alerts layer and its lines from the item's alerts. The exchange line applies when
     * the exchange value is "0". When TO_HIDE_NEED_PRINTED_AND_DOCUMENTS is set (the default), the
     * printed and documents lines are hidden, and the layer stays visible only for the exchange
     * line.
     */
    private void setImportance(View listItemView3, SearchResultsItemClass journeyNew) {
        RelativeLayout importance = listItemView3.findViewById(R.id.line_2);
        RelativeLayout doc = listItemView3.findViewById(R.id.line_3);
        RelativeLayout exc = listItemView3.findViewById(R.id.line_4);

        SearchResultsItemClass.SearchResultsItemAlertsClass alerts = journeyNew.getAlerts();

        boolean isSetLayer = false;

        boolean isNeedPrint = alerts.isNeedsPrinted();
        boolean isPrint = alerts.isNeedsPrinted();
        // equals is called on the exchange value itself, so a null value would throw here.
        boolean isEx = alerts.getExchangeTicket().equals("0");

        listItemView3.setVisibility(View.GONE);

        importance.setVisibility(View.GONE);
        doc.setVisibility(View.GONE);
        exc.setVisibility(View.GONE);

        if (isNeedPrint || isPrint || isEx) {
            isSetLayer = true;
        }

        if (isSetLayer) {
            listItemView3.setVisibility(View.VISIBLE);
        }

        if (isPrint) {
            importance.setVisibility(View.VISIBLE);
        }

        if (isNeedPrint) {
            doc.setVisibility(View.VISIBLE);
        }

        if (isEx) {
            exc.setVisibility(View.VISIBLE);
        }

        // This block runs last and overrides the visibility set above, so with the flag set the
        // result depends on isEx alone.
        if (TO_HIDE_NEED_PRINTED_AND_DOCUMENTS) {
            importance.setVisibility(View.GONE);

            if (isEx)
                listItemView3.setVisibility(View.VISIBLE);
            else
                listItemView3.setVisibility(View.GONE);

            doc.setVisibility(View.GONE);
        }
    }
}
