/*
 * Wraps an XML reply holding repeated detal and error messages, a run of comments entries and
 * optional pagination, and converts it to and from a Parcel. The comments property is a read-only
 * alias for itemList. Each Comment is parceled by its own writer and CREATOR, so both sides rely
 * on Comment keeping its field order in step.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Because the lists are inline, their entries sit directly under root with no wrapper element.
 */
@Root(name = "root", strict = false)
data class CommentsResponse @JvmOverloads constructor(
        @field:ElementList(entry = "detal", inline = true, required = false)
        var detals: List<String>? = null,

        @field:ElementList(entry = "error", inline = true, required = false)
        var errors: List<String>? = null,

        @field:ElementList(entry = "comments", inline = true, required = false)
        var itemList: List<Comment>? = null,

        @field:Element(name = "pagination", required = false)
        var pagination: Pagination? = null
) : Serializable, Parcelable {
    val comments: List<Comment>? get() = itemList


    // Nullable values other than string lists are preceded by a presence flag (0 = null)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeStringList handles null itself, so string lists get no flag, and
        // createStringArrayList reads each one back as an ArrayList or null.
        dest.writeStringList(detals)
        dest.writeStringList(errors)
        if (itemList == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // For example, two comments write 1, then 2, then both comment records in order.
            dest.writeInt(itemList!!.size)
            for (i in itemList!!)
                i.writeToParcel(dest, flags)
        }

        if (pagination == null) dest.writeInt(0) else {
            dest.writeInt(1);
            pagination!!.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CommentsResponse> {
        override fun createFromParcel(parcel: Parcel): CommentsResponse {
            // Reads follow the write order: detals, errors, the comment list, then pagination.
            return CommentsResponse(
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else ArrayList<Comment>().apply { for (i in 0 until parcel.readInt()) add(Comment.CREATOR.createFromParcel(parcel)) },
                    if (parcel.readInt() != 0) Pagination.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<CommentsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentsResponse> = Creator()
    }
}
