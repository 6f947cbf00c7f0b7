/*
 * Serializable pairing of the discount API's luggage list with a list of selected integer pairs.
 */
package com.bellenor.obdenia.activity.order

import com.bellenor.obdenia.api.ApiGetDiscount

import java.io.Serializable

import kotlin.Pair

data class LuggageWrapper(val list: List<ApiGetDiscount.ApiLuggageInfo>, val selected: List<Pair<Int, Int>>): Serializable
