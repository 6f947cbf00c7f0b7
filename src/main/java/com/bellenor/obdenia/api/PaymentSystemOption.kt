/*
 * Holds one payment option parsed from an XML item element, with five optional attributes and the
 * element's text as total. It can also be passed between Android components as a Parcelable. Any
 * missing attribute leaves its field null.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

@Root(name = "item", strict = false)
data class PaymentSystemOption(
    @field:Attribute(name = "url", required = false)
    var url: String? = null,

    @field:Attribute(name = "icon", required = false)
    var icon: String? = null,

    @field:Attribute(name = "amount", required = false)
    var amount: String? = null,

    @field:Attribute(name = "currency", required = false)
    var currency: String? = null,

    @field:Attribute(name = "json_data", required = false)
    var jsonData: String? = null,

    @field:Text(required = false)
    var total: String? = null
) : Serializable, Parcelable {
    /**
     * Reads the six strings in exactly the order writeToParcel writes them: url, icon, amount,
     * currency, jsonData, total. Reordering either side silently swaps fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Null fields are written as null strings and come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(icon)
        parcel.writeString(amount)
        parcel.writeString(currency)
        parcel.writeString(jsonData)
        parcel.writeString(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires this creator to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<PaymentSystemOption> {
        override fun createFromParcel(parcel: Parcel): PaymentSystemOption {
            return PaymentSystemOption(parcel)
        }

        override fun newArray(size: Int): Array<PaymentSystemOption?> {
            return arrayOfNulls(size)
        }
    }
}
