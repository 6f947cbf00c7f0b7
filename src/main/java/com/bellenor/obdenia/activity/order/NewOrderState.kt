/*
 * Immutable screen state holding routes (which may be null), the price with its currency, and a
 * loading flag.
 */
package com.bellenor.obdenia.activity.order

import com.bellenor.obdenia.common.DirectionRoute

data class NewOrderState(
    val routes: List<DirectionRoute>?,
    val price: Int,
    val currency: String,
    val loading: Boolean,
)
