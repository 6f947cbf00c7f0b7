package com.bellenor.obdenia.activity.main.fragments.more;

import static com.bellenor.obdenia.activity.main.BottomNavActivityStartTest.await;
import static com.bellenor.obdenia.activity.main.fragments.orders.OrdersFragmentTest.call;
import static com.bellenor.obdenia.activity.main.fragments.orders.OrdersFragmentTest.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.bellenor.obdenia.activity.main.BottomNavActivity;
import com.bellenor.obdenia.activity.order.OrderDetailActivityNew;
import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.common.GlobalContext;

import java.time.LocalDate;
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
        String routes = call("get_routes", "sid_guest=" + sid + "&point_id_from=3&point_id_to=5&date=" + date);
        String order = call("new_order", "sid_guest=" + sid + "&interval_id[0]=" + tag(routes, "interval_id") + "&date[0]=" + date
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
}
