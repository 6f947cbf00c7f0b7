/*
 * Moves an optional list of wagon results through a Parcel. The reader must consume exactly what
 * the writer emits, in the same order: the null marker, the count, then each wagon through
 * WagonResultEntity's own Parcelable code.
 */
package com.bellenor.obdenia.common

import android.os.Parcel
import android.os.Parcelable

data class WagonsResultEntity(val wagons: MutableList<WagonResultEntity>?) : Parcelable {

    // Null marker (0/1), then the size and each wagon in order
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (wagons == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(wagons.size)
            wagons.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WagonsResultEntity> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                WagonsResultEntity(
                    if (readInt() == 0) {
                        null
                    } else {
                        // The count sets the list's capacity and tells repeat how many wagons to
                        // read. A count of 0 gives an empty list, not null.
                        val size = readInt()
                        ArrayList<WagonResultEntity>(size)
                            .also { list -> repeat(size) { list.add(WagonResultEntity.CREATOR.createFromParcel(this)) } }
                    }
                )
            }


            override fun newArray(size: Int) = arrayOfNulls<WagonsResultEntity>(size)
        }
    }
}
