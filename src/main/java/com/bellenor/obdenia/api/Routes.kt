/*
 * Wraps a list of Route objects parsed inline from XML, so each Route element sits directly under
 * the root with no container element, and lets the list cross Android components as a Parcelable.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root
data class Routes(
    @field:ElementList(inline = true, required = false)
    var routes: MutableList<Route>? = null) : Serializable, Parcelable
{
    /// PARCELABLE IMPLEMENTATION ///

    constructor(source: Parcel) : this(
        if (source.readInt() == 0) {
            null
        } else {
            val size = source.readInt()
            ArrayList<Route>(size).apply {
                for (i in 0 until size)
                    add(Route.CREATOR.createFromParcel(source))
            }
        }
    )

    override fun describeContents(): Int = 0

    // The layout is a presence flag, then the count, then each Route in order, matching what the
    // Parcel constructor reads, so a null list (flag 0) and an empty list (flag 1, size 0) stay
    // distinct.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (routes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(routes!!.size)
            for (r in routes!!)
                r.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Routes> = object : Parcelable.Creator<Routes> {
            override fun createFromParcel(source: Parcel): Routes = Routes(source)
            override fun newArray(size: Int): Array<Routes?> = arrayOfNulls(size)
        }
    }
}
