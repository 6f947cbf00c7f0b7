/*
 * Carries one seat-count option together with the selected count, parcelled as two ints that are
 * read back in the order they were written.
 */
package com.bellenor.obdenia.activity.seats

import android.os.Parcel
import android.os.Parcelable

data class RowCountEntity(
    val value: Int,
    val selected: Int
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
        dest.writeInt(selected)
    }

    companion object CREATOR : Parcelable.Creator<RowCountEntity> {
        /**
         * Reads value and then selected, which matches the order in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): RowCountEntity = RowCountEntity(
            parcel.readInt(),
            parcel.readInt(),
        )

        override fun newArray(size: Int): Array<RowCountEntity?> = arrayOfNulls(size)
    }
}
