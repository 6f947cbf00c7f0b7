/*
 * Small extension helpers: pulling a numeric code out of an SMS text, naming and resolving
 * Languages entries by ISO code, timing a stop from two clock strings, and underlining a string
 * for display.
 */
package com.bellenor.obdenia.utils

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils
import java.util.Calendar
import java.util.Locale

fun String?.parseSms() =
    this?.split(" ")?.firstOrNull {
        var isNumber = true
        it.trim().forEach { char ->
            if (!char.isDigit()) {
                isNumber = false
            }
        }
        isNumber
    }

fun Languages.getText() =
    try {
        // A code like "pt-br" splits into language and country, but only the language name is
        // shown.
        if (this.iso.contains("-")) {
            Locale(this.iso.split("-")[0], this.iso.split("-")[1]).let { newLocale ->
                CommonUtils.capitalizeFirstLetter(newLocale.getDisplayLanguage(newLocale))
            }
        } else {
            Locale(this.iso).let { newLocale ->
                CommonUtils.capitalizeFirstLetter(newLocale.getDisplayLanguage(newLocale))
            }
        }
    } catch (e: Exception) {
        this.iso
    }

/**
 * Unknown or null codes fall back to English.
 */
fun String?.getLanguageValue() = Languages.entries.firstOrNull {
    it.iso == this
} ?: Languages.EN

fun Context.calculateStopDuration(arrival: String, departure: String): String {
    val arrivalParts = arrival.split(":")
    val departureParts = departure.split(":")

    // Missing or non-numeric parts count as 0, and both calendars keep today's date.
    val arrivalCalendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, arrivalParts.getOrNull(0)?.toIntOrNull() ?: 0)
        set(Calendar.MINUTE, arrivalParts.getOrNull(1)?.toIntOrNull() ?: 0)
        set(Calendar.SECOND, arrivalParts.getOrNull(2)?.toIntOrNull() ?: 0)
    }

    val departureCalendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, departureParts.getOrNull(0)?.toIntOrNull() ?: 0)
        set(Calendar.MINUTE, departureParts.getOrNull(1)?.toIntOrNull() ?: 0)
        set(Calendar.SECOND, departureParts.getOrNull(2)?.toIntOrNull() ?: 0)
    }

    // Only hours are compared, and a departure hour earlier than the arrival hour means the next
    // day; e.g. 23:50 to 00:10 gives 20 minutes, passed on as 1200 seconds.
    if (departureParts.getOrNull(0)?.toIntOrNull() ?: 0 < arrivalParts.getOrNull(0)?.toIntOrNull() ?: 0) {
        departureCalendar.add(Calendar.DAY_OF_YEAR, 1)
    }

    val duration = departureCalendar.timeInMillis - arrivalCalendar.timeInMillis
    return TimeAndDistanceUtils.getDurationToStringHM(this, duration / 1000, true)
}

fun String.underLine(): SpannableString {
    val content = SpannableString(this)
    content.setSpan(UnderlineSpan(), 0, content.length, 0)
    return content
}
