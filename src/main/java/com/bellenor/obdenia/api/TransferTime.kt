/*
 * Holds a transfer duration parsed from optional d, h and m XML elements and converts it to
 * seconds. It can also be passed between Android components as a Parcelable. Each nullable field
 * is written as a presence flag, followed by its value only when it is set.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root
data class TransferTime (
    @field:Element(name = "d", required = false) var days: Int? = null,
    @field:Element(name = "h", required = false) var hours: Int? = null,
    @field:Element(name = "m", required = false) var minutes: Int? = null

): Serializable, Parcelable {
    val durationNew: Long
        get() = ((days ?: 0) * 24 * 3600 + (hours ?: 0) * 3600 + (minutes ?: 0) * 60).toLong()

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // A set field is written as 1 and then its value, and a null field as a single 0.
        // createFromParcel must read them back in the same order: days, hours, minutes.
        days?.let { writeInt(1); writeInt(it) } ?: run { writeInt(0) }
        hours?.let { writeInt(1); writeInt(it) } ?: run { writeInt(0) }
        minutes?.let { writeInt(1); writeInt(it) } ?: run { writeInt(0) }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<TransferTime> {
        override fun createFromParcel(parcel: Parcel) = TransferTime(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt())
        override fun newArray(size: Int) = arrayOfNulls<TransferTime>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TransferTime> = Creator()
    }
}
