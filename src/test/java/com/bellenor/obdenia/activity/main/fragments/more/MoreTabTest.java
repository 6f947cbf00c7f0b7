/*
 * Checks two rows of the More tab under Robolectric, with stubs.server.Main running for each test:
 * the currency picker and the consents sheet. setUp seeds the saved-config preferences and the
 * region and sets EUR, so each test starts from that currency. openMore builds BottomNavActivity
 * on page 4 and waits until the navigation controller reaches moreFragment. row then finds a list
 * row by the text of one of its views, scrolling the list until that row is laid out. The tests
 * read their results from the navigation destination, the stored preferences, the started intents
 * and the sheet fragment.
 */
package com.bellenor.obdenia.activity.main.fragments.more;

import static com.bellenor.obdenia.activity.main.BottomNavActivityStartTest.await;
import static com.bellenor.obdenia.activity.order.OrderDetailActivityNewTest.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.main.BottomNavActivity;
import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.repo.Prefs;

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.obdenia.app.R;
import stubs.server.Main;

/** The More tab as the bottom bar opens it (page 4): the currency picker and the consents sheet. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {
    /**
     * Compared as a class-name string with the component that the restarted BottomNavActivity goes
     * on to start.
     */
    private static final String SEARCH = "com.bellenor.obdenia.activity.search.SearchActivityMainScreen";

    @Before
    public void setUp() throws Exception {
        Main.start(8080);
        // a user past the first start: intro seen, EUR chosen in the EU region
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the values are stored before any activity reads them.
        app.getSharedPreferences("eu.obdenia.app_saved_config_values", Context.MODE_PRIVATE).edit()
                .putString("first_start", "true").putBoolean("introductionShown", true).commit();
        GlobalContext.get().chooseRegion(app, 104);
        GlobalContext.get().getSharedPrefDb().setCurrency(ApiCurrency.EUR);
    }

    @After
    public void tearDown() {
        Main.stop();
    }

    @Test
    public void choosingACurrencyStoresItAndRestartsTheAppWhichKeepsIt() {
        BottomNavActivity activity = openMore();
        NavController nav = nav(activity);

        View currencyRow = row(activity, R.id.rvContent, R.id.tvTitle, activity.getString(R.string.pref_currency_title));
        // The currency row's comment shows the currency set in setUp.
        assertEquals("EUR", ((TextView) currencyRow.findViewById(R.id.tvComment)).getText().toString());
        click(currencyRow);
        // The click navigates within the same activity, and the list is refilled with currency
        // rows; both waits are needed before rows are searched.
        await(() -> destination(nav) == R.id.moreCurrencyFragment);
        await(() -> find(activity.findViewById(R.id.rvContent), v -> v.getId() == R.id.tvCurrency) != null);

        // the EU region offers neither RUB nor BYN, whose regions have their own servers
        assertNull(find(activity.findViewById(R.id.rvContent), v -> hasText(v, R.id.tvCurrency, "RUB")));
        // find with hasText sees only the currency rows attached to the list at this moment;
        // neither RUB nor BYN may be among them.
        assertNull(find(activity.findViewById(R.id.rvContent), v -> hasText(v, R.id.tvCurrency, "BYN")));
        click(row(activity, R.id.rvContent, R.id.tvCurrency, "CZK"));
        // Idling the main looper runs what the click queued, so the checks below see the stored
        // currency, the restart intent and the finishing activity.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ApiCurrency.CZK, GlobalContext.get().getSharedPrefDb().getCurrency());
        // The region is still the one chosen in setUp.
        assertEquals(104, GlobalContext.get().getChoosenRegion(activity));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(BottomNavActivity.class.getName(), restart.getComponent().getClassName());
        // The bit test requires FLAG_ACTIVITY_CLEAR_TOP among the restart's flags and ignores any
        // others.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());

        // the restarted app goes on to the search screen and keeps the new currency
        BottomNavActivity again = Robolectric.buildActivity(BottomNavActivity.class, restart).setup().get();
        await(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(SEARCH, shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ApiCurrency.CZK, GlobalContext.get().getSharedPrefDb().getCurrency());
    }

    @Test
    public void consentsSheetStoresTheCheckedChoices() {
        BottomNavActivity activity = openMore();
        // Both consents read true before the sheet opens, so a later false can only come from the
        // choice made on the sheet.
        Prefs prefs = org.koin.java.KoinJavaComponent.get(Prefs.class);
        assertTrue(prefs.getIsAnalyticsConsents());
        assertTrue(prefs.getIsAdsConsents());

        click(row(activity, R.id.rvContent, R.id.tvTitle, activity.getString(R.string.nav_more_consents)));
        await(() -> sheet(activity) != null && sheet(activity).getView() != null);
        View sheet = sheet(activity).getView();
        CompoundButton statistics = sheet.findViewById(R.id.cbStatistics);
        CompoundButton marketing = sheet.findViewById(R.id.cbMarketing);
        assertTrue(statistics.isChecked());
        assertTrue(marketing.isChecked());

        // Only marketing is unticked before tvSelect is pressed; once the sheet is detached,
        // analytics must still be true and ads false.
        click(marketing);
        click(sheet.findViewById(R.id.tvSelect));
        await(() -> sheet(activity) == null);

        assertTrue(prefs.getIsAnalyticsConsents());
        assertFalse(prefs.getIsAdsConsents());
    }

    private static BottomNavActivity openMore() {
        BottomNavActivity activity = Robolectric.buildActivity(BottomNavActivity.class,
                BottomNavActivity.Companion.start(RuntimeEnvironment.getApplication(), 4, null, null)).setup().get();
        NavController nav = nav(activity);
        // The activity counts as ready once the navigation controller's current destination is
        // moreFragment.
        await(() -> destination(nav) == R.id.moreFragment);
        return activity;
    }

    private static Fragment sheet(BottomNavActivity activity) {
        Fragment more = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navFragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // This sheet is found under the fixed tag MorePrivacySettingsFragment in the current tab
        // fragment's child manager.
        return more.getChildFragmentManager().findFragmentByTag("MorePrivacySettingsFragment");
    }

    private static NavController nav(BottomNavActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navFragment)).getNavController();
    }

    private static int destination(NavController nav) {
        // 0 stands for no destination yet; it never equals a generated resource id, so the
        // comparisons in the waits keep polling.
        return nav.getCurrentDestination() == null ? 0 : nav.getCurrentDestination().getId();
    }

    /** The clickable vRoot of the row whose text view textId shows text, scrolling the list down to it. */
    private static View row(BottomNavActivity activity, int listId, int textId, String text) {
        View[] found = new View[1];
        // Each poll searches the rows laid out now; if the label is missing or has no vRoot around
        // it, the list scrolls 200 pixels down and the poll fails, so rows below the screen come
        // into view.
        try { await(() -> {
            RecyclerView list = activity.findViewById(listId);
            if (list == null) return false;
            View label = find(list, v -> v.getId() == textId && text.contentEquals(((TextView) v).getText()));
            // Walks from the label up through its ancestors; findViewById also tests the view
            // itself, so the first view that is or holds a vRoot gives the row's clickable root.
            for (View v = label; v != null && found[0] == null; v = (View) v.getParent()) found[0] = v.findViewById(R.id.vRoot);
            if (found[0] == null) list.scrollBy(0, 200);
            return found[0] != null;
        }); } catch (AssertionError e) { throw new AssertionError(dump(activity.findViewById(listId), "")); }
        assertNotNull(found[0]);
        return found[0];
    }

    /**
     * One line per view, indented two more spaces per level: simple class name, width x height,
     * quoted text for a TextView, and for a RecyclerView an extra line with adapter and layout
     * manager. A list holding one text view gives a line such as RecyclerView 1080x1600, its
     * adapter line, then a TextView line with its text, both indented deeper.
     */
    private static String dump(View v, String ind) {
        if (v == null) return ind + "null";
        StringBuilder b = new StringBuilder(ind + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight()
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + "\n");
        if (v instanceof RecyclerView) b.append(ind + " adapter=" + ((RecyclerView) v).getAdapter() + " lm=" + ((RecyclerView) v).getLayoutManager() + "\n");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(dump(((ViewGroup) v).getChildAt(i), ind + "  "));
        return b.toString();
    }

    /**
     * findViewById returns the first view with textId in v's subtree, v included; it must be a
     * TextView whose text equals text exactly.
     */
    private static boolean hasText(View v, int textId, String text) {
        View t = v.findViewById(textId);
        return t instanceof TextView && text.contentEquals(((TextView) t).getText());
    }

    /**
     * Pre-order, depth-first search that returns the first matching view; a null root or no match
     * gives null.
     */
    private static View find(View root, Predicate<View> match) {
        if (root == null) return null;
        if (match.test(root)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), match);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
