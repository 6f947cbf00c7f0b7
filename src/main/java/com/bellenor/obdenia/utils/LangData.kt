/*
 * Holds one language option: its id, its display title and an image Int.
 */
package com.bellenor.obdenia.utils

data class LangData(val id: String, val title: String, val image: Int)
