/*
 * Opens the search results screen for a tomorrow's bus search from city 3 to city 5, against the
 * local server Main runs on port 8080. It clicks the first result and builds the route description
 * screen from the started intent. It then reads every visible text of that screen after a forced
 * layout pass. The assertions check stops with times, discounts and cancel rules, the three-entry
 * cancel list, and a vehicle card whose photo row is gone.
 */
package com.bellenor.obdenia.activity.search;

import static com.bellenor.obdenia.activity.main.BottomNavActivityStartTest.await;
import static com.bellenor.obdenia.activity.order.OrderDetailActivityNewTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.api.ApiAutocomplete;
import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiPlaces;
import com.bellenor.obdenia.common.DirectionSearchParams;
import com.bellenor.obdenia.common.OrderBillet;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.google.firebase.FirebaseApp;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.obdenia.app.R;
import stubs.server.Main;

/** Job "look at a journey": a search result's details show the route's stops, discounts and cancel rules, and no photos when it has none. */
@RunWith(RobolectricTestRunner.class)
public class RouteDescriptionJobTest {

    @Before
    public void setUp() throws Exception {
        Main.start(8080);
        // Firebase is set up by hand before any screen starts.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        Main.stop();
    }

    @Test
    public void searchResultDetailsShowStopsDiscountsAndCancelRules() throws Exception {
        // a bus search Prague to Vienna for tomorrow, as the search screen hands it to the results screen
        ApiAutocomplete.ApiSuggestionBus from = new ApiAutocomplete.ApiSuggestionBus(new LocPoint(50.0755, 14.4378), "Prague",
                new ApiPlaces.ApiCityId("3"), "Prague", "Czech Republic", "", "", "", "", "");
        ApiAutocomplete.ApiSuggestionBus to = new ApiAutocomplete.ApiSuggestionBus(new LocPoint(48.2082, 16.3738), "Vienna",
                new ApiPlaces.ApiCityId("5"), "Vienna", "Austria", "", "", "", "", "");
        // Midnight of tomorrow in the default time zone, the form the search date is given in.
        Date tomorrow = Date.from(LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant());
        // Only the outbound search is set; the return search and both chosen journeys are null, as
        // they are before a result is picked.
        OrderBillet billet = new OrderBillet(new DirectionSearchParams(ApiCurrency.EUR, ApiEnums.ApiTrans.BUS, from, to,
                tomorrow, null, ApiEnums.ApiSearchPeriod.PERIOD_EXACT_DATE, false, false, false, null), null, null, null);

        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class,
                SearchResultActivity.createIntent(RuntimeEnvironment.getApplication(), billet)).setup().get();
        RecyclerView rv = results.findViewById(R.id.search_result_list_view);
        // The adapter and its items appear only after the route search returns.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // Robolectric creates RecyclerView rows only after measure and layout. A fixed 1080 px
        // width and up to 4000 px height makes row 0 exist with a size that click accepts.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        click(rv.getChildAt(0).findViewById(R.id.main_item_layout_click));

        // getNextStartedActivity returns null if the click started nothing, which assertNotNull
        // catches.
        Intent next = shadowOf(results).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SearchResultActivityRouteDescription.class.getName(), next.getComponent().getClassName());
        SearchResultActivityRouteDescription details = Robolectric.buildActivity(SearchResultActivityRouteDescription.class, next).setup().get();
        View root = details.getWindow().getDecorView();
        // A stop name shows only once the route details have loaded, so waiting for one stop makes
        // the later checks safe to run.
        await(() -> shown(root).stream().anyMatch(t -> t.contains("Zvonarka bus station")));

        // shown is taken once and passed as the message of every assertion, so a failure prints
        // all the visible texts.
        List<String> shown = shown(root);
        // stops with their times
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Florenc bus station")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("10:40")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Vienna International Busterminal")));
        // discounts of route 1
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Child 0-11")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Student")));
        // cancel rules of route 1: 10 % kept 24 h before, 50 % 2 h before
        assertTrue(shown.toString(), shown.contains("Cancelled 24+ h before departure: 10% kept"));
        assertTrue(shown.toString(), shown.contains("Cancelled 2+ h before departure: 50% kept"));
        // Three texts start with "Cancelled": the two checked above and one more.
        assertEquals(shown.toString(), 3, shown.stream().filter(t -> t.startsWith("Cancelled")).count());
        // the route has no photos: its vehicle card is shown without a photo row
        assertTrue(shown.toString(), shown.contains("Prague \u2192 Vienna"));
        RecyclerView vehicles = details.findViewById(R.id.photos);
        // One item in the photos list means only this route's vehicle card is there.
        assertEquals("this route's card alone", 1, vehicles.getAdapter().getItemCount());
        assertEquals(View.GONE, vehicles.getChildAt(0).findViewById(R.id.rvPhotos).getVisibility());
    }

    /** Visible texts after a layout pass (the discounts sit in a list). */
    private static List<String> shown(View root) {
        // Lays out the whole window 1080 px wide, up to 20000 px tall, and at its measured height,
        // so every row of the lists is bound before its text is read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return texts(root);
    }

    /**
     * Walks the tree parent-first. A view that is not VISIBLE is skipped with all its children, so
     * texts under INVISIBLE or GONE parents are not returned.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(texts(g.getChildAt(i)));
        }
        return out;
    }
}
