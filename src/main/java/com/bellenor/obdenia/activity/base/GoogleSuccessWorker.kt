/*
 * Mutates the passed map with "imei" from fid when set and "sid_guest" from getActualSidGuest(),
 * then returns repo.google's response for it.
 */
package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.GoogleResponse
import com.bellenor.obdenia.common.GlobalContext

suspend fun BaseViewModel.googleSuccessWorker(map: MutableMap<String, String>): GoogleResponse {
    GlobalContext.get().sharedPrefDb.fid?.let { map.put("imei", it) }
    map.put("sid_guest", getActualSidGuest())
    return repo.google(map)
}
