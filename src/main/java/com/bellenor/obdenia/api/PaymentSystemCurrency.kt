/*
 * Holds a currency from the payment XML, with name and TAX taken from attributes and the element's
 * text kept as the total, plus an optional list of nested currencies. It is parcelled as three
 * strings followed by a flagged, counted list, and each nested entry is written and read by this
 * same class. As a result the whole tree travels depth-first in one parcel.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

@Root(name = "currency", strict = false)
data class PaymentSystemCurrency @JvmOverloads constructor(
        @field:[Attribute(name = "name", required = false)] var name: String? = null,
        @field:[Attribute(name = "TAX", required = false)] var tax: String? = null,
        @field:[Text(required = false)] var total: String? = null,
        var listItems: List<PaymentSystemCurrency>? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(tax)
        dest.writeString(total)

        val listItems = listItems
        if (listItems == null) {
            dest.writeInt(0)
        } else {
            // Each nested currency writes its own list after its strings, so a child's subtree
            // ends before the next sibling begins.
            dest.writeInt(1)
            dest.writeInt(listItems.size)
            for (i in listItems.indices)
                listItems[i].writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentSystemCurrency> = object : Parcelable.Creator<PaymentSystemCurrency> {
            override fun createFromParcel(parcel: Parcel) = PaymentSystemCurrency(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        val l = parcel.readInt()
                        val listItems = ArrayList<PaymentSystemCurrency>(l)
                        (0 until l).mapTo(listItems) { PaymentSystemCurrency.CREATOR.createFromParcel(parcel) }
                        listItems
                    }
            )

            override fun newArray(size: Int) = arrayOfNulls<PaymentSystemCurrency>(size)
        }
    }
}
