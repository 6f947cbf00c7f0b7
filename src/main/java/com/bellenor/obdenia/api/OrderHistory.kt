/*
 * Holds the dates and names from one order history entry, read from attributes of a history XML
 * element. It can travel between Android components by Java serialization or as a Parcelable.
 * writeToParcel writes the nine strings in a fixed sequence, and the nested Creator reads them
 * back by position into the constructor. Parcel stores no field names, so both sequences must stay
 * identical.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * strict = false ignores unknown attributes, and each listed attribute is optional, so an absent
 * one stays null.
 */
@Root(name = "history", strict = false)
data class OrderHistory @JvmOverloads constructor(
        @field:Attribute(name = "date", required = false)
        var date: String? = null,

        @field:Attribute(name = "reservation_until", required = false)
        var reservationUntil: String? = null,

        @field:Attribute(name = "reservation_until_min", required = false)
        var reservationUntilMin: String? = null,

        @field:Attribute(name = "date_reservation_ok", required = false)
        var dateReservationOk: String? = null,

        @field:Attribute(name = "name_reservation_ok", required = false)
        var nameReservationOk: String? = null,

        @field:Attribute(name = "date_buy", required = false)
        var dateBuy: String? = null,

        @field:Attribute(name = "name_buy", required = false)
        var nameBuy: String? = null,

        @field:Attribute(name = "date_cancel", required = false)
        var dateCancel: String? = null,

        @field:Attribute(name = "name_cancel", required = false)
        var nameCancel: String? = null
) : Serializable, Parcelable {

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags is not used, and a null string is written as null and read back as null by readString.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.date)
        dest.writeString(this.reservationUntil)
        dest.writeString(this.reservationUntilMin)
        dest.writeString(this.dateReservationOk)
        dest.writeString(this.nameReservationOk)
        dest.writeString(this.dateBuy)
        dest.writeString(this.nameBuy)
        dest.writeString(this.dateCancel)
        dest.writeString(this.nameCancel)
    }

    class Creator : Parcelable.Creator<OrderHistory> {
        override fun createFromParcel(source: Parcel): OrderHistory {
            // Argument order matches the write order above, so a new field must be added at the
            // same position in both places.
            return OrderHistory(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderHistory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up to rebuild instances
         * from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderHistory> = Creator()
    }
}
