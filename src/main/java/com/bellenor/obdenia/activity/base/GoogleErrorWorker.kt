/*
 * Writes fid (skipped when null) as "imei" and getActualSidGuest() as "sid_guest" into the
 * caller's map, then calls repo.google with it.
 */
package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.GoogleResponse
import com.bellenor.obdenia.common.GlobalContext

suspend fun BaseViewModel.googleErrorWorker(map: MutableMap<String, String>): GoogleResponse {
    GlobalContext.get().sharedPrefDb.fid?.let { map.put("imei", it) }
    map.put("sid_guest", getActualSidGuest())
    return repo.google(map)
}
