/*
 * Holds a list of Airport entries parsed from XML, where each item child directly under the
 * airports root becomes one entry and other elements are ignored. The list can also travel through
 * Android parcels or Java serialization.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name="airports", strict=false)
data class Airports (

	@field:ElementList(entry="item", inline=true, required=false)
	var airports: List<Airport>? = null
): Serializable, Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// 0 marks a null list, 1 is followed by the size and the items
		airports.let { list ->
			if(list == null) {
				dest.writeInt(0)
			} else {
				dest.writeInt(1)
				dest.writeInt(list.size)
				for(i in list) {
					i.writeToParcel(dest, flags)
				}
			}
		}

	}

	class Creator : Parcelable.Creator<Airports> {
		override fun createFromParcel(parcel: Parcel): Airports {
			// Reads back in the exact order writeToParcel wrote: flag, then size, then items. An
			// empty list round-trips as an empty list, not null, because the range 1..0 runs no
			// times.
			val n1 = if(parcel.readInt() == 0) null
			else {
				val size = parcel.readInt()
				ArrayList<Airport>(size).apply {
					for(i in 1 .. size) {
						// Each entry consumes exactly what Airport's own writer produced, so the
						// two formats must stay in step.
						add(Airport.CREATOR.createFromParcel(parcel))
					}
				}
			}

			return Airports(n1)
		}

		override fun newArray(size: Int): Array<Airports?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField @Suppress("unused")
		val CREATOR: Parcelable.Creator<Airports> = Creator()
	}
}
