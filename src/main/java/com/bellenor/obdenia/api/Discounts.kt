/*
 * Binds a seat's "discounts" block as a list of RouteDiscount entries taken from inline "item"
 * elements, and parcels the list. The layout is a presence int, then the size and each
 * RouteDiscount in list order. The constructor reads it back in that same order, so both sides
 * must change together.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "discounts", strict = false)
data class Discounts(
        @field:ElementList(entry = "item", inline = true, required = false)
        var discounts: MutableList<RouteDiscount>? = null): Serializable, Parcelable {
    constructor(source: Parcel) : this(
            source.readInt().let { if (it == 0) null else source.readInt().let { size -> ArrayList<RouteDiscount>(size).apply { repeat(size) { add(RouteDiscount.CREATOR.createFromParcel(source)) } } } }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        when (discounts) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                // The size goes before the entries because the reader has no other way to know how
                // many RouteDiscount records follow.
                writeInt(discounts!!.size)
                discounts!!.forEach { it.writeToParcel(dest, flags) }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Discounts> = object : Parcelable.Creator<Discounts> {
            override fun createFromParcel(source: Parcel): Discounts = Discounts(source)
            override fun newArray(size: Int): Array<Discounts?> = arrayOfNulls(size)
        }
    }
}
