/*
 * Describes one labeled action for an order, read from an XML "item" element. It can be passed by
 * Parcel as two strings, written and read in label-then-action order.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class OrderAction @JvmOverloads constructor(
        @field:Element(name = "label", required = false)
        var label: String? = null,

        @field:Element(name = "action", required = false)
        var action: String? = null

) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match the argument order in createFromParcel, because parcel values are
     * positional.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(action)
    }

    companion object CREATOR : Parcelable.Creator<OrderAction> {
        override fun createFromParcel(parcel: Parcel): OrderAction {
            // Both strings may come back null when they were written as null.
            return OrderAction(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderAction?> {
            return arrayOfNulls(size)
        }
    }
}
