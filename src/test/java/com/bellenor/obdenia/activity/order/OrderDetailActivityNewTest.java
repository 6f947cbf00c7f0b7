/*
 * Drives the order detail screen under Robolectric against the local server that Main runs on port
 * 8080. It is started before each test and stopped after. Each test creates its order through
 * direct server calls (call and tag), may mark it paid through Main, opens the detail screen for
 * it and clicks through as a user would. It then checks both the screen and the server's own
 * record. Robolectric does not run the screens the activity starts, so the tests read each started
 * intent from the shadow, build that screen themselves and hand its result back with
 * receiveResult. The static helpers click, started, views and registerAndCheck are also used by
 * other test classes.
 */
package com.bellenor.obdenia.activity.order;

import static com.bellenor.obdenia.activity.main.BottomNavActivityStartTest.await;
import static com.bellenor.obdenia.activity.main.fragments.orders.OrdersFragmentTest.call;
import static com.bellenor.obdenia.activity.main.fragments.orders.OrdersFragmentTest.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.alerts.AlertHorizontalButtonsStyle;
import com.bellenor.obdenia.activity.calendarnew.CalendarViewActivityCustomed;
import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.activity.orders.RefundBoughtTicketsActivity;
import com.bellenor.obdenia.activity.seats.SelectSeatsBusActivity;
import com.google.common.collect.ImmutableList;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import eu.obdenia.app.R;
import stubs.server.Main;

/** The order detail screen: an unpaid order is cancelled whole, a paid ticket is refunded by the sum the server computes, an open-date ticket is registered. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityNewTest {

    @Before
    public void setUp() throws Exception {
        Main.start(8080);
    }

    @After
    public void tearDown() {
        Main.stop();
    }

    @Test
    public void cancellingTheUnpaidOrderMarksItCancelled() {
        // The guest session id from the auth reply is sent as sid_guest on every later call, so
        // the phone check and the order belong to one guest.
        String sid = tag(call("authentication", "auth_guest=1"), "sid_guest");
        // pay on board: the order stays unpaid without pay methods (confirmed phone first)
        String code = tag(call("sms_validation", "sid_guest=" + sid + "&phone=420777000222&send_sms=1"), "validation_code");
        // The second sms_validation call sends back the code that the first call returned; the
        // order is created only after this exchange.
        call("sms_validation", "sid_guest=" + sid + "&phone=420777000222&validation_code=" + code);
        // type_pay=in_bus is what keeps this order unpaid; order() adds the route, the date and
        // the contact fields.
        String order = order(sid, "type_pay=in_bus&name[0]=Jana&surname[0]=Novakova");
        String orderId = tag(order, "order_id"), security = tag(order, "security");
        // open() waits until the screen shows the order number, so the detail has loaded before
        // any button is read.
        OrderDetailActivityNew activity = open(orderId, security, "reserve");
        TextView cancel = activity.findViewById(R.id.btn_cancel_order);
        assertEquals(activity.getString(R.string.order_cancel), cancel.getText().toString());

        // The click does not cancel anything yet: it starts a confirmation alert that Robolectric
        // never runs.
        click(cancel);
        Intent prompt = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlertHorizontalButtonsStyle.class.getName(), prompt.getComponent().getClassName());
        // The test stands in for the alert by returning RESULT_OK with ALERT_RESULT set to
        // PRESSED_OK_BUTTON.
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, new Intent().putExtra("ALERT_RESULT", "PRESSED_OK_BUTTON"));

        // The cancel request answers asynchronously, so the test polls until the label turns into
        // order_was_canceled.
        await(() -> activity.getString(R.string.order_was_canceled).contentEquals(cancel.getText()));
        // The server's get_order reply must now carry status cancel, which shows the cancel
        // reached the server and not only the label.
        assertTrue(call("get_order", "order_id=" + orderId + "&security=" + security + "&sid_guest=" + sid).contains("<status>cancel</status>"));
    }

    @Test
    public void refundingOneOfTwoPaidTicketsShowsTheMoneyBack() {
        String sid = tag(call("authentication", "auth_guest=1"), "sid_guest");
        // Two passengers give two tickets in one order, so one can be refunded while the other
        // stays.
        String order = order(sid, "name[0]=Jana&surname[0]=Novakova&name[1]=Petr&surname[1]=Novak");
        String orderId = tag(order, "order_id"), security = tag(order, "security");
        // Marking the order paid on the server skips the payment screens; the detail then offers a
        // ticket return instead of an order cancel.
        Main.markPaid(orderId);
        // The money_back_if_cancel value that tag reads from get_ticket is what the first refund
        // row must show.
        String ticket = tag(call("get_ticket", "sid_guest=" + sid + "&order_id=" + orderId + "&security=" + security), "money_back_if_cancel");
        OrderDetailActivityNew activity = open(orderId, security, "buy");
        TextView cancel = activity.findViewById(R.id.btn_cancel_order);
        // The label changes only after the paid order's data loads, so the test waits for
        // the_ticket_return instead of reading it at once.
        await(() -> activity.getString(R.string.the_ticket_return).contentEquals(cancel.getText()));

        click(cancel);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RefundBoughtTicketsActivity.class.getName(), next.getComponent().getClassName());
        // The refund screen is built from the intent the detail started, so it gets the same
        // extras the app would pass.
        RefundBoughtTicketsActivity refund = Robolectric.buildActivity(RefundBoughtTicketsActivity.class, next).setup().get();
        ViewGroup tickets = refund.findViewById(R.id.trips_layout_main);
        // The ticket rows arrive after a server call; when they appear there must be one row per
        // passenger, here 2.
        await(() -> tickets.getChildCount() > 0);
        assertEquals(2, tickets.getChildCount());
        View first = tickets.getChildAt(0);
        // Worked example: a server value of 12.50 gives "12.5 EUR", and 10.00 gives "10 EUR",
        // since stripTrailingZeros drops zeros and toPlainString avoids the 1E+1 form.
        assertEquals(new java.math.BigDecimal(ticket).stripTrailingZeros().toPlainString() + " EUR",
                ((TextView) first.findViewById(R.id.amount_to_refund)).getText().toString());

        // The clickable part of the custom checkbox is its inner button_checkbox, not the
        // checkBoxCustomed wrapper.
        click(first.findViewById(R.id.checkBoxCustomed).findViewById(R.id.button_checkbox));
        click(refund.findViewById(R.id.cancel_all_tickets_button).findViewById(R.id.main_button));
        Intent prompt = shadowOf(refund).getNextStartedActivity();
        shadowOf(refund).receiveResult(prompt, Activity.RESULT_OK, new Intent().putExtra("ALERT_RESULT", "PRESSED_OK_BUTTON"));
        // After the confirmed refund, only the ticked first row switches to ticket_was_canceled.
        await(() -> tickets.getChildAt(0).findViewById(R.id.ticket_was_canceled).isShown());
        // The second row still shows its amount, so the refund touched only the ticked ticket.
        assertTrue(tickets.getChildAt(1).findViewById(R.id.amount_to_refund).isShown());

        // only the second ticket is ticked now: the prompt is for that one ticket, not for the whole order
        click(tickets.getChildAt(1).findViewById(R.id.checkBoxCustomed).findViewById(R.id.button_checkbox));
        click(refund.findViewById(R.id.cancel_all_tickets_button).findViewById(R.id.main_button));
        assertEquals(RefundBoughtTicketsActivity.CANCEL_ONE_TICKET_ALERT, shadowOf(refund).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void pollingAnUnpaidOrderKeepsItsDetailShown() {
        String sid = tag(call("authentication", "auth_guest=1"), "sid_guest");
        String order = order(sid, "name[0]=Jana&surname[0]=Novakova");
        OrderDetailActivityNew activity = open(tag(order, "order_id"), tag(order, "security"), "reserve");
        View number = activity.findViewById(R.id.txt_order_number_new);
        await(number::isShown);

        // the first status check comes after a minute; the detail stays on screen while it reloads
        // (the stand-in holds its answer meanwhile)
        synchronized (Main.store()) {
            // Holding Main.store()'s lock while the looper advances a minute lets the status check
            // fire while its reply cannot complete, and the assertion runs before the lock is
            // released.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1));
            assertTrue(number.isShown());
        }
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void anOpenDateTicketGetsADateAndSeat() {
        String sid = tag(call("authentication", "auth_guest=1"), "sid_guest");
        // The interval id from this search is ordered with date[0]=open, and that is what makes
        // the ticket open-dated.
        String open = tag(call("get_routes", "sid_guest=" + sid + "&point_id_from=3&point_id_to=5&search_type=2"), "interval_id");
        String order = call("new_order", "sid_guest=" + sid + "&interval_id[0]=" + open + "&date[0]=open&name[0]=Jana&surname[0]=Novakova"
                + "&phone=420777000222&email=jana@example.com");
        String orderId = tag(order, "order_id"), security = tag(order, "security");
        // The order must be paid before the detail offers the register row.
        Main.markPaid(orderId);
        registerAndCheck(open(orderId, security, "buy"), "sid_guest=" + sid + "&order_id=" + orderId + "&security=" + security);
    }

    /** Registers the order's open ticket from its detail as a user would: a day three days ahead, the first free seat; the stand-in then has the ticket on that day in that seat. */
    public static void registerAndCheck(OrderDetailActivityNew activity, String ticketQuery) {
        View register = activity.findViewById(R.id.register_ticket_layout);
        // The register row must be both visible and enabled; a disabled row would make the click
        // below wait in vain.
        assertTrue(register.isShown() && register.isEnabled());

        click(register);
        // The calendar is started after the click's work runs, so the test waits for the intent
        // before taking it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent calendarIntent = shadowOf(activity).getNextStartedActivity();
        CalendarViewActivityCustomed calendar = Robolectric.buildActivity(CalendarViewActivityCustomed.class, calendarIntent).setup().get();
        // Worked example: on the 29th of a 30-day month, plusDays(3) is the 2nd of the next month,
        // so the cells searched for read "2".
        String day = String.valueOf(LocalDate.now().plusDays(3).getDayOfMonth());
        // More than one cell can read that day number, for example from two months shown at once.
        // Each match is clicked in turn until one click finishes the calendar; the assertion below
        // fails if none does.
        for (View cell : views(calendar.findViewById(R.id.calendar_recycler_view), v -> v instanceof TextView && v.hasOnClickListeners()
                && day.contentEquals(((TextView) v).getText()))) {
            if (!calendar.isFinishing()) click(cell);
        }
        assertTrue(calendar.isFinishing());
        Intent chosen = shadowOf(calendar).getResultIntent();
        // The chosen date, formatted as yyyy-MM-dd, is later matched against the server's
        // date_from for the ticket.
        String date = ((DateTime) chosen.getSerializableExtra("DATE_CALENDAR_DATETIME")).toString("yyyy-MM-dd");
        // Handing the calendar's result back to the detail is what makes it go on and start the
        // seat choice.
        shadowOf(activity).receiveResult(calendarIntent, Activity.RESULT_OK, chosen);

        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent seatsIntent = shadowOf(activity).getNextStartedActivity();
        SelectSeatsBusActivity seats = Robolectric.buildActivity(SelectSeatsBusActivity.class, seatsIntent).setup().get();
        // The seat plan fills after a server call; a free seat is a seatButton with a click
        // listener.
        await(() -> !views(seats.findViewById(R.id.seat_plan), v -> v.getId() == R.id.seatButton && v.hasOnClickListeners()).isEmpty());
        // index 0 of views() is the first such seat in tree order.
        View seat = views(seats.findViewById(R.id.seat_plan), v -> v.getId() == R.id.seatButton && v.hasOnClickListeners()).get(0);
        // The seat's number label is a sibling inside the button's parent, not the button itself.
        String number = ((TextView) ((View) seat.getParent()).findViewById(R.id.seatNumber)).getText().toString();
        click(seat);
        // The confirm control is a CommonBlueButton wrapper; getButton returns the inner view that
        // takes the click.
        click(((CommonBlueButton) seats.findViewById(R.id.button_mid_view)).getButton());
        assertTrue(seats.isFinishing());
        // The seat screen's own result code and intent are handed back unchanged, as the framework
        // would deliver them.
        shadowOf(activity).receiveResult(seatsIntent, shadowOf(seats).getResultCode(), shadowOf(seats).getResultIntent());

        // Registration is sent asynchronously, so the server is polled until the ticket carries
        // the chosen date.
        await(() -> call("get_ticket", ticketQuery).contains("<date_from>" + date + "</date_from>"));
        String registered = call("get_ticket", ticketQuery);
        assertEquals(number, tag(registered, "seat"));
        // An open_date of "0" shows the ticket no longer counts as open-dated after registration.
        assertEquals("0", tag(registered, "open_date"));
    }

    /** A tap on a view as a user's: once it shows, has a size and is enabled (it fails when it never comes). */
    public static void click(View v) {
        // The wait covers views that appear only after an asynchronous load. performClick alone
        // would also fire on a view that has not been laid out.
        await(() -> v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.isEnabled());
        v.performClick();
        // Idling the main looper runs what the click posted, such as started activities or handler
        // tasks, before the caller checks for them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the screen of the type that the activity started last (the record of started screens is then cleared). */
    public static Intent started(Activity from, Class<?> type) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Clearing the rest of the record means a later call sees only screens started after this
        // one.
        shadowOf(from).clearNextStartedActivities();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Collects every view under v, v included, that matches, in depth-first order with each parent
     * before its children. A null root gives an empty list.
     */
    public static List<View> views(View v, Predicate<View> match) {
        List<View> out = new ArrayList<>();
        if (v == null) return out;
        if (match.test(v)) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i), match));
        return out;
    }

    /**
     * Books the first interval that get_routes returns from point 3 to point 5 three days ahead.
     * Passenger fields come in through people, and phone and email are added here.
     */
    private static String order(String sid, String people) {
        String date = LocalDate.now().plusDays(3).toString();
        String routes = call("get_routes", "sid_guest=" + sid + "&point_id_from=3&point_id_to=5&date=" + date);
        return call("new_order", people + "&sid_guest=" + sid + "&interval_id[0]=" + tag(routes, "interval_id") + "&date[0]=" + date
                + "&phone=420777000222&email=jana@example.com");
    }

    private static OrderDetailActivityNew open(String orderId, String security, String status) {
        // Builds the OrderInfo the detail screen is opened with; only the id, the security code
        // and the status vary between tests.
        OrderInfo info = new OrderInfo(orderId, security, null, ImmutableList.of(), status, null, new DateTime(), "bonus_eur", "bonus_eur_pay");
        OrderDetailActivityNew activity = Robolectric.buildActivity(OrderDetailActivityNew.class,
                OrderDetailActivityNew.createIntent(RuntimeEnvironment.getApplication(), info, false, false, null)).setup().get();
        TextView number = activity.findViewById(R.id.txt_order_number_new);
        // The order number is shown only once the detail has loaded, so the caller gets a screen
        // that is ready to use.
        await(() -> number.getText().toString().contains(orderId));
        return activity;
    }
}
