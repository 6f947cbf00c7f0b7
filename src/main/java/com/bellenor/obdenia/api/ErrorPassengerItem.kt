/*
 * Maps a passenger element holding one optional detal text and parcels it as that single string,
 * so a null detal comes back as null.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "passenger", strict = false)
data class ErrorPassengerItem  (

    @field:Element(name = "detal", required = false)
    var detal: String? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(detal)
    }

    class Creator : Parcelable.Creator<ErrorPassengerItem> {
        override fun createFromParcel(parcel: Parcel): ErrorPassengerItem {
            // Reads only the one string that writeToParcel wrote, so both sides must change
            // together.
            return ErrorPassengerItem(parcel.readString())
        }

        override fun newArray(size: Int): Array<ErrorPassengerItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorPassengerItem> = Creator()
    }
}
