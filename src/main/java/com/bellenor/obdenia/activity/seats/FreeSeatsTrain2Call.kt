package com.bellenor.obdenia.activity.seats

import com.bellenor.obdenia.api.TrainSeatsResponse

/**
 * Sets sid_guest in the caller's map, then asks for the wagons of the train with their free seats.
 */
suspend fun freeSeatsTrain2Call(map: MutableMap<String, String>, model: SeatViewModel): TrainSeatsResponse {
    // This writes into the caller's map, so any earlier sid_guest is replaced by the current one
    // before each request.
    map["sid_guest"] = model.getActualSidGuest(model.repo)
    return model.repo.freeTrainSeats(map)
}
