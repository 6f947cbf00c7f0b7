/*
 * Holds one route together with a grid of seats and makes both Parcelable for passing between
 * Android components. The outer seats list holds one entry per leg, and each inner list is indexed
 * by passenger position. Per-passenger lookups take that passenger's seat from every leg, while
 * the list builders loop over passengers using the first leg's size. writeToParcel and CREATOR
 * must keep the same order: route, a presence flag, the leg count, then each leg's size followed
 * by its seats.
 */
package com.bellenor.obdenia.common

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.bellenor.obdenia.api.ApiGetRoutes.ChangeRoute
import com.bellenor.obdenia.api.ApiGetRoutes.IApiRoute
import com.bellenor.obdenia.api.WagonService
import com.google.common.collect.ImmutableList

data class DirectionRoute(
        val route: IApiRoute,
        var seats: List<List<DirectionRouteSeat>>?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DirectionRoute> = object : Parcelable.Creator<DirectionRoute> {
            override fun createFromParcel(parcel: Parcel): DirectionRoute {
                val route = parcel.readParcelable<IApiRoute>(DirectionRoute::class.java.classLoader)

                // A flag of 0 means seats was null, and any other value means the nested counts
                // follow.
                val seats = when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        val size = parcel.readInt()
                        var i = 0
                        ArrayList<ArrayList<DirectionRouteSeat>>(size).apply {
                            // The post-increment runs the body exactly size times: with size 2 it
                            // checks 0<2, then 1<2, then stops at 2<2.
                            while (i++ < size) {
                                val size1 = parcel.readInt()
                                var i1 = 0
                                ArrayList<DirectionRouteSeat>(size1).also { list ->
                                    while (i1++ < size1) {
                                        list += DirectionRouteSeat.CREATOR.createFromParcel(parcel)
                                    }
                                }.also { list ->
                                    this.add(list)
                                }
                            }
                        }
                    }
                }

                // This throws if the parcel held a null route.
                return DirectionRoute(route!!, seats)
            }

            override fun newArray(size: Int) = arrayOfNulls<DirectionRoute?>(size)
        }
    }

    /**
     * An argument overrides the current value, and the seats are deep-copied through seat.clone()
     * either way. Passing null keeps the existing value, so seats cannot be cleared through clone.
     */
    fun clone(route: IApiRoute? = null, seats: List<List<DirectionRouteSeat>>? = null) = DirectionRoute(
            route = route ?: this.route,
            seats = (seats ?: this.seats)?.map { it.map { seat -> seat.clone() } }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(route, flags)

        when (seats) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(seats!!.size)
                seats!!.forEach {
                    dest.writeInt(it.size)
                    it.forEach { it.writeToParcel(dest, flags) }
                }
            }
        }
    }

    /**
     * Takes this passenger's seat from each leg and returns the id of the first DiscountPrice
     * found. Returns an empty string when there is none or seats is null.
     */
    fun getDiscountId(paxPos: Int) = seats
            ?.mapNotNull { it.getOrNull(paxPos) }
            ?.firstOrNull { it.props.any { it is SeatProps.DiscountPrice } }
            ?.props
            ?.firstOrNull { it is SeatProps.DiscountPrice }
            ?.let { it as SeatProps.DiscountPrice }
            ?.id ?: ""

    /**
     * Returns every Luggage prop, as (id, count) pairs, of the first leg seat that has any luggage
     * at all.
     */
    fun getLuggageIds(paxPos: Int) = seats
            ?.mapNotNull { it.getOrNull(paxPos) }
            ?.firstOrNull { it.props.any { it is SeatProps.Luggage } }
            ?.props
            ?.filterIsInstance<SeatProps.Luggage>()
            ?.map { Pair(it.id, it.count) } ?: emptyList()

    /**
     * Legs without this index are skipped. A seat numbered "0" reports "99", so seats "12" and "0"
     * give "12,99".
     */
    fun getSeatNumbersPax(paxPos: Int) = seats
            ?.mapNotNull { it.getOrNull(paxPos) }
            ?.joinToString(",") { if (it.number == "0") "99" else it.number } ?: ""

    /**
     * Passengers are counted from the first leg, so indexes beyond its size are ignored.
     */
    fun getSeatNumbersPax(): ImmutableList<String> {
        val list = arrayListOf<String>()
        for (pax in 0 until (seats?.getOrNull(0)?.size ?: 0)) {
            val tmp = arrayListOf<String>()
            seats?.forEach { route ->
                val seat = route.getOrNull(pax)
                if (seat != null) {
                    tmp += (if (seat.number == "0") "99" else seat.number)
                }
            }
            list += tmp.joinToString(",")
        }
        return ImmutableList.copyOf(list)
    }

    /**
     * Keeps legs whose index is at most seats.size minus the number of inner routes. With 3 legs
     * and 2 inner routes, only legs 0 and 1 are kept. The result has one entry per kept seat,
     * ordered passenger by passenger.
     */
    fun getSeatDiscountsPax(innerRoutes: List<ChangeRoute>?): ImmutableList<String> {
        val lastChange = innerRoutes?.size ?: 0
        val opt = arrayListOf<DirectionRouteSeat>()
        for (pax in 0 until (seats?.getOrNull(0)?.size ?: 0)) {
            seats?.let { seats ->
                seats.forEachIndexed { idx, route ->
                    val seat = route.getOrNull(pax)
                    if (seat != null && idx <= (seats.size - lastChange)) {
                        opt += seat
                    }
                }
            }
        }
        val result = opt.map { it.props.firstOrNull { it is SeatProps.DiscountPrice }?.let { (it as SeatProps.DiscountPrice).id } ?: "" }.let { ImmutableList.copyOf(it) }
        // These log at error level on every call.
        Log.e("okh", "routes ${innerRoutes?.size}")
        Log.e("okh", "seats $seats")
        Log.e("okh", "opt $opt")
        Log.e("okh", "result $result")
        return result
    }

    fun getSeatLuggagePax(innerRoutes: List<ChangeRoute>?): ImmutableList<String> {
        val lastChange = innerRoutes?.size ?: 0
        val opt = arrayListOf<DirectionRouteSeat>()
        for (pax in 0 until (seats?.getOrNull(0)?.size ?: 0)) {
            seats?.let { seats ->
                seats.forEachIndexed { idx, route ->
                    val seat = route.getOrNull(pax)
                    if (seat != null && idx <= (seats.size - lastChange)) {
                        opt += seat
                    }
                }
            }
        }
        val result = opt
                .map {
                    // Each luggage id is repeated count times with ",", and separate Luggage props
                    // are joined with ", ". For example, id 5 with count 2 and id 7 with count 1
                    // give "5,5, 7".
                    it.props.filterIsInstance<SeatProps.Luggage>().joinToString { luggage -> (1..luggage.count).joinToString(",") { luggage.id.toString() } }
                }
                .let { ImmutableList.copyOf(it) }
        return result
    }

    /**
     * Keeps "0" as it is and drops empty numbers. Returns null when seats is null.
     */
    fun getSeatNumberForPax(pos: Int) = seats
            ?.mapNotNull { it.getOrNull(pos) }
            ?.mapNotNull { it.number.ifEmpty { null } }
            ?.joinToString(",")

    /**
     * Returns the services of the first leg seat carrying a Services prop, or null when there is
     * none.
     */
    fun getWagonServices(paxPos: Int) = seats
            ?.mapNotNull { it.getOrNull(paxPos) }
            ?.firstOrNull { it.props.any { it is SeatProps.Services } }
            ?.props
            ?.firstOrNull { it is SeatProps.Services }
            ?.let { it as SeatProps.Services }
            ?.services
}
