/*
 * Maps an XML order reply onto a set of nullable properties, and lets that object be passed
 * between Android components as a Parcelable. Every XML element is optional, so anything absent
 * from the reply stays null. For parceling, writeToParcel writes the properties in a fixed order:
 * it puts an int presence flag before each nested object or list, and an item count before list
 * contents. Creator.createFromParcel then reads them back in exactly that order. The parcel
 * carries no field names, so reordering, adding or removing a field on one side must be mirrored
 * on the other, or every later value is read from the wrong position.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * With strict set to false, elements in the reply that have no matching property are ignored
 * instead of failing the parse.
 */
@Root(name = "root", strict = false)
data class OrderResponse @JvmOverloads constructor(
        @field:ElementList(entry = "error", inline = true, required = false)
        var errors: List<ErrorResponseItem>? = null,
        @field:Element(name = "client_id", required = false)
        var clientId: String? = null,
        @field:Element(name = "user_id", required = false)
        var userId: String? = null,
        @field:Element(name = "order_id", required = false)
        var orderId: String? = null,
        @field:Element(name = "security", required = false)
        var security: String? = null,
        @field:Element(name = "status", required = false)
        var status: String? = null,
        @field:Element(name = "automatic_cancel", required = false)
        var automaticCancel: String? = null,
        @field:Element(name = "type_pay", required = false)
        var typePay: String? = null,
        @field:Element(name = "user_first_purchase", required = false)
        var userFirstPurchase: String? = null,
        @field:Element(name = "lang", required = false)
        var lang: String? = null,
        @field:Element(name = "price", required = false)
        var price: String? = null,
        @field:Element(name = "price_tax", required = false)
        var priceTax: String? = null,
        @field:Element(name = "currency", required = false)
        var currency: String? = null,
        @field:Element(name = "url", required = false)
        var url: String? = null,
        @field:Element(name = "inspector_id", required = false)
        var inspectorId: String? = null,
        @field:Element(name = "dealer_id", required = false)
        var dealerId: String? = null,
        @field:Element(name = "dealer", required = false)
        var dealer: String? = null,
        @field:Element(name = "phone_dealer", required = false)
        var phoneDealer: String? = null,
        @field:Element(name = "email_dealer", required = false)
        var emailDealer: String? = null,

        @field:Element(name = "history", required = false)
        var history: OrderHistory? = null,

        @field:Element(name = "order_history", required = false)
        var orderHistoryItem: OrderHistoryItem? = null,

        @field:Element(name = "client", required = false)
        var client: OrderClient? = null,

        @field:Element(name = "reklama", required = false)
        var reklama: AdResponse? = null,

        @field:Element(name = "agent", required = false)
        var agent: String? = null,
        @field:Element(name = "phone_agent", required = false)
        var phoneAgent: String? = null,
        @field:Element(name = "email_agent", required = false)
        var emailAgent: String? = null,

        @field:ElementList(entry = "route", name = "routes", required = false)
        var listRoutes: List<OrderRoute>? = null,
        @field:ElementList(entry = "system", name = "pay_method", required = false)
        var listPaymentSystems: List<PaymentSystem>? = null,

        @field:Element(name = "promocode_info", required = false)
        var promocodeInfo: PromocodeInfo? = null,

        @field:Element(name = "order_change_alerts", required = false)
        var orderChangeAlert: OrderChangeAlert? = null
) : Serializable, Parcelable {

    // Returning 0 declares that the parceled contents include no file descriptors.
    override fun describeContents(): Int = 0

    // Writes fields in constructor order, which is also the order the Creator reads them back in.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A null list is written as the single flag 0. An empty list is written as flag 1
            // followed by size 0, so it comes back as an empty list rather than null.
            if (errors == null) writeInt(0)
            else {
                // The flag 1 tells the reader that a count and that many items follow. For
                // example, two errors produce 1, 2, and then the two item records.
                writeInt(1)
                writeInt(errors!!.size)
                // Items are written back to back with no separators. The reader depends on each
                // item's Creator consuming exactly what that item's writeToParcel wrote.
                errors!!.forEach { it.writeToParcel(this, flags) }
            }
            // Parcel.writeString accepts null and readString returns it as null, so plain strings
            // need no presence flag.
            writeString(clientId)
            writeString(userId)
            writeString(orderId)
            writeString(security)
            writeString(status)
            writeString(automaticCancel)
            writeString(typePay)
            writeString(userFirstPurchase)
            writeString(lang)
            writeString(price)
            writeString(priceTax)
            writeString(currency)
            writeString(url)
            writeString(inspectorId)
            writeString(dealerId)
            writeString(dealer)
            writeString(phoneDealer)
            writeString(emailDealer)
            // Nested objects use a single flag of 0 or 1 and no count. Only a present object
            // writes its own fields after the flag.
            if (history == null) writeInt(0)
            else {
                writeInt(1)
                history!!.writeToParcel(this, flags)
            }
            if (orderHistoryItem == null) writeInt(0)
            else {
                writeInt(1)
                orderHistoryItem!!.writeToParcel(this, flags)
            }
            if (client == null) writeInt(0)
            else {
                writeInt(1)
                client!!.writeToParcel(this, flags)
            }
            if (reklama == null) writeInt(0)
            else {
                writeInt(1)
                reklama!!.writeToParcel(this, flags)
            }
            // These three strings come after the four nested objects, matching the position where
            // the Creator reads them.
            writeString(agent)
            writeString(phoneAgent)
            writeString(emailAgent)
            // Uses the same flag, count and items layout as the errors list.
            if (listRoutes == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(listRoutes!!.size)
                listRoutes!!.forEach { it.writeToParcel(this, flags) }
            }
            if (listPaymentSystems == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(listPaymentSystems!!.size)
                listPaymentSystems!!.forEach { it.writeToParcel(this, flags) }
            }
            if (promocodeInfo == null) writeInt(0)
            else {
                writeInt(1)
                promocodeInfo!!.writeToParcel(this, flags)
            }
            if (orderChangeAlert == null) writeInt(0)
            else {
                writeInt(1)
                orderChangeAlert!!.writeToParcel(this, flags)
            }
        }
    }

    // Rebuilds an OrderResponse from a parcel written by writeToParcel. It must read each value in
    // the same sequence in which it was written.
    class Creator : Parcelable.Creator<OrderResponse> {
        /**
         * Each nullable nested value is preceded by an int, and any nonzero int means the value is
         * present. The reader checks for nonzero rather than for exactly 1.
         */
        override fun createFromParcel(source: Parcel): OrderResponse {
            var listErrors: MutableList<ErrorResponseItem>? = null
            if (source.readInt() != 0) {
                val size = source.readInt()
                // The count sets the initial capacity. A negative count from a malformed parcel
                // makes the ArrayList constructor throw IllegalArgumentException.
                listErrors = ArrayList(size)
                for (i in 0 until size) {
                    listErrors.add(ErrorResponseItem.CREATOR.createFromParcel(source))
                }
            }
            // The eighteen strings here mirror the writeString calls from clientId through
            // emailDealer, one for one.
            val clientId = source.readString()
            val userId = source.readString()
            val orderId = source.readString()
            val security = source.readString()
            val status = source.readString()
            val automaticCancel = source.readString()
            val typePay = source.readString()
            val userFirstPurchase = source.readString()
            val lang = source.readString()
            val price = source.readString()
            val priceTax = source.readString()
            val currency = source.readString()
            val url = source.readString()
            val inspectorId = source.readString()
            val dealerId = source.readString()
            val dealer = source.readString()
            val phoneDealer = source.readString()
            val emailDealer = source.readString()
            // Stays null when the flag is 0, so absence survives the round trip.
            var history: OrderHistory? = null
            if (source.readInt() != 0) {
                history = OrderHistory.CREATOR.createFromParcel(source)
            }
            var orderHistoryItem: OrderHistoryItem? = null
            if (source.readInt() != 0) {
                orderHistoryItem = OrderHistoryItem.CREATOR.createFromParcel(source)
            }
            var client: OrderClient? = null
            if (source.readInt() != 0) {
                client = OrderClient.CREATOR.createFromParcel(source)
            }
            var reklama: AdResponse? = null
            if (source.readInt() != 0) {
                reklama = AdResponse.CREATOR.createFromParcel(source)
            }
            // The agent strings are read after reklama, because writeToParcel wrote them there.
            val agent = source.readString()
            val phoneAgent = source.readString()
            val emailAgent = source.readString()
            // As with errors, a flag of 1 with a count of 0 gives an empty list, and a flag of 0
            // gives null.
            var listRoutes: MutableList<OrderRoute>? = null
            if (source.readInt() != 0) {
                val size = source.readInt()
                listRoutes = ArrayList(size)
                for (i in 0 until size) {
                    listRoutes.add(OrderRoute.CREATOR.createFromParcel(source))
                }
            }
            var listPaymentSystems: MutableList<PaymentSystem>? = null
            if (source.readInt() != 0) {
                val size = source.readInt()
                listPaymentSystems = ArrayList(size)
                for (i in 0 until size) {
                    listPaymentSystems.add(PaymentSystem.CREATOR.createFromParcel(source))
                }
            }
            var promocodeInfo: PromocodeInfo? = null
            if (source.readInt() != 0) {
                promocodeInfo = PromocodeInfo.CREATOR.createFromParcel(source)
            }
            // The final flag in the parcel. Nothing written after orderChangeAlert is read here.
            var orderChangeAlert: OrderChangeAlert? = null
            if (source.readInt() != 0) {
                orderChangeAlert = OrderChangeAlert.CREATOR.createFromParcel(source)
            }
            // Arguments are passed by position in constructor order. Most are String, so swapping
            // two of them would still compile but would put values into the wrong properties.
            return OrderResponse(listErrors, clientId, userId, orderId, security,
                    status, automaticCancel, typePay, userFirstPurchase, lang,
                    price, priceTax, currency, url, inspectorId, dealerId, dealer,
                    phoneDealer, emailDealer, history, orderHistoryItem, client, reklama,
                    agent, phoneAgent, emailAgent, listRoutes, listPaymentSystems,
                    promocodeInfo, orderChangeAlert
            )
        }

        /**
         * Lets Parcel build typed arrays of this class. The slots start as null.
         */
        override fun newArray(size: Int): Array<OrderResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrderResponse> = Creator()
    }
}
