/*
 * Collects the inline item entries of a vagon XML element into wagons, which stays null when none
 * appear.
 */
package com.bellenor.obdenia.api

import java.io.Serializable

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "vagon", strict = false)
data class WagonWrapper(@field:ElementList(entry = "item", inline = true, required = false) var wagons: MutableList<WagonResponse>? = null): Serializable
