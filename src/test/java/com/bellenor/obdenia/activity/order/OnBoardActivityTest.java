package com.bellenor.obdenia.activity.order;

import static com.bellenor.obdenia.activity.order.NewOrderActivityNewTest.await;
import static com.bellenor.obdenia.activity.order.NewOrderActivityNewTest.field;
import static com.bellenor.obdenia.activity.order.NewOrderActivityNewTest.filledForm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.bellenor.obdenia.activity.main.BottomNavActivity;
import com.bellenor.obdenia.activity.orders.OrderInfo;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import eu.obdenia.app.R;
import stubs.server.Main;

/** Pay on board: the phone is confirmed by an SMS code, then the order is made as a reservation. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardActivityTest {

    @Before
    public void setUp() throws Exception {
        Main.start(8080);
    }

    @After
    public void tearDown() throws Exception {
        Main.stop();
    }

    @Test
    public void phoneAndSmsCodeReserveTheOrderToPayOnBoard() throws Exception {
        NewOrderActivityNew activity = filledForm("jan@example.com");
        activity.findViewById(R.id.button_onboard).performClick();
        Intent onboardIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnBoardActivity.class.getName(), onboardIntent.getComponent().getClassName());

        OnBoardActivity onboard = Robolectric.buildActivity(OnBoardActivity.class, onboardIntent).setup().get();
        await(() -> onboard.findViewById(R.id.phone_edit_text) != null);
        onboard.findViewById(R.id.info_button).performClick();
        await(() -> onboard.findViewById(R.id.input_code) != null && Main.lastCode("79161234567") != null);
        ((EditText) onboard.findViewById(R.id.input_code)).setText(Main.lastCode("79161234567"));
        onboard.findViewById(R.id.info_button).performClick();
        await(onboard::isFinishing);

        shadowOf(activity).receiveResult(onboardIntent, shadowOf(onboard).getResultCode(), shadowOf(onboard).getResultIntent());
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(String.valueOf(next.getExtras()), BottomNavActivity.class.getName(), next.getComponent().getClassName());
        OrderInfo info = next.getParcelableExtra("order.extra");
        Object order = ((Map<?, ?>) field(Main.store(), "orders")).get(info.getOrderId());
        assertNotNull(order);
        assertEquals("in_bus", field(order, "typePay"));
        assertEquals("reserve_ok", field(order, "status"));

        // the orders tab opens the new order's detail, which shows the on-board success screen
        BottomNavActivity tabs = Robolectric.buildActivity(BottomNavActivity.class, next).setup().get();
        await(() -> shadowOf(tabs).peekNextStartedActivity() != null);
        OrderDetailActivityNew detail = Robolectric.buildActivity(OrderDetailActivityNew.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent success = shadowOf(detail).getNextStartedActivity();
        assertEquals(OnBoardActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(true, success.getBooleanExtra("extra.screen.success", false));
    }
}
