/*
 * Holds the XML reply to a promo code check: the promo code's name, id, type, rate, validity flag
 * and detail text, plus any detal or error messages, which getErrorDesc collapses into one string.
 */
package com.bellenor.obdenia.api

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * The non-strict root lets parsing skip XML elements not mapped here, and every field is optional,
 * so an absent element leaves null.
 */
@Root(name = "root", strict = false)
data class CheckPromoResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false)
    var detals: List<String>? = null,

    @field:ElementList(entry = "error", inline = true, required = false)
    var errors: List<String>? = null,

    @field:Element(name = "promocode_name", required = false)
    var promocodeName: String? = null,

    @field:Element(name = "promocode_id", required = false)
    var promocodeId: String? = null,

    @field:Element(name = "type_promocode", required = false)
    var promocodeType: String? = null,

    @field:Element(name = "promocode_rate", required = false)
    var promocodeRate: String? = null,

    @field:Element(name = "promocode_valid", required = false)
    var promocodeValid: Int? = null,

    @field:Element(name = "detal_promo", required = false)
    var detalPromo: String? = null
) : Serializable {
    fun getErrorDesc(): String? {
        // The detal list wins whenever it is present, even if empty, so errors are read only when
        // detals is null; for example detals [a, b] gives "a, b".
        return detals?.joinToString() ?: errors?.joinToString()
    }
}
