/*
 * Holds one media entry read from XML and carries it between Android components by Parcel or Java
 * serialization. Simple XML fills the seven optional fields from child elements of a "media"
 * element. writeToParcel and CREATOR.createFromParcel must handle fields in the same order,
 * because a Parcel stores values by position, not by name.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * With strict = false, unknown child elements are ignored, and any missing element leaves its
 * field null.
 */
@Root(name = "media", strict = false)
data class MediaItem(
        @field:Element(name = "source", required = false)
        var source: String? = null,

        @field:Element(name = "original", required = false)
        var original: String? = null,

        @field:Element(name = "original_link", required = false)
        var originalLink: String? = null,

        @field:Element(name = "thumb", required = false)
        var thumb: String? = null,

        @field:Element(name = "thumb_link", required = false)
        var thumbLink: String? = null,

        @field:Element(name = "mime", required = false)
        var mime: String? = null,

        @field:Element(name = "type", required = false)
        var type: Int? = null

) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The six strings go in declaration order, and then type. createFromParcel reads them back in
     * that exact order, so any reordering here must be mirrored there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        dest.writeString(original)
        dest.writeString(originalLink)
        dest.writeString(thumb)
        dest.writeString(thumbLink)
        dest.writeString(mime)
        // presence flag followed by the value when set
        dest.writeInt(if (type == null) 0 else 1)
        // writeInt cannot store null, so a 0 flag alone stands for a null type.
        if (type != null)
            dest.writeInt(type!!)
    }

    companion object CREATOR : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem {
            // The last argument reads the presence flag and then the value only when the flag is
            // non-zero. For example, type = 5 was written as 1, 5 and reads back as 5. A null type
            // was written as 0 and reads back as null without consuming another int.
            return MediaItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }
}
