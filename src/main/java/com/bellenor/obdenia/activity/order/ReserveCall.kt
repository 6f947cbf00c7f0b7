/*
 * Writes the current guest sid into the caller's map, changing it in place, then sends the map to
 * the repository's reserve call.
 */
package com.bellenor.obdenia.activity.order

import com.bellenor.obdenia.api.ReserveResponse

suspend fun reserveCall(
        map: MutableMap<String, String?>,
        model: OnBoardViewModel
): ReserveResponse {
    map["sid_guest"] = model.getActualSidGuest(model.repo)
    return model.repo.reserve(map)
}
