/*
 * Callback that receives the OrderInfo of a clicked order through onClick.
 */
package com.bellenor.obdenia.activity.orders

interface OrderDelegate {
    fun onClick(order: OrderInfo)
}
