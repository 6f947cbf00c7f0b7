/*
 * Appends each prepared JSON object to the array in list order; an empty list adds nothing.
 */
package com.bellenor.obdenia.activity.base

import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonObject

internal class BaseViewModelGetOrderClosure1x2x3x3(
    private val items: List<JsonObject>
): (JsonArrayBuilder) -> Unit {
    override fun invoke(builder: JsonArrayBuilder) {
        items.forEach(builder::add)
    }
}
