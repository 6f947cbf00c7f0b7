/*
 * Builds the request parameters and headers for a new order, reserves the order through repo, then
 * logs an analytics event and sends the order map as user attributes. The caller's map is changed
 * in place and used for the request, the log email and phone, and the attributes, so keys added
 * here reach all of them.
 */
package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.NewOrderResponse
import com.bellenor.obdenia.common.AuthSidRequests
import com.bellenor.obdenia.common.CustomApplication
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.common.OrderBillet

internal suspend fun BaseViewModel.newOrderBody (
        map: MutableMap<String, String>,
        invoice: Map<String, String?>?,
        promo: String?,
        onboard: Boolean,
        billet: OrderBillet?): NewOrderResponse {

    val headers = mutableMapOf("lang" to repo.currentLanguageCodeWithoutDef, "sid_guest" to getActualSidGuest())
    GlobalContext.getPartnerParams(headers)
    GlobalContext.getVersionParams(headers)
    map["lang"] = repo.currentLanguageCodeWithoutDef
    map["sid_guest"] = getActualSidGuest()
    headers["lang"] = repo.currentLanguageCodeWithoutDef
    headers["sid_guest"] = getActualSidGuest()
    // Each invoice entry becomes an "invoice[key]" parameter, and a null value is sent as an empty
    // string, so {"name": null} gives invoice[name]="".
    invoice?.keys?.forEach {
        map["invoice[$it]"] = invoice[it] ?: ""
    }
    promo?.takeIf { it.isNotEmpty() }?.let {
        map["promocode_name"] = it
    }
    GlobalContext.get().sharedPrefDb.getFid()?.let {
        map["imei"] = it
    }
    if (onboard) map["type_pay"] ="in_bus"

    val response = repo.reserveNewOrder(map, headers)

    // The log parameters need the order id from the response, so they are filled only after
    // reserveNewOrder returns; with no billet, log receives null.
    val logParams = billet?.logParams(null)
    logParams?.let { params ->
        AuthSidRequests.getUserCardId()?.takeIf { it.isNotEmpty() }?.let { cardId ->
            params["externalCustomerId"] = cardId
        }
        params["order_id"] = response.orderId
        params["Email"] = map["email"]
        params["Phone"] = map["phone"]
    }
    log("new_order", logParams)
    // A non-empty user id selects the identified attributes call; otherwise, including an empty
    // id, the anonymous one runs.
    AuthSidRequests.getUserId()?.takeIf { it.isNotEmpty() }?.let {
        CustomApplication.retenoInstance.setUserAttributes(it, map);
    } ?:
    CustomApplication.retenoInstance.setAnonymousUserAttributes(map);

    return response
}
