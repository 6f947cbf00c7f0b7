/*
 * Binds one seat's "item" element, holding the seat value and that seat's Discounts block, and
 * parcels both. The seat string goes first, then a presence int. Only when that int is 1 does the
 * nested Discounts follow, written by its own writeToParcel, which is the order the Parcel
 * constructor expects.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class DiscountSeatInfo @JvmOverloads constructor(
        @field:Element(name = "seat", required = false)
        var seat: String? = null,
        @field:Element(name = "discounts", required = false)
        var discounts: Discounts? = null): Serializable, Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.readInt().let { if (it == 0) null else Discounts.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(seat)
        // Null discounts cost a single int of 0. Anything else is flagged 1 so the reader knows to
        // call the Discounts creator.
        when (discounts) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                discounts!!.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountSeatInfo> = object : Parcelable.Creator<DiscountSeatInfo> {
            override fun createFromParcel(source: Parcel): DiscountSeatInfo = DiscountSeatInfo(source)
            override fun newArray(size: Int): Array<DiscountSeatInfo?> = arrayOfNulls(size)
        }
    }
}
