/*
 * Holds a push-send reply that Simple XML parses from a root element, collecting its repeated
 * detal and error children inline into two nullable string lists. It also passes between Android
 * components as a Parcelable.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "root", strict = false)
data class SendPushResponse @JvmOverloads constructor(
	@field:ElementList(inline = true, entry = "detal", required = false)
	var detals: List<String>? = null,

	@field:ElementList(inline = true, entry = "error", required = false)
	var errors: List<String>? = null
) : Serializable, Parcelable {
	override fun describeContents() = 0

	/**
	 * Lists are written in the same order that CREATOR reads them. A null list reads back through
	 * createStringArrayList as null.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeStringList(detals)
		dest.writeStringList(errors)
	}

	companion object {
		@JvmField val CREATOR = object : Parcelable.Creator<SendPushResponse> {
			override fun createFromParcel(parcel: Parcel) = SendPushResponse(
				parcel.createStringArrayList(),
				parcel.createStringArrayList())
			override fun newArray(size: Int) = arrayOfNulls<SendPushResponse?>(size)
		}
	}
}
