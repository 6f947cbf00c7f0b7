/*
 * Collects the inline "item" children of a "bookings" element as Booking objects; the list is
 * optional and may be null.
 */
package com.bellenor.obdenia.api

import java.io.Serializable

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "bookings", strict = false)
data class Bookings(
    @field:ElementList(entry = "item", inline = true, required = false)
    var bookings: List<Booking>? = null
) : Serializable
