/*
 * Maps an XML reply to a ticket or order cancellation onto a data class through Simple XML
 * annotations, and lets the result cross Android Parcels or Java serialization. Derived properties
 * turn the nullable fields into zero defaults, "1"-flags, a validity check and one error text.
 * writeToParcel and Creator.createFromParcel must handle the fields in exactly the same order, and
 * each nullable list or float is preceded by a 0/1 presence int.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "root", strict = false)
data class CancelTicketsResponse @JvmOverloads constructor(
        @field:ElementList(inline = true, entry = "detal", required = false)
        var detals: MutableList<String>? = null,
        @field:ElementList(inline = true, entry = "error", required = false)
        var errors: MutableList<String>? = null,
        @field:ElementList(inline = true, entry = "item", required = false)
        var errorItem: MutableList<ErrorItem>? = null,

        @field:Element(name = "order_id", required = false)
        var orderId: String? = null,
        @field:Element(name = "cancel_order", required = false)
        var cancelOrder: String? = null,

        @field:Element(name = "ticket_id", required = false)
        var ticketId: String? = null,
        @field:Element(name = "cancel_ticket", required = false)
        var cancelTicket: String? = null,

        @field:Element(name = "currency", required = false)
        var currency: String? = null,
        @field:Element(name = "price_total", required = false)
        var priceTotal: Float? = null,
        @field:Element(name = "money_back_total", required = false)
        var moneyBackTotal: Float? = null,
        @field:Element(name = "money_back", required = false)
        var moneyBack: Float? = null
) : Serializable, Parcelable {
    /**
     * Takes the first non-null source: detal entries, else error entries, else the detal or error
     * list of the first item, each joined with ", ". For example, detals null and errors ["a","b"]
     * gives "a, b". A non-null but empty detals yields "" and stops the chain.
     */
    val errorDesc: String? get() = detals?.let { it.joinToString() }
            ?: errors?.let { it.joinToString() }
            ?: errorItem?.getOrNull(0)?.let { it.detals?.joinToString() ?: it.errors?.joinToString() }

    /**
     * Each Safe property returns 0f when the element was absent, so callers can do arithmetic
     * without null checks.
     */
    val priceTotalSafe: Float get() = priceTotal ?: 0f
    val moneyBackTotalSafe: Float get() = moneyBackTotal ?: 0f
    val moneyBackSafe: Float get() = moneyBack ?: 0f

    /**
     * Only the exact string "1" counts; null or any other text is false.
     */
    val isCanceledTicket: Boolean get() = this.cancelTicket == "1"
    /**
     * A null or empty errorItem list passes; only its first entry is checked, through that entry's
     * isNotEmpty.
     */
    val isValid: Boolean
        get() = errors.let { it == null || it.isEmpty() } && detals.let { it == null || it.isEmpty() } &&
                errorItem.let { it?.getOrNull(0)?.isNotEmpty() != true }

    val isCancelOrder: Boolean get() = this.cancelOrder == "1"

    override fun describeContents(): Int { return 0 }
    /**
     * The layout is detals, errors, the error items, five strings, then three floats;
     * createFromParcel reads the same sequence, so a change here must be made there too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(detals)
        dest.writeStringList(errors)
        errorItem.let {
            if (it == null)
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { sit -> sit.writeToParcel(dest, flags) }
            }
        }
        dest.writeString(orderId)
        dest.writeString(cancelOrder)
        dest.writeString(ticketId)
        dest.writeString(cancelTicket)
        dest.writeString(currency)
        // The marker keeps null apart from 0f, so null writes 0 alone and 12.5f writes 1 then
        // 12.5f.
        priceTotal.let { if (it == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeFloat(it) }}
        moneyBackTotal.let { if (it == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeFloat(it) }}
        moneyBack.let { if (it == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeFloat(it) }}
    }

    class Creator : Parcelable.Creator<CancelTicketsResponse> {
        /**
         * The calls read the parcel in argument order, which Kotlin evaluates left to right. In
         * the error item list, the presence marker is read first, then the size inside
         * MutableList.
         */
        override fun createFromParcel(source: Parcel): CancelTicketsResponse = CancelTicketsResponse(
                source.createStringArrayList(), source.createStringArrayList(),
                if (source.readInt() == 0) null else MutableList(source.readInt()) { ErrorItem.CREATOR.createFromParcel(source) },
                source.readString(), source.readString(), source.readString(), source.readString(), source.readString(),
                if (source.readInt() == 0) null else source.readFloat(),
                if (source.readInt() == 0) null else source.readFloat(),
                if (source.readInt() == 0) null else source.readFloat())
        override fun newArray(size: Int): Array<CancelTicketsResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelTicketsResponse> = Creator()
    }
}
