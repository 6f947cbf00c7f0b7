/*
 * Maps one item element of an XML train listing onto a wagon wrapper plus train, date, time and
 * point strings for the trip's start and end. Every element is optional, and unknown ones are
 * skipped because strict is false.
 */
package com.bellenor.obdenia.api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import java.io.Serializable

@Root(name = "item", strict = false)
data class TrainResponse @JvmOverloads constructor(
    @field:Element(name = "vagon", required = false) var wagon: WagonWrapper? = null,
    @field:Element(name = "train", required = false) var train: String? = null,
    @field:Element(name = "date_from", required = false) var dateFrom: String? = null,
    @field:Element(name = "date_to", required = false) var dateTo: String? = null,
    @field:Element(name = "time_from", required = false) var timeFrom: String? = null,
    @field:Element(name = "time_to", required = false) var timeTo: String? = null,
    @field:Element(name = "point_from", required = false) var pointFrom: String? = null,
    @field:Element(name = "point_to", required = false) var pointTo: String? = null
) : Serializable
