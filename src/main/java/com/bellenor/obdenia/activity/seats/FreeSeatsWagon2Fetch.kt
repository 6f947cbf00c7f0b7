package com.bellenor.obdenia.activity.seats

import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.WagonSeatsResponse
import com.bellenor.obdenia.api.WagonService

/** The request of freeSeatsWagon2Request: see freeSeatsWagon2Call. */
suspend fun freeSeatsWagon2Fetch(params: MutableMap<String, String>, viewModel: SeatViewModel, num: Int, services: List<WagonService>, hasPlan: String, price: ApiGetRoutes.ApiPrice, wagonId: String, wagonType: String)
        : Triple<Int, WagonSeatsResponse, List<WagonService>> =
    freeSeatsWagon2Call(params, viewModel, num, services, hasPlan, price, wagonId, wagonType)
