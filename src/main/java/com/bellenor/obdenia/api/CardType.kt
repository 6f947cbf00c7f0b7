/*
 * Collects the inline "item" strings of a card_type XML element and carries that one list across a
 * Parcel.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "card_type", strict = false)
data class CardType(
        @field:ElementList(inline = true, entry = "item", required = false)
        var listItems: MutableList<String>? = null
) : Serializable, Parcelable {
    override fun describeContents() = 0
    /**
     * writeStringList and createStringArrayList are the matching pair, so a null list is written
     * as a -1 length and comes back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeStringList(listItems) }

    class Creator : Parcelable.Creator<CardType> {
        override fun createFromParcel(source: Parcel): CardType = CardType(source.createStringArrayList())
        override fun newArray(size: Int): Array<CardType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardType> = Creator()
    }
}
