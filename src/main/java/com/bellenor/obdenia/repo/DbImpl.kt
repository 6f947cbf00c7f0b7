/*
 * Turns order data from three sources into UserOrderDb rows and writes them through the order DAO,
 * with each write inside db.runInTransaction. The sources are a server booking list, an order
 * reply and an in-app OrderInfo. Rows from the booking list get owner "user" and the others get
 * "local". deleteUserOrders removes only the "user" rows, so locally saved orders stay. Every row
 * also stores, in epoch milliseconds, the start date of its first route. The current/past reads
 * pass fixed status and type lists, plus today's date, to DAO queries that compare against that
 * value.
 */
package com.bellenor.obdenia.repo

import com.bellenor.obdenia.activity.orders.OrderInfo
import com.bellenor.obdenia.api.ApiGetBookings
import com.bellenor.obdenia.api.OrderResponse
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils.getDateFromStr
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils.getDateTimeFromStr
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils.getZeroDate
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils.getZeroDateTime
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils.isEmptyStringDate
import com.bellenor.obdenia.repo.models.UserOrderDb

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Each method asks db for the DAO again rather than holding one.
 */
class DbImpl(private val db: AppDb) : Db {
    override fun saveClientOrders(list: List<ApiGetBookings.BookingResponseItem>) {
        // The whole batch is inserted in one transaction, so the server list is written together
        // or not at all.
        db.runInTransaction {
            val dao = db.orderServerDao()
            // mapNotNull drops every booking for which the block below yields null, and the rest
            // go to a single insert call.
            dao.insert(list.mapNotNull {
                val orderId = it.order_id
                val security = it.security
                val status = it.status
                val price = it.price
                // If reservation_until does not parse as "yyyy-MM-dd HH:mm:ss", the parse throws
                // and the reservation time becomes the current time. A date with no time part is
                // one such case.
                val reservedUntil = try {  DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(it.reservation_until) } catch (e: java.lang.Exception) { DateTime.now() }
                // Same fallback for the booking time: a value that fails to parse is stored as the
                // moment of saving.
                val bookingDate = try { DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(it.bookingDateTime) } catch (e: java.lang.Exception) { DateTime.now() }
                val currency = it.currency

                // Orders missing any of the required fields are skipped
                if (orderId != null && security != null && status != null && price != null && currency != null)
                    // The arguments are positional. System.currentTimeMillis() stamps the save
                    // time. The next value is the first route's date_from in milliseconds, from
                    // getZeroDate() when isEmptyStringDate accepts it, including when there is no
                    // route and the value is null. Otherwise it comes from getDateFromStr, with
                    // .time giving epoch millis.
                    UserOrderDb(
                        orderId,
                        security,
                        status,
                        price,
                        currency,
                        it.startTripDate ?: "",
                        it.bonus_eur,
                        it.bonus_eur_pay,
                        System.currentTimeMillis(),
                        (if (isEmptyStringDate(it.routes?.getOrNull(0)?.date_from))
                            getZeroDate()
                        else getDateFromStr(it.routes?.getOrNull(0)?.date_from)).time,
                        "user",
                        bookingDate,
                        reservedUntil,
                        it.routes ?: emptyList()
                    ) else null
            }.toMutableList())
        }
    }

    /**
     * Stores a freshly created order as "local". Missing string fields become "", and the two
     * bonus fields hold the literal texts "bonus_eur" and "bonus_eur_pay".
     */
    override fun saveLocalOrder(response: OrderResponse, bookingDate: DateTime, reservedUntil: DateTime) {
        db.runInTransaction {
            // Routes are converted into the server's route type, so local and server rows share
            // one shape; a null listRoutes ends up as an empty list.
            val routesResponse = response.listRoutes?.map {
                ApiGetBookings.BookingResponseRoute(
                    it.trans, it.routeName, it.pointFrom, it.pointTo,
                    it.dateFrom, it.timeFrom, it.dateTo, it.timeTo
                )
            }
            // Takes the first route that has a non-null dateFrom, while the millisecond value
            // below reads only the very first route. The two can differ when that first route has
            // no date.
            val dateFromForFirst = response.listRoutes?.firstNotNullOfOrNull { it.dateFrom } ?: ""
            val dao = db.orderServerDao()
            dao.insert(
                UserOrderDb(
                    response.orderId ?: "",
                    response.security ?: "",
                    response.status ?: "",
                    response.price ?: "",
                    response.currency ?: "",
                    dateFromForFirst,
                    "bonus_eur",
                    "bonus_eur_pay",
                    System.currentTimeMillis(),
                    (if (isEmptyStringDate(routesResponse?.firstOrNull()?.date_from))
                        getZeroDateTime()
                    else getDateTimeFromStr(routesResponse?.firstOrNull()?.date_from)).millis,
                    "local",
                    bookingDate,
                    reservedUntil,
                    routesResponse ?: emptyList()
                )
            )
        }
    }

    /**
     * Stores an in-app order as "local". Each trip becomes a route whose dates are the stops'
     * DateTimes formatted "yyyy-MM-dd", with empty time fields.
     */
    override fun saveLocalOrder(orderInfo: OrderInfo) {
        db.runInTransaction {
            val routesResponse = orderInfo.trips.map {
                ApiGetBookings.BookingResponseRoute(
                    it.trans.id, it.routeName, it.stopFrom.namePrimary, it.stopTo.namePrimary,
                    it.stopFrom.dateTime.toString("yyyy-MM-dd"), "", it.stopTo.dateTime.toString("yyyy-MM-dd"), ""
                )
            }
            // With no trips this is "", and the millisecond value below then comes from
            // getZeroDateTime().
            val dateFromForFirst = routesResponse.firstOrNull()?.date_from ?: ""
            val dao = db.orderServerDao()
            // The price is priceE3 divided by 1000 as text. For an integer priceE3, 12500 gives
            // "12", because the fraction is cut off.
            dao.insert(
                UserOrderDb(
                    orderInfo.orderId,
                    orderInfo.security,
                    orderInfo.status,
                    (orderInfo.priceTotal.priceE3 / 1000).toString(),
                    orderInfo.priceTotal.currency,
                    dateFromForFirst,
                    orderInfo.bonus_eur,
                    orderInfo.bonus_eur_pay,
                    orderInfo.timeStamp,
                    (if (isEmptyStringDate(routesResponse.firstOrNull()?.date_from))
                        getZeroDateTime()
                    else getDateTimeFromStr(routesResponse.firstOrNull()?.date_from)).millis,
                    "local",
                    orderInfo.bookingDate,
                    orderInfo.reservedUntil,
                    routesResponse
                )
            )
        }
    }

    /**
     * Inserts the row unchanged, so its owner is whatever the caller set.
     */
    override fun saveLocalOrder(order: UserOrderDb) {
        db.runInTransaction {
            db.orderServerDao().insert(order)
        }
    }

    /**
     * Only rows with owner "user" are removed, which are the ones saveClientOrders writes.
     */
    override fun deleteUserOrders() {
        db.runInTransaction {
            db.orderServerDao().deleteUserOrders("user")
        }
    }

    /**
     * Synchronous list of "local" rows, newest booking first.
     */
    override fun getLocalOrders() = db.orderServerDao().getOrders("local")

    override fun getOrder(id: String) = db.orderServerDao().getOrder(id)

    /**
     * Today's date is formatted as "yyyy-MM-dd" with the device locale on every call. current=true
     * counts rows that have an active status, have type "buy", or start on or after that date.
     * Otherwise it counts rows that are not "cancel", not "buy" and start before it.
     */
    override fun getCount(current: Boolean) = if (current)
        db.orderServerDao().getCountCurrent(listOf("reserve", "reserve_ok", "confirmation", "open"), listOf("buy"), SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()))
    else
        db.orderServerDao().getCount(listOf("cancel"), listOf("buy"), SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()))

    /**
     * Same current/past split as getCount, returned as a paging source.
     */
    override fun getOrdersPaged(current: Boolean) = if (current)
        db.orderServerDao().getOrdersPagedCurrent(listOf("reserve", "reserve_ok", "confirmation", "open"), listOf("buy"), SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()))
    else
        db.orderServerDao().getOrdersPaged(listOf("cancel"), listOf("buy"), SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()))

    /**
     * Only rows with this order id whose start is at or after local midnight today.
     */
    override fun getOrdersPaged(orderId: String) = db.orderServerDao().getOrdersPaged(orderId)
}
