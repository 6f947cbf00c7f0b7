/*
 * Holds a reply's id, text, language, author and date from a "reply" XML element and parcels them
 * for Android. The nullable Long id is written as a flag int, followed by the long only when
 * present. The four strings follow in order. The companion object itself serves as the
 * Parcelable.Creator and reads in the same sequence.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "reply", strict = false)
data class Reply (
    @field:Element(name = "id", required = false)
    var id: Long? = null,

    @field:Element(name = "text", required = false)
    var text: String? = null,

    @field:Element(name = "lang", required = false)
    var lang: String? = null,

    @field:Element(name = "author", required = false)
    var author: String? = null,

    @field:Element(name = "date", required = false)
    var date: String? = null
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 means a null id with no long after it. Flag 1 is followed by the id, so an id of
        // 42 writes 1 and then 42L.
        if (id == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        parcel.writeString(text)
        parcel.writeString(lang)
        parcel.writeString(author)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reply> {
        override fun createFromParcel(parcel: Parcel): Reply {
            return Reply(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<Reply?> {
            return arrayOfNulls(size)
        }
    }
}
