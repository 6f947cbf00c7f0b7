/*
 * Models one order route read from XML by Simple XML and carries the same data between Android
 * components as a Parcelable. The root is non-strict and every element is optional, so unknown
 * tags are skipped and absent tags leave the property null. writeToParcel and
 * CREATOR.createFromParcel form a pair: values are written field by field and read back
 * positionally into the constructor, so both sides must keep the same order and the same null-flag
 * scheme. The computed getters give callers empty strings instead of nulls for a few text fields.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "route", strict = false)
data class OrderRoute @JvmOverloads constructor(
				@field:Element(name = "route_id", required = false) var routeId: String? = null
				, @field:Element(name = "route_name", required = false) var routeName: String? = null
				, @field:Element(name = "interval_id", required = false) var intervalId: String? = null
				, @field:Element(name = "round_trip", required = false) var roundTrip: String? = null
				, @field:Element(name = "timetable_id", required = false) var timetableId: String? = null
				, @field:Element(name = "carrier_logo_url", required = false) var carrierLogo: String? = null
				, @field:Element(name = "logo_url", required = false) var carrierLogo2: String? = null
				, @field:Element(name = "carrier", required = false) var carrier: String? = null
				, @field:Element(name = "carrier_id", required = false) var carrierId: String? = null
				, @field:Element(name = "trans", required = false) var trans: String? = null
				, @field:Element(name = "trans_type", required = false) var transType: String? = null
				, @field:Element(name = "point_timezone_from", required = false) var pointTimezoneFrom: String? = null
				, @field:Element(name = "point_from", required = false) var pointFrom: String? = null
				, @field:Element(name = "point_id_from", required = false) var pointIdFrom: String? = null
				, @field:Element(name = "point_to", required = false) var pointTo: String? = null
				, @field:Element(name = "point_id_to", required = false) var pointIdTo: String? = null
				, @field:Element(name = "station_from", required = false) var stationFrom: String? = null
				, @field:Element(name = "station_lat_from", required = false) var stationLatFrom: Double? = null
				, @field:Element(name = "station_lon_from", required = false) var stationLonFrom: Double? = null
				, @field:Element(name = "station_to", required = false) var stationTo: String? = null
				, @field:Element(name = "station_lat_to", required = false) var stationLatTo: Double? = null
				, @field:Element(name = "station_lon_to", required = false) var stationLonTo: Double? = null
				, @field:Element(name = "date_from", required = false) var dateFrom: String? = null
				, @field:Element(name = "date_to", required = false) var dateTo: String? = null
				, @field:Element(name = "time_from", required = false) var timeFrom: String? = null
				, @field:Element(name = "time_to", required = false) var timeTo: String? = null
				, @field:Element(name = "supplier_code", required = false) var carrierCode: String? = null
				, @field:Element(name = "day_open", required = false) var dayOpen: String? = null
				, @field:Element(name = "time_in_way", required = false) var timeInWay: String? = null
				, @field:Element(name = "change_route_notinfo", required = false) var changeRouteNotInfo: String? = null
				, @field:Element(name = "vagon_number", required = false) var wagonNumber: String? = null
				, @field:Element(name = "vagon_type_descr", required = false) var wagonTypeDescr: String? = null
				, @field:Element(name = "vagon_class", required = false) var wagonClass: String? = null
				, @field:Element(name = "change_route", required = false) var changeRoute: ChangeRoute? = null
				, @field:ElementList(entry = "passenger", name = "passengers", required = false) var listPassenger: List<OrderPassenger>? = null
				, @field:ElementList(entry = "route_foto", inline = true, required = false) var listRoutePhotos: List<String>? = null
) : Serializable, Parcelable {
		// orEmpty turns null into an empty string, so a route with no trans_type element yields ""
		// here rather than null.
		val safeTransType get() = transType.orEmpty()
		val safePointTimezoneFrom get() = pointTimezoneFrom.orEmpty()
		// Stays null both when there is no change_route element and when ChangeRoute itself holds
		// no routes.
		val listChangeRoutes get() = changeRoute?.routes
		val safeWagonClass get() = wagonClass.orEmpty()
		val safeWagonNumber get() = wagonNumber.orEmpty()
		val safeWagonTypeDescr get() = wagonTypeDescr.orEmpty()

		// Zero means the parcel holds no file descriptors or other special objects.
		override fun describeContents(): Int = 0
		// Every write here has a matching read at the same position in createFromParcel;
		// inserting, removing or reordering a field on one side only shifts every later read and
		// corrupts the object.
		override fun writeToParcel(dest: Parcel, flags: Int) {
				dest.run {
						writeString(routeId)
						writeString(routeName)
						writeString(intervalId)
						writeString(roundTrip)
						writeString(timetableId)
						writeString(carrierLogo)
						writeString(carrierLogo2)
						writeString(carrier)
						writeString(carrierId)
						writeString(trans)
						writeString(transType)
						writeString(pointTimezoneFrom)
						writeString(pointFrom)
						writeString(pointIdFrom)
						writeString(pointTo)
						writeString(pointIdTo)
						writeString(stationFrom)
						// Nullable doubles use a presence flag, because writeDouble cannot carry
						// null: a latitude of 55.75 writes 1 then 55.75, while null writes only 0,
						// and the reader skips readDouble when it sees 0.
						if (stationLatFrom==null) writeInt(0) else {
								writeInt(1)
								writeDouble(stationLatFrom!!)
						}
						if (stationLonFrom==null) writeInt(0) else {
								writeInt(1)
								writeDouble(stationLonFrom!!)
						}
						writeString(stationTo)
						if (stationLatTo==null) writeInt(0) else {
								writeInt(1)
								writeDouble(stationLatTo!!)
						}
						if (stationLonTo==null) writeInt(0) else {
								writeInt(1)
								writeDouble(stationLonTo!!)
						}
						writeString(dateFrom)
						writeString(dateTo)
						writeString(timeFrom)
						writeString(timeTo)
						writeString(carrierCode)
						writeString(dayOpen)
						writeString(timeInWay)
						writeString(changeRouteNotInfo)
						writeString(wagonNumber)
						writeString(wagonTypeDescr)
						writeString(wagonClass)
						// The nested object writes itself right after the flag, and
						// ChangeRoute.CREATOR reads it back at the same point.
						if (changeRoute==null) writeInt(0)
						else {
								writeInt(1)
								changeRoute!!.writeToParcel(dest, flags)
						}
						// Written as flag, count, then each passenger. For example, two passengers
						// produce 1, 2, passenger, passenger, and an empty list produces 1, 0. The
						// reader uses that count to size an Array before converting it to a List.
						if (listPassenger==null) writeInt(0) else {
								writeInt(1)
								writeInt(listPassenger!!.size)
								for (item in listPassenger!!) {
										item.writeToParcel(dest, flags)
								}
						}
						// writeStringList records a null list distinctly, so createStringArrayList
						// on the reading side restores null rather than an empty list.
						writeStringList(listRoutePhotos)
				}
		}

		companion object {
				@JvmField
				val CREATOR = object : Parcelable.Creator<OrderRoute> {
						// Arguments are consumed strictly left to right in constructor parameter
						// order: the leading strings, then each station coordinate behind its 0/1
						// flag, then the date, time and wagon strings, then the flagged change
						// route, the counted passenger list and the photo list.
						override fun createFromParcel(parcel: Parcel) = OrderRoute(
										parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
										, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
										, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
										, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
										, parcel.readString(), parcel.readInt().run { if (this==0) null else parcel.readDouble() }
										, parcel.readInt().run { if (this==0) null else parcel.readDouble() }
										, parcel.readString(), parcel.readInt().run { if (this==0) null else parcel.readDouble() }
										, parcel.readInt().run { if (this==0) null else parcel.readDouble() }, parcel.readString()
										, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
										, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
										, parcel.readString(), parcel.readString()
										, parcel.run { if (readInt()==0) null else ChangeRoute.CREATOR.createFromParcel(this) }
										, parcel.run { if (readInt()==0) null else Array(readInt()) { OrderPassenger.CREATOR.createFromParcel(this) }.toList() }
										, parcel.createStringArrayList()
						)

						// Returns an array of nulls of the requested length, which Parcel fills
						// when it reads arrays of this type.
						override fun newArray(size: Int) = arrayOfNulls<OrderRoute?>(size)
				}
		}
}
