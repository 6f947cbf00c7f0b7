package com.bellenor.obdenia.activity.main;

import static com.bellenor.obdenia.activity.main.BottomNavActivityStartTest.await;
import static com.bellenor.obdenia.activity.main.BottomNavActivityStartTest.destination;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.order.OrderDetailActivityNewTest;
import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.obdenia.app.R;
import stubs.server.Main;

/**
 * The README's start command (mvn -B test -Dtest=StartRun): runs the launcher against the stand-in server, prints
 * what each screen shows from the splash on, then opens the first screen the app starts after it (the search home)
 * from the splash's own intent and prints its texts. Asserts nothing; its name is outside surefire's default
 * includes, so a plain `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {
    @Test
    public void run() throws Exception {
        // The server is stopped in finally, so a screen that throws still frees port 8080.
        Main.start(8080);
        try {
            // On a device the manifest's FirebaseInitProvider does this before any screen; Robolectric starts no providers.
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
            BottomNavActivity activity = Robolectric.buildActivity(BottomNavActivity.class).setup().get();
            NavController nav = BottomNavActivityStartTest.nav(activity);
            print("splash", activity);
            // A first start moves off the splash to the intro; later starts launch the next
            // activity straight from it. Either one ends the wait.
            await(() -> destination(nav) != R.id.splashFragment || shadowOf(activity).peekNextStartedActivity() != null);
            if (destination(nav) == R.id.introFragment) {
                print("intro", activity);
                OrderDetailActivityNewTest.click(activity.findViewById(R.id.tvSkip));
                await(() -> destination(nav) != R.id.introFragment);
            }
            if (destination(nav) == R.id.currencyFragment) {
                RecyclerView list = activity.findViewById(R.id.rvCurrency);
                await(() -> list.getChildCount() > 0);
                print("currency", activity);
                // Takes whichever currency row is first.
                OrderDetailActivityNewTest.click(list.getChildAt(0).findViewById(R.id.vRoot));
            }
            await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Builds whatever class the splash started, using its own intent so the extras carry
            // over.
            Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            print(home.getClass().getSimpleName(), home);
        } finally {
            Main.stop();
        }
    }

    private static void print(String screen, Activity activity) {
        System.out.println("== " + screen);
        texts(activity.getWindow().getDecorView());
    }

    private static void texts(View view) {
        // isShown skips views that are hidden themselves or through an ancestor; empty texts are
        // not printed.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i));
    }
}
