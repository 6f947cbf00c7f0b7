/*
 * Builds a Firebase select-item bundle from the chosen journey and the billet, passes it to the
 * view model's logFirebase, and then sends a "Product Added" event to Customer.io only if the view
 * model reports a connection. Screen name, price and currency come from the first route, while the
 * item arrays cover every route. Cyrillic names are transliterated to Latin and stripped of
 * accents before sending. A null journey gives empty item lists and EUR as the currency.
 */
package com.bellenor.obdenia.activity.base

import android.os.Bundle
import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.common.OrderBillet
import com.bellenor.obdenia.lib.utils.StringUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.michaeltroger.latintocyrillic.LatinCyrillic
import eu.obdenia.app.BuildConfig
import io.customer.sdk.CustomerIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

// Logs the chosen route to Firebase and, when online, tracks it as a product at Customer.io.
internal class BaseViewModelLogFirebaseRouteClickClosure(
	private val chosenJourney: ApiGetRoutes.ApiJourney?,
	private val billet: OrderBillet,
	private val latinCyrillic: LatinCyrillic,
	private val viewModel: BaseViewModel
) : suspend (CoroutineScope) -> Unit {
	/**
	 * The scope argument is not used; all work runs directly inside this call.
	 */
	override suspend fun invoke(scope: CoroutineScope) {
		val bundle = Bundle().apply {
			// Only the first route's transport id picks the screen name, and an unknown id or an
			// empty route list gives an empty string.
			putString(FirebaseAnalytics.Param.SCREEN_NAME,
				when (chosenJourney?.routes?.getOrNull(0)?.trans?.id) {
					"all" -> "SearchRoutesAll"
					"train" -> "SearchRoutesTrain"
					"air" -> "SearchRoutesAir"
					"bus" -> "SearchRoutesBus"
					else -> ""
				}
			)
			putString(FirebaseAnalytics.Param.SCREEN_CLASS, "SearchResult")
			putString(FirebaseAnalytics.Param.ITEM_LIST_ID, billet.getListId())
			val listName = billet.getListName()
			if (latinCyrillic.isCyrillic(listName))
				putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, StringUtils.removeAccents(latinCyrillic.cyrillicToLatin(listName)))
			else
				putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, listName)
			// A missing first-route price falls back to 0, so PRICE is always set.
			putDouble(FirebaseAnalytics.Param.PRICE, ApiUtils.printIntE3Double(chosenJourney?.routes?.getOrNull(0)?.price?.priceE3 ?: 0))
			putString(FirebaseAnalytics.Param.CURRENCY, chosenJourney?.routes?.getOrNull(0)?.price?.currency ?: "EUR")
			// An air route with two directions of two trips each adds four bundles, while any
			// other route adds exactly one.
			putParcelableArray(FirebaseAnalytics.Param.ITEMS, (chosenJourney?.routes?.flatMap {
				if (it is ApiGetRoutes.ApiRouteAir)
					it.dirs.flatMap { dir -> dir.trips.map { airPart -> Bundle().apply {
						putString(FirebaseAnalytics.Param.ITEM_ID, airPart.routeId)
						// Spaces become underscores before the Cyrillic check, so the check sees
						// the already-altered name.
						val name = airPart.departureArrival?.replace(" ", "_") ?: ""
						if (latinCyrillic.isCyrillic(name))
							putString(FirebaseAnalytics.Param.ITEM_NAME, StringUtils.removeAccents(latinCyrillic.cyrillicToLatin(name)))
						else
							putString(FirebaseAnalytics.Param.ITEM_NAME, name)
						putString(FirebaseAnalytics.Param.ITEM_CATEGORY, airPart.trans.id)
						putString(FirebaseAnalytics.Param.ITEM_BRAND, airPart.carrier)
						putString(FirebaseAnalytics.Param.CURRENCY, airPart.price?.currency ?: "EUR")
						putDouble(FirebaseAnalytics.Param.PRICE, ApiUtils.printIntE3Double(airPart.price?.priceE3 ?: 0))
					}
				}}
				else
					listOf(Bundle().apply {
						putString(FirebaseAnalytics.Param.ITEM_ID, it.intervalId)
						val name = it.title?.replace(" ", "_") ?: ""
						if (latinCyrillic.isCyrillic(name))
							putString(FirebaseAnalytics.Param.ITEM_NAME, StringUtils.removeAccents(latinCyrillic.cyrillicToLatin(name)))
						else
							putString(FirebaseAnalytics.Param.ITEM_NAME, name)
						putString(FirebaseAnalytics.Param.ITEM_CATEGORY, it.trans.id)
						putString(FirebaseAnalytics.Param.ITEM_BRAND, it.carrierName)
						putString(FirebaseAnalytics.Param.CURRENCY, it.price?.currency ?: "EUR")
						putDouble(FirebaseAnalytics.Param.PRICE, ApiUtils.printIntE3Double(it.price?.priceE3 ?: 0))
					})
			} ?: emptyList()).toTypedArray())
		}
		viewModel.logFirebase(FirebaseAnalytics.Event.SELECT_ITEM, bundle)
		// The Firebase event above is logged even when offline; only Customer.io tracking is
		// skipped.
		if (!viewModel.isConnected)
			return
		CustomerIO.instance().apply {
			val eventName = "Product Added"
			track(
				eventName,
				buildJsonObject {
					put("lang", viewModel.repo.currentLanguageCodeWithoutDef)
					put(
						"country",
						when (GlobalContext.get().getChoosenRegion(viewModel.repo.context)) {
							101 -> "UA"
							102 -> "RU"
							103 -> "BY"
							else -> "EU"
						}
					)
					put("currency", chosenJourney?.routes?.getOrNull(0)?.price?.currency ?: "EUR")
					// Unlike the Firebase price, a missing priceE3 is passed on here as null, with
					// no 0 fallback.
					put("value", ApiUtils.printIntE3Double(chosenJourney?.routes?.getOrNull(0)?.price?.priceE3))
					// A null journey gives not_available, but an empty route list gives available,
					// because all on an empty list is true.
					put("payment_option", if (chosenJourney?.routes?.all { it.canOnboard() } == true) "available" else "not_available")

					val items = chosenJourney?.routes?.map {
						buildJsonObject {
							put("product_id", "${it.pointIdFrom}_${it.pointIdTo}")
							// Replacing " - " before single spaces turns "A - B" into "A_B" rather
							// than "A_-_B".
							put(
								"product_name",
								(it.title
									?.replace(" - ", "_")
									?.replace(" ", "_") ?: "")
									.let { name ->
										if (latinCyrillic.isCyrillic(name)) StringUtils.removeAccents(
											latinCyrillic.cyrillicToLatin(name)
										) else name
									}
							)
							// Here trans may be null, and it then defaults to "bus".
							put("product_category", it.trans?.id ?: "bus")
							put("product_brand", it.carrierName)
							put("product_variant", "from_way")
							// In custom mode the dispatcher id is sent in place of "eu".
							put("afiliation", if (BuildConfig.CUSTOM_MODE) BuildConfig.DISPATCHER_ID.toString() else "eu")
							// The price is divided directly rather than through ApiUtils, so a
							// priceE3 of 12500 is sent as 12.5.
							put("price", (it.price?.priceE3 ?: 0) / 1000.0)
							put("currency", it.price?.currency ?: "EUR")
							put("quantity", 1)
						}
					} ?: emptyList()

					putJsonArray("items") {
						items.forEach { add(it) }
					}
				}
			)
		}
	}
}
