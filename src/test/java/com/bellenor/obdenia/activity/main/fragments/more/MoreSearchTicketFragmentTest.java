/*
 * Drives the More tab's two ticket sheets under Robolectric, with stubs.server.Main started before
 * each test and stopped after it. setUp seeds preferences, region and currency, then books a guest
 * order through call and tag, so orderId and security name an order the server knows. Each test
 * builds BottomNavActivity; openSheet clicks the More row with a given title until the fragment
 * with a given tag is attached, and search fills that sheet's number and code and presses search.
 * The result is read from the activity's next started intent or from the sheet's own views. The
 * longest test books an open-date ticket through the launcher's screens, each built by next from
 * the intent the one before it started, then pays it and opens it through the register sheet.
 */
package com.bellenor.obdenia.activity.main.fragments.more;

import static com.bellenor.obdenia.activity.main.BottomNavActivityStartTest.await;
import static com.bellenor.obdenia.activity.main.fragments.orders.OrdersFragmentTest.call;
import static com.bellenor.obdenia.activity.main.fragments.orders.OrdersFragmentTest.tag;
import static com.bellenor.obdenia.activity.order.OrderDetailActivityNewTest.click;
import static com.bellenor.obdenia.activity.order.OrderDetailActivityNewTest.started;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.calendarnew.CalendarViewActivityCustomed;
import com.bellenor.obdenia.activity.main.BottomNavActivity;
import com.bellenor.obdenia.activity.order.NewOrderActivityNew;
import com.bellenor.obdenia.activity.order.NewOrderActivityNewTest;
import com.bellenor.obdenia.activity.order.OrderDetailActivityNew;
import com.bellenor.obdenia.activity.order.OrderDetailActivityNewTest;
import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.activity.search.AcActivityNew;
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen;
import com.bellenor.obdenia.activity.search.SearchJobTest;
import com.bellenor.obdenia.activity.search.SearchResultActivity;
import com.bellenor.obdenia.activity.search.SearchResultActivityRouteDescription;
import com.bellenor.obdenia.activity.seats.SelectSeatsBusActivity;
import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.view.NewOrderPassengerNew;
import com.google.firebase.FirebaseApp;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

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

/**
 * The ticket sheets of the More tab: an order number with its security code opens the order, a wrong code shows the sheet's
 * message; an open-date ticket booked from the launcher is registered through the sheet "register open ticket".
 */
@RunWith(RobolectricTestRunner.class)
public class MoreSearchTicketFragmentTest {
    /**
     * Tags under which the current tab fragment's child manager holds the lookup sheet and the
     * open-ticket register sheet; sheet finds them only by these exact strings.
     */
    private static final String SEARCH = "MoreSearchTicketFragment", REGISTER = "RegisterOpenTicketFragment";
    /**
     * Filled anew by setUp before each test from the new_order reply, so each test looks up its
     * own order.
     */
    private String orderId, security;

    @Before
    public void setUp() throws Exception {
        Main.start(8080);
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so these values are stored before any activity built below
        // reads them.
        app.getSharedPreferences("eu.obdenia.app_saved_config_values", Context.MODE_PRIVATE).edit()
                .putString("first_start", "true").putBoolean("introductionShown", true).commit();
        GlobalContext.get().chooseRegion(app, 104);
        GlobalContext.get().getSharedPrefDb().setCurrency(ApiCurrency.EUR);
        // The guest sid comes first because get_routes and new_order both take it.
        String sid = tag(call("authentication", "auth_guest=1"), "sid_guest");
        // Three days after today, in the yyyy-MM-dd form LocalDate.toString gives, so the trip day
        // never lies in the past.
        String date = LocalDate.now().plusDays(3).toString();
        String routes = call("get_routes", "sid_guest=" + sid + "&point_id_from=3&point_id_to=5&date=" + date);
        // Books the interval that tag picks from the routes reply for one passenger; tag then
        // reads order_id and security from the booking reply.
        String order = call("new_order", "sid_guest=" + sid + "&interval_id[0]=" + tag(routes, "interval_id") + "&date[0]=" + date
                + "&name[0]=Jana&surname[0]=Novakova&phone=420777000222&email=jana@example.com");
        orderId = tag(order, "order_id");
        security = tag(order, "security");
    }

    @After
    public void tearDown() {
        Main.stop();
    }

    @Test
    public void numberAndCodeOpenTheOrder() {
        BottomNavActivity activity = openSheet(moreTab(), R.string.nav_more_ticket_search, SEARCH);
        search(activity, SEARCH, orderId, security);

        // The lookup answers asynchronously, so the test waits until an intent is queued;
        // getNextStartedActivity then takes it off the queue.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivityNew.class.getName(), detail.getComponent().getClassName());
        // The detail is built from the very intent the sheet sent, so its extras alone must let it
        // show the order number.
        OrderDetailActivityNew opened = Robolectric.buildActivity(OrderDetailActivityNew.class, detail).setup().get();
        TextView number = opened.findViewById(R.id.txt_order_number_new);
        await(() -> number.getText().toString().contains(orderId));
    }

    @Test
    public void aWrongCodeShowsTheSheetMessage() {
        BottomNavActivity activity = openSheet(moreTab(), R.string.nav_more_ticket_search, SEARCH);
        search(activity, SEARCH, orderId, "000000");

        // With this code the sheet stays attached: its errorAlert view must come up with the
        // please_check_data_1 text, and no activity may have been started.
        View sheet = sheet(activity, SEARCH).getView();
        await(() -> sheet.findViewById(R.id.errorAlert).isShown());
        assertEquals(activity.getString(R.string.please_check_data_1), ((TextView) sheet.findViewById(R.id.textView7)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * From the launcher a guest books an open-date ticket (the calendar's open date, a seat count, the order form); the
     * Orders tab lists it with no trip day; once it is paid, More, register open ticket, opens its detail, which registers
     * it on a day with seats.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void anOpenDateTicketBookedFromTheLauncherIsRegisteredFromMore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS,
                android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR);
        // The launcher is built with no extras; next builds the search screen from the intent the
        // launcher started.
        SearchActivityMainScreen home = next(Robolectric.buildActivity(BottomNavActivity.class).setup().get(), SearchActivityMainScreen.class);

        click(home.findViewById(R.id.field_direction_from).findViewById(R.id.button_edit_text));
        AcActivityNew picker = next(home, AcActivityNew.class);
        ListView places = picker.findViewById(R.id.listView);
        // Each pick types a prefix into the from or to field and picks the matching place from the
        // shared places list.
        SearchJobTest.pick(places, picker.findViewById(R.id.layoutFrom).findViewById(R.id.editText), "Pra", "Prague");
        SearchJobTest.pick(places, picker.findViewById(R.id.layoutTo).findViewById(R.id.editText), "Vie", "Vienna");
        // receiveResult hands the picker's result code and data back to the search screen as its
        // activity result, as if the picker had finished.
        shadowOf(home).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the calendar follows 100 ms later
        CalendarViewActivityCustomed calendar = next(home, CalendarViewActivityCustomed.class);
        // The calendar's open-date button chooses no day; its result goes back to the search
        // screen the same way as the picker's.
        click(calendar.findViewById(R.id.button_open_date_single));
        shadowOf(home).receiveResult(calendar.getIntent(), shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());

        click(((CommonBlueButton) home.findViewById(R.id.button_mid_view)).getButton());
        SearchResultActivity results = next(home, SearchResultActivity.class);
        RecyclerView trips = results.findViewById(R.id.search_result_list_view);
        // Trips load asynchronously; the first row is clicked only once the adapter holds at least
        // one trip.
        await(() -> trips.getAdapter() != null && trips.getAdapter().getItemCount() > 0);
        SearchJobTest.layOut(trips);
        click(trips.getChildAt(0).findViewById(R.id.main_item_layout_click));
        SearchResultActivityRouteDescription trip = next(results, SearchResultActivityRouteDescription.class);
        click(((CommonBlueButton) trip.findViewById(R.id.button_mid_view)).getButton()); // an open trip has its seats free
        SelectSeatsBusActivity seats = next(trip, SelectSeatsBusActivity.class);
        click(((CommonBlueButton) seats.findViewById(R.id.button_mid_view)).getButton()); // one seat, no plan for an open date
        NewOrderActivityNew form = next(seats, NewOrderActivityNew.class);

        List<NewOrderPassengerNew> passengers = new ArrayList<>();
        // collect walks the form's view tree into passengers on each poll until at least one
        // passenger block has been found; only the first one is filled in.
        await(() -> { NewOrderActivityNewTest.collect(form.getWindow().getDecorView(), NewOrderPassengerNew.class, passengers); return !passengers.isEmpty(); });
        ((EditTextSpecialHint) passengers.get(0).findViewById(R.id.edit_name)).getEditText().setText("Jana");
        ((EditTextSpecialHint) passengers.get(0).findViewById(R.id.edit_surname)).getEditText().setText("Novakova");
        View contacts = form.findViewById(R.id.content_layout_layer_1);
        ((EditTextSpecialHint) contacts.findViewById(R.id.line_1_edit_text)).getEditText().setText("9161234567");
        ((EditTextSpecialHint) contacts.findViewById(R.id.line_2_edit_text)).getEditText().setText("jana@example.com");
        click(form.findViewById(R.id.checkbox_agreement_line_layout).findViewById(R.id.button_checkbox));
        click(((CommonBlueButton) form.findViewById(R.id.button_mid_view)).getButton());
        // Sending the form starts BottomNavActivity with the booked OrderInfo under order.extra;
        // its id and security drive the rest of the test.
        Intent ordersTab = started(form, BottomNavActivity.class);
        OrderInfo booked = ordersTab.getParcelableExtra("order.extra");
        BottomNavActivity orders = Robolectric.buildActivity(BottomNavActivity.class, ordersTab).setup().get();
        View[] row = new View[1];
        // row is a one-element array because a Java lambda may only capture effectively final
        // locals; find scans the whole window for the order_number view whose text contains the
        // booked id.
        await(() -> (row[0] = find(orders.getWindow().getDecorView(), v -> v.getId() == R.id.order_number
                && ((TextView) v).getText().toString().contains(booked.getOrderId()))) != null);
        // trip_date is looked up in the same parent as the matched number, so it belongs to that
        // order's row.
        assertEquals("-", ((TextView) ((View) row[0].getParent()).findViewById(R.id.trip_date)).getText().toString()); // no trip day yet
        // Built with the current guest sid, this query serves get_ticket here and registerAndCheck
        // at the end.
        String ticketQuery = "sid_guest=" + GlobalContext.get().getSidGuest() + "&order_id=" + booked.getOrderId() + "&security=" + booked.getSecurity();
        assertEquals("1", tag(call("get_ticket", ticketQuery), "open_date"));
        // markPaid must report success; the order is opened from More only after that.
        assertTrue(Main.markPaid(booked.getOrderId()));

        click(home.findViewById(R.id.vMore));
        // vMore on the search screen starts BottomNavActivity; openSheet builds it from that
        // intent and opens the row titled search_about_open_ticket_title.
        BottomNavActivity more = openSheet(started(home, BottomNavActivity.class), R.string.search_about_open_ticket_title, REGISTER);
        search(more, REGISTER, booked.getOrderId(), booked.getSecurity());
        OrderDetailActivityNew detail = next(more, OrderDetailActivityNew.class);
        await(() -> ((TextView) detail.findViewById(R.id.txt_order_number_new)).getText().toString().contains(booked.getOrderId()));
        OrderDetailActivityNewTest.registerAndCheck(detail, ticketQuery);
    }

    /** The More tab and its row with the title: the sheet with the tag opens. */
    private static BottomNavActivity openSheet(Intent more, int title, String tag) {
        // setup runs the activity through create, start and resume, so its navigation host and
        // list exist before the search.
        BottomNavActivity activity = Robolectric.buildActivity(BottomNavActivity.class, more).setup().get();
        String text = activity.getString(title);
        View[] label = new View[1];
        // label is a one-element array so the polling lambda can keep its hit; the match is a
        // TextView whose text equals the title exactly.
        await(() -> (label[0] = find(activity.findViewById(R.id.rvContent), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()))) != null);
        // The title view may have no click listener of its own, so the loop climbs to the nearest
        // view, itself included, that has one: that view is clicked.
        View row = label[0];
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        click(row);
        // The sheet counts as open only when the tagged fragment is attached and has its view,
        // because search reads its fields from that view.
        await(() -> sheet(activity, tag) != null && sheet(activity, tag).getView() != null);
        return activity;
    }

    /**
     * Needs openSheet to have opened the sheet with the same tag; number and code go into etNumber
     * and etCode before vSearch is clicked.
     */
    private static void search(BottomNavActivity activity, String tag, String number, String code) {
        View sheet = sheet(activity, tag).getView();
        ((TextView) sheet.findViewById(R.id.etNumber)).setText(number);
        ((TextView) sheet.findViewById(R.id.etCode)).setText(code);
        click(sheet.findViewById(R.id.vSearch));
    }

    private static Fragment sheet(BottomNavActivity activity, String tag) {
        // The NavHostFragment's primary navigation fragment is the current tab's fragment; the
        // sheets live in its child manager, not the activity's.
        Fragment more = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navFragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // Null both before navigation settles and while no fragment has the tag, which keeps the
        // waits in openSheet polling.
        return more == null ? null : more.getChildFragmentManager().findFragmentByTag(tag);
    }

    private static Intent moreTab() {
        // The start intent for BottomNavActivity with page 4, on which openSheet then looks for
        // the More rows.
        return BottomNavActivity.Companion.start(RuntimeEnvironment.getApplication(), 4, null, null);
    }

    /** The screen that the activity started last, as the system would create it. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /**
     * Depth-first in pre-order: the root is tested before its children and the first match ends
     * the search; a null root or no match gives null.
     */
    private static View find(View root, Predicate<View> match) {
        if (root == null) return null;
        if (match.test(root)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = find(((ViewGroup) root).getChildAt(i), match);
                if (hit != null) return hit;
            }
        return null;
    }
}
