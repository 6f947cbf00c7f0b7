/*
 * Binds an XML "item" holding a route id and its nested per-seat discounts, and carries it across
 * Android Parcels. The Parcel layout is the route id string, then an int presence flag, then the
 * nested DiscountSeat only when the flag is 1. The Parcel constructor reads back in exactly that
 * order, so the two sides must change together.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class DiscountItemSeats @JvmOverloads constructor(
        @field:Element(name = "route_id", required = false)
        var routeId: String? = null,
        @field:Element(name = "discounts", required = false)
        var discounts: DiscountSeat? = null): Serializable, Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.readInt().let { if (it == 0) null else DiscountSeat.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(routeId)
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
        val CREATOR: Parcelable.Creator<DiscountItemSeats> = object : Parcelable.Creator<DiscountItemSeats> {
            override fun createFromParcel(source: Parcel): DiscountItemSeats = DiscountItemSeats(source)
            override fun newArray(size: Int): Array<DiscountItemSeats?> = arrayOfNulls(size)
        }
    }
}
