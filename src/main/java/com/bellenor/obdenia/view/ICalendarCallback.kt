/*
 * Receives each newly chosen date as dd.MM.yyyy text from CalendarSelectView.
 */
package com.bellenor.obdenia.view

interface ICalendarCallback {
    fun onChanged(date: String)
}
