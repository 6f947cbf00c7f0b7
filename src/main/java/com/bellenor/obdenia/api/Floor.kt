/*
 * Maps one floor item with an optional number and an optional nested rows element. The parcel
 * holds the number, a presence flag, then the Rows fields only when the flag is 1; Creator mirrors
 * that order through Rows.CREATOR, which lets Floors write Floor entries back to back.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class Floor @JvmOverloads constructor(
    @field:Element(name = "number", required = false)
    var number: String? = null,

    @field:Element(name = "rows", required = false)
    var rows: Rows? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(number)
        // 0 marks missing rows, 1 following rows
        val floorRows = rows
        if (floorRows == null) {
            dest.writeInt(0)
            // Returning here leaves only two values, so a reader that sees 0 must not read rows.
            return
        }
        dest.writeInt(1)
        floorRows.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<Floor> {
        override fun createFromParcel(parcel: Parcel): Floor {
            return Floor(
                parcel.readString(),
                if (parcel.readInt() == 0) null else Rows.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Floor?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Floor> = Creator()
    }
}
