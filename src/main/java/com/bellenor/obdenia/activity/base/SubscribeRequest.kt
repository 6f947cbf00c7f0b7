/*
 * Changes the caller's map in place, adding the stored fid as "imei" when present and the current
 * guest session id as "sid_guest", and then sends it through repo.subscribe.
 */
package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.SubscribeResponse
import com.bellenor.obdenia.common.GlobalContext

suspend fun BaseViewModel.subscribeRequest(map: MutableMap<String, String>): SubscribeResponse {
    GlobalContext.get().sharedPrefDb.fid?.let {
        map["imei"] = it
    }
    map["sid_guest"] = getActualSidGuest()
    return repo.subscribe(map)
}
