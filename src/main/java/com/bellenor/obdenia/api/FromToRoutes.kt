/*
 * Parses the inline "item" elements of a "from_to" XML root into RouteToChange entries, ignoring
 * undeclared elements.
 */
package com.bellenor.obdenia.api

import java.io.Serializable

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "from_to", strict = false)
data class FromToRoutes (
        @field:ElementList (entry = "item", inline = true, required = false)
        var routes: List<RouteToChange>? = null) : Serializable
