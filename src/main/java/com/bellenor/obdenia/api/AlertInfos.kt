/*
 * Maps an XML element with optional text and long_text children to two nullable strings. It can
 * pass through Android parcels or Java serialization.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root
data class AlertInfos (

	@field:Element(name="text", required=false)
	var text: String? = null,

	@field:Element(name="long_text", required=false)
	var longText: String? = null
): Serializable, Parcelable {

	override fun describeContents() = 0

	/**
	 * This write order is the parcel format: createFromParcel reads text first, then longText, so
	 * reordering either side swaps the two values.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(text)
		dest.writeString(longText)
	}

	class Creator : Parcelable.Creator<AlertInfos> {
		override fun createFromParcel(parcel: Parcel) = AlertInfos(
			parcel.readString(),
			parcel.readString()
		)

		override fun newArray(size: Int): Array<AlertInfos?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField @Suppress("unused")
		val CREATOR: Parcelable.Creator<AlertInfos> = Creator()
	}
}
