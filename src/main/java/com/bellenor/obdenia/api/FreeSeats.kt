/*
 * Holds SeatResponse entries parsed from inline XML elements and lets Android pass them between
 * components as a Parcelable. writeToParcel writes a presence flag, then a count and each seat in
 * order, and CREATOR reads back in exactly that order, so both must change together.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root
data class FreeSeats (
    @field:ElementList(inline = true, required = false)
    var seats: List<SeatResponse>? = null) : Serializable, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 marks a null list, kept apart from an empty list, which writes 1 then count 0.
        if (seats == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(seats!!.size)
            for (s in seats!!) {
                s.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FreeSeats> = object : Parcelable.Creator<FreeSeats> {
            override fun createFromParcel(source: Parcel): FreeSeats {
                val seats: MutableList<SeatResponse>?
                if (source.readInt() == 0)
                    seats = null
                else {
                    val seatsCount = source.readInt()
                    seats = ArrayList(seatsCount)
                    for (i in 0 until seatsCount) {
                        // Each seat is read by SeatResponse's own CREATOR, matching the per-seat
                        // write above; for example two seats come in as 1, 2, then two seat
                        // records.
                        seats.add(SeatResponse.CREATOR.createFromParcel(source))
                    }
                }

                return FreeSeats(seats)
            }
            override fun newArray(size: Int): Array<FreeSeats?> = arrayOfNulls(size)
        }
    }
}
