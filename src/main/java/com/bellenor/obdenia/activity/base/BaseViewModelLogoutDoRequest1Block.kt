/*
 * Adds "sid_guest" and, when a stored value exists, "imei" to the caller's map in place, then
 * returns the repository's logout response. Any exception goes to the caller.
 */
package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.LogoutResponse
import com.bellenor.obdenia.common.GlobalContext

internal suspend fun BaseViewModel.logoutDoRequest1Block(
    request: MutableMap<String, String>,
    model: BaseViewModel
): LogoutResponse {
    val imei = GlobalContext.get().sharedPrefDb.fid
    if (imei != null)
        request["imei"] = imei

    request["sid_guest"] = model.getActualSidGuest()

    return model.repo.logout(request)
}
