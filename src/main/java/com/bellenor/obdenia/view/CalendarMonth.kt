/*
 * Each value is one month of the year, held as a zero-based index plus a flag that marks the month
 * currently chosen. getArray builds the full set of twelve for a picker, and getName turns an
 * index into the localized month name by pointing a Calendar at that month and formatting it. The
 * formatter and calendar are declared in the class body, so they take no part in equals, hashCode
 * or copy.
 */
package com.bellenor.obdenia.view

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class CalendarMonth(val month: Int, val current: Boolean) : ICalendarSelect {

        companion object {
            /**
             * For getArray(3) only the fourth entry, April, is flagged; a value outside 0..11
             * flags no entry.
             */
            fun getArray(current: Int): List<CalendarMonth> {
                val arrayList = mutableListOf<CalendarMonth>()
                arrayList.add(CalendarMonth(0, current == 0))
                arrayList.add(CalendarMonth(1, current == 1))
                arrayList.add(CalendarMonth(2, current == 2))
                arrayList.add(CalendarMonth(3, current == 3))
                arrayList.add(CalendarMonth(4, current == 4))
                arrayList.add(CalendarMonth(5, current == 5))
                arrayList.add(CalendarMonth(6, current == 6))
                arrayList.add(CalendarMonth(7, current == 7))
                arrayList.add(CalendarMonth(8, current == 8))
                arrayList.add(CalendarMonth(9, current == 9))
                arrayList.add(CalendarMonth(10, current == 10))
                arrayList.add(CalendarMonth(11, current == 11))
                return arrayList
            }
        }

        /**
         * "LLLL" yields the full standalone month name in the device's default locale.
         */
        private val formatter = SimpleDateFormat("LLLL", Locale.getDefault())
        /**
         * Starts at the current date, so the year and time come from now; getName changes this
         * shared instance on every call.
         */
        private val calendar: Calendar = Calendar.getInstance()

        override fun getName(): String {
            // first day of the month, so short months don't roll over into the next one
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            // Takes the index as Calendar.MONTH, where 0 is January and 11 is December.
            calendar.set(Calendar.MONTH, this.month)
            return formatter.format(Date(calendar.timeInMillis))
        }

        override fun isCurrent() = current

    }
