/*
 * Holds one passenger's booking details, read from XML "passenger" elements with every value
 * optional and kept as text, and lets them move between Android components as a Parcelable.
 * writeToParcel writes the eighteen strings in declaration order, then a presence flag and the
 * nested ticket. Creator.createFromParcel reads them back in that same order through the
 * constructor's positional parameters, so the two methods must always change together.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "passenger", strict = false)
data class OrderPassenger @JvmOverloads constructor(
    @field:Element(name = "client_id", required = false)
    var clientId: String? = null,
    @field:Element(name = "client_name", required = false)
    var clientName: String? = null,
    @field:Element(name = "client_surname", required = false)
    var clientSurname: String? = null,
    @field:Element(name = "client_middlename", required = false)
    var clientMiddleName: String? = null,
    @field:Element(name = "birth_date", required = false)
    var birthDate: String? = null,
    @field:Element(name = "doc_type", required = false)
    var docType: String? = null,
    @field:Element(name = "doc_number", required = false)
    var docNumber: String? = null,
    @field:Element(name = "doc_expire_date", required = false)
    var docExpireDate: String? = null,
    @field:Element(name = "citizenship", required = false)
    var citizenship: String? = null,
    @field:Element(name = "gender", required = false)
    var gender: String? = null,
    @field:Element(name = "price", required = false)
    var price: String? = null,
    @field:Element(name = "currency", required = false)
    var currency: String? = null,
    @field:Element(name = "TRF", required = false)
    var tariff: String? = null,
    @field:Element(name = "currency_TRF", required = false)
    var currencyTariff: String? = null,
    @field:Element(name = "discount_name", required = false)
    var discountName: String? = null,
    @field:Element(name = "allow_changes", required = false)
    var allowChanges: String? = null,
    @field:Element(name = "seat", required = false)
    var seat: String? = null,
    @field:Element(name = "count_booking", required = false)
    var countBooking: String? = null,
    @field:Element(name = "ticket", required = false)
    var ticket: OrderTicket? = null
) : Serializable, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientId)
        dest.writeString(clientName)
        dest.writeString(clientSurname)
        dest.writeString(clientMiddleName)
        dest.writeString(birthDate)
        dest.writeString(docType)
        dest.writeString(docNumber)
        dest.writeString(docExpireDate)
        dest.writeString(citizenship)
        dest.writeString(gender)
        dest.writeString(price)
        dest.writeString(currency)
        dest.writeString(tariff)
        dest.writeString(currencyTariff)
        dest.writeString(discountName)
        dest.writeString(allowChanges)
        dest.writeString(seat)
        dest.writeString(countBooking)
        // The int flag records whether a ticket follows, 0 for null and 1 for present. A null
        // ticket writes only that 0 and nothing after it.
        if (ticket == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The ticket writes its fields inline into the same parcel with no class name, so
            // reading it back must go through OrderTicket.CREATOR directly.
            ticket!!.writeToParcel(dest, flags)
        }
    }

    // A return of 0 means no file descriptors are among the contents.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderPassenger> {
        override fun createFromParcel(parcel: Parcel): OrderPassenger {
            // Each readString call fills the next constructor parameter, and the final argument
            // consumes the presence flag before reading the ticket.
            return OrderPassenger(
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                if (parcel.readInt() == 0) null else OrderTicket.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of nulls of the requested size for Parcelable array support.
         */
        override fun newArray(size: Int): Array<OrderPassenger?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPassenger> = Creator()
    }
}
