/*
 * Writes the current guest session id into the caller's map and returns the repository's order
 * edit response. It switches no dispatcher and catches nothing, so failures reach the caller.
 */
package com.bellenor.obdenia.activity.order

import com.bellenor.obdenia.api.OrderEditResponse
import kotlinx.coroutines.CoroutineScope

class ChangeOrderViewModelGetTimesInlinedDoRequestDefaultClosure1x1(private val map: MutableMap<String, String>,
                                                                    private val model: ChangeOrderViewModel)
    : suspend (CoroutineScope) -> OrderEditResponse {
    override suspend fun invoke(scope: CoroutineScope): OrderEditResponse {
        map["sid_guest"] = model.getActualSidGuest(model.repo)
        return model.repo.editOrder(map)
    }
}
