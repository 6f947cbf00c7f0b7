/*
 * Wraps the passengers element, parsing each inline item child into a Passenger held in a mutable
 * list.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "passengers", strict = false)
data class Passengers(
		@field:ElementList(entry = "item", inline = true, required = false)
		var passengers: MutableList<Passenger>? = null
) : Serializable
