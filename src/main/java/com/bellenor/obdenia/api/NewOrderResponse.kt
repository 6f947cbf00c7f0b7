/*
 * Maps the XML reply to an order request into a serializable object, then gives callers derived
 * views of it. Simple XML fills the flat fields and the three inline lists from the "root"
 * element. getErrorDesc condenses the message lists into one string. getPrice and getRoutes build
 * the app's price and route objects from the raw strings and trip entries.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Because the lists are inline, repeated "detal", "error" and "item" elements sit directly under
 * root without a wrapper element.
 */
@Root(name = "root", strict = false)
data class NewOrderResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false)
    var detals: List<String>? = null,

    @field:ElementList(entry = "error", inline = true, required = false)
    var errors: List<String>? = null,

    @field:Element(name = "status", required = false)
    var status: String? = null,

    @field:Element(name = "app_last_version", required = false)
    var appLastVersion: String? = null,

    @field:Element(name = "order_id", required = false)
    var orderId: String? = null,

    @field:Element(name = "security", required = false)
    var security: String? = null,

    @field:Element(name = "price_total", required = false)
    var priceTotal: String? = null,

    @field:Element(name = "currency", required = false)
    var currency: String? = null,

    @field:ElementList(entry = "item", inline = true, required = false)
    var trips: List<OrderTrip>? = null,

    @field:Element(name = "order_change_alerts", required = false)
    var orderChangeAlert: OrderChangeAlert? = null

) : Serializable {
    /**
     * When detals is non-null, it returns its entries joined with ", ". For example, ["a", "b"]
     * gives "a, b", and an empty list gives "". Otherwise it joins errors the same way, and it
     * returns null only when both lists are null.
     */
    fun getErrorDesc(): String? {
        return if (detals != null) detals!!.joinToString() ?: if (errors != null) errors!!.joinToString() else null else if (errors != null) errors!!.joinToString() else null
    }

    /**
     * The raw priceTotal string goes to ApiUtils.getIntE3 and is paired with the currency code.
     */
    fun getPrice() = ApiGetRoutes.ApiPrice(ApiUtils.getIntE3(priceTotal), currency)

    /**
     * A null trips list returns null rather than an empty list. Each OrderTrip becomes a fresh
     * OrderRoute carrying the same route, point, station, date and time values.
     */
    fun getRoutes() = trips?.map {
        OrderRoute().apply {
            this.routeName = it.routeName
            this.routeId = it.routeId
            this.carrier = it.carrier
            this.intervalId = it.intervalId
            this.trans = it.trans
            this.pointFrom = it.pointFrom
            this.pointIdFrom = it.pointIdFrom
            this.pointTo = it.pointTo
            this.pointIdTo = it.pointIdTo
            this.stationFrom = it.stationFrom
            this.stationTo = it.stationTo
            this.dateFrom = it.dateFrom
            this.dateTo = it.dateTo
            this.timeFrom = it.timeFrom
            this.timeTo = it.timeTo
        }
    }
}
