/*
 * Fills the caller's request map with device, language and guest session entries, registers
 * through the repository, flags an outdated app version, then logs and returns the response.
 */
package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.LoginResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.utils.isOutdated

private suspend fun loginAction2Register(map: MutableMap<String, String>, model: BaseViewModel): LoginResponse {
    val fid = GlobalContext.get().sharedPrefDb.fid
    if (fid != null) {
        map.put("imei", fid)
    }
    map.put("lang", model.repo.currentLanguageCodeWithoutDef)
    map.put("sid_guest", model.getActualSidGuest())

    val lr = model.repo.register(map)

    if (lr.appLastVersion.isOutdated()) {
        model.outdatedError.postValue("android_version_upgrade")
    }

    // A null loginTypeMode value passes false, the same as an explicit false.
    model.logger(lr, model.loginTypeMode.value == true, false)
    return lr
}
