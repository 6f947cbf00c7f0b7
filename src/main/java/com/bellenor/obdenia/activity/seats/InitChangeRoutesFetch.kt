/*
 * Writes the current guest sid into the caller's params map, then returns the repo's routes for
 * those params.
 */
package com.bellenor.obdenia.activity.seats

import com.bellenor.obdenia.api.GetRoutesResponse

suspend fun initChangeRoutesFetch(params: MutableMap<String, String>, viewModel: SeatViewModel) : GetRoutesResponse =
    viewModel.run {
        params["sid_guest"] = getActualSidGuest(repo)
        repo.routes(params)
    }
