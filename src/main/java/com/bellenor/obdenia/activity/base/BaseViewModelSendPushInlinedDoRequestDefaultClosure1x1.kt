/*
 * Fills in the push request parameters and sends them through the repository, returning the
 * server's response.
 */
package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.SendPushResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.utils.fetchToken

import kotlinx.coroutines.CoroutineScope

class BaseViewModelSendPushInlinedDoRequestDefaultClosure1x1(
  private val requestParams: MutableMap<String, String>,
  private val orderId: String,
  private val model: BaseViewModel
) : suspend (CoroutineScope) -> SendPushResponse {

  override suspend fun invoke(scope: CoroutineScope): SendPushResponse {
    requestParams["order"] = orderId
    // A missing token is sent as an empty value; the key is still set.
    requestParams["token"] = fetchToken() ?: ""
    requestParams["lang"] = model.repo.currentLanguageCodeWithoutDef
    requestParams["sid_guest"] = model.getActualSidGuest()
    // imei is set only when a stored fid exists, so any earlier value in the map is left
    // unchanged.
    val fid = GlobalContext.get().sharedPrefDb.fid
    if (fid != null)
      requestParams["imei"] = fid
    return model.repo.sendPush(requestParams)
  }
}
