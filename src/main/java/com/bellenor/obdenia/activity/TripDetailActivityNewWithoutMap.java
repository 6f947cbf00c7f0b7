/*
 * Shows a trip as a vertical timeline of stop rows with no map. onCreate reads the trip stored
 * under TAG. For BUS or TRAIN trips whose timetable id is neither empty nor "0", it starts a
 * background task to load all routes. When onTaskCompleted gets a valid result, showResult picks a
 * matching route and showRoute draws every station; otherwise showTrip builds a short list of
 * stops from the trip or from a chosen journey's legs. showRoute and showTrip both add a title row
 * with addTripName and then one row per stop with addTripStop, while showTrips draws air legs for
 * one journey direction. The static TRANSPORT_TYPE and colorId are shared by all these static
 * methods and decide row colours, so TRANSPORT_TYPE has to be set before any rows are added.
 */
package com.bellenor.obdenia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.search.SearchResultActivityMethods;
import com.bellenor.obdenia.activity.search.SearchResultsItemClass.SearchResultsItemTransfersClass;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiEnums.ApiTrans;
import com.bellenor.obdenia.api.ApiGetAllRoutes;
import com.bellenor.obdenia.api.ApiGetAllRoutes.ApiGetAllRoutesParam;
import com.bellenor.obdenia.api.ApiGetAllRoutes.ApiGetAllRoutesResult;
import com.bellenor.obdenia.api.ApiGetAllRoutes.ApiTtChanges;
import com.bellenor.obdenia.api.ApiGetAllRoutes.ApiTtRoute;
import com.bellenor.obdenia.api.ApiGetAllRoutes.ApiTtStop;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiJourney;
import com.bellenor.obdenia.api.ApiGetRoutes.IApiRoute;
import com.bellenor.obdenia.api.ApiTripBases;
import com.bellenor.obdenia.api.ApiTrips;
import com.bellenor.obdenia.api.ApiTrips.IApiTrip;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskResult;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskResultListener;
import com.bellenor.obdenia.lib.utils.EqualsUtils;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.utils.LangUtilsKt;
import com.bellenor.obdenia.view.PathSegment;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.Duration;

import eu.obdenia.app.R;

/**
 * Implements ITaskResultListener so the task fragment can report the end of TASK_GET_ALL_ROUTES
 * back through onTaskCompleted.
 */
public class TripDetailActivityNewWithoutMap extends BaseActivityNew implements ITaskResultListener {
    /**
     * Used both as the log tag and as the Intent extra key: createIntent stores the trip under it
     * and onCreate reads it back under the same key.
     */
    public static final String TAG = TripDetailActivityNewWithoutMap.class.getSimpleName();
    /**
     * createRoutesView checks this tag with containsTask so a task already registered under it is
     * not started a second time, and onTaskCompleted matches the result by the same tag.
     */
    private static final String TASK_GET_ALL_ROUTES = "TASK_GET_ALL_ROUTES";
    /**
     * The trip passed in through the Intent. Its from and to stops decide which span of stations
     * is highlighted, and they also supply the fallback stops when no timetable route is
     * available.
     */
    private IApiTrip tripForRoutesView;
    /**
     * Loaded route data, set only in onTaskCompleted. When it is non-null, createRoutesView draws
     * from it directly instead of starting the task again.
     */
    private ApiGetAllRoutesResult routesResult;
    /**
     * Static transport type that addTripStop reads to choose colours for BUS/TRAIN versus AIR.
     * onCreate, showResult and showTrips all assign it, so it holds whatever the last caller set,
     * across every instance and caller.
     */
    public static ApiTrans TRANSPORT_TYPE;
    /**
     * Static colour counter. addTripStop uses it as a row's default colour index and increments it
     * after each row that shows a transfer block. Nothing in this class resets it.
     */
    public static int colorId = 0;

    public static final boolean TESTILKA_BUS = true;

    /**
     * Container that holds every row. It is kept in a field because onTaskCompleted draws into it
     * after the task finishes.
     */
    private LinearLayout stopsParent;

    /**
     * Builds the Intent that opens this screen, with the trip stored under TAG, which is the key
     * onCreate reads back.
     */
    public static Intent createIntent(Context c, IApiTrip tripBus) {
        return new Intent(c, TripDetailActivityNewWithoutMap.class)
                .putExtra(TAG, tripBus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActivityTitle(getString(R.string.trip_detail_title));
        // The Intent must carry the trip under TAG, as createIntent puts it; without it
        // tripForRoutesView is null and the next line dereferences it.
        tripForRoutesView = getIntent().getParcelableExtra(TAG);
        // The transport type is stored statically before any rows are built, because addTripStop
        // reads TRANSPORT_TYPE when it picks colours.
        TRANSPORT_TYPE = tripForRoutesView.getTrans();
        createRoutesView();
    }

    public void createRoutesView() {

        // A new container is created on each call and set as the middle content, so rows from an
        // earlier call are dropped along with the old container.
        stopsParent = new LinearLayout(this);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        stopsParent.setLayoutParams(layoutParams);
        stopsParent.setOrientation(LinearLayout.VERTICAL);
        setMidContentView(stopsParent);


        // When routes were already loaded, the result is wrapped in a one-element list and drawn
        // at once, without a new request.
        if (routesResult != null) {
            List<ApiGetAllRoutesResult> routeResults = new ArrayList<>();
            routeResults.add(routesResult);
            showResult(stopsParent, this, tripForRoutesView, routeResults, TRANSPORT_TYPE, null);
        }
        else {
            // Only BUS or TRAIN trips with a timetable id that is neither empty nor "0" can fetch
            // full routes. For example, a train whose id is "0" falls through to showTrip and
            // shows just its from and to stops.
            if ((tripForRoutesView.getTrans() == ApiEnums.ApiTrans.BUS || tripForRoutesView.getTrans() == ApiEnums.ApiTrans.TRAIN)
                    && !TextUtils.isEmpty(tripForRoutesView.getTimetableId()) && !"0".equals(tripForRoutesView.getTimetableId())) {
                // The result arrives later in onTaskCompleted, and the container stays empty until
                // then.
                if (!getTaskFragment().containsTask(TASK_GET_ALL_ROUTES, null)) {
                    ApiGetAllRoutesParam param = new ApiGetAllRoutesParam(tripForRoutesView);
                    getTaskFragment().executeTask(TASK_GET_ALL_ROUTES, param, null, null);
                }
            } else {
                // Passing a null journey makes showTrip draw just the trip's two endpoint stops.
                showTrip(stopsParent, this, tripForRoutesView, null);
            }
        }

    }


    /**
     * Keeps at most one route per result via getRouteIfCan and skips results that give null. If
     * any route is left it draws them with showRoute; when every result is null or has a null or
     * empty route list, it falls back to showTrip.
     */
    public static void showResult(LinearLayout stopsParent, Activity thisActivity, IApiTrip expandedTrip,
            List<ApiGetAllRoutesResult> routeResults, ApiTrans transportType, ApiJourney chosenJourney
    ) {

        // Assigned before any row is added, because addTripStop reads the static TRANSPORT_TYPE to
        // colour each row it creates.
        TRANSPORT_TYPE = transportType;

        List<ApiTtRoute> routes = new ArrayList<ApiTtRoute>();
        for (ApiGetAllRoutesResult routeResult : routeResults) {
            ApiTtRoute route = getRouteIfCan(routeResult, expandedTrip);
            if (route != null) {
                routes.add(route);
            }
        }



        if (!routes.isEmpty()) {
            showRoute(stopsParent, thisActivity, expandedTrip, routes, chosenJourney);
        }else {
            showTrip(stopsParent, thisActivity, expandedTrip, chosenJourney);
        }
    }

    /**
     * Returns the route whose id matches the trip's route id; if none matches, it falls back to
     * the first route. A null result, a null list or an empty list gives null. Example: routes
     * with ids A and B and a trip whose id is C return route A.
     */
    public static ApiTtRoute getRouteIfCan(ApiGetAllRoutesResult routeResult, IApiTrip expandedTrip) {
        if (routeResult == null) return null;
        if (routeResult.getRoutes() == null) return null;

        for (ApiTtRoute r : routeResult.getRoutes()) {
            if (EqualsUtils.equalsCheckNull(r.getRouteId(), expandedTrip.getRouteId()))
                return r;
        }
        // Reached only when no id matched; this check keeps get(0) from running on an empty list.
        if(routeResult.getRoutes().isEmpty()) return null;

         return routeResult.getRoutes().get(0);
    }

    /**
     * Joins the stations of all routes in order, marks each route's last station with transfer
     * data from the chosen journey's legs, then adds a title row and one row per station. The
     * highlight range comes from getIndexes over the same joined order, so its indexes line up
     * with the row index i below.
     */
    public static void showRoute(LinearLayout stopsParent, Activity thisActivity, IApiTrip expandedTrip,
        List<ApiTtRoute> routes, ApiJourney chosenJourney
    ) {
        Log.e("okh2", "showRoute");
        // Removes rows from any earlier draw so that repeated calls do not stack rows in the
        // container.
        stopsParent.removeAllViews();

        // Indexes are counted over all routes' stations joined in list order, which is the same
        // order the allStations loop uses below.
        Integer[] startEndIndexes = getIndexes(expandedTrip, routes);

        List<ApiTtStop> allStations = new ArrayList<ApiTtStop>();
        List<String> routeNames = new ArrayList<>();

        for (ApiTtRoute route : routes) {
            if (!TextUtils.isEmpty(route.getRouteName())) {
                routeNames.add(route.getRouteName());
            }
            allStations.addAll(route.getStations());

            // Only the last station of each route can receive transfer marks. The value is null
            // when the route has no stations, and every match test below checks for null.
            ApiTtStop station = (route.getStations() != null && route.getStations().size() > 0) ? route.getStations().get(route.getStations().size() - 1) : null;

            // The loop runs only when a journey is given. Legs with a non-empty change-route list
            // are skipped here; showTrip expands those legs into their own stop pairs instead.
            for (int i = 0; chosenJourney != null && i < chosenJourney.getRoutes().size(); i++) {
                IApiRoute r =  chosenJourney.getRoutes().get(i);
                // Bus leg: the leg's from and to point ids are compared with the station's point
                // id. On a match with a non-empty change type, the station receives that change
                // type, changeStation set when getChangeStations equals "1", and pointChange 1.
                // addTripStop reads pointChange 1 to show the transfer block.
                if (r instanceof ApiTripBases.ApiTripBus){
                    ApiTripBases.ApiTripBus b = (ApiTripBases.ApiTripBus) r;
                    //проверить changeRoutes
                    if(b.getChangeRoutes().isEmpty()==false) { continue; }
                    Log.d("okh2","iteration route bus "+ i);
                    // The from and to sides are both checked, so a leg that starts or ends at this
                    // station marks it. If both sides match, the to-side values are written last.
                    if ( station != null && Objects.equals(b.getStopFrom().getId().getPointId(), station.getId().getPointId())) {
                        Log.e("okh2", "stop from match 2 " + b.getStopFrom().getId().getPointId() + ", " + b.getChangeType() + ", " + station.getPointName());
                        Log.e("okh2", "s " + station.getPointName() + ". " + station.getPointChange());
                        if (!TextUtils.isEmpty(b.getChangeType())) {
                            Log.e("okh2", "s " + station.getPointName() + ". " + station.getPointChange() + ", set");
                            station.setChangeType(b.getChangeType());
                            station.setChangeStation(Objects.equals(b.getChangeStations(), "1"));
                            station.setPointChange(1);
                        }
                    }
                    if ( station != null && Objects.equals(b.getStopTo().getId().getPointId(), station.getId().getPointId())) {
                        Log.e("okh2", "stop to match 2 " + b.getStopTo().getId().getPointId() + ", " + b.getChangeType() + ", " + station.getPointName());
                        Log.e("okh2", "s " + station.getPointName() + ". " + station.getPointChange());
                        if (!TextUtils.isEmpty(b.getChangeType())) {
                            Log.e("okh2", "s " + station.getPointName() + ". " + station.getPointChange() + ", set");
                            station.setChangeType(b.getChangeType());
                            station.setChangeStation(Objects.equals(b.getChangeStations(), "1"));
                            station.setPointChange(1);
                        }
                    }

                }else if(r instanceof ApiTripBases.ApiTripTrain){
                    // Train leg: marked the same way as a bus leg, except that the point id comes
                    // from getStopFrom().getPoint() and getStopTo().getPoint() rather than from
                    // getId().getPointId().
                    ApiTripBases.ApiTripTrain t = (ApiTripBases.ApiTripTrain) r;
                    if(t.getChangeRoutes().isEmpty()==false) { continue; }
                    Log.d("okh2","iteration route train"+ i);
                    if ( station != null && Objects.equals(t.getStopFrom().getPoint(), station.getId().getPointId())) {
                        Log.e("okh2", "stop from match 2 " + t.getStopFrom().getPoint() + ", " + t.getChangeType() + ", " + station.getPointName());
                        Log.e("okh2", "s " + station.getPointName() + ". " + station.getPointChange());

                        if (!TextUtils.isEmpty(t.getChangeType())) {
                            Log.e("okh2", "s " + station.getPointName() + ". " + station.getPointChange() + ", set");
                            station.setChangeType(t.getChangeType());
                            station.setChangeStation(Objects.equals(t.getChangeStations(), "1"));
                            station.setPointChange(1);
                        }
                    }
                    if (station != null  && Objects.equals(t.getStopTo().getPoint(), station.getId().getPointId())) {
                        Log.e("okh2", "stop to match 2 " + t.getStopTo().getPoint() + ", " + t.getChangeType() + ", " + station.getPointName());
                        Log.e("okh2", "s " + station.getPointName() + ". " + station.getPointChange());
                        if (!TextUtils.isEmpty(t.getChangeType())) {
                            Log.e("okh2", "s " + station.getPointName() + ". " + station.getPointChange() + ", set");
                            station.setChangeType(t.getChangeType());
                            station.setChangeStation(Objects.equals(t.getChangeStations(), "1"));
                            station.setPointChange(1);
                        }
                    }
                }


            }

        }

        // The title row uses the names of the first and last stations. With no stations there is
        // no title, and the loop below adds no rows either.
        if (allStations.size() > 0)
            addTripName(thisActivity, stopsParent, allStations.get(0).getNamePrimary(), allStations.get(allStations.size() - 1).getNamePrimary(), routeNames);
        for (int i = 0; i < allStations.size(); i++) {
            ApiTtStop s = allStations.get(i);

            Log.e("okh2", "iter st "+s.getPointName()+", "+s.getPointChange());
            // The next station, or null on the last row. addTripStop uses its departure time to
            // compute how long the stop lasts.
            ApiTtStop sNext = (i + 1 < allStations.size()) ? allStations.get(i + 1) : null;

            // getState turns the highlighted start and end indexes and this row's index into the
            // state code that addTripStop receives as pathSegmentColorsState.
            int state = TripDetailActivityNewWithoutMapMethods.getState(startEndIndexes[0], startEndIndexes[1], i);
                // The arrDepSame argument is true when arrival equals departure. That picks the
                // one-time row layout for middle stops and shows a single time.
                addTripStop(thisActivity, stopsParent, s.getNamePrimary(), s.getNameSecondary(),
                        s.getArrivalSpanned(), s.getDepartureSpanned(), i == 0, i + 1 == allStations.size(), s.getArrival().equals(s.getDeparture()), state, s, sNext, s.getChangeType(), s.isChangeStation());

        }
    }

    /**
     * Finds the first station that corresponds to the trip's from stop and, after it, the first
     * that corresponds to the to stop. The else-if means a station just matched as the start is
     * not also tested as the end. Example: stations [X, A, Y, B] with from A and to B give {1, 3};
     * if B is missing, the result is {-1, -1}.
     */
    public static Integer[] getIndexes(IApiTrip expandedTrip, ApiTtRoute route) {
        Integer[] ret = new Integer[] {-1, -1};

        for (int i = 0; i < route.getStations().size(); i++) {
            ApiTtStop s = route.getStations().get(i);

            if (ret[0] == -1 && s.correspondsTo(expandedTrip.getStopFrom(), true))
                ret[0] = i;
            else if (ret[0] >= 0 && s.correspondsTo(expandedTrip.getStopTo(), false)) {
                ret[1] = i;
                break;
            }
        }

        // A partial match is reset, so callers get either both indexes or neither, never just a
        // start.
        if (ret[0] != -1 && ret[1] == -1)
            ret[0] = -1; //not found
        return ret;
    }

    /**
     * Runs the same start/end search over the stations of all routes, joined in list order, so the
     * indexes match the rows that showRoute draws.
     */
    public static Integer[] getIndexes(IApiTrip expandedTrip, List<ApiTtRoute> routes) {
        Integer[] ret = new Integer[] {-1, -1};

        List<ApiTtStop> allStations = new ArrayList<>();
        for (ApiTtRoute route : routes) {
            allStations.addAll(route.getStations());
        }

        for (int i = 0; i < allStations.size(); i++) {
            ApiTtStop s = allStations.get(i);

            if (ret[0] == -1 && s.correspondsTo(expandedTrip.getStopFrom(), true))
                ret[0] = i;
            else if (ret[0] >= 0 && s.correspondsTo(expandedTrip.getStopTo(), false)) {
                ret[1] = i;
                break;
            }
        }

        if (ret[0] != -1 && ret[1] == -1)
            ret[0] = -1; //not found
        return ret;
    }

    /**
     * Runs the same start/end search directly over a given station list. showTrip uses it on the
     * stops it builds itself.
     */
    public static Integer[] getIndexes2(IApiTrip expandedTrip, List<ApiTtStop> allStations) {
        Integer[] ret = new Integer[] {-1, -1};


        for (int i = 0; i < allStations.size(); i++) {
            ApiTtStop s = allStations.get(i);

            if (ret[0] == -1 && s.correspondsTo(expandedTrip.getStopFrom(), true))
                ret[0] = i;
            else if (ret[0] >= 0 && s.correspondsTo(expandedTrip.getStopTo(), false)) {
                ret[1] = i;
                break;
            }
        }

        if (ret[0] != -1 && ret[1] == -1)
            ret[0] = -1; //not found
        return ret;
    }



    /**
     * Builds stop objects instead of timetable stations: each has id "-1", an invalid location,
     * and the same text for arrival and departure. For each journey leg, a bus or train leg adds a
     * from/to pair per change route, or its own from/to pair when it has none. Any other leg type
     * adds the trip's endpoints. Without a journey, only the trip's from and to stops are added.
     * The to-stop of each pair carries the change type and transfer flag of the segment that
     * follows.
     */
    public static void showTrip(LinearLayout stopsParent, Activity thisActivity, IApiTrip expandedTrip, ApiJourney chosenJourney) {
        stopsParent.removeAllViews();


        List<ApiTtStop> allStations = new ArrayList<ApiTtStop>();
        List<String> routeNames = new ArrayList<String>();

        // The null check in the loop condition means a missing journey skips every leg; the block
        // after the loop then handles that case.
        for (int j = 0; chosenJourney != null && j < chosenJourney.getRoutes().size(); j++) {
            IApiRoute r =  chosenJourney.getRoutes().get(j);
            // Non-empty leg titles become the route names shown in the header; when there are
            // none, addTripName shows "from - to" instead.
            if (TextUtils.isEmpty(r.getTitle()) == false) {
                routeNames.add(r.getTitle());
            }

            if (r instanceof ApiTripBases.ApiTripBus) {

                ApiTripBases.ApiTripBus b = (ApiTripBases.ApiTripBus) r;
                if (b.getChangeRoutes() != null && b.getChangeRoutes().isEmpty() == false) {
                    for (int i = 0; i < b.getChangeRoutes().size(); i++) {
                        ApiGetRoutes.ChangeRoute c = b.getChangeRoutes().get(i);

                        String nextTranspChangeType = "";
                        boolean isNextTransfer = false;

                        // The next segment for change route i is change route i+1 when it exists.
                        // For the last change route it is the journey's next leg, if that leg is a
                        // bus or a train. After the final leg, the values stay "" and false.
                        // Example: a leg j with change routes c0 and c1, in a 3-leg journey, gives
                        // c0 the type of c1 and gives c1 the type of leg j+1.
                        if (i < b.getChangeRoutes().size() - 1) {
                            ApiGetRoutes.ChangeRoute c2 = b.getChangeRoutes().get(i + 1);

                            nextTranspChangeType = c2.getChangeType();
                            isNextTransfer = Objects.equals(c2.getChangeStations(), "1");

                        } else if (j < chosenJourney.getRoutes().size() - 1) {
                            IApiRoute r2 = chosenJourney.getRoutes().get(j + 1);

                            if (r2 instanceof ApiTripBases.ApiTripBus) {
                                ApiTripBases.ApiTripBus b2 = (ApiTripBases.ApiTripBus) r2;

                                nextTranspChangeType = b2.getChangeType();
                                isNextTransfer = Objects.equals(b2.getChangeStations(), "1");

                            }
                            else if (r2 instanceof ApiTripBases.ApiTripTrain) {
                                ApiTripBases.ApiTripTrain t = (ApiTripBases.ApiTripTrain) r2;

                                nextTranspChangeType = t.getChangeType();
                                isNextTransfer = Objects.equals(t.getChangeStations(), "1");

                            }

                        }


                        // From-stop of the change route: it carries no change data, and the same
                        // time text is used for arrival and departure, so addTripStop shows a
                        // single time.
                        allStations.add(new ApiGetAllRoutes.ApiTtStop("-1", c.getPointFrom(), c.getStationFrom(), LocPoint.INVALID, ApiTrips.ApiTripStop.getTimeSpannedNoDate(c.getDateFrom()).toString(), ApiTrips.ApiTripStop.getTimeSpannedNoDate(c.getDateFrom()).toString(), 0, 0, new ArrayList<>(), 0, false, "", false));

                        // To-stop of the change route: the flag argument is 1 only when a next
                        // change type was found, and the next segment's change type and transfer
                        // flag are passed along too.
                        allStations.add(new ApiGetAllRoutes.ApiTtStop("-1", c.getPointTo(), c.getStationTo(), LocPoint.INVALID, ApiTrips.ApiTripStop.getTimeSpannedNoDate(c.getDateTo()).toString(), ApiTrips.ApiTripStop.getTimeSpannedNoDate(c.getDateTo()).toString(), 0, !nextTranspChangeType.isEmpty() ? 1 : 0,  new ArrayList<>(), 0, false, nextTranspChangeType, isNextTransfer));
                    }
                } else {

                    // Bus leg without change routes: the next segment can only be the following
                    // leg of the journey.
                    String nextTranspChangeType = "";
                    boolean isNextTransfer = false;

                    if (j < chosenJourney.getRoutes().size() - 1) {

                        IApiRoute r2 = chosenJourney.getRoutes().get(j + 1);

                        if (r2 instanceof ApiTripBases.ApiTripBus) {
                            ApiTripBases.ApiTripBus b2 = (ApiTripBases.ApiTripBus) r2;

                            nextTranspChangeType = b2.getChangeType();
                            isNextTransfer = Objects.equals(b2.getChangeStations(), "1");
                        }
                        else if (r2 instanceof ApiTripBases.ApiTripTrain) {
                            ApiTripBases.ApiTripTrain t = (ApiTripBases.ApiTripTrain) r2;

                            nextTranspChangeType = t.getChangeType();
                            isNextTransfer = Objects.equals(t.getChangeStations(), "1");
                        }
                    }
                    // The leg's own from and to stops become the pair; the to-stop carries the
                    // change data of the following leg.
                    allStations.add(new ApiGetAllRoutes.ApiTtStop("-1", b.getStopFrom().getPoint(), b.getStopFrom().getNamePrimary(), LocPoint.INVALID, b.getStopFrom().getTimeSpannedNoDate().toString(), b.getStopFrom().getTimeSpannedNoDate().toString(), 0, 0, new ArrayList<>(), 0, false, "", false));
                    allStations.add(new ApiGetAllRoutes.ApiTtStop("-1", b.getStopTo().getPoint(), b.getStopTo().getNamePrimary(), LocPoint.INVALID, b.getStopTo().getTimeSpannedNoDate().toString(), b.getStopTo().getTimeSpannedNoDate().toString(), 0, !nextTranspChangeType.isEmpty() ? 1 : 0,  new ArrayList<>(), 0, false, nextTranspChangeType, isNextTransfer));
                }
            } else if (r instanceof ApiTripBases.ApiTripTrain) {
                // Train leg: handled the same way as a bus leg, with change routes expanded into
                // pairs or the leg's own endpoints used otherwise.
                ApiTripBases.ApiTripTrain t = (ApiTripBases.ApiTripTrain) r;

                if (t.getChangeRoutes() != null && t.getChangeRoutes().isEmpty() == false) {
                    for (int i = 0; i < t.getChangeRoutes().size(); i++) {
                        ApiGetRoutes.ChangeRoute c = t.getChangeRoutes().get(i);

                        String nextTranspChangeType = "";
                        boolean isNextTransfer = false;

                        if (i < t.getChangeRoutes().size() - 1) {
                            ApiGetRoutes.ChangeRoute c2 = t.getChangeRoutes().get(i + 1);

                            nextTranspChangeType = c2.getChangeType();
                            isNextTransfer = Objects.equals(c2.getChangeStations(), "1");
                        } else if (j < chosenJourney.getRoutes().size() - 1) {
                            IApiRoute r2 = chosenJourney.getRoutes().get(j + 1);

                            if (r2 instanceof ApiTripBases.ApiTripBus) {
                                ApiTripBases.ApiTripBus b2 = (ApiTripBases.ApiTripBus) r2;

                                nextTranspChangeType = b2.getChangeType();
                                isNextTransfer = Objects.equals(b2.getChangeStations(), "1");
                            }
                            else if (r2 instanceof ApiTripBases.ApiTripTrain) {
                                ApiTripBases.ApiTripTrain b2 = (ApiTripBases.ApiTripTrain) r2;

                                nextTranspChangeType = b2.getChangeType();
                                isNextTransfer = Objects.equals(b2.getChangeStations(), "1");
                            }

                        }

                        allStations.add(new ApiGetAllRoutes.ApiTtStop("-1", c.getPointFrom(), c.getStationFrom(), LocPoint.INVALID, ApiTrips.ApiTripStop.getTimeSpannedNoDate(c.getDateFrom()).toString(), ApiTrips.ApiTripStop.getTimeSpannedNoDate(c.getDateFrom()).toString(), 0, 0, new ArrayList<>(), 0, false, "", false));

                        allStations.add(new ApiGetAllRoutes.ApiTtStop("-1", c.getPointTo(), c.getStationTo(), LocPoint.INVALID, ApiTrips.ApiTripStop.getTimeSpannedNoDate(c.getDateTo()).toString(), ApiTrips.ApiTripStop.getTimeSpannedNoDate(c.getDateTo()).toString(), 0, !nextTranspChangeType.isEmpty() ? 1 : 0,  new ArrayList<>(), 0, false, nextTranspChangeType, isNextTransfer));
                    }
                } else {

                    String nextTranspChangeType = "";
                    boolean isNextTransfer = false;

                    if (j < chosenJourney.getRoutes().size() - 1) {
                        IApiRoute r2 = chosenJourney.getRoutes().get(j + 1);

                        if (r2 instanceof ApiTripBases.ApiTripBus) {
                            ApiTripBases.ApiTripBus b2 = (ApiTripBases.ApiTripBus) r2;
                            nextTranspChangeType = b2.getChangeType();
                            isNextTransfer = Objects.equals(b2.getChangeStations(), "1");
                        }
                        else if (r2 instanceof ApiTripBases.ApiTripTrain) {
                            ApiTripBases.ApiTripTrain b2 = (ApiTripBases.ApiTripTrain) r2;
                            nextTranspChangeType = b2.getChangeType();
                            isNextTransfer = Objects.equals(b2.getChangeStations(), "1");
                        }
                    }



                    allStations.add(new ApiGetAllRoutes.ApiTtStop("-1", t.getStopFrom().getPoint(), t.getStopFrom().getNamePrimary(), LocPoint.INVALID, t.getStopFrom().getTimeSpannedNoDate().toString(), t.getStopFrom().getTimeSpannedNoDate().toString(), 0, 0, new ArrayList<>(), 0, false, "", false));
                    allStations.add(new ApiGetAllRoutes.ApiTtStop("-1", t.getStopTo().getPoint(), t.getStopTo().getNamePrimary(), LocPoint.INVALID, t.getStopTo().getTimeSpannedNoDate().toString(), t.getStopTo().getTimeSpannedNoDate().toString(), 0, !nextTranspChangeType.isEmpty() ? 1 : 0,  new ArrayList<>(), 0, false, nextTranspChangeType, isNextTransfer));
                }
            } else {
                // A leg that is neither bus nor train falls back to the trip's own endpoints, with
                // the primary name used both as the point and as the name.
                allStations.add(new ApiGetAllRoutes.ApiTtStop("-1", expandedTrip.getStopFrom().getNamePrimary(), expandedTrip.getStopFrom().getNamePrimary(), LocPoint.INVALID, expandedTrip.getStopFrom().getTimeSpannedNoDate().toString(), expandedTrip.getStopFrom().getTimeSpannedNoDate().toString(), 0, 0, new ArrayList<>(), 0, false, "", false));
                allStations.add(new ApiGetAllRoutes.ApiTtStop("-1", expandedTrip.getStopTo().getNamePrimary(), expandedTrip.getStopTo().getNamePrimary(), LocPoint.INVALID,expandedTrip.getStopTo().getTimeSpannedNoDate().toString(), expandedTrip.getStopTo().getTimeSpannedNoDate().toString(), 0, 0, new ArrayList<>(), 0, false, "", false));
            }

        }


        // Without a journey, the list holds exactly two stops: the trip's from and to stops.
        if (chosenJourney == null) {
            allStations.add(new ApiGetAllRoutes.ApiTtStop("-1", expandedTrip.getStopFrom().getNamePrimary(), expandedTrip.getStopFrom().getNamePrimary(), LocPoint.INVALID, expandedTrip.getStopFrom().getTimeSpannedNoDate().toString(), expandedTrip.getStopFrom().getTimeSpannedNoDate().toString(), 0, 0, new ArrayList<>(), 0, false, "", false));
            allStations.add(new ApiGetAllRoutes.ApiTtStop("-1", expandedTrip.getStopTo().getNamePrimary(), expandedTrip.getStopTo().getNamePrimary(), LocPoint.INVALID, expandedTrip.getStopTo().getTimeSpannedNoDate().toString(), expandedTrip.getStopTo().getTimeSpannedNoDate().toString(), 0, 0, new ArrayList<>(), 0, false, "", false));
        }

        if (allStations.size() > 0)
            addTripName(thisActivity, stopsParent, allStations.get(0).getNamePrimary(), allStations.get(allStations.size() - 1).getNamePrimary(), routeNames);
        // Indexes are found after the list is complete, by matching the built stops against the
        // trip's from and to stops with correspondsTo.
        Integer[] startEndIndexes = getIndexes2(expandedTrip, allStations);
        for (int i = 0; i < allStations.size(); i++) {
            ApiTtStop s = allStations.get(i);

            ApiTtStop sNext = (i + 1 < allStations.size()) ? allStations.get(i + 1) : null;

            int state = TripDetailActivityNewWithoutMapMethods.getState(startEndIndexes[0], startEndIndexes[1], i);

                addTripStop(thisActivity, stopsParent, s.getNamePrimary(), s.getNameSecondary(),
                    s.getArrivalSpanned(), s.getDepartureSpanned(), i == 0, i + 1 == allStations.size(), s.getArrival().equals(s.getDeparture()), state, s, sNext, s.getChangeType(), s.isChangeStation());

        }

    }

    /**
     * Draws the flights of one direction of the journey's first route, which is cast to
     * ApiRouteAir, so that route must be of that type and dirNum must be a valid direction index.
     * When the trip can be shown, it adds a departure-date header, two rows per flight (departure
     * airport in state 1, arrival airport in state 3), a transfer row between flights, and an
     * arrival footer.
     */
    public static void showTrips(LinearLayout stopsParent, Activity thisActivity, IApiTrip expandedTrip, ApiJourney chosenJourney, int dirNum) {
        stopsParent.removeAllViews();
        // TRANSPORT_TYPE is set from the first route before the rows are added, so addTripStop
        // applies the AIR colour rules when that route is AIR.
        TRANSPORT_TYPE = chosenJourney.getFirstRoute().getTrans();

        ImmutableList<ApiTripBases.ApiTripAir> trips = ((ApiGetRoutes.ApiRouteAir)chosenJourney.getRoutes().get(0)).getDirs().get(dirNum).getTrips();

        List<String> ticks = new ArrayList<>();
        // Change types are gathered only for the log line below; any exception is caught and
        // printed, so this step cannot stop the drawing.
        try {

            for (int i = 0; i < chosenJourney.getRoutes().size(); i++) {
                IApiRoute r =  chosenJourney.getRoutes().get(i);
                if (r instanceof ApiTripBases.ApiTripBus){
                    ApiTripBases.ApiTripBus t = (ApiTripBases.ApiTripBus) r;
                    ticks.add(t.getChangeType());
                }
                else if (r instanceof ApiTripBases.ApiTripTrain){
                    ApiTripBases.ApiTripTrain t = (ApiTripBases.ApiTripTrain) r;
                    ticks.add(t.getChangeType());
                }
            }


        }catch (Exception ex){
            ex.printStackTrace();
        }

        Log.e("okh2", "showTrips "+ TextUtils.join(", ", ticks));



        // When the trip cannot be shown on a map, nothing is drawn and the container stays empty
        // after removeAllViews.
        if (expandedTrip.canShowOnMap()) {
            final String str = thisActivity.getString(R.string.booking_departure) + " "
                    + TimeAndDistanceUtils.getDateToStringWithYear(thisActivity, trips.get(0).getStopFrom().getBaseDate());
            int defColor = BaseActivityNew.getColorFromRes(R.color.default_color);
            // The header row uses state 6, which makes addTripStop hide the path segment and use a
            // transparent left colour.
            addTripStop(stopsParent, thisActivity, CommonUtils.getSpannableColoredSizedString(str, 1f, defColor), "", "", "", false, false, 6);

            for (int i = 0; i < trips.size(); i++) {
                ApiTripBases.ApiTripAir t = trips.get(i);
                final boolean isFirst = i == 0;
                final boolean isLast = i == trips.size() - 1;
                // Every flight except the last is followed by a transfer row. For example, 3
                // flights produce transfer rows after flights 0 and 1.
                final boolean hasTransfer = i < trips.size() - 1;

                addTripStop(stopsParent, thisActivity, t.getAirportFrom().getNamePrimary(), t.getAirportFrom().getIataCode(),
                        t.getStopFrom().getTimeSpannedNoDate(),
                        t.getStopFrom().getTimeSpannedNoDate(),
                        isFirst, false, 1
                );
                addTripStop(stopsParent, thisActivity, t.getAirportTo().getNamePrimary(), t.getAirportTo().getIataCode(),
                        t.getStopTo().getTimeSpannedNoDate(),
                        t.getStopTo().getTimeSpannedNoDate(),
                        false, isLast, 3
                );

                if (hasTransfer) {
                    // The transfer list is rebuilt for each transfer. Item i is the stop after
                    // flight i, so the list needs at least trips.size() - 1 items.
                    SearchResultsItemTransfersClass tr = SearchResultActivityMethods.getTransfersPlane(chosenJourney, dirNum);
                    Duration dur = tr.getTransferItemArray().get(i).getDuration();
                    final String str2 = thisActivity.getString(R.string.search_results_duration_transfer);
                    String durStr = TimeAndDistanceUtils.getDurationToStringHM(thisActivity, dur, true);
                    // A positive change duration replaces the plain duration text. The final text
                    // reads: transfer label, duration, then the transfer point.
                    if (tr.getTransferItemArray().get(i).getChangeDuration() > 0) {
                       String strBuilder = TimeAndDistanceUtils.getDurationToStringHM(thisActivity, tr.getTransferItemArray().get(i).getChangeDuration(), true);
                        durStr = strBuilder;
                    }
                    durStr = str2 + " " + durStr + " " + tr.getTransferItemArray().get(i).getPointIn();
                    int color = BaseActivityNew.getColorFromRes(R.color.map_polyline4);
                    // The transfer row uses state 0 and text scaled to 0.8; under the AIR rules in
                    // addTripStop, a state-0 middle row gets colour 7 throughout.
                    addTripStop(stopsParent, thisActivity, CommonUtils.getSpannableColoredSizedString(durStr, 0.8f, color), "", "", "", false, false, 0);
                }
            }

            // The footer shows the date and time of the last flight's arrival.
            String str3 = thisActivity.getString(R.string.arrival_text) + " "
                    + TimeAndDistanceUtils.getDateToStringWithYear(thisActivity, trips.get(trips.size() - 1).getStopTo().getDateTime());
            addTripStop(stopsParent, thisActivity, CommonUtils.getSpannableColoredSizedString(str3, 1f, defColor), "", "", "", false, false, 6);
        }
    }

    /**
     * Inflates the route_name row and adds it. The label is the booking_route string followed by a
     * colon. The value is the joined route names, such as "A, B", or "from - to" when the list is
     * empty.
     */
    public static void addTripName(Activity thisActivity, LinearLayout stopsParent, String from, String to, List<String> ridNames) {
        LayoutInflater inflater = thisActivity.getLayoutInflater();
        View routeNameLayout = inflater.inflate(R.layout.route_name, stopsParent, false);
        TextView title = (TextView) routeNameLayout.findViewById(R.id.route);
        TextView route = (TextView) routeNameLayout.findViewById(R.id.route_name);
        title.setText(String.format("%s:",thisActivity.getString(R.string.booking_route)));
        if(ridNames.isEmpty() == false) {
            route.setText(TextUtils.join(", ", ridNames));
        }
        else {
            route.setText(String.format("%s - %s", from, to));
        }

        stopsParent.addView(routeNameLayout);
    }




    /**
     * Short form for rows without station data: arrDepSame is true, there are no current or next
     * stops, and the change type is empty. So no transfer block is shown, and tapping the row does
     * nothing.
     */
    public static void addTripStop(LinearLayout stopsParent, Activity thisActivity,
            CharSequence name, CharSequence code, CharSequence arr, CharSequence dep, boolean isFirst, boolean isLast, int pathSegmentColorsState) {
        addTripStop(thisActivity, stopsParent, name, code, arr, dep, isFirst, isLast, true, pathSegmentColorsState, null, null, "", false);
    }


    /**
     * Inflates one stop row and appends it to stopsParent. The row may include a transfer block, a
     * coloured path segment, the stop name with its code, one or two times, and a hidden list of
     * changes that a tap reveals. The first row, the last row, and rows with equal times use the
     * one-time layout; other rows use the two-time layout.
     */
    public static void addTripStop(Activity thisActivity, LinearLayout stopsParent,
            CharSequence name, CharSequence code, CharSequence arr, CharSequence dep, boolean isFirst, boolean isLast, boolean arrDepSame, int pathSegmentColorsState, ApiTtStop current, ApiTtStop next, String changeType, boolean changeStation) {
        // Each row except the first gets a divider before it. The divider's negative bottom
        // margin, equal to its height, makes it overlap the next row instead of taking space of
        // its own.
        if (!isFirst) {
            View dividerLine = thisActivity.getLayoutInflater().inflate(R.layout.divider_hor, stopsParent, false);
            ((LinearLayout.LayoutParams)dividerLine.getLayoutParams()).bottomMargin = -dividerLine.getLayoutParams().height;
            stopsParent.addView(dividerLine);
        }

        final View routeRowLayout = thisActivity.getLayoutInflater().inflate(
                isFirst || isLast ? R.layout.trip_detail_row_one_time : (arrDepSame ? R.layout.trip_detail_row_one_time : R.layout.trip_detail_row_two_times), stopsParent, false);

        // The colour index defaults to the static colorId and is replaced by the current stop's
        // change id when that id is positive. getColorPrim then maps the index to a colour.
        int colorPrim = colorId;

        if(current!=null){
            if(current.getChangeId()>0) colorPrim = current.getChangeId();
        }

        colorPrim = TripDetailActivityNewWithoutMapMethods.getColorPrim(colorPrim);

        final int defColor2 = GlobalContext.getColor(R.color.map_polyline5);
        // State 6, used for header and footer rows, makes the left colour transparent; every other
        // state uses map_polyline5.
        int colorLeft = (6 == pathSegmentColorsState) ? GlobalContext.getColor(R.color.transparent) : defColor2;


        // The transfer block is hidden on the last row, on rows with no stop, and on stops that
        // have no changes and a pointChange other than 1. A middle station that showRoute marked
        // with pointChange 1 therefore shows it.
        if (isLast || current == null || (current.getChanges().isEmpty() == true && current.getPointChange() != 1)){
            routeRowLayout.findViewById(R.id.is_transplant).setVisibility(View.GONE);
        }
        else{

            routeRowLayout.findViewById(R.id.is_transplant).setVisibility(View.VISIBLE);
            // transfer_text_2 is present only in some layouts, hence the null check, and it is
            // shown only for change stations. changeType must not be null, because a switch on a
            // null String throws NullPointerException. "auto" gives a yellow background with black
            // text, "manual" green with white, and any other value no background.
            if(changeStation && routeRowLayout.findViewById(R.id.transfer_text_2) != null) {
                routeRowLayout.findViewById(R.id.transfer_text_2).setVisibility(View.VISIBLE);
                switch (changeType){
                    case "auto":
                        routeRowLayout.findViewById(R.id.transfer_text_2).setBackgroundResource(R.drawable.ic_transfers_bg_yellow);
                        ((TextView)routeRowLayout.findViewById(R.id.transfer_text_2)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_station_change, 0, 0, 0);
                        ((TextView)routeRowLayout.findViewById(R.id.transfer_text_2)).setTextColor(ContextCompat.getColor(thisActivity, R.color.black));
                        break;

                    case "manual":
                        routeRowLayout.findViewById(R.id.transfer_text_2).setBackgroundResource(R.drawable.ic_transfers_bg_green);
                        ((TextView)routeRowLayout.findViewById(R.id.transfer_text_2)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_station_change_w, 0, 0, 0);
                        ((TextView)routeRowLayout.findViewById(R.id.transfer_text_2)).setTextColor(ContextCompat.getColor(thisActivity, R.color.white));
                        break;

                    default:
                        routeRowLayout.findViewById(R.id.transfer_text_2).setBackgroundResource(0);
                        ((TextView)routeRowLayout.findViewById(R.id.transfer_text_2)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_station_change, 0, 0, 0);
                        ((TextView)routeRowLayout.findViewById(R.id.transfer_text_2)).setTextColor(ContextCompat.getColor(thisActivity, R.color.almost_black));
                        break;

                }

            }
            if(routeRowLayout.findViewById(R.id.transfer_text_1) != null){
                // The stop duration runs from this stop's arrival text to the next stop's
                // departure text, or to this stop's own departure when there is no next stop.
                // Example: in showTrip, a to-stop followed by the next change route's from-stop
                // gives the waiting time between them.
                String stopDur = LangUtilsKt.calculateStopDuration(thisActivity, current.getArrivalSpanned().toString(), next!=null? next.getDepartureSpanned().toString(): current.getDepartureSpanned().toString()
                );

                String str2 = thisActivity.getString(R.string.search_results_duration_transfer)+" "+stopDur;
                ((TextView)routeRowLayout.findViewById(R.id.transfer_text_1)).setText(str2);

                // Applies the same colours as transfer_text_2, keyed on the same changeType
                // values.
                switch (changeType){
                    case "auto":
                        routeRowLayout.findViewById(R.id.transfer_text_1).setBackgroundResource(R.drawable.ic_transfers_bg_yellow);
                        ((TextView)routeRowLayout.findViewById(R.id.transfer_text_1)).setTextColor(ContextCompat.getColor(thisActivity, R.color.black));
                        break;

                    case "manual":
                        routeRowLayout.findViewById(R.id.transfer_text_1).setBackgroundResource(R.drawable.ic_transfers_bg_green);
                        ((TextView)routeRowLayout.findViewById(R.id.transfer_text_1)).setTextColor(ContextCompat.getColor(thisActivity, R.color.white));
                        break;

                    default:
                        routeRowLayout.findViewById(R.id.transfer_text_1).setBackgroundResource(0);
                        ((TextView)routeRowLayout.findViewById(R.id.transfer_text_1)).setTextColor(ContextCompat.getColor(thisActivity, R.color.almost_black));
                        break;
                }

            }

            // Each row that shows a transfer block advances the shared colorId, which affects the
            // default colour of later rows and the colorId - 1 lookup below.
            colorId++;
            final PathSegment pathSegment2 = (PathSegment) routeRowLayout.findViewById(R.id.path_segment_2);
            // path_segment_2 is the connector drawn beside the transfer block. For BUS/TRAIN its
            // middle colour follows the change type while the outer colours use index 3; for AIR
            // all three use index 7. Any other transport type leaves its colours unset here.
            pathSegment2.setState(new PathSegment.PathSegmentState(1, ImmutableList.of(0), ImmutableList.of(0), ImmutableList.of()));
            {
                if(TRANSPORT_TYPE == ApiTrans.BUS || TRANSPORT_TYPE == ApiTrans.TRAIN) {

                    switch (changeType){
                        case "auto":
                            pathSegment2.setColor(TripDetailActivityNewWithoutMapMethods.getColorPrim(3), Color.parseColor("#F5D61D"), TripDetailActivityNewWithoutMapMethods.getColorPrim(3), -1, true);
                            break;

                        case "manual":
                            pathSegment2.setColor(TripDetailActivityNewWithoutMapMethods.getColorPrim(3), Color.parseColor("#43D26B"), TripDetailActivityNewWithoutMapMethods.getColorPrim(3), -1, true);
                            break;

                        default:

                            int color = TripDetailActivityNewWithoutMapMethods.getColorPrim(3);
                            pathSegment2.setColor(color, color, color, -1, true);
                            break;

                    }
                }
                if(TRANSPORT_TYPE == ApiTrans.AIR) {
                    pathSegment2.setColor(TripDetailActivityNewWithoutMapMethods.getColorPrim(7), TripDetailActivityNewWithoutMapMethods.getColorPrim(7), TripDetailActivityNewWithoutMapMethods.getColorPrim(7),  -1, true);
                }
            }

        }

        //красит полосу
        final PathSegment pathSegment = (PathSegment) routeRowLayout.findViewById(R.id.path_segment);
        // State 6 hides the main segment entirely; the header and footer rows of showTrips use it.
        if (6 == pathSegmentColorsState) { pathSegment.setVisibility(View.GONE); }
        // The first row has no link upward and the last row no link downward, so the line starts
        // and ends at the end stops.
        pathSegment.setState(new PathSegment.PathSegmentState(1, isFirst ? ImmutableList.of() : ImmutableList.of(0), isLast ? ImmutableList.of() : ImmutableList.of(0), ImmutableList.of()));

       //проверка на трансфер
        if(current!=null && (current.isTransfer() || current.getPointChange() == 1)) {
            // The first three colours depend on the state: the first uses the primary colour only
            // for states 2 and 3, the second for every state except 0, and the third for states 1
            // and 2; all others get colorLeft. On transfer stops, the first colour uses colorId -
            // 1, which is the value from before the increment above when this row showed a
            // transfer block.
            pathSegment.setColor(
                    pathSegmentColorsState != 2 && pathSegmentColorsState != 3 ? colorLeft : TripDetailActivityNewWithoutMapMethods.getColorPrim(colorId - 1),
                    pathSegmentColorsState == 0 ? colorLeft : colorPrim,
                    pathSegmentColorsState != 1 && pathSegmentColorsState != 2 ? colorLeft : colorPrim,
                    -1
            );
        }else{

            pathSegment.setColor(
                    pathSegmentColorsState != 2 && pathSegmentColorsState != 3 ? colorLeft : colorPrim,
                    pathSegmentColorsState == 0 ? colorLeft : colorPrim,
                    pathSegmentColorsState != 1 && pathSegmentColorsState != 2 ? colorLeft : colorPrim,
                    -1
            );

        }


        // For BUS/TRAIN, this overwrites the state-based colours: non-last rows get colour 3
        // throughout, and the last row gets 3, -1 and 6 with the extra flag. For these transports,
        // the state therefore only matters for hiding the segment in state 6.
        if(TRANSPORT_TYPE == ApiTrans.BUS || TRANSPORT_TYPE == ApiTrans.TRAIN) {
            if(!isLast) {
                int color = TripDetailActivityNewWithoutMapMethods.getColorPrim(3);

                pathSegment.setColor(color, color, color, -1);
            }
            else {
                pathSegment.setColor(TripDetailActivityNewWithoutMapMethods.getColorPrim(3), TripDetailActivityNewWithoutMapMethods.getColorPrim(-1), TripDetailActivityNewWithoutMapMethods.getColorPrim(6), -1, true);
            }
        }
        // For AIR, only some states are overridden: middle rows in state 0 (transfer rows) get 7
        // throughout, state 1 (departure airport) gets 7, 3, 7, and state 3 (arrival airport) gets
        // 7, -1, 7. Other states keep the colours set above.
        if(TRANSPORT_TYPE == ApiTrans.AIR) {
            if(pathSegmentColorsState == 0 && !isFirst && !isLast)
                pathSegment.setColor(TripDetailActivityNewWithoutMapMethods.getColorPrim(7), TripDetailActivityNewWithoutMapMethods.getColorPrim(7), TripDetailActivityNewWithoutMapMethods.getColorPrim(7), -1);
            else if(pathSegmentColorsState == 1 )
                pathSegment.setColor(TripDetailActivityNewWithoutMapMethods.getColorPrim(7), TripDetailActivityNewWithoutMapMethods.getColorPrim(3), TripDetailActivityNewWithoutMapMethods.getColorPrim(7), -1);
            else if(pathSegmentColorsState == 3 )
                pathSegment.setColor(TripDetailActivityNewWithoutMapMethods.getColorPrim(7), TripDetailActivityNewWithoutMapMethods.getColorPrim(-1), TripDetailActivityNewWithoutMapMethods.getColorPrim(7), TripDetailActivityNewWithoutMapMethods.getColorPrim(-1));
        }



        // The name and code are joined by two U+2004 spaces. The span starts at the first
        // occurrence of the code text, so if the name contains that text, the grey, smaller span
        // starts inside the name. Exceptions are caught, so a failed span leaves plain text.
        String nameAndCode = name + "\u2004\u2004" + code;
        SpannableString ss = new SpannableString(nameAndCode);
        try {
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(thisActivity, R.color.hint_gray)), nameAndCode.indexOf(code.toString()), nameAndCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new RelativeSizeSpan(0.86f), nameAndCode.indexOf(code.toString()), nameAndCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }catch (Exception ex){
            ex.printStackTrace();
        }


        ((TextView)routeRowLayout.findViewById(R.id.stop_name)).setText(ss);
        // The first row and rows with equal times show the departure time, the last row shows the
        // arrival time, and middle rows with different times show both in the two-time layout.
        if (isFirst || arrDepSame) {
            ((TextView)routeRowLayout.findViewById(R.id.stop_time)).setText(dep);
        }
        else if(isLast) {
            ((TextView)routeRowLayout.findViewById(R.id.stop_time)).setText(arr);
        }
        else {
            ((TextView)routeRowLayout.findViewById(R.id.stop_time_arr)).setText(arr);
            ((TextView)routeRowLayout.findViewById(R.id.stop_time_dep)).setText(dep);
        }

        // A tap toggles the change_routes list, but only when the stop has changes and the
        // inflated layout contains that view.
        routeRowLayout.setOnClickListener((l) -> {
            if (current == null || current.getChanges().isEmpty()) return;
            View change_routes = l.findViewById(R.id.change_routes);
            if (change_routes == null) return;
            change_routes.setVisibility(change_routes.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });

        stopsParent.addView(routeRowLayout);

        // Each change adds an indented row inside change_routes. Its path segment has no upward
        // link on the first change and no downward link on the last, and its text is built from
        // the point and station names. The row stays hidden until the row above is tapped.
        if(current != null && !(current.getChanges().isEmpty())){
            LinearLayout change_routes_page = (LinearLayout) routeRowLayout.findViewById(R.id.change_routes);

            for(int i=0; i<current.getChanges().size(); i++){
                ApiTtChanges change = current.getChanges().get(i);

                boolean isTop = i == 0;
                boolean isBottom = i == current.getChanges().size()-1;

                final LinearLayout changeRoutesRowLayout = (LinearLayout) (thisActivity.getLayoutInflater().inflate(
                        R.layout.trip_detail_row_one_time, stopsParent, false));
                 LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                         LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                // setMargins takes pixels, so the 30-pixel indent looks different on screens of
                // different density.
                layoutParams.setMargins(30,0,0,0);
                changeRoutesRowLayout.setLayoutParams(layoutParams);


                final PathSegment pathSegment2 = (PathSegment) changeRoutesRowLayout.findViewById(R.id.path_segment);
                pathSegment2.setState(new PathSegment.PathSegmentState(1, isTop ? ImmutableList.of() : ImmutableList.of(0), isBottom ? ImmutableList.of() : ImmutableList.of(0), ImmutableList.of()));
                pathSegment2.setColor(R.color.map_polyline4);
                ((TextView)changeRoutesRowLayout.findViewById(R.id.stop_name)).setText(ApiTrips.ApiTripStop.getNameSpanned(change.getPointName(), change.getStationName()));


                TextView stopTime = changeRoutesRowLayout.findViewById(R.id.stop_time);
                // The change rows reuse the one-time stop layout; its time field is cleared
                // because a change has no time.
                if(stopTime != null) stopTime.setText("");

                change_routes_page.addView(changeRoutesRowLayout);
            }
            change_routes_page.requestLayout();

        }


        // Layout is requested again after rows and change lists are added, so the container
        // re-measures with its new content.
        stopsParent.requestLayout();

    }

    /**
     * A valid result is cached in routesResult so that a later createRoutesView reuses it, and
     * then it is drawn through showResult using the current TRANSPORT_TYPE. An invalid result
     * shows an error message through the dialogs fragment.
     */
    @Override
    public void onTaskCompleted(String tag, ITaskResult taskResult, Bundle bundle) {
        if (TASK_GET_ALL_ROUTES.equals(tag)) {
            if (taskResult.isValidResult()) {
                routesResult = (ApiGetAllRoutesResult)taskResult;
                List<ApiGetAllRoutesResult> routeResults = new ArrayList<>();
                routeResults.add(routesResult);
                // Draws into the stopsParent built by createRoutesView, which onCreate runs before
                // this task can be started.
                showResult(stopsParent, this, tripForRoutesView, routeResults, TRANSPORT_TYPE, null);
            }
            else {
                getDialogsFragment().showErrorMsg(GC, taskResult, true);
            }
        }
    }

    @Override
    public void initialActivityConfig() {
        // Sets up the base screen: the back button, title and top bar are shown, while the logo,
        // social button, middle title, extra margin and top background are hidden. The bottom bar
        // ends up hidden because the later hideBottomBarLayout(true) call runs last.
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
}
