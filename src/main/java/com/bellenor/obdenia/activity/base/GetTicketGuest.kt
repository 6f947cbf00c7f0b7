/*
 * Adds guest identity parameters to the caller's map, then returns the repository's ticket
 * response directly, letting any exception propagate.
 */
package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.GetTicketResponse
import com.bellenor.obdenia.common.GlobalContext

suspend fun getTicketGuest(
    map: MutableMap<String, String>,
    model: BaseViewModel
): GetTicketResponse {
    GlobalContext.get().sharedPrefDb.fid?.let { map["imei"] = it }
    map["sid_guest"] = model.getActualSidGuest()

    return model.repo.ticket(map)
}
