/*
 * Carries trip, station, schedule, carrier and class data as nullable properties that are filled
 * from XML by Simple XML and also sent through Android Parcels. XML loading sets the annotated
 * backing fields directly. Parcel transfer uses writeToParcel and Creator.createFromParcel as a
 * matched pair. The writer emits every property in constructor order, and the reader reads them
 * back in that same order and passes them positionally to the primary constructor. Nullable
 * Doubles and the nested TransferTime carry an int presence flag, and CREATOR exposes the Creator
 * under the static name Android expects.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class OrderChangeRoute @JvmOverloads constructor(
    @field:Element(name = "trip_id", required = false) var tripId: String? = null,
    @field:Element(name = "route_back", required = false) var routeBack: String? = null,

    @field:Element(name = "rating", required = false) var rating: String? = null,
    @field:Element(name = "reviews", required = false) var reviews: String? = null,

    @field:Element(name = "airport_from", required = false) var airportFrom: String? = null,
    @field:Element(name = "airport_to", required = false) var airportTo: String? = null,
    @field:Element(name = "point_from", required = false) var pointFrom: String? = null,
    @field:Element(name = "point_from_id", required = false) var pointFromId: String? = null,
    @field:Element(name = "point_to", required = false) var pointTo: String? = null,
    @field:Element(name = "point_to_id", required = false) var pointToId: String? = null,
    @field:Element(name = "station_from", required = false) var stationFrom: String? = null,
    @field:Element(name = "station_from_lat", required = false) var stationFromLat: Double? = null,
    @field:Element(name = "station_from_lon", required = false) var stationFromLon: Double? = null,
    @field:Element(name = "station_to", required = false) var stationTo: String? = null,
    @field:Element(name = "station_to_lat", required = false) var stationToLat: Double? = null,
    @field:Element(name = "station_to_lon", required = false) var stationToLon: Double? = null,

    @field:Element(name = "date_from", required = false) var dateFrom: String? = null,
    @field:Element(name = "date_to", required = false) var dateTo: String? = null,
    @field:Element(name = "time_from", required = false) var timeFrom: String? = null,
    @field:Element(name = "time_to", required = false) var timeTo: String? = null,
    @field:ElementList(entry = "item", name = "free_seats", required = false)  var freeSeats: List<String>? = null,
    @field:Element(name = "trans", required = false) var trans: String? = null,
    @field:Element(name = "trans_type", required = false) var transType: String? = null,
    @field:Element(name = "carrier", required = false) var carrier: String? = null,
    @field:Element(name = "carrier_id", required = false) var carrierId: String? = null,
    @field:Element(name = "supplier", required = false) var supplier: String? = null,
    @field:Element(name = "supplier_code", required = false) var supplierCode: String? = null,
    @field:Element(name = "logo", required = false) var logo: String? = null,
    @field:Element(name = "logo_url", required = false) var logoUrl: String? = null,

    @field:Element(name = "flight_number", required = false) var flightNumber: String? = null,
    @field:Element(name = "aircraft", required = false) var aircraft: String? = null,
    @field:Element(name = "service_class_type", required = false) var serviceClassType: String? = null,
    @field:Element(name = "service_class", required = false) var serviceClass: String? = null,

    @field:Element(name = "change_typ", required = false) var changeType: String? = null,
    @field:Element(name = "change_stations", required = false) var changeStations: String? = null,

    @field:Element(name = "time_in_way", required = false) var timeInWay: String? = null,

    @field:Element(name = "baggage", required = false) var baggage: String? = null,

    @field:Element(name = "transfer_time", required = false) var transferTime: TransferTime? = null
) : Serializable, Parcelable {

    // writeString accepts null, so plain strings need no flag. Double has no nullable Parcel
    // write, which is why each coordinate uses the flag-then-value pattern below.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tripId)
        parcel.writeString(routeBack)

        parcel.writeString(rating)

        parcel.writeString(reviews)

        parcel.writeString(airportFrom)
        parcel.writeString(airportTo)
        parcel.writeString(pointFrom)
        parcel.writeString(pointFromId)
        parcel.writeString(pointTo)
        parcel.writeString(pointToId)
        parcel.writeString(stationFrom)
        // Example: stationFromLat = 55.75 writes 1 and then 55.75, while null writes only 0. The
        // reader sees the 0 and yields null without reading a double, which keeps every later
        // field aligned.
        if (stationFromLat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(stationFromLat!!)
        }

        if (stationFromLon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(stationFromLon!!)
        }
        parcel.writeString(stationTo)
        if (stationToLat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(stationToLat!!)
        }

        if (stationToLon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(stationToLon!!)
        }
        parcel.writeString(dateFrom)
        parcel.writeString(dateTo)
        parcel.writeString(timeFrom)
        parcel.writeString(timeTo)
        // A null list is written as a length of -1, which createStringArrayList turns back into
        // null rather than an empty list.
        parcel.writeStringList(freeSeats)
        parcel.writeString(trans)
        parcel.writeString(transType)
        parcel.writeString(carrier)
        parcel.writeString(carrierId)
        parcel.writeString(supplier)
        parcel.writeString(supplierCode)
        parcel.writeString(logo)

        parcel.writeString(logoUrl)

        parcel.writeString(flightNumber)
        parcel.writeString(aircraft)
        parcel.writeString(serviceClassType)
        parcel.writeString(serviceClass)

        parcel.writeString(changeType)
        parcel.writeString(changeStations)
        parcel.writeString(timeInWay)
        parcel.writeString(baggage)
        // The flag is needed because the nested object cannot be written at all when it is null.
        if (transferTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own fields after the flag, and TransferTime.CREATOR
            // must consume exactly what it writes here for the Parcel position to stay correct
            // afterwards.
            transferTime!!.writeToParcel(parcel, flags)
        }
    }

    // Returns 0 because none of the properties is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // A separate named class is used instead of an anonymous object, so its single instance can be
    // held in CREATOR.
    class Creator : Parcelable.Creator<OrderChangeRoute> {
        override fun createFromParcel(parcel: Parcel): OrderChangeRoute {
            // The arguments are positional: 11 strings, two flagged doubles, stationTo, two
            // flagged doubles, four date and time strings, the seat list, 16 strings and then the
            // flagged TransferTime, mirroring writeToParcel. Each readInt() == 0 check consumes
            // the flag before deciding whether a value follows.
            return OrderChangeRoute(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else TransferTime.CREATOR.createFromParcel(parcel))
        }

        /**
         * Returns an array of the requested size filled with nulls, for Parcel code that
         * unmarshals arrays of this type.
         */
        override fun newArray(size: Int): Array<OrderChangeRoute?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderChangeRoute> = Creator()
    }
}
