/*
 * Adds device and guest identifiers to the caller's parameter map, changing it in place, and sends
 * it as a client edit through the view model's repository.
 */
package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.ClientEditResponse
import com.bellenor.obdenia.common.GlobalContext
import kotlinx.coroutines.CoroutineScope

class BaseViewModelEditPaxInlinedDoRequestDefaultClosure1x1(
    private val pars: MutableMap<String, String>,
    private val viewModel: BaseViewModel
) : suspend (CoroutineScope) -> ClientEditResponse {

    override suspend fun invoke(scope: CoroutineScope): ClientEditResponse {
        val imei = GlobalContext.get().sharedPrefDb.fid
        // Without a stored fid, any imei already in pars is left unchanged.
        if (imei != null) {
            pars["imei"] = imei
        }
        val sidGuest = viewModel.getActualSidGuest()
        pars["sid_guest"] = sidGuest
        return viewModel.repo.editClient(pars)
    }
}
