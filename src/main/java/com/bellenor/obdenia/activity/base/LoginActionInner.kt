/*
 * Fills the caller's map in place, registers, flags outdated versions and always logs. It is the
 * worker that loginActionDoRequest runs on the IO dispatcher.
 */
package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.LoginResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.utils.isOutdated

suspend fun loginActionInner(map: MutableMap<String, String>, model: BaseViewModel): LoginResponse {
	GlobalContext.get().sharedPrefDb.fid?.let { map["imei"] = it }
	map["lang"] = model.repo.currentLanguageCodeWithoutDef
	// Unlike the flow variant, this passes true to getActualSidGuest.
	map["sid_guest"] = model.getActualSidGuest(true)

	val response = model.repo.register(map)
	if (response.appLastVersion.isOutdated())
		model.outdatedError.postValue("android_version_upgrade")
	// Runs on every call, with true as the last argument.
	model.logger(response, model.loginTypeMode.value == true, true)

	return response
}
