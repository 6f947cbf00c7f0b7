package com.bellenor.obdenia.activity.account;

import static com.bellenor.obdenia.activity.main.BottomNavActivityStartTest.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.alerts.AlertInfoStyle;
import com.bellenor.obdenia.activity.main.BottomNavActivity;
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

/** Signing up and logging in on the account screen; the Profile tab then shows the user. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityEntranceLoginTest {
    private static final String MAIL = "new@example.com";

    @Before
    public void setUp() throws Exception {
        Main.start(8080);
    }

    @After
    public void tearDown() {
        Main.stop();
    }

    @Test
    public void signUpWithTheCodeThenLogInShowsTheUserOnTheProfileTab() {
        Context ctx = RuntimeEnvironment.getApplication();
        AccountActivityEntrance entrance = Robolectric.buildActivity(AccountActivityEntrance.class,
                AccountActivityEntrance.createIntent(ctx, false)).setup().get();
        entrance.findViewById(R.id.tvRegister).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(entrance, R.id.etMail, MAIL);
        entrance.findViewById(R.id.checkBoxRules).findViewById(R.id.button_checkbox).performClick();
        entrance.findViewById(R.id.btnAction).performClick();
        await(() -> entrance.findViewById(R.id.etCode).getVisibility() == View.VISIBLE && Main.lastCode(MAIL) != null);

        // the code step sets the password
        type(entrance, R.id.etCode, Main.lastCode(MAIL));
        type(entrance, R.id.etPwd, "secret2");
        entrance.findViewById(R.id.btnAction).performClick();
        ShadowActivity.IntentForResult done = awaitStarted(entrance, entrance.CLIENT_ACCOUNT_REGISTER);
        shadowOf(entrance).receiveResult(done.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        type(entrance, R.id.etMail, MAIL);
        type(entrance, R.id.etPwd, "secret2");
        entrance.findViewById(R.id.btnAction).performClick();
        await(entrance::isFinishing);
        assertEquals(GlobalContext.LoginType.CLIENT, GlobalContext.get().getLoginType());

        // a user without a name is shown by the e-mail
        BottomNavActivity nav = Robolectric.buildActivity(BottomNavActivity.class, BottomNavActivity.Companion.start(ctx, 3, null, null)).setup().get();
        NavController controller = ((NavHostFragment) nav.getSupportFragmentManager().findFragmentById(R.id.navFragment)).getNavController();
        await(() -> controller.getCurrentDestination() != null && controller.getCurrentDestination().getId() == R.id.profileFragment);
        await(() -> MAIL.equals(nameShown(nav)));
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndKeepsTheGuestSession() {
        AccountActivityEntrance entrance = Robolectric.buildActivity(AccountActivityEntrance.class,
                AccountActivityEntrance.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        type(entrance, R.id.etMail, "test@example.com");
        type(entrance, R.id.etPwd, "wrong");
        entrance.findViewById(R.id.btnAction).performClick();

        ShadowActivity.IntentForResult alert = awaitStarted(entrance, 0);
        assertEquals(entrance.getString(R.string.wrong_login_password), alert.intent.getStringExtra(AlertInfoStyle.ALERT_TEXT));
        assertFalse(entrance.isFinishing());
        assertFalse(GlobalContext.get().getLoginType() == GlobalContext.LoginType.CLIENT);
    }

    @Test
    public void recoveryAsksForTheCodeAndSetsTheNewPassword() {
        AccountActivityEntrance entrance = Robolectric.buildActivity(AccountActivityEntrance.class,
                AccountActivityEntrance.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        entrance.findViewById(R.id.tvRecovery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(entrance, R.id.etMail, "test@example.com");
        entrance.findViewById(R.id.btnAction).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> entrance.findViewById(R.id.etCode).getVisibility() == View.VISIBLE);

        type(entrance, R.id.etCode, Main.lastCode("test@example.com"));
        type(entrance, R.id.etPwd, "secret3");
        type(entrance, R.id.etPwdRepeat, "secret3");
        entrance.findViewById(R.id.btnAction).performClick();
        awaitStarted(entrance, entrance.CLIENT_ACCOUNT_RECOVERY);
        assertEquals("secret3", Main.userField("test@example.com", "password"));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditTextSpecialHint) activity.findViewById(id)).setTextETF(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started for this request code (earlier ones are skipped). */
    private static ShadowActivity.IntentForResult awaitStarted(Activity activity, int requestCode) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        await(() -> {
            for (ShadowActivity.IntentForResult i; (i = shadowOf(activity).getNextStartedActivityForResult()) != null; )
                if (i.requestCode == requestCode) found[0] = i;
            return found[0] != null;
        });
        assertNotNull(found[0]);
        return found[0];
    }

    private static String nameShown(BottomNavActivity nav) {
        RecyclerView list = nav.findViewById(R.id.rvContent);
        View name = list == null ? null : list.findViewById(R.id.tvName);
        return name != null && name.getVisibility() == View.VISIBLE ? ((TextView) name).getText().toString().trim() : null;
    }
}
