/*
 * Writes the cancel-tickets request fields into the caller's map and returns the response of
 * model.repo.cancelTickets directly, leaving any exception to the caller instead of wrapping it in
 * a ResultEntity.
 */
package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.CancelTicketsResponse
import com.bellenor.obdenia.common.GlobalContext

import kotlinx.coroutines.CoroutineScope

class BaseViewModelCancelTicketsInlinedDoRequestDefaultClosure2x1(
  private val map: MutableMap<String, String>,
  private val model: BaseViewModel
) : suspend (CoroutineScope) -> CancelTicketsResponse {

  override suspend fun invoke(scope: CoroutineScope): CancelTicketsResponse {
    map["lang"] = model.repo.currentLanguageCodeWithoutDef
    map["sid_guest"] = model.getActualSidGuest()
    GlobalContext.get().sharedPrefDb.fid?.also { map["imei"] = it }
    return model.repo.cancelTickets(map)
  }
}
