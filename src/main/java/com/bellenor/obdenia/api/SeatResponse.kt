/*
 * Captures the bare text content of an item element, skipping unknown XML, and parcels it as a
 * single nullable string.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

@Root(name = "item", strict = false)
data class SeatResponse(
    @field:Text(required = false)
    var item: String? = null
) : Serializable, Parcelable {

    companion object CREATOR : Parcelable.Creator<SeatResponse> {
        /**
         * Reads exactly one string, matching the single writeString in writeToParcel, so a null
         * item round-trips as null.
         */
        override fun createFromParcel(parcel: Parcel): SeatResponse {
            return SeatResponse(
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SeatResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(item)
    }
}
