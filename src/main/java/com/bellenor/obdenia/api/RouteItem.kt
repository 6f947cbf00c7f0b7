/*
 * Binds one route element to mutable fields through Simple XML field annotations, and strict =
 * false makes the parser skip child elements that have no field here. Single values stay as text,
 * repeated or wrapped elements become lists, and nested blocks are parsed into their own types.
 * The is*, safe* and derived properties have no backing field and recompute from those fields on
 * every read, so setting a field changes them at once.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * One route (or journey with transfers, see innerRoutes) of a "get_routes" reply. Flags come as
 * "1"/"0" text and are read through the is* properties. Parcelled as a whole through its
 * Serializable form.
 */
@Root(name = "item", strict = false)
class RouteItem : Serializable, Parcelable {

    /**
     * Each mapping uses required = false, so an element the server leaves out keeps the field's
     * initial value, null for text. The XML name comes from the annotation alone, so a Kotlin
     * property can be renamed without changing parsing; numbers such as prices, coordinates and
     * minutes are stored as text and this class never parses them.
     */
    @field:Element(name = "trans", required = false)
    var trans: String? = null

    @field:Element(name = "interval_id", required = false)
    var intervalId: String? = null

    @field:Element(name = "route_id", required = false)
    var routeId: String? = null

    @field:Element(name = "route_name", required = false)
    var routeName: String? = null

    @field:Element(name = "timetable_id", required = false)
    var timetableId: String? = null

    @field:Element(name = "carrier", required = false)
    var carrier: String? = null

    @field:Element(name = "carrier_id", required = false)
    var carrierId: String? = null

    @field:Element(name = "firm_name", required = false)
    var firmName: String? = null

    @field:Element(name = "point_from", required = false)
    var pointFrom: String? = null

    @field:Element(name = "point_from_id", required = false)
    var pointFromId: String? = null

    @field:Element(name = "point_to", required = false)
    var pointTo: String? = null

    @field:Element(name = "point_to_id", required = false)
    var pointToId: String? = null

    @field:Element(name = "point_train_from_id", required = false)
    var pointTrainFromId: String? = null

    @field:Element(name = "point_train_to_id", required = false)
    var pointTrainToId: String? = null

    @field:Element(name = "station_from", required = false)
    var stationFrom: String? = null

    @field:Element(name = "station_from_lat", required = false)
    var stationFromLat: String? = null

    @field:Element(name = "station_from_lon", required = false)
    var stationFromLon: String? = null

    @field:Element(name = "station_to", required = false)
    var stationTo: String? = null

    @field:Element(name = "station_to_lat", required = false)
    var stationToLat: String? = null

    @field:Element(name = "station_to_lon", required = false)
    var stationToLon: String? = null

    @field:Element(name = "date_from", required = false)
    var dateFrom: String? = null

    @field:Element(name = "time_from", required = false)
    var timeFrom: String? = null

    @field:Element(name = "date_to", required = false)
    var dateTo: String? = null

    @field:Element(name = "time_to", required = false)
    var timeTo: String? = null

    @field:Element(name = "time_in_way", required = false)
    var timeInWay: String? = null

    @field:Element(name = "price", required = false)
    var price: String? = null

    @field:Element(name = "price_one_way", required = false)
    var priceOneWay: String? = null

    @field:Element(name = "price_one_way_full", required = false)
    var priceOneWayFull: String? = null

    @field:Element(name = "price_one_way_max", required = false)
    var priceOneWayMax: String? = null

    @field:Element(name = "price_two_way", required = false)
    var priceTwoWay: String? = null

    @field:Element(name = "price_tax", required = false)
    var priceTax: String? = null

    @field:Element(name = "old_price", required = false)
    var oldPrice: String? = null

    @field:Element(name = "currency", required = false)
    var currency: String? = null

    @field:Element(name = "has_plan", required = false)
    var hasPlan: String? = null

    @field:Element(name = "bus_id", required = false)
    var busId: String? = null

    @field:Element(name = "bustype_id", required = false)
    var busTypeId: String? = null

    @field:Element(name = "bustype", required = false)
    var busType: String? = null

    @field:Element(name = "trans_type", required = false)
    var transType: String? = null

    @field:Element(name = "train", required = false)
    var train: String? = null

    /**
     * Bound to the element "change_typ"; safeChangeType gives the same value with null turned into
     * "".
     */
    @field:Element(name = "change_typ", required = false)
    var changeType: String? = null

    /**
     * safeChangeStations reads this field and gives "" when it is null.
     */
    @field:Element(name = "change_stations", required = false)
    var changeStations: String? = null

    @field:Element(name = "change_route_notinfo", required = false)
    var changeRouteNotInfo: String? = null

    @field:Element(name = "day_open", required = false)
    var dayOpen: String? = null

    /**
     * Flag text that isBuyOpen reads through ApiUtils.getBool; the two names differ.
     */
    @field:Element(name = "buy", required = false)
    var buy: String? = null

    @field:Element(name = "reserve", required = false)
    var reserve: String? = null

    @field:Element(name = "request", required = false)
    var request: String? = null

    @field:Element(name = "request_get_free_seats", required = false)
    var requestGetFreeSeats: String? = null

    /**
     * Flag text read by isCanDiscount.
     */
    @field:Element(name = "request_get_discount", required = false)
    var requestGetDiscount: String? = null

    @field:Element(name = "need_birth", required = false)
    var needBirth: String? = null

    @field:Element(name = "need_doc", required = false)
    var needDoc: String? = null

    @field:Element(name = "need_doc_expire_date", required = false)
    var needDocExpireDate: String? = null

    @field:Element(name = "need_citizenship", required = false)
    var needCitizenship: String? = null

    @field:Element(name = "need_gender", required = false)
    var needGender: String? = null

    @field:Element(name = "need_middlename", required = false)
    var needMiddleName: String? = null

    /**
     * Bound to "need_visa_type" and read as a flag by isNeedVisa, in the same way as the other
     * need_* fields.
     */
    @field:Element(name = "need_visa_type", required = false)
    var needVisa: String? = null

    @field:Element(name = "need_order_data", required = false)
    var needOrderData: String? = null

    @field:Element(name = "lock_order", required = false)
    var lockOrder: String? = null

    @field:Element(name = "lock_min", required = false)
    var lockMin: String? = null

    @field:Element(name = "reserve_min", required = false)
    var reserveMin: String? = null

    @field:Element(name = "start_sale_day", required = false)
    var startSaleDay: String? = null

    @field:Element(name = "stop_sale_hours", required = false)
    var stopSaleHours: String? = null

    @field:Element(name = "cancel_free_min", required = false)
    var cancelFreeMin: String? = null

    @field:Element(name = "max_seats", required = false)
    var maxSeats: String? = null

    @field:Element(name = "international", required = false)
    var international: String? = null

    @field:Element(name = "inland", required = false)
    var inland: String? = null

    @field:Element(name = "country_from_id", required = false)
    var countryFromId: String? = null

    @field:Element(name = "country_to_id", required = false)
    var countryToId: String? = null

    @field:Element(name = "bonus_eur", required = false)
    var bonusEur: String? = null

    @field:Element(name = "rating", required = false)
    var rating: String? = null

    @field:Element(name = "route_info", required = false)
    var routeInfo: String? = null

    @field:Element(name = "regulations_url", required = false)
    var regulationsUrl: String? = null

    @field:Element(name = "eticket", required = false)
    var eTicket: String? = null

    @field:Element(name = "sale", required = false)
    var sale: String? = null

    @field:Element(name = "luggage", required = false)
    var luggage: String? = null

    @field:Element(name = "comfort", required = false)
    var comfort: String? = null

    @field:Element(name = "bedclothes", required = false)
    var bedclothes: String? = null

    /**
     * These three element names start with capitals, and Simple XML matches names exactly, so the
     * annotations must keep the server's spelling and case.
     */
    @field:Element(name = "BaggageOver", required = false)
    var baggageOver: String? = null

    @field:Element(name = "BaggageAnimal", required = false)
    var baggageAnimal: String? = null

    @field:Element(name = "BaggageEquipment", required = false)
    var baggageEquipment: String? = null

    @field:Element(name = "aircraft_code", required = false)
    var aircraftCode: String? = null

    @field:Element(name = "l", required = false)
    var l: String? = null

    @field:Element(name = "m", required = false)
    var m: String? = null

    @field:Element(name = "k", required = false)
    var k: String? = null

    @field:Element(name = "p", required = false)
    var p: String? = null

    @field:Element(name = "s", required = false)
    var s: String? = null

    @field:Element(name = "o", required = false)
    var o: String? = null

    @field:Element(name = "price_L", required = false)
    var priceL: String? = null

    @field:Element(name = "price_M", required = false)
    var priceM: String? = null

    @field:Element(name = "price_K", required = false)
    var priceK: String? = null

    @field:Element(name = "price_P", required = false)
    var priceP: String? = null

    @field:Element(name = "price_S", required = false)
    var priceS: String? = null

    @field:Element(name = "price_O", required = false)
    var priceO: String? = null

    /**
     * Parsed by Simple XML as an integer; null means the element was absent, which callers can
     * tell apart from 0.
     */
    @field:Element(name = "can_cyrillic_orderdata", required = false)
    var canCyrillic: Int? = null

    /**
     * Defaults to 0 when absent. Because the property name starts with "is", Java code sees the
     * getter isCharter() and the setter setCharter().
     */
    @field:Element(name = "charter", required = false)
    var isCharter: Int = 0

    /**
     * Inline list: every train_id element directly inside this item is gathered here, and the
     * field stays null when there is none.
     */
    @field:ElementList(entry = "train_id", inline = true, required = false)
    var trainId: List<String>? = null

    /**
     * Wrapped list: the entries are item elements inside a route_foto element, unlike trainId,
     * whose entries sit directly in the item.
     */
    @field:ElementList(name = "route_foto", entry = "item", required = false)
    var routePhotos: List<String>? = null

    /**
     * Same wrapped form as routePhotos, but each item element is parsed into a CancelHoursInfo.
     */
    @field:ElementList(name = "cancel_hours_info", entry = "item", required = false)
    var cancelHoursInfo: List<CancelHoursInfo>? = null

    /**
     * The nested blocks from here on stay null when their element is absent; each one that is set
     * becomes part of the object graph that writeToParcel serializes, so its type must be
     * Serializable as well.
     */
    @field:Element(name = "discounts", required = false)
    var discountList: DiscountList? = null

    @field:Element(name = "free_seats", required = false)
    var freeSeats: FreeSeats? = null

    @field:Element(name = "alert_info", required = false)
    var alertInfo: AlertInfos? = null

    @field:Element(name = "change_route", required = false)
    var changeRoute: ChangeRoute? = null

    @field:Element(name = "transfer_time", required = false)
    var transferTime: TransferTime? = null

    /**
     * Holds the legs of a journey with transfers; innerRoutes reads trip from it and gives an
     * empty list when either level is null.
     */
    @field:Element(name = "trips", required = false)
    var trips: Trips? = null

    @field:Element(name = "routes", required = false)
    var routes: Routes? = null

    @field:Element(name = "Deeplins", required = false)
    var deepLinks: DeepLinks? = null

    @field:Element(name = "stations", required = false)
    var stations: Stations? = null

    @field:Element(name = "change_ticket_key", required = false)
    var changeTicketKey: String? = null

    /**
     * Like the other is* properties, this has no backing field, so it is neither parsed by Simple
     * XML nor written into the serialized form; it calls ApiUtils.getBool on the current text each
     * time it is read.
     */
    val isBuyOpen: Boolean get() = ApiUtils.getBool(buy)

    val isReserve: Boolean get() = ApiUtils.getBool(reserve)

    val isRequest: Boolean get() = ApiUtils.getBool(request)

    val isRequestGetFreeSeats: Boolean get() = ApiUtils.getBool(requestGetFreeSeats)

    /**
     * Reads requestGetDiscount, the text of request_get_discount.
     */
    val isCanDiscount: Boolean get() = ApiUtils.getBool(requestGetDiscount)

    val isNeedBirth: Boolean get() = ApiUtils.getBool(needBirth)

    val isNeedDoc: Boolean get() = ApiUtils.getBool(needDoc)

    val isNeedDocExpireDate: Boolean get() = ApiUtils.getBool(needDocExpireDate)

    val isNeedCitizenship: Boolean get() = ApiUtils.getBool(needCitizenship)

    val isNeedGender: Boolean get() = ApiUtils.getBool(needGender)

    val isNeedMiddleName: Boolean get() = ApiUtils.getBool(needMiddleName)

    val isNeedVisa: Boolean get() = ApiUtils.getBool(needVisa)

    val isNeedOrderData: Boolean get() = ApiUtils.getBool(needOrderData)

    val isLockOrder: Boolean get() = ApiUtils.getBool(lockOrder)

    val isInternational: Boolean get() = ApiUtils.getBool(international)

    val isInland: Boolean get() = ApiUtils.getBool(inland)

    /** The routes of a journey with transfers (empty or null for a direct route). */
    val innerRoutes: List<RouteItem>? get() = trips?.trip ?: emptyList()

    /** Transfer time in seconds, 0 when not given. */
    val durationNew: Long get() = transferTime?.durationNew ?: 0L

    /**
     * Gives "" instead of null, so callers can compare or split the value without a null check.
     */
    val safeChangeType: String get() = changeType ?: ""

    val safeChangeStations: String get() = changeStations ?: ""

    /**
     * 0: the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The single Serializable value includes the nested lists and blocks; flags is not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteItem> = object : Parcelable.Creator<RouteItem> {
            // Reads back the one value writeToParcel wrote and casts it, so both methods must keep
            // that single-value layout.
            override fun createFromParcel(source: Parcel): RouteItem = source.readSerializable() as RouteItem

            // An array of nulls of the requested size, which the Parcel code fills.
            override fun newArray(size: Int): Array<RouteItem?> = arrayOfNulls(size)
        }
    }
}
