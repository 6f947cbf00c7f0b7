/*
 * Shows one leg of a booked journey on a Google map, drawing stops, polylines and stop markers for
 * the trips taken from the parcelled order state. onCreate collects the trips and, for bus or
 * train trips with a timetable id, starts a TASK_GET_ALL_ROUTES fetch. Each result is appended in
 * showResult, which fetches the next trip's routes until there is one result per trip.
 * getRouteIfCan then picks the timetable routes matching each trip, and setupMarkers draws them;
 * when it finds none, a straight start-to-end line is drawn instead. Fetched results survive
 * recreation through SavedState, and drawing is deferred until onMapReadyCall if the map is not
 * ready yet.
 */
package com.bellenor.obdenia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.obdenia.activity.base.BaseActivityDetailWithMap;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetAllRoutes;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiTripBases;
import com.bellenor.obdenia.api.ApiTrips;
import com.bellenor.obdenia.common.DirectionJourney;
import com.bellenor.obdenia.common.DirectionRoute;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.common.OrderBillet;
import com.bellenor.obdenia.lib.base.ApiBase;
import com.bellenor.obdenia.lib.base.ApiDataIO;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.lib.utils.EqualsUtils;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.bellenor.obdenia.utils.LocationUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import eu.obdenia.app.R;

/**
 * Map-only trip detail screen that receives task results through ITaskResultListener and acts as
 * its own info window adapter, so every marker it adds gets its popup from getInfoContents.
 */
public class TripDetailActivityNewMapOnly extends BaseActivityDetailWithMap implements TaskInterfaces.ITaskResultListener, GoogleMap.InfoWindowAdapter {
    private static final String TAG = TripDetailActivityNewMapOnly.class.getSimpleName();
    private static final String BUNDLE_SCROLL_POSITION = TAG + ".BUNDLE_SCROLL_POSITION";
    /**
     * Frame inside the inflated middle layout that hosts mainRoot; it is stretched to MATCH_PARENT
     * once content is shown or the window first gains focus.
     */
    private RelativeLayout contentFrame;


    /**
     * Segment states returned by getState for a station's position relative to the trip's boarding
     * and alighting stops; their values 0 to 3 are also the indexes getColorPrim accepts.
     */
    private static final int PATH_SEGMENT_COLORS_STATE_NOTHING = 0;
    private static final int PATH_SEGMENT_COLORS_STATE_START = 1;
    private static final int PATH_SEGMENT_COLORS_STATE_CENTER = 2;
    private static final int PATH_SEGMENT_COLORS_STATE_END = 3;

    /**
     * Task tag used both to start the all-routes request and to recognise its result in
     * onTaskCompleted, and to check whether a request is still running.
     */
    public static final String TASK_GET_ALL_ROUTES = "TASK_GET_ALL_ROUTES";
    /**
     * Order state read from the "order_state" intent extra; its first journey supplies the trips,
     * and its forward journey supplies the air legs.
     */
    private OrderBillet oState;
    /**
     * Intent extra key for the direction index used to pick a trip from each route's direction
     * list; 0 selects every route of the first journey, any other value only the first route.
     */
    public static String NUMBER_OF_DIRECTION = "NUMBER_OF_DIRECTION";

    /**
     * Trips to show, indexed in the same order as the fetched results, so result i belongs to trip
     * i.
     */
    private List<ApiTrips.IApiTrip> trip = new ArrayList<>();
    /**
     * All-routes results fetched so far, one per trip in trip order; its size tells showResult
     * which trip to fetch next.
     */
    private final List<ApiGetAllRoutes.ApiGetAllRoutesResult> result = new ArrayList<>();
    /**
     * Station index whose marker should open its info window and receive the camera; every drawing
     * method resets it to -1 when it finishes, so it applies to a single draw only.
     */
    private int tripStopIndToShowMarker = -1;
    /**
     * Set when a drawing method finds no map, so onMapReadyCall knows the markers must be drawn
     * later.
     */
    private Boolean needSetupMarkers = false;
    /**
     * Guards onWindowFocusChanged so the layout adjustment happens only on the first focus change.
     */
    boolean firstStart = false;
    int numberOfDirection = 0;
    /**
     * True while setupMarkers is drawing a list of routes; the train and air drawing methods skip
     * map.clear() while it is set, so earlier routes of the same list stay on the map.
     */
    private boolean drawingRouteList = false;

    /**
     * onCreate dereferences the "order_state" extra and reads NUMBER_OF_DIRECTION, so callers must
     * put both on the returned intent.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, TripDetailActivityNewMapOnly.class);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.e("Window changed focus", " resize activity");
        // Runs once: collapses the sliding page and lets the content frame fill its parent after
        // the window is first laid out.
        if (!firstStart) {
            this.verticalSlidingPage.toggle(false);
            this.verticalSlidingPage.toggle(false);
            contentFrame.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            firstStart = true;
        }
    }

    /**
     * Maps a colour state to a polyline colour: 1, 2 and 3 give map_polyline1 to map_polyline3,
     * while both 4 and 5 give map_polyline5. For example, state 5, used for stretches outside the
     * trip segment, draws in map_polyline5.
     */
    private static int getColorPrim(int state) {
        switch (state) {
            case 0:
                break;
            case 1:
                return GlobalContext.getColor(R.color.map_polyline1);
            case 2:
                return GlobalContext.getColor(R.color.map_polyline2);
            case 3:
                return GlobalContext.getColor(R.color.map_polyline3);
            case 4:

                return GlobalContext.getColor(R.color.map_polyline5);
            case 5:

                return GlobalContext.getColor(R.color.map_polyline5);
            default:
        }

        // default colour for state 0 and unknown states
        return GlobalContext.getColor(R.color.primary_normal);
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
        super.onCreate(savedInstanceState);
        Log.d("ORDER_KNOW", "Start TripDetailActivityNewMapOnly");
        setActivityTitle(getString(R.string.trip_detail_title));
        // Replaces the base scroll content with the map-with-scroll layout; the drag handle is
        // hidden and given zero height, so the sliding page cannot be dragged open by hand.
        thisBaseViewMidScroll.setVisibility(View.GONE);
        middlePartLayoutRoot.setVisibility(View.VISIBLE);
        middlePartView = LayoutInflater.from(this).inflate(R.layout.base_activity_detail_with_map_scroll_view_new,
                thisMidContentLayout, false);
        middlePartLayoutRoot.addView(middlePartView);
        View root = middlePartView;
        handle.setVisibility(View.GONE);
        handle.getLayoutParams().height = 0;
        // Both extras are read before any trip lookup, because the trip list below is built from
        // oState and the chosen direction.
        oState = getIntent().getParcelableExtra("order_state");
        numberOfDirection = getIntent().getIntExtra(NUMBER_OF_DIRECTION, 0);
        contentFrame = root.findViewById(R.id.content_frame);
        // Moves the activity's main content view into the new layout's content frame.
        contentFrame.addView(mainRoot);
        getScrollContentFrame().setMinimumWidth(-1);
        getScrollContentFrame().setMaximumWidth(-1);
        // With direction 0, every route of the first journey contributes the first trip of its
        // direction 0, so a journey with three routes yields three trips. Otherwise only the first
        // route is used, with the requested direction.
        if (numberOfDirection == 0) {
            for (int i = 0; i < oState.getJourneys().get(0).getRoutes().size(); i++) {

                final ApiTrips.IApiTrip trip = oState.getJourneys().get(0).getRoutes().get(i).getRoute().getDirs().get(this.numberOfDirection).getTrips().get(0);
                this.trip.add(trip);
                Log.w("okh", "route tt " + trip.getTimetableId());
            }
        } else {
            final ApiGetRoutes.IApiRoute route = oState.getJourneys().get(0).getRoutes().get(0).getRoute();
            final ApiTrips.IApiTrip trip = route.getDirs().get(this.numberOfDirection).getTrips().get(0);
            this.trip.add(trip);
        }

        // No marker is pre-selected for the first draw after creation.
        tripStopIndToShowMarker = -1;
        if (savedInstanceState != null) {
            final SavedState saved = savedInstanceState.getParcelable(TAG);
            if (saved != null && saved.result != null && !saved.result.isEmpty()) {
                // Results fetched before recreation are kept; a request still running for the
                // next trip is delivered to onTaskCompleted.
                this.result.addAll(saved.result.subList(0, saved.result.size() - 1));
                // If no request is running, the last saved result is passed through showResult,
                // which continues the fetch chain or draws. If a request is running, its answer
                // will arrive in onTaskCompleted, so the last result is only stored.
                if (!getTaskFragment().containsTask(TASK_GET_ALL_ROUTES, null))
                    showResult(saved.result.get(saved.result.size() - 1));
                else
                    this.result.add(saved.result.get(saved.result.size() - 1));
                return;
            }
        }
        // Starts the fetch chain with the first trip; later trips are fetched one by one from
        // showResult.
        final ApiTrips.IApiTrip trip = this.trip.get(0);
        // Only bus and train trips with a non-empty timetable id other than "0" have timetable
        // routes to fetch.
        if ((trip.getTrans() == ApiEnums.ApiTrans.BUS ||
                trip.getTrans() == ApiEnums.ApiTrans.TRAIN) &&
                !TextUtils.isEmpty(trip.getTimetableId()) &&
                !"0".equals(trip.getTimetableId())
        ) {
            // The task is started only if one with the same tag is not already running, for
            // example after recreation, so a duplicate request is avoided.
            getViewModel().getAllRoutes(trip.getTimetableId());
            if (!getTaskFragment().containsTask(TASK_GET_ALL_ROUTES, null)) {
                final ApiGetAllRoutes.ApiGetAllRoutesParam param = new ApiGetAllRoutes.ApiGetAllRoutesParam(trip);
                getTaskFragment().executeTask(TASK_GET_ALL_ROUTES, param, null, null);
            }
        } else {
            // Without a timetable there are no routes, so the trip is drawn as a straight line
            // between its two stops.
            showTrip();
        }


    }

    /**
     * Scrolls the content back to the start and leaves preview mode; the preview change also
     * redraws the markers through onPreviewModeChanged.
     */
    public void handleClick() {
        this.onScrollContentToStart();
        this.onPreviewModeChanged(false);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the results fetched so far so that onCreate can resume the fetch chain without
        // repeating the finished requests.
        outState.putParcelable(TAG, new SavedState(this.result));
    }

    @Override
    public void onTaskCompleted(String tag, TaskInterfaces.ITaskResult result, Bundle paramBundle) {
        // A valid result advances the chain in showResult; an invalid one shows an error dialog,
        // and no further trips are fetched or drawn.
        if (TASK_GET_ALL_ROUTES.equals(tag)) {
            if (result.isValidResult())
                showResult((ApiGetAllRoutes.ApiGetAllRoutesResult) result);
            else
                getDialogsFragment().showErrorMsg(GC, result, true);
        }
    }

    @Override
    public void onPreviewModeChanged(boolean previewMode) {
        // Redraws with the routes found so far, because preview mode changes which stations get
        // markers and how the pins are built.
        super.onPreviewModeChanged(previewMode);
        setupMarkers(true, getRouteIfCan());
    }


    @Override
    public View getInfoWindow(Marker arg0) {
        // Returning null makes the map keep its default window frame and ask getInfoContents for
        // the inner view.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // A fresh view is inflated for each marker; the second line is hidden when the marker has
        // no snippet, so single-name stops show one line.
        final View v = getLayoutInflater().inflate(R.layout.trip_detail_map_info_content, null);

        final TextView text1 = v.findViewById(R.id.text1);
        final TextView text2 = v.findViewById(R.id.text2);
        text1.setText(marker.getTitle());
        if (TextUtils.isEmpty(marker.getSnippet())) {
            text2.setVisibility(View.GONE);
        } else {
            text2.setVisibility(View.VISIBLE);
            text2.setText(marker.getSnippet());

        }
        return v;
    }


    @Override
    public int getContentScrollPosition() {
        return 0;
    }

    /**
     * Pairs result i with trip i and keeps every route in that result whose route id equals the
     * trip's route id. Returns null when nothing was fetched or nothing matched, and callers then
     * fall back to showTrip.
     */
    private List<ApiGetAllRoutes.ApiTtRoute> getRouteIfCan() {
        Log.e("okh", "getRouteIfCan");
        if (result.isEmpty()) {
            return null;
        }

        List<ApiGetAllRoutes.ApiTtRoute> returned = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {


            for (ApiGetAllRoutes.ApiTtRoute route : result.get(i).getRoutes()) {
                // An exception while comparing one route is printed and that route is skipped, so
                // the remaining routes are still checked.
                try {
                    Log.e("okh", "iterate " + route.getRouteId() + ", " + trip.get(i).getRouteId());
                    if (EqualsUtils.equalsCheckNull(route.getRouteId(), trip.get(i).getRouteId())) {
                        returned.add(route);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }


        Log.e("okh", "return size " + returned.size());
        // An empty match list is reported as null so callers only have to check one case.
        return returned.isEmpty() ? null : returned;
    }

    /**
     * Appends a fetched result, then either requests the next trip's routes or draws once enough
     * has been collected.
     */
    private void showResult(ApiGetAllRoutes.ApiGetAllRoutesResult result) {
        this.result.add(result);
        // With three trips, the first result gives size 1, so the trip at index 1 is fetched; the
        // second gives size 2, so index 2 is fetched; the third gives size 3, which matches the
        // trip count and triggers drawing.
        if (this.result.size() < trip.size()) {
            int ind = this.result.size();
            final ApiTrips.IApiTrip trip = this.trip.get(ind);
            if ((trip.getTrans() == ApiEnums.ApiTrans.BUS || trip.getTrans() == ApiEnums.ApiTrans.TRAIN) &&
                    !TextUtils.isEmpty(trip.getTimetableId()) &&
                    !"0".equals(trip.getTimetableId())

            ) {
                getViewModel().getAllRoutes(trip.getTimetableId());
                if (!getTaskFragment().containsTask(TASK_GET_ALL_ROUTES, null)) {
                    final ApiGetAllRoutes.ApiGetAllRoutesParam param = new ApiGetAllRoutes.ApiGetAllRoutesParam(trip);
                    getTaskFragment().executeTask(TASK_GET_ALL_ROUTES, param, null, null);
                }
            } else {
                // The next trip has no timetable to fetch, so the chain stops here and the map is
                // drawn from the results collected so far.
                final List<ApiGetAllRoutes.ApiTtRoute> routeIfCan = getRouteIfCan();
                if (routeIfCan != null) {
                    showRoute(routeIfCan);
                } else {
                    showTrip();
                }
            }

        } else if (this.result.size() == trip.size()) {
            List<ApiGetAllRoutes.ApiTtRoute> routeIfCan = getRouteIfCan();
            if (routeIfCan != null) {
                showRoute(routeIfCan);
            } else {
                showTrip();
            }
        }

    }

    /**
     * Draws the matched routes without camera animation, then shows the content and stretches the
     * content frame over the full height.
     */
    private void showRoute(List<ApiGetAllRoutes.ApiTtRoute> routes) {
        setupMarkers(false, routes);
        showContent();
        this.verticalSlidingPage.toggle(false);
        contentFrame.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Finds the stations where the first trip boards and alights on this route. For stations A, B,
     * C, D with a trip from B to D, it returns {1, 3}. The alighting stop is searched only after
     * the boarding stop has been found, and the loop stops at the first alighting match.
     */
    private Integer[] getIndexes(ApiGetAllRoutes.ApiTtRoute route) {
        final Integer[] ret = new Integer[]{-1, -1};
        for (int i = 0; i < route.getStations().size(); i++) {
            final ApiGetAllRoutes.ApiTtStop stop = route.getStations().get(i);
            if (ret[0] == -1 && stop.correspondsTo(trip.get(0).getStopFrom(), true)) {
                ret[0] = i; // found start station

            } else if (ret[0] >= 0 && stop.correspondsTo(trip.get(0).getStopTo(), false)) {
                ret[1] = i; // found stop station
                break;

            }
        }
        // A start without an end would make getState colour an open-ended segment, so both indexes
        // are reported as -1 unless both were found.
        if (ret[0] != -1 && ret[1] == -1) {
            ret[0] = -1; // discard the start station - stop station not found
        }
        return ret;
    }

    /**
     * Draws the first trip as a straight line between its stops, then shows the content with the
     * sliding page collapsed and the content frame at full height.
     */
    private void showTrip() {
        setupMarkers(false, null);
        showContent();
        this.verticalSlidingPage.toggle(false);
        this.verticalSlidingPage.toggle(false);
        this.verticalSlidingPage.toggle(false);
        contentFrame.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

    }

    @Override
    public void onMapReadyCall() {
        // Repeats the drawing that was deferred while the map was null, using a Timer whose first
        // run starts immediately.
        if (needSetupMarkers) {
            new Timer().scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Timer tasks run on a background thread, so the map drawing is posted to the
                    // UI thread, where map calls have to be made.
                    runOnUiThread(() -> setupMarkers(true, getRouteIfCan()));
                }
            }, 0, 500000000);
        }

    }

    /**
     * Draws the air legs of the forward journey's first route for the selected direction, with a
     * pin at each departure and arrival and a line joining them. If there is no map, it records
     * that a redraw is needed and returns.
     */
    private void setupMarkersAir(boolean initial) {
        final GoogleMap map = getMap();
        if (map == null) {
            needSetupMarkers = true;
            tripStopIndToShowMarker = -1;
            return;
        }
        needSetupMarkers = false;
        // Inside a route list the map is left as it is, so air legs are drawn on top of the routes
        // already drawn.
        if (!drawingRouteList) map.clear();
        map.setInfoWindowAdapter(this);
        // Without a forward journey there are no air legs to draw; the info window adapter has
        // already been set.
        if (oState.getForward() == null) return;
        // The casts require the forward journey's first route and its selected direction to be of
        // the air types; coordinates come as strings and are parsed with Double.parseDouble.
        ImmutableList<ApiTripBases.ApiTripAir> trips = ((ApiGetRoutes.ApiRouteDirAir) ((ApiGetRoutes.ApiRouteAir) oState.getForward().getJourneys().get(0).getRoutes().get(0).getRoute()).getDirs().get(this.numberOfDirection)).getTrips();
        int mDefaultColor = GlobalContext.getColor(R.color.primary_normal);


        final boolean previewMode = isPreviewMode();
        PolylineOptions lineOptions = new PolylineOptions()
                .color(GlobalContext.getColor(R.color.primary_normal))
                .width(getResources().getDimensionPixelSize(R.dimen.dp4));

        final ApiTrips.IApiTrip trip = this.trip.get(0);
        if (trip.canShowOnMap()) {
            LatLngBounds.Builder optBounds = LatLngBounds.builder();

            // The same PolylineOptions keeps collecting points, so each addPolyline call draws a
            // line through all departure and arrival points added up to that leg.
            for (int i = 0; i < trips.size(); i++) {
                ApiTripBases.ApiTripAir trip1 = trips.get(i);
                LatLng start = new LatLng(Double.parseDouble(trip1.getDeparture_lat()), Double.parseDouble(trip1.getDeparture_lon()));
                LatLng arrival = new LatLng(Double.parseDouble(trip1.getArrival_lat()), Double.parseDouble(trip1.getArrival_lon()));
                lineOptions.add(start);
                lineOptions.add(arrival);
                getMap().addPolyline(lineOptions);
                map.addMarker(GC.getMapPinCache().createMarkerOptions(mDefaultColor, -1, true, previewMode, 0)
                        .position(start)
                        .title(trip1.getStopFrom().getNamePrimary())
                        .snippet(trip1.getStopFrom().getNameSecondary())
                );
                map.addMarker(GC.getMapPinCache().createMarkerOptions(mDefaultColor, -1, true, previewMode, 0)
                        .position(arrival)
                        .title(trip1.getStopTo().getNamePrimary())
                        .snippet(trip1.getStopTo().getNameSecondary())
                );
                // The bounds take the first departure and every arrival; the other departures are
                // not added to the bounds.
                if (i == 0) {
                    optBounds.include(start);
                }
                optBounds.include(arrival);
            }

            updateCamera(null, optBounds, initial);
        }
        tripStopIndToShowMarker = -1;
    }

    /**
     * Main drawing method: clears the map, then either joins the first trip's two stops with a
     * straight line when routes is null, or draws each route with the method suited to its trip's
     * transport. If there is no map, it sets needSetupMarkers and returns without drawing.
     */
    private void setupMarkers(boolean initial, List<ApiGetAllRoutes.ApiTtRoute> routes) {
        final GoogleMap map = getMap();
        if (map == null) {
            needSetupMarkers = true;
            tripStopIndToShowMarker = -1;
            return;
        }
        needSetupMarkers = false;
        map.clear();
        map.setInfoWindowAdapter(this);
        final boolean previewMode = isPreviewMode();
        // The colour state is declared outside the route loop, so it carries over from one route
        // to the next unless the start-stop branch resets it.
        int state = 0;
        PolylineOptions lineOptions = new PolylineOptions()
                .color(getColorPrim(state))
                .width(getResources().getDimensionPixelSize(R.dimen.dp4));

        if (routes == null) { // no routes: connect the trip's start and end stops
            final ApiTrips.IApiTrip trip = this.trip.get(0);
            if (trip.canShowOnMap()) {
                LatLng mTrimmedPoint1 = LocationUtils.convertLocPoint(trip.getStopFrom().getLocPoint());
                LatLng mTrimmedPoint2 = LocationUtils.convertLocPoint(trip.getStopTo().getLocPoint());
                lineOptions = new PolylineOptions()
                        .color(getColorPrim(state))
                        .width(getResources().getDimensionPixelSize(R.dimen.dp4));
                lineOptions.add(mTrimmedPoint1);
                lineOptions.add(mTrimmedPoint2);
                getMap().addPolyline(lineOptions);
                Marker start = map.addMarker(GC.getMapPinCache().createMarkerOptions(getColorPrim(state), -1, true, previewMode, 0)
                        .position(mTrimmedPoint1)
                        .title(trip.getStopFrom().getNamePrimary())
                        .snippet(trip.getStopFrom().getNameSecondary())
                );
                Marker end = map.addMarker(GC.getMapPinCache().createMarkerOptions(getColorPrim(state), -1, true, previewMode, 0)
                        .position(mTrimmedPoint2)
                        .title(trip.getStopTo().getNamePrimary())
                        .snippet(trip.getStopTo().getNameSecondary())
                );
                // tripStopIndToShowMarker 0 centres on the start pin and 1 on the end pin; any
                // other value frames both stops.
                Marker optMarker = tripStopIndToShowMarker == 0 ? start : (tripStopIndToShowMarker == 1 ? end : null);
                updateCamera(optMarker, LatLngBounds.builder().include(mTrimmedPoint1).include(mTrimmedPoint2), initial);
            }
            return;
        } else {
            LatLngBounds.Builder optBounds = LatLngBounds.builder();

            // Train and air branches do not clear the map while this list is drawn, so every
            // route of a mixed list stays on the map.
            drawingRouteList = true;
            // Route i is drawn with trip i, so the transport of the trip at the same index chooses
            // between the train, air and timetable drawing.
            for (int i = 0; i < routes.size(); i++) {
                final ApiTrips.IApiTrip trip = this.trip.get(i);
                if (trip.getTrans() == ApiEnums.ApiTrans.TRAIN) {
                    setupTrainMarkers(initial, routes.get(i), i);
                } else if (trip.getTrans() == ApiEnums.ApiTrans.AIR) {
                    setupMarkersAir(initial);
                } else {
                    ApiGetAllRoutes.ApiTtRoute route;
                    route = routes.get(i);
                    Log.e("okh", "get route " + i);
                    if (route != null) {
                        // Boarding and alighting indexes drive getState; {-1, -1} makes every
                        // station count as outside the trip.
                        final Integer[] ret = getIndexes(route);
                        int m_IndexFromTrip = ret[0];
                        int m_IndexToTrip = ret[1];
                        Log.e("okh", "route size " + ret.length);
                        Log.e("okh", "route can " + route.getCanShowOnMap());
                        if (route.getCanShowOnMap()) {
                            // Polylines are grouped by colour state and added to the map only
                            // after all stations have been processed.
                            final HashMap<Integer, List<PolylineOptions>> lines = new HashMap<>();
                            lines.put(state, new ArrayList<>());
                            // True once the boarding stop has started a line; it lets the
                            // start-stop check match on the primary name alone only before that
                            // point.
                            boolean getLastTimeAction = false;
                            Marker optMarker = null;
                            for (int tStopIndex = 0; tStopIndex < route.getStations().size(); tStopIndex++) {
                                final int stateDirectionFrom = getState(m_IndexFromTrip, m_IndexToTrip, tStopIndex);
                                ApiGetAllRoutes.ApiTtStop tStop = route.getStations().get(tStopIndex);
                                Log.e("okh", "route " + tStopIndex + ", state - " + stateDirectionFrom);
                                if (!tStop.getLocPoint().isValid()) {
                                    Log.e("okh", "not valid 1 " + tStop.getLocPoint());
                                    // fall back to a neighbouring stop with a valid location
                                    if (tStopIndex == 0) {
                                        if (route.getStations().size() - 1 != 0)
                                            tStop = route.getStations().get(1);
                                    } else {
                                        tStop = route.getStations().get(tStopIndex - 1);
                                    }
                                    // When the neighbour is also invalid, a non-first station
                                    // scans backwards from itself and takes the nearest valid
                                    // station. The first station scans forward with no break, so
                                    // it ends on the last valid station of the route.
                                    if (!tStop.getLocPoint().isValid()) {
                                        Log.e("okh", "not valid 2 " + tStop.getLocPoint());
                                        if (tStopIndex != 0) {
                                            tStop = route.getStations().get(tStopIndex);
                                            for (int i1 = tStopIndex; i1 >= 0; i1--) {
                                                if (route.getStations().get(i1).getLocPoint().isValid()) {
                                                    tStop = route.getStations().get(i1);
                                                    Log.e("okh", "got 2-2 at " + i1);
                                                    break;
                                                }
                                            }
                                        } else {
                                            tStop = route.getStations().get(0);
                                            for (int i1 = 0; i1 < route.getStations().size(); i1++) {
                                                if (route.getStations().get(i1).getLocPoint().isValid()) {
                                                    tStop = route.getStations().get(i1);
                                                    Log.e("okh", "got 2-1 at " + i1);
                                                }
                                            }
                                        }
                                    }
                                }
                                // Stations with no valid location even after the fallback add no
                                // points or markers.
                                if (tStop.getLocPoint().isValid()) {
                                    final LatLng tPoint = LocationUtils.convertLocPoint(tStop.getLocPoint());
                                    Marker marker = null;

                                    Log.e("okh", "start point adding " + trip.getStopFrom().getNamePrimary());
                                    Log.e("okh", "start point adding " + route.getStations().get(tStopIndex).getNamePrimary());
                                    Log.e("okh", "start point adding " + trip.getStopFrom().getNameSecondary());
                                    Log.e("okh", "start point adding " + route.getStations().get(tStopIndex).getNameSecondary());
                                    // && binds tighter than ||, so this matches when both names
                                    // equal the trip's boarding stop, or when the primary name
                                    // matches and no start line has been made yet. A later station
                                    // sharing only the primary name therefore starts no second
                                    // line.
                                    if (trip.getStopFrom().getNamePrimary().equals(route.getStations().get(tStopIndex).getNamePrimary())
                                            && trip.getStopFrom().getNameSecondary().equals(route.getStations().get(tStopIndex).getNameSecondary())

                                            || (trip.getStopFrom().getNamePrimary().equals(route.getStations().get(tStopIndex).getNamePrimary())
                                            && !getLastTimeAction)) {

                                        Log.e("okh", "start point added");

                                        if (lines.get(state) != null) {
                                            lineOptions.add(tPoint);
                                            Objects.requireNonNull(lines.get(state)).add(lineOptions);
                                            Log.e("okh", "start point added 1");
                                        }
                                        // On the first route the boarding stop always restarts in
                                        // state 0; on later routes the inherited state is kept.
                                        state = i == 0 ? 0 : state;
                                        if (lines.get(state) == null)
                                            lines.put(state, new ArrayList<>());
                                        lineOptions = new PolylineOptions()
                                                .color(getColorPrim(state))
                                                .width(getResources().getDimensionPixelSize(R.dimen.dp4));
                                        lineOptions.add(tPoint);
                                        Objects.requireNonNull(lines.get(state)).add(lineOptions);
                                        getLastTimeAction = true;
                                    }
                                    if (stateDirectionFrom == 0 && tStopIndex > 1) { // outside the trip segment
                                        // link to a previous stop with a valid location
                                        int indPrev = tStopIndex - 1;
                                        ApiGetAllRoutes.ApiTtStop locPrev = route.getStations().get(indPrev);

                                        // An invalid previous stop is replaced by the one before
                                        // it, and then by the one three back. Here tStopIndex is
                                        // above 1, so indPrev is at least 1 and the branches for
                                        // indPrev 0 are not reached.
                                        if (!locPrev.getLocPoint().isValid()) {
                                            if (indPrev != 0) {
                                                locPrev = route.getStations().get(tStopIndex - 2);
                                            } else {
                                                if (route.getStations().size() - 1 != 0)
                                                    locPrev = route.getStations().get(1);
                                            }
                                            if (!locPrev.getLocPoint().isValid()) {
                                                if (indPrev != 0 && indPrev != 1) {
                                                    locPrev = route.getStations().get(tStopIndex - 3);
                                                } else {
                                                    if (indPrev != route.getStations().size() - 2)
                                                        locPrev = route.getStations().get(tStopIndex + 1);
                                                }
                                            }
                                        }

                                        LatLng prevPoint = LocationUtils.convertLocPoint(locPrev.getLocPoint());
                                        // The first stretch after the trip segment has begun
                                        // closes the current line at the previous stop and
                                        // switches to state 5, drawn in map_polyline5, with a
                                        // segment from the previous stop to this one.
                                        if (getLastTimeAction && state != 5) {
                                            if (lines.get(state) != null) {
                                                lineOptions.add(prevPoint);
                                                Objects.requireNonNull(lines.get(state)).add(lineOptions);
                                            }
                                            state = 5;
                                            lines.put(state, new ArrayList<>());
                                            lineOptions = new PolylineOptions()
                                                    .color(getColorPrim(state))
                                                    .width(getResources().getDimensionPixelSize(R.dimen.dp4));
                                            lineOptions.add(prevPoint);
                                            prevPoint = LocationUtils.convertLocPoint(tStop.getLocPoint());
                                            lineOptions.add(prevPoint);
                                        } else {
                                            if (lines.get(state) == null)
                                                lines.put(state, new ArrayList<>());
                                        }

                                        // In both cases the current line is stored, and a fresh
                                        // two-point segment from the previous stop to this stop is
                                        // added in the current colour.
                                        Objects.requireNonNull(lines.get(state)).add(lineOptions);
                                        lineOptions = new PolylineOptions()
                                                .color(getColorPrim(state))
                                                .width(getResources().getDimensionPixelSize(R.dimen.dp4));
                                        lineOptions.add(prevPoint);
                                        lineOptions.add(LocationUtils.convertLocPoint(tStop.getLocPoint()));
                                        Objects.requireNonNull(lines.get(state)).add(lineOptions);
                                    }
                                    // A point change ends the current line at this stop and starts
                                    // a new one from the same point in the next colour state.
                                    if (tStop.getPointChange() == 1) {
                                        lineOptions.add(tPoint);
                                        if (lines.get(state) != null) {
                                            lineOptions.add(tPoint);
                                            Objects.requireNonNull(lines.get(state)).add(lineOptions);
                                        }
                                        // States cycle through 0 to 4: state 3 becomes 4, and 4
                                        // wraps to 0. State 5 is not below 4, so it also wraps to
                                        // 0.
                                        if (state >= 4) {
                                            state = 0;
                                        } else state++;
                                        lineOptions = new PolylineOptions()
                                                .color(getColorPrim(state))
                                                .width(getResources().getDimensionPixelSize(R.dimen.dp4));
                                        lineOptions.add(tPoint);
                                        // The new state gets a new list holding the line that
                                        // starts at this stop.
                                        lines.put(state, new ArrayList<>());
                                        Objects.requireNonNull(lines.get(state)).add(lineOptions);
                                    }


                                    LatLng mTrimmedPoint = LocationUtils.convertLocPoint(tStop.getLocPoint());
                                    if (tStop.getLocPoint().isValid()) {
                                        if (tStop.getStationName() != null) {
                                            // In preview mode only the first and last stations and
                                            // the trip's boarding and alighting stops get markers;
                                            // outside preview every named station does.
                                            if (!previewMode || tStopIndex == 0 || (tStopIndex + 1 == route.getStations().size()) ||
                                                    tStop.correspondsTo(trip.getStopFrom(), true) ||
                                                    tStop.correspondsTo(trip.getStopTo(), false)
                                            ) {
                                                final MarkerOptions marker2 = GC.getMapPinCache().createMarkerOptions(getColorPrim(state), -1, true, previewMode, 0)
                                                        .position(mTrimmedPoint)
                                                        .title(tStop.getPointName());
                                                // The snippet holds the station name on its own
                                                // line, when it is not empty, followed by one time
                                                // if arrival equals departure or "arrival -
                                                // departure" otherwise, each formatted from a
                                                // duration since midnight.
                                                String text2 = tStop.getStationName().isEmpty() ? "" : tStop.getStationName() + "\n";
                                                final boolean sameDepAndArr = tStop.getDeparture().equals(tStop.getArrival());
                                                marker2.snippet(text2 + (sameDepAndArr ? TimeAndDistanceUtils.getDurationSinceMidnightToStringHM(tStop.getDeparture())
                                                        : (TimeAndDistanceUtils.getDurationSinceMidnightToStringHM(tStop.getArrival()) + " - " +
                                                        TimeAndDistanceUtils.getDurationSinceMidnightToStringHM(tStop.getDeparture()))));

                                                marker = map.addMarker(marker2);
                                                // The pre-selected station opens its info window and
                                                // becomes the camera target in place of the route
                                                // bounds.
                                                if (tStopIndex == tripStopIndToShowMarker) {
                                                    marker.showInfoWindow();
                                                    optMarker = marker;
                                                }
                                            }
                                            lineOptions.add(mTrimmedPoint);
                                            // A transfer station starts a fresh line coloured by
                                            // its change id through getColorPrim, beginning at
                                            // this station's point.
                                            if (tStop.isTransfer()) {
                                                lineOptions = new PolylineOptions()
                                                        .color(getColorPrim(tStop.getChangeId()))
                                                        .width(getResources().getDimensionPixelSize(R.dimen.dp4));
                                                lineOptions.add(mTrimmedPoint);
                                                Objects.requireNonNull(lines.get(state)).add(lineOptions);

                                            }
                                            optBounds.include(mTrimmedPoint);
                                        }
                                    }
                                    // stop has transfer changes
                                    if (tStop.getChanges().size() >= 1)

                                    {
                                        // The current line is closed at this stop before the state
                                        // moves on, so the next line starts in a new colour.
                                        if (lines.get(state) != null) {
                                            lineOptions.add(mTrimmedPoint);
                                            Objects.requireNonNull(lines.get(state)).add(lineOptions);
                                        }

                                        // The change stations share one line and one pin colour,
                                        // taken from the next state in the 0 to 4 cycle.
                                        if (state >= 4) {
                                            state = 0;
                                        } else state++;
                                        PolylineOptions changeLine = new PolylineOptions()
                                                .color(getColorPrim(state))
                                                .width(getResources().getDimensionPixelSize(R.dimen.dp4));
                                        // Each change gets a pin whose snippet is its station name
                                        // and departure time; the change line is drawn through the
                                        // change stations in list order.
                                        for (ApiGetAllRoutes.ApiTtChanges rChange : tStop.getChanges()) {
                                            final LatLng stationPoint = LocationUtils.convertLocPoint(rChange.getStationPoint());
                                            changeLine.add(stationPoint);
                                            MarkerOptions marker2 = GC.getMapPinCache().createMarkerOptions(getColorPrim(state), getColorPrim(state), true, previewMode, 0)
                                                    .position(stationPoint)
                                                    .title(rChange.getPointName());
                                            marker2.snippet(rChange.getStationName() + "\n" + TimeAndDistanceUtils.getDurationSinceMidnightToStringHM(rChange.getDeparture()));
                                            map.addMarker(marker2);

                                        }
                                        if (lines.get(state) == null)
                                            lines.put(state, new ArrayList<>());
                                        Objects.requireNonNull(lines.get(state)).add(changeLine);
                                    }


                                }
                                // Every collected line is added to the map in the HashMap's
                                // iteration order of colour states.
                                Iterator it = lines.entrySet().iterator();
                                while (it.hasNext()) {
                                    Map.Entry pair = (Map.Entry) it.next();
                                    for (PolylineOptions op : (List<PolylineOptions>) pair.getValue()) {
                                        map.addPolyline(op);
                                    }
                                }
                                // The camera is moved once per drawn route, so with several routes
                                // the last one decides the final view.
                                updateCamera(optMarker, optBounds, initial);
                            }
                        }
                    }
                }

            }
        }
        // Both flags are reset only when a route list is drawn to its end; the routes null branch
        // returns earlier.
        drawingRouteList = false;
        tripStopIndToShowMarker = -1;
    }

    /**
     * Draws a train route as one line in the primary colour through every station with a valid
     * location, plus a separate line for each station with more than one change. pos selects the
     * trip whose boarding and alighting stops keep their markers in preview mode.
     */
    private void setupTrainMarkers(boolean initial, ApiGetAllRoutes.ApiTtRoute route, final int pos) {

        final GoogleMap map = getMap();
        if (map == null) {
            tripStopIndToShowMarker = -1;
            return;
        }
        // Inside a route list the map is left as it is, so the train route is drawn alongside the
        // other routes.
        if (!drawingRouteList) map.clear();
        map.setInfoWindowAdapter(this);
        final int mc = GlobalContext.getColor(R.color.primary_normal);


        final boolean previewMode = isPreviewMode();


        PolylineOptions lineOptions = new PolylineOptions()
                .color(GlobalContext.getColor(R.color.primary_normal))
                .width(getResources().getDimensionPixelSize(R.dimen.dp4));


        // Routes that are null or flagged as not showable on the map are not drawn, but the
        // selected marker index is still reset.
        if (route != null && route.getCanShowOnMap()) {
            List<PolylineOptions> moreLines = new ArrayList<>();
            LatLngBounds.Builder optBounds = LatLngBounds.builder();

            Marker optMarker = null;

            for (int tStopIndex = 0; tStopIndex < route.getStations().size(); tStopIndex++) {

                final ApiGetAllRoutes.ApiTtStop tStop = route.getStations().get(tStopIndex);
                if (tStop.getLocPoint().isValid()) {
                    LatLng tPoint = LocationUtils.convertLocPoint(tStop.getLocPoint());
                    Marker marker = null;
                    // In preview mode only the route's first and last stations and the trip's
                    // boarding and alighting stops get markers.
                    if (!previewMode ||
                            tStopIndex == 0 ||
                            (tStopIndex + 1 == route.getStations().size()) ||
                            tStop.correspondsTo(trip.get(pos).getStopFrom(), true) ||
                            tStop.correspondsTo(trip.get(pos).getStopTo(), false)
                    ) {
                        MarkerOptions marker2 = GC.getMapPinCache().createMarkerOptions(mc, -1, true, previewMode, 0)
                                .position(tPoint)
                                .title(tStop.getPointName());


                        String text2 = tStop.getStationName() != null && !tStop.getStationName().isEmpty() ? tStop.getStationName() + "\n" : "";
                        final boolean sameDepAndArr = tStop.getDeparture().equals(tStop.getArrival());
                        marker2.snippet(text2 + (sameDepAndArr ? TimeAndDistanceUtils.getDurationSinceMidnightToStringHM(tStop.getDeparture())
                                : (TimeAndDistanceUtils.getDurationSinceMidnightToStringHM(tStop.getArrival()) + " - " +
                                TimeAndDistanceUtils.getDurationSinceMidnightToStringHM(tStop.getDeparture()))));

                        marker = map.addMarker(marker2);

                        if (tStopIndex == tripStopIndToShowMarker) {
                            marker.showInfoWindow();
                            optMarker = marker;
                        }
                    }

                    lineOptions.add(tPoint);
                    optBounds.include(tPoint);
                }
                // Only stations with at least two changes get a change line; a single change draws
                // nothing here.
                if (tStop.getChanges().size() > 1) {
                    int useColor;
                    String color;
                    // The colour resource name is map_polyline plus a number: the first change
                    // line uses 1, the next ones use the count of existing lines plus 1, capped at
                    // 4, so 0, 1, 2 and 3 existing lines give 1, 2, 3 and 4, and 5 existing lines
                    // still gives 4.
                    if (moreLines.isEmpty()) color = "1";
                    else color = moreLines.size() >= 4 ? "4" : String.valueOf(moreLines.size() + 1);
                    try {
                        useColor = getResources().getIdentifier("map_polyline" + color, "color", getPackageName());
                    } catch (Exception e) {
                        useColor = R.color.primary_normal;
                    }
                    PolylineOptions changeLine = new PolylineOptions()
                            .color(GlobalContext.getColor(useColor))
                            .width(getResources().getDimensionPixelSize(R.dimen.dp4));

                    for (ApiGetAllRoutes.ApiTtChanges rChange : tStop.getChanges()) {
                        LatLng stationPoint = LocationUtils.convertLocPoint(rChange.getStationPoint());
                        changeLine.add(stationPoint);
                        MarkerOptions marker2 = GC.getMapPinCache().createMarkerOptions(mc, -1, true, previewMode, 0)
                                .position(stationPoint)
                                .title(rChange.getPointName());
                        marker2.snippet(rChange.getStationName() + "\n" + TimeAndDistanceUtils.getDurationSinceMidnightToStringHM(rChange.getDeparture()));
                        map.addMarker(marker2);

                    }

                    moreLines.add(changeLine);
                }

            }
            // The main line is added before the change lines, so the change lines are drawn on top
            // of it.
            map.addPolyline(lineOptions);
            for (PolylineOptions item : moreLines) {
                map.addPolyline(item);
            }

            updateCamera(optMarker, optBounds, initial);
        }
        tripStopIndToShowMarker = -1;
    }

    /**
     * Moves the camera after the map view's next layout pass, since a bounds update needs the
     * view's size. With a marker it zooms to level 10 on that marker; otherwise it fits the bounds
     * with dp32 padding.
     */
    private void updateCamera(final Marker optMarker, final LatLngBounds.Builder optBounds, final boolean initial) {
        final GoogleMap map = getMap();
        if (map != null) {
            View mapView = getMapFragment().getView();

            if (mapView != null) {
                // The listener removes itself on its first call, so each updateCamera call moves
                // the camera once.
                getMapFragment().getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        mapView.post(() -> {
                            try {
                                CameraUpdate update;
                                if (optMarker != null) {
                                    update = CameraUpdateFactory.newLatLngZoom(optMarker.getPosition(), 10.0F);
                                } else {
                                    // LatLngBounds.Builder.build throws when no point was
                                    // included; that exception and any other camera failure are
                                    // caught below and only logged.
                                    update = CameraUpdateFactory.newLatLngBounds(optBounds.build(), getResources().getDimensionPixelOffset(R.dimen.dp32));
                                }
                                // The initial flag chooses an animated move; redraws without it
                                // jump straight to the new view.
                                if (initial)
                                    map.animateCamera(update);
                                else
                                    map.moveCamera(update);
                            } catch (Exception ex) {
                                Log.e("Map builder", ex.toString());
                            }
                        });
                    }
                });
            }
        }
    }


    /**
     * Classifies a station by its index. With boarding index 1 and alighting index 3, index 0
     * gives NOTHING, 1 gives START, 2 gives CENTER, 3 gives END and 4 gives NOTHING. A negative
     * boarding index makes every station NOTHING.
     */
    private static int getState(int m_IndexFromTrip, int m_IndexToTrip, int tStopIndex) {
        if (m_IndexFromTrip < 0 || tStopIndex < m_IndexFromTrip)
            return PATH_SEGMENT_COLORS_STATE_NOTHING;
        else if (tStopIndex == m_IndexFromTrip)
            return PATH_SEGMENT_COLORS_STATE_START;
        else if (tStopIndex < m_IndexToTrip)
            return PATH_SEGMENT_COLORS_STATE_CENTER;
        else if (tStopIndex == m_IndexToTrip)
            return PATH_SEGMENT_COLORS_STATE_END;
        else
            return PATH_SEGMENT_COLORS_STATE_NOTHING;
    }

    /**
     * Parcelable holder for the fetched results list, written with writeOpt and read back as an
     * immutable list.
     */
    private static class SavedState extends ApiBase.ApiParcelable {
        public static final ApiBase.ApiCreator<SavedState> CREATOR = new ApiBase.ApiCreator<SavedState>() {
            @Override
            public SavedState create(ApiDataIO.ApiDataInput d) {
                return new SavedState(d);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        /**
         * onCreate relies on this list keeping the fetch order, because its last element is
         * treated as the most recent response.
         */
        final List<ApiGetAllRoutes.ApiGetAllRoutesResult> result;

        SavedState(List<ApiGetAllRoutes.ApiGetAllRoutesResult> result) {
            this.result = result;
        }

        SavedState(ApiDataIO.ApiDataInput d) {
            // The list read back may be null, which onCreate checks before using it.
            this.result = d.readOptImmutableList(ApiGetAllRoutes.ApiGetAllRoutesResult.CREATOR);
        }

        @Override
        public void save(ApiDataIO.ApiDataOutput d, int flag) {
            d.writeOpt(this.result, flag);
        }

    }
}
