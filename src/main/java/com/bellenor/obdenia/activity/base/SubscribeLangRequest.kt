/*
 * Subscribes the user and then reports the subscription to the CustomerIO SDK. The device id (when
 * stored) and the guest session id are added to the caller's map before repo.subscribe runs. Only
 * after that call returns are a "Blog subscription" event and an identify call sent, so a failed
 * request sends neither.
 */
package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.SubscribeResponse
import com.bellenor.obdenia.common.GlobalContext
import io.customer.sdk.CustomerIO
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

suspend fun BaseViewModel.subscribeLangRequest(map: MutableMap<String, String>, id: String, lang: String, email: String): SubscribeResponse {
    GlobalContext.get().sharedPrefDb.fid?.let {
        map["imei"] = it
    }
    map["sid_guest"] = getActualSidGuest()
    val res = repo.subscribe(map)

    //event
    CustomerIO.instance().track("Blog subscription", buildJsonObject {
        put("lang", lang)
        // Any region code other than the three listed falls back to "EU".
        put("country", when (GlobalContext.get().getChoosenRegion(repo.context)) {
            101 -> "UA"
            102 -> "RU"
            103 -> "BY"
            else -> "EU"
        })
        put("email", email)
        put("form_page", "main")
    })

    //user
    CustomerIO.instance().identify(id, buildJsonObject {
        put("email", email)
        put("form_page", "main")
    })

    return res
}
