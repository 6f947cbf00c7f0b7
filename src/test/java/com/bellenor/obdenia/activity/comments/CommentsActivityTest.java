/*
 * Opens CommentsActivity for carrier "1" and checks which reviews it lists, first by default and
 * then after tapping tvLangAll. Each stage waits until one expected comment shows, then checks for
 * the others. shown lays the window out 1080 pixels wide and collects the text of every visible
 * TextView, so the checks see only rows the RecyclerView has bound.
 */
package com.bellenor.obdenia.activity.comments;

import static com.bellenor.obdenia.activity.main.BottomNavActivityStartTest.await;
import static com.bellenor.obdenia.activity.order.OrderDetailActivityNewTest.click;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.obdenia.app.R;
import stubs.server.Main;

/** The reviews screen of a carrier: its comments in the app's language, then in all languages. */
@RunWith(RobolectricTestRunner.class)
public class CommentsActivityTest {

    @Before
    public void setUp() throws Exception {
        // The server is started before each test and stopped in tearDown.
        Main.start(8080);
        // Firebase is initialized before any activity is built.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        Main.stop();
    }

    @Test
    public void carrierCommentsPageInAndFilterByLanguage() throws Exception {
        // carrier 1 of the stand-in has two English comments and one Czech
        CommentsActivity activity = Robolectric.buildActivity(CommentsActivity.class,
                CommentsActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "1")).setup().get();
        View root = activity.getWindow().getDecorView();
        // Comments load asynchronously, so the test waits for one expected text before checking
        // the rest.
        await(() -> shown(root).stream().anyMatch(t -> t.contains("Late by 20 minutes.")));
        List<String> shown = shown(root);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Comfortable bus, on time.")));
        // Before the filter changes, this comment must stay hidden; it is the one awaited after
        // tvLangAll.
        assertFalse(shown.toString(), shown.stream().anyMatch(t -> t.contains("wifi was slow")));
        assertFalse(shown.toString(), shown.stream().anyMatch(t -> t.contains("Nice driver.")));

        click(activity.findViewById(R.id.tvLangAll));
        await(() -> shown(root).stream().anyMatch(t -> t.contains("Good trip, wifi was slow.")));
        shown = shown(root);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Comfortable bus, on time.")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Late by 20 minutes.")));
        // "Nice driver." must stay hidden even after all languages are shown.
        assertFalse(shown.toString(), shown.stream().anyMatch(t -> t.contains("Nice driver.")));
    }

    private static List<String> shown(View root) {
        // Measures at an exact 1080-pixel width and at most 20000 pixels tall, then lays out at
        // the measured height. The RecyclerView thus creates and binds rows for that height before
        // texts walks them.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return texts(root);
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE is skipped together with all its children, so hidden rows
        // never count as shown.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are visited in order, so the list follows the on-screen order of the
            // hierarchy.
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(texts(g.getChildAt(i)));
        }
        return out;
    }
}
