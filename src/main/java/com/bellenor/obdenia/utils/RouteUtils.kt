/*
 * Derives display values from trip and route data: the one-way price of a bus trip between its
 * chosen stations, the count of true flags in a list, and the total travel time over route legs.
 */
package com.bellenor.obdenia.utils

import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.ApiTripBases
import com.bellenor.obdenia.api.OrderChangeRoute

fun ApiTripBases.ApiTripBus.getTunePrice(): ApiGetRoutes.ApiPrice? {
    val tripDepartureStations = departureStations
    val tripDepartureStationId = departureStationId

    // A single departure station is used even if its id differs from departureStationId. With
    // several stations, the one whose id matches is used, and with no id the result is null.
    val tripDepartureStation : ApiGetRoutes.StationItem? = when {
        tripDepartureStations?.size == 1 -> tripDepartureStations.firstOrNull()
        !tripDepartureStationId.isNullOrEmpty() -> tripDepartureStations?.firstOrNull { it.stationId == tripDepartureStationId }
        else -> null
    }

    val tripArrivalStations = arrivalStations
    val tripArrivalStationId = arrivalStationId

    val tripArrivalStation  = when {
        tripArrivalStations?.size == 1 -> tripArrivalStations.firstOrNull()
        !tripArrivalStationId.isNullOrEmpty() -> tripArrivalStations?.firstOrNull { it.stationId == tripArrivalStationId }
        else -> null
    }

    // Takes the departure station's price entry for the arrival station. When no station or entry
    // is found, the trip's own priceOneWay is returned.
    val depPrices =  tripDepartureStation?.prices?.firstOrNull{ it.stationId == tripArrivalStation?.stationId}
    return depPrices?.priceOneWay ?: priceOneWay
}


fun ApiTripBases.ApiTripFerry.getTunePrice(): ApiGetRoutes.ApiPrice? {
    return priceOneWay
}


/**
 * Counts true entries, so [true, false, true] gives 2.
 */
fun List<Boolean>.count(): Int {
    var result = 0
    forEach { if (it) result++ }
    return result
}

// Sums the "H:MM" durations of all routes and formats the total as H:MM
fun List<OrderChangeRoute>.getTimeInWay(): String = with(this@getTimeInWay.fold(0){ acc: Int, route: OrderChangeRoute -> acc + (route.timeInWay?.split(":")?.getOrNull(0)?.toIntOrNull() ?: 0)}){
    // Minutes of 60 or more carry into hours. Legs of "1:45" and "2:30" give 3 hours plus 75 / 60
    // = 1, so 4. Missing or non-numeric parts count as 0.
    plus(this@getTimeInWay.fold(0){ acc: Int, route: OrderChangeRoute -> acc + (route.timeInWay?.split(":")?.getOrNull(1)?.toIntOrNull() ?: 0)} / 60)
}.toString() + ":" + with(this@getTimeInWay.fold(0){ acc: Int, route: OrderChangeRoute -> acc + (route.timeInWay?.split(":")?.getOrNull(1)?.toIntOrNull() ?: 0)} % 60){
    // The remaining minutes are 75 % 60 = 15. Single digits get a leading zero, so 5 shows as
    // "05", while hours are not padded.
    if (this < 10) "0$this" else this.toString()
}
