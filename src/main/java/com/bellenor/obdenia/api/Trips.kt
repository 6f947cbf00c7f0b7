/*
 * Wraps the inline list of RouteItem trip elements from XML. As a Parcelable it writes a presence
 * flag, then the list size, then each item in list order.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root
data class Trips (
        @field:ElementList(inline = true, required = false)
        var trip: List<RouteItem>? = null
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null list. An empty list is written as flag 1 and size 0, so after
        // parceling it stays distinct from a missing list.
        if (trip == null) { parcel.writeInt(0) ; return } else parcel.writeInt(1)
        parcel.run { trip!!.let { writeInt(it.size); it.forEach { it.writeToParcel(parcel, flags) } } }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Trips> {
        override fun createFromParcel(parcel: Parcel): Trips {
            return Trips(parcel.run {
                // Rebuilds exactly the written number of items through RouteItem.CREATOR, in the
                // order they were written. The parcel must hold the layout that writeToParcel
                // produced.
                if (readInt() == 0) null else ArrayList<RouteItem>().apply { repeat(readInt()) { add(RouteItem.CREATOR.createFromParcel(parcel)) } }
            })
        }

        override fun newArray(size: Int): Array<Trips?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Trips> = Creator()
    }
}
