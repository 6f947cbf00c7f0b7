/*
 * Builds an AppsFlyer add-to-cart event from the selected route, the total price and the order. It
 * sends that event and a Clarity custom event unless the build is in custom mode. A null route
 * still yields an event with fallback values.
 */
package com.bellenor.obdenia.activity.base

import com.appsflyer.AppsFlyerLib
import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.common.OrderBillet
import com.bellenor.obdenia.lib.utils.StringUtils
import com.michaeltroger.latintocyrillic.LatinCyrillic
import com.microsoft.clarity.Clarity
import eu.obdenia.app.BuildConfig

suspend fun BaseViewModel.logAddCartEvent(route: ApiGetRoutes.IApiRoute?, price: Double, order: OrderBillet, latinCyrillic: LatinCyrillic) {
    val logEventData = HashMap<String, Any>()

    // Any transport id other than air or train is reported as bus, and so is a null route.
    logEventData.put("af_content_type", when (route?.trans?.id) {
        "air" -> "air"
        "train" -> "train"
        else -> "bus"
    })
    logEventData.put("af_content", route?.let {
        val key = it.title?.replace(" ", "_") ?: ""
        // Spaces become underscores. Cyrillic titles are transliterated to Latin with accents
        // removed, and other titles pass unchanged.
        if (latinCyrillic.isCyrillic(key)) {
            val value = latinCyrillic.cyrillicToLatin(key)
            StringUtils.removeAccents(value)
        } else {
            key
        }
    } ?: "")
    // For example, points 12 and 45 give "12_45"; without a route the id is "0".
    logEventData.put("af_content_id", route?.let { "${it.pointIdFrom}_${it.pointIdTo}" } ?: "0")

    logEventData.put("af_price", ApiUtils.printIntE3Double(route?.price?.priceE3 ?: 0))
    logEventData.put("af_total_value", price)
    logEventData.put("af_quantity", order.maxPaxCount ?: 1)
    logEventData.put("af_currency", route?.price?.currency ?: "EUR")
    logEventData.put("af_content_brand", route?.carrierName ?: "unknown")
    // An order with no backSearch is tagged from_way.
    logEventData.put("af_content_variant", if (order.backSearch == null) "from_way" else "to_way")

    if (BuildConfig.CUSTOM_MODE == false) {
        AppsFlyerLib.getInstance().logEvent(repo.context, "af_add_to_cart", logEventData)
        Clarity.sendCustomEvent("add_to_cart")
    }
}
