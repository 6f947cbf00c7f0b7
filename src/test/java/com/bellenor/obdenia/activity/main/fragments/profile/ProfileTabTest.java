/*
 * Logs in through AccountActivityEntrance with an e-mail and password against the server Main
 * starts on port 8080. It then opens BottomNavActivity with 3 as start's second argument and waits
 * for the profile destination. Tests click rows found by their title with row and follow
 * navigation by polling destination and screen(), the NavHost's current primary fragment. Bottom
 * sheets are reached by tag through sheet. Results are checked in the UI or on the server side
 * through Main.userField and Main.lastParam. screen() is re-read after each step rather than kept,
 * as the primary fragment changes with the destination.
 */
package com.bellenor.obdenia.activity.main.fragments.profile;

import static com.bellenor.obdenia.activity.main.BottomNavActivityStartTest.await;
import static com.bellenor.obdenia.activity.order.OrderDetailActivityNewTest.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.account.AccountActivityEntrance;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.alerts.AlertInfoStyle;
import com.bellenor.obdenia.activity.main.BottomNavActivity;
import com.bellenor.obdenia.activity.main.adapter.items.LogoutHolder;
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen;
import com.bellenor.obdenia.common.GlobalContext;

import java.time.Duration;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import eu.obdenia.app.R;
import stubs.server.Main;

/** The Profile tab of a logged-in user: editing the profile and the saved passengers; logging out and the review prompt. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {
    /**
     * The login e-mail, also the key for reading the user's fields on the server.
     */
    private static final String MAIL = "test@example.com";

    /**
     * The controller is kept so the logout test can send a window focus change.
     */
    private ActivityController<BottomNavActivity> screen;
    private BottomNavActivity activity;
    private NavController nav;

    @Before
    public void setUp() throws Exception {
        Main.start(8080);
        Context ctx = RuntimeEnvironment.getApplication();
        AccountActivityEntrance entrance = Robolectric.buildActivity(AccountActivityEntrance.class,
                AccountActivityEntrance.createIntent(ctx, false)).setup().get();
        ((EditTextSpecialHint) entrance.findViewById(R.id.etMail)).setTextETF(MAIL);
        ((EditTextSpecialHint) entrance.findViewById(R.id.etPwd)).setTextETF("secret");
        // Pressing the action button logs in; the entrance finishing marks the login as done.
        click(entrance.findViewById(R.id.btnAction));
        await(entrance::isFinishing);

        // setUp only returns once the profile fragment is current, so every test starts on that
        // tab.
        screen = Robolectric.buildActivity(BottomNavActivity.class, BottomNavActivity.Companion.start(ctx, 3, null, null)).setup();
        activity = screen.get();
        nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navFragment)).getNavController();
        await(() -> destination() == R.id.profileFragment);
    }

    @After
    public void tearDown() {
        Main.stop();
    }

    @Test
    public void editedSurnameAndBirthDateAreKeptByTheServer() {
        click(row(activity.getString(R.string.nav_profile_settings)));
        // Both checks are needed: the destination switches before the new fragment's view is
        // created.
        await(() -> destination() == R.id.profileSettingsFragment && screen().getView() != null);
        View settings = screen().getView();
        ((TextView) settings.findViewById(R.id.etSurname)).setText("Dvorak");

        click(settings.findViewById(R.id.vBirthDate));
        // The date sheet is a child of the settings fragment, so sheet looks it up under the
        // current screen.
        await(() -> sheet("ProfileSettingsDateFragment") != null && sheet("ProfileSettingsDateFragment").getView() != null);
        View date = sheet("ProfileSettingsDateFragment").getView();
        ((TextView) date.findViewById(R.id.etDate)).setText("02.03.1991");
        click(date.findViewById(R.id.tvSave));
        // The settings field shows the date only after the sheet has passed it back.
        await(() -> "02.03.1991".contentEquals(((TextView) settings.findViewById(R.id.etBirthday)).getText()));

        click(settings.findViewById(R.id.vSave));
        await(() -> destination() == R.id.profileFragment);
        assertEquals("Dvorak", Main.userField(MAIL, "surname"));
        // The form's day.month.year text goes to the server in ISO form: 02.03.1991 becomes
        // 1991-03-02.
        assertEquals("1991-03-02", Main.userField(MAIL, "birth_date"));
    }

    @Test
    public void aMonthPickedInTheBirthDateCalendarIsTheMonthOfThePickedDay() {
        click(row(activity.getString(R.string.nav_profile_settings)));
        await(() -> destination() == R.id.profileSettingsFragment && screen().getView() != null);
        click(screen().getView().findViewById(R.id.vBirthDate));
        await(() -> sheet("ProfileSettingsDateFragment") != null && sheet("ProfileSettingsDateFragment").getView() != null);
        View date = sheet("ProfileSettingsDateFragment").getView();
        ((TextView) date.findViewById(R.id.etDate)).setText("31.01.1991");

        // Opens the month list inside the date sheet.
        click(date.findViewById(R.id.tvMonth));
        RecyclerView months = date.findViewById(R.id.rvSelect);
        // At least two rows are needed before index 1, February, can be clicked.
        await(() -> months.getChildCount() > 1);
        click(months.getChildAt(1)); // February
        // Only enabled cells reading 10 are considered, so a disabled cell with that text is
        // skipped; the result is 10.02.1991.
        click(find(date.findViewById(R.id.vDays), v -> v instanceof TextView && v.isEnabled() && "10".contentEquals(((TextView) v).getText())));
        assertEquals("10.02.1991", ((TextView) date.findViewById(R.id.etDate)).getText().toString());
    }

    @Test
    public void aSavedPassengerIsAddedEditedAndDeletedInTheList() {
        click(row(activity.getString(R.string.account_my_passengers_text)));
        await(() -> destination() == R.id.profilePassengersFragment && screen().getView() != null);

        click(screen().getView().findViewById(R.id.vAdd));
        // The add button opens an empty form; savePassenger waits for it before typing.
        savePassenger("Anna", "Kral");
        await(() -> passenger("Anna Kral") != null);

        click(passenger("Anna Kral"));
        // A null surname leaves Kral in place, so the saved entry becomes Hana Kral.
        savePassenger("Hana", null);
        await(() -> passenger("Hana Kral") != null);
        // The edit replaced the entry instead of adding a second one.
        assertNull(passenger("Anna Kral"));

        click(passenger("Hana Kral"));
        await(() -> destination() == R.id.profilePassengerFragment && screen().getView() != null);
        // Deleting asks for confirmation in a sheet under the passenger fragment.
        click(screen().getView().findViewById(R.id.ivDelete));
        await(() -> sheet("ProfileConfirmFragment") != null && sheet("ProfileConfirmFragment").getView() != null);
        click(sheet("ProfileConfirmFragment").getView().findViewById(R.id.tvConfirm));
        // only the note above the passengers is left
        await(() -> destination() == R.id.profilePassengersFragment && screen().getView() != null
                && ((ViewGroup) screen().getView().findViewById(R.id.rvContent)).getChildCount() == 1);
        // Checked again by name after the list shrank to its note.
        assertNull(passenger("Hana Kral"));
    }

    @Test
    public void aRussianPassengersMiddleNameIsSaved() {
        click(row(activity.getString(R.string.account_my_passengers_text)));
        await(() -> destination() == R.id.profilePassengersFragment && screen().getView() != null);
        click(screen().getView().findViewById(R.id.vAdd));
        await(() -> destination() == R.id.profilePassengerFragment && screen().getView() != null);
        // Citizenship is chosen on a separate select screen filtered by etQuery.
        click(screen().getView().findViewById(R.id.vCitizenship));
        await(() -> destination() == R.id.profileSettingsSelectFragment && screen().getView() != null);
        ((TextView) screen().getView().findViewById(R.id.etQuery)).setText("Russia");
        View[] country = new View[1];
        await(() -> {
            RecyclerView list = screen().getView().findViewById(R.id.rvContent);
            View label = find(list, v -> v instanceof TextView && "Russia".contentEquals(((TextView) v).getText()));
            // Walks up from the label and stops below the list, leaving the list's direct child,
            // the row, in country[0].
            for (View v = label; v != null && v != list; v = (View) v.getParent()) country[0] = v;
            return label != null;
        });
        // The click goes to the first view in that row with a click listener.
        click(find(country[0], View::hasOnClickListeners));

        // The middle name field only becomes visible once Russia is the citizenship.
        await(() -> destination() == R.id.profilePassengerFragment && screen().getView() != null
                && screen().getView().findViewById(R.id.vMiddleNameOutline).getVisibility() == View.VISIBLE);
        View form = screen().getView();
        ((TextView) form.findViewById(R.id.etName)).setText("Ivan");
        ((TextView) form.findViewById(R.id.etSurname)).setText("Petrov");
        ((TextView) form.findViewById(R.id.etMiddleName)).setText("Sergeevich");
        click(form.findViewById(R.id.vSave));
        await(() -> destination() == R.id.profilePassengersFragment && screen().getView() != null);
        // lastParam gives the value the server received for that parameter in its last editClient
        // request.
        assertEquals("Sergeevich", Main.lastParam("editClient", "add_client_pas[middlename]"));
    }

    @Test
    public void theBonusScreenShowsTheBalance() {
        click(row(activity.getString(R.string.user_bonuses)));
        // The balance is loaded after the screen opens, so it is polled for below.
        await(() -> destination() == R.id.profileBonusFragment && screen().getView() != null);
        // 12.50 EUR are shown as points
        await(() -> find(screen().getView(), v -> v.getId() == R.id.tvBonus && ((TextView) v).getText().toString().startsWith("1250 ")) != null);
    }

    @Test
    public void deletingTheAccountReturnsToAGuestSession() {
        click(row(activity.getString(R.string.nav_profile_settings)));
        await(() -> destination() == R.id.profileSettingsFragment && screen().getView() != null);
        click(screen().getView().findViewById(R.id.vDelete));
        await(() -> sheet("ProfileConfirmFragment") != null && sheet("ProfileConfirmFragment").getView() != null);
        click(sheet("ProfileConfirmFragment").getView().findViewById(R.id.tvConfirm));

        // Deleting finishes the tab and starts the search screen.
        await(activity::isFinishing);
        assertEquals(SearchActivityMainScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The server no longer has a user id for the e-mail.
        assertNull(Main.userField(MAIL, "id"));
        assertNotEquals(GlobalContext.LoginType.CLIENT, GlobalContext.get().getLoginType());
    }

    @Test
    public void aDeletionThatCannotReachTheServerIsShownAsAFailure() {
        click(row(activity.getString(R.string.nav_profile_settings)));
        await(() -> destination() == R.id.profileSettingsFragment && screen().getView() != null);
        click(screen().getView().findViewById(R.id.vDelete));
        await(() -> sheet("ProfileConfirmFragment") != null && sheet("ProfileConfirmFragment").getView() != null);
        // The server stops only after the sheet is open, so only the deletion request fails to
        // connect.
        Main.stop();
        click(sheet("ProfileConfirmFragment").getView().findViewById(R.id.tvConfirm));

        Intent[] alert = new Intent[1];
        // The failure arrives as an activity started with the message in ALERT_TEXT.
        await(() -> (alert[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(activity.getString(R.string.err_connection_error), alert[0].getStringExtra(AlertInfoStyle.ALERT_TEXT));
        // The tab stays open when deletion fails.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void afterLoggingOutTheAppAsksForAReviewAQuarterHourLaterAndKeepsTheRating() {
        View logout = logoutRow();
        // The row must be visible and enabled, or the click would prove nothing.
        assertTrue(logout.isShown() && logout.isEnabled());
        click(logout);
        await(() -> sheet("ProfileConfirmFragment") != null && sheet("ProfileConfirmFragment").getView() != null);
        click(sheet("ProfileConfirmFragment").getView().findViewById(R.id.tvConfirm));
        // The login type leaves CLIENT once logout has gone through.
        await(() -> GlobalContext.get().getLoginType() != GlobalContext.LoginType.CLIENT);
        // the confirm sheet is gone and the tab has the focus again (Robolectric gives none by itself)
        screen.windowFocusChanged(true);

        // the prompt comes a quarter of an hour after the new guest session
        await(() -> {
            // Each poll moves Robolectric's clock on by a minute, so the prompt due after a
            // quarter hour shows after about fifteen polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog prompt = ShadowDialog.getLatestDialog();
        RatingBar stars = (RatingBar) find(prompt.getWindow().getDecorView(), v -> v instanceof RatingBar);
        // A width above zero means the bar is laid out, so the touch point below lands inside it.
        assertTrue(stars.isShown() && stars.isEnabled() && stars.getWidth() > 0);
        long now = SystemClock.uptimeMillis();
        // The touch is at 90% of the width, for example x 180 on a 200 px bar, toward the high end
        // of the rating, and halfway down.
        float x = stars.getWidth() * 0.9f, y = stars.getHeight() / 2f;
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up 50 ms apart at the same point make a single tap.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Two seconds of clock time run any delayed reaction to the rating.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertFalse(prompt.isShowing());
        assertEquals("true", activity.getSharedPreferences("eu.obdenia.app_saved_config_values", Context.MODE_PRIVATE)
                .getString("review_is_left", ""));
        // After the rating, the prompt closes, stores review_is_left as the string "true", and
        // starts a VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /**
     * The logout row may be off screen, so each poll scrolls the list down 300 px until a
     * LogoutHolder row is attached; the last one found wins.
     */
    private View logoutRow() {
        View[] found = new View[1];
        await(() -> {
            RecyclerView list = activity.findViewById(R.id.rvContent);
            for (int i = 0; list != null && i < list.getChildCount(); i++)
                if (list.getChildViewHolder(list.getChildAt(i)) instanceof LogoutHolder) found[0] = list.getChildAt(i).findViewById(R.id.vRoot);
            if (found[0] == null && list != null) list.scrollBy(0, 300);
            return found[0] != null;
        });
        return found[0];
    }

    /** Fills the open passenger form (null leaves a field as it is) and saves it. */
    private void savePassenger(String name, String surname) {
        // Waits for the form because the click that opens it navigates asynchronously.
        await(() -> destination() == R.id.profilePassengerFragment && screen().getView() != null);
        View form = screen().getView();
        if (name != null) ((TextView) form.findViewById(R.id.etName)).setText(name);
        if (surname != null) ((TextView) form.findViewById(R.id.etSurname)).setText(surname);
        click(form.findViewById(R.id.vSave));
        // Saving returns to the list, which the callers then search.
        await(() -> destination() == R.id.profilePassengersFragment && screen().getView() != null);
    }

    private View passenger(String name) {
        // Null when the screen has no view yet, so callers can poll.
        View list = screen().getView() == null ? null : screen().getView().findViewById(R.id.rvContent);
        // Matches the title text exactly, so Anna Kral is not found inside a longer name.
        View label = find(list, v -> v.getId() == R.id.tvTitle && name.contentEquals(((TextView) v).getText()));
        for (View v = label; v != null && v != list; v = (View) v.getParent())
            if (v.findViewById(R.id.vRoot) != null) return v.findViewById(R.id.vRoot);
        return null;
    }

    /** The clickable row of the Profile tab whose title is text. */
    private View row(String text) {
        // Each poll climbs from the title to the nearest ancestor whose subtree holds vRoot;
        // findViewById also checks the view itself.
        View[] found = new View[1];
        await(() -> {
            View label = find(activity.findViewById(R.id.rvContent), v -> v.getId() == R.id.tvTitle && text.contentEquals(((TextView) v).getText()));
            for (View v = label; v != null && found[0] == null; v = (View) v.getParent()) found[0] = v.findViewById(R.id.vRoot);
            return found[0] != null;
        });
        assertNotNull(found[0]);
        return found[0];
    }

    private Fragment screen() {
        // The primary navigation fragment of the NavHost's child manager is the fragment of the
        // current destination.
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navFragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private Fragment sheet(String tag) {
        // Only sheets shown through the current screen's child manager are found here.
        return screen().getChildFragmentManager().findFragmentByTag(tag);
    }

    private int destination() {
        // 0 while no destination is set, as in BottomNavActivityStartTest.
        return nav.getCurrentDestination() == null ? 0 : nav.getCurrentDestination().getId();
    }

    /**
     * Depth-first, parent before children, returning the first match or null.
     */
    private static View find(View root, Predicate<View> match) {
        if (root == null) return null;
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
