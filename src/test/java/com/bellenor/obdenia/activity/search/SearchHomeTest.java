/*
 * Starts the search home as the launcher opens it, against the local server Main runs on port
 * 8080. setUp first sets up Firebase, grants notification and calendar permissions and stores the
 * settings of a user past the first start. The tests check the home's blocks and the FAQ link, and
 * follow the newsletter signup through the language picker to the server's record. They also cover
 * the wrong-e-mail alert and the consent fragment, shown once and gone on the next start once a
 * choice is stored.
 */
package com.bellenor.obdenia.activity.search;

import static com.bellenor.obdenia.activity.order.OrderDetailActivityNewTest.click;
import static com.bellenor.obdenia.activity.main.BottomNavActivityStartTest.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bellenor.obdenia.activity.account.AccountActivityChooseLanguage;
import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.alerts.AlertInfoStyle;
import com.bellenor.obdenia.activity.alerts.AlertSubscribe;
import com.bellenor.obdenia.activity.main.BottomNavActivity;
import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.repo.Prefs;
import com.bellenor.obdenia.common.CheckableImageView;
import com.google.firebase.FirebaseApp;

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

/** The old-UI search home as the launcher opens it: its parts, the newsletter and the consents. */
@RunWith(RobolectricTestRunner.class)
public class SearchHomeTest {

    @Before
    public void setUp() throws Exception {
        Main.start(8080);
        Context app = RuntimeEnvironment.getApplication();
        // On a device the manifest's FirebaseInitProvider does this; Robolectric starts no providers.
        FirebaseApp.initializeApp(app);
        // Granting these permissions up front keeps permission prompts out of the started-activity
        // record.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS,
                android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR);
        // a user past the first start: intro seen, EUR chosen in the EU region
        app.getSharedPreferences("eu.obdenia.app_saved_config_values", Context.MODE_PRIVATE).edit()
                .putString("first_start", "true").putBoolean("introductionShown", true).commit();
        GlobalContext.get().chooseRegion(app, 104);
        GlobalContext.get().getSharedPrefDb().setCurrency(ApiCurrency.EUR);
    }

    @After
    public void tearDown() {
        Main.stop();
    }

    @Test
    public void launcherOpensHomeWithItsParts() {
        // The launcher does not show the home itself; it starts SearchActivityMainScreen, which
        // the test then builds from that intent.
        BottomNavActivity launcher = Robolectric.buildActivity(BottomNavActivity.class).setup().get();
        await(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SearchActivityMainScreen.class.getName(), next.getComponent().getClassName());

        SearchActivityMainScreen home = Robolectric.buildActivity(SearchActivityMainScreen.class, next).setup().get();
        assertNotNull(home.findViewById(R.id.field_direction_from));
        assertTrue(home.findViewById(R.id.base_view_bottom_bar_layout).isShown());
        // The search icon being checked shows the bottom bar marks the search tab as current.
        assertTrue(((CheckableImageView) home.findViewById(R.id.ivSearch)).isChecked());
        View about = home.findViewById(R.id.search_about_app_layout);
        assertTrue(about.isShown());
        assertTrue(about.findViewById(R.id.line_1_layout).isShown());
        assertTrue(about.findViewById(R.id.line_4_layout).isShown());
        assertTrue(about.findViewById(R.id.social_1_wrapper).isShown());
        assertTrue(home.findViewById(R.id.subscribe_layout).isShown());

        // the About block's first line opens the FAQ
        click(about.findViewById(R.id.line_1_layout));
        // The FAQ is started for result, so it is read from the for-result record, and its class
        // is compared by name.
        assertEquals("com.bellenor.obdenia.activity.base.FaqActivity",
                shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void subscribingAnEmailAsksForTheLanguageAndTheServerRecordsIt() {
        SearchActivityMainScreen home = home();
        // A valid address makes the home ask for a language through AlertSubscribe, with the
        // address passed in the EMAIL extra.
        subscribe(home, "reader@example.com");
        await(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult ask = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(AlertSubscribe.class.getName(), ask.intent.getComponent().getClassName());
        assertEquals("reader@example.com", ask.intent.getStringExtra(AlertSubscribe.EMAIL));

        AlertSubscribe alert = Robolectric.buildActivity(AlertSubscribe.class, ask.intent).setup().get();
        // This text in the alert opens the language picker, started for result.
        click(alert.findViewById(R.id.info_alert_text_3));
        ShadowActivity.IntentForResult picker = shadowOf(alert).getNextStartedActivityForResult();
        assertEquals(AccountActivityChooseLanguage.class.getName(), picker.intent.getComponent().getClassName());
        // The picker's answer goes back under CHOOSE_LANGUAGE_RESULT_ID, as the picker returns it.
        shadowOf(alert).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountActivityChooseLanguage.CHOOSE_LANGUAGE_RESULT_ID, "de"));
        click(((CommonBlueButton) alert.findViewById(R.id.ok_button)).getButton());
        assertTrue(alert.isFinishing());
        // The alert's result is handed to the home, which sends the subscription to the server.
        shadowOf(home).receiveResult(ask.intent, shadowOf(alert).getResultCode(), shadowOf(alert).getResultIntent());

        // The server records the signup asynchronously; subscribedLang stays null until it has.
        await(() -> Main.subscribedLang("reader@example.com") != null);
        assertEquals("de", Main.subscribedLang("reader@example.com"));
    }

    @Test
    public void anInvalidEmailShowsTheMessageInsteadOfAskingForTheLanguage() {
        SearchActivityMainScreen home = home();
        // An address without an at sign fails the check, and the home starts an info alert instead
        // of AlertSubscribe.
        subscribe(home, "reader-at-example");
        await(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        Intent info = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(AlertInfoStyle.class.getName(), info.getComponent().getClassName());
        AlertInfoStyle alert = Robolectric.buildActivity(AlertInfoStyle.class, info).setup().get();
        // texts joins every text with a newline, so contains matches the message anywhere in the
        // alert.
        assertTrue(texts(alert.getWindow().getDecorView()).contains("Wrong e-mail"));
    }

    @Test
    public void theFirstHomeAsksForTheConsentsOnceAndKeepsTheChoice() {
        SearchActivityMainScreen home = home();
        // The consent fragment is added after the home starts, and its view exists only after
        // that, so both are waited for.
        await(() -> consents(home) != null && consents(home).getView() != null);
        View deny = consents(home).getView().findViewById(R.id.tvDeny);
        assertTrue(deny.isShown() && deny.isEnabled());
        // Denying must remove the fragment and leave all three consent flags false in the Prefs
        // that Koin supplies to the app.
        click(deny);
        await(() -> consents(home) == null);
        Prefs prefs = org.koin.java.KoinJavaComponent.get(Prefs.class);
        assertFalse(prefs.getIsNoConsents());
        assertFalse(prefs.getIsAnalyticsConsents());
        assertFalse(prefs.getIsAdsConsents());

        // the next start applies the stored choice instead of asking again
        SearchActivityMainScreen again = home();
        // Idling runs the work the new home posted; the fragment must still be absent after it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(consents(again));
    }

    private static androidx.fragment.app.Fragment consents(SearchActivityMainScreen home) {
        // The fragment is looked up by the tag it is added with; null means it is not shown.
        return home.getSupportFragmentManager().findFragmentByTag("MoreConsentsFragment");
    }

    private static SearchActivityMainScreen home() {
        return Robolectric.buildActivity(SearchActivityMainScreen.class,
                SearchActivityMainScreen.createIntent(RuntimeEnvironment.getApplication(), true, null)).setup().get();
    }

    /**
     * Fills the newsletter field and taps its action, as a user would.
     */
    private static void subscribe(SearchActivityMainScreen home, String email) {
        View block = home.findViewById(R.id.subscribe_layout);
        ((EditText) block.findViewById(R.id.subscribe_et)).setText(email);
        click(block.findViewById(R.id.subscribe_et_action));
    }

    /**
     * Unlike the texts helper of RouteDescriptionJobTest, this one ignores visibility and joins
     * the texts into one newline-separated string.
     */
    private static String texts(View view) {
        StringBuilder b = new StringBuilder();
        if (view instanceof TextView) b.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        return b.toString();
    }
}
