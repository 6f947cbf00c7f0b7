/*
 * A Robolectric test of the path from an air search result to the partner offers screen, run
 * against the stub server that setUp starts on port 8080 and tearDown stops. It searches one day
 * ahead between two airports and clicks the booking part of the first result row. It then follows
 * the started intent into DeepLinkActivityNew, waits for both partners' names and prices, clicks
 * the last offer's price button and checks that the partner's page opens through an ACTION_VIEW
 * intent.
 */
package com.bellenor.obdenia.activity;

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

import com.bellenor.obdenia.activity.search.SearchResultActivity;
import com.bellenor.obdenia.api.ApiAutocomplete;
import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetRoutes;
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

/** An air search result is sold by partners: booking it lists each partner's offer, and an offer opens the partner's page. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityNewTest {

    @Before
    public void setUp() throws Exception {
        Main.start(8080);
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        Main.stop();
    }

    @Test
    public void airResultListsPartnerOffers() throws Exception {
        ApiAutocomplete.ApiSuggestionAir from = new ApiAutocomplete.ApiSuggestionAir(new LocPoint(50.1008, 14.26), "Prague",
                new ApiPlaces.ApiAirportId("PRG"), "Prague", "Prague", "Czech Republic", "Vaclav Havel Airport Prague", "Prague", "Czech Republic");
        ApiAutocomplete.ApiSuggestionAir to = new ApiAutocomplete.ApiSuggestionAir(new LocPoint(48.1103, 16.5697), "Vienna",
                new ApiPlaces.ApiAirportId("VIE"), "Vienna", "Vienna", "Austria", "Vienna International Airport", "Vienna", "Austria");
        // Tomorrow at local midnight, computed from today, so the search date lies in the future
        // on whatever day the test runs.
        Date tomorrow = Date.from(LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant());
        OrderBillet billet = new OrderBillet(new DirectionSearchParams(ApiCurrency.EUR, ApiEnums.ApiTrans.AIR, from, to,
                tomorrow, null, ApiEnums.ApiSearchPeriod.PERIOD_EXACT_DATE, false, false, false,
                new ApiGetRoutes.ApiPassengersAir(1, 0, 0, false)), null, null, null);

        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class,
                SearchResultActivity.createIntent(RuntimeEnvironment.getApplication(), billet)).setup().get();
        RecyclerView rv = results.findViewById(R.id.search_result_list_view);
        // Results arrive asynchronously, so await polls until the adapter exists and holds at
        // least one row.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // Measuring the list at 1080 px wide and at most 4000 px tall, then laying it out, makes
        // it bind rows so that getChildAt(0) has a view to click.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        // the booking part of the row
        click(rv.getChildAt(0).findViewById(R.id.search_results_list_item_line_4));

        // The shadow records started activities instead of launching them, so the test builds the
        // offers activity from the recorded intent itself.
        Intent next = shadowOf(results).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DeepLinkActivityNew.class.getName(), next.getComponent().getClassName());
        DeepLinkActivityNew offers = Robolectric.buildActivity(DeepLinkActivityNew.class, next).setup().get();
        // Offers load asynchronously, so the test polls until a partner name appears before it
        // reads all the texts.
        await(() -> texts(offers.findViewById(R.id.scrollViewContent)).contains("FareBird"));
        List<String> shown = texts(offers.findViewById(R.id.scrollViewContent));
        assertTrue(shown.toString(), shown.contains("SkyShop"));
        assertTrue(shown.toString(), shown.contains("89.00 EUR"));
        assertTrue(shown.toString(), shown.contains("FareBird"));
        assertTrue(shown.toString(), shown.contains("94.00 EUR"));

        // an offer opens the partner's booking page
        ViewGroup list = offers.findViewById(R.id.scrollViewContent);
        // The last child of the offers list is the offer whose page is checked below.
        View second = list.getChildAt(list.getChildCount() - 1);
        click(second.findViewById(R.id.textPriceButton));
        Intent page = shadowOf(offers).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://partner-two.example/book/DA151", page.getDataString());
    }

    /**
     * Collects the text of every visible TextView depth-first. A view that is not VISIBLE drops
     * its whole subtree, so text inside a hidden row is not counted.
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
