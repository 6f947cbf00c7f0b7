/*
 * Holds the departure and arrival station lists parsed from XML by Simple XML, and lets the pair
 * pass between Android components as a Parcelable. writeToParcel writes departure and then arrival
 * through writeStationList, and the Parcel constructor reads them back in the same order through
 * readStationList. Both helpers and both call sites must change together, or the lists land in the
 * wrong fields.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root
import java.io.Serializable
import java.util.ArrayList

@Root data class Stations(
    @field:ElementList(name = "departure", required = false) var departure: List<StationItemResponse>? = null,
    @field:ElementList(name = "arrival", required = false) var arrival: List<StationItemResponse>? = null
) : Serializable, Parcelable {
    /**
     * Reads departure before arrival to match writeToParcel; swapping these calls would put each
     * list into the other field.
     */
    constructor(parcel: Parcel) : this(
        readStationList(parcel),
        readStationList(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeStationList(parcel, departure, flags)
        writeStationList(parcel, arrival, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Stations> {
            override fun createFromParcel(parcel: Parcel) = Stations(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Stations>(size)
        }

        // Presence flag, then size, then the items written one after another
        private fun readStationList(parcel: Parcel): List<StationItemResponse>? {
            // A flag of 0 restores null, so null stays distinct from an empty list, which is
            // written as flag 1 and size 0.
            if (parcel.readInt() == 0) return null
            val size = parcel.readInt()
            val list = ArrayList<StationItemResponse>(size)
            for (i in 0 until size) {
                // Each item must read exactly the bytes its writeToParcel wrote, or every later
                // item and the arrival list are misaligned.
                list.add(StationItemResponse.CREATOR.createFromParcel(parcel))
            }
            return list
        }

        private fun writeStationList(parcel: Parcel, list: List<StationItemResponse>?, flags: Int) {
            if (list == null) {
                parcel.writeInt(0)
                return
            }
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }
}
