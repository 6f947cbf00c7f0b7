/*
 * Acts as the app's single data gateway: it forwards network calls to api, preference reads and
 * writes to prefs, and order storage to db, and adds a few flows that combine them. Many network
 * wrappers check the response for the "dealer_no_activ" error. When it appears, they clear the
 * guest session id held in GlobalContext, get a fresh one through getActualSidGuest and retry
 * once, writing the new sid_guest into the caller's mutable map. Some database writes are posted
 * to a single-thread executor, so they run off the caller's thread, one at a time, in the order
 * they were submitted. The remaining database calls run on whatever thread calls them.
 */
package com.bellenor.obdenia.repo

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bellenor.obdenia.activity.orders.OrderInfo
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiCurrency
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.ApiEnums
import com.bellenor.obdenia.api.ApiGetBookings
import com.bellenor.obdenia.api.ApiGetDiscount
import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.ApiPlaces
import com.bellenor.obdenia.api.ApiTrips
import com.bellenor.obdenia.api.AuthResponse
import com.bellenor.obdenia.api.BuyTicketResponse
import com.bellenor.obdenia.api.CancelTicketsResponse
import com.bellenor.obdenia.api.CheckPromoResponse
import com.bellenor.obdenia.api.ClientEditResponse
import com.bellenor.obdenia.api.ClientResponse
import com.bellenor.obdenia.api.Comment
import com.bellenor.obdenia.api.CommentsResponse
import com.bellenor.obdenia.api.CurrencyResponse
import com.bellenor.obdenia.api.GetAllRoutesResponse
import com.bellenor.obdenia.api.GetDiscountResponse
import com.bellenor.obdenia.api.GetFreeSeatsResponse
import com.bellenor.obdenia.api.GetRoutesResponse
import com.bellenor.obdenia.api.GetTicketResponse
import com.bellenor.obdenia.api.GoogleResponse
import com.bellenor.obdenia.api.IpResponse
import com.bellenor.obdenia.api.LoginResponse
import com.bellenor.obdenia.api.LogoutResponse
import com.bellenor.obdenia.api.LuggageResponse
import com.bellenor.obdenia.api.NewOrderResponse
import com.bellenor.obdenia.api.OrderEditResponse
import com.bellenor.obdenia.api.OrderResponse
import com.bellenor.obdenia.api.PassengerEditResponse
import com.bellenor.obdenia.api.PlanResponse
import com.bellenor.obdenia.api.PointsResponse
import com.bellenor.obdenia.api.RegTicketResponse
import com.bellenor.obdenia.api.ReserveResponse
import com.bellenor.obdenia.api.ReserveTicketResponse
import com.bellenor.obdenia.api.SendPushResponse
import com.bellenor.obdenia.api.SubscribeResponse
import com.bellenor.obdenia.api.TrainSeatsResponse
import com.bellenor.obdenia.api.ValidationResponse
import com.bellenor.obdenia.api.WagonSeatsResponse
import com.bellenor.obdenia.common.AuthSidRequests
import com.bellenor.obdenia.common.DirectionRoute
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.common.OrderBillet
import com.bellenor.obdenia.lib.location.LocPoint
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils
import com.bellenor.obdenia.repo.models.UserOrderDb
import com.bellenor.obdenia.utils.CountryUtils
import com.google.common.collect.ImmutableList
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.joda.time.DateTime
import org.joda.time.Duration
import kotlin.math.roundToInt

/**
 * Repo, manages fetching data from the api, the preferences and the local database.
 */
class RepoImpl(
    private val ctx: Context,
    private val api: Api,
    private val prefs: Prefs,
    private val db: Db
) : Repo {

    // Executor service, which is used to switch OFF the thread on which queries are run (background thread)
    private val diskIo: ExecutorService = Executors.newSingleThreadExecutor()

    //region ------ Shared Preferences region ------


    override fun setCurrentLanguageCode(code: String) = prefs.setCurrentLanguageCode(code)

    /**
     * Passed straight through from prefs. Unlike currentLanguageCodeWithoutDef, it may be null.
     */
    override val currentOrPhoneLanguageCode: String? get() = prefs.currentOrPhoneLanguageCode

    override val currentLanguageCodeWithoutDef: String get() = prefs.currentLanguageCodeWithoutDef

    override val context: Context get() = ctx

    /**
     * Builds a Context whose configuration overrides only the locale, taken from the stored
     * language code. "pt-BR" splits into ["pt","BR"] and gives Locale("pt","BR"). "de" has no
     * hyphen and gives Locale("de","de"), so the language code is also used as the country. A
     * hyphenated code needs a non-empty part after the hyphen, because s[1] is read.
     */
    override val localeContext: Context get() {
        val langCode = prefs.currentLanguageCodeWithoutDef
        val locale: Locale = if (langCode.contains('-')) {
            val s = langCode.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            Locale(s[0], s[1])
        } else {
            Locale(langCode, langCode)
        }

        // createConfigurationContext applies only the fields set on this Configuration, so every
        // setting except the locale still comes from ctx.
        val config = Configuration()
        config.setLocales(LocaleList(locale))
        return ctx.createConfigurationContext(config)
    }

    //endregion

    //region ------ Database region ------

    override fun saveClientOrders(list: List<ApiGetBookings.BookingResponseItem>) = db.saveClientOrders(list)

    /**
     * Returns at once. The write is queued on diskIo and runs after any earlier diskIo tasks. The
     * other saveLocalOrder overloads write synchronously on the caller's thread.
     */
    override fun saveLocalOrder(
        response: OrderResponse,
        bookingDate: DateTime,
        reservedUntil: DateTime
    ) {
        diskIo.execute { db.saveLocalOrder(response, bookingDate, reservedUntil) }
    }

    /**
     * Synchronous. saveLocalOrders calls it from inside a diskIo task, so there it runs on the
     * executor thread.
     */
    override fun saveLocalOrder(orderInfo: OrderInfo) = db.saveLocalOrder(orderInfo)

    override fun saveLocalOrder(order: UserOrderDb) = db.saveLocalOrder(order)

    override fun deleteUserOrders() = db.deleteUserOrders()

    /**
     * Synchronous read on the caller's thread. renewLocalOrders iterates this list and findOrder
     * looks up single entries.
     */
    override fun getLocalOrders(): List<UserOrderDb> = db.getLocalOrders()

    override fun getOrder(id: String): UserOrderDb? = db.getOrder(id)

    /**
     * Returns LiveData from db, so observers are notified when the stored count for the current or
     * past group changes.
     */
    override fun getCount(current: Boolean): LiveData<Int> = db.getCount(current)

    /**
     * The current flag picks which group of stored orders is paged. Paging and invalidation are
     * handled by the db's PagingSource.
     */
    override fun getOrdersPaged(current: Boolean): PagingSource<Int, UserOrderDb> =
        db.getOrdersPaged(current)

    /**
     * Same paging, but filtered to a single order id.
     */
    override fun getOrdersPaged(orderId: String): PagingSource<Int, UserOrderDb> =
        db.getOrdersPaged(orderId)

    //endregion

    override fun getIsFirstPurchase(): Boolean = prefs.getIsFirstPurchase()
    override fun getIsIntroShown(): Boolean = prefs.getIsIntroShown()
    override fun setIsIntroShown() = prefs.setIsIntroShown()
    /**
     * The consent flags are kept only in prefs. These methods add no logic and just read or write
     * the stored values.
     */
    override fun getIsNoConsents(): Boolean = prefs.getIsNoConsents()
    override fun setIsNoConsents() = prefs.setIsNoConsents()
    override fun setIsAnalyticsConsents(value: Boolean) = prefs.setIsAnalyticsConsents(value)
    override fun getIsAnalyticsConsents(): Boolean = prefs.getIsAnalyticsConsents()
    override fun setIsAdsConsents(value: Boolean) = prefs.setIsAdsConsents(value)
    override fun getIsAdsConsents(): Boolean = prefs.getIsAdsConsents()

    //region ------ Paging Sources region ------

    override fun getComments(map: MutableMap<String, String>): PagingSource<Int, Comment> =
        object : PagingSource<Int, Comment>() {
            // The anchor position is an item index, so the page key of the closest page is returned.
            override fun getRefreshKey(state: PagingState<Int, Comment>): Int? =
                state.anchorPosition?.let { anchor ->
                    state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                        ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
                }

            // Pages are numbered from 1, and a null key means the first load. Page 3 returning 10
            // items gives prevKey 2 and nextKey 4. Page 1 always has prevKey null. An empty page
            // sets nextKey to null, which ends appending.
            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Comment> {
                val page = params.key ?: 1
                return try {
                    // The page number is written into the caller's map. Every load reuses the same
                    // map, so it keeps the last requested page and any sid_guest set during a
                    // retry.
                    map["page"] = page.toString()
                    // Goes through comments(), so an error containing "dealer_no_activ" refreshes
                    // sid_guest in this same map and the request is retried once before the result
                    // is used here.
                    val response = comments(map)
                    // A null itemList is treated as an empty page, so it also ends paging.
                    val items = response.itemList.orEmpty()
                    LoadResult.Page(
                        data = items,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = if (items.isEmpty()) null else page + 1
                    )
                } catch (e: Exception) {
                    // Any exception, including one thrown during the session retry, becomes an
                    // error result that the paging library reports to the UI instead of crashing.
                    LoadResult.Error(e)
                }
            }
        }

    //endregion

    override suspend fun renewLocalOrders(map: MutableMap<String, String>) {
        // проверка и обновление состояний заказов, хранится в локальной бд
        val localDb = getLocalOrders() ?: return
        // Requests run one at a time, one per stored order. The shared map gets order_id and
        // security overwritten on each pass. An exception from order() propagates out and stops
        // the loop, so the remaining orders are not checked.
        for (order in localDb) {
            // The status is trimmed first, so " cancel " is skipped too. Cancelled orders are
            // never queried again.
            if (order.status.trim() == "cancel") continue
            map["order_id"] = order.id
            map["security"] = order.security
            val response = order(map)
            // A null or empty status from the server keeps the local one. The order is saved only
            // when the status actually changed, which avoids rewriting unchanged rows.
            if (!response.status.isNullOrEmpty() && response.status != order.status) {
                saveLocalOrder(order.copy(status = response.status ?: ""))
            }
        }
    }

    /**
     * Rebuilds an OrderInfo entirely from the local database, without a network call. An unknown
     * id throws a plain Exception, which callers must handle.
     */
    override suspend fun findOrder(orderId: String): OrderInfo {   // найти заказ в бд приложения по номеру заказа
        val order = getOrder(orderId) ?: throw Exception()

        val trips = ImmutableList.builder<ApiTrips.ApiTrip>()
        // the stored price is a decimal string, converted to an integer amount multiplied by 1000
        val price: ApiGetRoutes.ApiPrice = try {
            // For example, "12.3456" times 1000 is 12345.6, which rounds to 12346. A string that
            // cannot be parsed, such as "" or "abc", throws NumberFormatException and falls to
            // INVALID.
            ApiGetRoutes.ApiPrice((order.price.toDouble() * 1000).roundToInt(), order.currency)
        } catch (e: Exception) {
            ApiGetRoutes.ApiPrice.INVALID
        }
        for (trip in order.routes) {
            // Unknown transport ids map to the enum's default instead of failing.
            val trans = ApiEnums.ApiTrans.getItemByIdOrDefault(trip.trans)
            // Empty date strings become the zero DateTime instead of being parsed, so a missing
            // date does not throw.
            val startDate = if (TimeAndDistanceUtils.isEmptyStringDate(trip.date_from))
                TimeAndDistanceUtils.getZeroDateTime() else TimeAndDistanceUtils.getDateTimeFromStr(trip.date_from)
            // Comes from the order's startTrip, not the trip, so it is the same for every route in
            // the loop.
            val tripStartDate = if (TimeAndDistanceUtils.isEmptyStringDate(order.startTrip))
                TimeAndDistanceUtils.getZeroDateTime() else TimeAndDistanceUtils.getDateTimeFromStr(order.startTrip)
            val endDate = if (TimeAndDistanceUtils.isEmptyStringDate(trip.date_to))
                TimeAndDistanceUtils.getZeroDateTime() else TimeAndDistanceUtils.getDateTimeFromStr(trip.date_to)
            // a trip without a start date is treated as virtual
            val isVirtual = TimeAndDistanceUtils.isEmptyStringDate(tripStartDate.toString("dd.MM.YYYY"))

            // The stored order keeps only point names and dates. The stop therefore gets the name
            // in both name fields, the same time for both time fields, an empty stop id and a
            // LocPoint at 0,0.
            val tripStart = ApiTrips.ApiTripStop(
                startDate,
                startDate,
                ApiPlaces.ApiCommonStopId(""),
                trip.point_from,
                trip.point_from,
                LocPoint(0.0, 0.0),
                ""
            )
            val tripEnd = ApiTrips.ApiTripStop(
                endDate,
                endDate,
                ApiPlaces.ApiCommonStopId(""),
                trip.point_to,
                trip.point_to,
                LocPoint(0.0, 0.0),
                ""
            )
            // Only the transport, route name, stops and virtual flag carry stored data. The
            // duration is zero and the inner list is empty.
            trips.add(
                ApiTrips.ApiTrip(
                    trans, "", "", trip.route_name, "", "", tripStart, tripEnd, "",
                    Duration(0L), ImmutableList.of(), isVirtual
                )
            )
        }

        // Null bonus fields become empty strings, so OrderInfo always receives non-null values.
        return OrderInfo(
            order.id,
            order.security,
            price,
            trips.build(),
            order.status,
            order.reservedUntil,
            order.bookingDate,
            order.bonusEur ?: "",
            order.bonusEurPay ?: ""
        )
    }

    /**
     * Both the lookup and the save run inside one diskIo task, after earlier queued writes. An id
     * with no stored order is ignored without any signal to the caller.
     */
    override fun changeStatusOfOrderWithId(orderId: String, newStatus: String) {
        diskIo.execute {
            getOrder(orderId)?.let {
                val order = it.copy(status = newStatus)
                saveLocalOrder(order)
            }
        }
    }

    /**
     * Only inserts orders whose ids are not yet stored, so existing rows are never overwritten. A
     * null list does nothing. The check and the insert for the whole list run inside one task on
     * the single executor thread.
     */
    override fun saveLocalOrders(orders: ImmutableList<OrderInfo>?) {  // если такого номера заказа нет в бд, сохранить
        diskIo.execute {
            orders?.forEach {
                val order = getOrder(it.orderId)
                if (order == null) {
                    saveLocalOrder(it)
                }
            }
        }
    }

    override fun initServer() = api.initServer()

    override suspend fun ip(parameters: Map<String, String>): IpResponse = api.ip(parameters)

    /**
     * Returns the cached guest session id from GlobalContext if it is non-empty. Otherwise it
     * authenticates: with get_auth plus the previous sid when a previous registration and auth
     * exist, or with a plain auth_guest request. On success the new id is stored globally, so
     * later calls reuse it. On any exception the fixed string "Empty.Android.Error" is returned
     * without being stored, so the next call tries to authenticate again.
     */
    internal suspend fun getActualSidGuest(): String {
        var sidGuest: String = GlobalContext.get().sidGuest
        if (!sidGuest.isEmpty()) {
            return sidGuest
        } else {
            val params: MutableMap<String, String>
            if (AuthSidRequests.isPrevRegistrAndAuth()) {
                params = mutableMapOf(
                    "get_auth" to "1",
                    "sid_guest" to AuthSidRequests.getPreviousSid()
                )
                // Only the previous-session branch passes the map through GlobalContext's partner
                // and version helpers before auth is called.
                GlobalContext.getPartnerParams(params)
                GlobalContext.getVersionParams(params)
            } else {
                params = mutableMapOf("auth_guest" to "1")
            }
            // If the server returns an empty sid_guest, that empty value is stored and returned,
            // and the next call authenticates again.
            sidGuest = try {
                val response = auth(params)
                sidGuest = response.sid_guest
                GlobalContext.get().setSid_guest(sidGuest)
                sidGuest
            } catch (e: java.lang.Exception) {
                "Empty.Android.Error"
            }
        }

        return sidGuest
    }

    override suspend fun auth(parameters: Map<String, String>): LoginResponse =
        api.auth(parameters)

    /**
     * Local orders are deleted only when the response has no error text. If the call throws, the
     * exception propagates and nothing is deleted.
     */
    override suspend fun logout(parameters: Map<String, String>): LogoutResponse {
        val logoutResponse = api.logout(parameters)
        if (logoutResponse.error.isNullOrEmpty()) {
            deleteUserOrders()
        }
        return logoutResponse
    }

    override suspend fun recovery(parameters: Map<String, String>): LoginResponse =
        api.recovery(parameters)

    override suspend fun register(parameters: Map<String, String>): LoginResponse =
        api.register(parameters)

    override suspend fun auth2(parameters: Map<String, String>): AuthResponse =
        api.auth2(parameters)

    override suspend fun edit(parameters: Map<String, String>): LoginResponse =
        api.edit(parameters)

    /**
     * Retries at most once. Clearing the cached sid first forces getActualSidGuest to authenticate
     * instead of returning the old id. The new id is written into the caller's map, and the second
     * response is returned even if it still holds the error.
     */
    override suspend fun discount(parameters: MutableMap<String, String>): GetDiscountResponse {
        var response = api.discount(parameters)
        if (response.errors?.contains("dealer_no_activ") == true) {
            GlobalContext.get().setSid_guest("")
            val sidGuest: String = getActualSidGuest()
            parameters["sid_guest"] = sidGuest
            response = api.discount(parameters)
        }
        return response
    }

    /**
     * Same single retry as discount, driven by the response's errors list.
     */
    override suspend fun discounts(parameters: MutableMap<String, String>): GetDiscountResponse {
        var response = api.discounts(parameters)
        if (response.errors?.contains("dealer_no_activ") == true) {
            GlobalContext.get().setSid_guest("")
            val sidGuest: String = getActualSidGuest()
            parameters["sid_guest"] = sidGuest
            response = api.discounts(parameters)
        }
        return response
    }

    override suspend fun baggage(parameters: Map<String, String>): LuggageResponse =
        api.baggage(parameters)

    /**
     * Same single retry. getComments' paging source relies on it, because it passes its own map.
     */
    override suspend fun comments(parameters: MutableMap<String, String>): CommentsResponse {
        var response = api.comments(parameters)
        if (response.errors?.contains("dealer_no_activ") == true) {
            GlobalContext.get().setSid_guest("")
            val sidGuest: String = getActualSidGuest()
            parameters["sid_guest"] = sidGuest
            response = api.comments(parameters)
        }
        return response
    }

    /**
     * Same single retry on "dealer_no_activ" in errors.
     */
    override suspend fun allRoutes(parameters: MutableMap<String, String>): GetAllRoutesResponse {
        var response = api.allRoutes(parameters)
        if (response.errors?.contains("dealer_no_activ") == true) {
            GlobalContext.get().setSid_guest("")
            val sidGuest: String = getActualSidGuest()
            parameters["sid_guest"] = sidGuest
            response = api.allRoutes(parameters)
        }
        return response
    }

    /**
     * Same single retry on "dealer_no_activ" in errors.
     */
    override suspend fun subscribe(parameters: MutableMap<String, String>): SubscribeResponse {
        var response = api.subscribe(parameters)
        if (response.errors?.contains("dealer_no_activ") == true) {
            GlobalContext.get().setSid_guest("")
            val sidGuest: String = getActualSidGuest()
            parameters["sid_guest"] = sidGuest
            response = api.subscribe(parameters)
        }
        return response
    }

    override suspend fun sendPush(parameters: MutableMap<String, String>): SendPushResponse = api.sendPush(parameters)

    /**
     * Same single retry. getRoutes and changeRequest reach the API through this method.
     */
    override suspend fun routes(parameters: MutableMap<String, String>): GetRoutesResponse {
        var response = api.routes(parameters)
        if (response.errors?.contains("dealer_no_activ") == true) {
            GlobalContext.get().setSid_guest("")
            val sidGuest: String = getActualSidGuest()
            parameters["sid_guest"] = sidGuest
            response = api.routes(parameters)
        }
        return response
    }

    override suspend fun ticket(parameters: Map<String, String>): GetTicketResponse =
        api.ticket(parameters)

    override suspend fun plan(parameters: Map<String, String>): PlanResponse =
        api.plan(parameters)

    override suspend fun order(parameters: Map<String, String>): OrderResponse =
        api.order(parameters)

    /**
     * Creates the order, then reserves tickets only if the response has no error description and a
     * non-empty orderId. parameters2 is the caller's map and gains order_id. The reservation
     * response is discarded, so the caller only sees the order response, but an exception from
     * reserveTicket propagates.
     */
    override suspend fun reserveNewOrder(
        parameters: Map<String, String>,
        parameters2: MutableMap<String, String>
    ): NewOrderResponse {
        val orderResponse = api.newOrder(parameters)
        if (orderResponse.getErrorDesc().isNullOrEmpty() &&
            !(orderResponse.orderId.isNullOrEmpty())) {
            // передадим доп параметр про заказ (оригинальные параметры)
            // если регистрация успешная(был номер заказа и нет пустой строки) -> резервируем ticket
            parameters2["order_id"] = orderResponse.orderId ?: ""
            api.reserveTicket(parameters2)
        }
        return orderResponse
    }

    override suspend fun freeSeats(parameters: Map<String, String>): GetFreeSeatsResponse =
        api.freeSeats(parameters)

    override suspend fun freeTrainSeats(parameters: Map<String, String>): TrainSeatsResponse =
        api.freeTrainSeats(parameters)

    override suspend fun freeWagonSeats(parameters: Map<String, String>): WagonSeatsResponse =
        api.freeWagonSeats(parameters)

    /**
     * The num argument is forwarded and returned with the response as a pair, so callers can match
     * each response to its request.
     */
    override suspend fun freeWagonSeatsNum(parameters: Map<String, String>, num: Int): Pair<Int, WagonSeatsResponse> =
        api.freeWagonSeatsNum(parameters, num)

    override suspend fun regTicket(parameters: Map<String, String>): RegTicketResponse =
        api.regTicket(parameters)

    override suspend fun buyTicket(parameters: Map<String, String>): BuyTicketResponse =
        api.buyTicket(parameters)

    override suspend fun cancelTickets(parameters: Map<String, String>): CancelTicketsResponse =
        api.cancelTickets(parameters)

    override suspend fun newOrder(parameters: Map<String, String>): NewOrderResponse =
        api.newOrder(parameters)

    override suspend fun reserve(parameters: Map<String, String>): ReserveResponse =
        api.reserve(parameters)

    override suspend fun reserveTicket(parameters: Map<String, String>): ReserveTicketResponse =
        api.reserveTicket(parameters)

    override suspend fun checkPromo(parameters: Map<String, String>): CheckPromoResponse =
        api.checkPromo(parameters)

    /**
     * Same single retry, but this response type is checked through getErrorDesc() instead of an
     * errors list.
     */
    override suspend fun editPassenger(parameters: MutableMap<String, String>): PassengerEditResponse {
        var response = api.editPassenger(parameters)
        if (response.getErrorDesc()?.contains("dealer_no_activ") == true) {
            GlobalContext.get().setSid_guest("")
            val sidGuest: String = getActualSidGuest()
            parameters["sid_guest"] = sidGuest
            response = api.editPassenger(parameters)
        }
        return response
    }

    /**
     * Same single retry, checked on the errorDesc property. changeTicketSeat and getTimes use this
     * path.
     */
    override suspend fun editOrder(parameters: MutableMap<String, String>): OrderEditResponse {
        var response = api.editOrder(parameters)
        if (response.errorDesc?.contains("dealer_no_activ") == true) {
            GlobalContext.get().setSid_guest("")
            val sidGuest: String = getActualSidGuest()
            parameters["sid_guest"] = sidGuest
            response = api.editOrder(parameters)
        }
        return response
    }

    /**
     * Only the ClientResponse in the pair's second slot is checked for the error. The retried pair
     * replaces both values.
     */
    override suspend fun client(parameters: MutableMap<String, String>): Pair<String, ClientResponse> {
        var response = api.client(parameters)
        if (response.second.getErrorDesc()?.contains("dealer_no_activ") == true) {
            GlobalContext.get().setSid_guest("")
            val sidGuest: String = getActualSidGuest()
            parameters["sid_guest"] = sidGuest
            response = api.client(parameters)
        }
        return response
    }

    /**
     * Same single retry, checked through getErrorDesc().
     */
    override suspend fun editClient(parameters: MutableMap<String, String>): ClientEditResponse {
        var response = api.editClient(parameters)
        if (response.getErrorDesc()?.contains("dealer_no_activ") == true) {
            GlobalContext.get().setSid_guest("")
            val sidGuest: String = getActualSidGuest()
            parameters["sid_guest"] = sidGuest
            response = api.editClient(parameters)
        }
        return response
    }

    /**
     * Same single retry, checked through getErrorDesc().
     */
    override suspend fun google(parameters: MutableMap<String, String>): GoogleResponse {
        var response = api.google(parameters)
        if (response.getErrorDesc()?.contains("dealer_no_activ") == true) {
            GlobalContext.get().setSid_guest("")
            val sidGuest: String = getActualSidGuest()
            parameters["sid_guest"] = sidGuest
            response = api.google(parameters)
        }
        return response
    }

    override suspend fun sms(parameters: Map<String, String>): ValidationResponse =
        api.sms(parameters)

    override suspend fun currency(parameters: Map<String, String>): CurrencyResponse =
        api.currency(parameters)

    /**
     * Same single retry on "dealer_no_activ" in errors.
     */
    override suspend fun points(parameters: MutableMap<String, String>): PointsResponse {
        var response = api.points(parameters)
        if (response.errors?.contains("dealer_no_activ") == true) {
            GlobalContext.get().setSid_guest("")
            val sidGuest: String = getActualSidGuest()
            parameters["sid_guest"] = sidGuest
            response = api.points(parameters)
        }
        return response
    }

    /**
     * For each route in order, this fills luggage and then discounts by mutating the route
     * objects, using the shared map as request parameters. A luggage failure is only printed, and
     * the route still goes on to the discount step with its luggage unchanged. Exceptions from the
     * discount calls are not caught and propagate out of the whole method.
     */
    override suspend fun discounts(order: OrderBillet, map: MutableMap<String, String>): MutableList<DirectionRoute> {
        val discountResult = mutableListOf<DirectionRoute>()
        for (route in order.routes) {
            try {
                map["interval_id"] = route.route.intervalId
                map["currency"] = route.route.price.currency
                val luggageResponse = api.baggage(map)
                val luggage = ImmutableList.Builder<ApiGetDiscount.ApiLuggageInfo>()
                // Luggage is set even when the response has an error, in which case an empty list
                // replaces the route's luggage. Each entry is tagged with the route's currency.
                if (luggageResponse.getErrorDesc().isNullOrEmpty()) {
                    if (luggageResponse.luggages != null) {
                        for (baggage in luggageResponse.luggages!!) {
                            luggage.add(
                                ApiGetDiscount.ApiLuggageInfo(
                                    baggage,
                                    route.route.price.currency
                                )
                            )
                        }
                    }
                }
                route.route.setLuggage(luggage.build())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            // Routes that cannot get a discount skip the requests but are still returned. More
            // than one passenger seat uses the plural endpoint with indexed keys: seats
            // ["12","13"] become seat[0]=12 and seat[1]=13. Otherwise "seat" is the joined list,
            // so ["7"] gives "7" and an empty list gives "".
            if (route.route.canGetDiscount()) {
                if (route.getSeatNumbersPax().size > 1) {
                    map["interval_id"] = route.route.intervalId
                    map["currency"] = route.route.price.currency
                    for ((index, seat) in route.getSeatNumbersPax().withIndex()) {
                        map["seat[$index]"] = seat
                    }

                    val discountResponse = api.discounts(map)
                    val discounts = ImmutableList.Builder<ApiGetDiscount.ApiDiscountInfo>()
                    val discountsBySeats =
                        ImmutableList.Builder<android.util.Pair<String, ImmutableList<ApiGetDiscount.ApiDiscountInfo>>>()
                    // Valid entries are discounts for the whole route. An invalid entry is read as
                    // a per-seat container: its valid nested discounts are grouped under its seat
                    // id, and a container without a seat is dropped.
                    if (discountResponse.allDiscounts != null) {
                        for (discount in discountResponse.allDiscounts!!) {
                            if (discount.isValid) {
                                discounts.add(
                                    ApiGetDiscount.ApiDiscountInfo(
                                        discount,
                                        route.route.price.currency
                                    )
                                )
                            } else {
                                val discountsForSeat =
                                    ImmutableList.Builder<ApiGetDiscount.ApiDiscountInfo>()

                                discount.discounts?.discounts?.let {
                                    for (seatDiscount in it) {
                                        if (seatDiscount.isValid) {
                                            discountsForSeat.add(
                                                ApiGetDiscount.ApiDiscountInfo(
                                                    seatDiscount,
                                                    route.route.price.currency
                                                )
                                            )
                                        }
                                    }
                                }
                                discount.seat?.let {
                                    discountsBySeats.add(android.util.Pair(it, discountsForSeat.build()))
                                }
                            }
                        }
                    }

                    // The route-wide list replaces the existing one only if it is at least as
                    // long. With 3 existing and 2 new, the old 3 are kept. The per-seat list is
                    // always replaced.
                    if (discounts.build().size >= route.route.discountsInfo.size) {
                        route.route.setDiscounts(discounts.build())
                    }
                    route.route.setDiscountsBySeat(discountsBySeats.build())
                } else {
                    // Single-seat or no-seat path, using the discount endpoint. Its response is
                    // parsed the same way as in the multi-seat branch.
                    map["interval_id"] = route.route.intervalId
                    map["currency"] = route.route.price.currency
                    map["seat"] = route.getSeatNumbersPax().joinToString(",")

                    val discountResponse = api.discount(map)
                    val discounts = ImmutableList.Builder<ApiGetDiscount.ApiDiscountInfo>()
                    val discountsBySeats =
                        ImmutableList.Builder<android.util.Pair<String, ImmutableList<ApiGetDiscount.ApiDiscountInfo>>>()
                    if (discountResponse.allDiscounts != null) {
                        for (discount in discountResponse.allDiscounts!!) {
                            if (discount.isValid) {
                                discounts.add(
                                    ApiGetDiscount.ApiDiscountInfo(
                                        discount,
                                        route.route.price.currency
                                    )
                                )
                            } else {
                                val discountsForSeat =
                                    ImmutableList.Builder<ApiGetDiscount.ApiDiscountInfo>()

                                discount.discounts?.discounts?.let {
                                    for (seatDiscount in it) {
                                        if (seatDiscount.isValid) {
                                            discountsForSeat.add(
                                                ApiGetDiscount.ApiDiscountInfo(
                                                    seatDiscount,
                                                    route.route.price.currency
                                                )
                                            )
                                        }
                                    }
                                }
                                discount.seat?.let {
                                    discountsBySeats.add(android.util.Pair(it, discountsForSeat.build()))
                                }
                            }
                        }
                    }

                    // Same keep-if-shorter rule as the multi-seat branch.
                    if (discounts.build().size >= route.route.discountsInfo.size) {
                        route.route.setDiscounts(discounts.build())
                    }
                    route.route.setDiscountsBySeat(discountsBySeats.build())
                }
            }
            // Every route is added in input order. They are the same objects as in order.routes,
            // so the caller's order sees the same changes.
            discountResult.add(route)
        }
        // Debug log of the first route's discount info. It is null when there are no routes.
        val d = discountResult.getOrNull(0)?.route?.getDiscountsInfo()
        Log.d("okh", "d2 $d")
        return discountResult
    }

    /**
     * Mutates and returns the caller's own map. If no session is cached, this may trigger an auth
     * request.
     */
    private suspend fun withSid(params: MutableMap<String, String>) =
        params.apply { this["sid_guest"] = getActualSidGuest() }

    /**
     * The currency request goes first, before sid_guest is added to params. Region codes 101, 102
     * and 103 force fixed currencies, and any other region uses the currency id from the server.
     * The stored fid is sent as "imei" when present. The phone code from the ip call is saved into
     * both phone prefixes, then the phone's language becomes the stored and current language.
     */
    override suspend fun initParams(params: MutableMap<String, String>) {
        val currencyResponse = currency(params)
        val currency = when (GlobalContext.get().getChoosenRegion(ctx)) {
            101 -> ApiCurrency.UAH
            102 -> ApiCurrency.RUB
            103 -> ApiCurrency.BYN
            else -> ApiCurrency.getItemByIdOrDefault(currencyResponse.currency)
        }
        GlobalContext.get().sharedPrefDb.setCurrency(currency)
        GlobalContext.get().sharedPrefDb.fid?.let { params["imei"] = it }
        // withSid adds sid_guest here, so params keeps it for the caller after this method
        // returns.
        val phoneCode = ip(withSid(params)).phoneCode
        ctx.getSharedPreferences("eu.obdenia.app_saved_config_values", Context.MODE_PRIVATE).edit()
            .putString("main_phone_prefix", phoneCode)
            .putString("second_phone_prefix", phoneCode)
            .apply()
        val language = CountryUtils.getLanguageOfPhoneSettings()
        GlobalContext.get().sharedPrefDb.setLanguage(language, "first_by_phone")
        setCurrentLanguageCode(language)
    }

    /**
     * Adds the current sid, then goes through routes(), which can replace it once on the dealer
     * error.
     */
    override suspend fun getRoutes(params: MutableMap<String, String>): GetRoutesResponse = routes(withSid(params))

    /**
     * getBusPlan and getWagonPlan send the same plan request. Only the caller's map makes them
     * differ.
     */
    override suspend fun getBusPlan(params: MutableMap<String, String>): PlanResponse = plan(withSid(params))

    override suspend fun getWagonPlan(params: MutableMap<String, String>): PlanResponse = plan(withSid(params))

    override suspend fun getFreeSeats(params: MutableMap<String, String>): GetFreeSeatsResponse = freeSeats(withSid(params))

    override suspend fun getFreeSeatsTrain(params: MutableMap<String, String>): TrainSeatsResponse =
        freeTrainSeats(withSid(params))

    /**
     * Sets the caller's hasPlan, price, wagon id and type on the returned response. hasPlan is
     * turned into a Boolean by ApiUtils.getBool.
     */
    override suspend fun getFreeSeatsWagon(
        params: MutableMap<String, String>,
        hasPlan: String?,
        price: ApiGetRoutes.ApiPrice?,
        wagonId: String,
        wagonType: String?
    ): WagonSeatsResponse = freeWagonSeats(withSid(params)).apply {
        this.hasPlan = ApiUtils.getBool(hasPlan)
        this.price = price
        this.wagonId = wagonId
        this.wagonType = wagonType
    }

    /**
     * Adds sid_guest and goes through order(), which has no dealer-error retry.
     */
    override suspend fun getOrder(params: MutableMap<String, String>): OrderResponse = order(withSid(params))

    /**
     * Adds sid_guest, then editOrder can retry once with a fresh session.
     */
    override suspend fun changeTicketSeat(params: MutableMap<String, String>): OrderEditResponse = editOrder(withSid(params))

    override suspend fun changePassenger(params: MutableMap<String, String>): PassengerEditResponse =
        editPassenger(withSid(params))

    /**
     * Each value is turned into a String through a template, so 5 becomes "5". No sid is added
     * here, so params must already hold what editOrder needs, though editOrder can still replace
     * sid_guest on retry.
     */
    override suspend fun getTimes(params: MutableMap<String, Any>): OrderEditResponse =
        editOrder(params.mapValues { "${it.value}" }.toMutableMap())

    /**
     * Keys and values are stringified, so a null on either side becomes "null". The map then goes
     * through getRoutes, which adds sid_guest.
     */
    override suspend fun changeRequest(params: Map<*, *>, vm: ObdeniaViewModel): GetRoutesResponse =
        getRoutes(params.entries.associate { "${it.key}" to "${it.value}" }.toMutableMap())
}
