/*
 * Combines the network, settings and database contracts into one interface. It adds Android
 * contexts and calls that mix server requests with local order storage, such as reserving,
 * finding, renewing and re-saving orders. Most booking-flow requests take a mutable parameter map
 * that is extended before sending.
 */
package com.bellenor.obdenia.repo

import android.content.Context

import androidx.paging.PagingSource

import com.bellenor.obdenia.activity.orders.OrderInfo
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.Comment
import com.bellenor.obdenia.api.GetFreeSeatsResponse
import com.bellenor.obdenia.api.GetRoutesResponse
import com.bellenor.obdenia.api.NewOrderResponse
import com.bellenor.obdenia.api.OrderEditResponse
import com.bellenor.obdenia.api.OrderResponse
import com.bellenor.obdenia.api.PassengerEditResponse
import com.bellenor.obdenia.api.PlanResponse
import com.bellenor.obdenia.api.TrainSeatsResponse
import com.bellenor.obdenia.api.WagonSeatsResponse
import com.bellenor.obdenia.common.DirectionRoute
import com.bellenor.obdenia.common.OrderBillet
import com.google.common.collect.ImmutableList

interface Repo: Api, Prefs, Db {
    val context: Context
    val localeContext: Context

    suspend fun discounts(order: OrderBillet, map: MutableMap<String, String>) : List<DirectionRoute>
    fun getComments(map: MutableMap<String, String>) : PagingSource<Int, Comment>
    /**
     * The first map is read-only; only the second can be changed by the implementation.
     */
    suspend fun reserveNewOrder(parameters: Map<String, String>, parameters2: MutableMap<String, String>) : NewOrderResponse
    suspend fun findOrder(orderId: String) : OrderInfo?
    suspend fun renewLocalOrders(map: MutableMap<String, String>)
    /**
     * Accepts null as well as a Guava ImmutableList.
     */
    fun saveLocalOrders(localOrders: ImmutableList<OrderInfo>?)
    fun changeStatusOfOrderWithId(orderId: String, newStatus: String)

    // The calls below put the current sid_guest into the caller's map before sending it.
    /**
     * First start: stores the currency the server picks by IP (fixed for regions 101-103), the
     * phone code by IP and the phone's language.
     */
    suspend fun initParams(params: MutableMap<String, String>)
    suspend fun getRoutes(params: MutableMap<String, String>): GetRoutesResponse
    suspend fun getBusPlan(params: MutableMap<String, String>): PlanResponse
    suspend fun getWagonPlan(params: MutableMap<String, String>): PlanResponse
    suspend fun getFreeSeats(params: MutableMap<String, String>): GetFreeSeatsResponse
    suspend fun getFreeSeatsTrain(params: MutableMap<String, String>): TrainSeatsResponse
    /**
     * The wagon's plan flag, price, id and type are copied onto the reply.
     */
    suspend fun getFreeSeatsWagon(params: MutableMap<String, String>, hasPlan: String?, price: ApiGetRoutes.ApiPrice?, wagonId: String, wagonType: String?): WagonSeatsResponse
    suspend fun getOrder(params: MutableMap<String, String>): OrderResponse
    suspend fun changeTicketSeat(params: MutableMap<String, String>): OrderEditResponse
    suspend fun changePassenger(params: MutableMap<String, String>): PassengerEditResponse
    /**
     * The only request here whose map values are Any rather than String.
     */
    suspend fun getTimes(params: MutableMap<String, Any>): OrderEditResponse
    suspend fun changeRequest(params: Map<*, *>, vm: ObdeniaViewModel): GetRoutesResponse
}
