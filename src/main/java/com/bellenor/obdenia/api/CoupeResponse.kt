/*
 * Maps an XML item element to an optional free-seat wrapper and a coupe number kept as text, and
 * absent elements stay null.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class CoupeResponse @JvmOverloads constructor(
        @field:Element(name = "free_seat", required = false)
        var freeSeat: SeatsWrapper? = null,

        @field:Element(name = "coupe_number", required = false)
        var coupeNumber: String? = null
) : Serializable
