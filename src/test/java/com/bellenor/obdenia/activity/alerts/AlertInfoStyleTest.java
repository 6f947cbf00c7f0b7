/*
 * Checks AlertInfoStyle built from its createIntent. It tests which views the alert shows for a
 * given title, text and button text, and which result code it finishes with. Views are read by id,
 * and taps go through click from OrderDetailActivityNewTest.
 */
package com.bellenor.obdenia.activity.alerts;

import static com.bellenor.obdenia.activity.order.OrderDetailActivityNewTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.obdenia.app.R;

/** The info alert shows what its intent carries and reports how it was closed. */
@RunWith(RobolectricTestRunner.class)
public class AlertInfoStyleTest {
    /**
     * Application context for createIntent, set anew before each test.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void showsTitleTextAndButtonAndClosesWithButtonResult() {
        // The seven-argument createIntent carries the key, title, text and button text, followed
        // by two further ints passed as 0.
        Intent intent = AlertInfoStyle.createIntent(app, "ALERT_INFO_STYLE", "Border crossing", "Passports are checked", "Understood", 0, 0);
        AlertInfoStyle activity = Robolectric.buildActivity(AlertInfoStyle.class, intent).setup().get();

        TextView title = activity.findViewById(R.id.info_alert_title);
        TextView text = activity.findViewById(R.id.info_alert_text);
        Button button = activity.findViewById(R.id.info_button);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("Border crossing", title.getText().toString());
        assertEquals("Passports are checked", text.getText().toString());
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("Understood", button.getText().toString());

        click(button);
        assertTrue(activity.isFinishing());
        // Closing with the button finishes with result code 1, not RESULT_OK, which is -1.
        assertEquals(1, shadowOf(activity).getResultCode());
    }

    @Test
    public void withoutButtonTextHidesButtonAndTitleAndCloseCancels() {
        // The four-argument form, given a null button text.
        Intent intent = AlertInfoStyle.createIntent(app, "ALERT_INFO_STYLE", "Seat reserved", null);
        AlertInfoStyle activity = Robolectric.buildActivity(AlertInfoStyle.class, intent).setup().get();

        // Without button text, both the button and the title are GONE and only the text remains.
        assertEquals(View.GONE, activity.findViewById(R.id.info_button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.info_alert_title).getVisibility());
        assertEquals("Seat reserved", ((TextView) activity.findViewById(R.id.info_alert_text)).getText().toString());

        // The top close button finishes with RESULT_CANCELED, so a caller can tell it apart from
        // the button's code 1.
        click(activity.findViewById(R.id.info_alert_up_close_button));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
