/*
 * Turns route-search journeys into per-result transfer summaries, and builds and applies the
 * filter settings for the search result list. getTransfers walks a ground journey made of bus,
 * train and ferry routes, each possibly split into change routes. getTransfersPlane walks one
 * direction of an air journey. Both fill parallel per-segment lists plus a list of TransferItem
 * gaps and pack them into a SearchResultsItemTransfersClass. getInitialFiltersParams scans all
 * result items to find the price range, transport types, transfer and luggage kinds, services,
 * carriers and stations that occur, and getPostFilteredIdArray keeps only the ids whose items pass
 * the chosen values. getSortedHashMapInteger then orders the surviving ids by a per-id Long; every
 * method is static and shares no state beyond two hour constants.
 */
package com.bellenor.obdenia.activity.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiTripBases;
import com.bellenor.obdenia.api.ApiTrips;
import com.bellenor.obdenia.common.TransferItem;
import com.google.common.collect.ImmutableList;

import eu.obdenia.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Duration;

/**
 * Holds only static helpers and the two hour-range constants, so no data carries over from one
 * call to the next.
 */
public class SearchResultActivityMethods {
    /**
     * Builds a new list holding the input's elements in reverse order and leaves the input
     * unchanged; for example [4, 9, 2] gives [2, 9, 4], and an empty input gives an empty list.
     */
    private static ArrayList<Integer> reverseArrayOrder(ArrayList<Integer> newSortedArray)
    {
        ArrayList<Integer> newStepRequestsSorted_DESC = new ArrayList<Integer>();

        // Walks from the last index down to 0 so the appended order is the reverse of the input.
        for (int i = newSortedArray.size() - 1; i >= 0; i--) {
            newStepRequestsSorted_DESC.add(newSortedArray.get(i));
        }

        return newStepRequestsSorted_DESC;
    }

    /**
     * Returns the ids from filteredArrayForSort that also have an entry in originParameterHashMap;
     * ids without an entry are dropped. Duplicate ids collapse into one because they pass through
     * a HashMap. With isPossibleToSort set, the ids are ordered by their Long value, ascending or
     * descending. Otherwise they come back in HashMap key order, not in input order. Example: ids
     * [5, 7, 9] with values {5:300, 7:100, 9:200} give [7, 9, 5] ascending and [5, 9, 7]
     * descending.
     */
    static ArrayList<Integer> getSortedHashMapInteger(ArrayList<Integer> filteredArrayForSort, HashMap<Integer, Long> originParameterHashMap, boolean descending, boolean isPossibleToSort)
    {
        //Создаем новый массив, в ключи которого добавлены только те ключи, которые есть +- и у originParameterHashMap и filteredArrayForSort
        //(те ключи, которые не отфильтровались)
        HashMap<Integer, Long> newHashMapForParameter = new HashMap<Integer, Long>();
        for (Integer currentID : filteredArrayForSort) {
            if (originParameterHashMap.containsKey(currentID)) {
                // Only ids present in both inputs reach the map, so the sort below never looks up
                // a missing key.
                newHashMapForParameter.put(currentID, (Long) originParameterHashMap.get(currentID));
            }
        }

        if (isPossibleToSort) {
            // The LinkedHashMap keeps insertion order, and sortHashMapByValues inserts in
            // ascending value order, so its key set is already the ascending id order.
            LinkedHashMap<Integer, Long> newStepRequestsSorted_ASC = sortHashMapByValues(newHashMapForParameter);
            ArrayList<Integer> newStepRequestsSorted = new ArrayList<Integer>(newStepRequestsSorted_ASC.keySet());

            // Descending order is the ascending list reversed, so ids with equal values also swap:
            // ascending puts tied ids in ascending id order, and descending puts them in
            // descending id order.
            if (descending) {
                return reverseArrayOrder(newStepRequestsSorted);
            }
            else {
                return newStepRequestsSorted;
            }
        }
        else {
            // Without sorting, the filtered ids come back in whatever order the HashMap iterates
            // its keys.
            return new ArrayList<Integer>(newHashMapForParameter.keySet());
        }
    }

    /**
     * Builds a LinkedHashMap whose iteration order is ascending by value. Keys and values are
     * sorted separately. Then, for each value in turn, the first remaining key whose mapped value
     * equals it is taken and removed. Equal values therefore go to distinct keys, smallest key
     * first. Example: {3:50, 1:50, 2:10} comes out as 2→10, 1→50, 3→50. Every value scans the
     * remaining keys, so the work grows with the square of the map size. Values must be non-null,
     * because Collections.sort on natural order and equals both reject null.
     */
    private static LinkedHashMap<Integer, Long> sortHashMapByValues(HashMap<Integer, Long> passedMap) {
        List<Integer> mapKeys = new ArrayList<Integer>(passedMap.keySet());
        List<Long> mapValues = new ArrayList<Long>(passedMap.values());
        Collections.sort(mapValues);
        // Sorting the keys makes the tie-break between equal values predictable: the lowest id is
        // matched first.
        Collections.sort(mapKeys);

        LinkedHashMap<Integer, Long> sortedMap = new LinkedHashMap<Integer, Long>();

        Iterator<Long> valueIt = mapValues.iterator();
        while (valueIt.hasNext())
        {
            Long val = valueIt.next();
            // A fresh key iterator per value restarts the search at the smallest key that has not
            // yet been used.
            Iterator<Integer> keyIt = mapKeys.iterator();

            while (keyIt.hasNext()) {
                Integer key = keyIt.next();
                Long comp1 = passedMap.get(key);

                if (comp1.equals(val)) {
                    // Removing the matched key stops a second, equal value from pairing with the
                    // same key again, so each key appears once in the result.
                    keyIt.remove();
                    sortedMap.put(key, val);
                    break;
                }
            }

        }

    // Every value finds exactly one unused key with that value, so the result has as many entries
    // as passedMap.
    return sortedMap;
    }

    /**
     * Summarises a ground journey route by route. A route without change routes adds one entry to
     * each per-segment list; a route with change routes adds one entry per change route. Each
     * boundary between consecutive segments adds a TransferItem and increments countOfTransfers.
     * The count rises even when the previous route is not a bus, train or ferry, and then no
     * TransferItem is added. Routes of any other type add nothing. Example: a plain bus route
     * followed by a train with two change routes gives three segment entries and a count of 2.
     */
    static SearchResultsItemClass.SearchResultsItemTransfersClass getTransfers(ApiGetRoutes.ApiJourney journey)
    {
        // For bus change routes both type lists get the type parsed from the change route. For
        // train and ferry change routes, transportTypesArray gets the parent route's own type and
        // only brotherTransportTypesArray gets the parsed one.
        ArrayList<ApiEnums.ApiTrans> brotherTransportTypesArray = new ArrayList<ApiEnums.ApiTrans>();
        ArrayList<ApiEnums.ApiTrans> transportTypesArray = new ArrayList<ApiEnums.ApiTrans>();
        ArrayList<String> transportTypesByLangArray = new ArrayList<String>();
        ArrayList<String> carriers = new ArrayList<String>();
        ArrayList<String> carrierIDs = new ArrayList<String>();
        ArrayList<String> carrierCodesArray = new ArrayList<String>();
        ArrayList<String> carrierRatings = new ArrayList<String>();
        ArrayList<String> strAllServicesOnBoard = new ArrayList<String>();
        // Raw list with one entry per bus, train or ferry route, not per segment. Buses add their
        // cancel-hours info and trains and ferries add an empty ImmutableList, so the list's
        // positions line up with the routes.
        ArrayList cancelHoursInfoArray = new ArrayList();
        ArrayList<TransferItem> transferList = new ArrayList<TransferItem>();

        // These stay empty strings when the first or last route is none of the three handled
        // types.
        String fromPoint = "";
        String carrierName= "";
        String fromName= "";
        String toPoint= "";
        String toName= "";
        // The journey's start comes from the first route's departure stop. Buses read the name
        // through getStation, while trains and ferries read it through getNamePrimary.
        ApiGetRoutes.IApiRoute firstRoute = journey.getFirstRoute();
        if (firstRoute instanceof  ApiTripBases.ApiTripBus) {
            fromPoint = ((ApiTripBases.ApiTripBus) firstRoute).getStopFrom().getPoint();
            fromName = ((ApiTripBases.ApiTripBus) firstRoute).getStopFrom().getStation();
        } else if (firstRoute instanceof ApiTripBases.ApiTripTrain) {
            fromPoint = ((ApiTripBases.ApiTripTrain) firstRoute).getStopFrom().getPoint();
            fromName = ((ApiTripBases.ApiTripTrain) firstRoute).getStopFrom().getNamePrimary();
        } else if (firstRoute instanceof ApiTripBases.ApiTripFerry) {
            fromPoint = ((ApiTripBases.ApiTripFerry) firstRoute).getStopFrom().getPoint();
            fromName = ((ApiTripBases.ApiTripFerry) firstRoute).getStopFrom().getNamePrimary();
        }

        // The journey's end is taken the same way from the last route's arrival stop.
        ApiGetRoutes.IApiRoute lastRoute = journey.getLastRoute();
        if (lastRoute instanceof  ApiTripBases.ApiTripBus) {
            toPoint = ((ApiTripBases.ApiTripBus) lastRoute).getStopTo().getPoint();
            toName = ((ApiTripBases.ApiTripBus) lastRoute).getStopTo().getStation();
        } else if (lastRoute instanceof ApiTripBases.ApiTripTrain) {
            toPoint = ((ApiTripBases.ApiTripTrain) lastRoute).getStopTo().getPoint();
            toName = ((ApiTripBases.ApiTripTrain) lastRoute).getStopTo().getNamePrimary();
        } else if (lastRoute instanceof ApiTripBases.ApiTripFerry) {
            toPoint = ((ApiTripBases.ApiTripFerry) lastRoute).getStopTo().getPoint();
            toName = ((ApiTripBases.ApiTripFerry) lastRoute).getStopTo().getNamePrimary();
        }

        // Progress traces are written at error log level under tag okh2; they do not affect the
        // result.
        Log.e("okh2", "start transport types");

        // Set to true as soon as any route reports an unknown change, and never reset within the
        // loop.
        boolean isUnknownChangeEnabled = false;
        int countOfTransfers = 0;


        // An index loop is used because each route's transfer needs the route just before it, at
        // id - 1.
        for (int id = 0; id < journey.getRoutes().size(); id++) {
            ApiGetRoutes.IApiRoute route = journey.getRoutes().get(id);

            if (route.hasUnknownChange()) {
                isUnknownChangeEnabled = true;
            }

            if (route instanceof ApiTripBases.ApiTripBus) {
                Log.e("okh2", "transport types bus - " + id);
                ApiTripBases.ApiTripBus bus = (ApiTripBases.ApiTripBus) route;

                // Services on board are gathered only from bus routes; train and ferry routes
                // contribute none. Repeated services across routes are kept as repeats.
                strAllServicesOnBoard.addAll(bus.getComfort());

                cancelHoursInfoArray.add(bus.getCancelHoursInfo());

                // carrierName is overwritten on every bus, train or ferry route, so the returned
                // value is the carrier of the last such route.
                carrierName = bus.getCarrier();
                // A bus route without change routes counts as a single segment, using the route's
                // own type, type label and carrier data.
                if (bus.getChangeRoutes().isEmpty()) {
                    brotherTransportTypesArray.add(bus.getTrans());
                    transportTypesArray.add(bus.getTrans());
                    transportTypesByLangArray.add(bus.getTransType());
                    carriers.add(bus.getCarrier());
                    carrierIDs.add(bus.getCarrierId());
                    carrierRatings.add(bus.getCarrierRating());
                    carrierCodesArray.add(bus.getCarrierCode());

                    // The first route has no incoming transfer; later routes add one gap from the
                    // previous route's arrival to this route's departure.
                    if (id > 0) {
                        ApiGetRoutes.IApiRoute previousRoute = journey.getRoutes().get(id-1);

                        String transferFrom_point = bus.getStopFrom().getPoint();
                        String transferFrom_name = bus.getStopFrom().getStation();
                        DateTime transferFrom_time = bus.getStopFrom().getDateTime();

                        if (previousRoute instanceof ApiTripBases.ApiTripBus) {
                            ApiTripBases.ApiTripBus previousBus = (ApiTripBases.ApiTripBus) previousRoute;
                            DateTime previousLastTime = previousBus.getStopTo().getDateTime();
                            // Joda's Duration runs from the previous arrival to this departure.
                            // For example, an arrival at 10:15 and a departure at 11:05 give 50
                            // minutes, and a departure before the arrival gives a negative
                            // duration.
                            Duration duration = new Duration(previousLastTime, transferFrom_time);
                            // The change type, stations and duration describe the current route's
                            // change, not the previous route's.
                            transferList.add(new TransferItem(
                                    previousBus.getStopTo().getPoint(),
                                    previousBus.getStopTo().getStation(),
                                    previousLastTime,
                                    transferFrom_point,
                                    transferFrom_name,
                                    transferFrom_time,
                                    duration,
                                    bus.getChangeType(),
                                    bus.getChangeStations(),
                                    bus.getChangeDuration()));
                        }
                        else if (previousRoute instanceof ApiTripBases.ApiTripTrain) {
                            ApiTripBases.ApiTripTrain previousTrain = (ApiTripBases.ApiTripTrain) previousRoute;
                            // For a previous train, the arrival time is read through getStationTo,
                            // while the point and name in the TransferItem come from getStopTo.
                            DateTime previousLastTime = previousTrain.getStationTo().getDateTime();
                            Duration duration = new Duration(previousLastTime, transferFrom_time);
                            transferList.add(new TransferItem(
                                    previousTrain.getStopTo().getPoint(),
                                    previousTrain.getStopTo().getNamePrimary(),
                                    previousLastTime,
                                    transferFrom_point,
                                    transferFrom_name,
                                    transferFrom_time,
                                    duration,
                                    bus.getChangeType(),
                                    bus.getChangeStations(),
                                    bus.getChangeDuration()));
                        }
                        else if (previousRoute instanceof ApiTripBases.ApiTripFerry) {
                            ApiTripBases.ApiTripFerry previousFerry = (ApiTripBases.ApiTripFerry) previousRoute;
                            DateTime previousLastTime = previousFerry.getStationTo().getDateTime();
                            Duration duration = new Duration(previousLastTime, transferFrom_time);
                            transferList.add(new TransferItem(
                                    previousFerry.getStopTo().getPoint(),
                                    previousFerry.getStopTo().getNamePrimary(),
                                    previousLastTime,
                                    transferFrom_point,
                                    transferFrom_name,
                                    transferFrom_time,
                                    duration,
                                    bus.getChangeType(),
                                    bus.getChangeStations(),
                                    bus.getChangeDuration()));
                        }
                        // Incremented for every route after the first, whichever branch matched
                        // above, so it counts route boundaries.
                        countOfTransfers++;
                    }
                } else {
                    // Each change route is its own segment. The carrier name comes from the change
                    // route, while the carrier id, rating and code are copied from the parent bus
                    // for every change route.
                    for (int i = 0; i < bus.getChangeRoutes().size(); i++) {
                        ApiGetRoutes.ChangeRoute internalRoute = bus.getChangeRoutes().get(i);
                        String trans = internalRoute.getTrans();
                        carriers.add(internalRoute.getCarrier());
                        carrierIDs.add(bus.getCarrierId());
                        carrierRatings.add(bus.getCarrierRating());
                        carrierCodesArray.add(bus.getCarrierCode());

                        transportTypesByLangArray.add(internalRoute.getTransType());
                        Log.e("okh2", "transport types internal - " + trans + ", " + i);
                        // Only the exact strings bus and train map to their types; any other
                        // string maps to AIR. A null type string would throw on equals.
                        if (trans.equals("bus")) {
                            brotherTransportTypesArray.add(ApiEnums.ApiTrans.BUS);
                            transportTypesArray.add(ApiEnums.ApiTrans.BUS);
                        } else if (trans.equals("train")) {
                            brotherTransportTypesArray.add(ApiEnums.ApiTrans.TRAIN);
                            transportTypesArray.add(ApiEnums.ApiTrans.TRAIN);
                        } else {
                            brotherTransportTypesArray.add(ApiEnums.ApiTrans.AIR);
                            transportTypesArray.add(ApiEnums.ApiTrans.AIR);
                        }

                        // Only the first change route links back to the previous journey route.
                        // That gap uses the parent bus's change details, and its departure data
                        // comes from the change route.
                        if (id > 0 && i == 0) {
                            ApiGetRoutes.IApiRoute previousRoute = journey.getRoutes().get(id - 1);

                            String transferFrom_point = internalRoute.getPointFrom();
                            String transferFrom_name = internalRoute.getStationFrom();
                            DateTime transferFrom_time = internalRoute.getDateFrom();

                            if (previousRoute instanceof ApiTripBases.ApiTripBus) {
                                ApiTripBases.ApiTripBus previousBus = (ApiTripBases.ApiTripBus) previousRoute;
                                DateTime previousLastTime = previousBus.getStopTo().getDateTime();
                                Duration duration = new Duration(previousLastTime, transferFrom_time);
                                transferList.add(new TransferItem(
                                        previousBus.getStopTo().getPoint(),
                                        previousBus.getStopTo().getStation(),
                                        previousLastTime,
                                        transferFrom_point,
                                        transferFrom_name,
                                        transferFrom_time,
                                        duration,
                                        bus.getChangeType(),
                                        bus.getChangeStations(),
                                        bus.getChangeDuration()));
                            } else if (previousRoute instanceof ApiTripBases.ApiTripTrain) {
                                ApiTripBases.ApiTripTrain previousTrain = (ApiTripBases.ApiTripTrain) previousRoute;
                                DateTime previousLastTime = previousTrain.getStationTo().getDateTime();
                                Duration duration = new Duration(previousLastTime, transferFrom_time);
                                transferList.add(new TransferItem(
                                        previousTrain.getStopTo().getPoint(),
                                        previousTrain.getStopTo().getNamePrimary(),
                                        previousLastTime,
                                        transferFrom_point,
                                        transferFrom_name,
                                        transferFrom_time,
                                        duration,
                                        bus.getChangeType(),
                                        bus.getChangeStations(),
                                        bus.getChangeDuration()));
                            } else if (previousRoute instanceof ApiTripBases.ApiTripFerry) {
                                ApiTripBases.ApiTripFerry previousFerry = (ApiTripBases.ApiTripFerry) previousRoute;
                                DateTime previousLastTime = previousFerry.getStationTo().getDateTime();
                                Duration duration = new Duration(previousLastTime, transferFrom_time);
                                transferList.add(new TransferItem(
                                        previousFerry.getStopTo().getPoint(),
                                        previousFerry.getStopTo().getNamePrimary(),
                                        previousLastTime,
                                        transferFrom_point,
                                        transferFrom_name,
                                        transferFrom_time,
                                        duration,
                                        bus.getChangeType(),
                                        bus.getChangeStations(),
                                        bus.getChangeDuration()));
                            }
                            countOfTransfers++;
                        }


                        // Later change routes add a gap inside the same bus route, from the
                        // previous change route's arrival to this one's departure. The change
                        // details come from this change route.
                        if (i > 0) {

                            String transferFrom_point = internalRoute.getPointFrom();
                            String transferFrom_name = internalRoute.getStationFrom();
                            DateTime transferFrom_time = internalRoute.getDateFrom();

                            ApiGetRoutes.ChangeRoute previousInternalRoute = bus.getChangeRoutes().get(i-1);
                            DateTime previousTime = previousInternalRoute.getDateTo();
                            Duration duration = new Duration(previousTime, transferFrom_time);
                            transferList.add(new TransferItem(
                                    previousInternalRoute.getPointTo(),
                                    previousInternalRoute.getStationTo(),
                                    previousTime,
                                    transferFrom_point,
                                    transferFrom_name,
                                    transferFrom_time,
                                    duration,
                                    internalRoute.getChangeType(),
                                    internalRoute.getChangeStations(),
                                    internalRoute.getChangeDuration()));
                            countOfTransfers++;
                        }
                    }
                }


            } else if (route instanceof ApiTripBases.ApiTripTrain) {
                // Train routes follow the bus logic with some differences. They add no services,
                // their type label is an empty string, and transportTypesArray gets the train's
                // own type even for change routes.
                Log.e("okh2", "transport types train - " + id);
                ApiTripBases.ApiTripTrain train = (ApiTripBases.ApiTripTrain) route;

                // An empty placeholder keeps cancelHoursInfoArray at one entry per route, because
                // trains carry no cancel-hours info here.
                ImmutableList.Builder dummyCancelHourBuilder = new ImmutableList.Builder();
                cancelHoursInfoArray.add(dummyCancelHourBuilder.build());
                carrierName = train.getCarrier();
                if (!train.getChangeRoutes().isEmpty()) {
                    for (int i = 0; i < train.getChangeRoutes().size(); i++) {
                        ApiGetRoutes.ChangeRoute internalRoute = train.getChangeRoutes().get(i);
                        String trans = internalRoute.getTrans();
                        carriers.add(internalRoute.getCarrier());
                        carrierIDs.add(train.getCarrierId());
                        carrierRatings.add(train.getCarrierRating());

                        // The parent train's type and code are repeated for every change route.
                        // Only brotherTransportTypesArray reflects the change route's own type
                        // string.
                        transportTypesArray.add(train.getTrans());
                        carrierCodesArray.add(train.getCarrierCode());
                        transportTypesByLangArray.add("");
                        if (trans.equals("bus")) {
                            brotherTransportTypesArray.add(ApiEnums.ApiTrans.BUS);
                        } else if (trans.equals("train")) {
                            brotherTransportTypesArray.add(ApiEnums.ApiTrans.TRAIN);
                        } else {
                            brotherTransportTypesArray.add(ApiEnums.ApiTrans.AIR);
                        }

                        // The first change route links back to the previous journey route, using
                        // the train's change details and the change route's departure point, name
                        // and time.
                        if (id > 0 && i == 0) {
                            ApiGetRoutes.IApiRoute previousRoute = journey.getRoutes().get(id - 1);

                            String transferFrom_point = internalRoute.getPointFrom();
                            String transferFrom_name = internalRoute.getStationFrom();
                            DateTime transferFrom_time = internalRoute.getDateFrom();

                            if (previousRoute instanceof ApiTripBases.ApiTripBus) {
                                ApiTripBases.ApiTripBus previousBus = (ApiTripBases.ApiTripBus) previousRoute;
                                DateTime previousLastTime = previousBus.getStopTo().getDateTime();
                                Duration duration = new Duration(previousLastTime, transferFrom_time);
                                transferList.add(new TransferItem(
                                        previousBus.getStopTo().getPoint(),
                                        previousBus.getStopTo().getStation(),
                                        previousLastTime,
                                        transferFrom_point,
                                        transferFrom_name,
                                        transferFrom_time,
                                        duration,
                                        train.getChangeType(),
                                        train.getChangeStations(),
                                        train.getChangeDuration()));
                            } else if (previousRoute instanceof ApiTripBases.ApiTripTrain) {
                                ApiTripBases.ApiTripTrain previousTrain = (ApiTripBases.ApiTripTrain) previousRoute;
                                DateTime previousLastTime = previousTrain.getStationTo().getDateTime();
                                Duration duration = new Duration(previousLastTime, transferFrom_time);
                                transferList.add(new TransferItem(
                                        previousTrain.getStopTo().getPoint(),
                                        previousTrain.getStopTo().getNamePrimary(),
                                        previousLastTime,
                                        transferFrom_point,
                                        transferFrom_name,
                                        transferFrom_time,
                                        duration,
                                        train.getChangeType(),
                                        train.getChangeStations(),
                                        train.getChangeDuration()));
                            } else if (previousRoute instanceof ApiTripBases.ApiTripFerry) {
                                ApiTripBases.ApiTripFerry previousFerry = (ApiTripBases.ApiTripFerry) previousRoute;
                                DateTime previousLastTime = previousFerry.getStationTo().getDateTime();
                                Duration duration = new Duration(previousLastTime, transferFrom_time);
                                transferList.add(new TransferItem(
                                        previousFerry.getStopTo().getPoint(),
                                        previousFerry.getStopTo().getNamePrimary(),
                                        previousLastTime,
                                        transferFrom_point,
                                        transferFrom_name,
                                        transferFrom_time,
                                        duration,
                                        train.getChangeType(),
                                        train.getChangeStations(),
                                        train.getChangeDuration()));
                            }
                            countOfTransfers++;
                        }


                        // Gaps between consecutive change routes of this train use the later
                        // change route's change details.
                        if (i > 0) {

                            String transferFrom_point = internalRoute.getPointFrom();
                            String transferFrom_name = internalRoute.getStationFrom();
                            DateTime transferFrom_time = internalRoute.getDateFrom();

                            ApiGetRoutes.ChangeRoute previousInternalRoute = train.getChangeRoutes().get(i-1);
                            DateTime previousTime = previousInternalRoute.getDateTo();
                            Duration duration = new Duration(previousTime, transferFrom_time);
                            transferList.add(new TransferItem(
                                    previousInternalRoute.getPointTo(),
                                    previousInternalRoute.getStationTo(),
                                    previousTime,
                                    transferFrom_point,
                                    transferFrom_name,
                                    transferFrom_time,
                                    duration,
                                    internalRoute.getChangeType(),
                                    internalRoute.getChangeStations(),
                                    internalRoute.getChangeDuration()));
                            countOfTransfers++;
                        }
                    }

                } else {
                    // A train without change routes adds one segment built from its own type,
                    // carrier, id, rating and code.
                    brotherTransportTypesArray.add(train.getTrans());
                    transportTypesArray.add(train.getTrans());
                    transportTypesByLangArray.add("");
                    carriers.add(train.getCarrier());
                    carrierIDs.add(train.getCarrierId());
                    carrierRatings.add(train.getCarrierRating());
                    carrierCodesArray.add(train.getCarrierCode());

                    if (id > 0) {
                        ApiGetRoutes.IApiRoute previousRoute = journey.getRoutes().get(id-1);

                        // This route's departure is read through getStationFrom, matching the
                        // arrival-time reads through getStationTo in the previous-train and
                        // previous-ferry branches.
                        String transferFrom_point = train.getStationFrom().getPoint();
                        String transferFrom_name = train.getStationFrom().getNamePrimary();
                        DateTime transferFrom_time = train.getStationFrom().getDateTime();

                        if (previousRoute instanceof ApiTripBases.ApiTripBus) {
                            ApiTripBases.ApiTripBus previousBus = (ApiTripBases.ApiTripBus) previousRoute;
                            DateTime previousLastTime = previousBus.getStopTo().getDateTime();
                            Duration duration = new Duration(previousLastTime, transferFrom_time);
                            transferList.add(new TransferItem(
                                    previousBus.getStopTo().getPoint(),
                                    previousBus.getStopTo().getStation(),
                                    previousLastTime,
                                    transferFrom_point,
                                    transferFrom_name,
                                    transferFrom_time,
                                    duration,
                                    train.getChangeType(),
                                    train.getChangeStations(),
                                    train.getChangeDuration()));
                        }
                        else if (previousRoute instanceof ApiTripBases.ApiTripTrain) {
                            ApiTripBases.ApiTripTrain previousTrain = (ApiTripBases.ApiTripTrain) previousRoute;
                            DateTime previousLastTime = previousTrain.getStationTo().getDateTime();
                            Duration duration = new Duration(previousLastTime, transferFrom_time);
                            transferList.add(new TransferItem(
                                    previousTrain.getStopTo().getPoint(),
                                    previousTrain.getStopTo().getNamePrimary(),
                                    previousLastTime,
                                    transferFrom_point,
                                    transferFrom_name,
                                    transferFrom_time,
                                    duration,
                                    train.getChangeType(),
                                    train.getChangeStations(),
                                    train.getChangeDuration()));
                        }
                        else if (previousRoute instanceof ApiTripBases.ApiTripFerry) {
                            ApiTripBases.ApiTripFerry previousFerry = (ApiTripBases.ApiTripFerry) previousRoute;
                            DateTime previousLastTime = previousFerry.getStationTo().getDateTime();
                            Duration duration = new Duration(previousLastTime, transferFrom_time);
                            transferList.add(new TransferItem(
                                    previousFerry.getStopTo().getPoint(),
                                    previousFerry.getStopTo().getNamePrimary(),
                                    previousLastTime,
                                    transferFrom_point,
                                    transferFrom_name,
                                    transferFrom_time,
                                    duration,
                                    train.getChangeType(),
                                    train.getChangeStations(),
                                    train.getChangeDuration()));
                        }
                        countOfTransfers++;
                    }

                }

            } else if (route instanceof ApiTripBases.ApiTripFerry ) {
                // Ferry routes mirror the train branch exactly, with the ferry's own carrier data,
                // change details and station getters.
                Log.e("okh2", "transport types ferry - " + id);
                ApiTripBases.ApiTripFerry ferry = (ApiTripBases.ApiTripFerry) route;

                // Empty cancel-hours placeholder, one per ferry route, as for trains.
                ImmutableList.Builder dummyCancelHourBuilder = new ImmutableList.Builder();
                cancelHoursInfoArray.add(dummyCancelHourBuilder.build());
                carrierName = ferry.getCarrier();
                if (!ferry.getChangeRoutes().isEmpty()) {
                    for (int i = 0; i < ferry.getChangeRoutes().size(); i++) {
                        ApiGetRoutes.ChangeRoute internalRoute = ferry.getChangeRoutes().get(i);
                        String trans = internalRoute.getTrans();
                        carriers.add(internalRoute.getCarrier());
                        carrierIDs.add(ferry.getCarrierId());
                        carrierRatings.add(ferry.getCarrierRating());
                        transportTypesArray.add(ferry.getTrans());
                        carrierCodesArray.add(ferry.getCarrierCode());

                        transportTypesByLangArray.add("");
                        if (trans.equals("bus")) {
                            brotherTransportTypesArray.add(ApiEnums.ApiTrans.BUS);
                        } else if (trans.equals("train")) {
                            brotherTransportTypesArray.add(ApiEnums.ApiTrans.TRAIN);
                        } else {
                            brotherTransportTypesArray.add(ApiEnums.ApiTrans.AIR);
                        }

                        // The boundary with the previous journey route is recorded once, on the
                        // first change route.
                        if (id > 0 && i == 0) {
                            ApiGetRoutes.IApiRoute previousRoute = journey.getRoutes().get(id - 1);

                            String transferFrom_point = internalRoute.getPointFrom();
                            String transferFrom_name = internalRoute.getStationFrom();
                            DateTime transferFrom_time = internalRoute.getDateFrom();

                            if (previousRoute instanceof ApiTripBases.ApiTripBus) {
                                ApiTripBases.ApiTripBus previousBus = (ApiTripBases.ApiTripBus) previousRoute;
                                DateTime previousLastTime = previousBus.getStopTo().getDateTime();
                                Duration duration = new Duration(previousLastTime, transferFrom_time);
                                transferList.add(new TransferItem(
                                        previousBus.getStopTo().getPoint(),
                                        previousBus.getStopTo().getStation(),
                                        previousLastTime,
                                        transferFrom_point,
                                        transferFrom_name,
                                        transferFrom_time,
                                        duration,
                                        ferry.getChangeType(),
                                        ferry.getChangeStations(),
                                        ferry.getChangeDuration()));
                            } else if (previousRoute instanceof ApiTripBases.ApiTripTrain) {
                                ApiTripBases.ApiTripTrain previousTrain = (ApiTripBases.ApiTripTrain) previousRoute;
                                DateTime previousLastTime = previousTrain.getStationTo().getDateTime();
                                Duration duration = new Duration(previousLastTime, transferFrom_time);
                                transferList.add(new TransferItem(
                                        previousTrain.getStopTo().getPoint(),
                                        previousTrain.getStopTo().getNamePrimary(),
                                        previousLastTime,
                                        transferFrom_point,
                                        transferFrom_name,
                                        transferFrom_time,
                                        duration,
                                        ferry.getChangeType(),
                                        ferry.getChangeStations(),
                                        ferry.getChangeDuration()));
                            } else if (previousRoute instanceof ApiTripBases.ApiTripFerry) {
                                ApiTripBases.ApiTripFerry previousFerry = (ApiTripBases.ApiTripFerry) previousRoute;
                                DateTime previousLastTime = previousFerry.getStationTo().getDateTime();
                                Duration duration = new Duration(previousLastTime, transferFrom_time);
                                transferList.add(new TransferItem(
                                        previousFerry.getStopTo().getPoint(),
                                        previousFerry.getStopTo().getNamePrimary(),
                                        previousLastTime,
                                        transferFrom_point,
                                        transferFrom_name,
                                        transferFrom_time,
                                        duration,
                                        ferry.getChangeType(),
                                        ferry.getChangeStations(),
                                        ferry.getChangeDuration()));
                            }
                            countOfTransfers++;
                        }


                        // Gaps between consecutive change routes inside the ferry route.
                        if (i > 0) {
                            String transferFrom_point = internalRoute.getPointFrom();
                            String transferFrom_name = internalRoute.getStationFrom();
                            DateTime transferFrom_time = internalRoute.getDateFrom();

                            ApiGetRoutes.ChangeRoute previousInternalRoute = ferry.getChangeRoutes().get(i-1);
                            DateTime previousTime = previousInternalRoute.getDateTo();
                            Duration duration = new Duration(previousTime, transferFrom_time);
                            transferList.add(new TransferItem(
                                    previousInternalRoute.getPointTo(),
                                    previousInternalRoute.getStationTo(),
                                    previousTime,
                                    transferFrom_point,
                                    transferFrom_name,
                                    transferFrom_time,
                                    duration,
                                    internalRoute.getChangeType(),
                                    internalRoute.getChangeStations(),
                                    internalRoute.getChangeDuration()));
                            countOfTransfers++;
                        }
                    }

                } else {
                    // A ferry without change routes adds one segment and, after the first route,
                    // one gap from the previous route.
                    brotherTransportTypesArray.add(ferry.getTrans());
                    transportTypesArray.add(ferry.getTrans());
                    transportTypesByLangArray.add("");
                    carriers.add(ferry.getCarrier());
                    carrierIDs.add(ferry.getCarrierId());
                    carrierRatings.add(ferry.getCarrierRating());
                    carrierCodesArray.add(ferry.getCarrierCode());

                    if (id > 0) {
                        ApiGetRoutes.IApiRoute previousRoute = journey.getRoutes().get(id-1);

                        String transferFrom_point = ferry.getStationFrom().getPoint();
                        String transferFrom_name = ferry.getStationFrom().getNamePrimary();
                        DateTime transferFrom_time = ferry.getStationFrom().getDateTime();

                        if (previousRoute instanceof ApiTripBases.ApiTripBus) {
                            ApiTripBases.ApiTripBus previousBus = (ApiTripBases.ApiTripBus) previousRoute;
                            DateTime previousLastTime = previousBus.getStopTo().getDateTime();
                            Duration duration = new Duration(previousLastTime, transferFrom_time);
                            transferList.add(new TransferItem(
                                    previousBus.getStopTo().getPoint(),
                                    previousBus.getStopTo().getStation(),
                                    previousLastTime,
                                    transferFrom_point,
                                    transferFrom_name,
                                    transferFrom_time,
                                    duration,
                                    ferry.getChangeType(),
                                    ferry.getChangeStations(),
                                    ferry.getChangeDuration()));
                        }
                        else if (previousRoute instanceof ApiTripBases.ApiTripTrain) {
                            ApiTripBases.ApiTripTrain previousTrain = (ApiTripBases.ApiTripTrain) previousRoute;
                            DateTime previousLastTime = previousTrain.getStationTo().getDateTime();
                            Duration duration = new Duration(previousLastTime, transferFrom_time);
                            transferList.add(new TransferItem(
                                    previousTrain.getStopTo().getPoint(),
                                    previousTrain.getStopTo().getNamePrimary(),
                                    previousLastTime,
                                    transferFrom_point,
                                    transferFrom_name,
                                    transferFrom_time,
                                    duration,
                                    ferry.getChangeType(),
                                    ferry.getChangeStations(),
                                    ferry.getChangeDuration()));
                        }
                        else if (previousRoute instanceof ApiTripBases.ApiTripFerry) {
                            ApiTripBases.ApiTripFerry previousFerry = (ApiTripBases.ApiTripFerry) previousRoute;
                            DateTime previousLastTime = previousFerry.getStationTo().getDateTime();
                            Duration duration = new Duration(previousLastTime, transferFrom_time);
                            transferList.add(new TransferItem(
                                    previousFerry.getStopTo().getPoint(),
                                    previousFerry.getStopTo().getNamePrimary(),
                                    previousLastTime,
                                    transferFrom_point,
                                    transferFrom_name,
                                    transferFrom_time,
                                    duration,
                                    ferry.getChangeType(),
                                    ferry.getChangeStations(),
                                    ferry.getChangeDuration()));
                        }
                        countOfTransfers++;
                    }
                }
            }
        }

        // The three trailing empty lists are passed as they are; nothing in this method fills
        // them.
        return new SearchResultsItemClass.SearchResultsItemTransfersClass(
                isUnknownChangeEnabled,
                countOfTransfers,
                brotherTransportTypesArray,
                transportTypesArray,
                transportTypesByLangArray,
                carriers,
                carrierIDs,
                carrierCodesArray,
                carrierRatings,
                transferList,
                carrierName,
                fromPoint,
                fromName,
                toPoint,
                toName,
                cancelHoursInfoArray,
                strAllServicesOnBoard,
                new ArrayList<>(),
                new ArrayList<>(),
                new ArrayList<>()
        );
    }

    /**
     * Summarises one direction of an air journey, chosen by numOfDirection as an index into each
     * route's dirs. Every route must be an ApiRouteAir with that direction index, and the first
     * route's direction needs at least one trip, or a cast or index exception is thrown. Each trip
     * adds one segment and increments countOfTransfers, so the count is the number of trips, not
     * changes. Example: a direction with three trips gives a count of 3 and two TransferItems.
     */
    public static SearchResultsItemClass.SearchResultsItemTransfersClass getTransfersPlane(ApiGetRoutes.ApiJourney journey, int numOfDirection)
    {
        ArrayList<String> carrierRatings = new ArrayList<String>();


        ArrayList<ApiEnums.ApiTrans> transportTypesArray = new ArrayList<ApiEnums.ApiTrans>();
        ArrayList<ApiEnums.ApiTrans> transportTypesArray2 = new ArrayList<ApiEnums.ApiTrans>();
        ArrayList<String> transportTypesByLangArray = new ArrayList<String>();

        ArrayList<String> carriers = new ArrayList<String>();
        ArrayList<String> carrierCodesArray = new ArrayList<String>();
        ArrayList<String> carrierCodesArray2 = new ArrayList<String>();
        ArrayList<TransferItem> transferFromToList = new ArrayList<TransferItem>();

        ArrayList<String> strAllServicesOnBoard = new ArrayList<String>();

        ArrayList cancelHoursInfoArray = new ArrayList();

        String carrierName = "";


         // The start and end stops both come from the first route's chosen direction: the start
         // from its first trip, the end from its last trip at index size - 1.
         ApiGetRoutes.ApiRouteAir route_first = (ApiGetRoutes.ApiRouteAir) journey.getRoutes().get(0);
         ApiTripBases.ApiTripAir trip_first = (ApiTripBases.ApiTripAir) route_first.getDirs().get(numOfDirection).getTrips().get(0);
         int trip_last_number = route_first.getDirs().get(numOfDirection).getTrips().size();


        ApiGetRoutes.ApiRouteStopAir routestop_from = (ApiGetRoutes.ApiRouteStopAir) trip_first.getStopFrom();
        ApiGetRoutes.ApiRouteStopAir routestop_to = (ApiGetRoutes.ApiRouteStopAir) route_first.getDirs().get(numOfDirection).getTrips().get(trip_last_number-1).getStopTo();

        String journeyNameFrom = routestop_from.getNamePrimary();
        // A non-empty IATA code is appended in parentheses, so a primary name X with code ABC
        // becomes X (ABC). Without a code the plain name is kept.
        String journeyIataStationStartCode = TextUtils.isEmpty(routestop_from.getIataCode()) ? "" : " (" + routestop_from.getIataCode() + ")";
        String journeyPrettyNameStart = (TextUtils.isEmpty(routestop_from.getIataCode()) ? journeyNameFrom : journeyNameFrom + journeyIataStationStartCode);

        journeyNameFrom = journeyPrettyNameStart;
        // The point values for both ends come from the stops' secondary names.
        String journeyPointFrom = routestop_from.getNameSecondary();

        String journeyNameTo = routestop_to.getNamePrimary();
        String journeyIataStationEndCode = TextUtils.isEmpty(routestop_to.getIataCode()) ? "" : " (" + routestop_to.getIataCode() + ")";
        // The end name gets its code only when both the end and the start codes are non-empty. The
        // start name needs only its own code.
        String journeyPrettyNameEnd = (TextUtils.isEmpty(routestop_to.getIataCode()) || TextUtils.isEmpty(routestop_from.getIataCode()) ? journeyNameTo : journeyNameTo + journeyIataStationEndCode);

        journeyNameTo = journeyPrettyNameEnd;
        String journeyPointTo = routestop_to.getNameSecondary();

        boolean isUnknownChangeEnabled = false;

        int countOfTransfers = 0;
        for (ApiGetRoutes.IApiRoute route : journey.getRoutes()) {
            if (route.hasUnknownChange()) {
                isUnknownChangeEnabled = true;
            }

            // Each route is cast to ApiRouteAir, so any other route type throws
            // ClassCastException.
            ApiGetRoutes.ApiRouteAir rr = (ApiGetRoutes.ApiRouteAir) route;
            ApiGetRoutes.ApiRouteDirAir routeDirTo = rr.getDirs().get(numOfDirection);
            // Ratings are added once per route, not per trip, so carrierRatings can be shorter
            // than carriers.
            carrierRatings.add(rr.getCarrierRating());

            // An empty cancel-hours placeholder is added per route; air routes carry no
            // cancel-hours info here.
            ImmutableList.Builder dummyCancelHourBuilder = new ImmutableList.Builder();
            cancelHoursInfoArray.add(dummyCancelHourBuilder.build());
            if (!routeDirTo.getTrips().isEmpty()) {

                for (int i = 0; i < routeDirTo.getTrips().size(); i++) {
                    ApiTripBases.ApiTripAir internalRoute = (ApiTripBases.ApiTripAir) routeDirTo.getTrips().get(i);
                    // Each trip after the first adds a gap from the previous trip's arrival to
                    // this trip's departure. Here the point slot holds the stop's primary name and
                    // the name slot its secondary name. The change type and stations are empty and
                    // the change duration is 0.
                    if (i > 0) {
                        ApiTrips.IApiTrip previousInternalRoute = routeDirTo.getTrips().get(i - 1);
                        String transferFrom_point = internalRoute.getStopFrom().getNamePrimary();
                        String transferFrom_name = internalRoute.getStopFrom().getNameSecondary();
                        DateTime transferFrom_time = internalRoute.getStopFrom().getDateTime();

                        DateTime previousTime = previousInternalRoute.getStopTo().getDateTime();
                        Duration duration = new Duration(previousTime, transferFrom_time);
                        transferFromToList.add(new TransferItem(
                                previousInternalRoute.getStopTo().getNamePrimary(),
                                previousInternalRoute.getStopTo().getNameSecondary(),
                                previousTime,
                                transferFrom_point,
                                transferFrom_name,
                                transferFrom_time,
                                duration,
                                "",
                                "",
                                0L));
                    }

                    // transportTypesArray and transportTypesArray2 receive the same per-trip type,
                    // and carrierCodesArray and carrierCodesArray2 the same per-trip code.
                    ApiEnums.ApiTrans trans = internalRoute.getTrans();
                    carriers.add(internalRoute.getCarrier());
                    // Overwritten on every trip, so the returned carrier is that of the last trip
                    // of the last route.
                    carrierName = internalRoute.getCarrier();
                    carrierCodesArray.add(internalRoute.getCarrierCode());

                    transportTypesArray2.add(internalRoute.getTrans());
                    carrierCodesArray2.add(internalRoute.getCarrierCode());
                    transportTypesArray.add(trans);
                    transportTypesByLangArray.add("");

                    // Incremented for every trip, including the first, so a single-trip direction
                    // already counts 1.
                    countOfTransfers++;
                }
            } else {
                // A direction without trips still counts as one segment with the route's own type.
                // carriers and carrier codes get no entry in this case, so those lists no longer
                // line up with the type lists.
                transportTypesArray.add(rr.getTrans());
                transportTypesByLangArray.add("");
                countOfTransfers++;
            }
        }

        // The arguments fill the same slots as in getTransfers. carrierCodesArray takes the slot
        // that holds carrier ids there, and each journey name takes the slot that holds the point
        // value there. strAllServicesOnBoard stays empty for air journeys.
        return new SearchResultsItemClass.SearchResultsItemTransfersClass(
                isUnknownChangeEnabled,
                countOfTransfers,
                transportTypesArray,
                transportTypesArray2,
                transportTypesByLangArray,
                carriers,
                carrierCodesArray,
                carrierCodesArray2,
                carrierRatings,
                transferFromToList,
                carrierName,
                journeyNameFrom,
                journeyPointFrom,
                journeyNameTo,
                journeyPointTo,
                cancelHoursInfoArray,
                strAllServicesOnBoard,
                new ArrayList<>(),
                new ArrayList<>(),
                new ArrayList<>()
        );
    }

    /**
     * These are the default hour range for the departure and arrival filters. getHourOfDay yields
     * 0 to 23, so an upper bound of 24 lets every hour through.
     */
    public static final int START_HOUR = 0;
    public static final int END_HOUR = 24;

    /**
     * Returns true when the item's main transport type equals transport_type, or when any entry of
     * the list from getTransportTypesArray does. A match inside the list returns at once;
     * otherwise the main-type result decides.
     */
    private static boolean isNeedFilterTransType(ApiEnums.ApiTrans transport_type, SearchResultsItemClass resultItem) {
        boolean isNeedFilter = resultItem.getTransportType() == transport_type;
        ArrayList<ApiEnums.ApiTrans> arr = resultItem.getTransfers().getTransportTypesArray();

        for(ApiEnums.ApiTrans tt : arr) {
            if (tt == transport_type) {
                return true;
            }
        }

        return isNeedFilter;
    }

    /**
     * Maps service keys to localised labels from string resources. A new map is built on each
     * call, so the labels follow the given Context's current resources.
     */
    private static HashMap <String, String> getTextServicesDictionary(Context context)
    {
        HashMap <String, String> dictionary = new HashMap<String, String>();
        dictionary.put("wifi", context.getString(R.string.services_wifi));
        dictionary.put("220v", context.getString(R.string.services_220v));
        dictionary.put("conditioner", context.getString(R.string.services_conditioner));
        dictionary.put("coffee", context.getString(R.string.services_coffee));
        dictionary.put("food", context.getString(R.string.services_food));
        dictionary.put("music", context.getString(R.string.services_music));
        dictionary.put("sms_ticket", context.getString(R.string.services_sms_ticket));
        dictionary.put("wc", context.getString(R.string.services_wc));
        dictionary.put("1_baggage_free", context.getString(R.string.services_1_baggage_free));
        dictionary.put("tv", context.getString(R.string.services_tv));

        return dictionary;
    }

    /**
     * Returns the ids of filteredArrayForSort whose items pass every filter in af, in their input
     * order. Every id must be a key of totalIdArray, or the lookup yields null and the price read
     * throws. Checks run in this order: price and hour ranges, unwanted transport types, transfer
     * count, luggage, unticked carriers, then required services. The first failing check skips the
     * id. backTotalIdArray is consulted only for air items, by the same id.
     */
    static ArrayList<Integer> getPostFilteredIdArray(SearchFilterParamsClass af, ArrayList<Integer> filteredArrayForSort, HashMap<Integer, ? extends SearchResultsItemClass> totalIdArray, HashMap<Integer, ? extends SearchResultsItemClass> backTotalIdArray) {
        //Сначала убираем те айдишники, которые уже не подходят по фильтрам

        ArrayList<Integer> returnFilteredIdArray = new ArrayList<Integer>();

        int minPrice = af.getMinSetPrice();
        int maxPrice = af.getMaxSetPrice();
        int minDeparture = af.getDepartureMinHour();
        int maxDeparture = af.getDepartureMaxHour();
        int minArrive = af.getArrivalMinHour();
        int maxArrive = af.getArrivalMaxHour();

        // Each flag is true only when the option occurs among the results and the user has
        // unticked it. An option that does not occur never filters anything.
        boolean isDontNeedBus = af.isTransBusExist() && !af.isTransBus();
        boolean isDontNeedTrain = af.isTransTrainExist() && !af.isTransTrain();
        boolean isDontNeedPlane = af.isTransPlaneExist() && !af.isTransPlane();
        boolean isDontNeedTransfer = af.isWithTransferExist() && !af.isWithTransfer();
        boolean isDontNeedNoTransfer = af.isWithNoTransferExist() && !af.isWithNoTransfer();
        boolean isDontNeedLuggage = af.isWithLuggageExist() && !af.isWithLuggage();
        boolean isDontNeedNoLuggage = af.isWithNoLuggageExist() && !af.isWithNoLuggage();

        HashMap<String,Boolean> carrierFilterValue = af.getCarriersCheckboxesValue();
        HashMap<String, Boolean> serviceFilterValue = af.getServicesCheckboxesValue();


        //Проходимся по всем текущим id-шникам, которые еще не отфильтрованы
        for (Integer currentID: filteredArrayForSort) {
            //Если srir с текущим айди не проходит фильтры, не добавляем его в отфильтрованный массив
            SearchResultsItemClass sriiLocal = totalIdArray.get(currentID);

            // Bounds are inclusive. Example: with a price range of 10000 to 25000, an item at
            // 25000 passes and one at 30000 is skipped. With the default hours of 0 to 24, every
            // departure and arrival hour passes.
            int minPriceForCurrentItem = sriiLocal.getStartPrice().getPriceE3();
            int minTimeDepartureForCurrentItem = sriiLocal.getStartDate().getHourOfDay();
            int minTimeArriveForCurrentItem = sriiLocal.getArrivingDate().getHourOfDay();

            if  (minPriceForCurrentItem < minPrice || minPriceForCurrentItem > maxPrice ||
                minTimeDepartureForCurrentItem < minDeparture || minTimeDepartureForCurrentItem > maxDeparture ||
                minTimeArriveForCurrentItem < minArrive || minTimeArriveForCurrentItem > maxArrive ||
                (isDontNeedBus && isNeedFilterTransType(ApiEnums.ApiTrans.BUS, sriiLocal)) ||
                (isDontNeedTrain && isNeedFilterTransType(ApiEnums.ApiTrans.TRAIN, sriiLocal)) ||
                (isDontNeedPlane && isNeedFilterTransType(ApiEnums.ApiTrans.AIR, sriiLocal))) {
                continue;
            }

            // For air items with a matching return item, the no-transfer choice rejects the pair
            // when either direction has more than one segment. Without a return item, only the
            // outward list is checked.
            if (sriiLocal.getTransportType() == ApiEnums.ApiTrans.AIR) {
                //Смотрим есть ли в массиве бекресейтов такой же ID - то есть нашли еще и обратный билет
                SearchResultsItemClass backTotalSRII =  backTotalIdArray.get(currentID);
                if (backTotalSRII != null) {
                    //Сначала если надо фильтруем по трансферам
                    if (isDontNeedTransfer &&
                            (sriiLocal.getTransfers().getTransportTypesArray().size() > 1 ||
                                    backTotalSRII.getTransfers().getTransportTypesArray().size() > 1)) {
                        continue;
                    }
                } else {
                    if (isDontNeedTransfer &&
                            (sriiLocal.getTransfers().getTransportTypesArray().size() > 1)) {
                        continue;
                    }
                }
            } else {
                if (isDontNeedTransfer &&
                        sriiLocal.getTransfers().getTransportTypesArray().size() > 1) {
                    continue;
                }
            }

            // Items with fewer than two segments count as direct, so this drops direct items when
            // direct results are unticked. It looks only at the outward direction, even for air
            // items.
            if (isDontNeedNoTransfer && sriiLocal.getTransfers().getTransportTypesArray().size() < 2) {
                continue;
            }

            // The luggage filters act only when exactly one of the two options is unticked. If
            // both are unticked, neither check applies and items with and without luggage both
            // pass.
            if (isDontNeedLuggage && !isDontNeedNoLuggage && sriiLocal.isHasLuggage()) {
                continue;
            }

            if (isDontNeedNoLuggage && !isDontNeedLuggage && !sriiLocal.isHasLuggage()) {
                continue;
            }

            //проверяем checkbox своих carriers
            boolean isShouldBeAdded = true;

            // An item is dropped if any of its carriers is in the carrier map with an unticked
            // value. Carriers missing from the map are ignored.
            ArrayList<String> arrOfCarriersFromResultItem = sriiLocal.getTransfers().getCarriersArray();
            for (String nameOfCarrierInResultItem : arrOfCarriersFromResultItem) {
                if (carrierFilterValue.containsKey(nameOfCarrierInResultItem)) {
                    boolean valueForLoopItem = carrierFilterValue.get(nameOfCarrierInResultItem);
                    if (!valueForLoopItem) {
                        isShouldBeAdded = false;
                        break;
                    }
                }
            }

            if (isShouldBeAdded) {
                //Все отмеченные в фильтре сервисы должны быть на борту

                ArrayList<String> arrOfServicesOnBoard = sriiLocal.getTransfers().getServicesOnBoardArray();
                boolean isServiceOK = false;

                // isServiceOK is set when a ticked service is missing on board, and only items
                // without such a miss are added. So an item must carry every ticked service.
                // Unticked services, the default, impose nothing.
                for (Map.Entry<String, Boolean> entry : serviceFilterValue.entrySet()) {
                    if (entry.getValue() && !arrOfServicesOnBoard.contains(entry.getKey())) {
                        isServiceOK = true;
                        break;
                    }
                }

                if (!isServiceOK) {
                    //Фильтрация закончена, добавляем в отфильтрованный текущий айдишник
                    returnFilteredIdArray.add(currentID);
                }
            }
        }

        return returnFilteredIdArray;
    }

    /**
     * Reads keys 0 through size - 1, so the map's keys must be exactly that contiguous range, or
     * get returns null and the next line throws. Items with fewer than two segments count as
     * having no transfer. The loop stops once both kinds are seen. The result is [hasTransfers,
     * hasNoTransfers], in that order.
     */
    private static Boolean[] getTransferExistence(HashMap<Integer, ? extends SearchResultsItemClass> totalSearchResultsItemArray) {
        Boolean hasNoTransfers = false;
        Boolean hasTransfers = false;

        for (int i = 0; i < totalSearchResultsItemArray.size(); i++) {
            SearchResultsItemClass sriiLocal = totalSearchResultsItemArray.get(i);

            if (sriiLocal.getTransfers().getTransportTypesArray().size() < 2) {
                hasNoTransfers = true;
            } else {
                hasTransfers = true;
            }

            if (hasNoTransfers && hasTransfers) {
                break;
            }
        }

        Boolean[] arrayWithBollean = new Boolean[2];
        arrayWithBollean[0] = hasTransfers;
        arrayWithBollean[1] = hasNoTransfers;

        return arrayWithBollean;
    }

    /**
     * Returns [bus, train, plane] flags, each set when any item's main type or any of its listed
     * segment types matches. Other enum values are ignored by both switches, and a null type would
     * throw in the switch. It uses the same contiguous-key lookup as getTransferExistence and
     * stops early once all three are found.
     */
    private static Boolean[] getTransportExistence(HashMap<Integer, ? extends SearchResultsItemClass> totalSearchResultsItemArray) {
        boolean foundBus = false;
        boolean foundTrain = false;
        boolean foundPlane = false;

        for (int i = 0; i < totalSearchResultsItemArray.size(); i++) {
            SearchResultsItemClass sriiLocal = totalSearchResultsItemArray.get(i);

            switch (sriiLocal.getTransportType()) {
                case BUS:
                    foundBus = true;
                    break;
                case TRAIN:
                    foundTrain = true;
                    break;
                case AIR:
                    foundPlane = true;
                    break;
            }

            ArrayList<ApiEnums.ApiTrans> foundTransType = sriiLocal.getTransfers().getTransportTypesArray();

            for (ApiEnums.ApiTrans transferBrotherTransType : foundTransType) {
                switch (transferBrotherTransType) {
                    case BUS:
                        foundBus = true;
                        break;
                    case TRAIN:
                        foundTrain = true;
                        break;
                    case AIR:
                        foundPlane = true;
                        break;
                }
            }

            if (foundBus && foundTrain && foundPlane) {
                break;
            }
        }

        Boolean[] arrayWithBollean = new Boolean[3];
        arrayWithBollean[0] = foundBus;
        arrayWithBollean[1] = foundTrain;
        arrayWithBollean[2] = foundPlane;

        return arrayWithBollean;
    }

    /**
     * Both flags become true the moment an AIR item is met, and the loop then stops. If no AIR
     * item is met, they end false, because BUS and TRAIN set both false and other types leave
     * them. The result is [withLuggage, withoutLuggage].
     */
    private static Boolean[] getLuggageExistence(HashMap<Integer, ? extends SearchResultsItemClass> totalSearchResultsItemArray) {
        boolean hasWithLuggage = false;
        boolean hasWithoutLuggage = false;

        for (int i = 0; i < totalSearchResultsItemArray.size(); i++) {
            SearchResultsItemClass sriClass = totalSearchResultsItemArray.get(i);

            switch (sriClass.getTransportType()) {
                case AIR:
                    hasWithLuggage = true;
                    hasWithoutLuggage = true;
                    break;
                case BUS:
                case TRAIN:
                    hasWithLuggage = false;
                    hasWithoutLuggage = false;
                    break;
            }

            if (hasWithLuggage && hasWithoutLuggage) {
                break;
            }
        }

        Boolean[] arrayWithBollean = new Boolean[2];
        arrayWithBollean[0] = hasWithLuggage;
        arrayWithBollean[1] = hasWithoutLuggage;

        return arrayWithBollean;
    }


    /**
     * Returns [min, max] of the items' start prices over keys 0 through size - 1, skipping keys
     * with no item. Example: prices 12000, 8000 and 15000 give [8000, 15000]. If no price is
     * collected, Collections.min throws NoSuchElementException.
     */
    private static ArrayList<Integer> getMinMaxPrices(HashMap<Integer, ? extends SearchResultsItemClass> totalSearchResultsItemArray) {
        ArrayList<Integer> priceArray = new ArrayList<Integer>();
        ArrayList<Integer> minMaxPrice = new ArrayList<Integer>();

        for (int i = 0; i < totalSearchResultsItemArray.size(); i++) {
            SearchResultsItemClass sriClass = totalSearchResultsItemArray.get(i);
            if (sriClass!=null) {
                int priceLocal = sriClass.getStartPrice().getPriceE3();
                priceArray.add(priceLocal);
            }
        }

        minMaxPrice.add(Collections.min(priceArray));
        minMaxPrice.add(Collections.max(priceArray));

        return minMaxPrice;
    }

    /**
     * Adds each carrier name not yet seen to carriersOIDs in first-seen order, labels it with its
     * own name, and ticks it by default. Items that are null or have no transfers are skipped. The
     * contains check on the list is a linear scan.
     */
    private static void setCarriersFiltersParams(HashMap<Integer, ? extends SearchResultsItemClass> totalIdArray, ArrayList<String> carriersOIDs, HashMap<String,String> carriersText, HashMap<String,Boolean> carriersCheckboxesValue)
    {
        for (int i = 0; i < totalIdArray.size(); i++) {

            SearchResultsItemClass sriClass = totalIdArray.get(i);

            if (sriClass!=null && sriClass.getTransfers()!=null) {
                ArrayList<String> arrOfcarriersName = sriClass.getTransfers().getCarriersArray();

                for (String currentName : arrOfcarriersName) {
                    if (!carriersOIDs.contains(currentName)) {
                        carriersOIDs.add(currentName);
                        carriersText.put(currentName, currentName);
                        carriersCheckboxesValue.put(currentName,true);
                    }
                }
            }

        }
    }

    /**
     * Collects departure and arrival stations into separate maps keyed by station name. The first
     * StationItem seen for a name is kept and later ones with the same name are ignored. Items
     * that are null or lack the list are skipped for that side.
     */
    private static void setStationFiltersParams(HashMap<Integer, ? extends SearchResultsItemClass> totalIdArray, HashMap<String,ApiGetRoutes.StationItem> DEPStationsOIDs, HashMap<String,ApiGetRoutes.StationItem> ARVstationsOIDs)
    {
        for (int i = 0; i < totalIdArray.size(); i++) {

            SearchResultsItemClass sriClass = totalIdArray.get(i);

            if (sriClass!=null && sriClass.getArrivals()!=null) {
                List<ApiGetRoutes.StationItem> ARVstations= sriClass.getArrivals();

                for (ApiGetRoutes.StationItem curStation : ARVstations) {
                    if ( ARVstationsOIDs.get(curStation.getStationName())==null) {
                        ARVstationsOIDs.put(curStation.getStationName(), curStation);

                    }
                }
            }
            if (sriClass!=null && sriClass.getDepartures()!=null) {
                List<ApiGetRoutes.StationItem> DEPstations= sriClass.getDepartures();

                for (ApiGetRoutes.StationItem curStation : DEPstations) {
                    if ( DEPStationsOIDs.get(curStation.getStationName())==null) {
                        DEPStationsOIDs.put(curStation.getStationName(), curStation);

                    }
                }
            }
        }
    }


    /**
     * Adds each service key not yet seen, in first-seen order. The label comes from the resource
     * dictionary when the key is known, and otherwise the raw key is used. Every service starts
     * unticked, so by default no service restricts the results. Unlike the carrier and station
     * helpers, items are not null-checked here.
     */
    private static void setServicesFiltersParams(Context context, HashMap<Integer, ? extends SearchResultsItemClass> totalIdArray, ArrayList<String> servicesOIDs, HashMap<String,String> servicesText, HashMap<String,Boolean> servicesCheckboxesValue)
    {
        HashMap<String, String> translateServiceDictionary = getTextServicesDictionary(context);

        for (int i = 0; i < totalIdArray.size(); i++) {

            SearchResultsItemClass sriClass = totalIdArray.get(i);
            ArrayList<String> arrOfServicesOnBoard = sriClass.getTransfers().getServicesOnBoardArray();

            for (String currentObject : arrOfServicesOnBoard) {
                if (!servicesOIDs.contains(currentObject)) {
                    servicesOIDs.add(currentObject);

                    if (translateServiceDictionary.containsKey(currentObject)) {
                        servicesText.put(currentObject, translateServiceDictionary.get(currentObject));
                    } else {
                        servicesText.put(currentObject, currentObject);
                    }

                    servicesCheckboxesValue.put(currentObject, false);
                }
            }
        }
    }

    /**
     * Builds the starting filter state from all results. totalIdArray must be non-empty with keys
     * 0 through size - 1, as the helpers and the currency lookup require. Each exist flag and its
     * value are set equal, so every option present starts ticked. Combined with the
     * unticked-and-exists rule in getPostFilteredIdArray, these defaults filter nothing on those
     * axes.
     */
    static SearchFilterParamsClass getInitialFiltersParams(Context context, HashMap<Integer, SearchResultsItemClass> totalIdArray)
    {

        ArrayList<Integer> minMaxArray = getMinMaxPrices(totalIdArray);
        // The currency is taken from the item under key 0 only and applies to the whole price
        // range.
        String currencyFilter = totalIdArray.get(0).getStartPrice().getCurrency();

        // The chosen price range starts equal to the full range found in the results.
        int minPriceFilter = minMaxArray.get(0);
        int minSetPriceFilter = minMaxArray.get(0);
        int maxPriceFilter = minMaxArray.get(1);
        int maxSetPriceFilter = minMaxArray.get(1);

        Boolean[] transportTypesExistence = getTransportExistence(totalIdArray);
        Boolean[] transferExistence =  getTransferExistence(totalIdArray);
        Boolean[] luggageExistence = getLuggageExistence(totalIdArray);

        boolean transBusExist = transportTypesExistence[0];
        boolean transBusValue = transportTypesExistence[0];
        boolean transTrainExist = transportTypesExistence[1];
        boolean transTrainValue = transportTypesExistence[1];
        boolean transPlaneExist = transportTypesExistence[2];
        boolean transPlaneValue = transportTypesExistence[2];

        boolean withTransferExist = transferExistence[0];
        boolean withTransferValue = transferExistence[0];
        boolean withNoTransferExist = transferExistence[1];
        boolean withNoTransferValue = transferExistence[1];

        boolean withLuggageExist = luggageExistence[0];
        boolean withLuggageValue = luggageExistence[0];
        boolean withNoLuggageExist = luggageExistence[1];
        boolean withNoLuggageValue = luggageExistence[1];

        ArrayList<String> servicesOIDs = new ArrayList<String>();
        HashMap<String, String> servicesText = new HashMap<String, String>();
        HashMap<String, Boolean> servicesCheckboxesValue = new HashMap<String, Boolean>();
        setServicesFiltersParams(context,totalIdArray, servicesOIDs, servicesText, servicesCheckboxesValue);

        ArrayList<String> carriersOIDs = new ArrayList<String>();
        HashMap<String,String> carriersText = new HashMap<String,String>();
        HashMap<String,Boolean> carriersCheckboxesValue = new HashMap<String,Boolean>();
        setCarriersFiltersParams(totalIdArray, carriersOIDs, carriersText, carriersCheckboxesValue);

        HashMap<String,ApiGetRoutes.StationItem> DEPstationsOIDs = new HashMap<String,ApiGetRoutes.StationItem>();
        HashMap<String,ApiGetRoutes.StationItem> ARVstationsOIDs = new HashMap<String,ApiGetRoutes.StationItem>();
        setStationFiltersParams(totalIdArray, DEPstationsOIDs, ARVstationsOIDs);


        // The hour ranges use START_HOUR and END_HOUR, so departure and arrival filters start open
        // across the whole day. The services, carriers and stations built above are passed in as
        // they are.
        SearchFilterParamsClass returnObject = new SearchFilterParamsClass (currencyFilter,
                minSetPriceFilter, maxPriceFilter, minPriceFilter, maxSetPriceFilter,
                START_HOUR, START_HOUR, END_HOUR, END_HOUR,
                START_HOUR, START_HOUR, END_HOUR, END_HOUR,
                transBusValue, transBusExist, transTrainValue, transTrainExist, transPlaneValue, transPlaneExist,
                withTransferValue, withTransferExist, withNoTransferValue, withNoTransferExist,
                withLuggageValue, withLuggageExist, withNoLuggageValue, withNoLuggageExist,
                servicesOIDs, servicesText, servicesCheckboxesValue, carriersOIDs, carriersText, carriersCheckboxesValue,DEPstationsOIDs, ARVstationsOIDs,
                0,
                0);


        return  returnObject;
    }
}
