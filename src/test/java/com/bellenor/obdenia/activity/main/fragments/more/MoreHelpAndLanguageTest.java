/*
 * Opens BottomNavActivity on its More tab and works through its entries: the FAQ screen, the
 * contacts and support pages with their mail and dial intents, and the language picker. setUp
 * starts Main and writes preferences, region and currency before any activity is built. Rows are
 * found by their text with row, which scrolls the RecyclerView 200 pixels per poll until a
 * matching label appears. row then returns the nearest enclosing vRoot, the view that takes the
 * click. Started activities are read from the Robolectric shadow and either checked by their
 * intent or built and run by hand.
 */
package com.bellenor.obdenia.activity.main.fragments.more;

import static com.bellenor.obdenia.activity.main.BottomNavActivityStartTest.await;
import static com.bellenor.obdenia.activity.order.OrderDetailActivityNewTest.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.alerts.AlertHorizontalButtonsStyle;
import com.bellenor.obdenia.activity.base.FaqActivity;
import com.bellenor.obdenia.activity.main.BottomNavActivity;
import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.common.GlobalContext;

import java.util.function.Predicate;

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

/** The More tab's help entries (FAQ, support, contacts) and its language picker. */
@RunWith(RobolectricTestRunner.class)
public class MoreHelpAndLanguageTest {

    @Before
    public void setUp() throws Exception {
        Main.start(8080);
        // a user past the first start: intro seen, EUR chosen in the EU region
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the values are in place before any activity reads them.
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
    public void faqListsTheServersQuestions() {
        BottomNavActivity activity = openMore();
        // The FAQ row is matched by its string resource, not by position, so the test does not
        // depend on row order.
        click(row(activity, R.id.rvContent, R.id.tvTitle, activity.getString(R.string.search_about_faq_title)));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent toFaq = shadowOf(activity).getNextStartedActivity();
        assertEquals(FaqActivity.class.getName(), toFaq.getComponent().getClassName());

        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class, toFaq).setup().get();
        RecyclerView list = faq.findViewById(R.id.settings_list_view);
        // Once the server's questions load, the list is expected to hold exactly three rows; the
        // two checked titles must be among them.
        await(() -> list.getAdapter() != null && list.getChildCount() == 3);
        String shown = texts(list);
        assertTrue(shown, shown.contains("How do I book a ticket?"));
        assertTrue(shown, shown.contains("How do I cancel?"));
    }

    @Test
    public void contactsAndSupportShowTheirEntriesAndOpenMailAndTheDialer() {
        BottomNavActivity activity = openMore();
        NavController nav = nav(activity);
        click(row(activity, R.id.rvContent, R.id.tvTitle, activity.getString(R.string.nav_more_contacts)));
        await(() -> destination(nav) == R.id.moreContactsFragment);
        click(row(activity, R.id.rvContent, R.id.tvTitle, activity.getString(R.string.dialog_email)));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail intent is only read from the shadow and checked, not run.
        assertEquals("mailto:info@support-two.example", mail.getDataString());

        // The support entry's label sits in tvText, not tvTitle, so the lookup uses that id.
        click(row(activity, R.id.rvContent, R.id.tvText, activity.getString(R.string.nav_more_support_service)));
        await(() -> destination(nav) == R.id.moreSupportFragment);
        // This row is looked up but not tapped; finding it checks that the online support entry is
        // listed.
        row(activity, R.id.rvContent, R.id.tvTitle, activity.getString(R.string.online_support_viber));
        // the call button opens the phones sheet, whose rows fill in the dialer
        click(row(activity, R.id.rvContent, R.id.tvText, activity.getString(R.string.nav_more_call)));
        View[] phone = new View[1];
        // row gets null from phonesSheet until the sheet fragment has a view with a matching row,
        // so the lookup is retried.
        await(() -> (phone[0] = row(phonesSheet(activity), R.id.tvTitle, "+420 000 000 005")) != null);
        click(phone[0]);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialer receives the shown number with its spaces removed.
        assertEquals("tel:+420000000005", dial.getDataString());
    }

    @Test
    public void changingTheLanguageRestartsTheAppWhoseCallsCarryTheNewCode() {
        BottomNavActivity activity = openMore();
        NavController nav = nav(activity);
        click(row(activity, R.id.rvContent, R.id.tvTitle, activity.getString(R.string.pref_lang_title)));
        await(() -> destination(nav) == R.id.moreLangFragment);

        // Choosing a language does not switch it at once; the app first asks for confirmation in
        // AlertHorizontalButtonsStyle, started for a result.
        click(row(activity, R.id.rvContent, R.id.tvTitle, "Deutsch"));
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult confirm = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AlertHorizontalButtonsStyle.class.getName(), confirm.intent.getComponent().getClassName());
        AlertHorizontalButtonsStyle alert = Robolectric.buildActivity(AlertHorizontalButtonsStyle.class, confirm.intent).setup().get();
        click(((CommonBlueButton) alert.findViewById(R.id.ok_button)).getButton());
        // The alert's own result after OK is delivered back. The looper is then idled so the
        // activity stores the language and starts its restart.
        shadowOf(activity).receiveResult(confirm.intent, shadowOf(alert).getResultCode(), shadowOf(alert).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // getCurrentLanguageCodeWithoutDef reports the stored code, de for the chosen Deutsch.
        assertEquals("de", GlobalContext.get().getSharedPrefDb().getCurrentLanguageCodeWithoutDef());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(BottomNavActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Cleared so that the next peek, made on the restarted activity, finds only what that
        // activity starts.
        shadowOf(activity).clearNextStartedActivities();

        // the restarted app goes on to the search screen; the FAQ it offers asks the server in German
        BottomNavActivity again = Robolectric.buildActivity(BottomNavActivity.class, restart).setup().get();
        // The restarted activity is expected to start SearchActivityMainScreen next.
        await(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals("com.bellenor.obdenia.activity.search.SearchActivityMainScreen",
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // FaqActivity is built without an intent. Once its list has an adapter, its text_info
        // request has gone out.
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class).setup().get();
        RecyclerView list = faq.findViewById(R.id.settings_list_view);
        await(() -> list.getAdapter() != null);
        // The last text_info request carries lang=de, showing the new code reaches server calls.
        assertEquals("de", Main.lastParam("text_info", "lang"));
    }

    private static BottomNavActivity openMore() {
        BottomNavActivity activity = Robolectric.buildActivity(BottomNavActivity.class,
                BottomNavActivity.Companion.start(RuntimeEnvironment.getApplication(), 4, null, null)).setup().get();
        NavController nav = nav(activity);
        await(() -> destination(nav) == R.id.moreFragment);
        return activity;
    }

    private static View phonesSheet(BottomNavActivity activity) {
        // The nav host's primary navigation fragment is the page on screen, here the support page
        // whose child manager holds the phones sheet.
        Fragment support = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navFragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
        Fragment sheet = support.getChildFragmentManager().findFragmentByTag(MorePhonesFragment.TAG);
        // Null while the sheet is not added or has no view; row then finds nothing and the
        // caller's await retries.
        return sheet == null ? null : sheet.getView();
    }

    private static NavController nav(BottomNavActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navFragment)).getNavController();
    }

    private static int destination(NavController nav) {
        // Gives 0 while the controller has no destination, a value no resource id takes.
        return nav.getCurrentDestination() == null ? 0 : nav.getCurrentDestination().getId();
    }

    /** The clickable vRoot of the row whose text view textId shows text, scrolling the list down to it. */
    private static View row(BottomNavActivity activity, int listId, int textId, String text) {
        View[] found = new View[1];
        // Retried by await. Each failed poll scrolls 200 pixels, so rows further down get bound
        // for the next try.
        await(() -> {
            RecyclerView list = activity.findViewById(listId);
            if (list == null) return false;
            found[0] = row(list, textId, text);
            if (found[0] == null) list.scrollBy(0, 200);
            return found[0] != null;
        });
        return found[0];
    }

    private static View row(View root, int textId, String text) {
        // Matches by id and exact text. contentEquals compares the CharSequence directly, and the
        // cast assumes every view with textId is a TextView.
        View label = find(root, v -> v.getId() == textId && text.contentEquals(((TextView) v).getText()));
        // Walks up from the label itself to the first view whose subtree holds a vRoot, which for
        // a row label is that row's vRoot.
        for (View v = label; v != null; v = (View) v.getParent()) {
            View hit = v.findViewById(R.id.vRoot);
            if (hit != null) return hit;
        }
        // Reached only when no label matched, since the loop does not start from a null label.
        return null;
    }

    private static String texts(View view) {
        StringBuilder b = new StringBuilder();
        // Hidden views are included too, and each text is followed by a newline.
        if (view instanceof TextView) b.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) b.append(texts(((ViewGroup) view).getChildAt(i)));
        return b.toString();
    }

    private static View find(View root, Predicate<View> match) {
        if (root == null) return null;
        // Depth-first: a view is tested before its children, and the first match in child order
        // wins.
        if (match.test(root)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), match);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
