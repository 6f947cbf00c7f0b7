/*
 * Maps one trip segment from an XML "item" element into plain fields, and can be passed along
 * through Java serialization. The root is not strict, so extra elements in the response are
 * ignored. Every element is optional, so any missing element leaves its field null. All values are
 * kept as strings, including ids, dates and times, and no conversion happens here. Unlike
 * OrderTicket, this class has no Parcelable support.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Each departure value (date_from, time_from, point, station) has a matching arrival value ending
 * in _to. Departure and arrival dates and times are separate strings, so combining them is left to
 * callers.
 */
@Root(name = "item", strict = false)
data class OrderTrip(
        @field:Element(name = "trip_id", required = false) var tripId: String? = null,
        @field:Element(name = "interval_id", required = false) var intervalId: String? = null,
        @field:Element(name = "bus_id", required = false) var busId: String? = null,
        @field:Element(name = "route_id", required = false) var routeId: String? = null,
        @field:Element(name = "trans", required = false) var trans: String? = null,
        @field:Element(name = "date_from", required = false) var dateFrom: String? = null,
        @field:Element(name = "time_from", required = false) var timeFrom: String? = null,
        @field:Element(name = "point_id_from", required = false) var pointIdFrom: String? = null,
        @field:Element(name = "point_from", required = false) var pointFrom: String? = null,
        @field:Element(name = "station_from", required = false) var stationFrom: String? = null,
        @field:Element(name = "date_to", required = false) var dateTo: String? = null,
        @field:Element(name = "time_to", required = false) var timeTo: String? = null,
        @field:Element(name = "point_id_to", required = false) var pointIdTo: String? = null,
        @field:Element(name = "point_to", required = false) var pointTo: String? = null,
        @field:Element(name = "station_to", required = false) var stationTo: String? = null,
        @field:Element(name = "route_name", required = false) var routeName: String? = null,
        @field:Element(name = "carrier", required = false) var carrier: String? = null
) : Serializable {

}
