/*
 * Fills the caller's map with the device entry when fid is set, the guest session id and
 * pay_button "gpay", then calls renewLocalOrders. Nothing is posted, and errors propagate to the
 * caller.
 */
package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.common.GlobalContext

import kotlinx.coroutines.CoroutineScope

class BaseViewModelRenewLocalOrdersInlinedDoRequestDefaultClosure1x1(
  private val map: MutableMap<String, String>,
  private val viewModel: BaseViewModel
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    GlobalContext.get().sharedPrefDb.fid?.let { map["imei"] = it }
    map["sid_guest"] = viewModel.getActualSidGuest()
    map["pay_button"] = "gpay"
    viewModel.repo.renewLocalOrders(map)
  }
}
