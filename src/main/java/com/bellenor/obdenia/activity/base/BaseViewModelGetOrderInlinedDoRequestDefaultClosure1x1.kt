/*
 * Places an order through the view model's repository, then reports a checkout analytics event
 * before returning the response. The class is a suspend function object. Its invoke method first
 * adds device, guest-session and payment keys to the caller's own mutable request map, then awaits
 * repo.order. Afterwards it may identify the user with CustomerIO, picks a transliteration
 * alphabet and launches a follow-up closure on the main dispatcher. It then builds a "Checkout
 * Started" event with one item per route. All work after the order sits in one try block, so
 * failures there never change the returned response.
 */
package com.bellenor.obdenia.activity.base

import androidx.lifecycle.viewModelScope
import com.bellenor.obdenia.api.OrderChangeAlert
import com.bellenor.obdenia.api.OrderResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.lib.utils.StringUtils
import com.michaeltroger.latintocyrillic.Alphabet
import com.michaeltroger.latintocyrillic.LatinCyrillicFactory
import eu.obdenia.app.BuildConfig
import io.customer.sdk.CustomerIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class BaseViewModelGetOrderInlinedDoRequestDefaultClosure1x1(
    private val map: MutableMap<String, String>,
    private val viewModel: BaseViewModel,
    private val alert: OrderChangeAlert?,
    private val isNew: Boolean
) : suspend (CoroutineScope) -> OrderResponse {

    override suspend fun invoke(scope: CoroutineScope): OrderResponse {
        val gaId = GlobalContext.get().sharedPrefDb.fid
        // When fid is null, any "imei" value the caller already put in the map is left untouched.
        if (gaId != null) {
            map["imei"] = gaId
        }
        map["sid_guest"] = viewModel.getActualSidGuest()
        map["pay_button"] = "gpay"
        // This call sits outside the try block, so a failed order propagates to the caller instead
        // of being printed.
        val result = viewModel.repo.order(map)

        try {
            // Identification runs only for a new order while no login type is set, and its own
            // failures are swallowed silently.
            if (isNew && GlobalContext.get().loginType == GlobalContext.LoginType.UNDEFINED) {
                try {
                    CustomerIO.instance().identify(
                        result.userId ?: "",
                        buildJsonObject {
                            put("email", result.client?.email ?: "")
                        }
                    )
                } catch (ignore: Exception) { }
            }

            // Transliteration alphabet follows the current app language
            val alphabet = when (viewModel.repo.currentLanguageCodeWithoutDef.lowercase()) {
                "bg" -> Alphabet.BulgarianIso9
                "by", "be" -> Alphabet.BelarusianIso9
                "ru", "uk", "ua" -> Alphabet.UkrainianIso9
                else -> Alphabet.RussianIso9
            }
            val converter = LatinCyrillicFactory.create(alphabet)
            // The closure is launched without waiting for it, so it runs alongside the event
            // building below.
            viewModel.viewModelScope.launch(Dispatchers.Main, block = BaseViewModelGetOrderClosure1x2x2(result, viewModel, converter))

            val properties = buildJsonObject {
                put("lang", viewModel.repo.currentLanguageCodeWithoutDef)
                // Any region value other than the three listed is reported as "EU".
                put("country", when (GlobalContext.get().getChoosenRegion(viewModel.repo.context)) {
                    101 -> "UA"
                    102 -> "RU"
                    103 -> "BY"
                    else -> "EU"
                })
                put("currency", result.currency ?: "EUR")
                put("value", result.price)
                put("payment_option", if (result.typePay == "1") "available" else "not_available")
                put("coupon", result.promocodeInfo?.promocodeName ?: "")
                putJsonArray("user_data", BaseViewModelGetOrderClosure1x2x3x1(result))

                val items = mutableListOf<JsonObject>()
                result.listRoutes?.forEach { route ->
                    items.add(buildJsonObject {
                        put("product_id", "${route.pointIdFrom}_${route.pointIdTo}")
                        // For example, "A - B C" becomes "A_B C" after the first replace and
                        // "A_B_C" after the second.
                        val routeName = route.routeName?.replace(" - ", "_")?.replace(" ", "_") ?: ""

                        // Only names that contain Cyrillic are transliterated and stripped of
                        // accents; Latin names pass through unchanged.
                        val correctedRouteName = if (converter.isCyrillic(routeName))
                            StringUtils.removeAccents(converter.cyrillicToLatin(routeName)) else routeName
                        put("product_name", correctedRouteName)
                        put("product_category", route.trans ?: "bus")
                        put("product_brand", route.carrier)
                        put("product_variant", "from_way")
                        put("afiliation", if (BuildConfig.CUSTOM_MODE) BuildConfig.DISPATCHER_ID.toString() else "eu")
                        // The first passenger's price and currency stand for the whole item, and
                        // quantity counts the passengers, defaulting to 1 when the list is null.
                        put("price", route.listPassenger?.getOrNull(0)?.price ?: "0.0")
                        put("currency", route.listPassenger?.getOrNull(0)?.currency ?: "EUR")
                        put("quantity", route.listPassenger?.size ?: 1)
                    })
                }

                putJsonArray("items", BaseViewModelGetOrderClosure1x2x3x3(items))
            }

            CustomerIO.instance().track("Checkout Started", properties)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The alert is attached even when it is null, which overwrites whatever orderChangeAlert
        // the response carried.
        return result.copy(orderChangeAlert = alert)
    }
}
