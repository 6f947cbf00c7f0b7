/*
 * Maps an XML reply whose root holds repeated detal, error and item elements into three nullable
 * lists, and carries the same data across Android parcels. Simple XML fills the fields when
 * parsing. writeToParcel and CREATOR.createFromParcel must keep the same field order, because the
 * parcel carries no field markers.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "root", strict = false)
data class GetDiscountResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false)
    var detals: List<String>? = null,

    @field:ElementList(entry = "error", inline = true, required = false)
    var errors: List<String>? = null,

    @field:ElementList(entry = "item", inline = true, required = false)
    var discounts: List<DiscountItem>? = null
) : Serializable, Parcelable {

    /**
     * Looks only at the first item, and yields null when the list is null or empty or when any
     * nested level is null.
     */
    val allDiscounts: List<RouteDiscount>?
        get() = discounts?.getOrNull(0)?.discounts?.discounts

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(detals)
        dest.writeStringList(errors)
        // A 0/1 presence flag keeps null apart from an empty list. Null writes just 0, an empty
        // list writes 1 then 0, and two items write 1, 2, then both payloads.
        if (discounts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(discounts!!.size)
            for (discount in discounts!!) {
                discount.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GetDiscountResponse> {
        override fun createFromParcel(parcel: Parcel): GetDiscountResponse {
            val detals = parcel.createStringArrayList()
            val errors = parcel.createStringArrayList()
            val discounts = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<DiscountItem>(size).apply {
                    for (i in 0 until size) {
                        // Items were written without a class name, so each one is read back with
                        // DiscountItem's own creator.
                        add(kotlinx.parcelize.parcelableCreator<DiscountItem>().createFromParcel(parcel))
                    }
                }
            }
            return GetDiscountResponse(detals, errors, discounts)
        }

        override fun newArray(size: Int): Array<GetDiscountResponse?> {
            return arrayOfNulls(size)
        }
    }
}
