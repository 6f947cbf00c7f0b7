/*
 * Formats a nullable date with the given pattern in the default locale; for a null date it returns
 * default.
 */
package com.bellenor.obdenia.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date?.format(pattern: String, default: String = ""): String {
    return this?.let {
        SimpleDateFormat(pattern, Locale.getDefault()).format(it)
    } ?: default
}
