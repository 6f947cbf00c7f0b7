/*
 * Overwrites the map's sid_guest with getActualSidGuest(repo), then returns repo.freeSeats for
 * that map.
 */
package com.bellenor.obdenia.activity.seats

import com.bellenor.obdenia.api.GetFreeSeatsResponse

internal suspend fun SeatViewModel.getFreeSeatsInner(map: MutableMap<String, String>): GetFreeSeatsResponse {
    map.put("sid_guest", getActualSidGuest(repo))
    return repo.freeSeats(map)
}
