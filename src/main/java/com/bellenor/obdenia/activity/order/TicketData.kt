/*
 * One ticket row: its number, passenger name, gender, changes, formatted seat and checked state.
 */
package com.bellenor.obdenia.activity.order

data class TicketData(
    val ticketNumber: String?,
    val passenger: String,
    val gender: String?,
    val changes: String?,
    val seat: CharSequence,
    val isSelect: Boolean
)
