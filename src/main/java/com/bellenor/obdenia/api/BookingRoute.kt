/*
 * Maps a "routes" XML element onto a Serializable holder of eight nullable text fields through
 * Simple XML annotations; since none is required and each defaults to null, a missing element
 * leaves its property null instead of failing the parse.
 */
package com.bellenor.obdenia.api

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * With strict = false, unknown child elements are skipped, and dates and times stay as raw text.
 */
@Root(name = "routes", strict = false)
data class BookingRoute(
    @field:Element(name = "trans", required = false)
    var trans: String? = null,
    @field:Element(name = "route_name", required = false)
    var routeName: String? = null,
    @field:Element(name = "point_from", required = false)
    var pointFrom: String? = null,
    @field:Element(name = "point_to", required = false)
    var pointTo: String? = null,
    @field:Element(name = "date_from", required = false)
    var dateFrom: String? = null,
    @field:Element(name = "time_from", required = false)
    var timeFrom: String? = null,
    @field:Element(name = "date_to", required = false)
    var dateTo: String? = null,
    @field:Element(name = "time_to", required = false)
    var timeTo: String? = null
) : Serializable
