/*
 * Holds one payment entry that Simple XML parses from a list_pay element, with both fields
 * optional and left null when missing. It is also Parcelable: writeToParcel writes bonusEur and
 * then date, and Creator reads them back in that same order.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "list_pay", strict = false)
data class ListPay @JvmOverloads constructor(
    @field:Element(name = "bonus_eur", required = false)
    var bonusEur: String? = null,

    @field:Element(name = "date", required = false)
    var date: String? = null

): Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bonusEur)
        dest.writeString(date)
    }

    class Creator : Parcelable.Creator<ListPay>
    {
        override fun createFromParcel(parcel: Parcel): ListPay {
            // The reads follow the order in which writeToParcel wrote the strings, so swapping
            // either side would put each value in the wrong field.
            return ListPay(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ListPay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListPay> = Creator()
    }
}
