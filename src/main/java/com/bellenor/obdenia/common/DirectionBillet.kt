/*
 * Holds a ticket's journeys as a Parcelable and finds the next route still waiting for seat
 * selection. isCompleted and nextRouteWithoutSeatSelection both derive from
 * nextDirectionRouteWithoutSeatSelection. That property uses DirectionJourney.isUncompleted to
 * pick the journey, then applies the same seat rule to its routes. clone deep-copies by cloning
 * each journey.
 */
package com.bellenor.obdenia.common

import android.os.Parcelable
import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.ApiTripBases
import kotlinx.parcelize.Parcelize

@Parcelize
data class DirectionBillet(
    val journeys: List<DirectionJourney>
): Parcelable {
    /**
     * Passing journeys replaces the list, but those journeys are still cloned one by one.
     */
    fun clone(journeys: List<DirectionJourney>? = null) =
        DirectionBillet(
            (journeys ?: this.journeys).map { it.clone() }.toList()
        )

    val isCompleted
        get() = nextRouteWithoutSeatSelection == null

    val nextRouteWithoutSeatSelection: ApiGetRoutes.IApiRoute?
        get() = nextDirectionRouteWithoutSeatSelection?.route

    // First route of the first uncompleted journey whose seats are missing or don't cover all change routes
    val nextDirectionRouteWithoutSeatSelection: DirectionRoute?
        get() {
            if (journeys.isEmpty())
                return null
            val journey = journeys.firstOrNull { it.isUncompleted }
                ?: return null

            // Null seats match at once. A route with 2 change routes but 1 seat matches, while one
            // with null or empty change routes is done once seats is non-null.
            return journey.routes.firstOrNull { route ->
                val seats = route.seats
                    ?: return@firstOrNull true

                // Route types other than bus, train or ferry yield null here, so any non-null
                // seats count as selected.
                val changeRoutes = when (val r = route.route) {
                    is ApiTripBases.ApiTripBus -> r.changeRoutes
                    is ApiTripBases.ApiTripTrain -> r.changeRoutes
                    is ApiTripBases.ApiTripFerry -> r.changeRoutes
                    else -> null
                }

                changeRoutes != null && changeRoutes.any() && seats.size != changeRoutes.size
            }
        }
}
