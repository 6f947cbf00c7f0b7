/*
 * Holds one order and turns it into a flat list of QR ticket entries for display. initOrder posts
 * the order into a private LiveData. qrInfo maps each new value by walking every route and every
 * passenger on it. It emits one QrData for each passenger whose ticket carries a QR code, mixing
 * order-level id and security, per-route dates, points and carrier, and per-passenger fields.
 */
package com.bellenor.obdenia.activity.main.fragments.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.OrderResponse
import com.bellenor.obdenia.repo.Repo

class OrderViewModel(
    private val repo: Repo
):
    ObdeniaViewModel()
{
    private val order = MutableLiveData<OrderResponse?>()


    fun initOrder(orderResponse: OrderResponse?)
    {
        // postValue delivers the value on the main thread later, so qrInfo reflects the order only
        // after that; a null order gives an empty list.
        order.postValue(orderResponse)
    }



    val qrInfo: LiveData<List<QrData>> = order.map {
        val qrs: MutableList<QrData> = mutableListOf()

        if (it != null)
        {
            // Dates and duration are computed once per route and shared by all of that route's
            // passengers.
            it.listRoutes?.forEach {route ->
                val date = ApiUtils.getDate(true, route.dateFrom, route.timeFrom)
                val dateTo = ApiUtils.getDate(true, route.dateTo, route.timeTo)
                val duration = ApiUtils.getDuration(route.timeInWay)

                // Passengers with no ticket or no QR code are skipped. Luggage becomes the item
                // count as text, blank when the list is empty or missing. Example: one route with
                // three passengers, two holding codes, gives two entries.
                route.listPassenger?.forEach {pas ->
                    pas.ticket?.qrCode?.let { qr ->
                        qrs.add(
                            QrData(
                                qr = qr,
                                id = it.orderId ?: "",
                                security = it.security ?: "",
                                price = "${pas.price} ${pas.currency}",
                                duration = duration!!,
                                dateFrom = date!!,
                                dateTo = dateTo!!,
                                route = route.routeName ?: "",
                                from = route.pointFrom ?: "",
                                to = route.pointTo ?: "",
                                number = pas.ticket?.ticketId ?: "",
                                name = "${pas.clientName} ${pas.clientSurname}",
                                place = pas.seat ?: "",
                                luggage = pas.ticket?.luggage?.run { if (size > 0) size.toString() else "" } ?: "",
                                    carrier = route.carrier ?: "",
                                    carrierUrl = route.carrierLogo ?: route.carrierLogo2 ?: ""
                            )
                        )
                    }

                }
            }
        }

        qrs
    }
}
