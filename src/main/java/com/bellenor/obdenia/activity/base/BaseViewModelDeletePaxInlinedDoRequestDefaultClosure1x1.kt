/*
 * Request body for deleting a passenger: adds the stored fid as "imei" when present and the
 * current guest sid to the shared map, then returns the editClient response, letting any exception
 * reach the caller.
 */
package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.ClientEditResponse
import com.bellenor.obdenia.common.GlobalContext
import kotlinx.coroutines.CoroutineScope

class BaseViewModelDeletePaxInlinedDoRequestDefaultClosure1x1(
        private val map: MutableMap<String, String>,
        private val model: BaseViewModel
) : suspend (CoroutineScope) -> ClientEditResponse {

    override suspend fun invoke(scope: CoroutineScope): ClientEditResponse {
        val fid = GlobalContext.get().sharedPrefDb.fid
        if (fid != null) map.put("imei", fid)
        map.put("sid_guest", model.getActualSidGuest())
        return model.repo.editClient(map)
    }
}
