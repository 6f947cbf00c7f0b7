/*
 * Holds one booking order in mutable fields: price and currency as strings, optional bonus
 * amounts, timestamps, booking and reservation dates, owner, and its routes.
 */
package com.bellenor.obdenia.repo.models

import com.bellenor.obdenia.api.ApiGetBookings
import org.joda.time.DateTime

data class UserOrderDb(

    var id: String,
    var security: String,
    var status: String,
    var price: String,
    var currency: String,
    var startTrip: String,
    var bonusEur: String?,
    var bonusEurPay: String?,
    var timestamp: Long,
    var sort: Long,
    var owner: String,
    var bookingDate: DateTime,
    var reservedUntil: DateTime,
    var routes: List<ApiGetBookings.BookingResponseRoute>
)
