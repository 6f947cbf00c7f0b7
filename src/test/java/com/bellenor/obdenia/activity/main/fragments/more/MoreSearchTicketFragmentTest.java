package com.bellenor.obdenia.activity.main.fragments.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.bellenor.obdenia.activity.main.BottomNavActivity;
import com.bellenor.obdenia.activity.order.OrderDetailActivityNew;
import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.common.GlobalContext;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.obdenia.app.R;
import stubs.server.Main;

/** The ticket search sheet of the More tab: an order number with its security code opens the order, a wrong code shows the sheet's message. */
@RunWith(RobolectricTestRunner.class)
public class MoreSearchTicketFragmentTest {
    private String orderId, security;

    @Before
    public void setUp() throws Exception {
        Main.start(8080);
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("eu.obdenia.app_saved_config_values", Context.MODE_PRIVATE).edit()
                .putString("first_start", "true").putBoolean("introductionShown", true).commit();
        GlobalContext.get().chooseRegion(app, 104);
        GlobalContext.get().getSharedPrefDb().setCurrency(ApiCurrency.EUR);
        String sid = tag(call("authentication", "auth_guest=1"), "sid_guest");
        String date = LocalDate.now().plusDays(3).toString();
        String routes = call("getRoutes", "sid_guest=" + sid + "&point_id_from=1&point_id_to=3&date=" + date);
        String order = call("newOrder", "sid_guest=" + sid + "&interval_id[0]=" + tag(routes, "interval_id") + "&date[0]=" + date
                + "&name[0]=Jana&surname[0]=Novakova&phone=420777000222&email=jana@example.com");
        orderId = tag(order, "order_id");
        security = tag(order, "security");
    }

    @After
    public void tearDown() {
        Main.stop();
    }

    @Test
    public void numberAndCodeOpenTheOrder() {
        BottomNavActivity activity = openSheet();
        search(activity, orderId, security);

        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivityNew.class.getName(), detail.getComponent().getClassName());
        OrderDetailActivityNew opened = Robolectric.buildActivity(OrderDetailActivityNew.class, detail).setup().get();
        TextView number = opened.findViewById(R.id.txt_order_number_new);
        await(() -> number.getText().toString().contains(orderId));
    }

    @Test
    public void aWrongCodeShowsTheSheetMessage() {
        BottomNavActivity activity = openSheet();
        search(activity, orderId, "000000");

        View sheet = sheet(activity).getView();
        await(() -> sheet.findViewById(R.id.errorAlert).isShown());
        assertEquals(activity.getString(R.string.please_check_data_1), ((TextView) sheet.findViewById(R.id.textView7)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static BottomNavActivity openSheet() {
        BottomNavActivity activity = Robolectric.buildActivity(BottomNavActivity.class,
                BottomNavActivity.Companion.start(RuntimeEnvironment.getApplication(), 4, null, null)).setup().get();
        String title = activity.getString(R.string.nav_more_ticket_search);
        View[] label = new View[1];
        await(() -> (label[0] = find(activity.findViewById(R.id.rvContent), v -> v instanceof TextView && title.contentEquals(((TextView) v).getText()))) != null);
        View row = label[0];
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        await(() -> sheet(activity) != null && sheet(activity).getView() != null);
        return activity;
    }

    private static void search(BottomNavActivity activity, String number, String code) {
        View sheet = sheet(activity).getView();
        ((TextView) sheet.findViewById(R.id.etNumber)).setText(number);
        ((TextView) sheet.findViewById(R.id.etCode)).setText(code);
        sheet.findViewById(R.id.vSearch).performClick();
    }

    private static Fragment sheet(BottomNavActivity activity) {
        Fragment more = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navFragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
        return more == null ? null : more.getChildFragmentManager().findFragmentByTag("MoreSearchTicketFragment");
    }

    private static View find(View root, Predicate<View> match) {
        if (root == null) return null;
        if (match.test(root)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = find(((ViewGroup) root).getChildAt(i), match);
                if (hit != null) return hit;
            }
        return null;
    }

    static String call(String func, String query) {
        try {
            StringBuilder q = new StringBuilder();
            for (String kv : query.split("&")) {
                int i = kv.indexOf('=');
                q.append(q.length() == 0 ? "" : "&").append(URLEncoder.encode(kv.substring(0, i), StandardCharsets.UTF_8))
                        .append('=').append(URLEncoder.encode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8080/api/" + func + "?" + q).openConnection();
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
        if (!m.find()) throw new AssertionError(name + " not in " + xml);
        return m.group(1);
    }

    /** Runs the main looper until the condition holds, giving the IO threads up to 60 s. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
