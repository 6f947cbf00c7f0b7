/*
 * Runs the user edit request without the profile update. It adds imei and sid_guest to the
 * caller's map, calls editClient, signals an outdated app version through outdatedError and
 * returns the response.
 */
package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.ClientEditResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.utils.isOutdated

import kotlinx.coroutines.CoroutineScope

class BaseViewModelEditUserInlinedDoRequestDefaultClosure2x1(
    private val map: MutableMap<String, String>,
    private val viewModel: BaseViewModel
) : suspend (CoroutineScope) -> ClientEditResponse {

    override suspend fun invoke(scope: CoroutineScope): ClientEditResponse {
        GlobalContext.get().sharedPrefDb.fid?.let { map["imei"] = it }
        map["sid_guest"] = viewModel.getActualSidGuest()
        val r = viewModel.repo.editClient(map)
        if (r.appLastVersion.isOutdated()) viewModel.outdatedError.postValue("android_version_upgrade")
        return r
    }
}
