/*
 * Holds a bare list of Discount entries bound inline from XML, with no wrapper element, and
 * parcels them. The Parcel form is a presence int, then, if it is 1, the count and each entry in
 * turn. Reading mirrors that order, so changing one side alone shifts every later read.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root
data class DiscountList(
        @field:ElementList(inline = true, required = false)
        var discounts: MutableList<Discount>? = null): Serializable, Parcelable {
    constructor(source: Parcel) : this(
            source.readInt().let { if (it == 0) null else source.readInt().let { size -> ArrayList<Discount>(size).apply { repeat(size) { add(kotlinx.parcelize.parcelableCreator<Discount>().createFromParcel(source)) } } } }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        when (discounts) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(discounts!!.size)
                discounts!!.forEach { it.writeToParcel(dest, flags) }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountList> = object : Parcelable.Creator<DiscountList> {
            override fun createFromParcel(source: Parcel): DiscountList = DiscountList(source)
            override fun newArray(size: Int): Array<DiscountList?> = arrayOfNulls(size)
        }
    }
}
