/*
 * Holds one comment record parsed from XML by Simple XML and converts it to and from an Android
 * Parcel. Its optional fields are an id, a carrier, the author, the text, a language, an interval,
 * a date, a rating, media and replies. The parcel carries no field names, so writeToParcel and
 * Creator.createFromParcel must handle fields in the same order. Nested RatingValues, MediaItem
 * and Reply objects are written inline by their own writers and read back by their own CREATORs.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * With strict = false, unknown XML elements are skipped, and required = false on each field leaves
 * an absent element as null.
 */
@Root(name = "comments", strict = false)
data class Comment(
        @field:Element(name = "id", required = false)
        var id: Long? = null,

        @field:Element(name = "carrier_id", required = false)
        var carrierId: Long? = null,

        @field:Element(name = "user_name", required = false)
        var userName: String? = null,

        @field:Element(name = "comment", required = false)
        var comment: String? = null,

        @field:Element(name = "lang", required = false)
        var lang: String? = null,

        @field:Element(name = "interval_name", required = false)
        var intervalName: String? = null,

        @field:Element(name = "carrier_name", required = false)
        var carrierName: String? = null,

        @field:Element(name = "date", required = false)
        var date: String? = null,

        @field:Element(name = "rating", required = false)
        var rating: RatingValues? = null,

        @field:ElementList(entry = "media", inline = true, required = false)
        var media: List<MediaItem>? = null,

        @field:ElementList(entry = "reply", inline = true, required = false)
        var reply: List<Reply>? = null
) : Serializable, Parcelable {

    // Nullable values are preceded by a presence flag (0 = null)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(id!!) }

        if (carrierId == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(carrierId!!) }
        // Strings take no presence flag: writeString encodes null itself, and readString returns
        // it as null.
        dest.writeString(userName)
        dest.writeString(comment)
        dest.writeString(lang)
        dest.writeString(intervalName)
        dest.writeString(carrierName)
        dest.writeString(date)
        // The rating's own writer appends its fields right after the flag, so the reader must pass
        // that same parcel position to RatingValues.CREATOR.
        if (rating == null) dest.writeInt(0) else { dest.writeInt(1); rating!!.writeToParcel(dest, flags) }

        // A list is written as flag, count, then each element, so null and empty lists stay
        // distinct: null writes only 0, while an empty list writes 1 then 0.
        if (media == null) dest.writeInt(0) else {
            dest.writeInt(1);
            dest.writeInt(media!!.size);
            for (m in media!!)
                m.writeToParcel(dest, flags)
        }

        if (reply == null) dest.writeInt(0) else {
            dest.writeInt(1);
            dest.writeInt(reply!!.size);
            for (r in reply!!)
                r.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin evaluates constructor arguments left to right, so the positional argument list below
     * is the read order and must match writeToParcel.
     */
    class Creator : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            // In each list branch, the range end reads the count once, before any element is read.
            // For example, flag 1 then count 2 reads exactly two MediaItem records before moving
            // on to the reply flag.
            return Comment(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else RatingValues.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ArrayList<MediaItem>().apply { for (i in 0 until parcel.readInt()) add(MediaItem.CREATOR.createFromParcel(parcel)) },
                    if (parcel.readInt() != 0) ArrayList<Reply>().apply { for (i in 0 until parcel.readInt()) add(Reply.CREATOR.createFromParcel(parcel)) } else null
            )
        }

        /**
         * Returns an array of nulls, sized as requested, for the Parcelable machinery to fill.
         */
        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Comment> = Creator()
    }
}
