/*
 * Runs BottomNavActivity under Robolectric against the server that Main starts on port 8080 before
 * each test and stops after it. Each test builds the activity and gets its NavController through
 * nav. It then polls destination through await, which keeps draining the main looper while
 * background work finishes, until the expected fragment is current. The first test walks a first
 * start through intro and currency choice, then builds a second activity in the same process to
 * check that the saved choice sends it straight on. await is public and is reused by the other
 * test classes.
 */
package com.bellenor.obdenia.activity.main;

import static com.bellenor.obdenia.activity.order.OrderDetailActivityNewTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.common.ReferrerInfo;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.obdenia.app.R;
import stubs.server.Main;

/** The launcher as the app starts it: splash, intro and currency on a first start, straight on after. */
@RunWith(RobolectricTestRunner.class)
public class BottomNavActivityStartTest {
    /**
     * Compared with the class name of each started intent's component, so the check needs only the
     * name string.
     */
    private static final String SEARCH = "com.bellenor.obdenia.activity.search.SearchActivityMainScreen";

    @Before
    public void setUp() throws Exception {
        // The server must be up before the activity is built; the first test expects a guest
        // session id once the intro shows.
        Main.start(8080);
    }

    @After
    public void tearDown() throws Exception {
        // Stops the server after every test so the next setUp can bind port 8080 again.
        Main.stop();
    }

    @Test
    public void firstStartShowsIntroAndCurrencyThenSecondStartGoesOn() {
        // setup() takes the activity through create, start, resume and visible, so the nav host
        // fragment exists right away; later destination changes still arrive through looper tasks.
        BottomNavActivity activity = Robolectric.buildActivity(BottomNavActivity.class).setup().get();
        NavController nav = nav(activity);
        await(() -> destination(nav) == R.id.introFragment);

        // A non-empty guest sid shows that a session came back from the server before the intro
        // was reached.
        assertFalse(GlobalContext.get().getSidGuest().isEmpty());
        assertEquals(activity.getString(R.string.new_intro_step_1_title),
                ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());

        click(activity.findViewById(R.id.tvSkip));
        await(() -> destination(nav) == R.id.currencyFragment);

        RecyclerView list = activity.findViewById(R.id.rvCurrency);
        // Rows are bound after the currency list loads, so poll until an attached row reads EUR;
        // rowOf only sees children currently laid out.
        await(() -> rowOf(list, "EUR") != null);
        click(rowOf(list, "EUR"));
        // Drains the tasks the click posted, including saving the choice and starting the next
        // activity, before the assertions read them.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ApiCurrency.EUR, GlobalContext.get().getSharedPrefDb().getCurrency());
        // The default of -1 makes a missing entry fail instead of matching.
        assertEquals(104, prefs().getInt("choosen_region", -1));
        // getNextStartedActivity removes the intent from the shadow's queue, unlike the peek used
        // below.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SEARCH, next.getComponent().getClassName());

        BottomNavActivity second = Robolectric.buildActivity(BottomNavActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent queued, so the get on the next line still
        // returns it.
        await(() -> shadowOf(second).peekNextStartedActivity() != null);
        assertEquals(SEARCH, shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        // The second start leaves the graph at the splash and goes to search instead of the intro.
        assertEquals(R.id.splashFragment, destination(nav(second)));
    }

    @Test
    public void serverDownPassesTheConnectionErrorOnInsteadOfCrashing() {
        // With the server stopped before the activity is built, the guest session request cannot
        // connect.
        Main.stop();
        BottomNavActivity activity = Robolectric.buildActivity(BottomNavActivity.class).setup().get();
        NavController nav = nav(activity);
        await(() -> destination(nav) == R.id.introFragment);

        Bundle args = nav.getCurrentBackStackEntry().getArguments();
        assertNotNull(args);
        // The error text is also the assertion message; finding the port number in it ties it to
        // the failed connection.
        assertTrue(args.getString("error"), args.getString("error").contains("8080"));
        assertTrue(GlobalContext.get().getSidGuest().isEmpty());
    }

    @Test
    public void installReferrerWithAnEmptyMarkerStillSavesThePartner() {
        // marker_id has no value, so the saved ReferrerInfo should hold an empty marker id next to
        // partner 1500.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra(".referrer", "utm_source=google&partner=1500&marker_id="));
        // Delivers the broadcast to its receiver before the database is read.
        shadowOf(Looper.getMainLooper()).idle();

        ReferrerInfo info = GlobalContext.get().getCommonDb().getReferrerInfo();
        assertNotNull(info);
        assertEquals("1500", info.getPartner());
        assertEquals("", info.getMarkerId());
    }

    static NavController nav(BottomNavActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navFragment)).getNavController();
    }

    static int destination(NavController nav) {
        // Returns 0 while no destination is set, so await conditions can compare ids without a
        // null check; 0 is never a valid resource id.
        return nav.getCurrentDestination() == null ? 0 : nav.getCurrentDestination().getId();
    }

    static View rowOf(RecyclerView list, String currencyId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // contentEquals compares the CharSequence directly; the row's vRoot child is returned
            // because that is what the test clicks.
            if (currencyId.contentEquals(((TextView) row.findViewById(R.id.tvCurrency)).getText())) return row.findViewById(R.id.vRoot);
        }
        // Null when no attached row matches, for example while the list is still empty.
        return null;
    }

    static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("eu.obdenia.app_saved_config_values", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds, giving the IO threads up to 60 s. */
    public static void await(BooleanSupplier condition) {
        // The deadline is wall-clock time, as the background threads run in real time.
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            // Runs everything posted to the main looper so far, including results handed back by
            // worker threads.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The condition is checked before the deadline, so one that holds at the last poll
            // still passes.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // A short real sleep lets worker threads progress between polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
