/*
 * Holds one price from XML, a full price text and an optional count of discounted seats, and
 * supports Parcel round trips. The order of the writes must match the reads in CREATOR.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root
data class PriceInfo(
        @field:Element(name = "full_price", required = false)
        var fullPrice: String? = null,

        @field:Element(name = "count_seats_of_discounts", required = false)
        var countSeatsDiscounts: Int? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        dest.writeString(fullPrice)
        // Because the Int may be null, a 0/1 flag precedes it: 5 is written as 1, 5 and null as
        // just 0. createFromParcel reads the flag first and reads the value only when the flag is
        // nonzero.
        dest.writeInt(countSeatsDiscounts.let { if (it == null) 0 else 1 })
        if (countSeatsDiscounts != null) {
            dest.writeInt(countSeatsDiscounts!!)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PriceInfo> = object : Parcelable.Creator<PriceInfo> {
            override fun createFromParcel(source: Parcel) = source.run {
                PriceInfo(readString(),
                        if (readInt() == 0) null else readInt())
            }
            override fun newArray(size: Int): Array<PriceInfo?> = arrayOfNulls(size)
        }
    }
}
