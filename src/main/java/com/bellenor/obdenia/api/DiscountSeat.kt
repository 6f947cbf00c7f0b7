/*
 * Binds a route's "discounts" block as a list of per-seat DiscountSeatInfo entries, each taken
 * from an inline "item" element, and parcels it. Writing and reading share one layout: a presence
 * int, then the count and each entry. For two seats that is 1, 2, seat one, seat two, while null
 * is a single 0.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "discounts", strict = false)
data class DiscountSeat(
        @field:ElementList(entry = "item", inline = true, required = false)
        var discounts: MutableList<DiscountSeatInfo>? = null): Serializable, Parcelable {
    constructor(source: Parcel) : this(
            source.readInt().let { if (it == 0) null else source.readInt().let { size -> ArrayList<DiscountSeatInfo>(size).apply { repeat(size) { add(DiscountSeatInfo.CREATOR.createFromParcel(source)) } } } }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        when (discounts) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(discounts!!.size)
                discounts!!.forEach { it.writeToParcel(dest, flags) }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountSeat> = object : Parcelable.Creator<DiscountSeat> {
            override fun createFromParcel(source: Parcel): DiscountSeat = DiscountSeat(source)
            override fun newArray(size: Int): Array<DiscountSeat?> = arrayOfNulls(size)
        }
    }
}
