/*
 * Holds one order entry, read by Simple XML from an "orders" element with all fields optional, and
 * written to a Parcel as five strings. OrderHistoryItem embeds that layout inline within its own
 * parcel.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "orders", strict = false)
data class OrderHistoryOrderItem @JvmOverloads constructor(
        @field:Element(name = "order_id", required = false)
        var orderId: String? = null,

        @field:Element(name = "price", required = false)
        var price: String? = null,

        @field:Element(name = "amount", required = false)
        var amount: String? = null,

        @field:Element(name = "amount_back", required = false)
        var amountBack: String? = null,

        @field:Element(name = "currency", required = false)
        var currency: String? = null
) : Serializable, Parcelable {
    override fun describeContents() = 0

    /**
     * No count or marker is written, so the reader must read exactly five strings; adding a field
     * changes the outer item's layout too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(orderId)
        writeString(price)
        writeString(amount)
        writeString(amountBack)
        writeString(currency)
    }

    class Creator : Parcelable.Creator<OrderHistoryOrderItem> {
        /**
         * Reads the strings in the same order they were written, so a null field comes back as
         * null.
         */
        override fun createFromParcel(parcel: Parcel) = OrderHistoryOrderItem(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )

        override fun newArray(size: Int) = arrayOfNulls<OrderHistoryOrderItem>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderHistoryOrderItem> = Creator()
    }


}
