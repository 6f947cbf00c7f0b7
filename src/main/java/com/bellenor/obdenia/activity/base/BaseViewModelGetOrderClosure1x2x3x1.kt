/*
 * Fills a JSON array with one billing object per passenger on the order's first route. Nothing is
 * added when that route or its passenger list is missing.
 */
package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.OrderResponse
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.put

internal class BaseViewModelGetOrderClosure1x2x3x1(
    private val orderResponse: OrderResponse
): (JsonArrayBuilder) -> Unit {
    override fun invoke(builder: JsonArrayBuilder) {
        orderResponse.listRoutes?.getOrNull(0)?.listPassenger?.forEach { passenger ->
            builder.addJsonObject {
                put("user_id", orderResponse.userId)
                put("billing_firstname", passenger.clientName)
                put("billing_lastname", passenger.clientSurname)
                put("billing_country", passenger.citizenship)
                // Phone and email come from the order's client, so every passenger object repeats
                // the same contact values.
                put("billing_phone", orderResponse.client?.phone)
                put("billing_email", orderResponse.client?.email)
            }
        }
    }
}
