/*
 * Holds one XML row as an inline list of seat elements and moves it through Android parcels, so
 * writeToParcel and createFromParcel must agree on field order.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "row")
data class Row(
	@field:ElementList(entry = "seat", inline = true, required = false)
	var seats: MutableList<Seat>? = null
) : Serializable, Parcelable {

	companion object CREATOR : Parcelable.Creator<Row> {
		override fun createFromParcel(parcel: Parcel): Row {
			// The layout is flag, count, then seats: a 0 flag restores null, while a 1 flag with
			// count 0 restores an empty list, so null and empty stay distinct.
			return Row(if (parcel.readInt() == 0) null else {
				val seats = mutableListOf<Seat>()
				for (i in 0 until parcel.readInt())
					seats += Seat.createFromParcel(parcel)
				seats
			})
		}

		override fun newArray(size: Int): Array<Row?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (seats == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(seats!!.size)
			for (seat in seats!!)
				seat.writeToParcel(dest, flags)
		}
	}
}
