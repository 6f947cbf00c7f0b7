/*
 * Models a station as a nullable id and name, bound by Simple XML to an item element whose unknown
 * children are skipped because strict is false. It also moves between components as a Parcelable.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class Station @JvmOverloads constructor(
	@field:Element(name = "id", required = false)
	var id: String? = null,
	@field:Element(name = "name", required = false)
	var name: String? = null
) : Serializable, Parcelable {
	override fun describeContents() = 0

	/**
	 * Writes id, then name. createFromParcel reads them back in that same order.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(id)
		dest.writeString(name)
	}

	companion object {
		@JvmField val CREATOR = object : Parcelable.Creator<Station> {
			override fun createFromParcel(parcel: Parcel) = Station(
				parcel.readString(),
				parcel.readString()
			)
			override fun newArray(size: Int) = arrayOfNulls<Station?>(size)
		}
	}
}
