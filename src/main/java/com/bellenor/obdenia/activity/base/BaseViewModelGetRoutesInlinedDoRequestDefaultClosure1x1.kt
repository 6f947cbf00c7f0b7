/*
 * Fills in a caller-supplied parameter map, fetches routes through the view model's repository,
 * then reports the search to several analytics services and returns the response unchanged. The
 * class is itself a suspend function that takes a CoroutineScope, so the search runs when the
 * caller invokes it inside a coroutine. The billet supplies the search query, dates and passenger
 * counts for every report. Two separate start timestamps feed two different elapsed-time values.
 * In custom builds only the first log call runs, and Customer.io errors never reach the caller.
 */
package com.bellenor.obdenia.activity.base

import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.bellenor.obdenia.api.GetRoutesResponse
import com.bellenor.obdenia.common.AuthSidRequests
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.common.OrderBillet
import com.bellenor.obdenia.lib.utils.StringUtils
import com.bellenor.obdenia.utils.format
import com.michaeltroger.latintocyrillic.LatinCyrillic
import com.microsoft.clarity.Clarity
import eu.obdenia.app.BuildConfig
import io.customer.sdk.CustomerIO
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Loads the routes for the given search parameters and reports the search
 * to AppsFlyer, Clarity, Firebase and Customer.io.
 */
class BaseViewModelGetRoutesInlinedDoRequestDefaultClosure1x1(
    private val params: MutableMap<String, String>,
    private val viewModel: BaseViewModel,
    private val requestBillet: OrderBillet?,
    private val cyrillicToLatin: LatinCyrillic,
    private val searchStartTimeMillis: Long,
    private val formatter: SimpleDateFormat,
    private val startMillis: Long
) : suspend (CoroutineScope) -> GetRoutesResponse {

    override suspend fun invoke(scope: CoroutineScope): GetRoutesResponse {
        // The caller's map is changed in place, so after this call it also holds the language,
        // guest sid, change and optional imei keys.
        params["lang"] = viewModel.repo.currentLanguageCodeWithoutDef
        params["sid_guest"] = viewModel.getActualSidGuest()
        params["change"] = "auto"
        val imei = GlobalContext.get().sharedPrefDb.fid
        // The imei key is only added when the stored fid exists; otherwise the request goes out
        // without it.
        if (imei != null) {
            params["imei"] = imei
        }
        val result = viewModel.repo.routes(params)
        val billet = requestBillet
        // Without a billet there is no log bundle, so get_routes is logged with null parameters.
        val logBundle = if (billet != null) billet.logParams(result) else null
        if (logBundle != null) {
            // An empty card id counts as absent, so externalCustomerId is only added for a
            // non-empty value.
            val externalCustomerId = AuthSidRequests.getUserCardId().let {
                if (it == null || it.isEmpty())
                    null
                else
                    it
            }
            if (externalCustomerId != null) {
                @Suppress("UNCHECKED_CAST")
                (logBundle as MutableMap<String, String>)["externalCustomerId"] = externalCustomerId
            }
        }
        viewModel.log("get_routes", logBundle)
        // Custom builds return right after the get_routes log, skipping AppsFlyer, Clarity,
        // Firebase and Customer.io.
        if (BuildConfig.CUSTOM_MODE)
            return result

        val searchQuery = billet?.getListName() ?: ""

        val afKey = "af_content_type"
        var afValue = ""

        // Any transport other than air or train, including all or a missing key, is reported to
        // AppsFlyer as bus.
        when (params["trans"] as String?) {
            "air" -> { afValue = "air"}
            "train" -> {afValue = "train"}
            else -> {afValue = "bus"}
        }

        val afParams = HashMap<String, Any?>()
        afParams[afKey] = afValue
        afParams["af_search_string"] = StringUtils.removeAccents(cyrillicToLatin.cyrillicToLatin(searchQuery))
        afParams["af_content_results"] = result.itemList?.size ?: 0
        // Elapsed time is in seconds with a fraction, for example 2500 ms gives 2.5.
        afParams["af_search_results_time"] = (System.currentTimeMillis() - searchStartTimeMillis)/1000.0
        billet?.forwardSearch?.date?.let {
            afParams["af_search_data_there"] = formatter.format(it)
        }
        billet?.backSearch?.date?.let {
            afParams["af_search_data_return"] = formatter.format(it)
        }
        AppsFlyerLib.getInstance().logEvent(viewModel.repo.context, "af_search", afParams)
        // Collects one Bundle per reported item; it stays empty when the response has no item
        // list.
        var list: Array<Bundle> = arrayOf()
        Clarity.sendCustomEvent("search")

        val gaParams1 = Bundle()
        // Unlike the AppsFlyer mapping, all gets its own screen name and an unknown transport
        // gives an empty one.
        when (params["trans"] as String?) {
            "air" -> { gaParams1.putString("screen_name", "SearchRoutesAir") }
            "train" -> { gaParams1.putString("screen_name", "SearchRoutesTrain") }
            "all" -> { gaParams1.putString("screen_name", "SearchRoutesAll") }
            "bus" -> {gaParams1.putString("screen_name", "SearchRoutesBus") }
            else -> {gaParams1.putString("screen_name", "") }
        }
        gaParams1.putString("screen_class", "SearchResult")
        gaParams1.putString("item_list_id", billet?.getListId())
        gaParams1.putString("item_list_name", StringUtils.removeAccents(
            cyrillicToLatin.cyrillicToLatin(searchQuery)))
        // Uses the first item's price only; a missing list, item or unparsable string such as
        // "n/a" gives 0.0, while "12.50" gives 12.5.
        gaParams1.putDouble("price", result.itemList?.getOrNull(0)?.price?.toDoubleOrNull() ?: 0.0)
        gaParams1.putString("currency", result.itemList?.getOrNull(0)?.currency ?: "EUR")
        if (result.itemList != null) {

            result.itemList?.forEachIndexed { indexitem, resultItem ->
                val routeNameParts = resultItem.routeName ?: ""
                // Items without a route name are expanded into one Bundle per trip instead of one
                // Bundle for the item.
                if (routeNameParts.isEmpty()) {
                    val trips = resultItem.trips?.trip
                    if (trips != null) {
                        // The trip index restarts at 1 for each item, so indexes can repeat across
                        // items in the final list.
                        trips.forEachIndexed { tripIndex, trip ->
                            val tripRouteName = "${trip.pointFrom}_${trip.pointTo}"
                            val gaParams = Bundle()
                            gaParams.putString("item_id", trip.routeId)
                            gaParams.putString(
                                "item_name",
                                StringUtils.removeAccents(cyrillicToLatin.cyrillicToLatin(tripRouteName))
                            )
                            gaParams.putString("item_category", trip.trans)
                            gaParams.putString("item_brand", trip.carrier)
                            gaParams.putString("currency", trip.currency ?: "EUR")
                            // The full price is preferred, with the one-way price as fallback; if
                            // neither parses, the price is 0.0.
                            gaParams.putDouble("price", (trip.price ?: trip.priceOneWay)?.toDoubleOrNull() ?: 0.0)
                            gaParams.putInt("index", tripIndex + 1)
                            list+= gaParams
                        }
                    }
                }else
                {
                    val gaParams = Bundle()
                    gaParams.putString("item_id", resultItem.routeId)
                    // Spaces become underscores before transliteration, so "A B" is reported as
                    // "A_B".
                    val parts = routeNameParts.replace(" ", "_")

                    gaParams.putString(
                        "item_name",
                        StringUtils.removeAccents(cyrillicToLatin.cyrillicToLatin(parts))
                    )
                    // Named items take their category from the request's trans value rather than
                    // from the item.
                    gaParams.putString("item_category", params["trans"] as String?)
                    gaParams.putString("item_brand", resultItem.carrier)
                    gaParams.putString("currency", resultItem.currency ?: "EUR")
                    gaParams.putDouble("price", (resultItem.price ?: resultItem.priceOneWay)?.toDoubleOrNull() ?: 0.0)
                    // Named items are indexed by their position in the result list, starting at 1.
                    gaParams.putInt("index", indexitem +1)
                    list += gaParams
                }
            }
        }

        gaParams1.putParcelableArray("items", list)
        viewModel.logFirebase("view_item_list",gaParams1)

        // Any exception thrown while getting the Customer.io instance, building the payload or
        // tracking is caught below, so the routes are still returned.
        try {
            val io = CustomerIO.instance()
            val ioParams =
                buildJsonObject {
                    put("Search_query",
                        StringUtils.removeAccents(cyrillicToLatin.cyrillicToLatin(searchQuery)))
                    put("search_results_time",
                        (((System.currentTimeMillis() - startMillis).toDouble()) / 1000).toDouble())
                    put("found_results",
                        (if (result.itemList == null) 0 else result.itemList!!.size).toInt())
                    put("data_there", billet?.forwardSearch?.date?.let {
                        it.format("yyyy-MM-dd")
                    })
                    put("data_return", billet?.backSearch?.date?.let {
                        it.format("yyyy-MM-dd", "not_available")
                    })
                    var tempValue = ""
                    // Transport values outside the four listed cases leave search_class as an
                    // empty string.
                    when (params["trans"] as String?) {
                        "air" -> {
                            // For air searches, a business-class flag on the forward search
                            // replaces air with business.
                            if (billet?.forwardSearch?.apiPassengersAir?.isBusinessClass == true) {

                                tempValue = "business"

                            }else
                            {   tempValue= "air"
                            }
                        }
                        "all" -> { tempValue = "all" }
                        "train" -> { tempValue = "train" }
                        "bus" -> {tempValue = "bus"}
                    }
                    put("search_class", tempValue)
                    // Passenger counts are only read for air searches; any missing forward search
                    // or air passenger data gives 0, and every other transport sends zeros.
                    if (params["trans"] == "air") {
                        put("adults", if(billet?.forwardSearch!=null) billet.forwardSearch.apiPassengersAir?.adt?:0 else 0)
                        put("childs", if(billet?.forwardSearch!=null) billet.forwardSearch.apiPassengersAir?.chd?:0 else 0)
                        put("infants", if(billet?.forwardSearch!=null) billet.forwardSearch.apiPassengersAir?.inf?:0 else 0)
                    } else {
                        put("adults", 0)
                        put("childs", 0)
                        put("infants", 0)

                    }
                    put("lang",viewModel.repo.currentLanguageCodeWithoutDef)
                    // The stored region code is mapped to a country string, and any code other
                    // than 101, 102 or 103 is sent as EU.
                    val region = when (GlobalContext.get().getChoosenRegion(viewModel.repo.context)) {
                        101 -> {
                            "UA"
                        }

                        102 -> {
                            "RU"
                        }

                        103 -> {
                            "BY"
                        }

                        else -> {
                            "EU"
                        }
                    }
                    put("country", region)
                }
            io.track("Products Searched", ioParams)
        } catch (e: Exception) {
            // Analytics failures must not affect the search result
        }
        // The same response object from the repository is returned whether or not the analytics
        // calls succeeded.
        return result
    }
}
