/*
 * Drives the client account screens under Robolectric against the server that Main starts before
 * each test and stops after it. Each test builds a screen, fills its EditTextSpecialHint fields
 * with type, taps with click and polls with await until a condition holds. It then checks both the
 * UI and what Main recorded for a user or for the last request. Activities started for a result
 * are not run on their own: awaitStarted takes their intents from the shadow and receiveResult
 * hands back their outcome, and openOldAccount chains the pre-entrance, entrance and office
 * screens this way. Login state is read through GlobalContext.get().
 */
package com.bellenor.obdenia.activity.account;

import static com.bellenor.obdenia.activity.main.BottomNavActivityStartTest.await;
import static com.bellenor.obdenia.activity.main.fragments.orders.OrdersFragmentTest.call;
import static com.bellenor.obdenia.activity.main.fragments.orders.OrdersFragmentTest.tag;
import static com.bellenor.obdenia.activity.order.OrderDetailActivityNewTest.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.alerts.AlertHorizontalButtonsStyle;
import com.bellenor.obdenia.activity.alerts.AlertInfoStyle;
import com.bellenor.obdenia.activity.main.BottomNavActivity;
import com.bellenor.obdenia.common.AuthSidRequests;
import com.bellenor.obdenia.common.GlobalContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import eu.obdenia.app.R;
import stubs.server.Main;

/**
 * Signing up and logging in on the account screen; the Profile tab then shows the user. The old account
 * screens: personal data, a saved passenger, logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityEntranceLoginTest {
    /**
     * Sign-up address; the test reads back the code the server issued for it with Main.lastCode,
     * and finally expects it as the shown name.
     */
    private static final String MAIL = "new@example.com";

    @Before
    public void setUp() throws Exception {
        // Started before every test, so each test talks to a server on port 8080; tearDown stops
        // it again.
        Main.start(8080);
    }

    @After
    public void tearDown() {
        Main.stop();
    }

    @Test
    public void signUpWithTheCodeThenLogInShowsTheUserOnTheProfileTab() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The entrance is built from its own createIntent and run through setup, so its views
        // exist before the first tap.
        AccountActivityEntrance entrance = Robolectric.buildActivity(AccountActivityEntrance.class,
                AccountActivityEntrance.createIntent(ctx, false)).setup().get();
        // Switches the entrance to registration before the mail field is filled.
        click(entrance.findViewById(R.id.tvRegister));
        type(entrance, R.id.etMail, MAIL);
        // The rules checkbox is a composite view, so the tap goes to its inner button_checkbox.
        click(entrance.findViewById(R.id.checkBoxRules).findViewById(R.id.button_checkbox));
        click(entrance.findViewById(R.id.btnAction));
        // Waits for two things: the code field to appear, and the server to have issued a code for
        // MAIL. The request runs asynchronously, and the code is read on the next line.
        await(() -> entrance.findViewById(R.id.etCode).getVisibility() == View.VISIBLE && Main.lastCode(MAIL) != null);

        // the code step sets the password
        type(entrance, R.id.etCode, Main.lastCode(MAIL));
        type(entrance, R.id.etPwd, "secret2");
        click(entrance.findViewById(R.id.btnAction));
        // The success message arrives as an alert started for CLIENT_ACCOUNT_REGISTER;
        // awaitStarted drops any alerts started before it.
        ShadowActivity.IntentForResult done = awaitStarted(entrance, entrance.CLIENT_ACCOUNT_REGISTER);
        assertEquals("Your account has been created. You can log in now.", done.intent.getStringExtra(AlertInfoStyle.ALERT_TEXT));
        // The alert is not run, so its OK result is handed back by hand. The main looper is then
        // idled so the entrance handles it before the login fields are filled.
        shadowOf(entrance).receiveResult(done.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        type(entrance, R.id.etMail, MAIL);
        type(entrance, R.id.etPwd, "secret2");
        click(entrance.findViewById(R.id.btnAction));
        // A successful login finishes the entrance; only after that is the login type expected to
        // be CLIENT.
        await(entrance::isFinishing);
        assertEquals(GlobalContext.LoginType.CLIENT, GlobalContext.get().getLoginType());

        // a user without a name is shown by the e-mail
        BottomNavActivity nav = Robolectric.buildActivity(BottomNavActivity.class, BottomNavActivity.Companion.start(ctx, 3, null, null)).setup().get();
        // The nav host's controller is polled because the destination for the requested tab is
        // reached asynchronously.
        NavController controller = ((NavHostFragment) nav.getSupportFragmentManager().findFragmentById(R.id.navFragment)).getNavController();
        // Tab index 3 passed to BottomNavActivity.Companion.start is expected to settle on
        // profileFragment.
        await(() -> controller.getCurrentDestination() != null && controller.getCurrentDestination().getId() == R.id.profileFragment);
        // nameShown gives null until the profile row is bound and visible, so the comparison is
        // retried until it matches MAIL.
        await(() -> MAIL.equals(nameShown(nav)));
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndKeepsTheGuestSession() {
        AccountActivityEntrance entrance = Robolectric.buildActivity(AccountActivityEntrance.class,
                AccountActivityEntrance.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        type(entrance, R.id.etMail, "test@example.com");
        type(entrance, R.id.etPwd, "wrong");
        click(entrance.findViewById(R.id.btnAction));

        // The error alert is expected under request code 0, and its text must be the
        // wrong_login_password string.
        ShadowActivity.IntentForResult alert = awaitStarted(entrance, 0);
        assertEquals(entrance.getString(R.string.wrong_login_password), alert.intent.getStringExtra(AlertInfoStyle.ALERT_TEXT));
        // A failed login must leave the entrance open and the login type anything but CLIENT.
        assertFalse(entrance.isFinishing());
        assertFalse(GlobalContext.get().getLoginType() == GlobalContext.LoginType.CLIENT);
    }

    @Test
    public void recoveryAsksForTheCodeAndSetsTheNewPassword() {
        AccountActivityEntrance entrance = Robolectric.buildActivity(AccountActivityEntrance.class,
                AccountActivityEntrance.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        // Switches the entrance to password recovery.
        click(entrance.findViewById(R.id.tvRecovery));
        type(entrance, R.id.etMail, "test@example.com");
        click(entrance.findViewById(R.id.btnAction));
        // Recovery first asks for confirmation in a platform AlertDialog, which ShadowAlertDialog
        // tracks, so its positive button can be tapped directly.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> entrance.findViewById(R.id.etCode).getVisibility() == View.VISIBLE);

        type(entrance, R.id.etCode, Main.lastCode("test@example.com"));
        type(entrance, R.id.etPwd, "secret3");
        // Unlike sign-up, recovery also fills a repeat field with the same password.
        type(entrance, R.id.etPwdRepeat, "secret3");
        click(entrance.findViewById(R.id.btnAction));
        ShadowActivity.IntentForResult done = awaitStarted(entrance, entrance.CLIENT_ACCOUNT_RECOVERY);
        assertEquals("Your password has been changed. You can log in with the new password.",
                done.intent.getStringExtra(AlertInfoStyle.ALERT_TEXT));
        // Checks the stored record, not only the message, to show the new password reached the
        // server.
        assertEquals("secret3", Main.userField("test@example.com", "password"));
    }

    @Test
    public void aUserWithoutDocumentsLogsInOnTheOldScreensAndSavesThePersonalData() {
        // an account as the sign-up leaves it: no document, no birth date
        String mail = "plain@example.com";
        // The account is created through direct server calls instead of the UI. A guest sid comes
        // first, then a registration hash for the mail, then the code and password complete it.
        String sid = tag(call("auth", "auth_guest=1"), "sid_guest");
        String hash = tag(call("authentication", "sid_guest=" + sid + "&register=1&email=" + mail), "registration_hash");
        // Main.lastCode reads the code that the registration call just issued for this mail.
        call("authentication", "sid_guest=" + sid + "&hash=" + hash + "&code=" + Main.lastCode(mail) + "&password=secret9");

        AccountActivityInsideOffice office = openOldAccount(mail, "secret9");
        View form = office.findViewById(R.id.account_config_layout);
        click(form.findViewById(R.id.button_layout));
        ((EditTextSpecialHint) form.findViewById(R.id.line_2_edit_text)).setTextETF("Svobodova");
        ((EditTextSpecialHint) form.findViewById(R.id.line_7_edit_text)).setTextETF("XY987");
        ((EditTextSpecialHint) form.findViewById(R.id.line_10_edit_text)).setTextETF("777123456");
        // CommonBlueButton wraps the real button, so the tap goes to getButton().
        click(((CommonBlueButton) form.findViewById(R.id.save_button)).getButton());

        // The save is asynchronous, so the test waits for the surname on the server before
        // asserting the other fields.
        await(() -> "Svobodova".equals(Main.userField(mail, "surname")));
        assertEquals(mail, Main.userField(mail, "email"));
        assertEquals("XY987", Main.userField(mail, "doc_number"));
        assertTrue(Main.userField(mail, "phone").endsWith("777123456"));
        // Birth date and middle name were never entered, so the saved record shows what the form
        // sends for them: 1980-01-01 and an empty string.
        assertEquals("1980-01-01", Main.userField(mail, "birth_date"));
        assertEquals("", Main.userField(mail, "middlename"));
    }

    @Test
    public void theOldAccountScreenAddsASavedPassengerWithItsDocument() {
        AccountActivityInsideOffice office = openOldAccount("test@example.com", "secret");
        click(office.findViewById(R.id.account_my_passengers_layout).findViewById(R.id.button_layout));
        // The passengers list is started without a result request, so its intent is taken with
        // getNextStartedActivity and built by hand.
        AccountActivityInsideMyPassengers list = Robolectric.buildActivity(AccountActivityInsideMyPassengers.class,
                shadowOf(office).getNextStartedActivity()).setup().get();
        click(list.findViewById(R.id.info_right_button));
        // The add button starts the form for a result, so its intent comes from
        // getNextStartedActivityForResult.
        AccountActivityChangePassengerView form = Robolectric.buildActivity(AccountActivityChangePassengerView.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();

        type(form, R.id.line_1_edit_text, "Anna");
        type(form, R.id.line_2_edit_text, "Kral");
        // Date, citizenship and document type are set through pick, which answers the picker with
        // an extra. Dates are written day-month-year, as in 5-3-1990.
        pick(form, R.id.line_3_edit_text, "DATE_CALENDAR", "5-3-1990");
        pick(form, R.id.line_5_edit_text, "CHOOSE_CITIZENSHIP_RESULT_ID", "CZ");
        pick(form, R.id.line_6_edit_text, "CHOOSE_DOC_TYPE_RESULT_ID", "1");
        type(form, R.id.line_7_edit_text, "P1234");
        pick(form, R.id.line_8_edit_text, "DATE_CALENDAR", "31-1-2030");
        click(((CommonBlueButton) form.findViewById(R.id.save_button)).getButton());

        // The form posts to editClient with each key wrapped as add_client_pas[name].
        String pre = "add_client_pas[";
        await(() -> "Kral".equals(Main.lastParam("editClient", pre + "surname]")));
        // The picker's 5-3-1990 reaches the server as 1990-03-05: year first, with month and day
        // padded to two digits.
        assertEquals("1990-03-05", Main.lastParam("editClient", pre + "birth_date]"));
        assertEquals("", Main.lastParam("editClient", pre + "middlename]"));
        assertEquals("1", Main.lastParam("editClient", pre + "doc_type]"));
        assertEquals("P1234", Main.lastParam("editClient", pre + "doc_number]"));
        // 31-1-2030 becomes 2030-01-31 the same way.
        assertEquals("2030-01-31", Main.lastParam("editClient", pre + "doc_expire_date]"));
        assertEquals("CZ", Main.lastParam("editClient", pre + "citizenship]"));
        // Reads the guest session's passengers back from the client call, to show the passenger
        // was stored under the name typed into line_1.
        String passengers = call("client", "sid_guest=" + GlobalContext.get().getSidGuest() + "&get_info=passengers");
        assertEquals("Anna", tag(passengers, "client_name"));
    }

    @Test
    public void loggingOutOnTheOldAccountScreenLeavesAGuestSession() {
        AccountActivityInsideOffice office = openOldAccount("test@example.com", "secret");
        click(office.findViewById(R.id.log_out_button));
        // Logging out first asks for confirmation in an activity started for LOG_OUT_ALERT.
        ShadowActivity.IntentForResult ask = awaitStarted(office, AccountActivityPreEntrance.LOG_OUT_ALERT);
        AlertHorizontalButtonsStyle alert = Robolectric.buildActivity(AlertHorizontalButtonsStyle.class, ask.intent).setup().get();
        click(((CommonBlueButton) alert.findViewById(R.id.ok_button)).getButton());
        // After OK, the alert's own result code and intent are passed back to the office, as the
        // platform would deliver them.
        shadowOf(office).receiveResult(ask.intent, shadowOf(alert).getResultCode(), shadowOf(alert).getResultIntent());

        await(office::isFinishing);
        // After logout the login type is UNDEFINED, and AuthSidRequests no longer reports a
        // previous registration and auth.
        assertEquals(GlobalContext.LoginType.UNDEFINED, GlobalContext.get().getLoginType());
        assertFalse(AuthSidRequests.isPrevRegistrAndAuth());
    }

    /** Logs in from the old account entry (AccountActivityPreEntrance), which then opens the account screen. */
    private static AccountActivityInsideOffice openOldAccount(String mail, String password) {
        AccountActivityPreEntrance pre = Robolectric.buildActivity(AccountActivityPreEntrance.class,
                AccountActivityPreEntrance.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        // The pre-entrance starts the entrance for ACTIVITY_ACCOUNT_ENTRANCE without a tap, so the
        // test only waits for it.
        ShadowActivity.IntentForResult login = awaitStarted(pre, AccountActivityPreEntrance.ACTIVITY_ACCOUNT_ENTRANCE);
        AccountActivityEntrance entrance = Robolectric.buildActivity(AccountActivityEntrance.class, login.intent).setup().get();
        type(entrance, R.id.etMail, mail);
        type(entrance, R.id.etPwd, password);
        click(entrance.findViewById(R.id.btnAction));
        await(entrance::isFinishing);
        // Forwards the entrance's finish result to the pre-entrance, which then starts the account
        // screen for ACTIVITY_ACCOUNT_INSIDE.
        shadowOf(pre).receiveResult(login.intent, shadowOf(entrance).getResultCode(), shadowOf(entrance).getResultIntent());
        ShadowActivity.IntentForResult inside = awaitStarted(pre, AccountActivityPreEntrance.ACTIVITY_ACCOUNT_INSIDE);
        return Robolectric.buildActivity(AccountActivityInsideOffice.class, inside.intent).setup().get();
    }

    /** Taps a field's picker and answers it as the picker screen would. */
    private static void pick(Activity activity, int field, String key, String value) {
        // Each pick field opens its picker from its inner button_edit_text.
        click(activity.findViewById(field).findViewById(R.id.button_edit_text));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // Answers with RESULT_OK and the value under key. The looper is then idled so the field
        // shows the value before the next step.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra(key, value));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        // Fields may appear only after a mode switch or a server reply, so type waits until the
        // view is shown. It then idles the looper so text listeners run before the next action.
        await(() -> activity.findViewById(id).isShown());
        ((EditTextSpecialHint) activity.findViewById(id)).setTextETF(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started for this request code (earlier ones are skipped). */
    private static ShadowActivity.IntentForResult awaitStarted(Activity activity, int requestCode) {
        // A one-element array lets the lambda store the match it finds.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        await(() -> {
            // Each poll drains every started-for-result intent. A non-matching intent is dropped
            // for good, and if several match, the last one drained wins.
            for (ShadowActivity.IntentForResult i; (i = shadowOf(activity).getNextStartedActivityForResult()) != null; )
                if (i.requestCode == requestCode) found[0] = i;
            return found[0] != null;
        });
        // assertNotNull reports a missing match as a test failure.
        assertNotNull(found[0]);
        return found[0];
    }

    private static String nameShown(BottomNavActivity nav) {
        RecyclerView list = nav.findViewById(R.id.rvContent);
        View name = list == null ? null : list.findViewById(R.id.tvName);
        // Returns the trimmed text only when the list holds a visible tvName, and null while the
        // list or row is absent or hidden.
        return name != null && name.getVisibility() == View.VISIBLE ? ((TextView) name).getText().toString().trim() : null;
    }
}
