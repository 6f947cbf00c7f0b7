/*
 * Models the XML reply to an order edit as parsed by Simple XML, where repeated detal and error
 * entries become string lists and single child elements fill the status, version, change text and
 * the point and route objects. Every field is optional, so any missing element leaves its property
 * null. For errorDesc, detals of a and b gives "a, b", and a present but empty detals list yields
 * an empty string rather than falling back to errors.
 */
package com.bellenor.obdenia.api

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * strict = false lets parsing skip elements under root that have no matching field instead of
 * failing.
 */
@Root(name = "root", strict = false)
data class OrderEditResponse @JvmOverloads constructor(
        @field:ElementList(entry = "detal", inline = true, required = false)
        var detals: MutableList<String>? = null,

        @field:ElementList(entry = "error", inline = true, required = false)
        var errors: MutableList<String>? = null,

        @field:Element(name = "app_last_version", required = false)
        var appLastVersion: String? = null,

        @field:Element(name = "change", required = false)
        var change: String? = null,

        @field:Element(name = "status", required = false)
        var status: String? = null,

        @field:Element(name = "points", required = false)
        var points: Points? = null,

        @field:Element(name = "points_to_id", required = false)
        var pointsTo: PointsTo? = null,

        @field:Element(name = "points_from_id", required = false)
        var pointsFrom: PointsFrom? = null,

        @field:Element(name = "routes", required = false)
        var routes: RoutesToChange? = null
) : Serializable {

    // Details take precedence over errors
    val errorDesc: String?
        get() = detals?.joinToString() ?: errors?.joinToString()
}
