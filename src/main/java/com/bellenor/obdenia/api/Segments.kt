/*
 * Holds an inline list of segment elements and parcels it as a presence flag, a count, then each
 * segment through its own writeToParcel and creator.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root
data class Segments(
	@field:ElementList(inline = true, required = false)
	var segments: MutableList<Segment>? = null
) : Serializable, Parcelable {

	companion object CREATOR : Parcelable.Creator<Segments> {
		override fun createFromParcel(parcel: Parcel): Segments {
			// A 0 flag gives a null list without reading a count; otherwise the count bounds the
			// loop, so a count of 0 yields an empty, non-null list.
			return Segments(if (parcel.readInt() == 0) {
					null
				} else {
					val s = mutableListOf<Segment>()
					for (i in 0 until parcel.readInt())
						s += Segment.CREATOR.createFromParcel(parcel)
					s
				}
			)
		}

		override fun newArray(size: Int): Array<Segments?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (segments == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(segments!!.size)
			for (s in segments!!)
				s.writeToParcel(dest, flags)
		}
	}
}
