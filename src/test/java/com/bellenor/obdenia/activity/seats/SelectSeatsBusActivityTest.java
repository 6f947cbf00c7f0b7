/*
 * Tests the bus seat screen for tomorrow's first journey from city 3 to city 5 against the local
 * server Main runs on port 8080. busOrder and firstJourney send the route search through the app's
 * Repo, the way the app would, and wrap the first journey in an OrderBillet. OrderBillet.getIntent
 * then opens the seat screen. The tests cover a seat booked beforehand by another guest, two seats
 * carried to the new order, the seat limit, and a return leg with fewer seats than the outbound.
 * seatButtons tells free seats from taken ones by whether they have a click listener.
 */
package com.bellenor.obdenia.activity.seats;

import static com.bellenor.obdenia.activity.main.BottomNavActivityStartTest.await;
import static com.bellenor.obdenia.activity.main.fragments.orders.OrdersFragmentTest.call;
import static com.bellenor.obdenia.activity.main.fragments.orders.OrdersFragmentTest.tag;
import static com.bellenor.obdenia.activity.order.OrderDetailActivityNewTest.click;
import static com.bellenor.obdenia.activity.order.OrderDetailActivityNewTest.started;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.api.ApiAutocomplete;
import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiPlaces;
import com.bellenor.obdenia.api.GetRoutesResponse;
import com.bellenor.obdenia.common.DirectionBillet;
import com.bellenor.obdenia.common.DirectionJourney;
import com.bellenor.obdenia.common.DirectionSearchParams;
import com.bellenor.obdenia.common.OrderBillet;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.repo.Repo;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import eu.obdenia.app.R;
import stubs.server.Main;

/** Seat choice for a bus journey: the plan from the server with a taken seat, two seats on to the new order, the seat limit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SelectSeatsBusActivityTest {

    @Before
    public void setUp() throws Exception {
        Main.start(8080);
    }

    @After
    public void tearDown() throws Exception {
        Main.stop();
    }

    @Test
    public void busJourneyShowsPlanWithTakenSeatAndTwoSeatsGoOnToTheNewOrder() throws Exception {
        // Another guest books seat 1 before the plan loads, so 32 seats minus that one leave 31
        // free.
        book(busOrder(), "1");
        SelectSeatsBusActivity activity = openSeats(busOrder());
        ViewGroup plan = activity.findViewById(R.id.seat_plan);
        await(() -> seatButtons(plan, true).size() == 31);

        // A taken seat has no click listener; the first one in plan order must be number 1.
        View taken = seatButtons(plan, false).get(0);
        assertEquals("1", ((TextView) ((View) taken.getParent()).findViewById(R.id.seatNumber)).getText().toString());
        List<View> free = seatButtons(plan, true);
        // With seat 1 taken, the first free seat is number 2.
        assertEquals("2", ((TextView) ((View) free.get(0).getParent()).findViewById(R.id.seatNumber)).getText().toString());

        Intent next = twoSeatsOn(activity);
        assertNotNull(next);
        assertEquals("com.bellenor.obdenia.activity.order.NewOrderActivityNew", next.getComponent().getClassName());
        OrderBillet chosen = next.getParcelableExtra(com.bellenor.obdenia.activity.base.BaseActivityNew.BILLET_EXTRA);
        // Two picked seats give a passenger count of 2 on the new order.
        assertEquals(Integer.valueOf(2), chosen.getInitPaxCount());
    }

    @Test
    public void moreSeatsThanAllowedShowTheLimitMessage() throws Exception {
        SelectSeatsBusActivity activity = openSeats(busOrder());
        // With nothing booked, all 32 seats are free.
        await(() -> seatButtons(activity.findViewById(R.id.seat_plan), true).size() == 32);
        // The free list is read again before each click; eleven seats are one more than the limit
        // of 10 named in the message.
        for (int i = 0; i < 11; i++) {
            click(seatButtons(activity.findViewById(R.id.seat_plan), true).get(i));
        }
        next(activity);

        // No screen may start; a dialog shows the limit instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.alert_seat_limit, 10),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void returnTripWithFewerSeatsThanOutboundShowsTheCountMessage() throws Exception {
        DirectionSearchParams out = search(PRAGUE, VIENNA, 1);
        DirectionSearchParams back = search(VIENNA, PRAGUE, 2);
        // Outbound tomorrow and return the day after, with the first journey of each search
        // chosen.
        SelectSeatsBusActivity outbound = openSeats(new OrderBillet(out, back, firstJourney(out), firstJourney(back)));
        await(() -> seatButtons(outbound.findViewById(R.id.seat_plan), true).size() == 32);
        // With a return leg, going on from the outbound opens a second seat screen for the return.
        Intent returnSeats = twoSeatsOn(outbound);
        assertEquals(SelectSeatsBusActivity.class.getName(), returnSeats.getComponent().getClassName());

        SelectSeatsBusActivity inbound = Robolectric.buildActivity(SelectSeatsBusActivity.class, returnSeats).setup().get();
        await(() -> seatButtons(inbound.findViewById(R.id.seat_plan), true).size() == 32);
        // the arrival stop is chosen on the stops screen that its "Change stop" opens
        click(inbound.findViewById(R.id.top_layer_layout_arrival_btn));
        // started also clears the record, so later checks on inbound see only newer screens.
        Intent toStops = started(inbound, SelectStationsActivity.class);
        SelectStationsActivity stops = Robolectric.buildActivity(SelectStationsActivity.class, toStops).setup().get();
        RecyclerView list = stops.findViewById(R.id.rv_list);
        await(() -> list.getChildCount() > 0);
        click(list.getChildAt(0).findViewById(R.id.click));
        // The stops screen's result code and intent go back to the seat screen, which then shows
        // the chosen arrival.
        shadowOf(inbound).receiveResult(toStops, shadowOf(stops).getResultCode(), shadowOf(stops).getResultIntent());
        assertEquals("Prague - Florenc bus station", ((TextView) inbound.findViewById(R.id.top_layer_layout_arrival)).getText().toString());
        // One seat on the return against two outbound triggers seats_count_error instead of going
        // on.
        click(seatButtons(inbound.findViewById(R.id.seat_plan), true).get(0));
        next(inbound);

        assertNull(shadowOf(inbound).getNextStartedActivity());
        assertEquals(inbound.getString(R.string.seats_count_error),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** The new order that the seat screen of tomorrow's first bus Prague - Vienna opens for its first two free seats. */
    public static Intent newOrderForTwoSeats() throws Exception {
        SelectSeatsBusActivity activity = openSeats(busOrder());
        // More than one free seat is needed because twoSeatsOn takes the first two.
        await(() -> seatButtons(activity.findViewById(R.id.seat_plan), true).size() > 1);
        return twoSeatsOn(activity);
    }

    /** Picks the first two free seats and goes on: the screen's next intent. */
    private static Intent twoSeatsOn(SelectSeatsBusActivity activity) {
        // Seats are found anew before each click, and index i picks the i-th free seat in plan
        // order.
        for (int i = 0; i < 2; i++) {
            click(seatButtons(activity.findViewById(R.id.seat_plan), true).get(i));
        }
        next(activity);
        // getNextStartedActivity returns null when the screen started nothing, which is what the
        // limit tests assert.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void next(SelectSeatsBusActivity activity) {
        click(((com.bellenor.obdenia.activity.account.view.CommonBlueButton) activity.findViewById(R.id.button_mid_view)).getButton());
    }

    private static SelectSeatsBusActivity openSeats(OrderBillet order) {
        // The assertion makes sure the billet leads to the bus seat screen and not elsewhere.
        Intent intent = order.getIntent(org.robolectric.RuntimeEnvironment.getApplication());
        assertEquals(SelectSeatsBusActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SelectSeatsBusActivity.class, intent).setup().get();
    }

    /** Another customer's order on the stand-in holding this seat of the journey. */
    private static void book(OrderBillet order, String seat) throws Exception {
        String sid = tag(call("authentication", "auth_guest=1"), "sid_guest");
        // The interval id of the journey's first route tells the server which trip the booked seat
        // belongs to.
        String trip = ((com.bellenor.obdenia.api.ApiTripBases) order.getRoutes().get(0).getRoute()).getIntervalId();
        // seat[0][0] is the seat of the first passenger on the first route.
        tag(call("new_order", "sid_guest=" + sid + "&interval_id[0]=" + trip + "&seat[0][0]=" + seat
                + "&name[0]=Eva&surname[0]=Novak&phone=420777000999&email=eva@example.com&currency=EUR"), "order_id");
    }

    private static final ApiAutocomplete.ApiSuggestionBus PRAGUE = new ApiAutocomplete.ApiSuggestionBus(new LocPoint(50.0755, 14.4378),
            "Prague", new ApiPlaces.ApiCityId("3"), "Prague", "Czech Republic", "", "", "", "", "");
    private static final ApiAutocomplete.ApiSuggestionBus VIENNA = new ApiAutocomplete.ApiSuggestionBus(new LocPoint(48.2082, 16.3738),
            "Vienna", new ApiPlaces.ApiCityId("5"), "Vienna", "Austria", "", "", "", "", "");

    /** A bus journey Prague to Vienna tomorrow, the first one the search finds. */
    private static OrderBillet busOrder() throws Exception {
        DirectionSearchParams search = search(PRAGUE, VIENNA, 1);
        return new OrderBillet(search, null, firstJourney(search), null);
    }

    private static DirectionSearchParams search(ApiAutocomplete.ApiSuggestionBus from, ApiAutocomplete.ApiSuggestionBus to, int days) {
        // Midnight, days ahead, in the default time zone.
        java.util.Date date = java.util.Date.from(LocalDate.now().plusDays(days).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant());
        return new DirectionSearchParams(ApiCurrency.EUR, ApiEnums.ApiTrans.BUS, from, to,
                date, null, ApiEnums.ApiSearchPeriod.PERIOD_EXACT_DATE, false, false, false, null);
    }

    /** The search sent as the app sends it, and its first journey chosen. */
    private static DirectionBillet firstJourney(DirectionSearchParams search) throws Exception {
        Map<String, String> params = new HashMap<>();
        // addParams fills the map with the query parameters the app would send for this search.
        new OrderBillet(search, null, null, null).addParams(params);
        Repo repo = org.koin.java.KoinJavaComponent.get(Repo.class);
        // runBlocking calls Repo's suspend getRoutes from Java; the lambda passes the continuation
        // through, and the result is cast to GetRoutesResponse.
        GetRoutesResponse routes = (GetRoutesResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> repo.getRoutes(params, cont));
        // The first journey in the answer is the one chosen.
        ApiGetRoutes.ApiJourney journey = new ApiGetRoutes.ApiGetRoutesResultSimple(routes).getJourneys().get(0);
        return new DirectionBillet(Collections.singletonList(DirectionJourney.Companion.create(journey)));
    }

    /** Seat buttons of free (clickable) or taken seats, in plan order. */
    static List<View> seatButtons(View root, boolean free) {
        // A null root gives an empty list.
        List<View> out = new ArrayList<>();
        if (root == null) return out;
        // Only the button's own visibility is checked; children of a hidden parent are still
        // walked.
        if (root.getId() == R.id.seatButton && root.getVisibility() == View.VISIBLE && root.hasOnClickListeners() == free) out.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(seatButtons(g.getChildAt(i), free));
        }
        return out;
    }
}
