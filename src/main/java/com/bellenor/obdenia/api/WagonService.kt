/*
 * Describes one wagon service read from a services XML element and also implements Parcelable by
 * hand, so it can travel in Android parcels. writeToParcel and CREATOR.createFromParcel must
 * handle the four strings in the same order.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "services", strict = false)
data class WagonService @JvmOverloads constructor(@field:Element(name = "id", required = false) var id: String? = null,
                        @field:Element(name = "name", required = false) var name: String? = null,
                        @field:Element(name = "desc", required = false) var desc: String? = null,
                        @field:Element(name = "img", required = false) var image: String? = null): Serializable, Parcelable {
    override fun describeContents() = 0

    /**
     * Parcel strings are read back by position, so this order of id, name, desc and image must
     * match the constructor call in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(desc)
        dest.writeString(image)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WagonService> = object : Parcelable.Creator<WagonService> {
            // Null strings written above come back as null, which the nullable constructor
            // parameters accept.
            override fun createFromParcel(source: Parcel): WagonService =
                WagonService(source.readString(), source.readString(), source.readString(), source.readString())
            override fun newArray(size: Int): Array<WagonService?> = arrayOfNulls(size)
        }
    }
}
