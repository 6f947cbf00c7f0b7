/*
 * Journey of routes with a total price, kept as a Parcelable. create builds one from an API
 * journey with every route's seats set to null. clone deep-copies the routes, optionally replacing
 * routes or price.
 */
package com.bellenor.obdenia.common

import android.os.Parcelable
import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.ApiTripBases
import kotlinx.parcelize.Parcelize

@Parcelize
data class DirectionJourney(
    val routes: List<DirectionRoute>,
    val totalPrice: ApiGetRoutes.ApiPrice
): Parcelable {
    companion object {
        fun create(src: ApiGetRoutes.ApiJourney) =
            DirectionJourney(
                src.routes?.map { DirectionRoute(it, null) }?.toList() ?: emptyList(),
                src.totalPrice
            )
    }

    fun clone(
        routes: List<DirectionRoute>? = null,
        totalPrice: ApiGetRoutes.ApiPrice? = null
    ) =
        DirectionJourney(
            (routes ?: this.routes).map { it.clone() },
            totalPrice ?: this.totalPrice
        )

    /**
     * True when any route lacks seats or has seats not matching its non-empty change routes. For
     * example, 3 change routes with 3 seats passes, but 3 with 2 does not.
     */
    val isUncompleted
        get() =
            routes.any {r ->
                val seats = r.seats
                    ?: return@any true

                val changeRoutes = when (val route = r.route) {
                    is ApiTripBases.ApiTripBus -> route.changeRoutes
                    is ApiTripBases.ApiTripTrain -> route.changeRoutes
                    is ApiTripBases.ApiTripFerry -> route.changeRoutes
                    else -> null
                }

                changeRoutes != null && changeRoutes.any() && seats.size != changeRoutes.size
            }
}
