/*
 * Robolectric test of the first-run currency choice against a local server on port 8080. It builds
 * SettingsActivityCurrencyNew from its first-run intent and picks the CZK row. It then builds each
 * started activity by hand, first MainActivity and then IntroEduActivity. It also hands the
 * intro's result back to MainActivity itself, because Robolectric neither launches started
 * activities nor delivers results between activities built separately. The row helper finds a list
 * row by the id stored in its view tag.
 */
package com.bellenor.obdenia.activity.settings;

import static com.bellenor.obdenia.activity.order.OrderDetailActivityNewTest.click;
import static com.bellenor.obdenia.activity.main.BottomNavActivityStartTest.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bellenor.obdenia.activity.introduction.IntroEduActivity;
import com.bellenor.obdenia.activity.main.MainActivity;
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen;
import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.common.GlobalContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import eu.obdenia.app.R;
import stubs.server.Main;

/** The legacy currency settings: the choice restarts the app through its legacy entry, MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityCurrencyNewTest {

    @Before
    public void setUp() throws Exception {
        Main.start(8080);
    }

    @After
    public void tearDown() {
        Main.stop();
    }

    @Test
    public void theFirstCurrencyChoiceGoesOnThroughTheGuestSessionAndTheIntroToTheSearchHome() {
        Context app = RuntimeEnvironment.getApplication();
        SettingsActivityCurrencyNew settings = Robolectric.buildActivity(SettingsActivityCurrencyNew.class,
                SettingsActivityCurrencyNew.createFirstIntent(app)).setup().get();
        View czk = row(settings.findViewById(R.id.settings_list_view), "CZK");
        assertTrue(czk.isShown() && czk.isEnabled());
        click(czk);
        assertEquals(ApiCurrency.CZK, GlobalContext.get().getSharedPrefDb().getCurrency());
        // Choosing the currency also sets the chosen region, and 104 is the value expected after
        // picking CZK.
        assertEquals(104, GlobalContext.get().getChoosenRegion(app));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult[] intro = new ShadowActivity.IntentForResult[1];
        // Each intent started for result is taken off the recorded queue, and only the one whose
        // request code equals the intro tag is kept. The one-element array lets the lambda store
        // it.
        await(() -> {
            for (ShadowActivity.IntentForResult i; (i = shadowOf(main).getNextStartedActivityForResult()) != null; )
                if (i.requestCode == main.getIntroEduActivityTag()) intro[0] = i;
            return intro[0] != null;
        });
        assertEquals(IntroEduActivity.class.getName(), intro[0].intent.getComponent().getClassName());
        // By the time the intro is started, the guest sid is expected to be non-empty.
        assertTrue(!GlobalContext.get().getSidGuest().isEmpty());

        IntroEduActivity introScreen = Robolectric.buildActivity(IntroEduActivity.class, intro[0].intent).setup().get();
        // The main looper is idled so that work posted during setup runs before the skip link is
        // checked as shown.
        shadowOf(Looper.getMainLooper()).idle();
        View skip = introScreen.findViewById(R.id.skip_intro_text);
        assertTrue(skip.isShown() && skip.isEnabled());
        click(skip);
        // The intro's result code and data are passed to MainActivity as the reply to the recorded
        // intent. MainActivity is then expected to finish and start the search home.
        shadowOf(main).receiveResult(intro[0].intent, shadowOf(introScreen).getResultCode(), shadowOf(introScreen).getResultIntent());

        assertTrue(main.isFinishing());
        assertEquals(SearchActivityMainScreen.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The row of the settings list whose id is the given one. */
    private static View row(ViewGroup list, String id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.main_item_layout);
            // Rows are matched by their BUTTON_TAG view tag, not by text. Children without a
            // main_item_layout are skipped, and an id that matches no row fails the test.
            if (row != null && id.equals(row.getTag(R.id.BUTTON_TAG))) return row;
        }
        throw new AssertionError(id + " not in the list");
    }
}
