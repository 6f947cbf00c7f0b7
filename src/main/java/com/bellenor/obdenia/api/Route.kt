/*
 * Represents one route item parsed from XML that can also be passed between Android components as
 * a Parcelable. The writer and the Creator must use the same field order: duration, time in way, a
 * presence flag, then the segments.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class Route(
    @field:Element(name = "route_duration", required = false)
    var routeDuration: String? = null,

    @field:Element(name = "time_in_way", required = false)
    var timeInWay: String? = null,

    @field:Element(name = "segments", required = false)
    var segments: Segments? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(routeDuration)
        dest.writeString(timeInWay)
        // The 0/1 marker tells the reader whether Segments data follows in the parcel.
        if (segments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            segments?.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<Route> {
        override fun createFromParcel(parcel: Parcel): Route {
            return Route(
                routeDuration = parcel.readString(),
                timeInWay = parcel.readString(),
                segments = if (parcel.readInt() == 0) null else Segments.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Route?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Route> = Creator()
    }
}
