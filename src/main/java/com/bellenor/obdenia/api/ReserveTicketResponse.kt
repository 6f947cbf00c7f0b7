/*
 * Holds a parsed XML ticket-reservation reply: either an order id or detal and error messages, all
 * optional, with unknown elements ignored.
 */
package com.bellenor.obdenia.api

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "root", strict = false)
data class ReserveTicketResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false)
    var detals: List<String>? = null,

    @field:ElementList(entry = "error", inline = true, required = false)
    var errors: List<String>? = null,

    @field:Element(name = "order_id", required = false)
    var orderId: String? = null
) : Serializable {

    /**
     * Uses the same order as ReserveResponse: a non-null detal list is joined even when it is
     * empty, before errors are tried.
     */
    fun getErrorDesc(): String? {
        detals?.let { return it.joinToString() }
        errors?.let { return it.joinToString() }
        return null
    }
}
