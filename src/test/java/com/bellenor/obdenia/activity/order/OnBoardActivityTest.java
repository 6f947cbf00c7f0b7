/*
 * Books the filled two-seat form for payment on board under Robolectric, with the Main server on
 * port 8080 during the test. The test presses the on-board button and submits the phone, reads the
 * SMS code back from Main and submits it. It then hands the on-board screen's result back to the
 * form by hand. The form's next start is followed through the bottom navigation and order detail
 * screens, which end on the on-board screen in its success mode.
 */
package com.bellenor.obdenia.activity.order;

import static com.bellenor.obdenia.activity.main.BottomNavActivityStartTest.await;
import static com.bellenor.obdenia.activity.order.NewOrderActivityNewTest.filledForm;
import static com.bellenor.obdenia.activity.order.OrderDetailActivityNewTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.bellenor.obdenia.activity.main.BottomNavActivity;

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
        click(activity.findViewById(R.id.button_onboard));
        // The on-board screen starts within the click, so no wait is needed.
        Intent onboardIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnBoardActivity.class.getName(), onboardIntent.getComponent().getClassName());

        OnBoardActivity onboard = Robolectric.buildActivity(OnBoardActivity.class, onboardIntent).setup().get();
        await(() -> onboard.findViewById(R.id.phone_edit_text) != null);
        // The same info_button first sends the phone and later submits the code; between the
        // presses the screen shows a code field.
        click(onboard.findViewById(R.id.info_button));
        // The key is 7 plus the ten digits filledForm enters; waiting for the code as well ensures
        // the SMS request has reached Main.
        await(() -> onboard.findViewById(R.id.input_code) != null && Main.lastCode("79161234567") != null);
        ((EditText) onboard.findViewById(R.id.input_code)).setText(Main.lastCode("79161234567"));
        click(onboard.findViewById(R.id.info_button));
        await(onboard::isFinishing);

        // Handed back by hand, since the two screens are built separately.
        shadowOf(activity).receiveResult(onboardIntent, shadowOf(onboard).getResultCode(), shadowOf(onboard).getResultIntent());
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(String.valueOf(next.getExtras()), BottomNavActivity.class.getName(), next.getComponent().getClassName());

        // the orders tab opens the new order's detail, which shows the on-board success screen of an order reserved to pay on board
        BottomNavActivity tabs = Robolectric.buildActivity(BottomNavActivity.class, next).setup().get();
        await(() -> shadowOf(tabs).peekNextStartedActivity() != null);
        OrderDetailActivityNew detail = Robolectric.buildActivity(OrderDetailActivityNew.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent success = shadowOf(detail).getNextStartedActivity();
        assertEquals(OnBoardActivity.class.getName(), success.getComponent().getClassName());
        // With a default of false, a missing extra fails just as a false one does.
        assertEquals(true, success.getBooleanExtra("extra.screen.success", false));
    }
}
