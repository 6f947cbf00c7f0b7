/*
 * Uses the same envelope as the single-discount reply, but its item elements parse into
 * DiscountItemSeats, whose first entry leads to per-seat discount info. The parcel layout is detal
 * strings, error strings, then a presence flag, a count and each item in turn. The creator reads
 * them back in that exact order.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "root", strict = false)
data class GetDiscountsResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false)
    var detals: List<String>? = null,

    @field:ElementList(entry = "error", inline = true, required = false)
    var errors: List<String>? = null,

    @field:ElementList(entry = "item", inline = true, required = false)
    var discounts: List<DiscountItemSeats>? = null
) : Serializable, Parcelable {

    /**
     * Follows a null-safe path through the first item's nested lists, so a missing or empty item
     * list returns null rather than throwing.
     */
    fun getAllDiscounts(): List<DiscountSeatInfo>? {
        return discounts?.getOrNull(0)?.discounts?.discounts
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(detals)
        dest.writeStringList(errors)
        if (discounts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(discounts!!.size)
            for (item in discounts!!) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GetDiscountsResponse> {
        override fun createFromParcel(parcel: Parcel): GetDiscountsResponse {
            val detals = parcel.createStringArrayList()
            val errors = parcel.createStringArrayList()
            // Reading 0 means the list was null when written. Otherwise the count that follows
            // sizes the list and drives one createFromParcel call per item.
            val discounts = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<DiscountItemSeats>(size).apply {
                    repeat(size) {
                        add(DiscountItemSeats.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return GetDiscountsResponse(detals, errors, discounts)
        }

        override fun newArray(size: Int): Array<GetDiscountsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
