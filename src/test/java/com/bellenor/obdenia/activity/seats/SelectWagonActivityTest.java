package com.bellenor.obdenia.activity.seats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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
import java.util.function.BooleanSupplier;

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

import eu.obdenia.app.R;
import stubs.server.Main;

/** Wagon choice for a train journey: the wagon types of the train with their free seats. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SelectWagonActivityTest {

    @Before
    public void setUp() throws Exception {
        Main.start(8080);
    }

    @After
    public void tearDown() throws Exception {
        Main.stop();
    }

    @Test
    public void trainJourneyListsWagonsWithFreeSeats() throws Exception {
        Intent intent = trainOrder().getIntent(RuntimeEnvironment.getApplication());
        assertEquals(SelectWagonActivity.class.getName(), intent.getComponent().getClassName());

        SelectWagonActivity activity = Robolectric.buildActivity(SelectWagonActivity.class, intent).setup().get();
        RecyclerView wagons = activity.findViewById(R.id.trainWagons);
        await(() -> wagons.getChildCount() == 3);

        int[] free = {36, 54, 60};
        for (int i = 0; i < 3; i++) {
            TextView seats = wagons.getChildAt(i).findViewById(R.id.tvTypeFreeSeats);
            assertEquals(activity.getResources().getQuantityString(R.plurals.wagons_free_qty, free[i], free[i]), seats.getText().toString());
        }
    }

    /** A train journey Prague to Vienna tomorrow, searched as the app searches, the first one found. */
    private static OrderBillet trainOrder() throws Exception {
        ApiAutocomplete.ApiSuggestionTrain from = new ApiAutocomplete.ApiSuggestionTrain(new LocPoint(50.0833, 14.4353), "Prague",
                new ApiPlaces.ApiTrainStationId("102"), "Prague main railway station", "Czech Republic");
        ApiAutocomplete.ApiSuggestionTrain to = new ApiAutocomplete.ApiSuggestionTrain(new LocPoint(48.1850, 16.3760), "Vienna",
                new ApiPlaces.ApiTrainStationId("302"), "Wien Hauptbahnhof", "Austria");
        java.util.Date tomorrow = java.util.Date.from(LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant());
        DirectionSearchParams search = new DirectionSearchParams(ApiCurrency.EUR, ApiEnums.ApiTrans.TRAIN, from, to,
                tomorrow, null, ApiEnums.ApiSearchPeriod.PERIOD_EXACT_DATE, false, false, false, null);
        Map<String, String> params = new HashMap<>();
        new OrderBillet(search, null, null, null).addParams(params);
        Repo repo = org.koin.java.KoinJavaComponent.get(Repo.class);
        GetRoutesResponse routes = (GetRoutesResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> repo.getRoutes(params, cont));
        ApiGetRoutes.ApiJourney journey = new ApiGetRoutes.ApiGetRoutesResultSimple(routes).getJourneys().get(0);
        return new OrderBillet(search, null, new DirectionBillet(Collections.singletonList(DirectionJourney.Companion.create(journey))), null);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }
}
