/*
 * Maps one route entry of the server's XML to an object using Simple XML, and lets it travel in
 * intents. Every element is optional, so any field may stay null when the reply leaves it out.
 * Flags arrive as text, and inland and lockOrder turn them into booleans. Parcelling writes and
 * reads the whole object through its Serializable form, so every nested type stored here must
 * itself be Serializable.
 */
package com.bellenor.obdenia.api

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * One route of a "get_all_routes" reply: the route's rules, its timetable ("schledules") and its
 * stops. Parcelled as a whole through its Serializable form.
 */
@Root(name = "item", strict = false)
class AllRouteItem : Serializable, Parcelable {
    /**
     * strict = false on the class lets unknown elements pass. required = false means a missing
     * element leaves the field null instead of failing the parse.
     */
    @field:Element(name = "route_id", required = false)
    var routeId: String? = null

    @field:Element(name = "route_name", required = false)
    var routeName: String? = null

    @field:Element(name = "carrier", required = false)
    var carrier: String? = null

    @field:Element(name = "rating", required = false)
    var rating: String? = null

    @field:Element(name = "buy", required = false)
    var buy: String? = null

    @field:Element(name = "reserve", required = false)
    var reserve: String? = null

    @field:Element(name = "request", required = false)
    var request: String? = null

    @field:Element(name = "international", required = false)
    var international: String? = null

    @field:Element(name = "inland", required = false)
    var inlandValue: String? = null

    @field:Element(name = "lock_order", required = false)
    var lockOrderValue: String? = null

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

    @field:Element(name = "bustype", required = false)
    var busType: String? = null

    @field:Element(name = "comfort", required = false)
    var comfort: String? = null

    @field:Element(name = "route_info", required = false)
    var routeInfo: String? = null

    @field:Element(name = "luggage", required = false)
    var luggage: String? = null

    /**
     * The element name "schledules" must match the server's spelling, or the timetable is not
     * read.
     */
    @field:Element(name = "schledules", required = false)
    var schledules: Schedule? = null

    /**
     * Each stations entry is an item element; an absent list stays null, not empty.
     */
    @field:ElementList(name = "stations", entry = "item", required = false)
    var stations: List<StationItemResponse>? = null

    @field:ElementList(name = "route_foto", entry = "item", required = false)
    var routePhotos: List<String>? = null

    @field:ElementList(name = "cancel_hours_info", entry = "item", required = false)
    var cancelHoursInfo: List<CancelHoursInfo>? = null

    @field:Element(name = "discounts", required = false)
    var discountList: DiscountList? = null

    /** "1" or "true" is true, any other text false, a missing element null. */
    val inland: Boolean? get() = inlandValue?.let { it == "1" || it.equals("true", true) }

    /**
     * Uses the same rule as inland: "1", or "true" in any case, is true; other text is false; a
     * missing element gives null.
     */
    val lockOrder: Boolean? get() = lockOrderValue?.let { it == "1" || it.equals("true", true) }

    /** The luggage rules as the server words them ("" when none). */
    @Suppress("UNUSED_PARAMETER")
    fun getBaggageInfo(context: Context): String = luggage ?: ""

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nested value that is not Serializable makes this write fail at runtime.
        dest.writeSerializable(this)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllRouteItem> = object : Parcelable.Creator<AllRouteItem> {
            // Reads back what writeToParcel wrote; the cast fails if the parcel holds any other
            // serialized type.
            override fun createFromParcel(source: Parcel): AllRouteItem = source.readSerializable() as AllRouteItem

            // Every slot starts as null, as Parcelable arrays expect.
            override fun newArray(size: Int): Array<AllRouteItem?> = arrayOfNulls(size)
        }
    }
}
