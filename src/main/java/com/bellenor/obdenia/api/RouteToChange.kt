/*
 * Holds one route parsed from an XML "item" element: its id, name and departure point, each
 * optional and null when absent, with unknown elements ignored.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class RouteToChange(
    @field:Element(name = "route_id", required = false) var routeId: String? = null,
    @field:Element(name = "route_name", required = false) var routeName: String? = null,
    @field:Element(name = "departure_from", required = false) var departureFrom: String? = null
) : Serializable
