package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.ClientEditResponse
import com.bellenor.obdenia.api.GetRoutesResponse
import com.bellenor.obdenia.api.LoginResponse
import com.bellenor.obdenia.common.OrderBillet
import com.michaeltroger.latintocyrillic.LatinCyrillic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.text.SimpleDateFormat

/**
 * The IO parts of the request functions of this package: each delegates to the worker the
 * sibling closures already hold.
 */
suspend fun loginInner(map: MutableMap<String, String>, model: BaseViewModel): LoginResponse =
    loginActionInner(map, model)

suspend fun loginActionRequest2(map: MutableMap<String, String>, model: BaseViewModel, currentFlow: Int): LoginResponse =
    loginActionFlowInner(map, model, currentFlow)

suspend fun editUserInner(map: MutableMap<String, String>, model: BaseViewModel): ClientEditResponse = coroutineScope {
    BaseViewModelEditUserInlinedDoRequestDefaultClosure2x1(map, model).invoke(this)
}

suspend fun routesIoCall(
    map: MutableMap<String, String>,
    model: BaseViewModel,
    billet: OrderBillet?,
    cyrillic: LatinCyrillic,
    startTime: Long,
    formatter: SimpleDateFormat,
    start: Long
): GetRoutesResponse = coroutineScope {
    BaseViewModelGetRoutesInlinedDoRequestDefaultClosure1x1(map, model, billet, cyrillic, startTime, formatter, start)
        .invoke(this)
}

/**
 * The lookup of the all-routes LiveData request: the map goes to allRoutesRequest.
 */
suspend fun AllRoutesLookup(map: MutableMap<String, String>, viewModel: BaseViewModel) =
    allRoutesRequest(map, viewModel)
