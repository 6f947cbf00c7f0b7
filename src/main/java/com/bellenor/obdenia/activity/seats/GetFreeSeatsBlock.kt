package com.bellenor.obdenia.activity.seats

import com.bellenor.obdenia.api.GetFreeSeatsResponse

/** Free seats of a bus trip, as getFreeSeatsRequest posts them. */
typealias SeatResults = GetFreeSeatsResponse

internal suspend fun getFreeSeatsBlock(
  map: MutableMap<String, String>,
  viewModel: SeatViewModel
): SeatResults {
  // This overwrites sid_guest in the caller's map with the current value before every request.
  map["sid_guest"] = viewModel.getActualSidGuest(viewModel.repo)
  return viewModel.repo.freeSeats(map)
}
