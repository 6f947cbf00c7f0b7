/*
 * Adds device, language and guest-session fields to the caller's map in place, registers through
 * the repo, and returns the response. It flags an outdated app version and logs only for one flow
 * value.
 */
package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.LoginResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.utils.isOutdated

suspend fun loginActionFlowInner(map: MutableMap<String, String>, model: BaseViewModel, currentFlow: Int): LoginResponse {
	GlobalContext.get().sharedPrefDb.fid?.let { map["imei"] = it }
	map["lang"] = model.repo.currentLanguageCodeWithoutDef
	map["sid_guest"] = model.getActualSidGuest()

	val response = model.repo.register(map)
	if (response.appLastVersion.isOutdated())
		model.outdatedError.postValue("android_version_upgrade")
	// Logging runs only when currentFlow is 5003; its last argument is false here.
	if (currentFlow == 5003)
		model.logger(response, model.loginTypeMode.value == true, false)

	return response
}
