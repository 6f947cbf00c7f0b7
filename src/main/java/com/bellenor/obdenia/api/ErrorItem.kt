/*
 * Holds one XML item element of an error reply: repeated detal and error entries plus an optional
 * transaction_id, mapped non-strictly so unknown elements are skipped. For passing between Android
 * components, writeToParcel writes the two lists and then the id, and Creator reads them back in
 * that same order, so the two sides must change together.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class ErrorItem (
    @field:ElementList(entry = "detal", inline = true, required = false)
    var detals: List<String?>? = null,

    @field:ElementList(entry = "error", inline = true, required = false)
    var errors: List<String?>? = null,

    @field:Element(name = "transaction_id", required = false)
    var transactionId: String? = null

) : Serializable, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(detals)
        dest.writeStringList(errors)
        dest.writeString(transactionId)
    }

    /**
     * True when either list has at least one entry; transactionId is not checked, so an item
     * carrying only a transaction id counts as empty.
     */
    fun isNotEmpty(): Boolean = !errors.isNullOrEmpty() || !detals.isNullOrEmpty()

    class Creator : Parcelable.Creator<ErrorItem> {
        override fun createFromParcel(parcel: Parcel): ErrorItem {
            return ErrorItem(
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ErrorItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorItem> = Creator()
    }
}
