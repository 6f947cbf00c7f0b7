/*
 * Collects every inline item element under free_seat into a list; it is Serializable but not
 * Parcelable.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "free_seat", strict = false)
data class SeatsWrapper(
	@field:ElementList(entry = "item", inline = true, required = false)
	var seats: MutableList<FreeSeatResponse>? = null
) : Serializable
