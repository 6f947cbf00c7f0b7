/*
 * Binds a ticket reply with Simple XML: detal, error and item are inline lists, so each of these
 * elements sits directly under the root and is gathered into its list. detals and errors stay null
 * when none come, while itemsList starts as an empty ArrayList. Each TicketItem keeps the server's
 * values as text and computes its Boolean and thousandths views again on every read.
 */
package com.bellenor.obdenia.api

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Reply to "get_ticket": the tickets of an order (or one ticket) as inline "item" elements.
 */
@Root(name = "root", strict = false)
data class GetTicketResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false)
    var detals: List<String>? = null,

    @field:ElementList(entry = "error", inline = true, required = false)
    var errors: List<String>? = null,

    @field:ElementList(entry = "item", inline = true, required = false)
    var itemsList: MutableList<TicketItem> = ArrayList()
) : Serializable {

    /**
     * strict = false lets an item carry elements that have no field here, and each field stays
     * null when its element is missing.
     */
    @Root(name = "item", strict = false)
    data class TicketItem @JvmOverloads constructor(
        @field:Element(name = "ticket_id", required = false) var ticket_id: String? = null,
        @field:Element(name = "security", required = false) var security: String? = null,
        @field:Element(name = "ticket_status", required = false) var ticket_status: String? = null,
        @field:Element(name = "name", required = false) var name: String? = null,
        @field:Element(name = "surname", required = false) var surname: String? = null,
        @field:Element(name = "seat", required = false) var seat: String? = null,
        @field:Element(name = "point_from", required = false) var point_from: String? = null,
        @field:Element(name = "point_to", required = false) var point_to: String? = null,
        @field:Element(name = "station_from", required = false) var station_from: String? = null,
        @field:Element(name = "station_to", required = false) var station_to: String? = null,
        @field:Element(name = "day_open_id", required = false) var day_open_id: String? = null,
        @field:Element(name = "price", required = false) var price: String? = null,
        @field:Element(name = "currency", required = false) var currency: String? = null,
        @field:Element(name = "money_back_if_cancel", required = false) var money_back_if_cancel: String? = null,
        @field:Element(name = "money_no_back_if_cancel", required = false) var money_no_back_if_cancel: String? = null
    ) : Serializable {

        /** An open-date ticket lists the days it can be registered for. */
        val isOpenDate: Boolean get() = !day_open_id.isNullOrEmpty()

        // Price in thousandths as an Int; for example "12.5" becomes 12500.
        val priceE3: Int get() = toE3(price)

        val moneyBackIfCancel: Int get() = toE3(money_back_if_cancel)

        val moneyNoBackIfCancelE3: Int get() = toE3(money_no_back_if_cancel)

        // Parses the text as a Double, with null or unparsable text counting as 0.0, then
        // multiplies by 1000 and rounds: "1.005" gives 1004.9999999999999 before rounding and 1005
        // after, where a plain cast to Int would give 1004.
        private fun toE3(value: String?): Int = Math.round((value?.toDoubleOrNull() ?: 0.0) * 1000).toInt()
    }
}
