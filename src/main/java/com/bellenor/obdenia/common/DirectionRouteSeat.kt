/*
 * Describes one seat on a route (its number, optional wagon, type and property list) and lets it
 * be copied with some fields replaced or sent through an Android Parcel. writeToParcel and the
 * Parcel constructor share one field order: number, wagon, type name, property count, then each
 * property.
 */
package com.bellenor.obdenia.common

import android.os.Parcel
import android.os.Parcelable

data class DirectionRouteSeat(
    val number: String,
    val wagon: String?,
    val type: SeatType,
    val props: List<SeatProps>) : Parcelable {

    fun clone(
        number: String? = null,
        wagon: String? = null,
        type: SeatType? = null,
        props: List<SeatProps>? = null
    ) = DirectionRouteSeat(number ?: this.number,
        wagon ?: this.wagon,
        type ?: this.type,
        (props ?: this.props).map {
            // Each property passes through its own subtype's clone; because a null argument means
            // keep, clone can never clear wagon.
            when (it) {
                is SeatProps.Gender -> it.clone()
                is SeatProps.Pos -> it.clone()
                is SeatProps.Price -> it.clone()
                is SeatProps.DiscountPrice -> it.clone()
                is SeatProps.Services -> it.clone()
                is SeatProps.Luggage -> it.clone()
            }
        })

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        SeatType.valueOf(parcel.readString()!!),
        mutableListOf<SeatProps>().apply {
            val size = parcel.readInt()
            // Reads exactly the count written first; a null element makes the !! throw.
            for (i in 0 until size) add(parcel.readParcelable<SeatProps>(DirectionRouteSeat::class.java.classLoader)!!)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(wagon)
        // Stored by enum name and restored with valueOf, which throws if the name is no longer a
        // SeatType constant.
        parcel.writeString(type.name)
        parcel.writeInt(props.size)
        for (p in props) parcel.writeParcelable(p, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DirectionRouteSeat> {
        override fun createFromParcel(parcel: Parcel) = DirectionRouteSeat(parcel)

        override fun newArray(size: Int) = arrayOfNulls<DirectionRouteSeat>(size)
    }
}
