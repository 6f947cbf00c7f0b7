/*
 * Holds the state for changing a booked order: a ticket's time or date, its seat, or a passenger's
 * details. init seeds the type, route, item and order, and selectTicket toggles the chosen
 * tickets. The combined LiveData values then derive the screen title, enable flags and the shown
 * date and time. getTimes loads alternative departures into _timeResult, and setNewTime picks one
 * by index. searchNewDate then sends the chosen route and date, while changeTicketSeat and
 * changePassenger post form maps through doRequest into one-shot result events.
 */
package com.bellenor.obdenia.activity.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.activity.search.SearchResultsItemClass
import com.bellenor.obdenia.api.ApiGetOrder.ApiOrderPassenger
import com.bellenor.obdenia.api.ApiGetOrder.ApiOrderRoute
import com.bellenor.obdenia.api.GetRoutesResponse
import com.bellenor.obdenia.api.OrderEditResponse
import com.bellenor.obdenia.api.PassengerEditResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.Repo
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.combineWith
import eu.obdenia.app.R
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.Locale

class ChangeOrderViewModel(val repo: Repo) : ObdeniaViewModel() {
    private val _order = MutableLiveData<String?>()
    /**
     * Each Triple is (ticket id, gender, changes); the changes string is searched for the
     * substrings "route" and "date" to enable the pickers.
     */
    private val _ticket = MutableLiveData<List<Triple<String?, String?, String?>>?>()
    /**
     * 0 selects the time-change title; isSeat treats only 1 as a seat change.
     */
    private val _type = MutableLiveData<Int?>()
    private val _item = MutableLiveData<SearchResultsItemClass?>()
    private val _route = MutableLiveData<ApiOrderRoute?>()
    /**
     * A date picked here overrides the original departure date in date.
     */
    private val _newDate = MutableLiveData<DateTime?>()


    /**
     * Index into the route list returned by getTimes, not an hour value.
     */
    private val _newTime = MutableLiveData<Int?>()
    /**
     * Result of getTimes, read by time, timeEnable, getTimesData and searchNewDate.
     */
    private val _timeResult = MutableLiveData<ResultEntity<OrderEditResponse>?>()

    val routesResult = SingleLiveEvent<ResultEntity<GetRoutesResponse>>()

    /**
     * canProceed is false both before any selection and after every ticket is toggled off again.
     */
    val selectTicketState = _type.combineWith(_route, _item, _ticket) { type, route, item, tickets ->
        SelectTicketState(
                title = if (type == 0) repo.context.getString(R.string.change_ticket_time_btn) else repo.context.getString(R.string.change_ticket_seat_btn),
                chosenItem = item,
                tickets = getTicketsArray(route, tickets, type),
                canProceed = tickets.isNullOrEmpty().not()
        )
    }

    val changeTicketResult = SingleLiveEvent<ResultEntity<OrderEditResponse>>()
    val changePaxResult = SingleLiveEvent<ResultEntity<PassengerEditResponse>>()

    /**
     * The new date wins; otherwise the original departure date is used, and the value is null when
     * neither exists.
     */
    val date = _route.combineWith(_newDate) { route, date -> date ?: route?.trip?.stopFrom?.dateTime }

    // Hour and minute of the chosen alternative departure, falling back to the original departure time
    val time = _route.combineWith(_newTime, _timeResult) { route, chosenTime, mapWithTimes ->
        val time = route?.trip?.stopFrom?.dateTime?.toString("HH:mm")

        (mapWithTimes as? ResultEntity.Success<OrderEditResponse>)?.data?.routes?.fromToRoutes?.routes?.let { timeList ->
            val index = if (chosenTime == null || chosenTime >= timeList.size) 0 else chosenTime
            // An unset or out-of-range index falls back to the first route, so index 5 with 3
            // routes picks route 0.
            val timeStr = timeList.getOrNull(index)?.departureFrom
            // A departure of "14:35" becomes Pair(14, 35); a missing or non-numeric part becomes
            // 0.
            Pair(
                    timeStr?.split(":")?.getOrNull(0)?.toIntOrNull() ?: 0,
                    timeStr?.split(":")?.getOrNull(1)?.toIntOrNull() ?: 0
            )
        } ?:
        time?.let {
            // With no loaded time list, the original departure formatted as HH:mm is split the
            // same way; a null route gives null.
            Pair(
                    time.split(":").getOrNull(0)?.toIntOrNull() ?: 0,
                    time.split(":").getOrNull(1)?.toIntOrNull() ?: 0
            )
        }
    }

    /**
     * The time picker needs both a selected ticket whose changes mention "route" and a successful
     * time load.
     */
    val timeEnable = _timeResult.combineWith(_ticket) { time, tickets ->
        tickets != null && tickets.any { it.third?.contains("route") == true } && time is ResultEntity.Success
    }

    /**
     * route is not read here; it only makes the value recompute when the route changes.
     */
    val dateEnable = _route.combineWith(_ticket) { route, tickets ->
        tickets != null && tickets.any { it.third?.contains("date") == true }
    }

    val passengers = _route.map {
        // Only passengers whose changes contain "passenger" are offered for editing.
        it?.passengers?.filter { it.changes.contains("passenger") }
    }

    /**
     * Uses setValue, so it must run on the main thread.
     */
    fun init(apiOrderRoute: ApiOrderRoute?, item: SearchResultsItemClass?, type: Int?, order: String?) {
        _type.value = type
        _route.value = apiOrderRoute
        _item.value = item
        _order.value = order
    }

    /**
     * Toggles a ticket: if the id is already present, every entry with that id is removed;
     * otherwise a new entry is appended. For example, [A] plus A gives [], and [A] plus B gives
     * [A, B].
     */
    fun selectTicket(ticket: String?, gender: String?, changes: String?) {
        synchronized(this) {
            val newList = _ticket.value?.let { list ->
                if (list.any { it.first == ticket}) {
                    list.filter { it.first != ticket }
                } else {
                    list.plus(Triple(ticket, gender, changes))
                }
            } ?: listOf(Triple(ticket, gender, changes))

            _ticket.value = newList
        }
    }

    fun isSeat() = _type.value == 1

    fun getSelectedTicket() = _ticket.value ?: listOf()

    fun getSelectedOrder() = _order.value ?: ""

    fun changeTicketSeat(changeKey: String, seat: List<String>, isDate: Boolean) {
        // Empty key or seat list makes this a silent no-op.
        if (changeKey.isNotEmpty() && seat.isNotEmpty()) {
            val request = mutableMapOf("lang" to repo.currentLanguageCodeWithoutDef).apply {
                put("change", if (isDate) "date" else "seat")
                put("key", changeKey)
                // Seats are sent as indexed keys seat[0], seat[1] and so on, in list order.
                seat.forEachIndexed { i, s -> put("seat[$i]", s) }
                GlobalContext.getPartnerParams(this)
                GlobalContext.getVersionParams(this)
            }

            doRequest(changeTicketResult) { repo.changeTicketSeat(request) }
        }

    }

    fun changePassenger(
            pax: ApiOrderPassenger,
            name: String?,
            surname: String?,
            middleName: String?,
            birthday: String?,
            gender: String?,
            citizenship: String?,
            docType: String?,
            docNumber: String?,
            docExpire: String?
    ) {
        // The id and the old name and surname are always sent; each other field is added only when
        // it is non-empty and differs from the stored value.
        val request = mutableMapOf("lang" to repo.currentLanguageCodeWithoutDef).apply {
            put("client_id", pax.clientId)
            put("client_name_old", pax.clientName)
            put("client_surname_old", pax.clientSurname)
            if (name != pax.clientName && !name.isNullOrEmpty()) put("client_name", name)
            if (surname != pax.clientSurname && !surname.isNullOrEmpty()) put("client_surname", surname)
            if (middleName != pax.clientMiddleName && !middleName.isNullOrEmpty()) put("client_middlename", middleName)
            // The birthday is compared in dd.MM.yyyy form and sent as yyyy-MM-dd.
            if (birthday != pax.birthDate.toString("dd.MM.yyyy") && !birthday.isNullOrEmpty()) put("birth_date", convertDate(birthday))
            if (gender != pax.gender && !gender.isNullOrEmpty()) put("gender", gender)
            if ( citizenship != pax.citizenship && !citizenship.isNullOrEmpty()) put("citizenship", citizenship)
            // The document type is compared against the string form of its id.
            if (docType != pax.docType?.id?.toString() && !docType.isNullOrEmpty()) put("doc_type", docType)
            if (docNumber != pax.docNumber && !docNumber.isNullOrEmpty()) put("doc_number", docNumber)
            if (docExpire != pax.docExpireDate.toString("dd.MM.yyyy") && !docExpire.isNullOrEmpty()) put("doc_expire_date", convertDate(docExpire))
            GlobalContext.getPartnerParams(this)
            GlobalContext.getVersionParams(this)
        }

        doRequest(changePaxResult) { repo.changePassenger(request) }
    }

    fun setNewDate(chosenDate: DateTime?) {
        // postValue delivers asynchronously, so date does not change until the main thread runs.
        _newDate.postValue(chosenDate)
    }

    fun setNewTime(time: Int) {
        _newTime.postValue(time)
    }

    /**
     * Departure strings for a picker; empty until times load successfully.
     */
    fun getTimesData(): Array<String> {
        return (_timeResult.value as? ResultEntity.Success<OrderEditResponse>)?.data?.routes?.fromToRoutes?.routes?.map {
            it.departureFrom.toString()
        }?.toTypedArray() ?: arrayOf()
    }

    /**
     * Resets the chosen index to 0 so an index from an older list is not reused.
     */
    fun getTimes(ticket: ChangeOrderData) {
        setNewTime(0)
        val request = mutableMapOf("lang" to repo.currentLanguageCodeWithoutDef).apply {
            put("change", "route")
            put("get", "route")
            put("typ", "from_to")
            // A single ticket is changed by ticket_id; more than one is changed through the whole
            // order.
            if (ticket.tickets.size == 1) {
                put("ticket_id", ticket.tickets.getOrNull(0)?.first ?: "")
            } else {
                put("order_id", _order.value ?: "")
            }
            put("trip_id", "0")
            GlobalContext.getPartnerParams(this)
            GlobalContext.getVersionParams(this)
        }

        // Same repo call as the seat change, but the result feeds _timeResult, not
        // changeTicketResult.
        doRequest(_timeResult) { repo.changeTicketSeat(request) }
    }

    fun searchNewDate(ticket: ChangeOrderData) {
        val mainRequest = mutableMapOf("lang" to repo.currentLanguageCodeWithoutDef)

        (_timeResult.value as? ResultEntity.Success<OrderEditResponse>)?.data?.routes?.fromToRoutes?.routes?.let { timeList ->
            val chosenTime = _newTime.value
            // Same clamping as in time, so the request matches the time shown.
            val timePosition = if (chosenTime == null || chosenTime >= timeList.size) 0 else chosenTime

            // route_id is left out when no time list was loaded.
            timeList.getOrNull(timePosition)?.routeId?.let {
                mainRequest.put("route_id", it)
            }
        }

        _route.value?.trip?.stopFrom?.id2?.pointId?.let { mainRequest.put("id_from", it) }
        _route.value?.trip?.stopTo?.id2?.pointId?.let { mainRequest.put("id_to", it) }
        mainRequest.put("change_ticket[change]", "route")

        // Mirrors getTimes, but with change_ticket-prefixed keys, and trip_id is only sent for an
        // order.
        if (ticket.tickets.size == 1) {
            mainRequest.put("change_ticket[ticket_id]", ticket.tickets.getOrNull(0)?.first ?: "")
        } else {
            mainRequest.put("change_ticket[order_id]", _order.value ?: "")
            mainRequest.put("change_ticket[trip_id]", "0")
        }

        // An empty date string is sent when neither a new nor an original date is known.
        val date = this.date.value?.toString("yyyy-MM-dd") ?: ""
        mainRequest.put("date", date)
        GlobalContext.getPartnerParams(mainRequest)
        GlobalContext.getVersionParams(mainRequest)

        doRequest(routesResult) { repo.getRoutes(mainRequest) }
    }

    /**
     * Turns "05.03.1990" into "1990-03-05"; input it cannot parse is returned unchanged.
     */
    private fun convertDate(date: String): String {
        val inputFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        return try {
            // SimpleDateFormat is lenient by default, so "32.01.2000" rolls over to "2000-02-01"
            // rather than failing.
            inputFormat.parse(date)?.let(outputFormat::format) ?: throw Exception()
        } catch (e: Exception) {
            date
        }
    }

}
