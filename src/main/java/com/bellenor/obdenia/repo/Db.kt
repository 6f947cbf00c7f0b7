/*
 * Declares the order store's contract. The three saveLocalOrder overloads take a server reply with
 * booking and reservation times, an OrderInfo, or a ready UserOrderDb row. Reads come as a list, a
 * single nullable row, a LiveData count, and PagingSources selected by the current flag or by one
 * order id.
 */
package com.bellenor.obdenia.repo

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import com.bellenor.obdenia.activity.orders.OrderInfo
import com.bellenor.obdenia.api.ApiGetBookings
import com.bellenor.obdenia.api.OrderResponse
import com.bellenor.obdenia.repo.models.UserOrderDb
import org.joda.time.DateTime

/**
 * Local store of the user's orders.
 */
interface Db {
    fun saveClientOrders(list: List<ApiGetBookings.BookingResponseItem>)
    fun saveLocalOrder(response: OrderResponse, bookingDate: DateTime, reservedUntil: DateTime)
    fun saveLocalOrder(orderInfo: OrderInfo)
    fun saveLocalOrder(order: UserOrderDb)
    fun deleteUserOrders()
    fun getLocalOrders(): List<UserOrderDb>
    fun getOrder(id: String): UserOrderDb?
    fun getCount(current: Boolean): LiveData<Int>
    fun getOrdersPaged(current: Boolean): PagingSource<Int, UserOrderDb>
    fun getOrdersPaged(orderId: String): PagingSource<Int, UserOrderDb>
}
