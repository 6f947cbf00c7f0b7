/*
 * Wraps the rows element, ignoring unknown XML content, and parcels its row list with the same
 * flag, count and items layout as a single row, handing each item to the row's own parcel code.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "rows", strict = false)
data class Rows(
	@field:ElementList(entry = "row", inline = true, required = false)
	var rows: MutableList<Row>? = null
) : Serializable, Parcelable {

	companion object CREATOR : Parcelable.Creator<Rows> {
		override fun createFromParcel(parcel: Parcel): Rows {
			// Each row is read in place by the row creator, so it must consume exactly what the
			// row's writeToParcel wrote, or every later row is misread.
			return Rows(if (parcel.readInt() == 0) null else {
				val seats = mutableListOf<Row>()
				for (i in 0 until parcel.readInt())
					seats += Row.CREATOR.createFromParcel(parcel)
				seats
			})
		}

		override fun newArray(size: Int): Array<Rows?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (rows == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(rows!!.size)
			for (row in rows!!)
				row.writeToParcel(dest, flags)
		}
	}
}
