/*
 * Serializable holder of an order's id and its tickets, each a triple of nullable strings.
 */
package com.bellenor.obdenia.activity.order

import java.io.Serializable

data class ChangeOrderData(val tickets: List<Triple<String?, String?, String?>>,
                           val orderId: String) : Serializable
