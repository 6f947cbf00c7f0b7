/*
 * Maps one XML "item" element describing a seat onto optional string fields through Simple XML
 * annotations, and is Serializable so whole instances can be passed on.
 */
package com.bellenor.obdenia.api

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class FreeSeatResponse @JvmOverloads constructor(
        @field:Element (name = "seat_number", required = false)
        var seatNumber: String? = null,
        @field:Element (name = "seat_free", required = false)
        var seatFree: String? = null,
        @field:Element (name = "seat_type", required = false)
        var seatType: String? = null,
        @field:Element (name = "seat_type_descr", required = false)
        var seatTypeDesc: String? = null,
        @field:Element (name = "seat_price", required = false)
        var seatPrice: String? = null,
        @field:Element (name = "seat_provision", required = false)
        var seatProvision: String? = null,
        @field:Element (name = "seat_curency", required = false)
        var seatCurrency: String? = null,
        @field:Element (name = "seat_gender", required = false)
        var seatGender: String? = null) : Serializable {
    /**
     * Gives an empty string instead of null when no gender was parsed, so callers can compare or
     * show it without a null check.
     */
    fun getGender() = if (seatGender == null) "" else seatGender!!
}
