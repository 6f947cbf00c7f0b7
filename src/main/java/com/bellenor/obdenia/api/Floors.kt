/*
 * Maps a floors element whose inline item children become a list of Floor objects, and parcels
 * that list by hand. The layout is a presence flag, the count, then each Floor in order; Creator
 * reads the flag, rebuilds the list using the count as capacity, and calls Floor.CREATOR once per
 * entry.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "floors", strict = false)
data class Floors(
    @field:ElementList(entry = "item", inline = true, required = false)
    var floor: List<Floor>? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 marks a missing list, 1 a following size and items
        val floorList = floor
        // Null and empty stay distinct: null writes just 0, while an empty list writes 1 then a
        // count of 0 and comes back empty.
        if (floorList == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(floorList.size)
        for (item in floorList) {
            item.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<Floors> {
        override fun createFromParcel(parcel: Parcel): Floors {
            val list: ArrayList<Floor>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val count = parcel.readInt()
                list = ArrayList(count)
                for (i in 0 until count) {
                    list.add(Floor.CREATOR.createFromParcel(parcel))
                }
            }
            return Floors(list)
        }

        override fun newArray(size: Int): Array<Floors?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Floors> = Creator()
    }
}
