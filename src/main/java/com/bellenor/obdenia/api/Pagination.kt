/*
 * Carries the four optional page numbers of a paged XML reply (previous, current, next, last) and
 * lets the object travel between Android components as a Serializable or a Parcelable;
 * writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "pagination", strict = false)
data class Pagination(
    @field:Element(name = "prev_page", required = false)
    var prevPage: Int? = null,
    @field:Element(name = "current_page", required = false)
    var currentPage: Int? = null,
    @field:Element(name = "next_page", required = false)
    var nextPage: Int? = null,
    @field:Element(name = "last_page", required = false)
    var lastPage: Int? = null,
) : Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pagination> = object : Parcelable.Creator<Pagination> {
            // Reads four flag/value pairs: a 0 flag gives null without reading a value, any other
            // flag reads the next int; arguments run left to right, so prevPage is rebuilt first.
            public override fun createFromParcel(parcel: Parcel): Pagination {
                return Pagination(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            public override fun newArray(size: Int): Array<Pagination?> {
                return arrayOfNulls<Pagination>(size)
            }
        }
    }

    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each field is copied to a local so it smart-casts to Int, then written as a presence
        // flag plus the value only when present; prevPage = null, currentPage = 2 starts the
        // parcel 0, 1, 2.
        val prevPage = this.prevPage
        if (prevPage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(prevPage)
        }
        val currentPage = this.currentPage
        if (currentPage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(currentPage)
        }
        val nextPage = this.nextPage
        if (nextPage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(nextPage)
        }
        val lastPage = this.lastPage
        if (lastPage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lastPage)
        }
    }
}
