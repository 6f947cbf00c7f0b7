package com.bellenor.obdenia.repo

import android.content.Context

import androidx.paging.PagingSource

import com.bellenor.obdenia.activity.orders.OrderInfo
import com.bellenor.obdenia.api.Comment
import com.bellenor.obdenia.api.NewOrderResponse
import com.bellenor.obdenia.common.DirectionRoute
import com.bellenor.obdenia.common.OrderBillet
import com.google.common.collect.ImmutableList

/**
 * Joins network, preference and database access into one facade.
 */
interface Repo: Api, Prefs, Db {
    val context: Context
    /**
     * Presumably a context set to the chosen app language, unlike context; only its type is shown
     * here.
     */
    val localeContext: Context

    suspend fun discounts(order: OrderBillet, userQueryParameterLowercase: Map<String, String>) : List<DirectionRoute>
    fun getComments(userQueryParameterLowercase: Map<String, String>) : PagingSource<Int, Comment>
    suspend fun reserveNewOrder(params: Map<String, String>, userQueryParameterLowercase: Map<String, String>) : NewOrderResponse
    suspend fun findOrder(orderId: String) : OrderInfo?
    suspend fun renewLocalOrders(lComments: Map<String, String>)
    fun saveLocalOrders(localOrders: ImmutableList<OrderInfo>)
    /**
     * Changes the status of one order by id; it is not stated whether an unknown id is ignored.
     */
    fun changeStatusOfOrderWithId(orderId: String, newStatus: String)
}
