/*
 * Maps the XML points element to its PointItem entries, which may stay null when none appear.
 */
package com.bellenor.obdenia.api

import java.io.Serializable

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "points", strict = false)
data class Points(
    @field:ElementList(entry = "item", inline = true, required = false)
    var points: List<PointItem>? = null
) : Serializable
