/*
 * Holds ticket-selection screen state: a title, an optional chosen result, ticket rows and a
 * proceed flag.
 */
package com.bellenor.obdenia.activity.order

import com.bellenor.obdenia.activity.search.SearchResultsItemClass

data class SelectTicketState(
    val title: String,
    val chosenItem: SearchResultsItemClass?,
    val tickets: List<TicketData>,
    val canProceed: Boolean
)
