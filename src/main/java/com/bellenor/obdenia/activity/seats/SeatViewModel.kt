/*
 * Drives the seat-choice screens for bus trips, trains and ferries, and the screen that changes
 * the seat on an existing ticket. The init methods put the route, seat limit, gender filter and
 * earlier choices into LiveData fields; trainSeatsState, seatsState and changeSeatsState combine
 * these with request results into a SeatResultEntity holding a drawable plan or just a seat count.
 * Those combining lambdas also start the next request (route free seats, then wagon or bus plan)
 * when the data they need is missing, and return Loading until it arrives. Taps edit
 * selectedSeats. getNextTrainIntent and getNextBusIntent then turn the selection, or an automatic
 * pick, into DirectionRouteSeat lists. These are added to the order's next direction, and the
 * result becomes the next screen's Intent.
 */
package com.bellenor.obdenia.activity.seats

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellenor.obdenia.activity.base.BaseActivityNew
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.activity.order.ChangeOrderData
import com.bellenor.obdenia.api.ApiCurrency
import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.ApiTripBases
import com.bellenor.obdenia.api.FreeSeatResponse
import com.bellenor.obdenia.api.GetFreeSeatsResponse
import com.bellenor.obdenia.api.GetRoutesResponse
import com.bellenor.obdenia.api.PlanResponse
import com.bellenor.obdenia.api.RouteItem
import com.bellenor.obdenia.api.Row
import com.bellenor.obdenia.api.TrainSeatsResponse
import com.bellenor.obdenia.api.WagonSeatsResponse
import com.bellenor.obdenia.api.WagonService
import com.bellenor.obdenia.common.DirectionRoute
import com.bellenor.obdenia.common.DirectionRouteSeat
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.common.OrderBillet
import com.bellenor.obdenia.common.SeatProps
import com.bellenor.obdenia.common.SeatResultEntity
import com.bellenor.obdenia.common.SeatType
import com.bellenor.obdenia.repo.Repo
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.combineWith
import eu.obdenia.app.R

/**
 * repo makes every network call here and also gives the Android context that checkBusError and
 * checkTrainError use for the seat-limit alert text.
 */
class SeatViewModel(
    val repo: Repo
) : ObdeniaViewModel() {
    /**
     * Seat limit for the bus flows: initRoute sets it from the order's free-seat count or paxes,
     * and initChange sets it to 1. seatsState returns Loading while it is unset; the error check
     * and bus intent code fall back to 10 then.
     */
    private val currentMaxSeats = MutableLiveData<Int>()
    /**
     * Allowed genders for bus seats, where an empty list means no filter. All three derived states
     * return Loading while it is null, so every init method must post it.
     */
    private val currentGenders = MutableLiveData<List<String>>()
    /**
     * Bus route paired with the seat lists already chosen for earlier parts of the trip; the count
     * of those lists picks which bus of a multi-bus answer is drawn.
     */
    private val currentRoute =
        MutableLiveData<Pair<ApiTripBases.ApiTripBus, List<List<DirectionRouteSeat>>?>>()
    /**
     * Route (train, ferry, or a bus in the complex case), the order's search currency, and the
     * seat lists already chosen for earlier parts of the trip.
     */
    private val currentTrain =
        MutableLiveData<Triple<ApiTripBases, ApiCurrency?, List<List<DirectionRouteSeat>>?>>()
    /**
     * Filled only by initChange, either directly from a given route item or from a request; it is
     * the route source for changeSeatsState.
     */
    private val routesResult = MutableLiveData<ResultEntity<GetRoutesResponse>>()
    /**
     * Bus free-seat answer from getFreeSeats, read by both seatsState and changeSeatsState.
     */
    private val freeSeatsResult = MutableLiveData<ResultEntity<GetFreeSeatsResponse>>()
    /**
     * The plan is paired with the wagon number it was asked for, so trainSeatsState can ignore a
     * plan that belongs to a wagon no longer shown.
     */
    private val wagonPlanResult = MutableLiveData<ResultEntity<Pair<Int, PlanResponse>>>()
    /**
     * Bus plan from getBusPlan2, either requested or taken once from the plan handed to initRoute.
     */
    private val busPlanResult = MutableLiveData<ResultEntity<PlanResponse>>()
    /**
     * Wagon number, wagon free-seat answer and the wagon's services from the train answer;
     * selectSeats and getNextTrainIntent also read its wagonId and services.
     */
    private val wagonFreeSeatsResult =
        MutableLiveData<ResultEntity<Triple<Int, WagonSeatsResponse, List<WagonService>?>>>()

    /**
     * initTrain and initFerry can post a train answer here themselves, which lets trainSeatsState
     * skip its own train request.
     */
    val trainWagonsResult = MutableLiveData<ResultEntity<TrainSeatsResponse>>()

    /**
     * Floor shown, starting at 1; buildRows picks rows by it and only floor 1 gets the driver row.
     */
    private val floor = MutableLiveData(1)
    fun getFloor() = floor
    /**
     * Index of the wagon shown, starting at 0, which trainSeatsState passes to getWagon on the
     * train answer.
     */
    private val wagon = MutableLiveData(0)
    fun getWagon() = wagon
    /**
     * Free-seat count of the bus route, written by initRoute and only exposed through the getter
     * here.
     */
    private val currentRouteMax = MutableLiveData(0)
    fun getCurrentRouteMax() = currentRouteMax
    /**
     * Plan handed to initRoute; getBusPlan2 posts it once instead of making a request and then
     * clears it.
     */
    private var currentPlan: PlanResponse? = null
    /**
     * Currency id from the order's forward search, set by initRoute and sent with every
     * getFreeSeats call from the derived states.
     */
    private var currId: String? = null
    /**
     * Starts true and is reset whenever a bus free-seat answer is combined: true only when that
     * answer lists exactly one bus. seatsState passes it on as isSamePlan, and getNextBusIntent
     * uses it to decide whether one seat list is repeated for every change route.
     */
    private var samePlan = true
    /**
     * Current choice; entries are matched by seat number together with wagon, so the same number
     * in two wagons counts as two seats.
     */
    private val selectedSeats = MutableLiveData<List<SeatEntity.Seat>>()
    /**
     * trainResult, wagonResult and planResult are filled by getFreeSeatsTrain, getFreeSeatsWagon
     * and getBusPlan; none of them feeds the derived states.
     */
    private val trainResult = SingleLiveEvent<ResultEntity<TrainSeatsResponse>>()
    fun getTrainResult() = trainResult

    private val wagonResult = SingleLiveEvent<ResultEntity<WagonSeatsResponse>>()
    fun getWagonResult() = wagonResult

    private val planResult = SingleLiveEvent<ResultEntity<PlanResponse>>()
    fun getPlanResult() = planResult

    /**
     * Posted by the init methods when the order has no route of the expected type.
     */
    private val cancel = SingleLiveEvent<Unit>()
    fun getCancel() = cancel

    /**
     * Train and ferry state. Checks run in this order: missing inputs, any running request,
     * errors, a plan ready for the shown wagon, wagon free seats for that wagon, a train answer,
     * and no train answer. The usual chain is train answer, then wagon free seats, then wagon plan
     * when the wagon has one. Each step posts into a combined source, so the next run takes a
     * later branch. Every result here has isSamePlan and isFloorsEnable false.
     */
    val trainSeatsState: LiveData<ResultEntity<SeatResultEntity>> = currentTrain.combineWith(
        trainWagonsResult,
        wagonFreeSeatsResult,
        wagonPlanResult,
        wagon,
        selectedSeats,
        currentGenders
    ) { trainData, routeResponseResult, freeSeatsResponseResult, wagonPlanResponseResult, wagonNumber, selected, genders ->
        val route = trainData?.first
        // Its size is the number of trip parts that already have seats, which is used as the index
        // into the route's trainIds below.
        val desc = trainData?.third

        // Waits for initTrain or initFerry to post both the route and the genders; wagon starts at
        // 0, so it is set from the start.
        if (route == null || genders == null || wagonNumber == null) {
            ResultEntity.Loading
        } else if (routeResponseResult is ResultEntity.Loading || freeSeatsResponseResult is ResultEntity.Loading || wagonPlanResponseResult is ResultEntity.Loading) {
            // A running request in any of the three sources wins over results already held by the
            // others.
            ResultEntity.Loading
        } else if (routeResponseResult is ResultEntity.Error) {
            // Errors are reported in chain order: train answer first, then wagon free seats, then
            // wagon plan.
            ResultEntity.Error(routeResponseResult.error)
        } else if (freeSeatsResponseResult is ResultEntity.Error) {
            ResultEntity.Error(freeSeatsResponseResult.error)
        } else if (wagonPlanResponseResult is ResultEntity.Error) {
            ResultEntity.Error(wagonPlanResponseResult.error)
        } else if (wagonPlanResponseResult is ResultEntity.Success && wagonPlanResponseResult.data.first == wagonNumber && (freeSeatsResponseResult as? ResultEntity.Success)?.data?.first == wagonNumber) {
            // Reached only when the plan and the free seats both carry the wagon number now shown,
            // so that switching wagons does not mix one wagon's plan with another's seats.
            if (wagonPlanResponseResult.data.second.isOk()) {
                // getAllRows gives every row of the wagon plan; wagons have no floor choice here.
                val wagonRows = wagonPlanResponseResult.data.second.getAllRows()
                // Free seats from every coupe of the wagon answer, flattened into one list looked
                // up by seat number.
                val freeSeats =
                    arrayListOf<FreeSeatResponse>()
                // Wagon price from the train answer for the wagon the free seats belong to; it is
                // null when that wagon or its price is missing or the price text is not a number.
                val wagonPrice =
                    (freeSeatsResponseResult as? ResultEntity.Success)?.data?.let { data ->
                        (routeResponseResult as? ResultEntity.Success)?.data?.getWagon(data.first)
                            ?.price?.toDoubleOrNull()
                    }
                // wagonId and services are copied into every seat, so they travel with the
                // selection into getNextTrainIntent.
                val wagonId =
                    if (freeSeatsResponseResult is ResultEntity.Success) freeSeatsResponseResult.data?.second?.wagonId else null
                val services =
                    if (freeSeatsResponseResult is ResultEntity.Success) freeSeatsResponseResult.data?.third else null

                (freeSeatsResponseResult as? ResultEntity.Success)?.data?.second?.coupes?.forEach { coupeResponse ->
                    coupeResponse.freeSeat?.seats?.forEach {
                        freeSeats.add(it)
                    }
                }

                // An explicit return leaves the lambda here, because this inner if has no else and
                // the error below is the branch's value when the plan is not ok.
                return@combineWith ResultEntity.Success(
                    SeatResultEntity(
                        isSamePlan = false,
                        isFloorsEnable = false,
                        plan = wagonRows.map { row ->
                            RowEntity(
                                row.seats?.map { seat ->
                                    if (!seat.icon.isNullOrEmpty()) SeatEntity.Service(seat.icon) else if (!seat.color.isNullOrEmpty()) if (seat.color == "black") SeatEntity.Wall else SeatEntity.Door else if (!seat.item.isNullOrEmpty() && seat.item != " ") {
                                        // Seat with no free-seat entry of the same number gets
                                        // state 0; getNextTrainIntent's automatic pick skips state
                                        // 0.
                                        val h = freeSeats.firstOrNull { it.seatNumber == seat.item }
                                        // prices are kept multiplied by 1000; the route price is the fallback
                                        val (price, isPriceDefault) = try {
                                            // Seat price first, then wagon price, then the route's
                                            // priceE3 marked as default. Seat price "12.5" gives
                                            // 12500.0 and false; no seat price with wagon price
                                            // 30.0 gives 30000.0 and false; neither gives the
                                            // route priceE3 and true.
                                            h?.seatPrice?.takeIf { it.isNotEmpty() }?.toDoubleOrNull()
                                                ?.let { (it * 1000) to false } ?: if (wagonPrice == null) {
                                                (route.price?.priceE3?.toDouble() ?: 0.0) to true
                                            } else {
                                                (wagonPrice * 1000) to false
                                            }
                                        } catch (e: Exception) {
                                            (route.price?.priceE3?.toDouble() ?: 0.0) to true
                                        }
                                        // State is 0 without a free-seat entry, 2 when the same
                                        // number and wagon are already selected, otherwise 1.
                                        // Position is 1 for the three lower-seat labels and 0 for
                                        // any other nonempty text. Without text it comes from the
                                        // seat type, then from the plan position, else null.
                                        SeatEntity.Seat(
                                            seat.item,
                                            wagonId,
                                            if (h == null) 0 else if (selected?.any { it.number == seat.item && it.wagon == wagonId } == true) 2 else 1,
                                            h?.seatGender ?: "",
                                            route.price?.currency ?: "",
                                            price,
                                            true,
                                            isPriceDefault,
                                            (seat.text?.takeIf { it.isNotEmpty() }
                                                ?.let { if (it == "нижние места" || it == "down seats" || it == "down seat") 1 else 0 }
                                                ?: when (h?.seatType) {
                                                    "N", "NB" -> 1
                                                    "V", "VB" -> 0
                                                    else -> when (seat.position) {
                                                        "N" -> 1
                                                        "V" -> 0
                                                        else -> null
                                                    }
                                                }),
                                            services
                                        )
                                    } else SeatEntity.Empty
                                }?.toMutableList() ?: mutableListOf()
                            )
                        }.toMutableList(),
                        maxSeats = 1,
                        selectedSeats = selected?.size ?: 0
                    )
                )
            }
            // Plan answer present for this wagon but not ok; its error description is used when
            // given.
            ResultEntity.Error(
                ErrorEntity(
                    "bad plan",
                    wagonPlanResponseResult.data.second.getErrorDesc() ?: "bad plan"
                )
            )
        } else if (freeSeatsResponseResult is ResultEntity.Success && freeSeatsResponseResult.data.first == wagonNumber) {
            // Free seats for the shown wagon are here but no plan for it yet.
            if (freeSeatsResponseResult.data.second.isOk()) {
                // When the wagon has a plan, it is requested by the wagon type from this answer.
                // getWagonPlan does nothing if that type is null.
                if (freeSeatsResponseResult.data.second.withPlan()) {
                    getWagonPlan(
                        wagonNumber,
                        freeSeatsResponseResult.data.second.wagonType
                    )
                    // Loading until the wagon plan is posted with this wagon number.
                    ResultEntity.Loading
                } else {
                    // Wagon without a plan: only a count is shown, equal to the number of free
                    // seats in the answer.
                    ResultEntity.Success(
                        SeatResultEntity(
                            isSamePlan = false,
                            isFloorsEnable = false,
                            plan = null,
                            maxSeats = freeSeatsResponseResult.data.second.getFreeSeats().size,
                            selectedSeats = selected?.size ?: 0
                        )
                    )
                }
            } else {
                // Wagon answer not ok; its own description is shown when it has one.
                ResultEntity.Error(
                    ErrorEntity(
                        "bad wagon",
                        freeSeatsResponseResult.data.second.getErrorDesc() ?: "bad wagon"
                    )
                )
            }
        } else if (routeResponseResult is ResultEntity.Success && routeResponseResult.data.isOk) {
            // Train answer ok but no free seats for this wagon yet. The wagon at the shown index
            // supplies id, currency, plan flag, type, price and services for the wagon request.
            val w = routeResponseResult.data.getWagon(wagonNumber)
            Log.e("okh", "servesex ${w?.services}")
            // When the train answer has no wagon at this index, no request starts and the state
            // stays Loading.
            w?.let {
                getFreeSeatsWagon2(
                    wagonNumber,
                    it.wagonId,
                    route.intervalId,
                    it.currency,
                    it.hasPlan,
                    it.wagonType,
                    it.apiPrice,
                    it.services
                )
            }
            // Loading until getFreeSeatsWagon2 posts this wagon's answer.
            ResultEntity.Loading
        } else if (routeResponseResult is ResultEntity.Success) {
            // Train answer held but not ok.
            ResultEntity.Error(
                ErrorEntity(
                    "bad train",
                    routeResponseResult.data.errorDesc ?: "bad train"
                )
            )
        } else {
            Log.e("okh2", "else ${route.canGetFreeSeats()}, ${route.javaClass.simpleName}")
            // No train answer is held yet. Routes that can report free seats get a train request;
            // others show only their own free-seat count.
            if (route.canGetFreeSeats()) {

                // wagon of the seats already chosen on earlier parts of the trip
                var selectedWagon: String? = null
                // Takes the first nonempty wagon among seats chosen on earlier parts and sends it
                // as vagon_id in the train request.
                desc?.forEach {
                    it.forEach { seat ->
                        seat.wagon?.let { if (selectedWagon.isNullOrEmpty()) selectedWagon = it }
                    }
                }

                if (route is ApiTripBases.ApiTripBus) {
                    // For a bus route the train id is taken at index desc.size with no fallback.
                    // If that index is past trainIds, the id is null and getFreeSeatsTrain2
                    // returns without a request.
                    getFreeSeatsTrain2(
                        route.trainIds.getOrNull(desc?.size ?: 0),
                        route.intervalId,
                        trainData?.second?.id,
                        selectedWagon
                    )
                } else if (route is ApiTripBases.ApiTripTrain) {
                    Log.e(
                        "okh2",
                        "trainIds ${route.trainIds.joinToString()}, size ${desc?.size}, sel - $selectedWagon"
                    )
                    // Train and ferry routes fall back to the last train id when desc.size is past
                    // the list. With trainIds [a, b] and three earlier lists, b is used.
                    getFreeSeatsTrain2(
                        route.trainIds.getOrNull(desc?.size ?: 0) ?: route.trainIds.lastOrNull(),
                        route.intervalId,
                        trainData?.second?.id,
                        selectedWagon
                    )
                } else if (route is ApiTripBases.ApiTripFerry) {
                    Log.e(
                        "okh2",
                        "ferry trainIds ${route.trainIds.joinToString()}, size ${desc?.size}, sel - $selectedWagon"
                    )
                    getFreeSeatsTrain2(
                        route.trainIds.getOrNull(desc?.size ?: 0) ?: route.trainIds.lastOrNull(),
                        route.intervalId,
                        trainData?.second?.id,
                        selectedWagon
                    )
                }

                // Loading until the train answer is posted into trainWagonsResult.
                ResultEntity.Loading
            } else ResultEntity.Success(
                SeatResultEntity(
                    isSamePlan = false,
                    isFloorsEnable = false,
                    plan = null,
                    maxSeats = when (route) {
                        is ApiTripBases.ApiTripBus -> route.freeSeats.size
                        is ApiTripBases.ApiTripTrain -> route.freeSeats.size
                        is ApiTripBases.ApiTripFerry -> route.freeSeats.size
                        else -> 0
                    },
                    selectedSeats = selected?.size ?: 0
                )
            )
        }
    }

    /**
     * Bus state. Checks run in this order: missing inputs, any running request, errors, plan
     * ready, free seats only, and nothing yet. The usual chain is free seats, then a plan for the
     * chosen bus type, then the drawn plan. Routes whose plan value is 1 ask for the plan
     * directly, without free seats.
     */
    val seatsState: LiveData<ResultEntity<SeatResultEntity>> = currentRoute.combineWith(
        currentMaxSeats,
        busPlanResult,
        freeSeatsResult,
        floor,
        selectedSeats,
        currentGenders
    ) { pair, integer, entity, busSeatsEntity, floorNumber, list, genders ->
        val route = pair?.first
        Log.e(
            "okh",
            "start seats ${pair}, ${integer}, ${entity}, ${busSeatsEntity}, ${floorNumber}, ${list}, ${genders}"
        )

        // Route and limit come from initRoute and genders from initRoute or initChange; until all
        // three are set, nothing is requested.
        if (route == null || integer == null || genders == null) {
            ResultEntity.Loading
        } else if (entity is ResultEntity.Loading || busSeatsEntity is ResultEntity.Loading) {
            ResultEntity.Loading
        } else if (entity is ResultEntity.Error) {
            ResultEntity.Error(entity.error)
        } else if (busSeatsEntity is ResultEntity.Error) {
            ResultEntity.Error(busSeatsEntity.error)
        } else if (entity is ResultEntity.Success) {
            // An answer with an empty planType is replaced by
            // BaseActivityNew.getSyntheticPlanResponse(route), so a plan is still drawn.
            val planData = entity.data.let { response ->
                response.takeIf { !it.planType.isNullOrEmpty() } ?: BaseActivityNew.getSyntheticPlanResponse(route)
            }

            // Rows of the selected floor only; a null floor gives no rows.
            val rows = planData.buildRows(floorNumber)
            // Width of the first row, used for the driver row; 3 is used when the plan has no
            // rows.
            val w = rows.getOrNull(0)?.seats?.size ?: 3
            // Free seats may still be missing here when the plan was asked for directly; every
            // seat then comes out as state 0 unless route.freeSeats names it.
            val freeSeatsResponse = (busSeatsEntity as? ResultEntity.Success)?.data
            // initConverter is run on the answer before any of its seats or buses are read, here
            // and in the branches below.
            freeSeatsResponse?.initConverter()
            // Called with the count of earlier parts (0 when none), the same index used to pick
            // the bus type. With genders [F], only seats whose gender is F stay; a seat with no
            // gender counts as "".
            val freeSeats = freeSeatsResponse?.getSeatsFromBusWithNumber(pair?.second?.size ?: 0)?.filter { s ->
                if (genders.isNotEmpty()) genders.contains(s.seatGender ?: "") else true
            }
            // samePlan was set when the free-seat answer was combined, before the plan was asked
            // for, so it reflects that answer's bus count.
            val isSamePlan = samePlan

            // Cells with an icon become services. A cell with a colour becomes a wall for "black"
            // or a door otherwise. A number other than blank or " " becomes a seat, and anything
            // else is empty.
            val plan = rows.map { row ->
                RowEntity(
                    row.seats?.map { seat ->
                        if (!seat.icon.isNullOrEmpty()) SeatEntity.Service(seat.icon) else if (!seat.color.isNullOrEmpty()) if (seat.color == "black") SeatEntity.Wall else SeatEntity.Door else if (!seat.item.isNullOrEmpty() && seat.item != " ") {
                            // Only entries marked free count here. A free entry without a price
                            // falls back to the route priceE3, and a price that fails to parse
                            // lands in the catch with the same fallback.
                            val h = freeSeats?.firstOrNull { it.seatNumber == seat.item && it.isSeatFree }
                            // prices are kept multiplied by 1000; the route price is the fallback
                            val (price, isPriceDefault) = try {
                                h?.seatPrice?.takeIf { it.isNotEmpty() }?.toDouble()
                                    ?.let { (it * 1000) to false } ?: (route.price
                                    ?.priceE3?.toDouble()
                                    ?: 0.0) to true
                            } catch (e: Exception) {
                                (route.price?.priceE3?.toDouble() ?: 0.0) to true
                            }
                            // Buses carry no wagon and no services. A number in route.freeSeats
                            // counts as free even without a matching entry; otherwise a missing
                            // entry gives 0, and a seat already chosen gives 2.
                            SeatEntity.Seat(seat.item,
                                null,
                                if (route.freeSeats?.contains(seat.item) == true) {
                                    Log.e("okh2", "var 1 ${seat.item}")
                                    if (list?.any { it.number == seat.item } == true) 2 else 1
                                } else {
                                    // Not listed by the route: free only if the free-seat answer
                                    // has a free entry for this number.
                                    if (h == null) 0 else {
                                        Log.e("okh2", "var 2 ${seat.item}")
                                        if (list?.any { it.number == seat.item } == true) 2 else 1
                                    }
                                },
                                h?.seatGender ?: "",
                                route.price?.currency ?: "",
                                price,
                                true,
                                isPriceDefault,
                                seat.text?.takeIf { it.isNotEmpty() }
                                    ?.let { if (it == "нижние места" || it == "down seats" || it == "down seat") 1 else 0 },
                                null
                            )
                        } else SeatEntity.Empty
                    }?.toMutableList() ?: mutableListOf()
                )
            }.toMutableList()

            // the first floor starts with the driver's row
            if (floorNumber == 1) {
                // Driver cell plus w - 1 wall cells. For w = 4 the row is Driver, WallLeft,
                // WallWide, WallRight; for w = 2 it is Driver, Wall; for w = 1 only Driver.
                plan.add(0, RowEntity(mutableListOf<SeatEntity>(SeatEntity.Driver).apply {
                    for (i in 1 until w) {
                        if (i == 1 && i == w - 1) {
                            add(SeatEntity.Wall)
                        } else if (i == 1) {
                            add(SeatEntity.WallLeft)
                        } else if (i == w - 1) {
                            add(SeatEntity.WallRight)
                        } else {
                            add(SeatEntity.WallWide)
                        }
                    }
                }))
            }

            // Floors can be switched only when the plan lists more than one floor.
            ResultEntity.Success(
                SeatResultEntity(
                    isSamePlan = isSamePlan,
                    isFloorsEnable = (planData?.floors?.floor?.size ?: 0) > 1,
                    plan = plan,
                    maxSeats = integer,
                    selectedSeats = list?.size ?: 0
                )
            )
        } else if (busSeatsEntity is ResultEntity.Success) {
            // Free seats are in but no plan is held yet.
            val r = busSeatsEntity.data.apply { initConverter() }
            // Exactly one bus gives true. Two buses, or no bus list at all (count is null), gives
            // false.
            samePlan = r.bus?.count() == 1
            // Bus type by the count of earlier parts, or by currentInnerRoute when currentRoute
            // has no earlier lists. With buses [x, y] and one earlier list, y is used; past the
            // list, the route's bustypeId is used.
            val bt = r.bus?.getOrNull(pair?.second?.size ?: currentInnerRoute) ?: route.bustypeId
            Log.e(
                "okh2",
                "actual bus $bt, buses ${r.bus?.joinToString()}, previousSelection ${pair?.second?.size}"
            )

            // The plan is wanted only when the answer says it has one and the bus type is not "1";
            // otherwise a count-only result uses the initRoute limit.
            if (r.hasPlan() && bt != "1") {
                // A plan is asked for only when no plan result is held at all, so a run that
                // repeats this branch does not start a second request.
                if (entity == null) {
                    Log.e("okh", "get plan seat 1")
                    getBusPlan2(bt)
                }
                ResultEntity.Loading
            } else ResultEntity.Success(
                SeatResultEntity(
                    isSamePlan = true,
                    isFloorsEnable = false,
                    plan = null,
                    maxSeats = integer,
                    selectedSeats = list?.size ?: 0
                )
            )
        } else {
            // Nothing requested yet: free seats come first when route.plan is 2 or the route can
            // report free seats; plan value 1 asks for the plan alone; other routes get a count
            // only.
            if (route.plan == 2 || route.canGetFreeSeats()) {
                getFreeSeats(
                    route.intervalId,
                    currId
                )
                ResultEntity.Loading
            } else if (route.plan == 1) {
                Log.e("okh", "get plan seat 2")
                getBusPlan2(route.bustypeId)
                ResultEntity.Loading
            } else ResultEntity.Success(
                SeatResultEntity(
                    isSamePlan = true,
                    isFloorsEnable = false,
                    plan = null,
                    maxSeats = integer,
                    selectedSeats = list?.size ?: 0
                )
            )
        }
    }

    /**
     * Seat change for one ticket. It follows seatsState, but the route is rebuilt from the first
     * route item in routesResult, bus index 0 is always used, and maxSeats is 1 in every result.
     * The first branch that finds a route also stores the change key.
     */
    val changeSeatsState: LiveData<ResultEntity<SeatResultEntity>> = routesResult.combineWith(
        busPlanResult,
        freeSeatsResult,
        floor,
        selectedSeats,
        currentGenders
    ) { entity, planEntity, busSeatsEntity, floorNumber, list, genders ->
        Log.e("okh", "start seats ${entity}, ${planEntity}, ${busSeatsEntity}, ${floorNumber}, ${list}, ${genders}")

        // Only genders gate the start; until routesResult is posted, every source is null and the
        // last branch returns Loading.
        if (genders == null) {
            ResultEntity.Loading
        } else if (entity is ResultEntity.Loading || planEntity is ResultEntity.Loading || busSeatsEntity is ResultEntity.Loading) {
            ResultEntity.Loading
        } else if (entity is ResultEntity.Error) {
            ResultEntity.Error(entity.error)
        } else if (planEntity is ResultEntity.Error) {
            ResultEntity.Error(planEntity.error)
        } else if (busSeatsEntity is ResultEntity.Error) {
            ResultEntity.Error(busSeatsEntity.error)
        } else if (planEntity is ResultEntity.Success) {
            // The route is rebuilt from the item list on each run: the first route of the first
            // journey, and only if it is a bus.
            val route: ApiTripBases.ApiTripBus? =
                (entity as? ResultEntity.Success)?.data?.itemList?.takeIf { it.isNotEmpty() }?.let { itemList ->
                    val r = ApiGetRoutes.ApiGetRoutesResultSimple(itemList)
                    r.journeys.getOrNull(0)?.routes?.getOrNull(0) as? ApiTripBases.ApiTripBus
                }

            // Without a bus route no plan can be built, so a count-only result with limit 1 is
            // given.
            if (route == null) {
                ResultEntity.Success(
                    SeatResultEntity(
                        isSamePlan = true,
                        isFloorsEnable = false,
                        plan = null,
                        maxSeats = 1,
                        selectedSeats = list?.size ?: 0
                    )
                )
            } else {
                // Change key of the first route item, read back through getChangeKey; it stays ""
                // when the item has none.
                key = (entity as? ResultEntity.Success)?.data?.itemList?.getOrNull(0)?.changeTicketKey ?: ""

                val planData = planEntity.data.let { response ->
                    response.takeIf { !it.planType.isNullOrEmpty() } ?: BaseActivityNew.getSyntheticPlanResponse(route)
                }

                val rows = planData.buildRows(floorNumber)
                val w = rows.getOrNull(0)?.seats?.size ?: 3
                val freeSeatsResponse = (busSeatsEntity as? ResultEntity.Success)?.data
                freeSeatsResponse?.initConverter()
                // Index 0, since a changed ticket is handled as a single bus.
                val freeSeats = freeSeatsResponse?.getSeatsFromBusWithNumber(0)?.filter { s ->
                    if (genders.isNotEmpty()) genders.contains(s.seatGender ?: "") else true
                }
                val isSamePlan = samePlan

                val plan = rows.map { row ->
                    RowEntity(
                        row.seats?.map { seat ->
                            if (!seat.icon.isNullOrEmpty()) SeatEntity.Service(seat.icon) else if (!seat.color.isNullOrEmpty()) if (seat.color == "black") SeatEntity.Wall else SeatEntity.Door else if (!seat.item.isNullOrEmpty() && seat.item != " ") {
                                // Unlike seatsState, an entry counts here whether or not it is
                                // marked free.
                                val h = freeSeats?.firstOrNull { it.seatNumber == seat.item }
                                // prices are kept multiplied by 1000; the route price is the fallback
                                val (price, isPriceDefault) = try {
                                    h?.seatPrice?.takeIf { it.isNotEmpty() }?.toDouble()
                                        ?.let { (it * 1000) to false } ?: (route.price?.priceE3?.toDouble()
                                        ?: 0.0) to true
                                } catch (e: Exception) {
                                    (route.price?.priceE3?.toDouble() ?: 0.0) to true
                                }
                                SeatEntity.Seat(seat.item,
                                    null,
                                    if (route.freeSeats?.contains(seat.item) == true) {
                                        if (list?.any { it.number == seat.item } == true) 2 else 1
                                    } else {
                                        if (h == null) 0 else {
                                            if (list?.any { it.number == seat.item } == true) 2 else 1
                                        }
                                    },
                                    h?.seatGender ?: "",
                                    route.price?.currency ?: "",
                                    price,
                                    true,
                                    isPriceDefault,
                                    seat.text?.takeIf { it.isNotEmpty() }
                                        ?.let { if (it == "нижние места" || it == "down seats" || it == "down seat") 1 else 0 },
                                    null
                                )
                            } else SeatEntity.Empty
                        }?.toMutableList() ?: mutableListOf()
                    )
                }.toMutableList()

                // the first floor starts with the driver's row
                if (floorNumber == 1) {
                    plan.add(0, RowEntity(mutableListOf<SeatEntity>(SeatEntity.Driver).apply {
                        for (i in 1 until w) {
                            if (i == 1 && i == w - 1) {
                                add(SeatEntity.Wall)
                            } else if (i == 1) {
                                add(SeatEntity.WallLeft)
                            } else if (i == w - 1) {
                                add(SeatEntity.WallRight)
                            } else {
                                add(SeatEntity.WallWide)
                            }
                        }
                    }))
                }

                // The rebuilt route travels with the result so the change screen can use it.
                ResultEntity.Success(
                    SeatResultEntity(
                        isSamePlan = isSamePlan,
                        isFloorsEnable = (planData?.floors?.floor?.size ?: 0) > 1,
                        plan = plan,
                        maxSeats = 1,
                        selectedSeats = list?.size ?: 0,
                        route = route
                    )
                )
            }
        } else if (busSeatsEntity is ResultEntity.Success) {
            // Same route rebuild as above, for the branch where only free seats are held.
            val route: ApiTripBases.ApiTripBus? =
                (entity as? ResultEntity.Success)?.data?.itemList?.takeIf { it.isNotEmpty() }?.let { itemList ->
                    val r = ApiGetRoutes.ApiGetRoutesResultSimple(itemList)
                    r.journeys.getOrNull(0)?.routes?.getOrNull(0) as? ApiTripBases.ApiTripBus
                }

            if (route == null) {
                ResultEntity.Success(
                    SeatResultEntity(
                        isSamePlan = true,
                        isFloorsEnable = false,
                        plan = null,
                        maxSeats = 1,
                        selectedSeats = list?.size ?: 0
                    )
                )
            } else {
                // Same bus-type choice as seatsState, except that the index is always 0.
                val r = busSeatsEntity.data.apply { initConverter() }
                samePlan = r.bus?.count() == 1
                val bt = r.bus?.getOrNull(0) ?: route.bustypeId

                // The plan is wanted only when the answer has one and the bus type is not "1";
                // without a plan, one seat may be chosen from a count.
                if (r.hasPlan() && bt != "1") {
                    if (planEntity == null) {
                        Log.e("okh", "get plan seat 1")
                        getBusPlan2(bt)
                    }
                    ResultEntity.Loading
                } else ResultEntity.Success(
                    SeatResultEntity(
                        isSamePlan = true,
                        isFloorsEnable = false,
                        plan = null,
                        maxSeats = 1,
                        selectedSeats = list?.size ?: 0
                    )
                )
            }
        } else if (entity is ResultEntity.Success) {
            // Only the route is known; the route decides which request starts first.
            val route: ApiTripBases.ApiTripBus? =
                entity.data?.itemList?.takeIf { it.isNotEmpty() }?.let { itemList ->
                    val r = ApiGetRoutes.ApiGetRoutesResultSimple(itemList)
                    r.journeys.getOrNull(0)?.routes?.getOrNull(0) as? ApiTripBases.ApiTripBus
                }

            if (route == null) {
                ResultEntity.Success(
                    SeatResultEntity(
                        isSamePlan = true,
                        isFloorsEnable = false,
                        plan = null,
                        maxSeats = 1,
                        selectedSeats = list?.size ?: 0
                    )
                )
            } else {
                // Plan value 2, or a route that can report free seats, goes to free seats first;
                // plan value 1 goes straight to the plan.
                if (route.plan != 2 && !route.canGetFreeSeats()) {
                    if (route.plan == 1) {
                        Log.e("okh", "get plan seat 2")
                        getBusPlan2(
                            route.bustypeId
                        )
                        ResultEntity.Loading
                    } else ResultEntity.Success(
                        SeatResultEntity(
                            isSamePlan = true,
                            isFloorsEnable = false,
                            plan = null,
                            maxSeats = 1,
                            selectedSeats = list?.size ?: 0
                        )
                    )
                } else {
                    getFreeSeats(
                        route.intervalId,
                        currId
                    )
                    ResultEntity.Loading
                }
            }
        } else ResultEntity.Loading
    }

    /**
     * Bus index fallback when currentRoute has no earlier seat lists; set by initRoute and 0 by
     * default.
     */
    private var currentInnerRoute = 0

    /**
     * The plan is tagged with num so trainSeatsState only uses it while that wagon is shown.
     */
    private fun getWagonPlan(num: Int, wagonType: String?) {
        // Without a wagon type nothing is requested or posted.
        val wt = wagonType ?: return
        val params = mutableMapOf("vagon_type" to wt, "lang" to "en")
        // getPartnerParams and getVersionParams add their entries to the same map before the
        // request is made.
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(wagonPlanResult) {
            num to repo.getWagonPlan(params)
        }
    }

    /**
     * Posts into planResult, which no derived state reads, and skips the one-time plan that
     * getBusPlan2 uses.
     */
    fun getBusPlan(busType: String?) {
        val bt = busType ?: return
        val params = mutableMapOf("bus_type_id" to bt, "lang" to "en", "v" to "2.0")
        GlobalContext.getPartnerParams(params)
        doRequest(planResult) {
            repo.getBusPlan(params)
        }
    }

    /**
     * Posts into wagonResult, which no derived state reads; getFreeSeatsWagon2 is the variant that
     * feeds trainSeatsState.
     */
    fun getFreeSeatsWagon(
        wagonId: String?,
        intervalId: String?,
        currencyId: String?,
        hasPlan: String?,
        wagonType: String?,
        price: ApiGetRoutes.ApiPrice?
    ) {

        // Both ids are required; if either is null, no request is made.
        val wi = wagonId ?: return
        val interval = intervalId ?: return

        val params =
            mutableMapOf(
                "vagon_id" to wi,
                "interval_id" to interval,
                "lang" to repo.currentLanguageCodeWithoutDef
            ).apply {
                // Currency is sent only when known.
                if (currencyId != null) this["currency"] = currencyId
            }
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(wagonResult) {
            repo.getFreeSeatsWagon(params, hasPlan, price, wi, wagonType)
        }
    }

    /**
     * Wagon request used by trainSeatsState; num tags the answer with the wagon index so a late
     * answer for another wagon is not drawn.
     */
    private fun getFreeSeatsWagon2(
        num: Int,
        wagonId: String?,
        intervalId: String?,
        currencyId: String?,
        hasPlan: String?,
        wagonType: String?,
        price: ApiGetRoutes.ApiPrice?,
        services: List<WagonService>?
    ) {

        val wi = wagonId ?: return
        val interval = intervalId ?: return

        // The version is sent as "v" here; getVersionParams is not called in this variant.
        val params =
            mutableMapOf(
                "vagon_id" to wi,
                "interval_id" to interval,
                "lang" to repo.currentLanguageCodeWithoutDef,
                "v" to "2.0"
            ).apply {
                if (currencyId != null) this["currency"] = currencyId
            }
        GlobalContext.getPartnerParams(params)
        // services come from the train answer's wagon, not from this request, and are carried
        // along so seats and automatic picks can include them.
        doRequest(wagonFreeSeatsResult) {
            Triple(num, repo.getFreeSeatsWagon(params, hasPlan, price, wi, wagonType), services)
        }
    }

    /**
     * Posts into trainResult; trainSeatsState uses getFreeSeatsTrain2 instead.
     */
    fun getFreeSeatsTrain(
        trainId: String?,
        intervalId: String?,
        currencyId: String?
    ) {

        val tr = trainId ?: return
        val interval = intervalId ?: return

        val params =
            mutableMapOf(
                "train_id" to tr,
                "interval_id" to interval,
                "lang" to repo.currentLanguageCodeWithoutDef
            ).apply {
                if (currencyId != null) this["currency"] = currencyId
            }
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)
        doRequest(trainResult) {
            repo.getFreeSeatsTrain(params)
        }
    }

    /**
     * Feeds trainWagonsResult, which trainSeatsState reads. Without a train id or interval id
     * nothing is requested, and that state stays on Loading.
     */
    fun getFreeSeatsTrain2(
        trainId: String?,
        intervalId: String?,
        currencyId: String?,
        wagonId: String?
    ) {

        val tr = trainId ?: return
        val interval = intervalId ?: return

        val params = mutableMapOf(
            "train_id" to tr,
            "interval_id" to interval,
            "lang" to repo.currentLanguageCodeWithoutDef,
            "v" to "2.0"
        ).apply {
            if (currencyId != null) this["currency"] = currencyId
            // The wagon chosen on earlier parts goes into the request when one is known.
            if (wagonId != null) this["vagon_id"] = wagonId
        }
        GlobalContext.getPartnerParams(params)
        doRequest(trainWagonsResult) {
            repo.getFreeSeatsTrain(params)
        }
    }


    /**
     * Bus free seats for one interval, used by seatsState and changeSeatsState.
     */
    fun getFreeSeats(
        intervalId: String?,
        currencyId: String?
    ) {

        // Without an interval id nothing is requested.
        val interval = intervalId ?: return

        val params = mutableMapOf(
            "interval_id" to interval,
            "lang" to repo.currentLanguageCodeWithoutDef,
            "v" to "2.0"
        ).apply {
            if (currencyId != null) this["currency"] = currencyId
        }
        GlobalContext.getPartnerParams(params)
        doRequest(freeSeatsResult) {
            repo.getFreeSeats(params)
        }
    }


    /**
     * Without a bus type nothing is posted, not even a held plan.
     */
    fun getBusPlan2(busType: String?) {
        val bt = busType ?: return

        // a plan handed over on init is used once instead of a request
        currentPlan?.let {
            Log.e("okh", "get plan open")
            busPlanResult.postValue(ResultEntity.Success(it))
            currentPlan = null
            return
        }

        // The plan is always requested in "en", whatever the app language.
        val params = mutableMapOf("bus_type_id" to bt, "lang" to "en", "v" to "2.0")
        GlobalContext.getPartnerParams(params)
        doRequest(busPlanResult) {
            repo.getBusPlan(params)
        }
    }

    /**
     * Starts the bus flow. The order's next direction still lacking seats is used before
     * directionRoute. When neither gives a bus route, cancel is posted and null is returned.
     * Otherwise the shared state is set and the route is returned.
     */
    fun initRoute(
        order: OrderBillet?,
        directionRoute: DirectionRoute?,
        currentPlan: PlanResponse?,
        paxes: Int?,
        inner: Int?
    ): ApiTripBases.ApiTripBus? {
        Log.d("okh2", "initRoute bus")
        // Which bus of a multi-bus answer to use when the route has no earlier seat lists.
        this.currentInnerRoute = inner ?: 0
        val routeDirection = order?.nextDirectionRouteWithoutSeatSelection ?: directionRoute
        val route = (routeDirection?.route as? ApiTripBases.ApiTripBus)
        Log.d("okh2", "initRoute bus route $route")
        if (route == null) {
            cancel.postValue(Unit)
            return null
        }
        this.currentPlan = currentPlan
        currId = order?.forwardSearch?.currency?.id
        // routeDirection is non-null here because the route was read from it.
        currentRoute.postValue(route to routeDirection!!.seats)
        currentRouteMax.postValue(route.countFreeSeats())
        // When the order is null and paxes is null, the limit stays unset and seatsState returns
        // Loading.
        currentMaxSeats.postValue(order?.countFreeSeats() ?: paxes)
        // An empty list means seats of every gender are shown.
        currentGenders.postValue(order?.optGenders ?: emptyList())
        return route
    }

    /**
     * Starts the train flow. When complex is false the next direction must be a train; when true
     * it must be a bus. A given train answer is posted so that no train request is needed.
     */
    fun initTrain(
        order: OrderBillet?,
        complex: Boolean,
        train: TrainSeatsResponse?
    ): ApiTripBases? {
        val r = order?.nextDirectionRouteWithoutSeatSelection
        val route = if (!complex) {
            r?.route as? ApiTripBases.ApiTripTrain
        } else null
        val bus = if (complex) {
            r?.route as? ApiTripBases.ApiTripBus
        } else null

        // A missing order or a route of the wrong type ends the screen through cancel.
        if (order == null || (route == null && bus == null)) {
            cancel.postValue(Unit)
            return null
        }
        if (train != null) {
            trainWagonsResult.postValue(ResultEntity.Success(train))
        }
        // bus!! cannot fail here, since the check above rules out both being null.
        currentTrain.postValue(
            Triple(
                route ?: bus!!, order.forwardSearch.currency, r?.seats
            )
        )
        currentGenders.postValue(
            order.optGenders
        )
        return route ?: bus
    }

    /**
     * Same as initTrain, with a ferry route expected when complex is false.
     */
    fun initFerry(
        order: OrderBillet?,
        complex: Boolean,
        train: TrainSeatsResponse?
    ): ApiTripBases? {
        val r = order?.nextDirectionRouteWithoutSeatSelection
        val route = if (!complex) {
            r?.route as? ApiTripBases.ApiTripFerry
        } else null
        val bus = if (complex) {
            r?.route as? ApiTripBases.ApiTripBus
        } else null

        if (order == null || (route == null && bus == null)) {
            cancel.postValue(Unit)
            return null
        }
        if (train != null) {
            trainWagonsResult.postValue(ResultEntity.Success(train))
        }
        currentTrain.postValue(
            Triple(
                route ?: bus!!, order.forwardSearch.currency, r?.seats
            )
        )
        currentGenders.postValue(
            order.optGenders
        )
        return route ?: bus
    }

    /**
     * seatsState and changeSeatsState rebuild their rows for the new floor; only floor 1 gets the
     * driver row.
     */
    fun selectFloor(value: Int) {
        floor.postValue(value)
    }

    /**
     * Toggles one seat, with no limit. With 3/w1 selected, tapping 3/w1 clears it and tapping 5/w1
     * gives [3, 5].
     */
    fun selectSeat(entity: SeatEntity) {
        Log.d("okh", "seat $entity")
        // Services, walls, doors and empty cells cannot be selected.
        if (entity !is SeatEntity.Seat) return
        // The read of the current list and the post of the new one are done under the view model's
        // lock.
        synchronized(this) {
            val value = selectedSeats.value ?: listOf()
            if (value.any { it.number == entity.number && it.wagon == entity.wagon }) {
                selectedSeats.postValue(value.filterNot { it.number == entity.number && it.wagon == entity.wagon })
            } else {
                selectedSeats.postValue(arrayListOf<SeatEntity.Seat>().apply {
                    addAll(value)
                    add(entity)
                })
            }
        }
    }

    /**
     * Toggles like selectSeat, but a seat is added only while fewer than limit are chosen. With
     * limit 1 and one seat chosen, tapping another seat does nothing until the first is removed.
     */
    fun changeSeat(entity: SeatEntity, limit: Int) {
        if (entity !is SeatEntity.Seat) return
        synchronized(this) {
            val value = selectedSeats.value ?: listOf()
            if (value.any { it.number == entity.number && it.wagon == entity.wagon }) {
                selectedSeats.postValue(value.filterNot { it.number == entity.number && it.wagon == entity.wagon })
            } else {
                if (value.size < limit) {
                    selectedSeats.postValue(arrayListOf<SeatEntity.Seat>().apply {
                        addAll(value)
                        add(entity)
                    })
                }
            }
        }
    }

    /**
     * Count-only choice where no plan is drawn. null clears the choice. A count that differs from
     * the current size replaces it with that many placeholder seats, and the same count again
     * clears it. Count 2 on an empty choice gives two seats; calling with 2 again gives none.
     */
    fun selectSeats(count: Int?) {
        synchronized(this) {
            if (count == null) {
                selectedSeats.postValue(listOf())
            } else {
                if (count != (selectedSeats.value ?: listOf()).size) {
                    selectedSeats.postValue(ArrayList<SeatEntity.Seat>().apply {
                        repeat(count) {
                            // Each placeholder has number "0" and state 2, with the shown wagon's
                            // id and services. Its price is the route priceE3 in the route
                            // currency, marked as default.
                            add(
                                SeatEntity.Seat(
                                    "0",
                                    (wagonFreeSeatsResult.value as? ResultEntity.Success)?.data?.second?.wagonId,
                                    2,
                                    "",
                                    (currentRoute.value?.first ?: currentTrain.value?.first)?.price?.currency ?: "",
                                    (currentRoute.value?.first ?: currentTrain.value?.first)?.price?.priceE3?.toDouble() ?: 0.0,
                                    true,
                                    true,
                                    null,
                                    (wagonFreeSeatsResult.value as? ResultEntity.Success)?.data?.third
                                )
                            )
                        }
                    })
                } else {
                    selectedSeats.postValue(listOf())
                }
            }
        }
    }

    /**
     * Text for the seat-limit alert, or null when the choice fits. With a limit of 2 and 3 seats
     * chosen, the text names 2; with no limit set, 10 is used.
     */
    fun checkBusError(): String? {
        val max = currentMaxSeats.value ?: 10
        val sel = selectedSeats.value?.size ?: 0

        if (sel > max) {
            return repo.context.getString(
                R.string.alert_seat_limit, max
            )
        }

        return null
    }

    /**
     * Same check, with the limit from the order's free-seat count, or 10 without an order.
     */
    fun checkTrainError(order: OrderBillet?): String? {
        val max = order?.countFreeSeats() ?: 10
        val sel = selectedSeats.value?.size ?: 0

        if (sel > max) {
            return repo.context.getString(
                R.string.alert_seat_limit, max
            )
        }

        return null
    }

    /**
     * Builds the next screen's Intent for the train flow, or null when no seats result. A drawn
     * plan gives numbered seats; no plan gives FREE placeholders. Without force, a chosen count
     * that differs from a positive initPaxCount gives null. A positive initPaxCount with nothing
     * chosen also gives null.
     */
    fun getNextTrainIntent(
        ctx: Context,
        order: OrderBillet?,
        force: Boolean
    ): Intent? {

        if (order == null) return null
        // Upper bound for the automatic pick when nothing is chosen.
        val countFreeSeats = order.countFreeSeats()

        // Whether a plan is drawn decides between numbered and FREE seats.
        val plan = (trainSeatsState.value as? ResultEntity.Success)?.data?.plan
        val route = plan != null

        val initPaxCount = order.initPaxCount

        // A positive initPaxCount means the user must pick seats themselves unless force is set.
        val countAutosel =
            if (initPaxCount != null && initPaxCount > 0) initPaxCount else 0

        val orderRoute = order.nextDirectionRouteWithoutSeatSelection
        val selected = selectedSeats.value

        val wagon = (wagonFreeSeatsResult.value as? ResultEntity.Success)?.data?.second?.wagonId
        val services = (wagonFreeSeatsResult.value as? ResultEntity.Success)?.data?.third

        // Chosen seats take priority over the automatic pick.
        val newRoute = if (selected?.isNotEmpty() == true) {
            val c = if (initPaxCount != null && initPaxCount > 0) initPaxCount else 0

            // With initPaxCount 2 and no force, choosing 1 or 3 seats gives an empty list and so a
            // null Intent.
            if ((c > 0 && !force && selected.size > c) || (c > 0 && !force && selected.size < c)) {
                listOf()
            } else {
                // Seats without a number are dropped from the numbered list.
                selected.mapNotNull { seat ->
                    if (route) {
                        seat.number?.let { number ->
                            DirectionRouteSeat(
                                number = number,
                                wagon = seat.wagon,
                                type = SeatType.NUMBER,
                                props = arrayListOf<SeatProps>().apply {
                                    // Only "F" and "M" add a gender property; any other value adds
                                    // none.
                                    if (seat.gender == "F") {
                                        add(SeatProps.Gender(seat.gender))
                                    } else if (seat.gender == "M") {
                                        add(SeatProps.Gender(seat.gender))
                                    }

                                    add(
                                        SeatProps.Price(
                                            seat.price, seat.currency
                                        )
                                    )

                                    // Services are added only when the seat carries a nonempty
                                    // list.
                                    seat.services?.let {
                                        if (it.isNotEmpty()) add(SeatProps.Services(it))
                                    }

                                    // Pos is true when the seat's position is 0 and is left out
                                    // when the position is unknown.
                                    if (seat.pos != null) add(SeatProps.Pos(seat.pos == 0))
                                }
                            )
                        }
                    } else {
                        // Without a plan, each chosen seat becomes a FREE entry numbered "0" with
                        // its price and services.
                        DirectionRouteSeat(
                            number = "0",
                            wagon = seat.wagon,
                            type = SeatType.FREE,
                            props = listOf(
                                SeatProps.Price(seat.price, seat.currency),
                                seat.services?.takeIf { it.isNotEmpty() }
                                    ?.let { x -> SeatProps.Services(x) }
                            ).filterNotNull()
                        )
                    }
                }
            }
        } else {
            // The automatic count is a positive initPaxCount or 1, capped by the order's free
            // seats. initPaxCount 4 with 3 free gives 3; no initPaxCount gives 1.
            val finalCount =
                if (initPaxCount != null && initPaxCount > 0) initPaxCount else 1
            val c = if (finalCount > countFreeSeats) {
                countFreeSeats
            } else finalCount

            // A positive initPaxCount without force blocks the automatic pick.
            if ((countAutosel > 0 && !force)) {
                listOf()
            } else if (c > 0) {
                if (route) {
                    // Takes the first c seats in row order whose state is not 0; seats already in
                    // state 2 count too.
                    ArrayList<DirectionRouteSeat>().apply {
                        plan?.let { plan ->
                            var i = 0
                            plan.forEach { row ->
                                row.seats?.forEach { seatEntity ->
                                    if (seatEntity is SeatEntity.Seat && seatEntity.state != 0 && i < c) {
                                        seatEntity.number?.let { number ->
                                            add(
                                                DirectionRouteSeat(
                                                    number = number,
                                                    wagon = wagon,
                                                    type = SeatType.NUMBER,
                                                    props = arrayListOf<SeatProps>().apply {
                                                        if (seatEntity.gender == "F") {
                                                            add(SeatProps.Gender(seatEntity.gender))
                                                        } else if (seatEntity.gender == "M") {
                                                            add(SeatProps.Gender(seatEntity.gender))
                                                        }

                                                        add(
                                                            SeatProps.Price(
                                                                seatEntity.price, seatEntity.currency
                                                            )
                                                        )

                                                        services?.let {
                                                            if (it.isNotEmpty()) add(SeatProps.Services(it))
                                                        }

                                                        if (seatEntity.pos != null) add(
                                                            SeatProps.Pos(
                                                                seatEntity.pos == 0
                                                            )
                                                        )
                                                    }
                                                )
                                            )
                                            // Counted only when a seat was actually added, so c
                                            // numbered seats are returned if the plan has that
                                            // many.
                                            i++
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Without a plan, c FREE entries at the route price, plus the wagon's services
                    // when present.
                    ArrayList<DirectionRouteSeat>().apply {
                        repeat(c) {
                            add(
                                DirectionRouteSeat(
                                    number = "0",
                                    wagon = wagon,
                                    type = SeatType.FREE,
                                    props = listOf(
                                        (currentRoute.value?.first ?: currentTrain.value?.first)?.price?.let {
                                            SeatProps.Price(
                                                it.priceE3.toDouble(), it.currency
                                            )
                                        },
                                        services?.takeIf { it.isNotEmpty() }
                                            ?.let { x -> SeatProps.Services(x) }
                                    ).filterNotNull()
                                )
                            )
                        }
                    }
                }
            } else {
                listOf()
            }
        }

        // Nothing to add means no next screen.
        if (newRoute.isEmpty()) return null

        val r = orderRoute ?: return null

        // seats chosen for earlier parts of the trip are kept before the new ones
        val actualRoutes = ArrayList<List<DirectionRouteSeat>>().apply {
            // Empty or null lists from earlier parts are dropped; the rest are cloned so the new
            // order does not share them.
            r.seats?.forEach {
                if (!it.isNullOrEmpty()) {
                    add(it.map {
                        it.clone()
                    })
                }
            }
            // The new seats form the list for the part that currently lacks seats.
            add(newRoute)
        }

        // The order copy carries the direction with all seat lists, and its Intent opens the next
        // step.
        return order.copyWithAddedSeats(
            r.clone(seats = actualRoutes)
        ).getIntent(ctx)
    }

    /**
     * Bus version of the seat building in getNextTrainIntent: no wagon or services, and maxPax
     * caps the automatic pick. There is also no check that blocks the automatic pick when
     * initPaxCount is positive.
     */
    private fun getBusSeats(
        selectedSeats: List<SeatEntity.Seat>?,
        initPaxCount: Int?,
        maxPax: Int,
        route: Boolean,
        plan: List<RowEntity>?,
        force: Boolean
    ): List<DirectionRouteSeat> {
        // Chosen seats take priority; a count that differs from a positive initPaxCount gives an
        // empty list unless force is set.
        return if (selectedSeats?.isNotEmpty() == true) {
            val c = if (initPaxCount != null && initPaxCount > 0) initPaxCount else 0
            if ((c > 0 && !force && selectedSeats.size > c) || (c > 0 && !force && selectedSeats.size < c)) {
                listOf()
            } else {
                // With a plan, numbered seats with gender (F or M only), price and position;
                // without one, FREE entries numbered "0".
                selectedSeats.mapNotNull { seat ->
                    if (route) {
                        seat.number?.let { number ->
                            DirectionRouteSeat(
                                number = number,
                                wagon = null,
                                type = SeatType.NUMBER,
                                props = arrayListOf<SeatProps>().apply {
                                    if (seat.gender == "F") {
                                        add(SeatProps.Gender(seat.gender))
                                    } else if (seat.gender == "M") {
                                        add(SeatProps.Gender(seat.gender))
                                    }

                                    add(
                                        SeatProps.Price(
                                            seat.price, seat.currency
                                        )
                                    )

                                    if (seat.pos != null) add(SeatProps.Pos(seat.pos == 0))
                                }
                            )
                        }
                    } else {
                        DirectionRouteSeat(
                            number = "0",
                            wagon = null,
                            type = SeatType.FREE,
                            props = listOf(
                                SeatProps.Price(seat.price, seat.currency)
                            )
                        )
                    }
                }.also { Log.e("okh5", "deas $it") }
            }
        } else {
            // The automatic count is a positive initPaxCount or 1, capped by maxPax. initPaxCount
            // 3 with maxPax 2 gives 2.
            val finalCount =
                if (initPaxCount != null && initPaxCount > 0) initPaxCount else 1
            val c = if (finalCount > maxPax) {
                maxPax
            } else finalCount

            // A maxPax of 0 or less leaves nothing to pick.
            if (c > 0) {
                if (route) {
                    // First c seats in row order whose state is not 0.
                    ArrayList<DirectionRouteSeat>().apply {
                        plan?.let { plan ->
                            var i = 0
                            plan.forEach { row ->
                                row.seats?.forEach { seatEntity ->
                                    if (seatEntity is SeatEntity.Seat && seatEntity.state != 0 && i < c) {
                                        seatEntity.number?.let { number ->
                                            add(
                                                DirectionRouteSeat(
                                                    number = number,
                                                    wagon = null,
                                                    type = SeatType.NUMBER,
                                                    props = arrayListOf<SeatProps>().apply {
                                                        if (seatEntity.gender == "F") {
                                                            add(SeatProps.Gender(seatEntity.gender))
                                                        } else if (seatEntity.gender == "M") {
                                                            add(SeatProps.Gender(seatEntity.gender))
                                                        }

                                                        add(
                                                            SeatProps.Price(
                                                                seatEntity.price, seatEntity.currency
                                                            )
                                                        )

                                                        if (seatEntity.pos != null) add(
                                                            SeatProps.Pos(
                                                                seatEntity.pos == 0
                                                            )
                                                        )
                                                    }
                                                )
                                            )
                                            i++
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // FREE entries priced from the bus route in currentRoute; the price property
                    // is left out when that route has no price.
                    ArrayList<DirectionRouteSeat>().apply {
                        repeat(c) {
                            add(
                                DirectionRouteSeat(
                                    number = "0",
                                    wagon = null,
                                    type = SeatType.FREE,
                                    props = listOf(
                                        currentRoute.value?.first?.price?.let {
                                            SeatProps.Price(
                                                it.priceE3.toDouble(), it.currency
                                            )
                                        },
                                    ).filterNotNull()
                                )
                            )
                        }
                    }
                }
            } else {
                listOf()
            }
        }
    }

    /**
     * Replaces the seats of old with one list built from the current choice, or returns null when
     * nothing can be built.
     */
    fun setSelection(old: DirectionRoute?): DirectionRoute? {
        if (old == null) return null
        val maxPax = currentMaxSeats.value ?: 10
        val plan = (seatsState.value as? ResultEntity.Success)?.data?.plan

        // maxPax is passed as initPaxCount and force is true, so the count check is skipped. With
        // nothing chosen and a plan, the first maxPax seats that are not state 0 are picked.
        val newSeats = getBusSeats(
            selectedSeats.value,
            maxPax,
            maxPax,
            plan != null,
            plan,
            true
        )

        if (newSeats.isEmpty()) return null

        // Only the new list is kept; earlier seat lists on old are not carried over.
        return old.clone(seats = listOf(newSeats))
    }

    /**
     * Builds the next screen's Intent for the bus flow. Seats still on the default price get the
     * route price, and the chosen stations are written onto the route. The seats are then built
     * with getBusSeats, and the result is a copy of the order carrying them.
     */
    fun getNextBusIntent(
        ctx: Context,
        order: OrderBillet?,
        selectedArrivalId: String?,
        selectedDepartureId: String?,
        force: Boolean
    ): Intent? {
        if (order == null) return null

        // The unset limit falls back to 10, as in checkBusError.
        val maxPax = currentMaxSeats.value ?: 10
        val plan = (seatsState.value as? ResultEntity.Success)?.data?.plan

        val initPaxCount = order.initPaxCount
        val orderRoute = order.nextDirectionRouteWithoutSeatSelection

        val selected = selectedSeats.value.also {
            Log.e("okh2", "selected $it")
        }


        // seats still on the default price take the route price
        val route = selected?.onEach { seat ->
            orderRoute?.route.let {
                // Seats on the default price get the route's priceE3 after the stations are
                // written onto that route. A route without a price leaves the seat price
                // unchanged.
                if (seat.isPriceDefault && it is ApiTripBases.ApiTripBus) {
                    it.arrivalStationId = selectedArrivalId ?: ""
                    it.departureStationId = selectedDepartureId ?: ""
                    seat.price = it.price?.priceE3?.toDouble() ?: seat.price
                }
            }
        }.let {
            // The automatic pick is capped by maxPax and uses the drawn plan when there is one.
            getBusSeats(it, initPaxCount, maxPax, plan != null, plan, force)
        }


        // Nothing to add means no next screen.
        if (route.isEmpty()) return null

        val r = orderRoute ?: return null

        val actualRoutes = ArrayList<List<DirectionRouteSeat>>().apply {
            // With one bus for the whole trip, one seat list serves every part. A route with 2
            // change routes gets the same list twice, and a route with none gets it once.
            if (samePlan) {
                val curr = r.route
                if (curr is ApiTripBases.ApiTripBus) {
                    if (curr.changeRoutes.isEmpty()) {
                        add(route)
                    } else {
                        repeat(curr.changeRoutes.size) {
                            add(route)
                        }
                    }
                } else {
                    add(route)
                }
            } else {
                // With several buses, earlier nonempty lists are cloned and kept before the new
                // one, as in getNextTrainIntent.
                r.seats?.forEach {
                    if (!it.isNullOrEmpty()) {
                        add(it.map {
                            it.clone()
                        })
                    }
                }
                add(route)
            }
        }

        // The cloned direction's route also gets the chosen arrival and departure stations, with
        // "" for either that is null.
        val newRoute = r.clone(seats = actualRoutes).let {
            it.route?.let {
                if (it is ApiTripBases.ApiTripBus) {
                    it.arrivalStationId = selectedArrivalId ?: ""
                    it.departureStationId = selectedDepartureId ?: ""
                }
            }
            it
        }


        return order.copyWithAddedSeats(
            newRoute
        ).getIntent(ctx)
    }

    /**
     * Starts the seat change: limit 1, allowed genders taken from the tickets, and the route from
     * routeItem or from a request.
     */
    fun initChange(ticket: ChangeOrderData, routeItem: RouteItem?) {
        currentMaxSeats.postValue(1)
        // Tickets whose second value is null add no gender.
        currentGenders.postValue(ticket.tickets.mapNotNull { it.second })

        val params =
            mutableMapOf("lang" to repo.currentLanguageCodeWithoutDef).apply {
                this["change_ticket[change]"] = "seat"
                // One ticket is identified by its own id; several are identified by the order id.
                if (ticket.tickets.size == 1) {
                    this["change_ticket[ticket_id]"] =
                        ticket.tickets.getOrNull(0)?.first ?: ""
                } else {
                    this["change_ticket[order_id]"] = ticket.orderId
                }
                this["change_ticket[trip_id]"] = "0"

            }
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)

        // A given route item is wrapped as a routes answer; the params above are then unused.
        if (routeItem != null) {
            routesResult.postValue(ResultEntity.Success(GetRoutesResponse(itemList = listOf(routeItem))))
        } else {
            // The answer lands in routesResult, which changeSeatsState turns into requests for
            // free seats or a plan.
            doRequest(routesResult) {
                repo.getRoutes(params)
            }
        }
    }

    /**
     * Change key stored by changeSeatsState; it is "" until a bus route is found there.
     */
    private var key: String = ""
    fun getChangeKey() = key


    /**
     * Numbers of the chosen seats; seats without a number are left out.
     */
    fun getSeats(): List<String> = selectedSeats.value?.mapNotNull { it.number } ?: listOf()


    // rows of the given floor: matched by floor number, then by position, then the plan's plain rows
    private fun PlanResponse?.buildRows(floorNumber: Int?): MutableList<Row> {
        // A floor is matched by its number first, then by its position, then the plan's plain rows
        // are used. Floor 2 takes the floor numbered "2", else the second floor, else the plain
        // rows. A null floor gives no rows.
        if (floorNumber == null) return mutableListOf()
        return this?.floors?.floor?.firstOrNull { it.number == floorNumber.toString() }?.rows?.rows?.toMutableList()
            ?: this?.floors?.floor?.getOrNull(floorNumber - 1)?.rows?.rows?.toMutableList()
            ?: this?.rows?.rows?.toMutableList()
            ?: mutableListOf()
    }
}
