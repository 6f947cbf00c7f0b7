/*
 * Binds an error "item" with a detail text and a passenger list, and parcels both. Each passenger
 * is a "passenger" element nested under a "passengers" wrapper. Unlike the discount lists, this
 * list is not inline, so the XML keeps the wrapper element. The detail string is written first,
 * then a presence int and, if it is 1, the count and each ErrorPassengerItem. The Parcel
 * constructor reads the same sequence.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class ErrorInnerItem @JvmOverloads constructor(
        @field:Element(name = "detal", required = false)
        var detal: String? = null,
        @field:ElementList(entry = "passenger", name = "passengers", required = false)
        var listPassengers: MutableList<ErrorPassengerItem>? = null): Serializable, Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.readInt().let { if (it == 0) null else source.readInt().let { size -> ArrayList<ErrorPassengerItem>(size).apply { repeat(size) { add(ErrorPassengerItem.CREATOR.createFromParcel(source)) } } } }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(detal)
        when (listPassengers) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(listPassengers!!.size)
                listPassengers!!.forEach { it.writeToParcel(dest, flags) }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorInnerItem> = object : Parcelable.Creator<ErrorInnerItem> {
            override fun createFromParcel(source: Parcel): ErrorInnerItem = ErrorInnerItem(source)
            override fun newArray(size: Int): Array<ErrorInnerItem?> = arrayOfNulls(size)
        }
    }
}
