/*
 * Holds a luggage reply parsed from an XML root with inline detal, error and item entries, and
 * flattens it to and from a Parcel. The reply is written as two string lists, then the items, and
 * the Creator must read these parts back in the same order.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Data holder for luggage response.
 * @param detals - List with error or warning descriptions
 * @param errors - list with error messages
 * @param luggages - luggage item list
 */
@Root(strict = false, name="root")
data class LuggageResponse (
        @field:ElementList(inline = true, required = false, entry = "detal") var detals: List<String>? = null,

        @field:ElementList(inline = true, required = false, entry = "error") var errors: List<String>? = null,

        @field:ElementList(inline = true, required = false, entry = "item") var luggages: List<LuggageItem>? = null
) : Serializable, Parcelable {
    fun getErrorDesc(): String? {
        // Returns the first non-null source. For example, null detals and errors ["A", "B"] give
        // "A, B". An empty but non-null detals list gives an empty string, without falling
        // through.
        return detals?.joinToString() ?: errors?.joinToString() ?: luggages?.getOrNull(0)?.error
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(detals)
        dest.writeStringList(errors)
        // Writes flag 0 for a null list. Otherwise it writes flag 1, the count, and then each item
        // through LuggageItem's own writeToParcel.
        if (luggages == null) { dest.writeInt(0) }
        else { dest.writeInt(1); dest.writeInt(luggages!!.size); for (it in luggages!!) it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<LuggageResponse> {
        /**
         * Reads the items back with LuggageItem.CREATOR, matching the flag and count layout
         * written above.
         */
        override fun createFromParcel(parcel: Parcel) = LuggageResponse(
                parcel.createStringArrayList(),                                                             // detals
                parcel.createStringArrayList(),                                                             // errors
                if (parcel.readInt() == 0) null
                else parcel.readInt().let { size -> ArrayList<LuggageItem>(size).apply { for (i in 0 until size) { add(LuggageItem.CREATOR.createFromParcel(parcel)) } } } // luggages
        )
        override fun newArray(size: Int) = arrayOfNulls<LuggageResponse>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LuggageResponse> = Creator()
    }
}
