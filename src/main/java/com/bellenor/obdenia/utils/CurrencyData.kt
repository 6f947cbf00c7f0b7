package com.bellenor.obdenia.utils

/** A currency offered for selection: its code and its display text. */
data class CurrencyData(val id: String, val title: String)
