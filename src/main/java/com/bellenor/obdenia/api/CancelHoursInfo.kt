/*
 * Holds one cancellation "item" from XML: two hour values, plus rate, refund and title text. It
 * can be sent through a Parcel. The Parcel constructor reads fields in the order writeToParcel
 * writes them: two nullable Doubles, each behind an int flag, then three strings. CREATOR builds
 * instances through that constructor.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class CancelHoursInfo(
    @field:Element(name = "hours_after_depar", required = false)
    var hoursAfterDepar: Double? = null,
    @field:Element(name = "hours_before_depar", required = false)
    var hoursBeforeDepar: Double? = null,
    @field:Element(name = "cancel_rate", required = false)
    var cancelRate: String? = null,
    @field:Element(name = "money_back", required = false)
    var moneyBack: String? = null,
    @field:Element(name = "title", required = false)
    var title: String? = null
) : Serializable, Parcelable {
    /**
     * Each Double is preceded by a flag because readDouble cannot return null; for example, null
     * and 2.0 are written as 0, 1, 2.0 and read back as null and 2.0.
     */
    constructor(parcel: Parcel) : this(
        hoursAfterDepar = if (parcel.readInt() == 0) null else parcel.readDouble(),
        hoursBeforeDepar = if (parcel.readInt() == 0) null else  parcel.readDouble(),
        cancelRate = parcel.readString(),
        moneyBack = parcel.readString(),
        title = parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (hoursAfterDepar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(hoursAfterDepar!!)
        }
        if (hoursBeforeDepar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(hoursBeforeDepar!!)
        }
        // Strings need no flag because writeString and readString carry null themselves.
        parcel.writeString(cancelRate)
        parcel.writeString(moneyBack)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<CancelHoursInfo> {
        override fun createFromParcel(parcel: Parcel): CancelHoursInfo {
            return CancelHoursInfo(parcel)
        }

        override fun newArray(size: Int): Array<CancelHoursInfo?> {
            return arrayOfNulls(size)
        }
    }
}
