/*
 * An entry in the month or year list: display text and whether it marks the browsed value.
 */
package com.bellenor.obdenia.view

interface ICalendarSelect {
    fun getName(): String
    fun isCurrent(): Boolean
}
