/*
 * Holds one wagon's seat map parsed from XML by Simple XML, where strict = false lets unknown
 * elements be ignored. The helper methods read the coupe list for availability, seat lookup and
 * counting, and read the detal and error lists for error text.
 */
package com.bellenor.obdenia.api

import java.io.Serializable

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "root", strict = false)
data class WagonSeatsResponse @JvmOverloads constructor(@field:ElementList(entry = "detal", inline = true, required = false) var detals: MutableList<String>? = null,
                         @field:ElementList(entry = "error", inline = true, required = false) var errors: MutableList<String>? = null,
                         @field:ElementList(entry = "item", inline = true, required = false) var coupes: MutableList<CoupeResponse>? = null,
                         var hasPlan: Boolean? = null,
                         var price: ApiGetRoutes.ApiPrice? = null,
                         var wagonType: String? = null,
                         var wagonId: String? = null): Serializable {

    fun getErrorDesc(): String? {
        return when {
            // A non-null detals list wins over errors even when it is empty, giving "" rather than
            // null; ["a","b"] joins to "a, b".
            detals != null -> detals!!.joinToString()
            errors != null -> errors!!.joinToString()
            else -> null
        }
    }

    fun isOk(): Boolean {
        return !coupes.isNullOrEmpty()
    }

    fun withPlan(): Boolean {
        return hasPlan ?: false
    }

    fun getFreeSeats(): List<String> {
        val seats = coupes?.flatMap { it.freeSeat?.seats ?: emptyList() } ?: return emptyList()
        // Emits one fixed marker per seat for which ApiUtils.getBool(seatFree) is true, so the
        // list size is the free-seat count across all coupes.
        return seats.map { if (ApiUtils.getBool(it.seatFree)) "***" else null }.mapNotNull { it }
    }

    fun getSeat(number: String): FreeSeatResponse? {
        // The first coupe holding that seat number is chosen, then its first matching seat; with
        // no match, the result is null.
        val coupe = coupes?.firstOrNull { it.freeSeat?.seats?.any { it.seatNumber == number } ?: false } ?: return null
        return coupe.freeSeat?.seats?.firstOrNull { it.seatNumber == number } ?: return null
    }
}
