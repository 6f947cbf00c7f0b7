/*
 * One grid cell: day number, epoch millis, selected flag and in-month flag.
 */
package com.bellenor.obdenia.view

data class DayEntity(
    val day: Int,
    val date: Long,
    val selected: Boolean = false,
    val currentMonth: Boolean = false
)
