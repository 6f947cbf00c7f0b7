/*
 * Holds the in and out points, addresses and times of a trip, its duration and change details.
 * Because it implements both Parcelable and Serializable, it can travel either way. The Parcel
 * form writes the nullable text fields as strings, the Joda DateTime and Duration values as
 * serialized objects, and changeDuration as a raw long. createFromParcel reads them back in the
 * same order.
 */
package com.bellenor.obdenia.common

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import org.joda.time.DateTime
import org.joda.time.Duration

data class TransferItem(
    val pointIn: String?,
    val addressIn: String?,
    val dateIn: DateTime,
    val pointOut: String?,
    val addressOut: String?,
    val dateOut: DateTime,
    val duration: Duration,
    val changeType: String?,
    val changeStation: String?,
    val changeDuration: Long
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pointIn)
        dest.writeString(addressIn)
        // Parcel has no writer for Joda types, so DateTime goes through writeSerializable and is
        // cast back to DateTime on read.
        dest.writeSerializable(dateIn)
        dest.writeString(pointOut)
        dest.writeString(addressOut)
        dest.writeSerializable(dateOut)
        dest.writeSerializable(duration)
        dest.writeString(changeType)
        dest.writeString(changeStation)
        // changeDuration is a primitive long, so unlike the string fields it cannot be null.
        dest.writeLong(changeDuration)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferItem> = object : Parcelable.Creator<TransferItem> {
            override fun createFromParcel(source: Parcel): TransferItem {
                // Named arguments only label the mapping. The reads still run top to bottom and
                // must follow the order of writeToParcel.
                return TransferItem(
                    pointIn = source.readString(),
                    addressIn = source.readString(),
                    dateIn = source.readSerializable() as DateTime,
                    pointOut = source.readString(),
                    addressOut = source.readString(),
                    dateOut = source.readSerializable() as DateTime,
                    duration = source.readSerializable() as Duration,
                    changeType = source.readString(),
                    changeStation = source.readString(),
                    changeDuration = source.readLong()
                )
            }

            override fun newArray(size: Int): Array<TransferItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
