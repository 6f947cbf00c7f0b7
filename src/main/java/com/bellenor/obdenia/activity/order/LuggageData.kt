/*
 * Kinds of luggage list entries: New carries no data, Order carries one luggage item, and Select
 * and Chosen each carry an item with a count.
 */
package com.bellenor.obdenia.activity.order

import com.bellenor.obdenia.api.ApiGetDiscount

sealed class LuggageData{
    object New: LuggageData()
    data class Order(val item: ApiGetDiscount.ApiLuggageInfo) : LuggageData()
    data class Select(val item: ApiGetDiscount.ApiLuggageInfo, val count: Int) : LuggageData()
    data class Chosen(val item: ApiGetDiscount.ApiLuggageInfo, val count : Int) : LuggageData()
}
