/*
 * Static helpers for the main screens. They request calendar permission, record and read the
 * review flag in the "eu.obdenia.app_saved_config_values" preferences, and build and show a
 * store-review dialog with a rating bar. They also open the search home and drop a stored language
 * that is not among the offered values. The two review-dialog methods run the same steps on
 * different activity types, and both gate on isReviewLeft. When the dialog cannot be shown, they
 * reschedule the activity's runnable after 900000 ms.
 */
package com.bellenor.obdenia.activity.main;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import java.util.Arrays;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.activity.base.BaseKtActivity;
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen;
import com.bellenor.obdenia.common.GlobalContext;

import eu.obdenia.app.R;

public class MainActivityMethods {

    /**
     * Asks for calendar access (trips go into the calendar) unless both calendar permissions are
     * granted already.
     */
    public static void requestCalendarPermissionAccess(Activity activity) {
        // A request is made if either permission is missing. Results come back to the activity
        // with request code 0.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 0);
        }
    }

    /**
     * Returns true while the stored flag is absent or empty, so true means reviewWasLeft has not
     * been recorded yet. The review prompts run only in that case.
     */
    public static boolean isReviewLeft(Context mainActivity) {
        SharedPreferences preferences = mainActivity.getSharedPreferences("eu.obdenia.app_saved_config_values", Context.MODE_PRIVATE);
        String reviewIsLeft = preferences.getString("review_is_left", "");
        return reviewIsLeft.isEmpty();
    }

    /**
     * Writes the value that makes isReviewLeft return false, which stops both review prompts.
     * apply() saves asynchronously.
     */
    public static void reviewWasLeft(Context mainActivity) {
        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("eu.obdenia.app_saved_config_values", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("review_is_left", "true");
        editor.apply();
    }

    /**
     * Builds the review dialog once and caches it on the activity, then shows it only when the
     * window has focus and the dialog is not already showing. Otherwise it clears the shown flag
     * and posts the activity's runnable again after 900000 ms (15 minutes). If the first call
     * could not show the dialog, later calls show the cached dialog without the rating-bar layout,
     * because that layout is added only in the first-show branch.
     */
    public static void toLeaveReviewInStoreAboutApp(BaseKtActivity mainActivity) {
        if (isReviewLeft(mainActivity)) {
            if (mainActivity.getAlertDialogReviewApp() == null) {
                mainActivity.setAlertDialogReviewApp(new AlertDialog.Builder(mainActivity).create());
                mainActivity.getAlertDialogReviewApp().setTitle(mainActivity.getString(R.string.leave_message_in_store_title));
                mainActivity.getAlertDialogReviewApp().setCanceledOnTouchOutside(false);

                mainActivity.getAlertDialogReviewApp().setMessage(mainActivity.getString(R.string.leave_message_in_store_message));
                mainActivity.getAlertDialogReviewApp().setButton(DialogInterface.BUTTON_POSITIVE, "Yes", (dialog, which) -> {
                    BaseKtActivity.Companion.setAlertReviewAlertIsShown(false);
                    // The market: URI opens the store app for this package. If no app handles it,
                    // the catch below opens the web store page instead.
                    Uri uri = Uri.parse("market://details?id=" + mainActivity.getPackageName());
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        mainActivity.startActivity(myAppLinkToMarket);
                    } catch (ActivityNotFoundException e) {
                        mainActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + mainActivity.getPackageName())));
                    }
                    dialog.dismiss();
                });

                // "No" asks again after 15 minutes
                mainActivity.getAlertDialogReviewApp().setButton(DialogInterface.BUTTON_NEGATIVE, "No", (dialog, which) -> {
                    BaseKtActivity.Companion.setAlertReviewAlertIsShown(false);
                    mainActivity.getHandler().postDelayed(mainActivity.getRunnable(), 900000);
                    dialog.dismiss();
                });

                // show() must come before getButton(), because the dialog's buttons are only
                // created once it has been shown.
                if (mainActivity.hasWindowFocus() && mainActivity.getAlertDialogReviewApp() != null && !mainActivity.getAlertDialogReviewApp().isShowing()) {
                    mainActivity.getAlertDialogReviewApp().show();
                    Button button1 = mainActivity.getAlertDialogReviewApp().getButton(AlertDialog.BUTTON_POSITIVE);
                    Button button2 = mainActivity.getAlertDialogReviewApp().getButton(AlertDialog.BUTTON_NEGATIVE);
                    // The positive button loses its text because it is hidden below and the rating
                    // bar stands in its place.
                    button1.setText("");
                    button2.setText(mainActivity.getString(R.string.leave_message_in_later));

                    RatingBar ratingBar = new RatingBar(mainActivity);
                    ratingBar.setNumStars(5);
                    ratingBar.setIsIndicator(false);

                    // Rating changes go to the activity, which acts as the rating listener.
                    ratingBar.setOnRatingBarChangeListener(mainActivity);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);

                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);

                    // The bar is drawn at half size. A step of 0.5 over 5 stars allows 10 non-zero
                    // ratings, from 0.5 to 5.0.
                    ratingBar.setScaleX((float) 0.5);
                    ratingBar.setScaleY((float) 0.5);
                    ratingBar.setStepSize((float) 0.5);

                    LinearLayout innerLayout = new LinearLayout(mainActivity);
                    innerLayout.setLayoutParams(params2);
                    innerLayout.setGravity(Gravity.CENTER);
                    innerLayout.addView(ratingBar);

                    FrameLayout frameLayout = new FrameLayout(mainActivity);
                    // The frame takes button1's place in the dialog's button bar and button1 moves
                    // into it, hidden, so only the rating bar handles input.
                    frameLayout.addView(innerLayout);
                    ViewGroup buttonBar = (ViewGroup) button1.getParent();
                    // Inserting at button1's index keeps the frame in the button's position in the
                    // bar.
                    buttonBar.addView(frameLayout, buttonBar.indexOfChild(button1));
                    // button1 is removed before it is added to the frame, because a view can have
                    // only one parent and addView would throw otherwise.
                    buttonBar.removeView(button1);
                    frameLayout.addView(button1);

                    button1.setVisibility(View.GONE);

                    ratingBar.setLayoutParams(params);
                    // setWidth takes pixels, so the dimension is resolved to its pixel size first.
                    button1.setWidth(mainActivity.getResources().getDimensionPixelSize(R.dimen.review_app_alert_button_width));
                    button1.setGravity(Gravity.CENTER);
                    // Both buttons get the same pixel width from the dimension resource.
                    button2.setWidth(mainActivity.getResources().getDimensionPixelSize(R.dimen.review_app_alert_button_width));
                    button2.setGravity(Gravity.CENTER);


                } else {
                    // No window focus, or the dialog is already showing: clear the shown flag and
                    // retry in 15 minutes.
                    BaseKtActivity.Companion.setAlertReviewAlertIsShown(false);
                    mainActivity.getHandler().postDelayed(mainActivity.getRunnable(), 900000);
                }

            } else {
                // Cached dialog: it is shown again as it is, under the same focus and not-showing
                // checks.
                if (mainActivity.hasWindowFocus() && mainActivity.getAlertDialogReviewApp() != null && !mainActivity.getAlertDialogReviewApp().isShowing()) {
                    mainActivity.getAlertDialogReviewApp().show();
                } else {
                    BaseKtActivity.Companion.setAlertReviewAlertIsShown(false);
                    mainActivity.getHandler().postDelayed(mainActivity.getRunnable(), 900000);
                }
            }
        }
    }

    /**
     * Same steps as toLeaveReviewInStoreAboutApp, for BottomNavActivity, which supplies the dialog
     * field, handler, runnable and rating listener. A change to one method needs the same change
     * in the other.
     */
    public static void toLeaveReviewInStoreAboutApp2(BottomNavActivity mainActivity) {
        if (isReviewLeft(mainActivity)) {
            if (mainActivity.getAlertDialogReviewApp() == null) {
                mainActivity.setAlertDialogReviewApp(new AlertDialog.Builder(mainActivity).create());
                mainActivity.getAlertDialogReviewApp().setTitle(mainActivity.getString(R.string.leave_message_in_store_title));
                mainActivity.getAlertDialogReviewApp().setCanceledOnTouchOutside(false);

                mainActivity.getAlertDialogReviewApp().setMessage(mainActivity.getString(R.string.leave_message_in_store_message));
                mainActivity.getAlertDialogReviewApp().setButton(DialogInterface.BUTTON_POSITIVE, "Yes", (dialog, which) -> {
                    BaseKtActivity.Companion.setAlertReviewAlertIsShown(false);
                    Uri uri = Uri.parse("market://details?id=" + mainActivity.getPackageName());
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        mainActivity.startActivity(myAppLinkToMarket);
                    } catch (ActivityNotFoundException e) {
                        mainActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + mainActivity.getPackageName())));
                    }
                    dialog.dismiss();
                });

                // "No" asks again after 15 minutes
                mainActivity.getAlertDialogReviewApp().setButton(DialogInterface.BUTTON_NEGATIVE, "No", (dialog, which) -> {
                    BaseKtActivity.Companion.setAlertReviewAlertIsShown(false);
                    mainActivity.getHandler().postDelayed(mainActivity.getRunnable(), 900000);
                    dialog.dismiss();
                });

                if (mainActivity.hasWindowFocus() && mainActivity.getAlertDialogReviewApp() != null && !mainActivity.getAlertDialogReviewApp().isShowing()) {
                    mainActivity.getAlertDialogReviewApp().show();
                    Button button1 = mainActivity.getAlertDialogReviewApp().getButton(AlertDialog.BUTTON_POSITIVE);
                    Button button2 = mainActivity.getAlertDialogReviewApp().getButton(AlertDialog.BUTTON_NEGATIVE);
                    button1.setText("");
                    button2.setText(mainActivity.getString(R.string.leave_message_in_later));

                    RatingBar ratingBar = new RatingBar(mainActivity);
                    ratingBar.setNumStars(5);
                    ratingBar.setIsIndicator(false);

                    ratingBar.setOnRatingBarChangeListener(mainActivity);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);

                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);

                    ratingBar.setScaleX((float) 0.5);
                    ratingBar.setScaleY((float) 0.5);
                    ratingBar.setStepSize((float) 0.5);

                    LinearLayout innerLayout = new LinearLayout(mainActivity);
                    innerLayout.setLayoutParams(params2);
                    innerLayout.setGravity(Gravity.CENTER);
                    innerLayout.addView(ratingBar);

                    FrameLayout frameLayout = new FrameLayout(mainActivity);
                    // The frame takes button1's place in the dialog's button bar and button1 moves
                    // into it.
                    frameLayout.addView(innerLayout);
                    ViewGroup buttonBar = (ViewGroup) button1.getParent();
                    buttonBar.addView(frameLayout, buttonBar.indexOfChild(button1));
                    // Removal comes first for the same single-parent reason as in the other
                    // method.
                    buttonBar.removeView(button1);
                    frameLayout.addView(button1);

                    button1.setVisibility(View.GONE);

                    ratingBar.setLayoutParams(params);
                    button1.setWidth(mainActivity.getResources().getDimensionPixelSize(R.dimen.review_app_alert_button_width));
                    button1.setGravity(Gravity.CENTER);
                    button2.setWidth(mainActivity.getResources().getDimensionPixelSize(R.dimen.review_app_alert_button_width));
                    button2.setGravity(Gravity.CENTER);


                } else {
                    BaseKtActivity.Companion.setAlertReviewAlertIsShown(false);
                    mainActivity.getHandler().postDelayed(mainActivity.getRunnable(), 900000);
                }

            } else {
                if (mainActivity.hasWindowFocus() && mainActivity.getAlertDialogReviewApp() != null && !mainActivity.getAlertDialogReviewApp().isShowing()) {
                    mainActivity.getAlertDialogReviewApp().show();
                } else {
                    BaseKtActivity.Companion.setAlertReviewAlertIsShown(false);
                    mainActivity.getHandler().postDelayed(mainActivity.getRunnable(), 900000);
                }
            }
        }
    }


    /** Opens the main design, the search home, and closes the entry screen. */
    public static void startNewDesign(Activity activity, String error) {
        activity.startActivity(SearchActivityMainScreen.createIntent(activity, false, error));
        // Finishing after the start removes this screen from the back stack, so back does not
        // return to it.
        activity.finish();
    }

    /** A stored language that the app does not offer (any more) is dropped, so the default applies. */
    public static void checkLanguageValidity() {
        Context context = GlobalContext.get().getAndroidContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String key = context.getString(R.string.pref_lang_key);
        String lang = prefs.getString(key, null);
        // A null value means nothing is stored and is left alone. Otherwise an exact string match
        // against pref_lang_values decides, and removal makes later reads fall back to their
        // default.
        if (lang != null && !Arrays.asList(context.getResources().getStringArray(R.array.pref_lang_values)).contains(lang)) {
            prefs.edit().remove(key).apply();
        }
    }
}
