/*
 * Robolectric tests of the trip stops screen, run against the stub server on port 8080. Each test
 * parses an XML item into an ApiTrip, starts BottomNavActivity, waits for its guest session and
 * then opens TripDetailActivityNewWithoutMap for that trip. One trip has a timetable and is
 * checked against stations and times that the screen fetches. The other has timetable 0 and is
 * checked for a name line built from its own endpoints.
 */
package com.bellenor.obdenia.activity;

import static com.bellenor.obdenia.activity.main.BottomNavActivityStartTest.await;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellenor.obdenia.api.ApiTrips;
import com.bellenor.obdenia.common.GlobalContext;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Element;

import stubs.server.Main;

/** The stops screen of a search result: the legacy get_all_routes task lists the route's stations with their times. */
@RunWith(RobolectricTestRunner.class)
public class TripDetailActivityNewWithoutMapTest {

    @Before
    public void setUp() throws Exception {
        Main.start(8080);
    }

    @After
    public void tearDown() throws Exception {
        Main.stop();
    }

    @Test
    public void stopsScreenListsStationsWithTimes() throws Exception {
        // a Prague - Vienna bus trip as a search result carries it (timetable 1, route 1)
        String xml = "<item><trans>bus</trans><route_id>1</route_id><timetable_id>1</timetable_id>"
                + "<route_name>Prague - Brno - Vienna</route_name><carrier>Stand-in Bus</carrier>"
                + "<point_id_from>3</point_id_from><point_from>Prague</point_from><station_from>Florenc bus station</station_from>"
                + "<date_from>2027-03-01</date_from><time_from>08:00:00</time_from>"
                + "<point_id_to>5</point_id_to><point_to>Vienna</point_to><station_to>Vienna International Busterminal</station_to>"
                + "<date_to>2027-03-01</date_to><time_to>12:40:00</time_to><time_in_way>4:40</time_in_way></item>";
        TripDetailActivityNewWithoutMap activity = open(xml);
        // This intermediate station appears in no field of the item, so seeing it shows that the
        // route's stops were fetched and displayed.
        await(() -> texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("Zvonarka bus station")));

        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Prague")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Brno")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Vienna")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Florenc bus station")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Vienna International Busterminal")));
        // 10:30 and 10:40 likewise come only from the fetched stops, while 12:40 matches the
        // item's time_to of 12:40:00 whether or not the screen shows the seconds.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("10:30")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("10:40")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("12:40")));
    }

    @Test
    public void tripWithoutTimetableShowsItsOwnEndpoints() throws Exception {
        // a trip without a timetable (id 0) has no routes to fetch, so its own two stops are listed under its name
        String xml = "<item><trans>bus</trans><route_id>1</route_id><timetable_id>0</timetable_id>"
                + "<point_id_from>3</point_id_from><point_from>Prague</point_from><station_from>Florenc bus station</station_from>"
                + "<date_from>2027-03-01</date_from><time_from>08:00:00</time_from>"
                + "<point_id_to>5</point_id_to><point_to>Vienna</point_to><station_to>Vienna International Busterminal</station_to>"
                + "<date_to>2027-03-01</date_to><time_to>12:40:00</time_to><time_in_way>4:40</time_in_way></item>";
        // Read right after setup with no await, so the name line must be on screen without any
        // server reply.
        TripDetailActivityNewWithoutMap activity = open(xml);

        List<String> shown = texts(activity.getWindow().getDecorView());
        // The item has no route_name, and the test expects exactly point_from and point_to joined
        // by " - ".
        assertTrue(shown.toString(), shown.contains("Prague - Vienna"));
    }

    /** Opens the details of the search result that the item describes, in the guest session the app opens on start, where the search ran. */
    private static TripDetailActivityNewWithoutMap open(String xml) throws Exception {
        // Parses the string into a DOM and hands its root <item> element to the ApiTrip
        // constructor; malformed XML throws here, before any activity starts.
        Element elem = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        Robolectric.buildActivity(com.bellenor.obdenia.activity.main.BottomNavActivity.class).setup();
        // Polls until getSidGuest is non-empty, so the detail screen is never built before that id
        // exists.
        await(() -> !GlobalContext.get().getSidGuest().isEmpty());
        return Robolectric.buildActivity(TripDetailActivityNewWithoutMap.class,
                TripDetailActivityNewWithoutMap.createIntent(RuntimeEnvironment.getApplication(), new ApiTrips.ApiTrip(elem))).setup().get();
    }

    /**
     * Unlike the helper in DeepLinkActivityNewTest, this checks visibility only on each TextView
     * itself, so a visible TextView inside a hidden parent is still collected.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(texts(g.getChildAt(i)));
        }
        return out;
    }
}
