/*
 * Parses the "item" children of a change_route XML element into OrderChangeRoute objects and
 * carries that list across a Parcel. Each route writes itself, and the matching Creator rebuilds
 * it in the same order.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "change_route", strict = false)
data class ChangeRoute(
        @field:ElementList(inline = true, entry = "item", required = false)
        var routes: MutableList<OrderChangeRoute>? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int { return 0 }
    /**
     * A null list writes 0 alone. Otherwise it writes 1, the count, and then each route, so an
     * empty list writes 1, 0 and comes back empty rather than null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        routes.let {
            if (it == null)
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { rit -> rit.writeToParcel(dest, flags) }
            }
        }
    }

    class Creator : Parcelable.Creator<ChangeRoute> {
        /**
         * The presence marker is read first and the count second, mirroring writeToParcel.
         */
        override fun createFromParcel(source: Parcel): ChangeRoute = ChangeRoute(
                if (source.readInt() == 0) null else
                    MutableList(source.readInt()) { OrderChangeRoute.CREATOR.createFromParcel(source) }
        )
        override fun newArray(size: Int): Array<ChangeRoute?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeRoute> = Creator()
    }
}
