/*
 * Registers through the repository after adding the stored fid and the current guest sid to the
 * caller's map, which is changed in place. It flags an outdated app version.
 */
package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.LoginResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.utils.isOutdated

suspend fun BaseViewModel.loginRequest(params: MutableMap<String, String>): LoginResponse {
    val prefs = GlobalContext.get().sharedPrefDb
    val imei = prefs.fid
    if (imei != null) {
        params.put("imei", imei)
    }
    params.put("sid_guest", getActualSidGuest())
    val resp = repo.register(params)
    // The response is returned even when an upgrade is flagged.
    if (resp.appLastVersion.isOutdated()) {
        outdatedError.postValue("android_version_upgrade")
    }
    return resp
}
