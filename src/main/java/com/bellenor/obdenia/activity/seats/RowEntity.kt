/*
 * One row of seats, parcelled with a presence flag so that a null list survives the round trip as
 * distinct from an empty one.
 */
package com.bellenor.obdenia.activity.seats

import android.os.Parcel
import android.os.Parcelable

data class RowEntity(
    val seats: List<SeatEntity>?
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {

        // Flag 0 means null. Flag 1 is followed by the count and then each seat, so two seats
        // write 1, 2, seat, seat.
        if (seats == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(seats.size)
            seats.forEach {
                dest.writeParcelable(it, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RowEntity> {
        override fun createFromParcel(parcel: Parcel): RowEntity = RowEntity(
            if (parcel.readInt() == 0) null else mutableListOf<SeatEntity>().apply {
                // The range bound is evaluated once, so the count is read before any seat.
                for (i in 0 until parcel.readInt()) {
                    add(parcel.readParcelable(RowEntity::class.java.classLoader))
                }
            },
        )

        override fun newArray(size: Int): Array<RowEntity?> = arrayOfNulls(size)
    }
}
