/*
 * Parses the inline "item" children of a "stations" element into Station objects and lets the
 * result pass through an Android Parcel. writeToParcel writes a presence flag, then the count and
 * each Station in turn, and CREATOR reads them back in that exact order, so both sides must change
 * together.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.util.ArrayList

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "stations", strict = false)
data class BusStations(
    @field:ElementList(entry = "item", inline = true, required = false)
    var stations: List<Station>? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 marks a null list and 1 means a count and entries follow, so an empty list comes
        // back empty rather than null.
        if (stations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stations!!.size)
            for (station in stations!!) {
                station.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<BusStations> {
        override fun createFromParcel(parcel: Parcel): BusStations {
            if (parcel.readInt() == 0) {
                return BusStations()
            }
            val listSize = parcel.readInt()
            val stations = ArrayList<Station>(listSize)
            for (index in 0 until listSize) {
                // Entries sit back to back with no per-entry length, so Station's writer and
                // creator must read exactly the same fields.
                stations.add(Station.CREATOR.createFromParcel(parcel))
            }
            return BusStations(stations)
        }

        override fun newArray(size: Int): Array<BusStations?> {
            return arrayOfNulls(size)
        }
    }
}
