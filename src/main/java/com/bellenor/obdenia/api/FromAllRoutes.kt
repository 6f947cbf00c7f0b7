/*
 * Parses the inline "item" elements of a "from_all" XML root into RouteToChange entries, ignoring
 * undeclared elements.
 */
package com.bellenor.obdenia.api

import java.io.Serializable

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "from_all", strict = false)
data class FromAllRoutes (
        @field:ElementList (entry = "item", inline = true, required = false)
        var routes: List<RouteToChange>? = null) : Serializable
