/*
 * Requests IP information with the stored fid as imei and the current guest session, saves the
 * returned phoneCode as both the main and the second phone prefix, and returns the response. It
 * neither switches dispatcher nor catches exceptions, so failures reach the caller.
 */
package com.bellenor.obdenia.activity.base

import android.content.Context

import androidx.core.content.edit

import com.bellenor.obdenia.api.IpResponse
import com.bellenor.obdenia.common.GlobalContext

import kotlinx.coroutines.CoroutineScope

class BaseViewModelGetIpInlinedDoRequestDefaultClosure1x1(
    private val map: MutableMap<String, String>,
    private val viewModel: BaseViewModel
) : suspend (CoroutineScope) -> IpResponse {

    override suspend fun invoke(scope: CoroutineScope): IpResponse {
        GlobalContext.get().sharedPrefDb.fid?.let {
            map["imei"] = it
        }
        map["sid_guest"] = viewModel.getActualSidGuest()

        val resp = viewModel.repo.ip(map)

        val sp = viewModel.repo.context.getSharedPreferences("eu.obdenia.app_saved_config_values", Context.MODE_PRIVATE)
        // The core-ktx edit block applies its changes asynchronously by default, so the preference
        // write is not finished when resp is returned.
        sp.edit {
            putString("main_phone_prefix", resp.phoneCode)
            putString("second_phone_prefix", resp.phoneCode)
        }

        return resp
    }
}
