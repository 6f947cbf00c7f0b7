/*
 * Models the cells of a seat plan: every subtype carries the layout resource used to draw it, and
 * every subtype is Parcelable with its own CREATOR. Seat writes its booking fields in a fixed
 * order, and its nullable pos and services are each preceded by a presence flag. The layout-only
 * singletons write one placeholder int and read it back as the same instance. Service writes only
 * its icon. Nothing written identifies the subtype, so the reading side must already know which
 * CREATOR to use and must read fields in exactly the order they were written.
 */
package com.bellenor.obdenia.activity.seats

import android.os.Parcel
import android.os.Parcelable
import com.bellenor.obdenia.api.WagonService
import eu.obdenia.app.R

/**
 * Each subtype passes its own layout resource. Because the class is sealed, a `when` over the
 * subtypes is exhaustive.
 */
sealed class SeatEntity(val layoutRes: Int) : Parcelable {

    /**
     * Price is the only mutable field. Because this is a data class, changing price also changes
     * equals and hashCode for the instance.
     */
    data class Seat(val number: String?, val wagon: String?, val state: Int, val gender: String, val currency: String,
                    var price: Double, val showPrice: Boolean, val isPriceDefault: Boolean, val pos: Int?,
                    val services: List<WagonService>?) :
        SeatEntity(R.layout.seat_plan_view_seat_new_new) {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here is the contract that CREATOR reads back. Booleans go out as 1 or 0
         * ints.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(number)
            dest.writeString(wagon)
            dest.writeInt(state)
            dest.writeString(gender)
            dest.writeString(currency)
            dest.writeDouble(price)
            dest.writeInt(if (showPrice) 1 else 0)
            dest.writeInt(if (isPriceDefault) 1 else 0)
            // The presence flag is 0 for null, otherwise 1 followed by the value. For example, pos
            // = POS_DOWN writes 1 then 1, and null writes only 0.
            if (pos == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(pos)
            }
            // The list is encoded as a flag, then a count, then each item through its own
            // writeToParcel. Reading relies on WagonService.CREATOR consuming exactly what that
            // method writes.
            if (services == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(services.size)
                for (item in services) {
                    item.writeToParcel(dest, flags)
                }
            }
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Seat> {
                override fun createFromParcel(parcel: Parcel): Seat {
                    // Kotlin evaluates the arguments left to right, so they mirror the write
                    // order. The !! on gender and currency throws if a null string is read at
                    // those positions.
                    return Seat(
                        parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString()!!,
                        parcel.readString()!!, parcel.readDouble(), parcel.readInt() != 0, parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else {
                            // The count is read only after the presence flag has been seen as
                            // nonzero.
                            val size = parcel.readInt()
                            // The list is sized to the count up front, since the number of items
                            // is known before the loop.
                            val list = ArrayList<WagonService>(size)
                            for (index in 0 until size) {
                                list.add(WagonService.CREATOR.createFromParcel(parcel))
                            }
                            list
                        }
                    )
                }

                override fun newArray(size: Int): Array<Seat?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Driver is a singleton with no data, so deserializing it yields the same object rather than a
     * copy.
     */
    object Driver : SeatEntity(R.layout.seat_plan_view_seat_driver) {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The placeholder int gives this entry a footprint in the parcel. createFromParcel must
         * consume that int so later reads stay aligned.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Driver> {
            override fun createFromParcel(parcel: Parcel): Driver {
                // The value is read and discarded only to advance the parcel position past the
                // placeholder.
                parcel.readInt()
                return Driver
            }

            override fun newArray(size: Int): Array<Driver?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Door follows the same one-int placeholder protocol as Driver.
     */
    object Door : SeatEntity(R.layout.seat_plan_view_seat_door) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Door> {
            override fun createFromParcel(parcel: Parcel): Door {
                parcel.readInt()
                return Door
            }

            override fun newArray(size: Int): Array<Door?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Empty uses the same placeholder protocol. It is a distinct singleton so that it can map to
     * its own layout.
     */
    object Empty : SeatEntity(R.layout.seat_plan_view_seat_empty_space) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Empty> {
            override fun createFromParcel(parcel: Parcel): Empty {
                parcel.readInt()
                return Empty
            }

            override fun newArray(size: Int): Array<Empty?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Wall, WallLeft, WallRight and WallWide differ only in their layout resources. Each one
     * writes and reads one placeholder int.
     */
    object Wall : SeatEntity(R.layout.seat_plan_view_seat_wall) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Wall> {
            override fun createFromParcel(parcel: Parcel): Wall {
                parcel.readInt()
                return Wall
            }

            override fun newArray(size: Int): Array<Wall?> {
                return arrayOfNulls(size)
            }
        }
    }

    object WallLeft : SeatEntity(R.layout.seat_plan_view_seat_wall_left) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<WallLeft> {
            override fun createFromParcel(parcel: Parcel): WallLeft {
                parcel.readInt()
                return WallLeft
            }

            override fun newArray(size: Int): Array<WallLeft?> {
                return arrayOfNulls(size)
            }
        }
    }

    object WallRight : SeatEntity(R.layout.seat_plan_view_seat_wall_right) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<WallRight> {
            override fun createFromParcel(parcel: Parcel): WallRight {
                parcel.readInt()
                return WallRight
            }

            override fun newArray(size: Int): Array<WallRight?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * WallWide is the last of the singleton cell types that share the placeholder write and read.
     */
    object WallWide : SeatEntity(R.layout.seat_plan_view_seat_wall_wide) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<WallWide> {
            override fun createFromParcel(parcel: Parcel): WallWide {
                parcel.readInt()
                return WallWide
            }

            override fun newArray(size: Int): Array<WallWide?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The icon is nullable. writeString and readString carry null through, so Service(null)
     * round-trips as Service(null).
     */
    data class Service(val icon: String?) : SeatEntity(R.layout.seat_plan_view_seat_service) {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Unlike the singletons, no placeholder is written here; the string itself is the whole
         * encoding.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(icon)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Service> {
                override fun createFromParcel(parcel: Parcel): Service {
                    return Service(parcel.readString())
                }

                override fun newArray(size: Int): Array<Service?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * These are the values expected in Seat.state.
         */
        const val STATE_OCCUPIED = 0
        const val STATE_AVAILABLE = 1
        const val STATE_SELECTED = 2

        /**
         * These are the values expected in Seat.pos, which may also be null.
         */
        const val POS_UP = 0
        const val POS_DOWN = 1

        /**
         * These are string constants for Seat.number values.
         */
        const val NUMBER_ADT = "adt"
        const val NUMBER_CHD = "chd"
        const val NUMBER_INF = "inf"

        /**
         * These are the values expected in Seat.gender.
         */
        const val SEAT_GENDER_MALE = "M"
        const val SEAT_GENDER_FEMALE = "F"
    }
}
