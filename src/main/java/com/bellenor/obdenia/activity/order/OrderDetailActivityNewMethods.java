/*
 * Turns an order from the API into a SearchResultsItemClass so one of its routes can be drawn with
 * the same helpers used for search results. createChosenItem picks a route, reads dates, duration,
 * open-date and baggage data from its trip, fills alerts, promo and prices with fixed default
 * values, and calls getTransfers for carriers, transport types and transfer stops. getTransfers
 * derives these from the route's change routes when there are any, or from the trip itself
 * otherwise. setFirstLayerView then passes the finished item to SearchResultAdapterMethods to draw
 * the header, time lines and transfer icons into a view.
 */
package com.bellenor.obdenia.activity.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bellenor.obdenia.activity.search.SearchResultAdapterMethods;
import com.bellenor.obdenia.activity.search.SearchResultsItemClass;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetOrder;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.common.TransferItem;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Objects;

import org.joda.time.Duration;

public class OrderDetailActivityNewMethods {

    /**
     * The trip's own transport, type, carrier code and wagon fields go in as one-element lists,
     * while carriers and transport types for the whole journey come from the change routes when
     * the trip is a bus or train.
     */
    @NonNull
    public static SearchResultsItemClass.SearchResultsItemTransfersClass getTransfers(@NonNull ApiGetOrder.ApiOrderRoute currentRoute) {
        var trans = currentRoute.getTrip().getTrans();
        var areTransfersUnknown = currentRoute.isChangeRoutesUnknown();
        var numberTransfers = 0;
        var tripTransList = new ArrayList<ApiEnums.ApiTrans>();
        var transListCurrent = new ArrayList<ApiEnums.ApiTrans>();
        var tripTransTypeList = new ArrayList<String>();
        var allCarriers = new ArrayList<String>();
        var tripCarrierCodeList = new ArrayList<String>();
        var transWagonClassList = new ArrayList<String>();
        var transWagonTypeDescrList = new ArrayList<String>();
        var transWagonNumberList = new ArrayList<String>();
        var transfers = new ArrayList<TransferItem>();
        var tripListText = new ArrayList<String>();
        var cancelHoursListCurrent = new ArrayList<ImmutableList<ApiGetRoutes.ApiCancelHoursInfo>>();
        var tripListCancelHours = new ArrayList<String>();

        // Endpoints of the whole trip, used as the item's from and to names and stations.
        var namePrimaryCurrentItemFrom = currentRoute.getTrip().getStopFrom().getNamePrimary();
        var stationCurrentItemFrom = currentRoute.getTrip().getStopFrom().getStation();
        var namePrimaryCurrentItemTo = currentRoute.getTrip().getStopTo().getNamePrimary();
        var stationCurrentItemTo = currentRoute.getTrip().getStopTo().getStation();
        var carrierCurrentItem = currentRoute.getTrip().getCarrier();
        tripTransList.add(currentRoute.getTrip().getTrans());
        tripTransTypeList.add(currentRoute.getTrip().getTransType());
        tripCarrierCodeList.add(currentRoute.getTrip().getCarrierCode());
        transWagonClassList.add(currentRoute.getTrip().getWagonClass());
        transWagonTypeDescrList.add(currentRoute.getTrip().getWagonTypeDescr());
        transWagonNumberList.add(currentRoute.getTrip().getWagonNumber());
        // A single empty string serves as the text entry for the one trip.
        tripListText.add("");

        // Three cases with change routes: a bus trip and a train trip are handled identically leg
        // by leg, and any other transport ignores the legs and counts one transfer.
        if (!currentRoute.getChangeRoutes().isEmpty()) {
            if (currentRoute.getTrip().getTrans() == ApiEnums.ApiTrans.BUS) {
                for (var i = 0; i < currentRoute.getChangeRoutes().size(); i++) {
                    allCarriers.add(currentRoute.getChangeRoutes().get(i).getCarrier());
                    // Leg transport is a string; "bus" and "train" map to their enum values, and
                    // anything else, including null, becomes AIR.
                    if (Objects.equals(currentRoute.getChangeRoutes().get(i).getTrans(), "bus")) {
                        transListCurrent.add(ApiEnums.ApiTrans.BUS);
                    } else if (Objects.equals(currentRoute.getChangeRoutes().get(i).getTrans(), "train")) {
                        transListCurrent.add(ApiEnums.ApiTrans.TRAIN);
                    } else {
                        transListCurrent.add(ApiEnums.ApiTrans.AIR);
                    }

                    // Each leg after the first adds a transfer from the previous leg's arrival to
                    // this leg's departure: arrival 10:00 and departure 10:45 give a 45-minute
                    // Duration, and three legs end with numberTransfers at 2.
                    if (i > 0) {
                        numberTransfers += 1;
                        var routeFrom = currentRoute.getChangeRoutes().get(i-1);
                        var routeTo = currentRoute.getChangeRoutes().get(i);
                        var timeFrom = routeFrom.getDateTo();
                        var timeTo = routeTo.getDateFrom();
                        var timeDuration = new Duration(timeFrom, timeTo);
                        transfers.add(new TransferItem(
                                routeFrom.getPointTo(),
                                routeFrom.getStationTo(),
                                timeFrom,
                                routeTo.getPointFrom(),
                                routeTo.getStationFrom(),
                                timeTo,
                                timeDuration,
                                routeTo.getChangeType(),
                                routeTo.getChangeStations(),
                                routeTo.getChangeDuration()));
                    }
                }
            } else if (currentRoute.getTrip().getTrans() == ApiEnums.ApiTrans.TRAIN) {
                // Same per-leg loop as the bus branch above.
                for (var i = 0; i < currentRoute.getChangeRoutes().size(); i++) {
                    allCarriers.add(currentRoute.getChangeRoutes().get(i).getCarrier());
                    if (Objects.equals(currentRoute.getChangeRoutes().get(i).getTrans(), "bus")) {
                        transListCurrent.add(ApiEnums.ApiTrans.BUS);
                    } else if (Objects.equals(currentRoute.getChangeRoutes().get(i).getTrans(), "train")) {
                        transListCurrent.add(ApiEnums.ApiTrans.TRAIN);
                    } else {
                        transListCurrent.add(ApiEnums.ApiTrans.AIR);
                    }

                    if (i > 0) {
                        numberTransfers += 1;
                        var routeFrom = currentRoute.getChangeRoutes().get(i-1);
                        var routeTo = currentRoute.getChangeRoutes().get(i);
                        var timeFrom = routeFrom.getDateTo();
                        var timeTo = routeTo.getDateFrom();
                        var timeDuration = new Duration(timeFrom, timeTo);
                        transfers.add(new TransferItem(
                                routeFrom.getPointTo(),
                                routeFrom.getStationTo(),
                                timeFrom,
                                routeTo.getPointFrom(),
                                routeTo.getStationFrom(),
                                timeTo,
                                timeDuration,
                                routeTo.getChangeType(),
                                routeTo.getChangeStations(),
                                routeTo.getChangeDuration()));
                    }
                }
            } else {
                // Change routes exist but the trip is neither bus nor train: one transfer is
                // counted, and carrier and transport come from the trip, not from the legs.
                numberTransfers += 1;
                allCarriers.add(currentRoute.getTrip().getCarrier());
                transListCurrent.add(currentRoute.getTrip().getTrans());
            }
        } else {
            // No change routes: a direct trip with zero transfers and the trip's own carrier and
            // transport.
            numberTransfers = 0;
            allCarriers.add(currentRoute.getTrip().getCarrier());
            transListCurrent.add(currentRoute.getTrip().getTrans());
        }

        // Many adjacent parameters are lists of the same type, so the argument order must match
        // the constructor exactly; a swap would still compile.
        return new SearchResultsItemClass.SearchResultsItemTransfersClass(areTransfersUnknown, numberTransfers,
        transListCurrent, tripTransList, tripTransTypeList, allCarriers, tripCarrierCodeList,
                tripCarrierCodeList, tripListText, transfers, carrierCurrentItem, namePrimaryCurrentItemFrom,
                stationCurrentItemFrom, namePrimaryCurrentItemTo, stationCurrentItemTo, cancelHoursListCurrent,
                tripListCancelHours, transWagonNumberList, transWagonClassList, transWagonTypeDescrList);
    }

    /**
     * chosenRoute must be a valid index into orderData.getRoutes(), otherwise the lookup fails
     * before anything is built.
     */
    @NonNull
    public static SearchResultsItemClass createChosenItem(@NonNull ApiGetOrder.ApiOrder orderData, int chosenRoute) {
        var currentRouteItem = orderData.getRoutes().get(chosenRoute);

        var trip = currentRouteItem.getTrip();
        var trans = trip.getTrans();
        // Departure base date and time come from the start stop, and arrival from the end stop's
        // date-time.
        var baseDate = trip.getStopFrom().getBaseDate();
        var timeFrom =  trip.getStopFrom().getDate();
        var duration = trip.getDuration();
        var timeTo = trip.getStopTo().getDateTime();

        // All alert flags are off, with an empty message and "NONE".
        var alerts = new SearchResultsItemClass.SearchResultsItemAlertsClass(false,
                false, false, "", false,
                false, false, "NONE");

        var transfers = getTransfers(currentRouteItem);
        // Promo label computed with every recommendation flag set to false.
        var promoLabel = SearchResultsItemClass.getRecommendPromoConst(false, false,
                false, false);

        // Zero prices in RUB fill the price slots; the same prices object is passed for three of
        // them.
        var prices = new ApiGetRoutes.ApiPrice(0, "RUB");
        var pricesCurrent = new ApiGetRoutes.ApiPrice(0, "RUB");

        var isOpenDate = trip.isOpenDate();
        var dayOpenDate = trip.getDayOpen();

        // Baggage counts as included only when the string is non-empty and not "NONE": null, ""
        // and "NONE" give false, and any other value gives true.
        var baggage = !TextUtils.isEmpty(trip.getBaggage()) && !Objects.equals(trip.getBaggage(), "NONE");

        // The rating is 0.0f, the trailing optional fields are null and the last value is 0.
        return new SearchResultsItemClass(trans, baseDate, timeFrom, timeTo, duration,
                0.0f, alerts, promoLabel, prices, prices, prices,
                pricesCurrent, transfers, false, isOpenDate, dayOpenDate, baggage, null, null, null, null, 0); 
    }

    /**
     * Draws the chosen item into layerView in three steps: the header, the time lines with the
     * flag true, and the transfer icons with the flag false.
     */
    public static void setFirstLayerView(@NonNull Context contextActivity, View layerView, SearchResultsItemClass chosenItem) {
        SearchResultAdapterMethods.setItemHeader(contextActivity, layerView, chosenItem);
        SearchResultAdapterMethods.setItemTimeLines(contextActivity, layerView, chosenItem, true);
        SearchResultAdapterMethods.setTransfersIcons(contextActivity, layerView, chosenItem, false);
    }
}
