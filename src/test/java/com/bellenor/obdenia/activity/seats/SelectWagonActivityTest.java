/*
 * Robolectric tests of the train seat flow against a local server started on port 8080 before each
 * test. trainOrder runs a real route search through the Koin Repo and wraps the first journey
 * found in an OrderBillet, whose intent opens SelectWagonActivity. openFirstWagon taps the first
 * wagon type's buy button and builds the started SelectSeatsWagonActivity by hand, because
 * Robolectric records started intents without launching them. next presses the plan's continue
 * button. book places a guest order through the raw server API before the plan opens, so the plan
 * is expected to load with that seat taken.
 */
package com.bellenor.obdenia.activity.seats;

import static com.bellenor.obdenia.activity.main.BottomNavActivityStartTest.await;
import static com.bellenor.obdenia.activity.main.fragments.orders.OrdersFragmentTest.call;
import static com.bellenor.obdenia.activity.main.fragments.orders.OrdersFragmentTest.tag;
import static com.bellenor.obdenia.activity.order.OrderDetailActivityNewTest.click;
import static com.bellenor.obdenia.activity.seats.SelectSeatsBusActivityTest.seatButtons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import eu.obdenia.app.R;
import stubs.server.Main;

/**
 * Wagon choice for a train journey: the wagon types of the train with their free seats, a wagon's seat plan with a taken seat,
 * two seats on to the new order, the seat limit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class SelectWagonActivityTest {

    @Before
    public void setUp() throws Exception {
        // The server is started before every test and stopped after it, so each test talks to a
        // server freshly started on this port.
        Main.start(8080);
    }

    @After
    public void tearDown() throws Exception {
        Main.stop();
    }

    @Test
    public void trainJourneyListsWagonsWithFreeSeats() throws Exception {
        // The billet chooses the screen itself: for a train search its intent is expected to
        // target the wagon list.
        Intent intent = trainOrder().getIntent(RuntimeEnvironment.getApplication());
        assertEquals(SelectWagonActivity.class.getName(), intent.getComponent().getClassName());

        SelectWagonActivity activity = Robolectric.buildActivity(SelectWagonActivity.class, intent).setup().get();
        RecyclerView wagons = activity.findViewById(R.id.trainWagons);
        // The wagon rows arrive after a server call, so the test waits for all three rows instead
        // of reading the list right after setup.
        await(() -> wagons.getChildCount() == 3);

        // These are the expected free seats per row, in list order. Each is compared with the
        // plural string built from the same count, so the check does not depend on the wording of
        // the plural.
        int[] free = {36, 54, 60};
        for (int i = 0; i < 3; i++) {
            TextView seats = wagons.getChildAt(i).findViewById(R.id.tvTypeFreeSeats);
            assertEquals(activity.getResources().getQuantityString(R.plurals.wagons_free_qty, free[i], free[i]), seats.getText().toString());
        }

        // The booking is placed after the list has loaded but before the plan opens. The first
        // wagon type lists 36 free seats, so its plan is then expected to show 35 free buttons.
        book(trainOrder(), "41", "1");
        SelectSeatsWagonActivity seatsActivity = openFirstWagon(activity);
        await(() -> seatButtons(seatsActivity.findViewById(R.id.seat_plan), true).size() == 35);
        // The first button that is not free is the booked seat. Its number is held in a sibling
        // view, so the label is looked up through the button's parent.
        View taken = seatButtons(seatsActivity.findViewById(R.id.seat_plan), false).get(0);
        assertEquals("1", ((TextView) ((View) taken.getParent()).findViewById(R.id.seatNumber)).getText().toString());

        // Two seats stay under the limit of 10 that the other test asserts, so next is expected to
        // go through to the order screen.
        for (int i = 0; i < 2; i++) {
            click(seatButtons(seatsActivity.findViewById(R.id.seat_plan), true).get(i));
        }
        next(seatsActivity);

        Intent next = shadowOf(seatsActivity).getNextStartedActivity();
        assertNotNull(next);
        // The billet carried to the new order screen is expected to hold the two picked seats as
        // its initial passenger count.
        assertEquals("com.bellenor.obdenia.activity.order.NewOrderActivityNew", next.getComponent().getClassName());
        OrderBillet chosen = next.getParcelableExtra(com.bellenor.obdenia.activity.base.BaseActivityNew.BILLET_EXTRA);
        assertEquals(Integer.valueOf(2), chosen.getInitPaxCount());
    }

    @Test
    public void moreSeatsThanAllowedShowTheLimitMessage() throws Exception {
        SelectWagonActivity list = Robolectric.buildActivity(SelectWagonActivity.class,
                trainOrder().getIntent(RuntimeEnvironment.getApplication())).setup().get();
        await(() -> ((RecyclerView) list.findViewById(R.id.trainWagons)).getChildCount() == 3);
        SelectSeatsWagonActivity activity = openFirstWagon(list);
        // Nothing is booked in this test, so all 36 seats of the first wagon type are expected to
        // be free.
        await(() -> seatButtons(activity.findViewById(R.id.seat_plan), true).size() == 36);
        // Eleven picks are one more than the limit of 10 passed to the alert string below.
        for (int i = 0; i < 11; i++) {
            click(seatButtons(activity.findViewById(R.id.seat_plan), true).get(i));
        }
        next(activity);

        // Over the limit, next must start no activity; the alert text is read from the latest
        // dialog's standard message view and compared with the string formatted with 10.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.alert_seat_limit, 10),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** The seat plan opened by buying the first wagon type of the list. */
    private static SelectSeatsWagonActivity openFirstWagon(SelectWagonActivity list) {
        // Only row 0 is used. The intent it starts is checked to target the seat plan before that
        // activity is built from it.
        click(((RecyclerView) list.findViewById(R.id.trainWagons)).getChildAt(0).findViewById(R.id.tvBuy));
        Intent plan = shadowOf(list).getNextStartedActivity();
        assertEquals(SelectSeatsWagonActivity.class.getName(), plan.getComponent().getClassName());
        return Robolectric.buildActivity(SelectSeatsWagonActivity.class, plan).setup().get();
    }

    private static void next(SelectSeatsWagonActivity activity) {
        // The id belongs to a composite view, so the click goes to the inner button returned by
        // getButton and not to the wrapper.
        click(((com.bellenor.obdenia.activity.account.view.CommonBlueButton) activity.findViewById(R.id.button_mid_view)).getButton());
    }

    /** A train journey Prague to Vienna tomorrow, searched as the app searches, the first one found. */
    private static OrderBillet trainOrder() throws Exception {
        ApiAutocomplete.ApiSuggestionTrain from = new ApiAutocomplete.ApiSuggestionTrain(new LocPoint(50.0833, 14.4353), "Prague",
                new ApiPlaces.ApiTrainStationId("5400076"), "Prague main railway station", "Czech Republic");
        ApiAutocomplete.ApiSuggestionTrain to = new ApiAutocomplete.ApiSuggestionTrain(new LocPoint(48.1850, 16.3760), "Vienna",
                new ApiPlaces.ApiTrainStationId("302"), "Wien Hauptbahnhof", "Austria");
        // This is tomorrow at midnight in the JVM's default zone, converted to the java.util.Date
        // the search params take.
        java.util.Date tomorrow = java.util.Date.from(LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant());
        DirectionSearchParams search = new DirectionSearchParams(ApiCurrency.EUR, ApiEnums.ApiTrans.TRAIN, from, to,
                tomorrow, null, ApiEnums.ApiSearchPeriod.PERIOD_EXACT_DATE, false, false, false, null);
        Map<String, String> params = new HashMap<>();
        // A billet that holds only the search fills the map with the request parameters used for
        // getRoutes.
        new OrderBillet(search, null, null, null).addParams(params);
        Repo repo = org.koin.java.KoinJavaComponent.get(Repo.class);
        // getRoutes is a suspend function, so from Java it runs inside runBlocking with a lambda
        // that passes the coroutine's continuation on; the Object result is cast back to the
        // response type.
        GetRoutesResponse routes = (GetRoutesResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> repo.getRoutes(params, cont));
        // Only the first journey of the response is used, and it becomes the single journey of the
        // billet's DirectionBillet.
        ApiGetRoutes.ApiJourney journey = new ApiGetRoutes.ApiGetRoutesResultSimple(routes).getJourneys().get(0);
        return new OrderBillet(search, null, new DirectionBillet(Collections.singletonList(DirectionJourney.Companion.create(journey))), null);
    }

    /** Another customer's order on the stand-in holding this seat of this wagon of the journey. */
    private static void book(OrderBillet order, String wagon, String seat) throws Exception {
        // This opens a new guest session: the sid_guest value is taken from the authentication
        // response and used for the order below.
        String sid = tag(call("authentication", "auth_guest=1"), "sid_guest");
        // The interval id comes from the billet's first route, which must be an ApiTripBases for
        // the cast to hold.
        String trip = ((com.bellenor.obdenia.api.ApiTripBases) order.getRoutes().get(0).getRoute()).getIntervalId();
        // The [0] fields all describe the single passenger, and seat[0][0] is that passenger's
        // first seat.
        tag(call("new_order", "sid_guest=" + sid + "&interval_id[0]=" + trip + "&vagon_id[0]=" + wagon + "&seat[0][0]=" + seat
                + "&name[0]=Eva&surname[0]=Novak&birth_date[0]=1990-01-01&phone=420777000999&email=eva@example.com&currency=EUR"), "order_id");
    }
}
