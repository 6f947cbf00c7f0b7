/*
 * Holds one ticket read from XML by Simple XML and lets it move between Android components as a
 * Parcelable or through Java serialization. Because the root is not strict, unknown elements are
 * skipped, and every field is optional, so missing elements stay null. Parceling writes the four
 * strings first. A 0/1 presence flag then comes before the QR code and before the baggage list.
 * writeToParcel and Creator.createFromParcel must keep the exact same order, because a parcel has
 * no field names.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "ticket", strict = false)
data class OrderTicket @JvmOverloads constructor(
        @field:Element(name = "transaction_id", required = false) var transactionId: String? = null,
        @field:Element(name = "ticket_id", required = false) var ticketId: String? = null,
        @field:Element(name = "security", required = false) var security: String? = null,
        @field:Element(name = "ticket_status", required = false) var ticketStatus: String? = null,
        @field:Element(name = "qr_code", required = false) var qrCode: QrCode? = null,
        @field:ElementList(entry = "baggage", inline = true, required = false) var luggage: List<OrderBaggage>? = null
) : Serializable, Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrderTicket> = Creator()
    }

    class Creator : Parcelable.Creator<OrderTicket> {
        /**
         * Reads values in the order writeToParcel wrote them. A flag of 0 gives null, and any
         * other value means the object follows.
         */
        override fun createFromParcel(source: Parcel) = OrderTicket(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else QrCode.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else ArrayList<OrderBaggage>().apply {
                    // The count written after the flag says how many bags to read. With two bags
                    // the parcel holds 1, 2, then both bags.
                    val size = source.readInt()
                    repeat(size) { add(OrderBaggage.CREATOR.createFromParcel(source)) } }
        )

        /**
         * Builds the typed array that Android asks for when it unparcels arrays of tickets.
         */
        override fun newArray(size: Int) = arrayOfNulls<OrderTicket>(size)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transactionId)
        dest.writeString(ticketId)
        dest.writeString(security)
        dest.writeString(ticketStatus)
        // Writing 0 for a missing QR code keeps the reader in step, since the reader checks this
        // flag before reading any QR data.
        if (qrCode == null) dest.writeInt(0)
        else { dest.writeInt(1); qrCode!!.writeToParcel(dest, flags) }
        if (luggage == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The size must come before the items so the reader knows how many bags to read.
            dest.writeInt(luggage!!.size)
            luggage!!.forEach { it.writeToParcel(dest, flags) }
        }
    }
}
