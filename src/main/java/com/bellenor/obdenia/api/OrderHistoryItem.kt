/*
 * Holds one order-history record, filled by Simple XML from an "order_history" element, where
 * every field is optional and unknown elements are ignored, and also carried through an Android
 * Parcel. The six strings are written in constructor order, followed by a presence flag and then
 * the order list. Creator reads the strings back in that same order and rebuilds each order
 * through OrderHistoryOrderItem.CREATOR, so both sides must change together.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "order_history", strict = false)
data class OrderHistoryItem @JvmOverloads constructor(
        @field:Element(name = "to_pay", required = false)
        var toPay: String? = null,

        @field:Element(name = "balance", required = false)
        var balance: String? = null,

        @field:Element(name = "bonus_in_balance", required = false)
        var bonusInBalance: String? = null,

        @field:Element(name = "amount", required = false)
        var amount: String? = null,

        @field:Element(name = "platba_type_id", required = false)
        var platbaTypeId: String? = null,

        @field:Element(name = "currency", required = false)
        var currency: String? = null,

        @field:ElementList(entry = "orders", required = false, inline = true)
        var orders: List<OrderHistoryOrderItem>? = null
) : Serializable, Parcelable {
    override fun describeContents() = 0

    /**
     * Reordering any write here without the same change in Creator would shift values into the
     * wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(toPay)
        writeString(balance)
        writeString(bonusInBalance)
        writeString(amount)
        writeString(platbaTypeId)
        writeString(currency)
        // Presence flag, then the list size and its items
        with(orders) {
            if (this == null)
                writeInt(0)
            else {
                writeInt(1)
                // For example, two orders write 1, 2, then five strings per order, while a null
                // list writes only 0, so null and empty lists stay distinct after reading.
                writeInt(size)
                for (it in this)
                    // Each order adds its own fields inline, with no separator between orders.
                    it.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<OrderHistoryItem> {
        override fun createFromParcel(parcel: Parcel) = with(parcel)
        {
            OrderHistoryItem(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null
                    else {
                        // The size read here both presizes the list and sets how many orders are
                        // read.
                        val size = readInt()
                        ArrayList<OrderHistoryOrderItem>(size).apply {
                            for (i in 0 until size)
                                // The nested creator keeps the order layout defined only in
                                // OrderHistoryOrderItem.
                                add(OrderHistoryOrderItem.CREATOR.createFromParcel(parcel))
                        }
                    }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<OrderHistoryItem>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderHistoryItem> = Creator()
    }


}
