/*
 * Fetches free seats for one wagon under the current guest session id. It then stamps the response
 * with the caller's plan flag, price, wagon id and type, and returns it with num and services
 * unchanged.
 */
package com.bellenor.obdenia.activity.seats

import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.WagonSeatsResponse
import com.bellenor.obdenia.api.WagonService

suspend fun freeSeatsWagon2Call(map: MutableMap<String, String>, model: SeatViewModel, num: Int, services: List<WagonService>, hasPlan: String, price: ApiGetRoutes.ApiPrice, wagonId: String, wagonType: String)
        : Triple<Int, WagonSeatsResponse, List<WagonService>> {
    val repository = model.repo

    val sidGuest = model.getActualSidGuest(repository)
    // The caller's map is changed in place, so the key is still set after return.
    map["sid_guest"] = sidGuest
    val response = repository.freeWagonSeats(map)
    response.hasPlan = ApiUtils.getBool(hasPlan)
    response.price = price
    response.wagonId = wagonId
    response.wagonType = wagonType
    return Triple(num, response, services)
}
