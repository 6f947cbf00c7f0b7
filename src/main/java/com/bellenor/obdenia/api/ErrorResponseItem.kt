/*
 * Maps an error element whose own text becomes value and whose optional nested item becomes an
 * ErrorInnerItem. The parcel holds value, then an int flag, then the inner item's fields only when
 * the flag is 1. Creator reads in that order and hands the rest of the parcel to
 * ErrorInnerItem.CREATOR, which must read exactly what the inner writeToParcel wrote.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

@Root(name = "error", strict = false)
data class ErrorResponseItem @JvmOverloads constructor(

    @field:Text(required = false)
    var value: String? = null,

    @field:Element(name = "item", required = false)
    var item: ErrorInnerItem? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        // 0 marks a missing item, 1 a following item
        val innerItem = item
        if (innerItem == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        innerItem.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<ErrorResponseItem> {
        override fun createFromParcel(parcel: Parcel): ErrorResponseItem {
            // A flag of 0 yields a null item without reading further; any other value lets the
            // inner creator consume the following fields.
            return ErrorResponseItem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else ErrorInnerItem.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ErrorResponseItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorResponseItem> = Creator()
    }

}
