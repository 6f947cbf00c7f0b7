/*
 * Models the "get_all_routes" call: a param that sends one timetable id, a result that turns the
 * reply into an immutable list of routes, and the route, stop, schedule and change value types
 * below it. A result is built either from an XML Document or from a parsed GetAllRoutesResponse,
 * and each type also round-trips through ApiDataIO via its save method, a reading constructor and
 * a CREATOR. The XML route path hands param.getTrip() to each route, and that trip is null for a
 * param rebuilt from storage. In every type the reading constructor must consume fields in exactly
 * the order save writes them, or every later field is read from the wrong position.
 */
package com.bellenor.obdenia.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.lib.task.TaskErrors;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.lib.utils.EqualsUtils;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.google.common.collect.ImmutableList;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.joda.time.Duration;
import org.simpleframework.xml.core.Persister;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ApiGetAllRoutes {
    /**
     * Request side of the call: carries the timetable id sent as a POST field and hands the base
     * class factories that build a result from a document or from an error.
     */
    public static class ApiGetAllRoutesParam extends ApiBase.ApiParam {
        /**
         * This is the only value that is persisted. The trip is never written by save(), so it is
         * absent after the param is restored from storage.
         */
        private final String timetableId;

        private ApiTrips.IApiTrip trip;

        /**
         * Restore path: reads only the timetable id, so the trip field keeps its default of null.
         */
        ApiGetAllRoutesParam(ApiDataIO.ApiDataInput d) {
            timetableId = d.readString();
        }

        /**
         * This also keeps the trip that the route parsing of this param's response reads.
         */
        public ApiGetAllRoutesParam(ApiTrips.IApiTrip trip) {
            // The trip is dereferenced at once, so a null trip throws a NullPointerException here
            // rather than later.
            timetableId = trip.getTimetableId();
            this.trip = trip;
        }

        /**
         * Returns null for a param built by the restoring constructor.
         */
        ApiTrips.IApiTrip getTrip() {
            return trip;
        }

        @Override
        public void save(ApiDataIO.ApiDataOutput d, int flags) {
            // One string written here pairs with the single readString in the restoring
            // constructor; adding a field needs a change on both sides in the same order.
            d.write(timetableId);
        }

        @Override
        protected String getFuncName() { return "get_all_routes"; }

        @Override
        public void addPostParams(TaskInterfaces.ITaskContext context, TaskInterfaces.ITask task, Map<String, String> params) {
            // The only request parameter: the timetable id, under the key timetable_id.
            ApiUtils.addParam(params, "timetable_id", timetableId, false);
        }

        @Override
        protected ApiGetAllRoutesResult createResult(TaskInterfaces.ITaskContext context, Document doc) {
            // Called with the reply document; the result reads the trip back from this param while
            // parsing routes.
            return new ApiGetAllRoutesResult(this, doc);
        }

        @Override
        public ApiGetAllRoutesResult createErrorResult(TaskErrors.ITaskError error) {
            // Builds a result with no routes, for failures reported as an error object.
            return new ApiGetAllRoutesResult(this, error);
        }

        /**
         * Rebuilds a param from ApiDataIO; the result has a timetable id but no trip.
         */
        public static final ApiCreator<ApiGetAllRoutesParam> CREATOR = new ApiCreator<ApiGetAllRoutesParam>() {
            @Override
            public ApiGetAllRoutesParam create(ApiDataIO.ApiDataInput d) {
                return new ApiGetAllRoutesParam(d);
            }

            @Override
            public ApiGetAllRoutesParam[] newArray(int size) {
                return new ApiGetAllRoutesParam[size];
            }
        };
    }

    /**
     * Response side of the call: holds the parsed routes, or null when the result is not valid.
     */
    public static class ApiGetAllRoutesResult extends ApiBase.ApiResult<ApiGetAllRoutesParam> {
        /**
         * Null for error results, for invalid XML results and for parsed responses with no item
         * list, so callers check before iterating.
         */
        private final ImmutableList<ApiTtRoute> routes;

        /**
         * Error result: the routes field is set to null.
         */
        ApiGetAllRoutesResult(ApiGetAllRoutesParam param, TaskErrors.ITaskError error) {
            super(param, error);

            routes = null;
        }

        ApiGetAllRoutesResult(ApiGetAllRoutesParam param, Document doc)  {
            // The base constructor gets the document and GET_ALL_ROUTES_ROUTE_NO_FIND; routes are
            // parsed only when isValidResult then reports true.
            super(param, doc, ApiBase.ApiError.GET_ALL_ROUTES_ROUTE_NO_FIND);

            if (isValidResult()) {
                ImmutableList.Builder<ApiTtRoute> routes = ImmutableList.builder();

                // Each direct "item" child becomes one route built with this param's trip; a valid
                // reply with no items gives an empty list, not null.
                for (Element elem : ApiUtils.getChildElems(doc, "item")) {
                    routes.add(new ApiTtRoute(elem, param.getTrip()));
                }

                this.routes = routes.build();
            }
            else {
                this.routes = null;
            }
        }

        /**
         * Builds routes from an already parsed response object; this path needs a Context for the
         * luggage text and uses no trip.
         */
        public ApiGetAllRoutesResult(Context context, ApiGetAllRoutesParam param, GetAllRoutesResponse responseObject) {
            super(param, ApiBase.ApiError.GET_ALL_ROUTES_ROUTE_NO_FIND);
            // A null item list leaves routes null, while an empty one gives an empty list.
            if (responseObject.getItemList() != null) {
                ImmutableList.Builder<ApiTtRoute> routes = ImmutableList.builder();
                for (AllRouteItem route : responseObject.getItemList()) {
                    routes.add(new ApiTtRoute(route, context));
                }

                this.routes = routes.build();
            } else {
                this.routes = null;
            }
        }

        /**
         * Reads routes only when the base class state says the result is valid, mirroring the
         * condition in save.
         */
        ApiGetAllRoutesResult(ApiDataIO.ApiDataInput d) {
            super(d);
            if (isValidResult()) {
                routes = d.readImmutableList(ApiTtRoute.CREATOR);
            }
            else {
                routes = null;
            }
        }

        @Override
        public void save(ApiDataIO.ApiDataOutput d, int flags) {
            super.save(d, flags);
            // This condition must match the one in the reading constructor, since an invalid
            // result writes nothing after the base fields.
            if (isValidResult()) {
                d.write(routes, flags);
            }
        }

        /**
         * May return null; see the routes field.
         */
        public ImmutableList<ApiTtRoute> getRoutes() {
            return routes;
        }

        public static final ApiCreator<ApiGetAllRoutesResult> CREATOR = new ApiCreator<ApiGetAllRoutesResult>() {
            @Override
            public ApiGetAllRoutesResult create(ApiDataIO.ApiDataInput d) {
                return new ApiGetAllRoutesResult(d);
            }

            @Override
            public ApiGetAllRoutesResult[] newArray(int size) {
                return new ApiGetAllRoutesResult[size];
            }
        };
    }



    /**
     * One route of the timetable: sale and booking flags, limits in minutes, hours or days,
     * carrier texts, a schedule, the ordered stops, cancellation tiers, photos, discounts and
     * comfort tags.
     */
    public static class ApiTtRoute extends ApiParcelable {
        private final String routeId;
        private final boolean buy;
        private final boolean reserve;
        private final boolean request;
        private final boolean international;
        private final boolean inland;
        private final boolean lockOrder;
        private final int lockMin;
        private final int reserveMin;
        private final int startSaleDay;
        private final int stopSaleHours;
        private final int cancelFreeMin;
        private final String routeName;
        private final String carrier;
        private final String carrierRating;
        private final String bustype;
        private final String luggage;
        private final String routeInfo;
        private final ApiTtSchedules schedules;
        private final ImmutableList<ApiTtStop> stations;
        private final ImmutableList<ApiGetRoutes.ApiCancelHoursInfo> cancelHoursInfo;
        private final ImmutableList<String> routeFotos;
        /**
         * True only when the route has at least two stops.
         */
        private final boolean canShowOnMap;
        private final ImmutableList<ApiGetRoutes.ApiDiscount> discounts;
        private final ImmutableList<String> comfort;

        /**
         * XML path: scalar fields come straight from child elements, stops are mapped through the
         * ApiRoute model, and the lists below are collected from nested item elements.
         */
        ApiTtRoute(Element elem, ApiTrips.IApiTrip trip) {
            routeId = ApiUtils.getString(elem, "route_id");
            buy = ApiUtils.getBool(elem, "buy");
            reserve = ApiUtils.getBool(elem, "reserve");
            request = ApiUtils.getBool(elem, "request");
            international = ApiUtils.getBool(elem, "international");
            inland = ApiUtils.getBool(elem, "inland");
            lockOrder = ApiUtils.getBool(elem, "lock_order");
            lockMin = ApiUtils.getInt(elem,"lock_min");
            reserveMin = ApiUtils.getInt(elem, "reserve_min");
            startSaleDay = ApiUtils.getInt(elem, "start_sale_day");
            stopSaleHours = ApiUtils.getInt(elem, "stop_sale_hours");
            cancelFreeMin = ApiUtils.getInt(elem, "cancel_free_min");
            routeName = ApiUtils.getString(elem, "route_name");
            carrier = ApiUtils.getString(elem, "carrier");
            carrierRating = ApiUtils.getString(elem, "rating");
            bustype = ApiUtils.getString(elem, "bustype");
            luggage = ApiUtils.getString(elem, "luggage");
            routeInfo = ApiUtils.getString(elem, "route_info");

            // The element name "schledules" is matched exactly as written here.
            schedules = new ApiTtSchedules(ApiUtils.getChildElem(elem, "schledules"));

            ImmutableList.Builder<ApiTtStop> stations = ImmutableList.builder();
            // Simple XML persister used to map the serialized element onto ApiRoute.
            Persister persister = new Persister();
            // Serialize the element back to XML and map it onto ApiRoute
            try {
                DOMSource source = new DOMSource(elem);
                StringWriter stringWriter = new StringWriter();

                StreamResult result = new StreamResult(stringWriter);

                TransformerFactory factory = TransformerFactory.newInstance();
                Transformer transformer = factory.newTransformer();
                // An identity transform writes the DOM element, with its children, into the string
                // writer.
                transformer.transform(source, result);

                // The false argument makes the read non-strict, so XML elements with no matching
                // field in ApiRoute are ignored rather than failing the read.
                ApiRoute response = persister.read(ApiRoute.class, result.getWriter().toString(), false);
                if (response!=null){
                    // The trip is the one of the param whose response this is.
                    for (ApiRoute.Station obj:response.getStations(trip)){
                        // Coordinates arrive as strings; either one null gives LocPoint(0,0),
                        // while a non-numeric value makes parseDouble throw and lands in the catch
                        // below.
                        LocPoint location = obj.getStation_lon()!=null && obj.getStation_lat()!=null?
                                ApiUtils.getLocPoint(Double.parseDouble(obj.getStation_lat()),Double.parseDouble(obj.getStation_lon())):
                                new LocPoint(0,0);
                        // A missing day_in_way counts as day 0; each stop from this path starts
                        // with change type "manual" and change station false.
                        stations.add(new ApiTtStop(obj.getPoint_id(), obj.getPoint_name(), obj.getStation_name(),
                                location,
                                obj.getArrival(), obj.getDeparture(),
                                obj.getDay_in_way()==null?0:Integer.parseInt(obj.getDay_in_way()),
                                obj.getPoint_change(),obj.getChangesList(),obj.getChangeId(),obj.isTransfer(),"manual",false));
                    }
                }
            } catch (Exception e) {
                // Any exception in the try, from the transform, the read or a number parse,
                // replaces the builder, so stops already added are dropped. For example, if the
                // third station has an unparsable latitude, the first two mapped stops are
                // discarded and all stops are read again from stations/item.
                e.printStackTrace();
                stations = ImmutableList.builder();
                // Fall back to reading the stations straight from the DOM
                for (Element stationsElem : ApiUtils.getChildElems(elem, "stations", "item")) {
                    stations.add(new ApiTtStop(stationsElem));
                }

            }

            // The stop list is built after either the mapped path or the DOM path, so the ordered
            // stops are fixed from here on.
            this.stations = stations.build();

            ImmutableList.Builder<String> routeFotos = ImmutableList.builder();
            // Each route_foto/item element contributes its text as one photo entry.
            for (Element routeFotoElem : ApiUtils.getChildElems(elem, "route_foto", "item")) {
                routeFotos.add(ApiUtils.getString(routeFotoElem));
            }
            this.routeFotos = routeFotos.build();

            ImmutableList.Builder<ApiGetRoutes.ApiCancelHoursInfo> cancelHoursInfo = ImmutableList.builder();
            for (Element cancelHoursInfoItemElem : ApiUtils.getChildElems(elem, "cancel_hours_info", "item")) {
                // Tiers whose cancel_rate equals the empty string are skipped and never reach the
                // list.
                if (!EqualsUtils.equalsCheckNull(ApiUtils.getString(cancelHoursInfoItemElem, "cancel_rate"), "")) {
                    cancelHoursInfo.add(new ApiGetRoutes.ApiCancelHoursInfo(cancelHoursInfoItemElem));
                }
            }
            this.cancelHoursInfo = cancelHoursInfo.build();

            // Depends on the stop list just built, so it must stay after the stations assignment;
            // a route with one stop gives false.
            canShowOnMap = (this.stations.size() >= 2) ? true : false;

            ImmutableList.Builder<ApiGetRoutes.ApiDiscount> discounts = ImmutableList.builder();
            for (Element discountsElem : ApiUtils.getChildElems(elem, "discounts", "item")) {
                discounts.add(new ApiGetRoutes.ApiDiscount(discountsElem));
            }
            this.discounts = discounts.build();

            ImmutableList.Builder<String> comfort = ImmutableList.builder();
            // Comma-separated tags are kept as given with no trimming, so "wifi, tv" yields "wifi"
            // and " tv"; String.split drops trailing empty pieces, so "wifi,tv," yields two tags.
            if (!ApiUtils.getString(elem, "comfort").isEmpty()) {
                String[] arrayComfort = ApiUtils.getString(elem, "comfort").split(",");
                for (String comfortValue : arrayComfort) {
                    comfort.add(comfortValue);
                }
            }
            this.comfort = comfort.build();
        }
        /**
         * Parsed-response path: the same fields as the XML path, with null checks and string to
         * number conversions done here.
         */
        ApiTtRoute(AllRouteItem allRouteItem, Context context) {
            routeId = allRouteItem.getRouteId();
            // Only the exact string "0" means false; any other value, including null, makes the
            // flag true.
            buy = !Objects.equals(allRouteItem.getBuy(), "0");
            reserve = !Objects.equals(allRouteItem.getReserve(), "0");
            request = !Objects.equals(allRouteItem.getRequest(), "0");
            international = !Objects.equals(allRouteItem.getInternational(),"0");
            // Boxed Boolean fields: null counts as false.
            inland = allRouteItem.getInland() != null && allRouteItem.getInland();
            lockOrder = allRouteItem.getLockOrder() != null && allRouteItem.getLockOrder();
            // A null value gives 0, but a non-numeric string makes Integer.parseInt throw, and
            // nothing here catches it, so the exception leaves the result constructor.
            lockMin = allRouteItem.getLockMin() == null ? 0 : Integer.parseInt(allRouteItem.getLockMin());
            reserveMin = allRouteItem.getReserveMin() == null ? 0 : Integer.parseInt(allRouteItem.getReserveMin());
            startSaleDay = allRouteItem.getStartSaleDay() == null ? 0 : Integer.parseInt(allRouteItem.getStartSaleDay());
            stopSaleHours = allRouteItem.getStopSaleHours() == null ? 0 : Integer.parseInt(allRouteItem.getStopSaleHours());
            cancelFreeMin = allRouteItem.getCancelFreeMin() == null ? 0 : Integer.parseInt(allRouteItem.getCancelFreeMin());
            routeName = allRouteItem.getRouteName();
            carrier = allRouteItem.getCarrier();
            carrierRating = allRouteItem.getRating();

            bustype = allRouteItem.getBusType();
            // The luggage text is produced by the item with the given Context, not read as a plain
            // field.
            luggage = allRouteItem.getBaggageInfo(context);
            routeInfo = allRouteItem.getRouteInfo();
            // The schedule may be null; the ApiTtSchedules constructor handles a null schedule.
            schedules = new ApiTtSchedules(allRouteItem.getSchledules());
            ImmutableList.Builder<ApiTtStop> stations = ImmutableList.builder();
            if (allRouteItem.getStations() != null) {
                for (StationItemResponse stationItemResponse : allRouteItem.getStations()) {
                    // The coordinates are passed latitude first here, the same order as the
                    // XML path above, so any change to either call must keep that order in mind.
                    LocPoint location = stationItemResponse.getStationLon() != null && stationItemResponse.getStationLat() != null ?
                            ApiUtils.getLocPoint(stationItemResponse.getStationLat(), stationItemResponse.getStationLon()) :
                            new LocPoint(0,0);
                    // Stops from this path carry an empty change list, change id 0 and transfer
                    // false; null day-in-way and point-change values become 0.
                    stations.add(new ApiTtStop(stationItemResponse.getPointId(), stationItemResponse.getPointName(), stationItemResponse.getStationName(),
                            location,
                            stationItemResponse.getArrival(), stationItemResponse.getDeparture(),
                            stationItemResponse.getDayInWay() == null ? 0 : stationItemResponse.getDayInWay(),
                            stationItemResponse.getPointChange() == null ? 0 : stationItemResponse.getPointChange(),new ArrayList<>(),0,false,"manual",false));
                }
            }
            this.stations = stations.build();

            ImmutableList.Builder<String> routeFotos = ImmutableList.builder();
            // A null photo list gives an empty list.
            if (allRouteItem.getRoutePhotos() != null) {
                for (String routePhoto : allRouteItem.getRoutePhotos()) {
                    routeFotos.add(routePhoto);
                }
            }
            this.routeFotos = routeFotos.build();

            ImmutableList.Builder<ApiGetRoutes.ApiCancelHoursInfo> cancelHoursInfo = ImmutableList.builder();
            if (allRouteItem.getCancelHoursInfo() != null) {
                for (CancelHoursInfo cancelHoursInfoItem : allRouteItem.getCancelHoursInfo()) {
                    // As in the XML path, tiers whose cancel rate equals the empty string are
                    // dropped.
                    if (!EqualsUtils.equalsCheckNull(cancelHoursInfoItem.getCancelRate(), "")) {
                        cancelHoursInfo.add(new ApiGetRoutes.ApiCancelHoursInfo(cancelHoursInfoItem));
                    }
                }
            }
            this.cancelHoursInfo = cancelHoursInfo.build();

            // Same rule as the XML path: at least two stops.
            canShowOnMap = (this.stations.size() >= 2) ? true : false;

            ImmutableList.Builder<ApiGetRoutes.ApiDiscount> discounts = ImmutableList.builder();
            // Both the discount container and its inner list may be null; either gives no
            // discounts.
            if (allRouteItem.getDiscountList() != null && allRouteItem.getDiscountList().getDiscounts() != null) {
                for (Discount discount : allRouteItem.getDiscountList().getDiscounts()) {
                    discounts.add(new ApiGetRoutes.ApiDiscount(discount));
                }
            }
            this.discounts = discounts.build();

            ImmutableList.Builder<String> comfort = ImmutableList.builder();
            // TextUtils.isEmpty treats null and "" alike, so neither adds a tag.
            if (!TextUtils.isEmpty(allRouteItem.getComfort())) {
                String[] arrayComfort = allRouteItem.getComfort().split(",");
                for (String comfortValue : arrayComfort) {
                    comfort.add(comfortValue);
                }
            }
            this.comfort = comfort.build();
        }

        /**
         * Reads fields in the exact order save writes them; canShowOnMap is read back rather than
         * derived again from the stops.
         */
        ApiTtRoute(ApiDataIO.ApiDataInput d) {
            routeId = d.readString();
            buy = d.readBoolean();
            reserve = d.readBoolean();
            request = d.readBoolean();
            international = d.readBoolean();
            inland = d.readBoolean();
            lockOrder = d.readBoolean();
            lockMin = d.readInt();
            reserveMin = d.readInt();
            startSaleDay = d.readInt();
            stopSaleHours = d.readInt();
            cancelFreeMin = d.readInt();
            routeName = d.readString();
            carrier = d.readString();
            carrierRating = d.readString();
            bustype = d.readString();
            luggage = d.readString();
            routeInfo = d.readString();
            schedules = d.readObject(ApiTtSchedules.CREATOR);
            stations = d.readImmutableList(ApiTtStop.CREATOR);
            cancelHoursInfo = d.readImmutableList(ApiGetRoutes.ApiCancelHoursInfo.CREATOR);
            routeFotos = d.readStrings();
            canShowOnMap = d.readBoolean();
            discounts = d.readImmutableList(ApiGetRoutes.ApiDiscount.CREATOR);
            comfort = d.readStrings();
        }

        @Override
        public void save(ApiDataIO.ApiDataOutput d, int flags) {
            d.write(routeId);
            d.write(buy);
            d.write(reserve);
            d.write(request);
            d.write(international);
            d.write(inland);
            d.write(lockOrder);
            d.write(lockMin);
            d.write(reserveMin);
            d.write(startSaleDay);
            d.write(stopSaleHours);
            d.write(cancelFreeMin);
            d.write(routeName);
            d.write(carrier);
            d.write(carrierRating);
            d.write(bustype);
            d.write(luggage);
            d.write(routeInfo);
            d.write(schedules, flags);
            d.write(stations, flags);
            d.write(cancelHoursInfo, flags);
            d.writeStrings(routeFotos);
            d.write(canShowOnMap);
            d.write(discounts, flags);
            d.writeStrings(comfort);
        }

        public ImmutableList<ApiGetRoutes.ApiDiscount> getDiscounts() {
            return discounts;
        }

        public ImmutableList<String> getComfort() {
            return comfort;
        }

        public String getRouteId() {
            return routeId;
        }

        public ImmutableList<ApiGetRoutes.ApiCancelHoursInfo> getCancelHoursInfo() {
            return cancelHoursInfo;
        }

        public ImmutableList<String> getRouteFotos() {
            return routeFotos;
        }

        public String getRouteInfo() {
            return routeInfo;
        }

        public String getLuggage() {
            return luggage;
        }

        public String getRouteName() {
            return routeName;
        }

        public String getCarrier() {
            return carrier;
        }

        public ApiTtSchedules getSchedules() {
            return schedules;
        }

        public ImmutableList<ApiTtStop> getStations() {
            return stations;
        }

        public boolean getCanShowOnMap() {
            return canShowOnMap;
        }

        public String getCarrierRating() {
            return carrierRating;
        }

        public static final ApiCreator<ApiTtRoute> CREATOR = new ApiCreator<ApiTtRoute>() {
            @Override
            public ApiTtRoute create(ApiDataIO.ApiDataInput d) {
                return new ApiTtRoute(d);
            }

            @Override
            public ApiTtRoute[] newArray(int size) {
                return new ApiTtRoute[size];
            }
        };
    }

    /**
     * One stop of a route: ids, names, location, arrival and departure as time of day, day offset,
     * possible change stations and a change marker, with lazily built display texts.
     */
    public static class ApiTtStop extends ApiParcelable implements ApiPlaces.IApiStop {
        private final ApiPlaces.ApiCommonStopId id;
        private final String pointName;
        private final String stationName;
        private final LocPoint locPoint;
        private final Duration arrival;
        private final Duration departure;
        private final int dayInWay;
        /**
         * These three fields are not final because the setters above change them after
         * construction.
         */
        private int pointChange;
        private String changeType;
        private boolean changeStation;
        private final ImmutableList<ApiTtChanges> changes;
        private boolean transfer;
        /**
         * Set only by the explicit constructor; the XML and restore paths leave it at 0.
         */
        private int changeId;

        /**
         * Display caches built on first use from final fields, so they never go stale; they are
         * not saved.
         */
        private CharSequence nameSpanned;
        private CharSequence arrivalSpanned;
        private CharSequence departureSpanned;

        private static final String TAG = ApiTtStop.class.getSimpleName();

        public void setChangeStation(boolean changeStation) {
            this.changeStation = changeStation;
        }

        public void setChangeType(String changeType) {
            this.changeType = changeType;
        }

        public void setPointChange(int pointChange) {
            this.pointChange = pointChange;
        }

        /**
         * XML path, used as the fallback when the mapped route path fails.
         */
        ApiTtStop(Element elem) {
            id = new ApiPlaces.ApiCommonStopId(ApiUtils.getString(elem, "point_id"));
            pointName = ApiUtils.getString(elem, "point_name");
            stationName = ApiUtils.getStringNoZero(elem,"station_name");
            locPoint = ApiUtils.getLocPoint(elem, "station_lat", "station_lon");

            Duration arrival = ApiUtils.getDuration(elem, "arrival");
            Duration departure  = ApiUtils.getDuration(elem, "departure");

            // A missing time, returned as MIN_VALUE_DURATION, is filled from the other one: a
            // first stop with only a departure of 08:00 gets arrival 08:00 too. When both are
            // missing, both stay at MIN_VALUE_DURATION.
            this.arrival = arrival.isEqual(TimeAndDistanceUtils.MIN_VALUE_DURATION) ? departure : arrival;
            this.departure = departure.isEqual(TimeAndDistanceUtils.MIN_VALUE_DURATION) ? arrival : departure;

            dayInWay = ApiUtils.getInt(elem, "day_in_way");

            pointChange = ApiUtils.getInt(elem, "point_change");
            Log.d(TAG, "pointChange: " + pointChange);

            ImmutableList.Builder<ApiTtChanges> changes = ImmutableList.builder();

            Element changesElem = ApiUtils.getChildElem(elem, "stations_change");
            if (changesElem != null) {
                // Change stations are nested two levels deep, under stations_change/item/item.
                for (Element changesItemElem : ApiUtils.getChildElems(changesElem, "item", "item")) {
                    changes.add(new ApiTtChanges(changesItemElem));
                }
            }
            this.changes = changes.build();

            Log.d("stations_change", String.valueOf(this.changes.size()));

            // XML stops always start with change type "manual" and change station false; transfer
            // and changeId keep their defaults.
            this.changeType = "manual";
            this.changeStation = false;
        }

        /**
         * Used by both route constructors; times come as strings and the change list, when given,
         * comes as ApiRoute.Station objects.
         */
        public ApiTtStop(String pointId, String pointName, String stationName, LocPoint locPoint, String arrival, String departure,
                         int dayInWay, int pointChange, List<ApiRoute.Station> stationsChange, int changeId,
                         boolean isTransfer,  String changeType, boolean changeStation) {
            this.id = new ApiPlaces.ApiCommonStopId(pointId);
            this.pointName = pointName;
            this.stationName = stationName;
            this.locPoint = locPoint;
            this.transfer = isTransfer;
            Duration arrivalDuration = ApiUtils.getDuration(arrival);
            Duration departureDuration = ApiUtils.getDuration(departure);

            // Same fill rule as the XML constructor: a missing arrival takes the departure and a
            // missing departure takes the arrival.
            this.arrival = arrivalDuration.isEqual(TimeAndDistanceUtils.MIN_VALUE_DURATION) ? departureDuration : arrivalDuration;
            this.departure = departureDuration.isEqual(TimeAndDistanceUtils.MIN_VALUE_DURATION) ? arrivalDuration : departureDuration;
            this.dayInWay = dayInWay;
            this.pointChange = pointChange;
            this.changeId = changeId;

            ImmutableList.Builder<ApiTtChanges> changes = ImmutableList.builder();
            if (stationsChange != null) {
                for (ApiRoute.Station stationItemResponse : stationsChange) {
                    // Each change field is parsed with Integer.parseInt or Double.parseDouble, so
                    // a null or non-numeric value throws; on the XML route path that exception is
                    // caught by the route constructor and the stops are reread from the DOM.
                    changes.add(new ApiTtChanges(
                            Integer.parseInt(stationItemResponse.getGroup_id()),
                            Integer.parseInt(stationItemResponse.getGroup_type()),
                            Integer.parseInt(stationItemResponse.getPoint_id()),
                            stationItemResponse.getPoint_name(),
                            stationItemResponse.getStation_name(),
                            ApiUtils.getLocPoint(Double.parseDouble(stationItemResponse.getStation_lat()), Double.parseDouble(stationItemResponse.getStation_lon())),
                            ApiUtils.getDuration(stationItemResponse.getArrival()),
                            ApiUtils.getDuration(stationItemResponse.getDeparture()),
                            Integer.parseInt(stationItemResponse.getDay_in_way())));
                }
            }
            this.changes = changes.build();

            this.changeType = changeType;
            this.changeStation = changeStation;
        }


        /**
         * Reads in the order save writes; changeId and transfer are not part of the stream, so a
         * restored stop reports 0 and false.
         */
        ApiTtStop(ApiDataIO.ApiDataInput d) {
            id = d.readObject(ApiPlaces.ApiCommonStopId.CREATOR);
            pointName = d.readString();
            stationName = d.readString();
            locPoint = d.readObject(LocPoint.CREATOR);
            arrival = d.readDuration();
            departure = d.readDuration();
            dayInWay = d.readInt();
            pointChange = d.readInt();
            changeType = d.readString();
            changeStation = d.readBoolean();
            changes = d.readImmutableList(ApiTtChanges.CREATOR);
        }

        public int getChangeId() {
            return changeId;
        }

        public boolean isTransfer() {
            return transfer;
        }

        @Override
        public void save(ApiDataIO.ApiDataOutput d, int flags) {
            // Order must match the reading constructor: id, names, location, times, day, change
            // fields, then the change list.
            d.write(id, flags);
            d.write(pointName);
            d.write(stationName);
            d.write(locPoint, flags);
            d.write(arrival);
            d.write(departure);
            d.write(dayInWay);
            d.write(pointChange);
            d.write(changeType);
            d.write(changeStation);
            d.write(changes, flags);
        }

        @Override
        public ApiPlaces.ApiCommonStopId getId() {
            return id;
        }

        public String getChangeType() {
            return changeType;
        }

        public boolean isChangeStation() {
            return changeStation;
        }

        public String getPointName() {
            return pointName;
        }

        public String getStationName() {
            return stationName;
        }

        @Override
        public LocPoint getLocPoint() {
            return locPoint;
        }

        public Duration getArrival() {
            return arrival;
        }

        public Duration getDeparture() {
            return departure;
        }

        public int getPointChange() {
            return pointChange;
        }

        public ImmutableList<ApiTtChanges> getChanges() {
            return changes;
        }


        @Override
        public String getNamePrimary() {
            return pointName;
        }

        @Override
        public String getNameSecondary() {
            return stationName;
        }

        @Override
        public CharSequence getNameSpanned() {
            // Built once from the point and station names and reused afterwards.
            if (nameSpanned == null) {
                nameSpanned = ApiTrips.ApiTripStop.getNameSpanned(pointName, stationName);
            }
            return nameSpanned;
        }

        public CharSequence getArrivalSpanned() {
            if (arrivalSpanned == null) {
                // Formats the arrival as a time without a date and caches it.
                arrivalSpanned = ApiTrips.ApiTripStop.getTimeSpannedNoDate(arrival);
            }
            return arrivalSpanned;
        }

        public CharSequence getDepartureSpanned() {
            if (departureSpanned == null) {
                departureSpanned = ApiTrips.ApiTripStop.getTimeSpannedNoDate(departure);
            }
            return departureSpanned;
        }

        /**
         * Compares only the time of day of the trip stop's date time, not the day offset. With
         * arrival 08:25 and departure 08:30, a matching stop at 08:25 gives false when the flag is
         * true and true when it is false.
         */
        public boolean correspondsTo(ApiTrips.IApiTripStop tripStop, boolean zastavka) {
            // Same stop checked as departure: only the departure time has to match
            if (id.equals(tripStop.getId()) && zastavka) {
                return departure.equals(TimeAndDistanceUtils.getDurationSecondsSinceMidnight(tripStop.getDateTime()));
            }
            else {
                // Otherwise a match on either time is enough, whether or not the ids match.
                return arrival.equals(TimeAndDistanceUtils.getDurationSecondsSinceMidnight(tripStop.getDateTime()))
                        || departure.equals(TimeAndDistanceUtils.getDurationSecondsSinceMidnight(tripStop.getDateTime()));
            }
        }

        public static final ApiCreator<ApiTtStop> CREATOR = new ApiCreator<ApiTtStop>() {
            @Override
            public ApiTtStop create(ApiDataIO.ApiDataInput d) {
                return new ApiTtStop(d);
            }

            @Override
            public ApiTtStop[] newArray(int size) {
                return new ApiTtStop[size];
            }
        };
    }

    /**
     * Running days of a route, parsed as integers from a comma-separated list, plus departure time
     * and travel time.
     */
    public static class ApiTtSchedules extends ApiParcelable {
        private final ImmutableList<Integer> days;
        private final Duration departure;
        private final Duration timeInWay;

        ApiTtSchedules(Element elem) {
            ImmutableList.Builder<Integer> days = ImmutableList.builder();
            try {
                // Any unparsable piece empties the whole list: "1,3,x" adds 1 and 3, then throws
                // on x and restarts with an empty builder. An empty string splits to one empty
                // piece, which also throws and so gives no days.
                String[] tmp = ApiUtils.getString(elem, "days").split(",");
                for (String day : tmp) {
                    days.add(Integer.parseInt(day));
                }
            } catch (Exception e) {
                days = ImmutableList.builder();
            }
            this.days  = days.build();

            // Departure and travel time are parsed after the days and do not depend on them.
            departure = ApiUtils.getDuration(elem, "departure");
            timeInWay  = ApiUtils.getDuration(elem, "time_in_way");
        }

        ApiTtSchedules(Schedule schedule) {
            ImmutableList.Builder<Integer> days = ImmutableList.builder();
            // A null schedule or null days string leaves the day list empty.
            if(schedule != null && schedule.getDays() != null) {
                try {
                    String[] tmp = (schedule.getDays()!=null ? schedule.getDays() : "").split(",");
                    for (String day : tmp) {
                        days.add(Integer.parseInt(day));
                    }
                } catch (Exception e) {
                    days = ImmutableList.builder();
                }
            }

            this.days  = days.build();
            // Missing schedule fields are passed to the parser as an empty string instead of null.
            departure = ApiUtils.getDuration(schedule !=null && schedule.getDeparture()!=null ? schedule.getDeparture() : "");
            timeInWay  = ApiUtils.getDuration(schedule !=null && schedule.getTimeInWay()!=null ? schedule.getTimeInWay() : "");
        }


        ApiTtSchedules(ApiDataIO.ApiDataInput d) {
            // Reads in the order save writes: days, departure, then travel time.
            days = d.readIntegers();
            departure = d.readDuration();
            timeInWay = d.readDuration();
        }

        @Override
        public void save(ApiDataIO.ApiDataOutput d, int flags) {
            d.writeIntegers(days);
            d.write(departure);
            d.write(timeInWay);
        }

        public Duration getTimeInWay() {
            return timeInWay;
        }

        public static final ApiCreator<ApiTtSchedules> CREATOR =  new ApiCreator<ApiTtSchedules>() {
            @Override
            public ApiTtSchedules create(ApiDataIO.ApiDataInput d) {
                return new ApiTtSchedules(d);
            }

            @Override
            public ApiTtSchedules[] newArray(int size) {
                return new ApiTtSchedules[size];
            }
        };
    }

    /**
     * One alternative change station for a stop, with group id and type, point, names, location,
     * times and day offset.
     */
    public static class ApiTtChanges extends ApiParcelable {
        private final int groupId;
        private final int groupType;
        private final int pointId;
        private final String pointName;
        private final String stationName;
        private final LocPoint stationPoint;
        private final Duration arrival;
        private final Duration departure;
        private final int daysInWay;

        /**
         * XML path: every field comes from a child element of one stations_change item.
         */
        ApiTtChanges(Element elem) {
            this.groupId = ApiUtils.getInt(elem, "group_id");
            this.groupType = ApiUtils.getInt(elem, "group_type");
            this.pointId = ApiUtils.getInt(elem, "point_id");
            this.pointName = ApiUtils.getString(elem, "point_name");
            this.stationName = ApiUtils.getString(elem, "station_name");
            this.stationPoint = ApiUtils.getLocPoint(elem, "station_lat", "station_lon");
            this.arrival = ApiUtils.getDuration(elem, "arrival");
            this.departure = ApiUtils.getDuration(elem, "departure");
            this.daysInWay = ApiUtils.getInt(elem, "day_in_way");
        }

        ApiTtChanges(int groupId, int groupType, int pointId, String pointName,
                      String stationName, LocPoint stationPoint,
                     Duration arrival, Duration departure, int daysInWay) {
            this.groupId = groupId;
            this.groupType = groupType;
            this.pointId = pointId;
            this.pointName = pointName;
            this.stationName = stationName;
            this.stationPoint = stationPoint;
            this.arrival = arrival;
            this.departure = departure;
            this.daysInWay = daysInWay;
        }

        /**
         * Reads in the order save writes them, ending with the day offset.
         */
        ApiTtChanges(ApiDataIO.ApiDataInput d) {
            groupId = d.readInt();
            groupType = d.readInt();
            pointId = d.readInt();
            pointName = d.readString();
            stationName = d.readString();
            stationPoint = d.readObject(LocPoint.CREATOR);
            arrival = d.readDuration();
            departure = d.readDuration();
            daysInWay = d.readInt();

        }

        @Override
        public void save(ApiDataIO.ApiDataOutput d, int flags) {
            // Write order must match the reading constructor above, field for field.
            d.write(groupId);
            d.write(groupType);
            d.write(pointId);
            d.write(pointName);
            d.write(stationName);
            d.write(stationPoint, flags);
            d.write(arrival);
            d.write(departure);
            d.write(daysInWay);
        }

        public String getPointName() {
            return pointName;
        }

        public String getStationName() {
            return stationName;
        }

        public LocPoint getStationPoint() {
            return stationPoint;
        }

        public Duration getDeparture() {
            return departure;
        }

        public static final ApiCreator<ApiTtChanges> CREATOR =  new ApiCreator<ApiTtChanges>() {
            @Override
            public ApiTtChanges create(ApiDataIO.ApiDataInput d) {
                return new ApiTtChanges(d);
            }

            @Override
            public ApiTtChanges[] newArray(int size) {
                return new ApiTtChanges[size];
            }
        };
    }
}
