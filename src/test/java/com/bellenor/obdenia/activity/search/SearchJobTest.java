/*
 * Robolectric tests that drive the bus, train and air search screens end to end against a local
 * server started on port 8080 before each test and stopped after it. Robolectric only records the
 * activities a screen starts, so each step pops the recorded intent, builds the next activity from
 * it, and hands its result back with receiveResult. Shared helpers type into the place picker, tap
 * calendar day cells, lay out recycler views so they create rows, and gather every text of a row
 * for the assertions. Other tests call the saved-search database, the calendar, the route parser
 * and the form check directly. Delayed posts on the main looper only run when a test idles it, so
 * the idle calls and the order of steps matter.
 */
package com.bellenor.obdenia.activity.search;

import static com.bellenor.obdenia.activity.order.OrderDetailActivityNewTest.click;
import static com.bellenor.obdenia.activity.main.BottomNavActivityStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.account.AccountActivityEntranceMethods;
import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.calendarnew.CalendarViewActivityCustomed;
import com.bellenor.obdenia.activity.seats.SelectSeatsBusActivity;
import com.bellenor.obdenia.api.ApiAutocomplete;
import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiPlaces;
import com.bellenor.obdenia.api.ApiTripBases;
import com.bellenor.obdenia.api.GetRoutesResponse;
import com.bellenor.obdenia.common.DirectionSearchParams;
import com.bellenor.obdenia.common.FjParamsDb;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.common.OrderBillet;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.lib.utils.ActivityUtils;
import com.bellenor.obdenia.repo.Repo;
import com.bellenor.obdenia.utils.TimeConverterUtils;
import com.google.android.material.slider.RangeSlider;
import com.google.firebase.FirebaseApp;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import eu.obdenia.app.R;
import stubs.server.Main;

/**
 * Job "search trips": from the search home screen, two places typed in the place picker and a date
 * give the results screen a list of journeys with the stand-in's times and prices; the filters screen
 * narrows it by departure time; the search stays in the history; a return trip lists the way back; the train and
 * air tabs find their stations and airports by typing.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @Before
    public void startServer() throws Exception {
        // Every test gets a freshly started server, and stop() in @After frees the port before the
        // next test starts it again.
        Main.start(8080);
        // On a device the manifest's FirebaseInitProvider does this before any screen; Robolectric starts no providers.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // The user has already granted what the home screen asks for, so it asks nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS,
                android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR);
    }

    @After
    public void stop() {
        // Paired with startServer so that no server is left running between tests.
        Main.stop();
    }

    /** Types part of a name into a field of the place picker and picks the first place the server matches. */
    public static void pick(ListView list, EditText field, String typed, String place) throws InterruptedException {
        // A user types only after the screen has settled (it moves the focus 200 ms after opening).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The field takes the focus first, as a tap by the user would give it, before its text
        // changes.
        field.requestFocus();
        field.setText(typed);
        // Waits for the asynchronous suggestions and also for the first one to match the expected
        // place. When "Vie" is typed into the second field, the list can still hold the Prague
        // suggestions from the first field, and clicking then would pick the wrong place.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0
                && ((ApiAutocomplete.ApiSuggestion) list.getAdapter().getItem(0)).getPlaceName().startsWith(place));
        // The view comes from adapter position 0, but the click position is offset by the number
        // of header views, because the ListView counts its headers before the data rows.
        list.performItemClick(list.getAdapter().getView(0, null, list), list.getHeaderViewsCount(), 0);
    }

    private static void pickPlacesAndTomorrow(SearchActivityMainScreen main) throws InterruptedException {
        // Destination prefix for bus searches; the tab tests pass their own prefix, such as "Wien"
        // for the train stations.
        pickPlacesAndTomorrow(main, "Vienna");
    }

    /** From the search screen: the place picker with two typed places, then tomorrow in the date picker that follows. */
    private static void pickPlacesAndTomorrow(SearchActivityMainScreen main, String vienna) throws InterruptedException {
        // One shadow serves the whole flow: it pops the intents the screen started and receives
        // the results handed back.
        ShadowActivity shadowMain = shadowOf(main);
        // The "from" field opens the place picker.
        click(main.findViewById(R.id.field_direction_from).findViewById(R.id.button_edit_text));
        // Pops the recorded intent, so a later call returns the next screen started rather than
        // this one again.
        ShadowActivity.IntentForResult toPicker = shadowMain.getNextStartedActivityForResult();
        assertEquals(AcActivityNew.class.getName(), toPicker.intent.getComponent().getClassName());
        // Built from the same intent, so the picker gets every extra the search screen put in it.
        AcActivityNew picker = Robolectric.buildActivity(AcActivityNew.class, toPicker.intent).setup().get();
        ListView list = picker.findViewById(R.id.listView);
        pick(list, picker.findViewById(R.id.layoutFrom).findViewById(R.id.editText), "Pra", "Prague");
        pick(list, picker.findViewById(R.id.layoutTo).findViewById(R.id.editText), "Vie", vienna);
        // The picker closes itself after the second pick; its result is read from the shadow
        // below.
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and intent to the search screen, matched by the intent
        // it was started with.
        shadowMain.receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The date picker follows 100 ms later; tomorrow is picked in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ShadowActivity.IntentForResult toCalendar = shadowMain.getNextStartedActivityForResult();
        assertEquals(CalendarViewActivityCustomed.class.getName(), toCalendar.intent.getComponent().getClassName());
        // A daysAhead of 1 selects tomorrow.
        pickDay(shadowMain, toCalendar, 1);
    }

    @Test
    public void calendarRangeEndingEarlyInAMonthStillOffersThatMonth() {
        // 20 January to 5 March: January, February and March each get a page, and 4 March can be picked
        DateTime from = new DateTime(2027, 1, 20, 0, 0), to = new DateTime(2027, 3, 5, 0, 0);
        // The selected date and the range start are the same date; the range ends early in the
        // third month.
        CalendarViewActivityCustomed calendar = Robolectric.buildActivity(CalendarViewActivityCustomed.class,
                CalendarViewActivityCustomed.createIntent(RuntimeEnvironment.getApplication(), "", from, from, to,
                        false, false, null, 0, null)).setup().get();
        RecyclerView months = calendar.findViewById(R.id.calendar_recycler_view);
        // One page per month the range touches, counting the last month even though the range ends
        // on its fifth day.
        assertEquals(3, months.getAdapter().getItemCount());
        // tall enough for all three pages
        months.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.AT_MOST));
        // With layOut's 4000 px limit the third page might not get a child view, so this test
        // measures taller itself.
        months.layout(0, 0, 1080, 12000);
        // Child 2 is the third month's page, and its day 4 is the day before the range ends.
        click(dayCell(months.getChildAt(2), 4));
        assertTrue(calendar.isFinishing());
        // Only the dates are compared, so the time of day carried in the result does not matter.
        assertEquals(to.minusDays(1).toLocalDate(), ((DateTime) shadowOf(calendar).getResultIntent()
                .getSerializableExtra(CalendarViewActivityCustomed.DATE_CALENDAR_DATETIME)).toLocalDate());
    }

    /** Picks the day that is daysAhead from today in the calendar the screen started, and hands the result back. */
    private static void pickDay(ShadowActivity caller, ShadowActivity.IntentForResult toCalendar, int daysAhead) {
        // Built from the intent the caller started, so it shows the range and selection the caller
        // asked for.
        CalendarViewActivityCustomed calendar = Robolectric.buildActivity(CalendarViewActivityCustomed.class, toCalendar.intent).setup().get();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        RecyclerView months = calendar.findViewById(R.id.calendar_recycler_view);
        // Without a layout the RecyclerView has no month pages as children to click.
        layOut(months);
        // Child index is the number of months from now, so page 0 must be the current month.
        // Example: on 30 December, daysAhead 2 gives 1 January of next year, and 1 * 12 + 0 - 11 =
        // 1, the second page.
        int monthsAhead = (day.get(Calendar.YEAR) - Calendar.getInstance().get(Calendar.YEAR)) * 12
                + day.get(Calendar.MONTH) - Calendar.getInstance().get(Calendar.MONTH);
        click(dayCell(months.getChildAt(monthsAhead), day.get(Calendar.DAY_OF_MONTH)));
        assertTrue(calendar.isFinishing());
        // Hands the chosen date back the same way the picker's result is handed back.
        caller.receiveResult(toCalendar.intent, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
    }

    public static void layOut(View view) {
        // The width is fixed and the height is capped, so the view sizes itself within that
        // height. Measuring and laying out makes a RecyclerView create and bind the rows that
        // getChildAt returns.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 4000);
    }

    /** The day cell of a month page: cells carry their grid index as tag; the month's own days start at its first "1". */
    private static TextView dayCell(View month, int day) {
        // Only TextViews tagged with an Integer count as cells; see collectCells.
        List<TextView> cells = new ArrayList<>();
        collectCells(month, cells);
        // Sorting by tag puts the cells in grid order, whatever their order in the view tree.
        cells.sort((a, b) -> (Integer) a.getTag() - (Integer) b.getTag());
        boolean inMonth = false;
        for (TextView cell : cells) {
            String text = cell.getText().toString().trim();
            // Days from the previous month fill the first row, so a search for 30 would otherwise
            // hit last month's 30. Once the first "1" is seen, the first match is this month's
            // day, ahead of the next month's trailing days.
            if (text.equals("1")) inMonth = true;
            if (inMonth && text.equals(String.valueOf(day))) return cell;
        }
        // Reached only when the page has no such day after its "1".
        throw new AssertionError("no cell for day " + day);
    }

    private static void collectCells(View view, List<TextView> out) {
        // Walks the whole tree depth first; untagged text views, such as the month title, are left
        // out.
        if (view instanceof TextView && view.getTag() instanceof Integer) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectCells(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Parents come before their children, so the list keeps the order of the tree; buttons and
        // edit texts count too, being TextViews.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void twoPlacesAndADateListJourneysWithTimesAndPrices() throws Exception {
        // setup() runs the activity through create, start and resume, so the screen is ready for
        // clicks.
        ActivityController<SearchActivityMainScreen> home = Robolectric.buildActivity(SearchActivityMainScreen.class,
                SearchActivityMainScreen.createIntent(RuntimeEnvironment.getApplication(), false, null)).setup();
        SearchActivityMainScreen main = home.get();
        ShadowActivity shadowMain = shadowOf(main);

        pickPlacesAndTomorrow(main);

        // The blue button in the middle starts the search.
        click(((CommonBlueButton) main.findViewById(R.id.button_mid_view)).getButton());
        ShadowActivity.IntentForResult toResults = shadowMain.getNextStartedActivityForResult();
        assertEquals(SearchResultActivity.class.getName(), toResults.intent.getComponent().getClassName());
        // The search is kept in the history on the home screen.
        RecyclerView history = main.findViewById(R.id.search_history_list_view);
        layOut(history);
        // Child 0 is the only history row this test checks for the search just made.
        List<String> past = texts(history.getChildAt(0));
        assertTrue(past.toString(), past.stream().anyMatch(s -> s.contains("Prague")) && past.stream().anyMatch(s -> s.contains("Vienna")));

        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, toResults.intent).setup().get();
        RecyclerView rv = results.findViewById(R.id.search_result_list_view);
        // The results load asynchronously; the rows are laid out only after the adapter has items.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        layOut(rv);
        View first = rv.getChildAt(0);
        assertNotNull(first);
        List<String> shown = texts(first);
        // Route 1 of the stand-in: Prague 08:00 -> Vienna 12:40, 25 EUR.
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.contains("08:00")));
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.contains("12:40")));
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.contains("25")));
        // The unfiltered count, kept to show that the filter drops rows.
        int all = rv.getAdapter().getItemCount();

        // Filters: departures from 09:00 on leave out the 08:00 journey.
        click(results.findViewById(R.id.sort_4_button));
        ShadowActivity shadowResults = shadowOf(results);
        ShadowActivity.IntentForResult toFilters = shadowResults.getNextStartedActivityForResult();
        assertEquals(SearchResultsFiltersActivity.class.getName(), toFilters.intent.getComponent().getClassName());
        SearchResultsFiltersActivity filters = Robolectric.buildActivity(SearchResultsFiltersActivity.class, toFilters.intent).setup().get();
        RangeSlider departure = filters.findViewById(R.id.layer_1_line_2_layout).findViewById(R.id.rangebar2);
        layOut(departure);
        // Touches along the vertical middle of the slider.
        float y = departure.getHeight() / 2f;
        // The track starts after its side padding, which is where the lower thumb sits at the
        // slider's minimum.
        float from = departure.getTrackSidePadding();
        float to = from + departure.getTrackWidth() * 0.38f;
        // Moving the lower thumb raises the earliest departure allowed.
        drag(departure, from, to, y);
        // Leaving by the back button finishes the screen with the filter as its result.
        click(filters.findViewById(R.id.back_left_button));
        assertTrue(filters.isFinishing());
        shadowResults.receiveResult(toFilters.intent, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        // Runs whatever the results screen posted while applying the filter.
        shadowOf(Looper.getMainLooper()).idle();
        // Lays out again, so the children show the filtered list and not the stale rows.
        layOut(rv);
        assertTrue(rv.getAdapter().getItemCount() + " of " + all, rv.getAdapter().getItemCount() < all);
        // Only the rows laid out are checked, and none of them may show the 08:00 departure.
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> row = texts(rv.getChildAt(i));
            assertTrue(row.toString(), row.stream().noneMatch(s -> s.contains("08:00")));
        }
    }

    private static FjParamsDb.SavedFjParam trip(String from, String to) {
        // Any saved search built here is between two places that have only a name and a city id.
        return new FjParamsDb.SavedFjParam(city(from), city(to), false);
    }

    private static ApiAutocomplete.ApiSuggestionBus city(String name) {
        // Only the name and the city id carry values; the coordinates are zero and the other
        // strings empty.
        return new ApiAutocomplete.ApiSuggestionBus(new LocPoint(0, 0), "", new ApiPlaces.ApiCityId(name), name, "", "", "", "", "", "");
    }

    private static List<String> saved(FjParamsDb db) {
        List<String> out = new ArrayList<>();
        // Each entry becomes "from-to" in the order the database returns its items.
        for (FjParamsDb.SavedFjParam p : db.getItems()) out.add(p.getPlaceFrom().getPlaceName() + "-" + p.getPlaceTo().getPlaceName());
        return out;
    }

    @Test
    public void aNewSearchKeepsTheFavoritesAndTheHistory() {
        // Bus searches are kept in a database of their own, fetched from the global context.
        FjParamsDb db = GlobalContext.get().getFjParamsDb(ApiEnums.ApiTrans.BUS);
        db.add(trip("Prague", "Vienna"));
        db.add(trip("Brno", "Linz"));
        // Favorites are set by the item's position at the time of the call.
        db.addToFavorites(0);
        db.addToFavorites(1);
        db.add(trip("Graz", "Prague"));
        db.add(trip("Vienna", "Brno"));
        // Both favorites come first, then the other searches with the newest first.
        assertEquals(List.of("Brno-Linz", "Prague-Vienna", "Vienna-Brno", "Graz-Prague"), saved(db));
        // The same search again keeps the rest of the history.
        db.add(trip("Vienna", "Brno"));
        assertEquals(List.of("Brno-Linz", "Prague-Vienna", "Vienna-Brno", "Graz-Prague"), saved(db));
        assertEquals(2, db.getFavItemsCount());
    }

    @Test
    public void returnTripListsTheWayBackAfterTheWayThere() throws Exception {
        SearchActivityMainScreen main = Robolectric.buildActivity(SearchActivityMainScreen.class,
                SearchActivityMainScreen.createIntent(RuntimeEnvironment.getApplication(), false, null)).setup().get();
        ShadowActivity shadowMain = shadowOf(main);
        pickPlacesAndTomorrow(main);
        // The return button asks for the date back: two days ahead.
        click(main.findViewById(R.id.time_backwards_add_delete_button));
        // Two days ahead, so the return date falls after the outward date of tomorrow.
        pickDay(shadowMain, shadowMain.getNextStartedActivityForResult(), 2);

        click(((CommonBlueButton) main.findViewById(R.id.button_mid_view)).getButton());
        SearchResultActivity there = Robolectric.buildActivity(SearchResultActivity.class,
                shadowMain.getNextStartedActivityForResult().intent).setup().get();
        RecyclerView rv = there.findViewById(R.id.search_result_list_view);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        layOut(rv);
        // The row's clickable layout opens the journey, not the row view itself.
        click(rv.getChildAt(0).findViewById(R.id.main_item_layout_click));
        shadowOf(Looper.getMainLooper()).idle();

        // The journey's details go on to the way back.
        await(() -> shadowOf(there).peekNextStartedActivity() != null);
        Intent toDetails = shadowOf(there).getNextStartedActivity();
        assertEquals(SearchResultActivityRouteDescription.class.getName(), toDetails.getComponent().getClassName());
        SearchResultActivityRouteDescription details = Robolectric.buildActivity(SearchResultActivityRouteDescription.class, toDetails).setup().get();
        CommonBlueButton next = details.findViewById(R.id.button_mid_view);
        click(next.getButton());
        // A seat on the way there, then the way back is searched.
        await(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent toSeats = shadowOf(details).getNextStartedActivity();
        assertEquals(SelectSeatsBusActivity.class.getName(), toSeats.getComponent().getClassName());
        SelectSeatsBusActivity seats = Robolectric.buildActivity(SelectSeatsBusActivity.class, toSeats).setup().get();
        ViewGroup plan = seats.findViewById(R.id.seat_plan);
        // The seat plan fills in after its data arrives, so the test polls until some seat can be
        // tapped.
        await(() -> freeSeat(plan) != null);
        click(freeSeat(plan));
        shadowOf(Looper.getMainLooper()).idle();
        // After a seat is chosen, the blue button moves on; with a return date the next screen is
        // the results screen for the way back.
        click(((CommonBlueButton) seats.findViewById(R.id.button_mid_view)).getButton());
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> shadowOf(seats).peekNextStartedActivity() != null);
        Intent toBack = shadowOf(seats).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), toBack.getComponent().getClassName());

        SearchResultActivity back = Robolectric.buildActivity(SearchResultActivity.class, toBack).setup().get();
        RecyclerView rvBack = back.findViewById(R.id.search_result_list_view);
        await(() -> rvBack.getAdapter() != null && rvBack.getAdapter().getItemCount() > 0);
        layOut(rvBack);
        // Route 2 of the stand-in: Vienna 15:00 -> Prague 19:40 (Robolectric's default locale shows a 12-hour clock).
        List<String> shown = texts(rvBack.getChildAt(0));
        // Whole strings are matched, so the clock format must be exactly this one.
        assertTrue(shown.toString(), shown.contains("03:00 PM") && shown.contains("07:40 PM"));
        // A missing text makes indexOf(null) return -1, which fails the check below.
        int vienna = shown.indexOf(shown.stream().filter(t -> t.startsWith("Vienna")).findFirst().orElse(null));
        int prague = shown.indexOf(shown.stream().filter(t -> t.startsWith("Prague")).findFirst().orElse(null));
        // The departure place must come before the arrival place in the row's texts.
        assertTrue(shown.toString(), vienna >= 0 && prague > vienna);
    }

    /** The train tab: typed stations give the train of the stand-in with its cheapest wagon's price. */
    @Test
    public void trainTabTypedStationsListTheTrainWithItsPrice() throws Exception {
        List<String> shown = searchFromTab(R.id.tab_2_button, "Wien");
        // Route 4: Prague 09:10 -> Vienna 13:10; its seats wagon costs 80 % of 35 EUR.
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.contains("09:10")));
        // Both the amount and the currency must appear in the same text.
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.contains("28") && s.contains("EUR")));
        // a train row names its stations
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.startsWith("Prague main railway station")));
    }

    /** The air tab: typed airports give the flight of the stand-in at its cheapest partner's price. */
    @Test
    public void airTabTypedAirportsListTheFlight() throws Exception {
        List<String> shown = searchFromTab(R.id.tab_3_button, "Vienna");
        // Flight DA 151: Prague 07:15 -> Vienna 08:20, from 89 EUR.
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.contains("07:15")));
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.contains("89") && s.contains("EUR")));
    }

    /** Only direct flights found: after the filters screen, the chosen flight goes on as one without interchanges. */
    @Test
    public void directFlightsAfterTheFiltersGoOnWithoutInterchanges() throws Exception {
        SearchActivityMainScreen main = Robolectric.buildActivity(SearchActivityMainScreen.class,
                SearchActivityMainScreen.createIntent(RuntimeEnvironment.getApplication(), false, null)).setup().get();
        // The air tab must be chosen before the places are typed, so the picker searches airports.
        click(main.findViewById(R.id.tab_3_button));
        pickPlacesAndTomorrow(main);
        click(((CommonBlueButton) main.findViewById(R.id.button_mid_view)).getButton());
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView rv = results.findViewById(R.id.search_result_list_view);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // The filters screen is opened and left unchanged.
        click(results.findViewById(R.id.sort_4_button));
        ShadowActivity.IntentForResult toFilters = shadowOf(results).getNextStartedActivityForResult();
        SearchResultsFiltersActivity filters = Robolectric.buildActivity(SearchResultsFiltersActivity.class, toFilters.intent).setup().get();
        // Leaving without touching any control still hands a result back to the results screen.
        click(filters.findViewById(R.id.back_left_button));
        shadowOf(results).receiveResult(toFilters.intent, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        layOut(rv);
        click(rv.getChildAt(0).findViewById(R.id.main_item_layout_click));
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> shadowOf(results).peekNextStartedActivity() != null);
        Intent toDetails = shadowOf(results).getNextStartedActivity();
        assertEquals(SearchResultActivityRouteDescription.class.getName(), toDetails.getComponent().getClassName());
        // The extra defaults to false, so the assertion passes only if it is set to true.
        assertTrue(toDetails.getBooleanExtra("isNoInterchanges", false));
    }

    /** A journey's bonus is read to the cent (0.59 EUR is 59, not 58), and a journey without a bonus is still listed. */
    @Test
    public void journeyBonusIsReadToTheCentAndMayBeMissing() throws Exception {
        ApiAutocomplete.ApiSuggestionBus prague = new ApiAutocomplete.ApiSuggestionBus(new LocPoint(50.0755, 14.4378),
                "Prague", new ApiPlaces.ApiCityId("3"), "Prague", "Czech Republic", "", "", "", "", "");
        ApiAutocomplete.ApiSuggestionBus vienna = new ApiAutocomplete.ApiSuggestionBus(new LocPoint(48.2082, 16.3738),
                "Vienna", new ApiPlaces.ApiCityId("5"), "Vienna", "Austria", "", "", "", "", "");
        // Start of tomorrow in the JVM's default time zone, the same day the screens would pick.
        java.util.Date tomorrow = java.util.Date.from(java.time.LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant());
        Map<String, String> params = new HashMap<>();
        // Fills the map with the query parameters for this search; the search object is built only
        // to produce them.
        new OrderBillet(new DirectionSearchParams(ApiCurrency.EUR, ApiEnums.ApiTrans.BUS, prague, vienna, tomorrow, null,
                ApiEnums.ApiSearchPeriod.PERIOD_EXACT_DATE, false, false, false, null), null, null, null).addParams(params);
        // The repository is taken from the Koin container the app set up, as the screens get it.
        Repo repo = org.koin.java.KoinJavaComponent.get(Repo.class);
        // runBlocking runs the suspending getRoutes on this thread and waits for its result; the
        // lambda passes on the continuation it is given.
        GetRoutesResponse routes = (GetRoutesResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> repo.getRoutes(params, cont));
        // The nearest double to 0.59 lies just below it, so 100 times it falls just under 59. The
        // check with zero tolerance therefore needs rounding to the nearest cent, not truncation.
        routes.getItemList().get(0).setBonusEur("0.59");
        ApiGetRoutes.ApiJourney journey = new ApiGetRoutes.ApiGetRoutesResultSimple(routes).getJourneys().get(0);
        assertEquals(59f, ((ApiTripBases) journey.getRoutes().get(0)).getBonus_eur(), 0f);
        // A route with no bonus must still give a journey, so the journey count equals the route
        // count.
        routes.getItemList().get(0).setBonusEur(null);
        assertEquals(routes.getItemList().size(), new ApiGetRoutes.ApiGetRoutesResultSimple(routes).getJourneys().size());
    }

    /** Taps a transport tab, types Prague and Vienna, picks tomorrow and searches: the texts of the first result. */
    private static List<String> searchFromTab(int tab, String vienna) throws Exception {
        SearchActivityMainScreen main = Robolectric.buildActivity(SearchActivityMainScreen.class,
                SearchActivityMainScreen.createIntent(RuntimeEnvironment.getApplication(), false, null)).setup().get();
        // The tab must be chosen before the places, so the picker searches that kind of transport.
        click(main.findViewById(tab));
        pickPlacesAndTomorrow(main, vienna);
        click(((CommonBlueButton) main.findViewById(R.id.button_mid_view)).getButton());
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView rv = results.findViewById(R.id.search_result_list_view);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        layOut(rv);
        // Only the first result row is returned for the callers to check.
        return texts(rv.getChildAt(0));
    }

    /** The place picker opened for the destination alone returns the departure the search screen passed it. */
    @Test
    public void destinationPickerKeepsTheCallersDeparture() throws Exception {
        HashMap<String, ApiAutocomplete.ApiSuggestion> places = new HashMap<>();
        places.put("from", new ApiAutocomplete.ApiSuggestionBus(new LocPoint(50.0890963217133, 14.4405707716942), "",
                new ApiPlaces.ApiCityId("3"), "Prague", "Czech Republic", "", "", "", "", ""));
        // An empty destination makes the picker ask only for the destination.
        places.put("to", null);
        AcActivityNew picker = Robolectric.buildActivity(AcActivityNew.class, AcActivityNew.createIntent(RuntimeEnvironment.getApplication(),
                new AcActivityNew.AcActivityParam(ApiEnums.ApiTrans.BUS, 1, true, 3, 0), places)).setup().get();
        pick(picker.findViewById(R.id.listView), picker.findViewById(R.id.layoutTo).findViewById(R.id.editText), "Vie", "Vienna");
        // The result must hold both places, including the departure the picker was given and never
        // changed.
        AcActivityNew.AcActivityResult result = (AcActivityNew.AcActivityResult) ActivityUtils.getResultParcelable(shadowOf(picker).getResultIntent());
        assertEquals("Prague", result.suggestionFrom.getPlaceName());
        assertTrue(result.suggestionTo.getPlaceName().startsWith("Vienna"));
    }

    /** The bus tab with an open outward date still shows the saved return date. */
    @Test
    public void busTabWithOpenOutwardDateShowsTheSavedReturnDate() {
        Calendar back = Calendar.getInstance();
        back.add(Calendar.DAY_OF_MONTH, 3);
        // The return-trip and open-date flags and the return date are set in global state before
        // the screen is built, so it reads them as saved values.
        GlobalContext.get().setReturnBus(true);
        GlobalContext.get().setOpenDateThereBus(true);
        GlobalContext.get().setDateBackBus(back.getTime());
        // The screen opens on the all-transport choice, so the bus tab is only shown when it is
        // tapped below.
        GlobalContext.get().setChosenTransport(RuntimeEnvironment.getApplication(), ApiEnums.ApiTrans.ALL);
        SearchActivityMainScreen main = Robolectric.buildActivity(SearchActivityMainScreen.class,
                SearchActivityMainScreen.createIntent(RuntimeEnvironment.getApplication(), false, null)).setup().get();
        click(main.findViewById(R.id.tab_1_button));
        // The expected text is formatted by the same helpers the screen is checked against.
        assertEquals(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(TimeConverterUtils.getStringFromDate(back.getTime())),
                ((EditTextSpecialHint) main.findViewById(R.id.etf_time_backwards)).getTextETF());
    }

    @Test
    public void searchWithoutDeparturePlaceMarksTheFieldAndOpensNothing() {
        SearchActivityMainScreen main = Robolectric.buildActivity(SearchActivityMainScreen.class,
                SearchActivityMainScreen.createIntent(RuntimeEnvironment.getApplication(), false, null)).setup().get();
        EditTextSpecialHint from = main.findViewById(R.id.field_direction_from);
        // The departure field starts empty.
        assertEquals("", from.getTextETF());

        click(((CommonBlueButton) main.findViewById(R.id.button_mid_view)).getButton());

        // Both the field's text and its hint turn red to mark the missing place.
        assertEquals(Color.RED, from.getEditText().getCurrentTextColor());
        assertEquals(Color.RED, from.specialHintTextView.getCurrentTextColor());
        // No screen is started when the departure place is missing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static View freeSeat(View view) {
        // A seat counts as free when it is a visible seat button with a click listener; the first
        // one found depth first is returned, or null if there is none.
        if (view.getId() == R.id.seatButton && view.getVisibility() == View.VISIBLE && view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View seat = freeSeat(((ViewGroup) view).getChildAt(i));
                if (seat != null) return seat;
            }
        }
        return null;
    }

    private static void drag(View view, float fromX, float toX, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        // All events share one down time; the move and up events follow at 50 ms steps.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // The thumb passes through the midpoint before it reaches the target.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, toX, y, 0));
        // Lifting the finger at the target ends the drag there.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, toX, y, 0));
    }
}
