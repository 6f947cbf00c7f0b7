/*
 * Holds a route-list reply parsed from XML, where strict = false lets unknown elements pass and
 * required = false leaves absent lists null. The same three lists travel through a Parcel as two
 * string lists followed by a flagged, counted run of RouteItem payloads.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "root", strict = false)
data class GetRoutesResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false)
    var detals: List<String>? = null,

    @field:ElementList(entry = "error", inline = true, required = false)
    var errors: List<String>? = null,

    @field:ElementList(entry = "item", inline = true, required = false)
    var itemList: List<RouteItem>? = null
) : Serializable, Parcelable {

    /**
     * No special objects such as file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(detals)
        dest.writeStringList(errors)
        if (itemList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(itemList!!.size)
            for (item in itemList!!) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GetRoutesResponse> {
        /**
         * Reads in the write order. An item list written as 1, 3 yields three RouteItem.CREATOR
         * calls, while a bare 0 restores null.
         */
        override fun createFromParcel(parcel: Parcel): GetRoutesResponse {
            val detals = parcel.createStringArrayList()
            val errors = parcel.createStringArrayList()
            val itemList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<RouteItem>(size).apply {
                    for (i in 0 until size) {
                        add(RouteItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return GetRoutesResponse(detals, errors, itemList)
        }

        /**
         * The Parcelable contract requires this for typed arrays, and every slot starts null.
         */
        override fun newArray(size: Int): Array<GetRoutesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
