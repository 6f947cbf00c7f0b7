/*
 * Writes the current guest session id into the request map, then fetches free train seats from the
 * repository.
 */
package com.bellenor.obdenia.activity.seats

import com.bellenor.obdenia.api.TrainSeatsResponse

suspend fun getFreeSeatsTrain2Request(
    map: MutableMap<String, String>,
    viewModel: SeatViewModel
): TrainSeatsResponse {
    map["sid_guest"] = viewModel.getActualSidGuest(viewModel.repo)
    return viewModel.repo.freeTrainSeats(map)
}
