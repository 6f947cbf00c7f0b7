/*
 * Builds and sends two analytics events for a chosen journey: an AppsFlyer content-view event and
 * a Firebase view_item event. The class is itself a suspending function of a CoroutineScope, so it
 * can be passed wherever such a lambda is expected. The journey's first route supplies the summary
 * fields of both events. Every route becomes one Firebase item bundle, except air routes, which
 * add one bundle per trip. Titles that are Cyrillic are transliterated to Latin and stripped of
 * accents before they are logged.
 */
package com.bellenor.obdenia.activity.base

import android.os.Bundle
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.lib.utils.StringUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.michaeltroger.latintocyrillic.LatinCyrillic
import kotlinx.coroutines.CoroutineScope

/**
 * The view model supplies the context for AppsFlyer through its repo and receives the finished
 * Firebase bundle through logFirebase.
 */
internal class BaseViewModelLogFirebaseRouteClosure(
    private val chosenJourney: ApiGetRoutes.ApiJourney?,
    private val viewModel: BaseViewModel,
    private val latinCyrillic: LatinCyrillic
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null journey or an empty routes list gives null here, so every summary field falls
        // back: type "bus", empty name, price 0, currency "EUR", brand "unknown", id "0".
        val firstRoute = chosenJourney?.routes?.getOrNull(0)
        // Content
        val afContentType = when (firstRoute?.trans?.id) {
            "air" -> "air"
            "train" -> "train"
            else -> "bus"
        }

        // Titles in Cyrillic are transliterated to Latin and stripped of accents
        val afContentCarrierName = firstRoute?.let { route ->
            route.title?.replace(" ", "_").orEmpty().let { if (latinCyrillic.isCyrillic(it)) StringUtils.removeAccents(latinCyrillic.cyrillicToLatin(it)) else it }
        } ?: ""
        // The same first-route priceE3 also feeds af_total_value below, so af_price and
        // af_total_value always carry the same number.
        val afContentPriceDiscount = firstRoute?.price?.priceE3 ?: 0
        val afCurrency = firstRoute?.price?.currency ?: "EUR"
        val afContentCarrierId = firstRoute?.carrierName ?: "unknown"
        // Joins the two point ids with an underscore, so points 12 and 34 give "12_34".
        val afContentId = if (firstRoute == null) "0" else "${firstRoute.pointIdFrom}_${firstRoute.pointIdTo}"

        // af_content 	A descriptive name assigned by the advertiser to the content being displayed
        // af_content_type 	The category of content (such as a blog post, or an in-app video)
        // af_currency    ISO 4217 code of currency for af_revenue/af_price
        // af_price Price of the content being shown (for example, film ticket for sale).
        // af_content_id 	ID affiliated with the content.
        // af_content_brand 	Brand associated with the content. For example, Samsung, BMW
        val event = HashMap<String, Any>().apply {
            this["af_content_type"] = afContentType
            this["af_content"] = afContentCarrierName
            this["af_content_id"] = afContentId
            this["af_price"] = ApiUtils.printIntE3Double(afContentPriceDiscount)
            this["af_total_value"] = ApiUtils.printIntE3Double(firstRoute?.price?.priceE3 ?: 0)
            this["af_currency"] = afCurrency
            this["af_content_brand"] = afContentCarrierId
        }
        // The event is logged under the view model repository's context.
        AppsFlyerLib.getInstance().logEvent(viewModel.repo.context, AFInAppEventType.CONTENT_VIEW, event)


        val bundleView = Bundle()
        // Any transport id not listed, including null, gives an empty screen name. "all" has its
        // own name here, but for AppsFlyer it falls into the "bus" type.
        bundleView.putString("screen_name", when (firstRoute?.trans?.id) {
            "air"    -> "RouteDetailsAir"
            "all"    -> "RouteDetailsAll"
            "bus"    -> "RouteDetailsBus"
            "train"  -> "RouteDetailsTrain"
            else -> ""
        } )
        bundleView.putString("screen_class", "RouteDetails")

        bundleView.putString(FirebaseAnalytics.Param.CURRENCY, firstRoute?.price?.currency ?: "EUR")
        // The event-level price comes from the first route only, not from a sum over all items.
        bundleView.putDouble(FirebaseAnalytics.Param.PRICE, ApiUtils.printIntE3Double(firstRoute?.price?.priceE3 ?: 0))

        val arrayViewItem = mutableListOf<Bundle>()
        // An air route adds one item per trip across all its dirs, so two dirs of three trips each
        // add six items; every other route adds exactly one item.
        chosenJourney?.routes?.forEach { route ->
            if (route is ApiGetRoutes.ApiRouteAir) {
                route.dirs.forEach { dir ->
                    dir.trips.forEach { trip ->
                        val bundle = Bundle()
                        bundle.putString("item_id", trip.routeId)
                        bundle.putString(
                            "item_name",
                            trip.departureArrival?.replace(" ", "_").orEmpty().let { if (latinCyrillic.isCyrillic(it)) StringUtils.removeAccents(latinCyrillic.cyrillicToLatin(it)) else it }
                        )
                        bundle.putString("item_category", trip.trans.id)
                        bundle.putString("item_brand", trip.carrier)
                        bundle.putString(FirebaseAnalytics.Param.CURRENCY, trip.price?.currency ?: "EUR")
                        bundle.putDouble(FirebaseAnalytics.Param.PRICE, ApiUtils.printIntE3Double(trip.price?.priceE3 ?: 0))
                        arrayViewItem.add(bundle)
                    }
                }
            } else {
                val bundle = Bundle()
                // Non-air items are keyed by intervalId, while air items use each trip's routeId.
                bundle.putString("item_id", route.intervalId)
                bundle.putString(
                    "item_name",
                    route.title?.replace(" ", "_").orEmpty().let { if (latinCyrillic.isCyrillic(it)) StringUtils.removeAccents(latinCyrillic.cyrillicToLatin(it)) else it }
                )
                bundle.putString("item_category", route.trans.id)
                bundle.putString("item_brand", route.carrierName)
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, route.price?.currency ?: "EUR")
                bundle.putDouble(FirebaseAnalytics.Param.PRICE, ApiUtils.printIntE3Double(route.price?.priceE3 ?: 0))
                arrayViewItem.add(bundle)
            }
        }
        // An empty or null journey still stores an empty array under "items".
        bundleView.putParcelableArray("items", arrayViewItem.toTypedArray())

        // The whole bundle, with screen fields, price and items, goes to the view model's
        // logFirebase as a view_item event.
        viewModel.logFirebase(FirebaseAnalytics.Event.VIEW_ITEM, bundleView)
    }
}
