/*
 * Maps the XML points_from_id element to its item texts as strings, which may stay null when none
 * appear.
 */
package com.bellenor.obdenia.api

import java.io.Serializable

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "points_from_id", strict = false)
data class PointsFrom(
    @field:ElementList(entry = "item", inline = true, required = false)
    var points: List<String>? = null
) : Serializable
