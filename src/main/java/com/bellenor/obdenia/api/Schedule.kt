/*
 * Maps three optional text elements of a schedule, skipping unknown XML, and parcels them as three
 * strings.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(strict = false)
data class Schedule(
	@field:Element(name = "days", required = false)
	var days: String? = null,
	@field:Element(name = "departure", required = false)
	var departure: String? = null,
	@field:Element(name = "time_in_way", required = false)
	var timeInWay: String? = null
) : Serializable, Parcelable {

	companion object CREATOR : Parcelable.Creator<Schedule> {
		/**
		 * Reads days, departure and time in way in the order writeToParcel wrote them; swapping
		 * two reads would silently exchange values, since all three are strings.
		 */
		override fun createFromParcel(parcel: Parcel): Schedule {
			return Schedule(
					parcel.readString(),
					parcel.readString(),
					parcel.readString()
				)
		}

		override fun newArray(size: Int): Array<Schedule?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(days)
		dest.writeString(departure)
		dest.writeString(timeInWay)
	}
}
