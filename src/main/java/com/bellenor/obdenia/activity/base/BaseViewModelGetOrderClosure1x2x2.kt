/*
 * When invoked in a coroutine, turns a loaded order into checkout analytics. It maps the order's
 * routes, price, promo code and payment variants into AppsFlyer event parameters. Customer fields
 * are filled from the order first and from a login saved on disk second. It then logs the
 * AppsFlyer event and sends a Clarity custom event.
 */
package com.bellenor.obdenia.activity.base

import com.appsflyer.AppsFlyerLib
import com.bellenor.obdenia.api.LoginResponse
import com.bellenor.obdenia.api.OrderResponse
import com.bellenor.obdenia.lib.utils.StringUtils
import com.bellenor.obdenia.utils.Utils
import com.michaeltroger.latintocyrillic.LatinCyrillic
import com.microsoft.clarity.Clarity
import kotlinx.coroutines.CoroutineScope

// Reports the begin-checkout event for the loaded order to AppsFlyer and Clarity
internal class BaseViewModelGetOrderClosure1x2x2(
    private val orderResponse: OrderResponse,
    private val model: BaseViewModel,
    private val cyrillic: LatinCyrillic
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val afParams = HashMap<String, Any>()
        // Only the first route's transport decides the type, and any value other than "air" or
        // "train", including null, is reported as "bus".
        afParams["af_content_type"] = when (orderResponse.listRoutes?.getOrNull(0)?.trans) {
            "air" -> "air"
            "train" -> "train"
            else -> "bus"
        }

        // Spaced dashes and then spaces become underscores, so "Kyiv - Warsaw" gives
        // "Kyiv_Warsaw". If that is empty, the first one-way leg's origin and the last one-way
        // leg's destination are joined instead, and Cyrillic text is then transliterated to Latin.
        afParams["af_content"] = orderResponse.listRoutes?.getOrNull(0)?.routeName?.replace(" - ", "_")?.replace(" ", "_")
            .let { if (it.isNullOrEmpty()) orderResponse.listRoutes?.filter { it.roundTrip != "1" }?.run { "${getOrNull(0)?.pointFrom}_${lastOrNull()?.pointTo}" } ?: "" else it }
            .let { if (cyrillic.isCyrillic(it)) StringUtils.removeAccents(cyrillic.cyrillicToLatin(it)) ?: "" else it }

        // Uses the same first-origin and last-destination pairing as the content name, but with
        // point ids; "0" is used only when there is no route list.
        afParams["af_content_id"] = orderResponse.listRoutes?.filter { it.roundTrip != "1" }?.run { "${getOrNull(0)?.pointIdFrom}_${lastOrNull()?.pointIdTo}" } ?: "0"
        afParams["af_price"] = orderResponse.price ?: "0"
        afParams["af_total_value"] = orderResponse.price ?: "0"
        // Counts passengers on the first route only, and defaults to 1 when that route or its
        // passenger list is missing.
        afParams["af_quantity"] = orderResponse.listRoutes?.getOrNull(0)?.listPassenger?.size ?: 1
        afParams["af_currency"] = orderResponse.currency ?: "EUR"
        afParams["af_content_brand"] = orderResponse.listRoutes?.firstOrNull { !it.carrier.isNullOrEmpty() }?.carrier ?: "unknown"
        afParams["af_coupon_code"] = orderResponse.promocodeInfo?.promocodeName ?: "unknown"
        afParams["af_discount"] = orderResponse.promocodeInfo?.promocodePrice?.toDoubleOrNull() ?: 0.0
        // Reports "to_way" when any leg is marked round trip or the route list is absent, and
        // "from_way" otherwise.
        afParams["af_content_variant"] = if (orderResponse.listRoutes?.any { it.roundTrip == "1" } == true || orderResponse.listRoutes == null) {
            "to_way"
        } else {
            "from_way"
        }
        // Takes the first payment system offering a UAH variant and reports that variant's total,
        // or the literal "no" when none exists.
        afParams["af_total_value_UAH"] = orderResponse.listPaymentSystems?.firstOrNull { it.listPayVariants?.any { it.currency == "UAH" } == true }?.listPayVariants?.firstOrNull { it.currency == "UAH" }?.total ?: "no"
        afParams["af_total_value_CZK"] = orderResponse.listPaymentSystems?.firstOrNull { it.listPayVariants?.any { it.currency == "CZK" } == true }?.listPayVariants?.firstOrNull { it.currency == "CZK" }?.total ?: "no"
        // A missing or differently typed saved object leaves this null, so every fallback below
        // ends at its own default.
        var savedLoginResponse: LoginResponse? = Utils.readObjectFromFile(model.repo.context, ".auth") as? LoginResponse
        afParams["af_customer_user_id"] = orderResponse.userId ?: savedLoginResponse?.userId ?: "0"
        // The client's full name is split on spaces: "Ivan Petrenko" gives "Ivan" here and
        // "Petrenko" below. A one-word name has no second part, so the saved surname is used.
        afParams["af_customer_firstname"] = orderResponse.client?.name?.split(" ")?.getOrNull(0) ?: savedLoginResponse?.client_name ?: ""
        afParams["af_customer_lastname"] = orderResponse.client?.name?.split(" ")?.getOrNull(1) ?: savedLoginResponse?.client_surname ?: ""
        // Unlike the other customer fields, the saved login's citizenship takes precedence over
        // the first passenger's.
        afParams["af_country"] = savedLoginResponse?.citizenship ?: orderResponse.listRoutes?.getOrNull(0)?.listPassenger?.getOrNull(0)?.citizenship ?: ""
        afParams["af_user_email"] = orderResponse.client?.email ?: savedLoginResponse?.client_mail ?: ""
        afParams["af_user_phone"] = orderResponse.client?.phone ?: savedLoginResponse?.client_phone ?: ""
        AppsFlyerLib.getInstance().logEvent(model.repo.context, "af_initiated_checkout", afParams)
        Clarity.sendCustomEvent("begin_checkout")
    }
}
