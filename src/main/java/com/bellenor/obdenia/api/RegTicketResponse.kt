/*
 * Binds the registration reply with Simple XML: detal, error and item are inline lists, so each
 * element is gathered straight from under the root, and itemsList stays an empty list when no item
 * comes.
 */
package com.bellenor.obdenia.api

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Reply to the registration of open-date tickets for a date: one inline "item" per ticket.
 */
@Root(name = "root", strict = false)
data class RegTicketResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false)
    var detals: List<String>? = null,

    @field:ElementList(entry = "error", inline = true, required = false)
    var errors: List<String>? = null,

    @field:ElementList(entry = "item", inline = true, required = false)
    var itemsList: MutableList<RegTicketItem> = ArrayList()
) : Serializable {

    /**
     * Each item has its own error text, separate from the root-level errors list, and both fields
     * are null when absent.
     */
    @Root(name = "item", strict = false)
    data class RegTicketItem @JvmOverloads constructor(
        @field:Element(name = "ticket_id", required = false) var ticket_id: String? = null,
        @field:Element(name = "error", required = false) var error: String? = null
    ) : Serializable
}
