package com.bellenor.obdenia.activity.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import eu.obdenia.app.R;
import stubs.server.Main;

/**
 * The README's start command (mvn -B -o test -Dtest=StartRun): runs the launcher against the stand-in
 * server and prints what each screen shows from the splash to the first screen after it. Asserts
 * nothing; its name is outside surefire's default includes, so a plain `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {
    @Test
    public void run() throws Exception {
        Main.start(8080);
        try {
            BottomNavActivity activity = Robolectric.buildActivity(BottomNavActivity.class).setup().get();
            NavController nav = BottomNavActivityStartTest.nav(activity);
            print("splash", activity);
            BottomNavActivityStartTest.await(() -> BottomNavActivityStartTest.destination(nav) != R.id.splashFragment
                    || shadowOf(activity).peekNextStartedActivity() != null);
            if (BottomNavActivityStartTest.destination(nav) == R.id.introFragment) {
                print("intro", activity);
                activity.findViewById(R.id.tvSkip).performClick();
                BottomNavActivityStartTest.await(() -> BottomNavActivityStartTest.destination(nav) != R.id.introFragment);
            }
            if (BottomNavActivityStartTest.destination(nav) == R.id.currencyFragment) {
                RecyclerView list = activity.findViewById(R.id.rvCurrency);
                BottomNavActivityStartTest.await(() -> list.getChildCount() > 0);
                print("currency", activity);
                list.getChildAt(0).findViewById(R.id.vRoot).performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            System.out.println("== next screen: " + (next == null ? "none" : next.getComponent().getClassName() + " " + next.getExtras()));
        } finally {
            Main.stop();
        }
    }

    private static void print(String screen, BottomNavActivity activity) {
        System.out.println("== " + screen);
        texts(activity.getWindow().getDecorView());
    }

    private static void texts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i));
    }
}
