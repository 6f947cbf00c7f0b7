/*
 * Holds the item strings of a points_to_id XML element, one list entry per item, or null when
 * there are none.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "points_to_id", strict = false)
data class PointsTo(
        @field:ElementList(entry = "item", inline = true, required = false)
        var points: List<String>? = null
) : Serializable
