/*
 * Runs the five-page onboarding shown in a ViewPager, with each page inflated on demand by
 * accAdapter and wired to shared skip, back and next listeners. Before the pages exist, onCreate
 * measures the physical screen diagonal and stores its ratio to a 5.25-inch reference in
 * newHeightCoefficient, and decreaseElementsOnPage scales each page's heights and text sizes by
 * that ratio. Skip, and the main button on the last page, end the activity with RESULT_OK and the
 * launching Intent unchanged. onCreate also records introductionShown in shared preferences as
 * soon as it runs, whether or not the user reaches the end.
 */
package com.bellenor.obdenia.activity.introduction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bellenor.obdenia.activity.base.BaseKtActivity;
import com.bellenor.obdenia.utils.CommonUtils;

import java.util.Locale;
import java.util.Objects;

import eu.obdenia.app.R;

public class IntroEduActivity extends BaseKtActivity {
    private ViewPager viewPager;
    private View.OnClickListener skipListner, backListener;


    private View.OnClickListener nextListner;

    /**
     * Pixel size taken from the default display metrics in onCreate.
     */
    float heightOfScreen, widthOfScreen, heightToWidth;
    final float DEFAULT_HEIGHT_TO_WIDTH = 1.77f;
    float DEFAULT_HEIGHT = 1920;
    /**
     * Screen size that maps to a scale of 1: a 6.3-inch screen gives a coefficient of 6.3 / 5.25 =
     * 1.2.
     */
    double REFERENCE_DIAGONAL_INCHES = 5.25;

    /**
     * Becomes 0 whenever getDisplayDiagonalInches fails.
     */
    double newHeightCoefficient;


    public static Intent createIntent(Context mContext) {
        return new Intent(mContext, IntroEduActivity.class);
    }


    /**
     * System back only moves one page back; on the first page it does nothing, so back never
     * closes the intro.
     */
    @Override
    public void onBackPressed() {
        if (viewPager.getCurrentItem() > 0) {
            MovePrevious();
        }

    }


    private void restartTheApp() {
        Intent mStartActivity = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mStartActivity);

    }


    /* Returns the physical screen diagonal in inches, or 0 when it can't be determined. */
    public static double getDisplayDiagonalInches(Activity context) {
        // Any failure, including the reflective lookup of getRealSize, is caught and turns into a
        // return value of 0.
        try {

            Display display = context.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            Point realSize = new Point();
            // getRealSize reports the full display in pixels, including areas covered by system
            // bars, which getMetrics can leave out.
            Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
            int mWidthPixels = realSize.x;
            int mHeightPixels = realSize.y;
            DisplayMetrics metrics = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Inches per axis are pixels divided by dots per inch, and the diagonal follows by
            // Pythagoras: 1080 x 2340 px at 420 dpi gives 2.57 and 5.57 inches, and sqrt(6.61 +
            // 31.04) ≈ 6.14 inches.
            double x = Math.pow(mWidthPixels / metrics.xdpi, 2);
            double y = Math.pow(mHeightPixels / metrics.ydpi, 2);
            Log.i("Height Real", y + ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            double screenInches = Math.sqrt(x + y);
            Log.i("Size     ", String.format(Locale.US, "%.2f", screenInches) + ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            return Math.sqrt(x + y);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        heightOfScreen = displayMetrics.heightPixels;

        widthOfScreen = displayMetrics.widthPixels;
        heightToWidth = heightOfScreen / widthOfScreen;

        // Computed before setContentView and setupTabsPager because every page reads it in
        // decreaseElementsOnPage; 6.14 inches gives about 1.17.
        newHeightCoefficient = getDisplayDiagonalInches(this) / REFERENCE_DIAGONAL_INCHES;

        Log.i("Height Something els", heightOfScreen + ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");


        setContentView(R.layout.intro_edu_activity);


        // requireNonNull throws if the theme provides no action bar; the bar is set up and then
        // hidden straight away.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().hide();

        // Size the status bar placeholder to the top system bar inset
        final View view = findViewById(R.id.vStatusBar);
        // On VANILLA_ICE_CREAM and later, the placeholder view takes the height of the top
        // system-bar or cutout inset, and the insets are consumed so the children of vRoot do not
        // receive them again. On older versions the window is only set to draw behind the system
        // bars, and the placeholder keeps its layout height.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.vRoot), (v, insets) -> {
                Insets typeSystemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                view.getLayoutParams().height = typeSystemBars.top;
                return WindowInsetsCompat.CONSUMED;
            });
        } else {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }


        setupTabsPager();


        // Pages read these fields when they are instantiated, so they must be set before the pager
        // creates its first pages.
        backListener = v -> MovePrevious();

        skipListner = v -> skipActivity();


        nextListner = v -> MoveNext();

        // apply writes asynchronously, and the flag is written as soon as the activity is created,
        // not when the intro finishes.
        SharedPreferences mPrefs = getSharedPreferences("eu.obdenia.app_saved_config_values", 0);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean("introductionShown", true);
        editor.apply();


    }

    private void setupTabsPager() {
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new accAdapter());

    }

    /**
     * Returns the launching Intent unchanged, with no extra result data.
     */
    private void skipActivity() {
        setResult(RESULT_OK, this.getIntent());
        finish();
    }

    /**
     * ViewPager clamps the index to the range 0 to getCount() - 1, so moving past either end
     * leaves the page where it is.
     */
    private void MovePrevious() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    private void MoveNext() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    /**
     * Serves a fixed count of five pages. Each call to instantiateItem wraps a freshly inflated
     * page in a new RelativeLayout and returns that wrapper as both the page key and its view,
     * which is why isViewFromObject compares by identity and destroyItem removes the same object.
     */
    class accAdapter extends PagerAdapter {
        final int amountOfTabs = 5;

        accAdapter() {
            super();

        }

        @Override
        public int getCount() {
            return amountOfTabs;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup collection, int position) {
            RelativeLayout layout = new RelativeLayout(collection.getContext());
            // The green fill shows only where the inflated page does not cover the wrapper.
            layout.setBackgroundColor(Color.GREEN);
            switch (position) {
                case 0 -> {
                    LayoutInflater inflater = LayoutInflater.from(collection.getContext());
                    // Inflated with a null parent, so the layout_ attributes on the root of the
                    // XML are ignored and the wrapper's defaults apply.
                    View mView = inflater.inflate(R.layout.intro_tab_1_view, null, false);
                    TextView skipText = mView.findViewById(R.id.skip_intro_text);

                    mView.findViewById(R.id.view_bottom_image).setVisibility(View.VISIBLE);
                    // The first page wires skip and next but no back button.
                    decreaseElementsOnPage(mView);
                    skipText.setOnClickListener(skipListner);

                    Button nextButton = mView.findViewById(R.id.intro_bottom_button_go);
                    // Next on any page except the last moves one page forward through nextListner.
                    nextButton.setOnClickListener(nextListner);

                    layout.addView(mView);

                }
                case 1 -> {
                    LayoutInflater inflater = LayoutInflater.from(collection.getContext());
                    View tab2View = inflater.inflate(R.layout.intro_tab_2_view, null, false);
                    tab2View.findViewById(R.id.view_bottom_image).setVisibility(View.VISIBLE);
                    decreaseElementsOnPage(tab2View);
                    ((TextView) tab2View.findViewById(R.id.skip_intro_text)).setOnClickListener(skipListner);

                    Button backButton = tab2View.findViewById(R.id.back_left_button);
                    backButton.setOnClickListener(backListener);

                    Button nextButton = tab2View.findViewById(R.id.intro_bottom_button_go);
                    nextButton.setOnClickListener(nextListner);

                    layout.addView(tab2View);
                }
                case 2 -> {
                    LayoutInflater inflater = LayoutInflater.from(collection.getContext());
                    View tab2View = inflater.inflate(R.layout.intro_tab_3_view, null, false);
                    decreaseElementsOnPage(tab2View);
                    tab2View.findViewById(R.id.view_bottom_image).setVisibility(View.VISIBLE);


                    ((TextView) tab2View.findViewById(R.id.skip_intro_text)).setOnClickListener(skipListner);


                    Button backButton = tab2View.findViewById(R.id.back_left_button);
                    backButton.setOnClickListener(backListener);

                    Button nextButton = tab2View.findViewById(R.id.intro_bottom_button_go);
                    nextButton.setOnClickListener(nextListner);

                    layout.addView(tab2View);
                }
                case 3 -> {
                    LayoutInflater inflater = LayoutInflater.from(collection.getContext());
                    View tab2View = inflater.inflate(R.layout.intro_tab_4_view, null, false);
                    tab2View.findViewById(R.id.view_bottom_image).setVisibility(View.VISIBLE);
                    decreaseElementsOnPage(tab2View);
                    TextView skipView = tab2View.findViewById(R.id.skip_intro_text);
                    skipView.setOnClickListener(skipListner);

                    Button nextButton = tab2View.findViewById(R.id.intro_bottom_button_go);
                    nextButton.setOnClickListener(nextListner);

                    Button backButton = tab2View.findViewById(R.id.back_left_button);
                    backButton.setOnClickListener(backListener);

                    layout.addView(tab2View);

                }
                case 4 -> {
                    LayoutInflater inflater = LayoutInflater.from(collection.getContext());
                    View tab2View = inflater.inflate(R.layout.intro_tab_5_view, null, false);
                    tab2View.findViewById(R.id.view_bottom_image).setVisibility(View.VISIBLE);
                    decreaseElementsOnPage(tab2View);
                    /*The last tab's button finishes the intro*/
                    Button skipButton = tab2View.findViewById(R.id.intro_bottom_button_go);
                    skipButton.setOnClickListener(skipListner);

                    Button backButton = tab2View.findViewById(R.id.back_left_button);
                    backButton.setOnClickListener(backListener);

                    layout.addView(tab2View);

                }
            }


            // The wrapper is added to the pager's container and returned, and ViewPager later
            // hands it back to destroyItem.
            collection.addView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            layout.invalidate();
            return layout;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup collection, int position, @NonNull Object view) {
            collection.removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }


    /**
     * Divides by the display density, not scaledDensity, so the result is in dp; that matches the
     * COMPLEX_UNIT_DIP unit used with it in decreaseElementsOnPage. For example, 42 px at density
     * 2.625 gives 16.
     */
    public static float pixelsToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().density;
        return px / scaledDensity;
    }

    /**
     * Every page layout must contain all of these ids, because a missing TextView would throw on
     * the casts below. Each call rescales the sizes the views already have, so calling it twice on
     * the same view applies the coefficient twice.
     */
    public void decreaseElementsOnPage(View baseView) {
        CommonUtils.increaseHeightByCoefficient(baseView.findViewById(R.id.view_bottom_image), newHeightCoefficient);
        CommonUtils.increaseHeightByCoefficient(baseView.findViewById(R.id.intro_bottom_button_go), newHeightCoefficient);
        CommonUtils.increaseHeightByCoefficient(baseView.findViewById(R.id.intro_balls_indicator), newHeightCoefficient);

        CommonUtils.increaseHeightByCoefficient(baseView.findViewById(R.id.middle_part_layout_rounded_part), newHeightCoefficient);

        ((TextView) baseView.findViewById(R.id.title_intro)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, pixelsToSp(getApplicationContext(), (float) (((TextView) baseView.findViewById(R.id.title_intro)).getTextSize() * newHeightCoefficient)));
        ((TextView) baseView.findViewById(R.id.bottom_part_text)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, pixelsToSp(getApplicationContext(), (float) (((TextView) baseView.findViewById(R.id.bottom_part_text)).getTextSize() * newHeightCoefficient)));

        CommonUtils.increaseHeightByCoefficient(baseView.findViewById(R.id.top_part_layout), newHeightCoefficient);


    }
}
