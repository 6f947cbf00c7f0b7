/*
 * Parses a "root" XML response into detail strings, error strings and AllRouteItem entries, each
 * taken from repeated inline elements, and makes the result Parcelable. The parcel layout is
 * detals, errors, then a presence flag, an item count and each item, and createFromParcel reads in
 * that same order, so a new field must sit at the same position in both.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "root", strict = false)
data class GetAllRoutesResponse @JvmOverloads constructor(
        @field:ElementList(entry = "detal", inline = true, required = false)
        var detals: List<String>? = null,
        @field:ElementList(entry = "error", inline = true, required = false)
        var errors: List<String>? = null,
        @field:ElementList(entry = "item", inline = true, required = false)
        var itemList: List<AllRouteItem>? = null) : Serializable, Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeStringList keeps null apart from empty, so createStringArrayList on the reading
        // side gives null back.
        dest.writeStringList(detals)

        dest.writeStringList(errors)

        // AllRouteItem goes through its own writeToParcel, so presence and count are written by
        // hand; for example three items write 1, 3, then three item records.
        if (itemList == null) {
            dest.writeInt(0)
        } else  {
            dest.writeInt(1)
            dest.writeInt(itemList?.size!!)
            for (item in itemList!!) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GetAllRoutesResponse> = object : Parcelable.Creator<GetAllRoutesResponse> {
            override fun createFromParcel(source: Parcel): GetAllRoutesResponse {
                val detals = source.createStringArrayList()
                val errors = source.createStringArrayList()

                val items: MutableList<AllRouteItem>?
                if (source.readInt() == 0)
                    items = null
                else {
                    val itemsCount = source.readInt()
                    items = ArrayList(itemsCount)
                    for (i in 0 until itemsCount) {
                        items.add(AllRouteItem.CREATOR.createFromParcel(source))
                    }
                }

                return GetAllRoutesResponse(detals, errors, items)
            }
            override fun newArray(size: Int): Array<GetAllRoutesResponse?> = arrayOfNulls(size)
        }
    }
}
