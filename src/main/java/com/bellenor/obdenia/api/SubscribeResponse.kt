/*
 * Maps an XML document with root element root into the detal and error string lists and the email,
 * lang, token and subscribed_id values, any of which may be absent. Because strict is false,
 * unknown elements are skipped instead of failing the parse. As a Parcelable, writeToParcel writes
 * the two lists and then the four strings in a fixed order, which the Parcel constructor reads
 * back.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root
import java.io.Serializable

@Root(name = "root", strict = false) data class SubscribeResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false)
    var detals: List<String>? = null,
    @field:ElementList(entry = "error", inline = true, required = false)
    var errors: List<String>? = null,

    @field:Element(name = "email", required = false) var email: String? = null,
    @field:Element(name = "lang", required = false) var lang: String? = null,
    @field:Element(name = "token", required = false) var token: String? = null,
    @field:Element(name = "subscribed_id", required = false) var subscribedId: String? = null
) : Serializable, Parcelable {
    /**
     * Argument order must match writeToParcel. A null list written by writeStringList comes back
     * as null from createStringArrayList.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(detals)
        parcel.writeStringList(errors)
        parcel.writeString(email)
        parcel.writeString(lang)
        parcel.writeString(token)
        parcel.writeString(subscribedId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SubscribeResponse> {
            override fun createFromParcel(parcel: Parcel) = SubscribeResponse(parcel)

            override fun newArray(size: Int) = arrayOfNulls<SubscribeResponse>(size)
        }
    }
}
