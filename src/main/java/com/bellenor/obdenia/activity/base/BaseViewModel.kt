/*
 * Holds the form state and one result stream per request for the older login, account, search and
 * order screens. Each action method copies the form fields or its arguments into a string map,
 * with missing values mostly sent as empty strings, and starts a request routine in viewModelScope
 * that receives the target SingleLiveEvent. The login fields feed both loginActionEnable and the
 * maps that loginAction and loginAction2 send, and loginFlowMode picks the branch in each. The
 * orders stream is rebuilt on each query change, and order polling keeps its Job in checkJob so
 * that a new poll can cancel the previous one.
 */
package com.bellenor.obdenia.activity.base

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import com.bellenor.obdenia.api.ApiEnums
import com.bellenor.obdenia.api.ApiGetOrder
import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.ApiNewOrder
import com.bellenor.obdenia.api.AuthResponse
import com.bellenor.obdenia.api.BuyTicketResponse
import com.bellenor.obdenia.api.CancelTicketsResponse
import com.bellenor.obdenia.api.CheckPromoResponse
import com.bellenor.obdenia.api.ClientEditResponse
import com.bellenor.obdenia.api.ClientResponse
import com.bellenor.obdenia.api.GetAllRoutesResponse
import com.bellenor.obdenia.api.GetDiscountResponse
import com.bellenor.obdenia.api.GetRoutesResponse
import com.bellenor.obdenia.api.GetTicketResponse
import com.bellenor.obdenia.api.GoogleResponse
import com.bellenor.obdenia.api.LoginResponse
import com.bellenor.obdenia.api.NewOrderResponse
import com.bellenor.obdenia.api.OrderResponse
import com.bellenor.obdenia.api.PlanResponse
import com.bellenor.obdenia.api.PointsResponse
import com.bellenor.obdenia.api.RegTicketResponse
import com.bellenor.obdenia.common.AuthSidRequests
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.common.OrderBillet
import com.bellenor.obdenia.activity.orders.GooglePayApi
import com.bellenor.obdenia.activity.orders.OrderInfo
import com.bellenor.obdenia.api.OrderChangeAlert
import com.bellenor.obdenia.lib.location.LocPoint
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils
import com.bellenor.obdenia.repo.Repo
import com.bellenor.obdenia.repo.RepoImpl
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.repo.models.UserOrderDb
import com.bellenor.obdenia.utils.CountryUtils
import com.bellenor.obdenia.utils.TimeConverterUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.michaeltroger.latintocyrillic.Alphabet
import com.michaeltroger.latintocyrillic.LatinCyrillicFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shared view model of the old activities (BaseKtActivity.getViewModel()). Each request method
 * builds its parameter map and launches the matching request closure of this package; the result
 * is posted to the LiveData the screens observe.
 */
open class BaseViewModel(val repo: Repo) : ViewModel() {

    val outdatedError = MutableLiveData<String?>()
    /**
     * True selects email login; false or null selects phone. loginFields, loginActionEnable and
     * the login requests all read this value.
     */
    val loginTypeMode = MutableLiveData<Boolean>(true)
    /**
     * Holds one of the OPEN_* ids from the companion. Null or OPEN_LOGIN_VIEW fall through to the
     * password branch in loginAction and in loginActionEnable.
     */
    val loginFlowMode = MutableLiveData<Int>()
    /**
     * Starts as ("", true), so the first orders page request lists all current orders.
     */
    val query = MutableLiveData<Pair<String, Boolean>>(Pair("", true))

    /**
     * first is the phone prefix and second is the number. Only second decides whether the phone
     * login counts as filled.
     */
    val phone = MutableLiveData<android.util.Pair<String, String>>()
    val email = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val repeatPassword = MutableLiveData<String>()
    val code = MutableLiveData<String>()

    /**
     * Enabled when the fields the current login flow needs are filled.
     */
    val loginActionEnable = MediatorLiveData<Boolean>().apply {
        // Recomputes the flag from the current value of every field at once, so the order in which
        // the sources fire does not matter. Example: registration in phone mode with phone ("+49",
        // "") gives login = false, so the action is disabled.
        val check = {
            val mail = loginTypeMode.value == true
            val login = if (mail) !email.value.isNullOrEmpty() else !phone.value?.second.isNullOrEmpty()
            value = when (loginFlowMode.value) {
                // Second steps need only the typed code; email, phone and password are not checked
                // here.
                OPEN_REGISTRATION_2_VIEW, OPEN_RECOVERY_2_VIEW -> !code.value.isNullOrEmpty()
                // First steps of registration and recovery need only the email or phone, not a
                // password.
                OPEN_REGISTRATION_VIEW, OPEN_RECOVERY_VIEW -> login
                else -> login && !password.value.isNullOrEmpty()
            }
        }
        // Every field is registered so that any edit re-runs check. repeatPassword triggers a
        // recompute but does not enter the result. As with any MediatorLiveData, the sources are
        // only followed while this LiveData has an active observer.
        addSource(loginTypeMode) { check() }
        addSource(loginFlowMode) { check() }
        addSource(phone) { check() }
        addSource(email) { check() }
        addSource(password) { check() }
        addSource(repeatPassword) { check() }
        addSource(code) { check() }
    }

    val shareLinkRoutes = SingleLiveEvent<String>()

    /**
     * Each request writes only to its own stream below, so screens observing different streams do
     * not see each other's results.
     */
    val authResult = SingleLiveEvent<ResultEntity<AuthResponse>>()
    val logoutResult = SingleLiveEvent<ResultEntity<Any>>()
    val loginResult = SingleLiveEvent<ResultEntity<LoginResponse>>()
    val registerResult = SingleLiveEvent<ResultEntity<LoginResponse>>()
    val register2Result = SingleLiveEvent<ResultEntity<LoginResponse>>()
    val recoveryResult = SingleLiveEvent<ResultEntity<LoginResponse>>()
    val recovery2Result = SingleLiveEvent<ResultEntity<LoginResponse>>()
    val clientResult = SingleLiveEvent<ResultEntity<Pair<String, ClientResponse>>>()
    val editResult = SingleLiveEvent<ResultEntity<*>>()
    val editPaxResult = SingleLiveEvent<ResultEntity<*>>()
    val deletePaxResult = SingleLiveEvent<ResultEntity<ClientEditResponse>>()
    val pointsResult = SingleLiveEvent<ResultEntity<PointsResponse>>()
    val routesResult = SingleLiveEvent<ResultEntity<GetRoutesResponse>>()
    val allRoutesResult = SingleLiveEvent<ResultEntity<GetAllRoutesResponse>>()
    val discountResult = SingleLiveEvent<ResultEntity<GetDiscountResponse>>()
    val checkPromoResult = SingleLiveEvent<ResultEntity<CheckPromoResponse>>()
    val newOrderResult = SingleLiveEvent<ResultEntity<NewOrderResponse>>()
    val orderResult = SingleLiveEvent<ResultEntity<OrderResponse>>()
    val directOrderResult = SingleLiveEvent<ResultEntity<OrderResponse>>()
    val orderCheckResult = SingleLiveEvent<ResultEntity<OrderResponse>>()
    val cancelTicketsResult = SingleLiveEvent<ResultEntity<CancelTicketsResponse>>()
    val buyTicketResult = SingleLiveEvent<ResultEntity<BuyTicketResponse>>()
    val ticketResult = SingleLiveEvent<ResultEntity<GetTicketResponse>>()
    /**
     * getTicket posts here when second is true, and those requests are launched with needLoading
     * false.
     */
    val ticketResult2 = SingleLiveEvent<ResultEntity<GetTicketResponse>>()
    val ticketsResult = SingleLiveEvent<ResultEntity<RegTicketResponse>>()
    val planResult = SingleLiveEvent<ResultEntity<PlanResponse>>()
    val googleResult = SingleLiveEvent<ResultEntity<GoogleResponse>>()
    val subscribeResult = SingleLiveEvent<ResultEntity<*>>()
    val subscribeLangResult = SingleLiveEvent<ResultEntity<*>>()
    val foundOrder = SingleLiveEvent<ResultEntity<OrderInfo?>>()
    val renewResult = SingleLiveEvent<ResultEntity<*>>()

    /**
     * Server orders of the orders screen: the query's first part is an order id (empty = all),
     * the second selects current (true) or past orders.
     */
    val orders: LiveData<PagingData<UserOrderDb>> = query.switchMap { q ->
        Pager(PagingConfig(pageSize = 20)) {
            // An empty id calls the Boolean overload (current or past). Otherwise the String
            // overload is called with the id, and the Boolean is ignored. Example: ("123", true)
            // calls getOrdersPaged("123").
            if (q.first.isEmpty()) repo.getOrdersPaged(q.second) else repo.getOrdersPaged(q.first)
        }.liveData.cachedIn(viewModelScope)
    }

    /**
     * The running order check, kept so that stopCheckOrder can cancel it. Only the latest job is
     * held.
     */
    var checkJob: Job? = null
    var lastReturnData: GooglePayApi? = null

    /**
     * Only tests that the system reports an active network; it does not check that the server can
     * be reached.
     */
    val isConnected: Boolean
        get() = (repo.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetwork != null

    /**
     * Russian ISO 9 transliterator, built on first use and shared by the analytics and route
     * routines below.
     */
    private val latinCyrillic by lazy { LatinCyrillicFactory.create(Alphabet.RussianIso9) }

    fun initServer() {
        repo.initServer()
    }

    /**
     * The cached guest session id, or a fresh one from the server when there is none (or when
     * force drops the cached one first).
     */
    suspend fun getActualSidGuest(force: Boolean = false): String {
        if (force) GlobalContext.get().setSid_guest("")
        // The cast requires repo to be a RepoImpl; any other Repo implementation throws
        // ClassCastException here.
        return (repo as RepoImpl).getActualSidGuest()
    }

    // ---- analytics

    fun logFirebase(name: String, bundle: Bundle) {
        FirebaseAnalytics.getInstance(repo.context).logEvent(name, bundle)
    }

    /**
     * A null params map gives an empty bundle, and null values are stored as null strings under
     * their keys.
     */
    fun log(name: String, params: Map<String, String?>?) {
        logFirebase(name, Bundle().apply { params?.forEach { (k, v) -> putString(k, v) } })
    }

    fun logger(response: LoginResponse, mail: Boolean, register: Boolean) {
        // Only successful responses are logged; any error text skips the event.
        if (!response.error.isNullOrEmpty()) return
        logFirebase(
            if (register) FirebaseAnalytics.Event.SIGN_UP else FirebaseAnalytics.Event.LOGIN,
            Bundle().apply { putString(FirebaseAnalytics.Param.METHOD, if (mail) "email" else "phone") }
        )
    }

    fun logFirebaseRoute(journey: ApiGetRoutes.ApiJourney?) {
        viewModelScope.launch(block = BaseViewModelLogFirebaseRouteClosure(journey, this, latinCyrillic))
    }

    fun logFirebaseRouteClick(journey: ApiGetRoutes.ApiJourney?, billet: OrderBillet) {
        viewModelScope.launch(block = BaseViewModelLogFirebaseRouteClickClosure(journey, billet, latinCyrillic, this))
    }

    fun logAddCart(billet: OrderBillet, price: Double) {
        viewModelScope.launch {
            // The first argument is passed as null here, while the price and billet come from the
            // caller.
            logAddCartEvent(null, price, billet, latinCyrillic)
        }
    }

    fun logOrderCompleted(order: OrderResponse?, isNew: Boolean) {
        // A null order logs nothing. isNew is not forwarded to the logging routine.
        if (order == null) return
        viewModelScope.launch(block = BaseViewModelGetOrderClosure1x2x2(order, this, latinCyrillic))
    }

    // ---- session

    fun getAuthQuest() {
        viewModelScope.launch { doAuthQuestRequest(true, authResult) }
    }

    /**
     * The local session is dropped first, as in ProfileViewModel.logout: the next auth question
     * then takes the plain guest path.
     */
    fun logout() {
        // The local session flags are reset synchronously, before the request coroutine starts, so
        // the local logged-out state does not wait for the server answer.
        AuthSidRequests.setAuthorisation(false)
        AuthSidRequests.setPreviousSid("")
        GlobalContext.get().setLoginType(GlobalContext.LoginType.UNDEFINED)
        viewModelScope.launch { logoutRequest(true, logoutResult, mutableMapOf()) }
    }

    /**
     * Email mode writes only "email"; phone mode writes "phone_prefix" and "phone". Absent values
     * are sent as empty strings, never omitted.
     */
    private fun loginFields(map: MutableMap<String, String>) {
        if (loginTypeMode.value == true) {
            map["email"] = email.value ?: ""
        } else {
            map["phone_prefix"] = phone.value?.first ?: ""
            map["phone"] = phone.value?.second ?: ""
        }
    }

    /**
     * The flow mode picks both the extra flag and the result stream. Example: OPEN_RECOVERY_VIEW
     * in email mode sends {email, recovery=1} to recoveryResult.
     */
    fun loginAction() {
        val map = mutableMapOf<String, String>()
        loginFields(map)
        when (loginFlowMode.value) {
            OPEN_REGISTRATION_VIEW -> {
                map["register"] = "1"
                viewModelScope.launch(block = BaseViewModelRegisterInlinedDoRequestDefaultClosure(
                    true, registerResult, this, map, this))
            }
            OPEN_RECOVERY_VIEW -> {
                map["recovery"] = "1"
                viewModelScope.launch { loginActionDoRequest(true, recoveryResult, map, this@BaseViewModel) }
            }
            else -> {
                map["password"] = password.value ?: ""
                viewModelScope.launch { loginDoRequest(true, loginResult, map, this@BaseViewModel) }
            }
        }
    }

    fun loginAction2(hash: String?) {
        // hash comes from the caller and code from the code field; both become empty strings when
        // null.
        val map = mutableMapOf("hash" to (hash ?: ""), "code" to (code.value ?: ""))
        // The recovery second step resends the login fields and the new password with recovery=1.
        // The registration second step sends only hash, code and password.
        if (loginFlowMode.value == OPEN_RECOVERY_2_VIEW) {
            loginFields(map)
            map["recovery"] = "1"
            map["password"] = password.value ?: ""
            viewModelScope.launch { loginAction2DoRequest2(true, recovery2Result, map, this@BaseViewModel) }
        } else {
            map["password"] = password.value ?: ""
            viewModelScope.launch { loginAction2DoRequest1(true, register2Result, map, this@BaseViewModel) }
        }
    }

    // ---- client

    fun getClient(bonus: Boolean, bookings: Boolean, passengers: Boolean) {
        // Joins the chosen sections with commas. Example: bonus = true, bookings = false,
        // passengers = true gives "bonus,passengers"; all false gives an empty string.
        val map = mutableMapOf("get_info" to listOfNotNull(if (bonus) "bonus" else null,
            if (bookings) "bookings" else null, if (passengers) "passengers" else null).joinToString(","))
        // bookings is also passed on its own, separately from the map.
        viewModelScope.launch { doClientRequest(true, clientResult, map, bookings) }
    }

    fun getBonus() = getClient(true, false, false)

    fun getBookings() = getClient(false, true, false)

    fun editUser(login: String, password: String) {
        viewModelScope.launch {
            editUserRequest(true, editResult, mutableMapOf("update_login" to login, "update_password" to password), this@BaseViewModel)
        }
    }

    /** The old account screen's personal data, in the order AccountActivityInsideOffice passes it. */
    fun editUser(name: String?, surname: String?, middleName: String?, mail: String?, phone: String?, docType: String?,
                 docNumber: String?, docExpiry: String?, citizenship: String?, gender: String?, birthDate: String?,
                 lang: String?) {
        // Null arguments are left out of the map, so only supplied fields are sent; an empty
        // string is still sent as a value.
        val map = mutableMapOf<String, String>()
        name?.let { map["update[name]"] = it }
        surname?.let { map["update[surname]"] = it }
        middleName?.let { map["update[middlename]"] = it }
        mail?.let { map["update[email]"] = it }
        phone?.let { map["update[phone]"] = it }
        docType?.let { map["update[doc_type]"] = it }
        docNumber?.let { map["update[doc_number]"] = it }
        docExpiry?.let { map["update[doc_expire_date]"] = it }
        citizenship?.let { map["update[citizenship]"] = it }
        gender?.let { map["update[gender]"] = it }
        birthDate?.let { map["update[birth_date]"] = it }
        lang?.let { map["update[lang]"] = it }
        // phone, mail, name, surname and lang are also handed to the routine separately, beside
        // the map.
        viewModelScope.launch(block = BaseViewModelEditUserInlinedDoRequestDefaultClosure(
            true, editResult, this, map, this, phone, mail, name, surname, lang))
    }

    /**
     * A saved passenger as AccountActivityChangePassengerView passes it: the dates as the form shows
     * them (dd.MM.yyyy), sent as yyyy-MM-dd; the document type by its id, the citizenship by its code.
     */
    fun editPax(id: String?, name: String?, surname: String?, middleName: String?, birthDate: String?,
                docType: ApiEnums.ApiDocType?, docNumber: String?, docExpiry: String?,
                citizenship: CountryUtils.Country?, gender: String?) {
        val map = mutableMapOf<String, String>()
        id?.let { map["client_pas_id"] = it }
        // A null or empty id adds a passenger; any other id updates it. An empty id still puts
        // client_pas_id = "" in the map, because only null skips the let. Example: id "" gives
        // "add_client_pas[name]".
        val pre = if (id.isNullOrEmpty()) "add_client_pas" else "update_client_pas"
        name?.let { map["$pre[name]"] = it }
        surname?.let { map["$pre[surname]"] = it }
        middleName?.let { map["$pre[middlename]"] = it }
        // A null from the converter leaves the key out of the map.
        TimeConverterUtils.getFormattedDateFromStr_ddmmyyyyNull(birthDate)?.let { map["$pre[birth_date]"] = it }
        // The document type is sent by its numeric id as a string.
        docType?.let { map["$pre[doc_type]"] = it.id.toString() }
        docNumber?.let { map["$pre[doc_number]"] = it }
        TimeConverterUtils.getFormattedDateFromStr_ddmmyyyyNull(docExpiry)?.let { map["$pre[doc_expire_date]"] = it }
        // Leaves the citizenship key out when either the country or its code is null.
        citizenship?.countryCode?.let { map["$pre[citizenship]"] = it }
        gender?.let { map["$pre[gender]"] = it }
        viewModelScope.launch(block = BaseViewModelEditPaxInlinedDoRequestDefaultClosure(true, editPaxResult, this, map, this))
    }

    fun deletePax(id: String?) {
        // A null id is sent as an empty client_pas_id, together with the delete flag.
        viewModelScope.launch(block = BaseViewModelDeletePaxInlinedDoRequestDefaultClosure(
            true, deletePaxResult, this, mutableMapOf("client_pas_id" to (id ?: ""), "delete_client_pas" to "1"), this))
    }

    fun recovery(surname: String?, mail: String?, birthDate: String?) {
        viewModelScope.launch(block = BaseViewModelRecoveryInlinedDoRequestDefaultClosure(
            true, recoveryResult, this,
            mutableMapOf("surname" to (surname ?: ""), "email" to (mail ?: ""), "birth_date" to (birthDate ?: "")), this))
    }

    // ---- search

    fun searchPoints(text: String, trans: ApiEnums.ApiTrans, from: LocPoint?, to: LocPoint?, type: Int, isFrom: Boolean, id: Int) {
        val map = mutableMapOf("autocomplete" to text, "trans" to trans.toString())
        // A positive id pins the opposite end: a search in the from field sends point_id_to, and
        // vice versa. Example: isFrom = true, id 42 gives point_id_to = 42; id 0 or below adds
        // nothing.
        if (id > 0) map[if (isFrom) "point_id_to" else "point_id_from"] = id.toString()
        viewModelScope.launch(block = BaseViewModelSearchPointsInlinedDoRequestDefaultClosure(
            true, pointsResult, this, map, this, text, trans))
    }

    fun getRoutes(billet: OrderBillet) {
        val map = mutableMapOf<String, String>()
        // The billet writes its own search parameters into the map before the request starts.
        billet.addParams(map)
        viewModelScope.launch {
            // The current time is read twice, once for each of two separate arguments. Locale.US
            // keeps the formatted date in ASCII digits whatever the device locale.
            getRoutesTimedRequest(true, routesResult, this@BaseViewModel, map, billet, latinCyrillic,
                System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd", Locale.US), System.currentTimeMillis())
        }
    }

    fun getRoutes(ticketId: String?, security: String?, searchType: String?, date: String?) {
        val map = mutableMapOf("ticket_id" to (ticketId ?: ""), "security" to (security ?: ""),
            "search_type" to (searchType ?: ""), "date" to (date ?: ""))
        // This lookup by ticket goes through the plain routes request, not the timed one.
        viewModelScope.launch { getRoutesRequest(true, routesResult, this@BaseViewModel, map) }
    }

    fun getAllRoutes(timetableId: String?) {
        viewModelScope.launch {
            allRoutesRequest(true, allRoutesResult, mutableMapOf("timetable_id" to (timetableId ?: "")), this@BaseViewModel)
        }
    }

    fun getDiscounts(intervalId: String?, currency: String?) {
        viewModelScope.launch(block = BaseViewModelGetDiscountsInlinedDoRequestDefaultClosure(
            true, discountResult, this,
            mutableMapOf("interval_id" to (intervalId ?: ""), "currency" to (currency ?: ""),
                "lang" to repo.currentLanguageCodeWithoutDef), this))
    }

    fun getPlan(busTypeId: String?) {
        viewModelScope.launch(block = BaseViewModelGetPlanInlinedDoRequestDefaultClosure(
            true, planResult, this, mutableMapOf("bus_type_id" to (busTypeId ?: "")), this))
    }

    // ---- orders

    fun checkPromo(param: ApiNewOrder.ApiNewOrderParam, promo: String, price: String) {
        val map = mutableMapOf<String, String>()
        // The second argument is true here and false in newOrder.
        param.addParams(map, true)
        viewModelScope.launch(block = BaseViewModelCheckPromoInlinedDoRequestDefaultClosure(
            true, checkPromoResult, this, map, this, promo, price))
    }

    fun newOrder(param: ApiNewOrder.ApiNewOrderParam, withReserve: Boolean, invoice: Map<String, String>?,
                 promo: String?, onBoard: Boolean, billet: OrderBillet?) {
        val map = mutableMapOf<String, String>()
        param.addParams(map, false)
        // An order to reserve goes through newOrderRequest, which reserves its tickets as well.
        if (withReserve) viewModelScope.launch { newOrderRequest(true, newOrderResult, map, invoice, promo, onBoard, billet) }
        else viewModelScope.launch(block = BaseViewModelNewOrderInlinedDoRequestDefaultClosure2(
            true, newOrderResult, this, map, this, invoice, promo, onBoard, billet))
    }

    fun getOrder(orderId: String?, security: String?, needLoading: Boolean, isNew: Boolean, alert: OrderChangeAlert?) {
        val map = mutableMapOf("order_id" to (orderId ?: ""), "security" to (security ?: ""))
        // Whether loading is shown is left to the caller here, unlike most requests, which always
        // pass true.
        viewModelScope.launch(block = BaseViewModelGetOrderInlinedDoRequestDefaultClosure(
            needLoading, orderResult, this, map, this, alert, isNew))
    }

    fun getOrder(response: OrderResponse) {
        // Posts an already held response without a request. postValue lets this be called from any
        // thread.
        directOrderResult.postValue(ResultEntity.Success(response))
    }

    fun startCheckOrder(order: ApiGetOrder.ApiOrder) {
        // Cancelling first keeps at most one tracked check running when polling goes through this
        // method.
        stopCheckOrder()
        getOrderCheck(order.getOrderId(), order.getSecurity())
    }

    fun getOrderCheck(orderId: String, security: String?) {
        // Runs without a Loading state. The new Job replaces checkJob without cancelling a
        // previous one, so callers that need a single check use startCheckOrder.
        checkJob = viewModelScope.launch(block = BaseViewModelGetOrderCheckInlinedDoRequestDefaultClosure(
            false, orderCheckResult, this, mutableMapOf("order_id" to orderId, "security" to (security ?: "")),
            this, orderId, security))
    }

    fun stopCheckOrder() {
        // With no check running, this only sets checkJob to null.
        checkJob?.cancel()
        checkJob = null
    }

    fun findOrder(orderId: String) {
        viewModelScope.launch { findOrderRequest(true, foundOrder, this@BaseViewModel, orderId) }
    }

    fun renewLocalOrders() {
        // Sends an empty map and skips the Loading state.
        viewModelScope.launch(block = BaseViewModelRenewLocalOrdersInlinedDoRequestDefaultClosure(
            false, renewResult, this, mutableMapOf(), this))
    }

    fun changeStatusOfOrderWithId(orderId: String, status: String) {
        // Calls the repository directly, not inside a coroutine.
        repo.changeStatusOfOrderWithId(orderId, status)
    }

    fun saveLocalOrder(order: OrderResponse, start: DateTime, end: DateTime) {
        // Calls the repository directly with the trip's start and end times.
        repo.saveLocalOrder(order, start, end)
    }

    fun cancelTickets(orderId: String?, ticketId: String?, security: String?) {
        val map = mutableMapOf<String, String>()
        // A non-empty order id cancels the whole order, with the security in so_user. Otherwise
        // one ticket is cancelled, with the security in st_user. Example: (null, "T1", "s") sends
        // ticket_id = T1, st_user = s.
        if (!orderId.isNullOrEmpty()) {
            map["order_id"] = orderId
            map["so_user"] = security ?: ""
        } else {
            map["ticket_id"] = ticketId ?: ""
            map["st_user"] = security ?: ""
        }
        viewModelScope.launch(block = BaseViewModelCancelTicketsInlinedDoRequestDefaultClosure(
            true, cancelTicketsResult, this, map, this))
    }

    fun cancelTickets(tickets: Map<String, String>) {
        val map = mutableMapOf<String, String>()
        // Indices follow the map's iteration order. Example: {A = s1, B = s2} gives ticket_id[0] =
        // A, st_user[0] = s1, ticket_id[1] = B, st_user[1] = s2.
        tickets.entries.forEachIndexed { i, (ticketId, security) ->
            map["ticket_id[$i]"] = ticketId
            map["st_user[$i]"] = security
        }
        viewModelScope.launch(block = BaseViewModelCancelTicketsInlinedDoRequestDefaultClosure2(
            true, cancelTicketsResult, this, map, this))
    }

    fun buyTicket(orderId: String?) {
        viewModelScope.launch(block = BaseViewModelBuyTicketInlinedDoRequestDefaultClosure(
            true, buyTicketResult, this, mutableMapOf("order_id" to (orderId ?: "")), this))
    }

    fun getTicket(second: Boolean, returnOrder: Boolean, id: String?, security: String?) {
        // returnOrder decides whether the id is sent as order_id or as ticket_id; the security key
        // is always the same.
        val map = mutableMapOf(if (returnOrder) "order_id" to (id ?: "") else "ticket_id" to (id ?: ""), "security" to (security ?: ""))
        // A second ticket request goes to ticketResult2 with needLoading false, so it does not
        // trigger a second loading state.
        viewModelScope.launch { ticketRequest(!second, if (second) ticketResult2 else ticketResult, map) }
    }

    fun regTickets(date: String?, tripId: String?, tickets: HashMap<Int, GetTicketResponse.TicketItem>, seats: HashMap<Int, String>) {
        val map = mutableMapOf("date" to (date ?: ""), "interval_id" to (tripId ?: ""))
        // The HashMap keys become the array indices. A seat is added only where seats holds the
        // same key. Example: tickets {0, 1} and seats {1 = "12"} give seat[1] only.
        tickets.forEach { (i, t) ->
            map["ticket_id[$i]"] = t.ticket_id ?: ""
            seats[i]?.let { map["seat[$i]"] = it }
        }
        viewModelScope.launch(block = BaseViewModelRegTicketsInlinedDoRequestDefaultClosure(true, ticketsResult, this, map, this))
    }

    fun googleSuccess(token: String) {
        viewModelScope.launch {
            // The worker call is wrapped in a lambda, so it runs inside googleSuccessRequest
            // rather than here.
            googleSuccessRequest(true, googleResult) {
                googleSuccessWorker(mutableMapOf("token" to token))
            }
        }
    }

    fun googleError(statusCode: Int, message: String?) {
        viewModelScope.launch {
            // The status code is sent as its decimal string; a null message becomes an empty
            // string.
            googleErrorRequest(true, googleResult, mutableMapOf("status" to statusCode.toString(),
                "message" to (message ?: "")))
        }
    }

    // ---- subscription / push

    fun subscribe(mail: String) {
        viewModelScope.launch { subscribeDoRequest(true, subscribeResult, mutableMapOf("email" to mail)) }
    }

    fun subscribeLang(lang: String, mail: String?, id: String?) {
        viewModelScope.launch {
            // A null id becomes "" both in the map and in the separate argument, and the request
            // object is built and run inside the coroutine.
            BaseViewModelSubscribeLangRequest(true, subscribeLangResult, this@BaseViewModel,
                mutableMapOf("email" to (mail ?: ""), "lang" to lang, "subscribed_id" to (id ?: "")),
                this@BaseViewModel, id ?: "", lang, mail).run()
        }
    }

    /**
     * The ids 5000 to 5004 are compared against loginFlowMode in loginActionEnable, loginAction
     * and loginAction2.
     */
    companion object {
        // the flow ids of AccountActivityEntrance
        const val OPEN_LOGIN_VIEW = 5000
        const val OPEN_RECOVERY_VIEW = 5001
        const val OPEN_REGISTRATION_VIEW = 5002
        const val OPEN_REGISTRATION_2_VIEW = 5003
        const val OPEN_RECOVERY_2_VIEW = 5004
    }
}
