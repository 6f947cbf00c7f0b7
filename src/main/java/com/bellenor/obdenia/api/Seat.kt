/*
 * Maps a seat element's text and four attributes, and parcels all five as strings in declaration
 * order. Helpers turn the color attribute into an Android color int and give empty-string
 * fallbacks for null fields.
 */
package com.bellenor.obdenia.api

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

@Root(name = "seat", strict = false)
data class Seat(
	@field:Text(required = false)
	var item: String? = null,
	@field:Attribute(name = "icon", required = false)
	var icon: String? = null,
	@field:Attribute(name = "text", required = false)
	var text: String? = null,
	@field:Attribute(name = "color", required = false)
	var color: String? = null,
	@field:Attribute(name = "position", required = false)
	var position: String? = null
) : Serializable, Parcelable {

	companion object CREATOR : Parcelable.Creator<Seat> {
		override fun createFromParcel(parcel: Parcel): Seat {
			return Seat(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<Seat?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * A color starting with # goes through Color.parseColor, so "#FF0000" gives opaque red. Only
	 * the exact word black is mapped by name, and any other value or null gives null. parseColor
	 * throws on malformed hex such as "#GG".
	 */
	fun getColorInt(): Int? = when {
		color?.startsWith("#") ?: false -> Color.parseColor(color)
		color == "black" -> Color.BLACK
		else -> null
	}

	fun getItemSafe() = item ?: ""
	fun getIconSafe() = icon ?: ""
	fun getTextSafe() = text ?: ""
	fun getColorSafe() = color ?: ""

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(item)
		dest.writeString(icon)
		dest.writeString(text)
		dest.writeString(color)
		dest.writeString(position)
	}
}
