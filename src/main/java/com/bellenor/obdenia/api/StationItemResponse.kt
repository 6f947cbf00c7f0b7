/*
 * Holds one route entry that Simple XML parses from an item element: text fields, coordinates, a
 * wrapped price list and two nullable ints. Parcelling writes the seven strings first, then puts
 * an int presence flag in front of each nullable number or list. createFromParcel reads everything
 * back in exactly that order.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class StationItemResponse(
	@field:Element(name = "station_id", required = false)
	var stationId: String? = null,
	@field:Element(name = "station_name", required = false)
	var stationName: String? = null,
	@field:Element(name = "point_id", required = false)
	var pointId: String? = null,
	@field:Element(name = "point_name", required = false)
	var pointName: String? = null,
	@field:Element(name = "arrival", required = false)
	var arrival: String? = null,
	@field:Element(name = "departure", required = false)
	var departure: String? = null,
	@field:Element(name = "time", required = false)
	var time: String? = null,
	@field:Element(name = "lat", required = false)
	var lat: Double? = null,
	@field:Element(name = "lon", required = false)
	var lon: Double? = null,
	@field:ElementList(name = "price", required = false)
	var price: List<PriceItemResponse>? = null,
	@field:Element(name = "station_lat", required = false)
	var stationLat: Double? = null,
	@field:Element(name = "station_lon", required = false)
	var stationLon: Double? = null,
	@field:Element(name = "day_in_way", required = false)
	var dayInWay: Int? = null,
	@field:Element(name = "point_change", required = false)
	var pointChange: Int? = null
) : Serializable, Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(stationId)
		dest.writeString(stationName)
		dest.writeString(pointId)
		dest.writeString(pointName)
		dest.writeString(arrival)
		dest.writeString(departure)
		dest.writeString(time)
		// A 0 marks null, and a 1 comes before the value. For example, lat = 55.75 writes 1 then
		// 55.75, while a null lat writes only 0.
		if (lat == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(lat!!) }
		if (lon == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(lon!!) }
		// Writes a flag, then the size, then each item through PriceItemResponse's writeToParcel.
		// An empty list writes 1 and 0, and it reads back as an empty list, not null.
		if (price == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(price!!.size)
			price!!.forEach { it.writeToParcel(dest, flags) }
		}
		if (stationLat == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(stationLat!!) }
		if (stationLon == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(stationLon!!) }
		if (dayInWay == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(dayInWay!!) }
		if (pointChange == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(pointChange!!) }
	}

	companion object {
		@JvmField val CREATOR = object : Parcelable.Creator<StationItemResponse> {
			// Kotlin evaluates these arguments left to right, which keeps each readInt flag paired
			// with the value written after it. Reordering the parameters or the writes would shift
			// every later read.
			override fun createFromParcel(parcel: Parcel) = StationItemResponse(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else
					(0 until parcel.readInt()).map { PriceItemResponse.CREATOR.createFromParcel(parcel) },
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt()
			)
			override fun newArray(size: Int) = arrayOfNulls<StationItemResponse?>(size)
		}
	}
}
