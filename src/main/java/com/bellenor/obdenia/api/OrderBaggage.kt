/*
 * Maps one baggage XML element onto ten optional text fields and lets the object move between
 * Android components either as a Parcelable or through Java serialization. Because the element is
 * non-strict and every field is optional, unknown child elements are skipped and absent ones stay
 * null. The price, currency, dimensions and weight are kept as raw strings, so any parsing or unit
 * handling is left to callers. writeToParcel and CREATOR must list the fields in the same order,
 * since a Parcel stores values by position and not by name.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * With strict set to false, extra children inside baggage are ignored instead of failing the whole
 * parse.
 */
@Root(name = "baggage", strict = false)
data class OrderBaggage @JvmOverloads constructor(
    @field:Element(name = "baggage_ticket_id", required = false) var baggageTicketId: String? = null,
    @field:Element(name = "baggage_status", required = false) var baggageStatus: String? = null,
    @field:Element(name = "baggage_type", required = false) var baggageType: String? = null,
    @field:Element(name = "baggage_title", required = false) var baggageTitle: String? = null,
    @field:Element(name = "price", required = false) var price: String? = null,
    @field:Element(name = "currency", required = false) var currency: String? = null,
    @field:Element(name = "length", required = false) var length: String? = null,
    @field:Element(name = "width", required = false) var width: String? = null,
    @field:Element(name = "height", required = false) var height: String? = null,
    @field:Element(name = "kg", required = false) var kg: String? = null,
) : Serializable, Parcelable {
    override fun describeContents(): Int { return 0 }
    /**
     * Each field is written with writeString, which keeps null as null, in constructor order;
     * CREATOR reads back in that exact sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(baggageTicketId)
            writeString(baggageStatus)
            writeString(baggageType)
            writeString(baggageTitle)
            writeString(price)
            writeString(currency)
            writeString(length)
            writeString(width)
            writeString(height)
            writeString(kg)
        }
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<OrderBaggage> {
            // Reads the ten strings in the order writeToParcel wrote them; a new field has to be
            // added at the same position in both places, or every later value shifts into the
            // wrong property.
            override fun createFromParcel(parcel: Parcel) = OrderBaggage(
                baggageTicketId = parcel.readString(),
                baggageStatus = parcel.readString(),
                baggageType = parcel.readString(),
                baggageTitle = parcel.readString(),
                price = parcel.readString(),
                currency = parcel.readString(),
                length = parcel.readString(),
                width = parcel.readString(),
                height = parcel.readString(),
                kg = parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<OrderBaggage>(size)
        }
    }
}
