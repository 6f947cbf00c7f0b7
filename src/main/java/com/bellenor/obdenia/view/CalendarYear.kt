/*
 * An entry in the year list, showing its number as the name and flagging the year currently
 * browsed; getArray covers start to end inclusive.
 */
package com.bellenor.obdenia.view

data class CalendarYear(val year: Int, val current: Boolean) : ICalendarSelect {

    override fun getName() = year.toString()

    override fun isCurrent() = current

    companion object {
        fun getArray(start: Int, end: Int, current: Int): List<CalendarYear> {
            val a = mutableListOf<CalendarYear>()
            (start..end).forEach { i -> a.add(CalendarYear(i, i == current)) }
            return a
        }
    }
}
