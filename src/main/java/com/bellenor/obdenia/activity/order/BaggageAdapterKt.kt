/*
 * Converts API luggage info into adapter rows for the baggage screens and sums luggage prices; the
 * constants are action codes used by luggage adapter callbacks.
 */
@file:JvmName("BaggageAdapterKt")

package com.bellenor.obdenia.activity.order

import com.bellenor.obdenia.api.ApiGetDiscount.ApiLuggageInfo
import com.google.common.collect.ImmutableList

const val LUGGAGE_ACTION_ADD = 0
const val LUGGAGE_ACTION_DELETE = 1
const val LUGGAGE_ACTION_PLUS = 2
const val LUGGAGE_ACTION_MINUS = 3

fun getLuggagePrice(data: ImmutableList<ApiLuggageInfo>): Int {
	return data.sumOf { it.priceE3 }
}

fun getAdapterData(data: List<ApiLuggageInfo>, selected: List<Pair<Int, Int>>) : List<LuggageData> {
	val ret = mutableListOf<LuggageData>()
	var added = 0
	// free luggage is always listed and counts towards the allowed amount
	val cheap = data.filter { it.priceE3 == 0 }
	for (it in cheap) {
		// A free entry with maxPerPerson 0 or below is left out entirely.
		if (it.maxPerPerson == 1) {
			ret.add(LuggageData.Chosen(it, 0))
			added++
		} else if (it.maxPerPerson > 1) {
			ret.add(LuggageData.Chosen(it, 0))
			added += it.maxPerPerson
		}
	}
	for (it in data) {
		if (selected.map { it.first }.contains(it.baggageId)) {
			val count = selected.firstOrNull { s -> s.first == it.baggageId }?.second ?: 1
			ret.add(LuggageData.Chosen(it, count))
		}
	}
	// Example: a free bag with max 1 and a paid bag with max 2 selected once give 1 + 1 = 2 chosen
	// of 3 possible, so a New row is appended.
	val possible = data.sumOf { it.maxPerPerson }
	val chosen = selected.sumOf { it.second } + added
	if (chosen < possible) {
		ret.add(LuggageData.New)
	}
	return ret
}

fun getOrderAdapterData(data: ImmutableList<ApiLuggageInfo>) : List<LuggageData> {
	val ret = mutableListOf<LuggageData>()
	for (it in data) {
		ret.add(LuggageData.Order(it))
	}
	return ret
}
