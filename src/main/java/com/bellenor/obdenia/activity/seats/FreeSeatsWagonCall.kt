/*
 * Writes the current guest session id into the caller's map, fetches the wagon's free seats, and
 * overwrites four response fields with the caller's plan flag, price, id and type.
 */
package com.bellenor.obdenia.activity.seats

import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.WagonSeatsResponse

suspend fun freeSeatsWagonCall(map: MutableMap<String, String>, model: SeatViewModel, hasPlan: String, price: ApiGetRoutes.ApiPrice, wagonId: String, wagonType: String): WagonSeatsResponse {
    val repository = model.repo

    val sidGuest = model.getActualSidGuest(repository)
    map["sid_guest"] = sidGuest
    val response = repository.freeWagonSeats(map)
    // The plan flag arrives as a string and is converted by ApiUtils.getBool.
    response.hasPlan = ApiUtils.getBool(hasPlan)
    response.price = price
    response.wagonId = wagonId
    response.wagonType = wagonType
    return response
}
