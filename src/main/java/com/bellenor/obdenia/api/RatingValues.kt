/*
 * Holds four optional integer ratings parsed from a "rating" XML element and passes them between
 * Android components as a Parcelable. A Parcel has no null int, so writeToParcel puts a flag int
 * before each field. CREATOR reads the same flag-then-value pairs in the same field order.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "rating", strict = false)
data class RatingValues(
    @field:Element(name = "carrier", required = false)
    var carrier: Int? = null,

    @field:Element(name = "transport", required = false)
    var transport: Int? = null,

    @field:Element(name = "stuff", required = false)
    var stuff: Int? = null,

    @field:Element(name = "price", required = false)
    var price: Int? = null
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // A 0 flag marks null and no value follows it. A 1 flag is followed by the value, so a
        // carrier of 4 writes 1, 4, while a null carrier writes only 0.
        if (carrier == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(carrier!!)
        }

        if (transport == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(transport!!)
        }

        if (stuff == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(stuff!!)
        }

        if (price == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(price!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {

        @JvmField val CREATOR: Parcelable.Creator<RatingValues> = object : Parcelable.Creator<RatingValues> {
            // Each argument reads a flag and reads a value only when the flag is non-zero.
            // Arguments are evaluated left to right, so they fill carrier, transport, stuff and
            // price in write order.
            override fun createFromParcel(parcel: Parcel): RatingValues  = RatingValues(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt())


            override fun newArray(i: Int): Array<RatingValues?> {
                return arrayOfNulls(i)
            }

        }
    }
}
