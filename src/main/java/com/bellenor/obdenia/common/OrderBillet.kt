/*
 * Holds a ticket order as the user builds it: search parameters for the outbound direction and an
 * optional return, plus the journeys and seats chosen for each direction. Every change returns a
 * new instance built through clone, so callers replace their copy instead of mutating it. Chosen
 * journeys are flattened in outbound-then-return order into routes and seat lists, which give
 * price, passenger count and gender. isBackSearch decides which direction's parameters feed the
 * request and logging maps. getIntent picks the next screen: return search results, seat selection
 * for the next route without seats, or the order form.
 */
package com.bellenor.obdenia.common

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.Log

import com.bellenor.obdenia.activity.order.NewOrderActivityNew
import com.bellenor.obdenia.activity.search.SearchResultActivity
import com.bellenor.obdenia.activity.seats.SelectSeatsBusActivity
import com.bellenor.obdenia.activity.seats.SelectWagonActivity
import com.bellenor.obdenia.api.ApiAutocomplete
import com.bellenor.obdenia.api.ApiCurrency
import com.bellenor.obdenia.api.ApiEnums
import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.ApiTripBases
import com.bellenor.obdenia.api.ApiTrips
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.GetRoutesResponse

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.parcelize.Parcelize

import org.joda.time.DateTime

/**
 * Parcelize generates the Parcelable code, so the whole order can be handed to each screen's
 * createIntent by getIntent.
 */
@Parcelize
data class OrderBillet(
    val forwardSearch: DirectionSearchParams,
    val backSearch: DirectionSearchParams?,
    val forward: DirectionBillet? = null,
    val back: DirectionBillet? = null
) : Parcelable {

    // Deep copy; given replacements are cloned as well
    fun clone(forwardSearch: DirectionSearchParams? = null,
              backSearch: DirectionSearchParams? = null,
              forward: DirectionBillet? = null,
              back: DirectionBillet? = null) =
        OrderBillet(forwardSearch?.clone() ?: this.forwardSearch.clone(),
                    backSearch?.clone() ?: this.backSearch?.clone(),
                    forward?.clone() ?: this.forward?.clone(),
                    back?.clone() ?: this.back?.clone())

    /**
     * The return billet is required only when a return search exists: with backSearch null, a
     * completed forward is enough, while with backSearch set and back still null the order stays
     * incomplete.
     */
    val isCompleted: Boolean get() = forward?.isCompleted == true && (backSearch == null || back?.isCompleted == true)
    /**
     * Nesting is journey, then route, then the route's seat lists, then seats; the innermost list
     * is indexed by passenger position (see getOptGender). A route without seats contributes an
     * empty list, so journey and route positions stay aligned.
     */
    val seats: List<List<List<List<DirectionRouteSeat>>>> get() = journeys.map { it.routes.map { it.seats ?: emptyList() } }
    /**
     * Forward routes come before return routes; this gives the same result as allRoutes.
     */
    val routes: List<DirectionRoute> get() {
        val ret = ArrayList<DirectionRoute>()
        journeys.forEach {
            ret.addAll(it.routes)
        }
        return ret
    }
    /**
     * Takes the route whose first seat list is longest and returns that length; e.g. first lists
     * of sizes 2 and 3 give 3. The non-null maxBy throws on an empty route list, so at least one
     * journey with a route must be chosen.
     */
    val maxPaxCount: Int? get() = routes.maxBy { it.seats?.getOrNull(0)?.size ?: 0 }.seats?.getOrNull(0)?.size
    /**
     * Passenger count taken only from the first seat list of the first forward route; null as soon
     * as any step is missing.
     */
    val initPaxCount: Int? get() = forward?.journeys?.getOrNull(0)?.routes?.getOrNull(0)?.seats?.getOrNull(0)?.size
    /**
     * Each seat adds the value of its first Price prop, and a seat without one adds 0.0; seats
     * priced 10.0 and 15.5 plus one unpriced seat give 25.5.
     */
    val totalPrice: Double get() = seats.sumByDouble { it.sumByDouble { it.sumByDouble { it.sumByDouble { it.props.filterIsInstance<SeatProps.Price>().firstOrNull()?.value ?: 0.0 } } } }

    /**
     * The return parameters swap from and to, take the given date with no time, and copy currency,
     * transport, period, flags and air passengers from the forward search; existing billets are
     * kept by clone.
     */
    fun copyWithAddedBackSearch(date: Date): OrderBillet {
        return clone(
                backSearch = DirectionSearchParams(forwardSearch.currency, forwardSearch.initTransport, forwardSearch.to, forwardSearch.from, date, null, forwardSearch.searchPeriod, forwardSearch.isNeedAll, forwardSearch.isOpenDate, forwardSearch.isNoInterchanges, forwardSearch.apiPassengersAir)
        )
    }

    /**
     * Which direction receives the seats depends on whether the forward billet is already
     * completed.
     */
    fun copyWithAddedSeats(route: DirectionRoute): OrderBillet {
        return when {
            // Only the first return route equal to route.route gets the seats, even across several
            // journeys, because seatsAdded stops further matches. The route's own seats list is
            // assigned, not copied.
            forward?.isCompleted == true && back != null -> {
                var seatsAdded = false
                val newJourneys = back.journeys.map {
                    it.clone().also {
                        it.routes.forEach { routeFromIt ->
                            if (!seatsAdded && routeFromIt.route == route.route) {
                                routeFromIt.seats = route.seats
                                seatsAdded = true
                            }
                        }
                    }
                }
                // back.clone is given the updated journey list, so the result's return billet
                // holds the seated routes.
                clone(back = back.clone(newJourneys))
            }
            // Forward done but no return billet: a plain copy is returned and the given seats are
            // not stored.
            forward?.isCompleted == true -> clone(back = null)
            else -> clone(forward = DirectionBillet(forward?.journeys?.map { journey -> journey.clone(journey.routes.map { routeFromIt -> routeFromIt.clone(seats = (if (routeFromIt.route == route.route) route.seats else routeFromIt.seats)?.toList()) }) } ?: emptyList()))
        }
    }

    /**
     * Appends the chosen journey to one direction. When its first route is air, it always goes to
     * forward, even if forward is completed, and isNoInterchanges is written to both search
     * parameters.
     */
    fun copyWithAddedJourney(chosenJourney: ApiGetRoutes.ApiJourney, isNoInterchanges: Boolean): OrderBillet {
        return when {
            chosenJourney.firstRoute?.trans == ApiEnums.ApiTrans.AIR -> {
                val airRoute = chosenJourney.firstRoute as? ApiGetRoutes.ApiRouteAir
                val dir1 = airRoute?.dirs?.getOrNull(0)
                val dir2 = airRoute?.dirs?.getOrNull(1)

                clone(forwardSearch = forwardSearch.copy(isNoInterchanges = isNoInterchanges),
                        backSearch = backSearch?.copy(isNoInterchanges = isNoInterchanges),
                        forward = forward?.clone(
                            forward.journeys.mapTo(ArrayList()) { it.clone() }.apply {
                                // Existing journeys are cloned into a new ArrayList before
                                // appending, so this instance's journey list is left as it was.
                                add(DirectionJourney.create(chosenJourney))
                            }
                        ) ?: DirectionBillet(listOf(DirectionJourney.create(chosenJourney)))
                )
            }
            // Forward completed and not air: the journey is appended to the return billet, and
            // isNoInterchanges is not applied to the search parameters.
            forward?.isCompleted == true -> clone(
                    back = back?.clone(
                        back.journeys.mapTo(ArrayList()) { it.clone() }.apply {
                            add(DirectionJourney.create(chosenJourney))
                        }
                    ) ?: DirectionBillet(listOf(DirectionJourney.create(chosenJourney)))
            )
            else -> clone(
                        forwardSearch = forwardSearch.copy(isNoInterchanges = isNoInterchanges),
                        backSearch = backSearch?.copy(isNoInterchanges = isNoInterchanges),
                        forward = forward?.clone(
                            forward.journeys.mapTo(ArrayList()) { it.clone() }.apply {
                                add(DirectionJourney.create(chosenJourney))
                            }
                        ) ?: DirectionBillet(listOf(DirectionJourney.create(chosenJourney)))
            )
        }
    }

    /**
     * A new list is built on every read, with forward journeys first; seats, routes and allRoutes
     * all rebuild from it.
     */
    val journeys: List<DirectionJourney> get() = ArrayList<DirectionJourney>().apply {
        forward?.journeys?.let { this.addAll(it) }
        back?.journeys?.let { this.addAll(it) }
    }

    val allRoutes: List<DirectionRoute> get() {
        val ret = ArrayList<DirectionRoute>()
        journeys.forEach { ret.addAll(it.routes) }
        return ret
    }

    /**
     * Looks at position paxPos of every route's seat lists and keeps the last non-empty Gender
     * value found. If pax 0 has M on a forward route and F on a return route, the result is F; it
     * is "" when none is set.
     */
    fun getOptGender(paxPos: Int): String {
        var gender = ""
        seats.forEach {
            it.forEach {
                it.forEach {
                    val g = it.getOrNull(paxPos)?.props?.filterIsInstance<SeatProps.Gender>()?.firstOrNull()?.value ?: ""
                    if (g != "") {
                        gender = g
                    }
                }
            }
        }

        return gender
    }

    /**
     * Takes the first Gender of every seat, or "" when there is none, then removes duplicates in
     * first-seen order; M, "", M gives M and "".
     */
    val optGenders: List<String> get() {
        val ret = ArrayList<String>()
        seats.forEach {
            it.forEach {
                it.forEach {
                    it.forEach {
                        ret.add(it.props.filterIsInstance<SeatProps.Gender>().firstOrNull()?.value ?: "")
                    }
                }
            }
        }
        return ret.distinct()
    }

    /**
     * Skips a completed forward billet. If the forward billet is incomplete but yields null, the
     * elvis operator still falls through to the return billet.
     */
    val nextRouteWithoutSeatSelection: ApiGetRoutes.IApiRoute? get() {
        return forward?.let { if (it.isCompleted) null else it }?.nextRouteWithoutSeatSelection ?: back?.let { if (it.isCompleted) null else it }?.nextRouteWithoutSeatSelection
    }

    val nextDirectionRouteWithoutSeatSelection: DirectionRoute? get() {
        return forward?.let { if (it.isCompleted) null else it }?.nextDirectionRouteWithoutSeatSelection ?: back?.let { if (it.isCompleted) null else it }?.nextDirectionRouteWithoutSeatSelection
    }

    /**
     * True right after the forward part is finished when no return search was requested.
     */
    fun canShowBackAlert(): Boolean {
        return backSearch == null && forward?.isCompleted == true
    }

    /**
     * True while the return journey still has to be searched. Air orders are excluded because
     * addParams asks for the return leg of an air trip in the forward request, as index 1.
     */
    fun isBackSearch(): Boolean {
        val firstForwardRoute = forward?.journeys?.getOrNull(0)?.routes?.getOrNull(0)?.route
        return firstForwardRoute !is ApiGetRoutes.ApiRouteAir && backSearch != null && forward?.isCompleted == true && back == null
    }

    /**
     * Builds analytics fields for the direction being searched. Country ids come from the first
     * item of the response, if one was given.
     */
    fun logParams(routes: GetRoutesResponse?): MutableMap<String, String?> {
        val pars = if (isBackSearch()) backSearch else forwardSearch
        return mutableMapOf("point_from_name" to pars?.from?.placeName,
                "point_from_id" to pars?.from?.universalId,
                "point_to_name" to pars?.to?.placeName,
                "point_to_id" to pars?.to?.universalId,
                "date_from" to pars?.date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it) },
                "time_from" to pars?.time).apply {
            routes?.itemList?.getOrNull(0)?.countryFromId?.let {
                this["country_from_id"] = it
            }
            routes?.itemList?.getOrNull(0)?.countryToId?.let {
                this["country_to_id"] = it
            }
            // The return date and time are added only before a response exists and when forward
            // parameters are used; the comparison uses data-class equality.
            if (routes == null && pars == forwardSearch) {
                backSearch?.date?.let {
                    this["date_back"] = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it)
                    this["time_back"] = backSearch.time
                }
            }
        }
    }

    fun getListName(): String {
        // The local val shadows the receiver's forwardSearch, so the apply block does not change
        // which parameters are read.
        forwardSearch.apply {
            val forwardSearch = if (isBackSearch()) backSearch else forwardSearch
            // String concatenation turns a missing place name into the text null, e.g. "null_B".
            return ""+forwardSearch?.from?.placeName+"_"+forwardSearch?.to?.placeName
        }
    }

    /**
     * Returns the part of the first route's intervalId before the first "|": "123|abc" gives
     * "123", and an id without "|" is returned whole.
     */
    fun getListId(): String?{
        val billet = if (isBackSearch()) back else forward
        return billet?.journeys?.getOrNull(0)?.routes?.getOrNull(0)?.route?.intervalId?.split("|")?.getOrNull(0)
    }

    /**
     * Fills a request map for the direction being searched. Currency and transport keys are added
     * for every transport, and the remaining keys depend on initTransport.
     */
    fun addParams(map: MutableMap<String, String>) {
        val search = if (isBackSearch()) {
            forward?.journeys?.getOrNull(0)?.routes?.getOrNull(0)?.route?.let { it ->
                Log.e("okh", "bac search param ${it.intervalId}")
            }
            // During a return search, each route of the first forward journey is sent as
            // interval_id[0], interval_id[1] and so on.
            forward?.journeys?.getOrNull(0)?.routes?.forEachIndexed { i, it ->
                map["interval_id[$i]"] = it.route.intervalId
            }
            backSearch
        } else {
            forwardSearch
        }
        ApiUtils.addParam(map, "currency", search?.currency?.id)
        ApiUtils.addParam(map, "trans", search?.initTransport?.id)
        if (search?.isNeedAll == true)
            map["get_all_departure"] = "1"
        when (search?.initTransport) {
            ApiEnums.ApiTrans.BUS, ApiEnums.ApiTrans.ALL -> {
                val placeFrom = search.from
                // A bus place with a non-empty stationId is sent as a station. Otherwise id_from
                // uses the city point id for bus places, the train station id for train places, or
                // the universal id.
                if (placeFrom is ApiAutocomplete.ApiSuggestionBus && !placeFrom.stationId.isNullOrEmpty()) {
                    ApiUtils.addParam(map, "station_id_from", placeFrom.stationId)
                } else {
                    ApiUtils.addParam(map, "id_from", when (placeFrom) {
                        is ApiAutocomplete.ApiSuggestionBus -> placeFrom.cityId.pointId
                        is ApiAutocomplete.ApiSuggestionTrain -> placeFrom.trainStationId.trainStationId
                        else -> placeFrom.universalId
                    })
                }
                val placeTo = search.to
                if (placeTo is ApiAutocomplete.ApiSuggestionBus && !placeTo.stationId.isNullOrEmpty()) {
                    ApiUtils.addParam(map, "station_id_to", placeTo.stationId)
                } else {
                    ApiUtils.addParam(map, "id_to", when (placeTo) {
                        is ApiAutocomplete.ApiSuggestionBus -> placeTo.cityId.pointId
                        is ApiAutocomplete.ApiSuggestionTrain -> placeTo.trainStationId.trainStationId
                        else -> placeTo.universalId
                    })
                }
                ApiUtils.addParam(map, "period", search.searchPeriod?.id?.toString())
                ApiUtils.addParamAlias(map, "interval_id", null)
                // Open-date searches send search_type 2 and no date; dated searches send the date
                // with search_type 1.
                if (search.isOpenDate) {
                    ApiUtils.addParam(map, "search_type", 2)
                } else {
                    ApiUtils.addParam(map, "date", search.date)
                    ApiUtils.addParam(map, "search_type", 1)
                }
                ApiUtils.addParam(map, "sort_type", ApiEnums.ApiSortType.TIME.id)
            }
            // The also chain only runs its calls in sequence. Train searches send train station
            // ids and time, and unlike bus searches they send no sort_type.
            ApiEnums.ApiTrans.TRAIN -> ApiUtils.addParam(map, "point_train_from_id", search.from.let { if (it is ApiAutocomplete.ApiSuggestionTrain) it.trainStationId.trainStationId else it.universalId })
                                                    .also { ApiUtils.addParam(map, "point_train_to_id", search.to.let { if (it is ApiAutocomplete.ApiSuggestionTrain) it.trainStationId.trainStationId else it.universalId }) }
                                                    .also { ApiUtils.addParam(map, "time", search.time) }
                                                    .also { ApiUtils.addParam(map, "period", search.searchPeriod?.id?.toString()) }
                                                    .also { ApiUtils.addParamAlias(map, "interval_id", null) }
                                                    .also {
                                                        if (search.isOpenDate) {
                                                            ApiUtils.addParam(map, "search_type", 2)
                                                        } else {
                                                            ApiUtils.addParam(map, "date", search.date)
                                                            ApiUtils.addParam(map, "search_type", 1)
                                                        }
                                                    }
            ApiEnums.ApiTrans.AIR -> {
                val iataFrom = (search.from as? ApiAutocomplete.ApiSuggestionAir)?.airportId?.iataCode
                val iataTo = (search.to as? ApiAutocomplete.ApiSuggestionAir)?.airportId?.iataCode

                // Both places must be air suggestions with IATA codes; otherwise no route or
                // passenger keys are added.
                if (iataFrom != null && iataTo != null) {
                    ApiUtils.addParam(map, "id_iata_from[0]", iataFrom)
                    ApiUtils.addParam(map, "id_iata_to[0]", iataTo)
                    ApiUtils.addParam(map, "date[0]", search.date)

                    // A round trip goes into the same request as a second leg with swapped codes
                    // and the return date. This is only done when the forward parameters are in
                    // use.
                    if (search == forwardSearch && backSearch?.date != null) {
                        ApiUtils.addParam(map, "id_iata_from[1]", iataTo)
                        ApiUtils.addParam(map, "id_iata_to[1]", iataFrom)
                        ApiUtils.addParam(map, "date[1]", backSearch.date)
                    }

                    search.apiPassengersAir?.let {
                        ApiUtils.addParam(map, "adt", it.adt)
                        ApiUtils.addParam(map, "chd", it.chd)
                        ApiUtils.addParam(map, "inf", it.inf)
                        // Only business class adds a service_class key, set to B; otherwise the
                        // key is left out.
                        if (it.isBusinessClass) ApiUtils.addParam(map, "service_class", "B")
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Arrival time of the last route of the last forward journey, or null when that route is
     * missing or not an ApiTripBases.
     */
    fun getLastForwardDate(): DateTime? {
        val lastRoute = forward?.journeys?.lastOrNull()?.routes?.lastOrNull()?.route
        return if (lastRoute is ApiTripBases) {
            (lastRoute as ApiTrips.IApiTrip).stopTo.dateTime
        } else {
            null
        }
    }

    /**
     * A filter is needed only for the return search, and only when no-interchange results were
     * asked for.
     */
    fun needFilter(): Boolean {
        return isBackSearch() && backSearch?.isNoInterchanges == true
    }

    companion object {
        /**
         * Return parameters are built only for a return ticket that has a back date or an open
         * back date. They swap the places and use the back time, period and open-date flag, while
         * sharing currency, transport, isNeedAll, isNoInterchanges and the air passengers.
         */
        fun create(currency: ApiCurrency,
                   initTransport: ApiEnums.ApiTrans,
                   placeFrom: ApiAutocomplete.ApiSuggestion,
                   placeTo: ApiAutocomplete.ApiSuggestion,
                   date: Date?,
                   dateBack: Date?,
                   time: String?,
                   timeBack: String?,
                   searchPeriod: ApiEnums.ApiSearchPeriod,
                   searchPeriodBack: ApiEnums.ApiSearchPeriod?,
                   isNeedAll: Boolean,
                   isReturnTicket: Boolean,
                   isOpenDate: Boolean,
                   isOpenDateBack: Boolean,
                   isNoInterchanges: Boolean,
                   apiPassengersAir: ApiGetRoutes.ApiPassengersAir?) = OrderBillet(
                DirectionSearchParams(currency, initTransport, placeFrom, placeTo, date, time, searchPeriod, isNeedAll, isOpenDate, isNoInterchanges, apiPassengersAir),
                if (isReturnTicket && (dateBack != null || isOpenDateBack)) DirectionSearchParams(currency, initTransport, placeTo, placeFrom, dateBack, timeBack, searchPeriodBack, isNeedAll, isOpenDateBack, isNoInterchanges, apiPassengersAir) else null
        )
    }

    /**
     * A pending return search goes to search results. Otherwise the transport of the next route
     * without seats picks the seat screen, and the order form opens once every route has seats.
     */
    fun getIntent(ctx: Context): Intent {
        val nextRoute = nextRouteWithoutSeatSelection

        return if (isBackSearch()) {
            SearchResultActivity.createIntent(ctx, this)!!
        } else {
            if (nextRoute != null) {
                val nextDirectionRoute = nextDirectionRouteWithoutSeatSelection
                val firstBusRoute = nextRoute as? ApiTripBases.ApiTripBus
                // Only bus routes can be train wagons. With change routes, the trainIds index is
                // the number of seat lists already on that route: with one list done, trainIds[1]
                // is checked. Without change routes, trainIds[0] is checked.
                val isTrainWagon = nextRoute.trans == ApiEnums.ApiTrans.BUS && if (firstBusRoute?.changeRoutes?.isNotEmpty() == true) firstBusRoute.trainIds?.getOrNull(nextDirectionRoute?.seats?.size ?: 0)?.contains("train") == true else firstBusRoute?.trainIds?.getOrNull(0)?.contains("train") == true
                Log.d("okh2", "start selection seat ${nextRoute.trans}, ${isTrainWagon}")
                when (nextRoute.trans) {
                    ApiEnums.ApiTrans.BUS -> {
                        if (isTrainWagon) {
                            SelectWagonActivity.createIntent(ctx, this, true)
                        } else {
                            // This branch runs only when isBackSearch is false, so s is
                            // forwardSearch here.
                            val s = (if (isBackSearch()) backSearch else forwardSearch)

                            // Station ids are passed only for bus or all-transport searches, and
                            // an empty id becomes null.
                            SelectSeatsBusActivity.createIntent(
                                    ctx,
                                    this,
                                    if (s?.initTransport == ApiEnums.ApiTrans.BUS || s?.initTransport == ApiEnums.ApiTrans.ALL) (s.from as? ApiAutocomplete.ApiSuggestionBus)?.stationId?.let { if (it.isNullOrEmpty()) null else it } else null,
                                    if (s?.initTransport == ApiEnums.ApiTrans.BUS || s?.initTransport == ApiEnums.ApiTrans.ALL) (s.to as? ApiAutocomplete.ApiSuggestionBus)?.stationId?.let { if (it.isNullOrEmpty()) null else it } else null
                            )
                        }
                    }
                    ApiEnums.ApiTrans.TRAIN -> {
                        SelectWagonActivity.createIntent(ctx, this)
                    }
                    ApiEnums.ApiTrans.FERRY -> {
                        SelectWagonActivity.createIntentFerry(ctx, this)
                    }
                    ApiEnums.ApiTrans.AIR -> {
                        // Air routes have no seat screen. One free seat without props is made per
                        // passenger code, adults then children then infants, so adt 2 and chd 1
                        // give adt, adt, chd.
                        val searchParams = ArrayList<String>().apply {
                            val passengers = forwardSearch.apiPassengersAir ?: backSearch?.apiPassengersAir

                            for (i in 0 until (passengers?.adt ?: 0)) this.add("adt")
                            for (i in 0 until (passengers?.chd ?: 0)) this.add("chd")
                            for (i in 0 until (passengers?.inf ?: 0)) this.add("inf")
                        }

                        // The seats are added as a single list, then getIntent runs again on the
                        // new copy to reach the next unseated route or the order form.
                        copyWithAddedSeats(
                                DirectionRoute(nextRoute, searchParams.map { DirectionRouteSeat(it, null, SeatType.FREE, emptyList()) }.let { listOf(it) })
                        ).getIntent(ctx)
                    }
                    else -> {
                        // Any other transport gets an empty Intent with no target.
                        Intent()
                    }
                }
            } else {
                NewOrderActivityNew.createIntent(ctx, this)!!
            }
        }
    }
}
