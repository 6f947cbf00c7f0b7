/*
 * Builds the grouped wagon list for the seat-selection step of a train, bus or ferry leg.
 * initTrain or initFerry posts the leg, its currency, the seats already chosen and the gender
 * options into two inputs. The combined state stays Loading until both are set. When no request
 * result is held yet, it starts a free-seats request whose result lands in a third input, and that
 * re-runs the combination and turns each wagon class into one entry. If the order has no matching
 * route, cancel fires instead.
 */
package com.bellenor.obdenia.activity.seats

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiCurrency
import com.bellenor.obdenia.api.ApiTripBases
import com.bellenor.obdenia.api.TrainSeatsResponse
import com.bellenor.obdenia.common.DirectionRouteSeat
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.common.OrderBillet
import com.bellenor.obdenia.common.WagonResultEntity
import com.bellenor.obdenia.common.WagonsResultEntity
import com.bellenor.obdenia.repo.Repo
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.combineWith

class WagonViewModel(private val repo: Repo) : ObdeniaViewModel() {
    /**
     * Stays null until an init method posts to it, and while it is null the state is Loading.
     */
    private val currentGenders = MutableLiveData<List<String>?>()
    /**
     * Written only by doRequest in getFreeSeatsTrain. Each new value re-runs the combination
     * below.
     */
    private val trainWagonsResult = MutableLiveData<ResultEntity<TrainSeatsResponse>>()
    /**
     * Holds the trip base, the search currency and one seat list per leg already chosen. The
     * number of lists picks which train id is queried.
     */
    private val currentTrain = MutableLiveData<Triple<ApiTripBases?, ApiCurrency?, List<List<DirectionRouteSeat>>?>>()

    val trainSeatsState: LiveData<ResultEntity<WagonsResultEntity>> = currentTrain.combineWith(trainWagonsResult, currentGenders) {
        triple, entity, genders ->
        val trainBase = triple?.first
        val selectedSeats = triple?.third

        if (trainBase != null && genders != null) {
            when (entity) {
                is ResultEntity.Loading -> {// Loading
                    ResultEntity.Loading
                }
                is ResultEntity.Error -> { // Error
                    ResultEntity.Error(entity.error)
                }
                is ResultEntity.Success -> {// Success
                    val result = entity.data
                    ResultEntity.Success(
                        WagonsResultEntity(
                            wagons = result.wagons.distinctBy { it.wagonRichComparator }.map {
                                Log.e("okh7", it.toString())
                                WagonResultEntity(
                                    filtered = result.copy(
                                        train = result.train?.copy(wagon = result.train?.wagon?.copy(wagons = result.train?.wagon?.wagons
                                            ?.filter { w -> w.wagonRichComparator == it.wagonRichComparator }?.toMutableList()))
                                    ),
                                    name = it.wagonGroupType ?: "",
                                    type = it.wagonRichTitle,
                                    currency = it.currency ?: "",
                                    desc = it.wagonClassDesc ?: "",
                                    vacant = result.wagons
                                        .filter { w -> w.wagonRichComparator == it.wagonRichComparator }
                                        .sumOf { w -> w.freeSeats?.toIntOrNull() ?: 0 },
                                    price = it.apiPrice.priceE3,
                                    images = result.wagons
                                        .filter { w -> w.wagonRichComparator == it.wagonRichComparator }
                                        .fold(emptyList<String>()) { acc, n -> acc + (n.wagonClassImg ?: emptyList()) }.distinct()
                                )}.toMutableList()
                        ))
                }
                else -> {
                    // Reached when the result is not Loading, Error or Success, for example before
                    // any request. It fires the request and reports Loading until the response
                    // comes back through trainWagonsResult.
                    if (trainBase.canGetFreeSeats()) {
                        // first non-empty wagon among the already selected seats
                        var wagon: String? = null
                        // Picks the first wagon across all legs' seats and skips null or empty
                        // values, so a later non-empty one still counts.
                        selectedSeats?.forEach { seats ->
                            seats.forEach { seat ->
                                seat.wagon?.let { if (wagon.isNullOrEmpty()) wagon = it }
                            }
                        }
                        val currency = triple.second
                        // The index is the count of seat lists, so with two lists trainIds[2] is
                        // queried. Train and ferry fall back to the last id when it is out of
                        // range, but bus does not, so its id becomes null and no request is made.
                        when (trainBase) {
                            is ApiTripBases.ApiTripBus -> getFreeSeatsTrain(trainBase.trainIds.getOrNull(selectedSeats?.size ?: 0), trainBase.intervalId, currency?.id, wagon)
                            is ApiTripBases.ApiTripTrain -> getFreeSeatsTrain((trainBase.trainIds.getOrNull(selectedSeats?.size ?: 0) ?: trainBase.trainIds.lastOrNull()), trainBase.intervalId, currency?.id, wagon)
                            is ApiTripBases.ApiTripFerry -> getFreeSeatsTrain((trainBase.trainIds.getOrNull(selectedSeats?.size ?: 0) ?: trainBase.trainIds.lastOrNull()), trainBase.intervalId, currency?.id, wagon)
                        }
                        ResultEntity.Loading
                    } else {
                        // With no free-seat lookup for this trip, the state succeeds with a null
                        // wagon list.
                        ResultEntity.Success(WagonsResultEntity(null))
                    }
                }
            }
        } else {
            ResultEntity.Loading
        }
    }

    val cancel = SingleLiveEvent<Unit>()

    private fun getFreeSeatsTrain(trainId: String?, intervalId: String?, currencyId: String?, wagon:String?) {

        // Without either id the call returns without a request, and trainWagonsResult keeps its
        // old value.
        if (trainId == null || intervalId == null)
            return

        val params = mutableMapOf(
            "train_id" to trainId,
            "interval_id" to intervalId,
            "lang" to repo.currentLanguageCodeWithoutDef,
            "v" to "2.0"
        ).apply {
            currencyId?.let {
                put("currency", it)
            }
            wagon?.let {
                put("vagon_id", it)
            }
            // Receives the map under construction after the optional currency and wagon keys are
            // added.
            GlobalContext.getPartnerParams(this)
        }
        doRequest(trainWagonsResult) {
            // the guest session id is resolved inside the request coroutine
            params["sid_guest"] = getActualSidGuest(repo)
            repo.freeTrainSeats(params)
        }
    }

    /**
     * complex picks a bus route and otherwise a train route. A mismatched route type, or a null
     * order, posts cancel.
     */
    fun initTrain(order: OrderBillet?, complex: Boolean) {
        val route = order?.nextDirectionRouteWithoutSeatSelection
        val train = if (complex) null else route?.route as? ApiTripBases.ApiTripTrain
        val bus = if (complex) route?.route as? ApiTripBases.ApiTripBus else null
        if (order != null && (train != null || bus != null)) {
            // Both inputs are posted, and the combined state leaves Loading only once it has seen
            // both of them.
            currentTrain.postValue(Triple(train ?: bus, order.forwardSearch.currency, route?.seats))
            currentGenders.postValue(order.optGenders)
        } else {
            cancel.postValue(Unit)
        }
    }

    /**
     * Works like initTrain, but the non-complex case takes a ferry route.
     */
    fun initFerry(order: OrderBillet?, complex: Boolean) {
        val route = order?.nextDirectionRouteWithoutSeatSelection
        val ferry = if (complex) null else route?.route as? ApiTripBases.ApiTripFerry
        val bus = if (complex) route?.route as? ApiTripBases.ApiTripBus else null
        if (order != null && (ferry != null || bus != null)) {
            currentTrain.postValue(Triple(ferry ?: bus, order.forwardSearch.currency, route?.seats))
            currentGenders.postValue(order.optGenders)
        } else {
            cancel.postValue(Unit)
        }
    }

}
