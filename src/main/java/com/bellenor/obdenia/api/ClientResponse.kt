/*
 * Holds the XML reply carrying a client's bonus, bookings and passengers, with any detal or error
 * messages and the latest app version. getMappedBookingsData converts the parsed bookings into
 * ApiGetBookings.BookingResponseItem objects, copying each route and tagging each booking with a
 * departure date taken from its routes.
 */
package com.bellenor.obdenia.api

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "root", strict = false)
data class ClientResponse @JvmOverloads constructor(
    @field:ElementList(entry= "detal", inline= true, required= false)
    var detals : List<String>? = null,

    @field:ElementList(entry= "error", inline= true, required= false)
    var errors : List<String>? = null,

    @field:Element(name = "app_last_version", required = false)
    var appLastVersion : String? = null,

    @field:Element(name = "bonus", required = false)
    var bonus : Bonus? = null,

    @field:Element(name = "bookings", required = false)
    var booking : Bookings? = null,

    @field:Element(name = "passengers", required = false)
    var passenger : Passengers? = null
): Serializable {
    /**
     * Follows the same rule as the other responses: detal messages first, and error messages only
     * when detals is null.
     */
    fun getErrorDesc(): String? = detals?.joinToString() ?: errors?.joinToString()

    /**
     * Builds a new list on each call, so with no bookings element or no booking entries it returns
     * an empty list; a booking without routes gets an empty route list and a null first date.
     */
    fun getMappedBookingsData(): List<ApiGetBookings.BookingResponseItem> =
        arrayListOf<ApiGetBookings.BookingResponseItem>().also { result ->
            booking?.bookings?.forEach { bookingResponseItem ->
                val routes = arrayListOf<ApiGetBookings.BookingResponseRoute>()
                // Ends up as the first non-null dateFrom among the routes, which need not be the
                // first route's, so routes with dateFrom null and then X give X.
                var firstDateFrom: String? = null
                bookingResponseItem.routes?.forEach {
                    if (firstDateFrom == null)
                        firstDateFrom = it.dateFrom
                    routes.add(
                        ApiGetBookings.BookingResponseRoute(
                            it.trans,
                            it.routeName,
                            it.pointFrom,
                            it.pointTo,
                            it.dateFrom,
                            it.timeFrom,
                            it.dateTo,
                            it.timeTo
                        )
                    )
                }

                result.add(
                    ApiGetBookings.BookingResponseItem(
                        bookingResponseItem.orderId.toString(),
                        bookingResponseItem.security,
                        bookingResponseItem.status,
                        bookingResponseItem.date,
                        bookingResponseItem.reservationUntil,
                        bookingResponseItem.price,
                        bookingResponseItem.currency,
                        bookingResponseItem.bonusEur,
                        bookingResponseItem.bonusEurPay,
                        routes,
                        firstDateFrom
                    )
                )
            }
        }
}
