/*
 * Turns a route's passengers into ticket rows, keeping only passengers whose changes allow
 * selection. Rows whose ticket id appears in the selected list are marked as selected.
 */
@file:JvmName("TicketAdapterKt")

package com.bellenor.obdenia.activity.order

import com.bellenor.obdenia.api.ApiGetOrder
import com.bellenor.obdenia.api.ApiUtils

fun getTicketsArray(
    route: ApiGetOrder.ApiOrderRoute?,
    selected: List<Triple<String?, String?, String?>>?,
    type: Int?
): List<TicketData> {
    // A null route or null passenger list yields an empty list.
    return buildList {
        route?.passengers?.forEach { passenger ->
            val changes = passenger.changes
            // Type 0 also accepts date or route changes; otherwise only seat changes on a seated trip
            val change = type == 0 && (changes.contains("date") || changes.contains("route"))
            // For example, a passenger with a date change but no seat change is kept when type is
            // 0 and dropped for any other type, including null.
            if (change
                || (ApiUtils.hasSeat(route.trip.trans, passenger.seat) && changes.contains("seat"))
            ) {
                add(
                    TicketData(
                        passenger.ticket.ticketId,
                        "${passenger.clientName} ${passenger.clientSurname}",
                        passenger.gender,
                        changes,
                        ApiUtils.getSeatSpanned(route.trip.trans, passenger.seat),
                        selected?.any { it.first == passenger.ticket.ticketId } ?: false
                    )
                )
            }
        }
    }
}
