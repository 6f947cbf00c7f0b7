/*
 * Drives ChangeOrderActivity under Robolectric against stubs.server.Main to change paid orders,
 * then checks the result in OrderDetailActivityNew or on the server. book creates and pays an
 * order through call; openDetail builds its detail and waits for the change link; openChange picks
 * an option in ChangeOrderDialog and builds the activity that option starts. Each change screen is
 * reached through screen, the current fragment of that activity's navigation host, and pickTicket,
 * clickDay, clickSeat and confirmSeat step through its ticket, date and seat screens. backToDetail
 * hands the change's result to the detail, whose texts text gathers for the tests to search for
 * the new value. The last test books through the app's own form and changes the order after a
 * fresh launch.
 */
package com.bellenor.obdenia.activity.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.activity.alerts.AlertHorizontalButtonsStyle
import com.bellenor.obdenia.activity.account.view.CommonBlueButton
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.activity.main.BottomNavActivityStartTest.await
import com.bellenor.obdenia.activity.main.fragments.orders.OrdersFragmentTest.call
import com.bellenor.obdenia.activity.main.fragments.orders.OrdersFragmentTest.tag
import com.bellenor.obdenia.activity.calendarnew.CalendarMonthView
import com.bellenor.obdenia.activity.main.BottomNavActivity
import com.bellenor.obdenia.activity.orders.OrderInfo
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen
import com.bellenor.obdenia.api.ApiCurrency
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils
import com.bellenor.obdenia.repo.Repo
import com.bellenor.obdenia.repo.models.ResultEntity
import com.google.common.collect.ImmutableList
import com.google.firebase.FirebaseApp
import eu.obdenia.app.R
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Changing a booked ticket: from the paid order's detail (its change link, ChangeOrderDialog) through ChangeOrderActivity's
 * screens to another date, another seat or a passenger's corrected surname; the detail then shows the change. An order booked
 * in the app takes all three after the app starts again.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeOrderPassengerTest {

    /**
     * Taken from the global Koin container in setUp, only to fetch the guest sid.
     */
    private lateinit var repo: Repo
    /**
     * The guest sid used for every direct server call in the tests.
     */
    private lateinit var sid: String
    /**
     * Two days ahead in yyyy-MM-dd form; the date tests move the ticket to three days ahead, one
     * day later.
     */
    private val date = LocalDate.now().plusDays(2).toString("yyyy-MM-dd")

    @Before
    fun setUp() {
        stubs.server.Main.start(8080)
        repo = org.koin.core.context.GlobalContext.get().get()
        // getActualSidGuest is a suspend member of ObdeniaViewModel, so it runs inside runBlocking
        // on an anonymous subclass made just for this call.
        sid = runBlocking { object : ObdeniaViewModel() {}.getActualSidGuest(repo) }
    }

    @After
    fun tearDown() {
        stubs.server.Main.stop()
    }

    @Test
    fun ticketMovedToAnotherDateShowsTheNewDateInTheOrder() {
        val (orderId, security) = book()
        val detail = openDetail(orderId, security)
        val change = openChange(detail, R.id.info_alert_time)

        pickTicket(change)
        // The start of the day three days ahead, so its local date finds a calendar cell and its
        // dd.MM.yyyy form matches tvDate.
        val newDate = DateTime.now().plusDays(3).withTimeAtStartOfDay()
        OrderDetailActivityNewTest.click(screen(change).findViewById<View>(R.id.vDate))
        await { screen(change).findViewById<RecyclerView?>(R.id.rvCalendar)?.adapter != null }
        // clickDay scrolls the calendar to the month and clicks that day; tvDate then has to show
        // it as dd.MM.yyyy.
        clickDay(screen(change).findViewById(R.id.rvCalendar), newDate)
        await { screen(change).findViewById<TextView?>(R.id.tvDate)?.text?.toString() == newDate.toString("dd.MM.yyyy") }
        OrderDetailActivityNewTest.click(screen(change).findViewById<View>(R.id.tvSearchAction))
        val routes = screen(change).findViewById<RecyclerView>(R.id.rvRoutes)
        await { routes.childCount > 0 }
        // The first route found for the new date is taken.
        OrderDetailActivityNewTest.click(routes.getChildAt(0).findViewById<View>(R.id.tvAction))

        // Any clickable seat on the new trip; confirmSeat then expects the change screen to finish
        // with RESULT_OK.
        confirmSeat(change, clickSeat(change))
        backToDetail(detail, change)
        // The detail's visible texts must contain the new date as getDateToString formats it.
        await { text(detail).contains(TimeAndDistanceUtils.getDateToString(detail, newDate)) }
    }

    @Test
    fun seatChangedToAFreeOneShowsTheNewSeat() {
        val (orderId, security) = book()
        val detail = openDetail(orderId, security)
        // The seat the server has now, so that clickSeat picks a different one.
        val oldSeat = tag(call("get_order", "sid_guest=$sid&order_id=$orderId&security=$security"), "seat")
        val change = openChange(detail, R.id.info_alert_seat)

        pickTicket(change)
        val seat = clickSeat(change, except = oldSeat)
        confirmSeat(change, seat)
        backToDetail(detail, change)
        // text ends every TextView with '|', so for seat 7 the search is for the seat label, a
        // space and 7|, which fails on seat 17 or 71.
        await { text(detail, true).contains("${detail.getString(R.string.order_detail_seat)} $seat|") }
    }

    /** The change plan offers every seat; the server refuses one another order holds, and the screen stays open without a message. */
    @Test
    fun seatTakenByAnotherOrderIsRefusedAndTheTicketKeepsItsSeat() {
        val (orderId, security) = book()
        // A second order holds another seat; that seat's number is the one then clicked on the
        // change plan.
        val (otherId, otherSecurity) = book()
        val seat = tag(call("get_order", "sid_guest=$sid&order_id=$orderId&security=$security"), "seat")
        val taken = tag(call("get_order", "sid_guest=$sid&order_id=$otherId&security=$otherSecurity"), "seat")
        val change = openChange(openDetail(orderId, security), R.id.info_alert_seat)

        pickTicket(change)
        clickSeat(change, number = taken)
        await { screen(change).findViewById<View>(R.id.tvNext).visibility == View.VISIBLE }
        OrderDetailActivityNewTest.click(screen(change).findViewById<View>(R.id.tvNext))
        // The screen starts a confirmation, and its OK result is handed back directly to the
        // change activity.
        shadowOf(change).receiveResult(shadowOf(change).nextStartedActivity, Activity.RESULT_OK,
                Intent().putExtra("ALERT_RESULT", "PRESSED_OK_BUTTON"))
        val model = change.getViewModel<ChangeOrderViewModel>()
        // changeTicketResult turns Success even when the server refuses; the refusal is in its
        // errors list.
        await { model.changeTicketResult.value is ResultEntity.Success }

        // The refusal is the single error no_seat: the activity must not finish, its content stays
        // visible, no toast has appeared, and the server keeps the original seat.
        assertEquals(listOf("no_seat"), (model.changeTicketResult.value as ResultEntity.Success).data.errors)
        assertFalse(change.isFinishing)
        assertEquals(View.VISIBLE, screen(change).findViewById<View>(R.id.changeContent).visibility)
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(seat, tag(call("get_order", "sid_guest=$sid&order_id=$orderId&security=$security"), "seat"))
    }

    @Test
    fun correctedSurnameShowsInTheOrder() {
        val (orderId, security) = book("&gender[0]=M")
        val detail = openDetail(orderId, security)
        val change = openChange(detail, R.id.info_alert_pax)

        val paxes = screen(change).findViewById<RecyclerView>(R.id.rvPaxes)
        await { paxes.childCount > 0 }
        OrderDetailActivityNewTest.click(paxes.getChildAt(0).findViewById<View>(R.id.main_item_layout))
        shadowOf(Looper.getMainLooper()).idle()
        screen(change).findViewById<EditTextSpecialHint>(R.id.line_2_edit_text).setTextETF("Novak")
        OrderDetailActivityNewTest.click(screen(change).findViewById<CommonBlueButton>(R.id.save_button).button)
        await { change.isFinishing }

        backToDetail(detail, change)
        await { text(detail, true).contains("Jan Novak|") }
    }

    /** The document chooser closed without a choice keeps the passenger's document type when the form is saved. */
    @Test
    fun cancelledDocumentChooserKeepsTheDocumentType() {
        // The passenger is booked with document type 1 and a number, so a kept type can be told
        // apart from a cleared one on the server.
        val (orderId, security) = book("&gender[0]=M&doc_type[0]=1&doc_number[0]=AB123456")
        val change = openChange(openDetail(orderId, security), R.id.info_alert_pax)

        val paxes = screen(change).findViewById<RecyclerView>(R.id.rvPaxes)
        await { paxes.childCount > 0 }
        OrderDetailActivityNewTest.click(paxes.getChildAt(0).findViewById<View>(R.id.main_item_layout))
        shadowOf(Looper.getMainLooper()).idle()
        OrderDetailActivityNewTest.click(screen(change).findViewById<View>(R.id.line_6_edit_text).findViewById(R.id.button_edit_text))
        shadowOf(change).receiveResult(shadowOf(change).nextStartedActivity, Activity.RESULT_CANCELED, null)
        screen(change).findViewById<EditTextSpecialHint>(R.id.line_2_edit_text).setTextETF("Novak")
        OrderDetailActivityNewTest.click(screen(change).findViewById<CommonBlueButton>(R.id.save_button).button)
        await { change.isFinishing }

        // After the save the server still reports doc_type 1.
        assertEquals("1", tag(call("get_order", "sid_guest=$sid&order_id=$orderId&security=$security"), "doc_type"))
    }

    /**
     * An order booked in the app (the new-order form, then paid) is changed after the app starts again with a new guest
     * session: the Orders tab opens it with its change link, and its seat, a passenger and its date change.
     */
    @Test
    fun orderBookedInTheAppIsChangedAfterTheAppStartsAgain() {
        // filledForm gives the new-order form filled with this email; its button sends the order.
        val form = NewOrderActivityNewTest.filledForm("jan@example.com")
        OrderDetailActivityNewTest.click(form.findViewById<CommonBlueButton>(R.id.button_mid_view).button)
        // Sending starts BottomNavActivity with the booked OrderInfo under order.extra.
        val booked = OrderDetailActivityNewTest.started(form, BottomNavActivity::class.java).getParcelableExtra<OrderInfo>("order.extra")!!
        assertTrue(stubs.server.Main.markPaid(booked.orderId))

        val app = RuntimeEnvironment.getApplication()
        // The app is set up as after a first start, with region, EUR, Firebase and the
        // notification and calendar permissions, before the launcher is built as a fresh launch.
        app.getSharedPreferences("eu.obdenia.app_saved_config_values", Context.MODE_PRIVATE).edit()
                .putString("first_start", "true").putBoolean("introductionShown", true).commit()
        GlobalContext.get().chooseRegion(app, 104)
        GlobalContext.get().sharedPrefDb.currency = ApiCurrency.EUR
        FirebaseApp.initializeApp(app)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS,
                android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR)
        val launcher = Robolectric.buildActivity(BottomNavActivity::class.java).setup().get()
        val home = Robolectric.buildActivity(SearchActivityMainScreen::class.java,
                OrderDetailActivityNewTest.started(launcher, SearchActivityMainScreen::class.java)).setup().get()
        // The launch made a guest session other than the one setUp fetched, so the changes below
        // run under the new sid.
        assertNotEquals(sid, GlobalContext.get().sidGuest)
        OrderDetailActivityNewTest.click(home.findViewById(R.id.vOrders))
        val orders = Robolectric.buildActivity(BottomNavActivity::class.java,
                OrderDetailActivityNewTest.started(home, BottomNavActivity::class.java)).setup().get()
        var row: View? = null
        // row is a var so the lambda can set it; the wait ends when the window holds an
        // order_number text containing the booked id.
        await { row = find(orders.window.decorView) { it.id == R.id.order_number && (it as TextView).text.contains(booked.orderId) }; row != null }
        // Climbs from the number to its main_item_layout row, which takes the click.
        while (row!!.id != R.id.main_item_layout) row = row!!.parent as View
        OrderDetailActivityNewTest.click(row!!)
        val detail = Robolectric.buildActivity(OrderDetailActivityNew::class.java,
                OrderDetailActivityNewTest.started(orders, OrderDetailActivityNew::class.java)).setup().get()
        await { detail.findViewById<View?>(R.id.tvChange)?.visibility == View.VISIBLE }

        var change = openChange(detail, R.id.info_alert_seat)
        pickTicket(change)
        // Seat 5 is asked for by number; the detail must then show it, ended by '|'.
        confirmSeat(change, clickSeat(change, number = "5"))
        backToDetail(detail, change)
        await { text(detail, true).contains("${detail.getString(R.string.order_detail_seat)} 5|") }

        change = openChange(detail, R.id.info_alert_pax)
        val paxes = screen(change).findViewById<RecyclerView>(R.id.rvPaxes)
        await { paxes.childCount > 0 }
        OrderDetailActivityNewTest.click(paxes.getChildAt(0).findViewById(R.id.main_item_layout))
        // The surname changes on the first passenger; the detail must then show the first name
        // from the form with the new surname.
        screen(change).findViewById<EditTextSpecialHint>(R.id.line_2_edit_text).setTextETF("Novotny")
        OrderDetailActivityNewTest.click(screen(change).findViewById<CommonBlueButton>(R.id.save_button).button)
        await { change.isFinishing }
        backToDetail(detail, change)
        await { text(detail, true).contains("Jan Novotny|") }

        change = openChange(detail, R.id.info_alert_time)
        pickTicket(change)
        // the departure times load in the new session: the time can be chosen
        await { screen(change).findViewById<View>(R.id.vTime).isEnabled }
        val newDate = DateTime.now().plusDays(3).withTimeAtStartOfDay()
        OrderDetailActivityNewTest.click(screen(change).findViewById(R.id.vDate))
        await { screen(change).findViewById<RecyclerView?>(R.id.rvCalendar)?.adapter != null }
        clickDay(screen(change).findViewById(R.id.rvCalendar), newDate)
        await { screen(change).findViewById<TextView?>(R.id.tvDate)?.text?.toString() == newDate.toString("dd.MM.yyyy") }
        OrderDetailActivityNewTest.click(screen(change).findViewById(R.id.tvSearchAction))
        val routes = screen(change).findViewById<RecyclerView>(R.id.rvRoutes)
        await { routes.childCount > 0 }
        OrderDetailActivityNewTest.click(routes.getChildAt(0).findViewById(R.id.tvAction))
        confirmSeat(change, clickSeat(change))
        backToDetail(detail, change)
        await { text(detail).contains(TimeAndDistanceUtils.getDateToString(detail, newDate)) }
    }

    /** A bus ticket Prague - Vienna in two days, paid, for one passenger with the [pax] details besides the name. */
    private fun book(pax: String = ""): Pair<String, String> {
        // Asks for bus routes between 3 and 5 on date; tag takes the interval_id of the reply.
        val interval = tag(call("get_routes", "sid_guest=$sid&id_from=3&id_to=5&date=$date&trans=bus"), "interval_id")
        // pax is appended after the fixed fields, so &gender[0]=M adds a gender for passenger 0;
        // the empty default leaves the query unchanged.
        val booked = call("new_order", "sid_guest=$sid&interval_id[0]=$interval&date[0]=$date&name[0]=Jan&surname[0]=Novk"
                + "&phone=420777000222&email=jan@example.com&currency=EUR$pax")
        val orderId = tag(booked, "order_id")
        // Paying must succeed, or the calling test stops here.
        assertTrue(stubs.server.Main.markPaid(orderId))
        // Returned as a Pair, so the tests destructure it into id and security.
        return orderId to tag(booked, "security")
    }

    private fun openDetail(orderId: String, security: String): OrderDetailActivityNew {
        // Only the id, security, type and bonus field names are given; the other fields are null,
        // empty or the current time.
        val info = OrderInfo(orderId, security, null, ImmutableList.of(), "buy", null, DateTime(), "bonus_eur", "bonus_eur_pay")
        val detail = Robolectric.buildActivity(OrderDetailActivityNew::class.java,
                OrderDetailActivityNew.createIntent(RuntimeEnvironment.getApplication(), info, false, false, null)).setup().get()
        // The detail is ready once its change link tvChange is visible.
        await { detail.findViewById<View?>(R.id.tvChange)?.visibility == View.VISIBLE }
        return detail
    }

    /** The order's change link, then the dialog's option: ChangeOrderDialog starts ChangeOrderActivity through startChange. */
    private fun openChange(detail: OrderDetailActivityNew, option: Int): ChangeOrderActivity {
        OrderDetailActivityNewTest.click(detail.findViewById<View>(R.id.tvChange))
        // Waits until the dialog added under the tag ChangeOrderDialog has its view; the option
        // asked for must be visible before it is clicked.
        await { (detail.supportFragmentManager.findFragmentByTag("ChangeOrderDialog") as? DialogFragment)?.view != null }
        val dialog = detail.supportFragmentManager.findFragmentByTag("ChangeOrderDialog") as DialogFragment
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(option).visibility)
        OrderDetailActivityNewTest.click(dialog.requireView().findViewById<View>(option))
        // The option's click must have started ChangeOrderActivity, and that intent builds the
        // activity returned.
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals(ChangeOrderActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(ChangeOrderActivity::class.java, intent).setup().get()
    }

    /** The first ticket on the ticket screen, then next. */
    private fun pickTicket(change: ChangeOrderActivity) {
        val tickets = screen(change).findViewById<RecyclerView>(R.id.rvTickets)
        await { tickets.childCount > 0 }
        // Ticks the first ticket's checkbox; tvNext is awaited until visible, and the looper is
        // idled after the click so the next screen is in place.
        OrderDetailActivityNewTest.click(tickets.getChildAt(0).findViewById<View>(R.id.button_checkbox))
        await { screen(change).findViewById<View>(R.id.tvNext).visibility == View.VISIBLE }
        OrderDetailActivityNewTest.click(screen(change).findViewById<View>(R.id.tvNext))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun clickDay(calendar: RecyclerView, day: DateTime) {
        // Reads two private fields of CalendarMonthView by reflection, the month's dates and its
        // day views, and uses them as lists with the same indexes.
        val dates = CalendarMonthView::class.java.getDeclaredField("currentCalendarItemArray").apply { isAccessible = true }
        val views = CalendarMonthView::class.java.getDeclaredField("dayTextViews").apply { isAccessible = true }
        // Scrolls the calendar to the month holding day, then idles so that the month views are
        // laid out.
        calendar.scrollToPosition((calendar.adapter as com.bellenor.obdenia.activity.calendarnew.ArrayAdapterForCalendar).getPositionOfItemWithDate(day))
        shadowOf(Looper.getMainLooper()).idle()
        for (i in 0 until calendar.childCount) {
            val month = calendar.getChildAt(i).findViewById<CalendarMonthView>(R.id.calendar_month_item_layout)
            // Dates are compared as LocalDate, so the time of day in either value plays no part.
            val index = (dates.get(month) as List<*>).indexOfFirst { (it as DateTime).toLocalDate() == day.toLocalDate() }
            if (index >= 0) {
                OrderDetailActivityNewTest.click((views.get(month) as List<*>)[index] as View)
                return
            }
        }
        // None of the attached months holds the day.
        throw AssertionError("no $day in the calendar")
    }

    /** Clicks a seat of the plan on the seat screen (the one numbered [number], else the first other than [except]) and returns its number. */
    private fun clickSeat(change: ChangeOrderActivity, except: String? = null, number: String? = null): String {
        // The plan is searched only once it has children.
        await { (screen(change).findViewById<RecyclerView?>(R.id.seat_plan)?.childCount ?: 0) > 0 }
        val button = find(screen(change).findViewById(R.id.seat_plan)) {
            val n = (it.parent as? View)?.findViewById<TextView>(R.id.seatNumber)?.text?.toString()
            // A seat is a seatButton with a click listener whose sibling seatNumber text differs
            // from except and, when number is given, equals it; with except = 3 the first
            // clickable seat not numbered 3 is taken.
            it.id == R.id.seatButton && it.hasOnClickListeners() && n != except && (number == null || n == number)
        } ?: throw AssertionError("no seat")
        OrderDetailActivityNewTest.click(button)
        // The number is read from the button's parent, so the caller learns which seat was
        // clicked.
        return (button.parent as View).findViewById<TextView>(R.id.seatNumber).text.toString()
    }

    /** Next on the seat screen, OK in the confirmation; the screen closes with success. */
    private fun confirmSeat(change: ChangeOrderActivity, seat: String) {
        await { screen(change).findViewById<View>(R.id.tvNext).visibility == View.VISIBLE }
        OrderDetailActivityNewTest.click(screen(change).findViewById<View>(R.id.tvNext))
        // Next starts AlertHorizontalButtonsStyle as the confirmation; its OK is handed back as
        // the result, with ALERT_RESULT set to PRESSED_OK_BUTTON.
        val confirm = shadowOf(change).nextStartedActivity
        assertEquals(AlertHorizontalButtonsStyle::class.java.name, confirm.component?.className)
        shadowOf(change).receiveResult(confirm, Activity.RESULT_OK, Intent().putExtra("ALERT_RESULT", "PRESSED_OK_BUTTON"))
        await { change.isFinishing }
        // The seat number only labels the assertion's message.
        assertEquals("seat $seat", Activity.RESULT_OK, shadowOf(change).resultCode)
    }

    private fun backToDetail(detail: OrderDetailActivityNew, change: ChangeOrderActivity) {
        // The change's result code and data reach the detail as the result of the intent that
        // started the change.
        shadowOf(detail).receiveResult(change.intent, shadowOf(change).resultCode, shadowOf(change).resultIntent)
    }

    /**
     * The view of the fragment now shown in the activity's navigation host; the non-null assertion
     * throws if there is none yet.
     */
    private fun screen(change: ChangeOrderActivity): View =
            (change.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                    .childFragmentManager.primaryNavigationFragment!!.requireView()

    /**
     * Pre-order, depth-first search that returns the first view passing test, or null.
     */
    private fun find(v: View, test: (View) -> Boolean): View? {
        if (test(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
        return null
    }

    /** The texts on the screen; with [all] also those of collapsed parts. */
    private fun text(activity: Activity, all: Boolean = false): String {
        val b = StringBuilder()
        // The predicate always returns false, so find visits every view and appends each
        // TextView's text with '|' (every one when all is set, else only shown ones); texts A and
        // B give A|B|.
        find(activity.window.decorView) { if (it is TextView && (all || it.isShown)) b.append(it.text).append('|'); false }
        return b.toString()
    }
}
