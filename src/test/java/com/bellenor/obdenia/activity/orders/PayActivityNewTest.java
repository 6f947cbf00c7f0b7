/*
 * Opens the payment screen for an order booked by NewOrderActivityNewTest.bookAndGoToPayment
 * against the local server Main runs on port 8080. It checks the pay options, the order number and
 * the time-left text. It then advances the main looper in 3-second steps so the screen's own
 * status polling runs, first while the order is unpaid and then after Main marks it paid. Only
 * after the payment is marked is the screen expected to finish with RESULT_OK and the changed flag
 * set.
 */
package com.bellenor.obdenia.activity.orders;

import static com.bellenor.obdenia.activity.main.BottomNavActivityStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bellenor.obdenia.activity.order.NewOrderActivityNewTest;
import com.bellenor.obdenia.api.ApiGetOrder;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import eu.obdenia.app.R;
import stubs.server.Main;

/** A booked order's payment screen: the stand-in's pay methods, the countdown, and the status polling that sees it paid. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityNewTest {

    @Before
    public void setUp() throws Exception {
        Main.start(8080);
    }

    @After
    public void tearDown() throws Exception {
        Main.stop();
    }

    @Test
    public void paymentListsTheSystemsAndTheOrderTurnsPaidOnlyWhenMarked() throws Exception {
        Intent intent = NewOrderActivityNewTest.bookAndGoToPayment();
        // The order parcel in the intent supplies the id that the screen text and markPaid are
        // checked against.
        ApiGetOrder.ApiOrder order = intent.getParcelableExtra("ORDER_DATA_TAG");
        PayActivityNew activity = Robolectric.buildActivity(PayActivityNew.class, intent).setup().get();
        await(() -> activity.findViewById(R.id.super_option_button_1).isShown());

        // the stand-in offers a bank card (the card tab) and Google Pay
        assertEquals(View.VISIBLE, activity.findViewById(R.id.super_option_button_1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.super_option_button_2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.super_option_button_3).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.super_option_button_4).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.payment_order_info_order)).getText().toString().endsWith(" " + order.getOrderId()));
        String left = ((TextView) activity.findViewById(R.id.payment_time_left_text)).getText().toString();
        // The pattern needs a first field of 00, a second field from 10 to 29 and a two-digit
        // third field, each followed by one word. Passing left as the message shows the actual
        // text when it fails.
        assertTrue(left, left.matches("00 \\S+ (1\\d|2\\d) \\S+ \\d\\d \\S+"));

        // polling goes on while the order is unpaid
        for (int i = 0; i < 3; i++) poll();
        assertFalse(activity.isFinishing());

        // markPaid returns true when the server finds the order.
        assertTrue(Main.markPaid(order.getOrderId()));
        // The loop is limited by wall-clock time, not by a poll count, because each poll needs
        // real time for its request; it ends as soon as the screen finishes.
        long end = System.currentTimeMillis() + 15_000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) poll();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The default values make a missing extra fail: false for ORDER_WAS_CHANGED, true for
        // ORDER_WAS_CANCELED.
        assertTrue(result.getBooleanExtra("ORDER_WAS_CHANGED", false));
        assertFalse(result.getBooleanExtra("ORDER_WAS_CANCELED", true));
    }

    /** One polling period of the app's order check (3 s on the main looper), with time for the request. */
    private static void poll() throws InterruptedException {
        // idleFor runs the check due within 3 seconds of looper time. The sleep gives the request
        // real time to get its answer, and the final idle runs what the answer posted back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
