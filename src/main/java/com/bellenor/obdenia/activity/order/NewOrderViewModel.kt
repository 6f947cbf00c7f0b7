/*
 * Holds the state of a new order screen: routes with per-passenger seats, a total price, a
 * currency and a loading flag. getDiscounts marks the discount request as loading, publishes the
 * order's routes and asks the repository for discounted routes, and orderDataState combines that
 * result with the local routes. The luggage and discount setters rewrite the seat props of one
 * passenger on one route in place, then reassign routes so observers recompute state and total.
 * The setters work on routes.value, so they change something only once getDiscounts has published
 * routes.
 */
package com.bellenor.obdenia.activity.order

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiGetDiscount
import com.bellenor.obdenia.common.DirectionRoute
import com.bellenor.obdenia.common.DirectionRouteSeat
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.common.OrderBillet
import com.bellenor.obdenia.common.SeatProps
import com.bellenor.obdenia.repo.Repo
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.combineWith
import kotlin.math.max

class NewOrderViewModel(private val repo: Repo) : ObdeniaViewModel() {

    /**
     * Outcome of the discount request, filled by doRequest in getDiscounts, which first sets
     * Loading.
     */
    private val discountResult = MutableLiveData<ResultEntity<List<DirectionRoute>>>()
    /**
     * Locally edited routes; the luggage and discount setters replace the seats of a route object
     * held here.
     */
    private val routes = MutableLiveData<List<DirectionRoute>?>()

    val orderDataState: LiveData<NewOrderState> = discountResult.combineWith(routes) { routeListResult, inputListRoutes ->

        Log.i("btn_click_discount", "$routeListResult")

        // A successful response replaces the local routes; while loading or after an error the
        // locally edited routes are shown, and any other result gives no list, a total of 0 and an
        // empty currency.
        val listRoutes = if (routeListResult is ResultEntity.Success<List<DirectionRoute>>) {
            routeListResult.data.forEach {
                Log.i("zxczxcv1111", "${it.seats}")
            }

            routeListResult.data

        } else if(routeListResult is ResultEntity.Loading || routeListResult is ResultEntity.Error){
            inputListRoutes
        } else {
            null
        }

        // The currency comes from the first route only; the loading flag is true just while the
        // request is in Loading.
        NewOrderState(
            listRoutes,
            sum(listRoutes),
            listRoutes?.firstOrNull()?.route?.price?.currency ?: "",
            routeListResult is ResultEntity.Loading,
        )
    }

    /**
     * For each route only the first seat list counts: per seat the discount price if present,
     * otherwise the base price, plus each luggage value times its count, truncated at the end.
     * Example: Price 1000.0, DiscountPrice 800.0 and Luggage 150.0 with count 2 give 800 + 300 =
     * 1100.
     */
    private fun sum(data: List<DirectionRoute>?): Int {
        if (data == null) return 0

        var res = 0.0

        data.forEach { respa ->
            respa.seats?.getOrNull(0)?.forEach { seatRes ->

                val baseDayPrice = seatRes
                    .props
                    .sumOf { if(it is SeatProps.Price) it.value else 0.0 }
                val discountPrice = seatRes.props.sumOf {
                    if (it is SeatProps.DiscountPrice) it.value else 0.0
                }

                // A discount sum of exactly 0.0 is treated as no discount, so the base price is
                // used instead.
                res += if (discountPrice == 0.0) {
                    baseDayPrice
                } else {
                    discountPrice
                }

                Log.i("zxczxcv_basePrice", "$baseDayPrice")
                Log.i("zxczxcv_discount", "$discountPrice")

                seatRes.props.forEach {
                    if (it is SeatProps.Luggage) {
                        res += (it.value * it.count)
                    }
                }

                Log.i("zxczxcv_res", "$res")
            }
        }

        // toInt truncates toward zero, so 1099.9 becomes 1099.
        return res.toInt()
    }

    /**
     * Takes the larger of the first DiscountPrice and the first Price prop, counting a missing one
     * as 0; 800.0 and 1000.0 give 1000. Unlike sum, later props of the same kind are ignored.
     */
    fun getMaxPrice(seat: DirectionRouteSeat): Int {

        val p0 = seat.props.firstOrNull {
            Log.d("okh", "p0 $it")
            it is SeatProps.DiscountPrice
        } as? SeatProps.DiscountPrice
        val p1 = seat.props.firstOrNull {
            Log.d("okh", "p1 $it")
            it is SeatProps.Price
        } as? SeatProps.Price

        val i0 = p0?.value ?: 0.0
        val i1 = p1?.value ?: 0.0

        Log.d("okh", "sum max $i0, $i1")

        return max(i0, i1).toInt()
    }

    fun getDiscounts(order: OrderBillet?) {
        // A null order leaves both the result and the routes unchanged.
        if(order == null) return
        // Loading is set synchronously with value, so this call must run on the main thread, while
        // the routes arrive later through postValue.
        discountResult.value = ResultEntity.Loading
        routes.postValue(order.routes)

        // The GlobalContext helpers are handed this same map before the request is made.
        val params = mutableMapOf<String, String>(
            "lang" to repo.currentLanguageCodeWithoutDef
        )
        GlobalContext.getPartnerParams(params)
        GlobalContext.getVersionParams(params)

        Log.i("zxczczczczc", "${order.routes}\n$params")

        doRequest(discountResult) {
            // sid_guest is resolved inside the request block, so it is read when the request runs
            // rather than when getDiscounts is called.
            params["sid_guest"] = getActualSidGuest(repo)
            repo.discounts(order, params)
        }
    }

    /**
     * Removes one unit of luggage idToDelete for the passenger at passengerNumberInArray in each
     * seat list of the route at routeIndex: a count of 3 becomes 2, and a count of 1 drops the
     * prop. A missing route or routeIndex out of range changes nothing.
     */
    fun deleteLuggage(passengerNumberInArray: Int, routeIndex: Int, idToDelete: Int) {
        synchronized(this) {
            kotlin.run {
                routes.value?.getOrNull(routeIndex)?.apply {
                    // New seat lists are built and assigned to the route object already held by
                    // routes, so the change happens in place.
                    seats = routes.value?.getOrNull(routeIndex)?.seats?.map { b ->
                        b.mapIndexed { j, s ->
                            val withoutAdded = if (passengerNumberInArray == j) {
                                s.props.mapNotNull { p ->
                                    if (p is SeatProps.Luggage) {
                                        if (p.id == idToDelete) {
                                            if (p.count > 1) {
                                                SeatProps.Luggage(p.value, p.currency, p.id, p.count - 1)
                                            } else {
                                                null
                                            }
                                        } else {
                                            p
                                        }
                                    } else {
                                        p
                                    }
                                }
                            } else {
                                null
                            }

                            s.clone(
                                props = withoutAdded
                            )
                        }
                    }
                }
            }

            // Reassigning the same list makes routes emit again so orderDataState recomputes the
            // total.
            routes.value = routes.value
        }

        Log.d("okh", "sel $routeIndex, ${routes.value?.getOrNull(routeIndex)?.seats}")
    }

    /**
     * Replaces all luggage of one passenger with the pairs in resultIds, read as (baggage id,
     * count); price and currency come from the apiDiscountInfo entry with that baggageId, and
     * pairs without such an entry are skipped.
     */
    fun setSelectedLuggage(
        passengerNumberInArray: Int,
        resultIds: List<Pair<Int, Int>>,
        routeIndex: Int,
        apiDiscountInfo: List<ApiGetDiscount.ApiLuggageInfo>
    ) {
        synchronized(this) {
            kotlin.run {
                routes.value?.getOrNull(routeIndex)?.apply {
                    seats = routes.value?.getOrNull(routeIndex)?.seats?.map { b ->
                        b.mapIndexed { j, s ->
                            val withoutAdded = if (passengerNumberInArray == j) {
                                val newProps = s.props.mapNotNull {
                                    if (it is SeatProps.Luggage) {
                                        null
                                    } else {
                                        it
                                    }
                                }.toMutableList()


                                // A baggage id repeated in resultIds adds separate Luggage props,
                                // and sum counts each of them.
                                resultIds.forEach { bagIdPair ->
                                    val findInfo =
                                        apiDiscountInfo.find { info -> info.baggageId == bagIdPair.first }
                                    if (findInfo != null) {
                                        newProps.add(
                                            SeatProps.Luggage(
                                                findInfo.priceE3,
                                                findInfo.currency,
                                                bagIdPair.first,
                                                bagIdPair.second
                                            )
                                        )
                                    }
                                }
                                newProps
                            } else {
                                null
                            }
                            s.clone(props = withoutAdded)
                        }
                    }
                }
            }

            routes.value = routes.value
        }

        Log.d("okh", "sel $routeIndex, ${routes.value?.getOrNull(routeIndex)?.seats}")
    }

    /**
     * Replaces the passenger's DiscountPrice with one built from apiDiscountInfo; an empty
     * resultId or "none" only removes the existing one. Seats of the other passengers are kept as
     * they are.
     */
    fun setSelectedDiscount(
        passengerNumberInArray: Int,
        resultId: String,
        routeIndex: Int,
        apiDiscountInfo: ApiGetDiscount.ApiDiscountInfo,
    ) {

        synchronized(this) {
            kotlin.run {
                routes.value?.getOrNull(routeIndex)?.apply {
                    seats = routes.value?.getOrNull(routeIndex)?.seats?.map { b ->
                        b.mapIndexed { j, s ->
                            if (passengerNumberInArray == j) {
                                val newProps = s.props.mapNotNull {
                                    if (it is SeatProps.DiscountPrice) {
                                        null
                                    } else {
                                        it
                                    }
                                }.toMutableList()


                                // The discount id is stored on the prop, and its priceE3 becomes
                                // the value that sum and getMaxPrice read.
                                if (resultId.isNotEmpty() && resultId != "none")
                                    newProps.add(
                                        SeatProps.DiscountPrice(
                                            apiDiscountInfo.priceE3.toDouble(),
                                            apiDiscountInfo.currency,
                                            resultId
                                        )
                                    )
                                s.clone(props = newProps)
                            } else {
                                s
                            }
                        }
                    }
                }
            }


            Unit
        }

        // The emit happens after the lock is released and makes observers recompute state and
        // total with the new discount.
        routes.value = routes.value
    }

}
