/*
 * Tests the Orders tab of BottomNavActivity with the server Main starts on port 8080. Each test
 * makes a guest session, a route lookup and a new order through call, which sends a GET to
 * /api/<func> and returns the XML body; tag pulls single values out of that XML. The fetched order
 * is parsed with Simple XML's Persister and saved through the Repo taken from Koin. The activity
 * is then opened with 2 as start's second argument, the order row is located with find and
 * clicked, and the detail activity is built from the intent that click started. PhoneCalendar is a
 * content provider that records the event the app inserts.
 */
package com.bellenor.obdenia.activity.main.fragments.orders;

import static com.bellenor.obdenia.activity.main.BottomNavActivityStartTest.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellenor.obdenia.activity.main.BottomNavActivity;
import com.bellenor.obdenia.activity.order.OrderDetailActivityNew;
import com.bellenor.obdenia.activity.order.OrderDetailActivityNewTest;
import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.api.OrderResponse;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.repo.Repo;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simpleframework.xml.core.Persister;

import eu.obdenia.app.R;
import stubs.server.Main;

/** The Orders tab lists an order kept in the Room database, as the new-order screen stores it, and its row opens the detail. */
@RunWith(RobolectricTestRunner.class)
public class OrdersFragmentTest {

    @Before
    public void setUp() throws Exception {
        Main.start(8080);
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so these flags are on disk before any activity reads them;
        // with the region and currency below they mark the intro and currency choice as done.
        app.getSharedPreferences("eu.obdenia.app_saved_config_values", Context.MODE_PRIVATE).edit()
                .putString("first_start", "true").putBoolean("introductionShown", true).commit();
        // Region 104 is the value BottomNavActivityStartTest expects to be stored after EUR is
        // chosen.
        GlobalContext.get().chooseRegion(app, 104);
        GlobalContext.get().getSharedPrefDb().setCurrency(ApiCurrency.EUR);
    }

    @After
    public void tearDown() {
        Main.stop();
    }

    @Test
    public void orderMadeInTheStandInShowsInTheListAndItsDetail() throws Exception {
        // Every later request carries this guest sid.
        String sid = tag(call("authentication", "auth_guest=1"), "sid_guest");
        // LocalDate.toString gives ISO yyyy-MM-dd, three days ahead, for example the 13th when run
        // on the 10th.
        String date = LocalDate.now().plusDays(3).toString();
        String routes = call("get_routes", "sid_guest=" + sid + "&point_id_from=3&point_id_to=5&date=" + date);
        // The indexed parameter names and the e-mail are percent-encoded by call; interval_id is
        // the first one found in the routes XML.
        String order = call("new_order", "sid_guest=" + sid + "&interval_id[0]=" + tag(routes, "interval_id") + "&date[0]=" + date
                + "&name[0]=Jana&surname[0]=Novakova&phone=420777000222&email=jana@example.com");
        String orderId = tag(order, "order_id");
        // get_order needs the security value that new_order returned along with the order id.
        String xml = call("get_order", "sid_guest=" + sid + "&order_id=" + orderId + "&security=" + tag(order, "security"));
        // kept as the new-order screen keeps the order it made
        OrderResponse response = new Persister().read(OrderResponse.class, xml, false);
        Repo repo = org.koin.java.KoinJavaComponent.get(Repo.class);
        repo.saveLocalOrder(response, new DateTime(), new DateTime().plusMinutes(20));
        // Each poll runs getOrder on a common-pool thread and joins it, since Room by default
        // rejects queries on the main thread, which the test runs on.
        await(() -> java.util.concurrent.CompletableFuture.supplyAsync(() -> repo.getOrder(orderId)).join() != null); // written on the disk thread

        BottomNavActivity activity = Robolectric.buildActivity(BottomNavActivity.class,
                BottomNavActivity.Companion.start(RuntimeEnvironment.getApplication(), 2, null, null)).setup().get();
        // One-element array because the lambda below may only capture effectively final locals but
        // must hand back the match.
        View[] row = new View[1];
        await(() -> {
            // Matches the first order_number text that contains the order id.
            row[0] = find(activity.getWindow().getDecorView(), v -> v.getId() == R.id.order_number
                    && ((TextView) v).getText().toString().contains(orderId));
            return row[0] != null;
        });
        // The row root is reached by walking parents from the number until the view with id
        // main_item_layout.
        View item = row[0];
        while (item.getId() != R.id.main_item_layout) item = (View) item.getParent();
        // texts joins every shown text with '|', so the check below only needs substrings.
        String listed = texts(item, new StringBuilder()).toString();
        assertTrue(listed, listed.contains("Prague") && listed.contains("Vienna"));

        OrderDetailActivityNewTest.click(item);
        // The click starts the detail activity; it is built from that same intent so it receives
        // the row's extras.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivityNew.class.getName(), next.getComponent().getClassName());
        OrderDetailActivityNew detail = Robolectric.buildActivity(OrderDetailActivityNew.class, next).setup().get();
        TextView number = detail.findViewById(R.id.txt_order_number_new);
        // The detail fills its number after loading, so wait for it before reading text.
        await(() -> number.getText().toString().contains(orderId));
        // Texts are collected after clicking line_text, so anything that click shows is included.
        OrderDetailActivityNewTest.click(detail.findViewById(R.id.line_text));
        String shown = texts(detail.getWindow().getDecorView(), new StringBuilder()).toString();
        assertTrue(shown, shown.contains("Prague") && shown.contains("Vienna"));
        assertTrue(shown, shown.contains("Jana Novakova"));
        // The ticket id is taken from the order XML, so it must match what the detail screen
        // shows.
        assertTrue(shown, shown.contains(tag(xml, "ticket_id")));
        // an unpaid order: it can still be cancelled
        assertEquals(detail.getString(R.string.order_cancel), ((TextView) detail.findViewById(R.id.btn_cancel_order)).getText().toString());
    }

    /** A paid order opened from the list goes into the phone's calendar at its departure, also across a change of summer time. */
    @Test
    public void paidOrderOpenedFromTheListGoesIntoTheCalendarAtItsDeparture() throws Exception {
        // Both the JDK and Joda defaults are saved here, switched to Prague, and restored in
        // finally so later tests keep the original zone.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        org.joda.time.DateTimeZone jodaZone = org.joda.time.DateTimeZone.getDefault();
        java.util.TimeZone prague = java.util.TimeZone.getTimeZone("Europe/Prague");
        java.util.TimeZone.setDefault(prague);
        org.joda.time.DateTimeZone.setDefault(org.joda.time.DateTimeZone.forTimeZone(prague));
        try {
            // in the other half of the year: in summer time if it is winter time now, and the reverse
            LocalDate day = LocalDate.of(LocalDate.now().getYear() + 1, prague.inDaylightTime(new java.util.Date()) ? 1 : 7, 15);
            // For example, run in July, inDaylightTime is true and the day is 15 January of next
            // year; run in January, it is 15 July of next year.
            String sid = tag(call("authentication", "auth_guest=1"), "sid_guest");
            String routes = call("get_routes", "sid_guest=" + sid + "&point_id_from=3&point_id_to=5&date=" + day);
            String order = call("new_order", "sid_guest=" + sid + "&interval_id[0]=" + tag(routes, "interval_id") + "&date[0]=" + day
                    + "&name[0]=Jana&surname[0]=Novakova&phone=420777000222&email=jana@example.com");
            String orderId = tag(order, "order_id");
            // markPaid must report true, or the detail would open an unpaid order.
            assertTrue(Main.markPaid(orderId));
            String xml = call("get_order", "sid_guest=" + sid + "&order_id=" + orderId + "&security=" + tag(order, "security"));
            Repo repo = org.koin.java.KoinJavaComponent.get(Repo.class);
            repo.saveLocalOrder(new Persister().read(OrderResponse.class, xml, false), new DateTime(), new DateTime().plusMinutes(20));
            await(() -> java.util.concurrent.CompletableFuture.supplyAsync(() -> repo.getOrder(orderId)).join() != null);
            // Registers PhoneCalendar under the authority com.android.calendar, so calendar
            // queries and inserts made by the app reach it.
            Robolectric.buildContentProvider(PhoneCalendar.class).create("com.android.calendar");
            // Without both calendar permissions granted, the detail screen could not reach the
            // provider.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR);

            BottomNavActivity activity = Robolectric.buildActivity(BottomNavActivity.class,
                    BottomNavActivity.Companion.start(RuntimeEnvironment.getApplication(), 2, null, null)).setup().get();
            View[] row = new View[1];
            await(() -> (row[0] = find(activity.getWindow().getDecorView(), v -> v.getId() == R.id.order_number
                    && ((TextView) v).getText().toString().contains(orderId))) != null);
            while (row[0].getId() != R.id.main_item_layout) row[0] = (View) row[0].getParent();
            OrderDetailActivityNewTest.click(row[0]);
            Robolectric.buildActivity(OrderDetailActivityNew.class, shadowOf(activity).getNextStartedActivity()).setup();
            // Polls until an insert at /events has stored its values. In January Prague is UTC+1,
            // so the expected dtstart is 23:00 UTC the day before; in July, UTC+2, it is 22:00
            // UTC.
            await(() -> PhoneCalendar.event != null);
            // the list hands the detail screen the trip's day alone, so the event starts at that day's start in Prague
            assertEquals(day.atStartOfDay(prague.toZoneId()).toInstant().toEpochMilli(), (long) PhoneCalendar.event.getAsLong("dtstart"));
        } finally {
            java.util.TimeZone.setDefault(zone);
            org.joda.time.DateTimeZone.setDefault(jodaZone);
            // event is static, so it is cleared to keep a later test from seeing this one's
            // insert.
            PhoneCalendar.event = null;
        }
    }

    /** The phone's calendar app: one calendar named as an e-mail address, no events yet; it keeps the last event added. */
    public static class PhoneCalendar extends android.content.ContentProvider {
        /**
         * Values of the last insert at /events; null until one happens.
         */
        static android.content.ContentValues event;

        @Override public boolean onCreate() { return true; }

        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // Calendar paths get fixed _id and name columns with one row; any other path gets an
            // empty cursor with the requested columns, so the app finds no existing events.
            android.database.MatrixCursor c = new android.database.MatrixCursor(uri.getPath().startsWith("/calendars") ? new String[] {"_id", "name"} : projection);
            if (uri.getPath().startsWith("/calendars")) c.addRow(new Object[] {1, "jana@example.com"});
            return c;
        }

        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // Only inserts at /events are kept; every insert answers with row id 1 appended to the
            // uri.
            if (uri.getPath().equals("/events")) event = values;
            return android.content.ContentUris.withAppendedId(uri, 1);
        }

        /**
         * The remaining operations do nothing and report no rows affected.
         */
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Depth-first, parent before children, returning the first view that matches; a null root
     * gives null.
     */
    static View find(View v, java.util.function.Predicate<View> match) {
        if (v == null) return null;
        if (match.test(v)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), match);
                if (hit != null) return hit;
            }
        return null;
    }

    static StringBuilder texts(View v, StringBuilder b) {
        // Only shown TextViews count, each followed by '|', so a row with two labels yields text
        // like "A|B|".
        if (v instanceof TextView && v.isShown()) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
        return b;
    }

    /**
     * The query is written unencoded as key=value pairs joined by '&'.
     */
    public static String call(String func, String query) {
        try {
            StringBuilder q = new StringBuilder();
            for (String kv : query.split("&")) {
                // Each pair is split at its first '=' only, so a value may contain '=';
                // interval_id[0] is sent as interval_id%5B0%5D.
                int i = kv.indexOf('=');
                q.append(q.length() == 0 ? "" : "&").append(URLEncoder.encode(kv.substring(0, i), StandardCharsets.UTF_8))
                        .append('=').append(URLEncoder.encode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            // Plain GET to the loopback address on the test server's port.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8080/api/" + func + "?" + q).openConnection();
            // getInputStream throws IOException for an error status, which becomes an
            // AssertionError below.
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    public static String tag(String xml, String name) {
        // Matches only an element whose content has no '<', so a name with nested children fails;
        // the first match in the document wins.
        Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
        // The whole XML is put in the message to show what came back.
        if (!m.find()) throw new AssertionError(name + " not in " + xml);
        return m.group(1);
    }
}
