/*
 * Builds the shared screen shell that concrete activities extend: a MotionLayout with a top bar, a
 * collapsible top part, a scrolling middle area, a bottom attachment slot, a four-item bottom
 * navigation bar and a loader with a touch-blocking overlay. onCreate inflates the shell, sizes
 * the status-bar placeholder from window insets, looks up the middle views and then calls the
 * subclass hook initialActivityConfig. After that hook it wires the loader, the bottom navigation
 * and the top-bar listeners, and measures the screen. Static and instance helpers launch alert and
 * date-picker activities for a result, and onActivityResult reacts to the share choice of the
 * social alert. A static helper also turns a trip's free-seat list into a seat plan of five-seat
 * rows.
 */
package com.bellenor.obdenia.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;

import com.bellenor.obdenia.activity.DatePickerViewActivity;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.alerts.AlertHorizontalButtonsStyle;
import com.bellenor.obdenia.activity.alerts.AlertInfoStyle;
import com.bellenor.obdenia.activity.alerts.AlertSocialButtonsStyle;
import com.bellenor.obdenia.activity.alerts.AlertVerticalButtonsStyle;
import com.bellenor.obdenia.activity.introduction.IntroEduActivity;
import com.bellenor.obdenia.activity.main.BottomNavActivity;
import com.bellenor.obdenia.activity.orders.OrdersActivity;
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen;
import com.bellenor.obdenia.api.ApiTripBases;
import com.bellenor.obdenia.api.PlanResponse;
import com.bellenor.obdenia.api.Row;
import com.bellenor.obdenia.api.Rows;
import com.bellenor.obdenia.api.Seat;
import com.bellenor.obdenia.common.CheckableImageView;
import com.bellenor.obdenia.common.CheckableTextView;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.utils.TimeConverterUtils;
import com.google.common.collect.ImmutableList;
import com.wang.avi.AVLoadingIndicatorView;

import eu.obdenia.app.BuildConfig;
import eu.obdenia.app.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

/**
 * Subclasses supply their content in initialActivityConfig, typically through setMidContentView
 * and the show/hide toggles below, since that hook runs inside onCreate once the middle part
 * exists.
 */
public abstract class BaseActivityNew extends BaseKtActivity {
    /**
     * Root of the inflated shell; every findViewById below for top-bar and navigation views goes
     * through it, so it must be set before any of those helpers run.
     */
    protected MotionLayout thisBaseView;
    /**
     * Full-screen overlay whose touch listener consumes every event, so while it is visible
     * nothing beneath it can be tapped.
     */
    public View fakeTouchView;
    protected View thisBaseViewMidScroll;
    public RelativeLayout middlePartLayoutRoot;
    public FrameLayout bottomAttachmentLayout;
    protected FrameLayout thisMidContentLayout;
    protected GlobalContext GC = GlobalContext.get();
    public AVLoadingIndicatorView loadingView;

    /**
     * Keys for Intent extras shared with other activities.
     */
    public static String DEPARTURE_EXTRA = "departure.extra";
    public static String ARRIVAL_EXTRA = "arrival.extra";
    public static String ROUTE_EXTRA = "route.extra";
    public static String BILLET_EXTRA = "billet.extra";
    public static String POW_WHITE_UP = "pow_white_up";
    public static String POW_WHITE_DOWN = "pow_white_down";
    public static String POW_BLACK_UP = "pow_black_up";
    public static String POW_BLACK_DOWN = "pow_black_down";
    /**
     * Row width for getSyntheticPlanResponse: free seats are grouped into rows of this many.
     */
    public static final int SEATS_IN_ROW = 5;
    /**
     * Request codes passed to startActivityForResult; keeping them distinct lets onActivityResult
     * tell the returning alerts apart.
     */
    public static int BORDER_ALERT = 25003;
    public static int RETURN_TICKET_ALERT = 25002;

    public static float DEFAULT_HEIGHT = 1920f;
    public static final float DEFAULT_HEIGHT_TO_WIDTH = 1.77f;

    /**
     * Divisor for the physical screen diagonal: a 6.3-inch display gives 6.3 / 5.25 = 1.2 in
     * newHeightCoefficient.
     */
    public static double REFERENCE_DIAGONAL_INCHES = 5.25;

    public String defaultDatePickerTitle;
    public String defaultDatePickerCancel;
    public String defaultDatePickerOk;

    /**
     * Guards the one-time call of resizeViewsAfterWindowChangedFocus in onWindowFocusChanged.
     */
    protected boolean wasResized = false;
    /**
     * Filled by calculateScreenMetrics in pixels; heightToWidth is their ratio, e.g. 1920 / 1080 ≈
     * 1.78.
     */
    float widthOfScreen;
    float heightOfScreen;
    float heightToWidth;

    //For BottomNav Bar layout
    private CheckableImageView baseViewButton1Image;
    /**
     * These eight navigation views are assigned in onCreate only after initialActivityConfig
     * returns, so the buttonNActive methods cannot be used inside that hook.
     */
    private CheckableImageView baseViewButton2Image;
    private CheckableImageView baseViewButton3Image;
    private CheckableImageView baseViewButton4Image;
    private CheckableTextView baseViewButton1Text;
    private CheckableTextView baseViewButton2Text;
    private CheckableTextView baseViewButton3Text;
    private CheckableTextView baseViewButton4Text;

    public static final String SEARCH_DIS_IMAGE = "base_view_bot_button_1_dis";
    public static final String ORDERS_DIS_IMAGE = "base_view_bot_button_2_dis";
    public static final String SETTINGS_DIS_IMAGE = "base_view_bot_button_3_dis";
    public static final String ACCOUNT_DIS_IMAGE = "base_view_bot_button_4_dis";

    public static final String SEARCH_ACTIVE_IMAGE = "base_view_bot_button_1_active";
    public static final String ORDERS_ACTIVE_IMAGE = "base_view_bot_button_2_active";
    public static final String SETTINGS_ACTIVE_IMAGE = "base_view_bot_button_3_active";
    public static final String ACCOUNT_ACTIVE_IMAGE = "base_view_bot_button_4_active";

    public double newHeightCoefficient;

    public View middlePartView;

    public static int SOCIAL_BUTTON_ALERT = 27000;



    /**
     * Focus is requested at once and again after 200 ms on the view's message queue; the delayed
     * pass also forces the window's soft-input state to visible before asking the input method to
     * show the keyboard.
     */
    public void showKeyboardForEditText(EditText editText) {
        editText.requestFocus();
        editText.postDelayed(() -> {
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        }, 200);
    }

    @Override
    protected void onResume() {
        super.onResume();
        signButton4WithName();
    }

    public void showKeyboardForEditTextSpecialHint(EditTextSpecialHint editText) {
        showKeyboardForEditText(editText.getEditText());
    }

    /**
     * Hides the keyboard for whichever view holds focus and then clears that focus.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view == null) {
            // With nothing focused a throwaway View stands in, so the calls below never
            // dereference null.
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }


    public void testilkaNewAlert123() {
        openInfoAlert(10000, getString(R.string.fj_param_with_interchanges), "calendar_image");
    }

    public void testilkaNewAlert() {
        openHorizontalButtonsAlert(this, 10000, getString(R.string.fj_param_with_interchanges));
    }

    /**
     * The resultCode parameter of these launchers is passed as the request code, so it comes back
     * as requestCode in onActivityResult.
     */
    public static void openHorizontalButtonsAlert(Activity activity, int resultCode, String infoText) {
        Intent intent = AlertHorizontalButtonsStyle.createIntent(activity, "ALERT_HORIZONTAL_BUTTONS_STYLE", infoText, null, null);
        activity.startActivityForResult(intent, resultCode);
    }

    public static void openVerticalButtonsAlert(Activity activity, int resultCode, String titleText, String cancel, String accept) {
        Intent intent = AlertVerticalButtonsStyle.createIntent(activity, "ALERT_VERTICAL_BUTTONS_STYLE", titleText, cancel, accept);
        activity.startActivityForResult(intent, resultCode);
    }

    public static void openVerticalButtonsAlert(Activity activity, int resultCode, String titleText, String infoText, String cancel, String accept) {
        Intent intent = AlertVerticalButtonsStyle.createIntent(activity, "ALERT_VERTICAL_BUTTONS_STYLE", titleText, infoText, cancel, accept);
        activity.startActivityForResult(intent, resultCode);
    }

    public static void openSocialButtonsAlert(Activity activity, int resultCode){
        Intent intent = AlertSocialButtonsStyle.createIntent(activity, "ALERT_SOCIAL_BUTTONS_STYLE");
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * Only the social alert is handled: it needs RESULT_OK, non-null data with extras, and
     * requestCode SOCIAL_BUTTON_ALERT. Subclasses that override this must call super to keep the
     * share action.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null && requestCode == SOCIAL_BUTTON_ALERT) {
                String result = Objects.requireNonNull(extras).getString("ALERT_RESULT");
                // Comparing from the constant side makes a missing ALERT_RESULT extra simply fall
                // through.
                if ("PRESSED_SHARE_BUTTON".equals(result)){
                    actionForShareSocialButton();
                }
            }
        }
    }

    public void openRichInfoAlert(int resultCode, String titleText, String infoText, String buttonText, int buttonDrawable, int imageDrawable) {
        Intent intent = AlertInfoStyle.createIntent(this, "ALERT_INFO_STYLE", titleText, infoText, buttonText, buttonDrawable, imageDrawable);
        startActivityForResult(intent, resultCode);
    }

    public void openInfoAlert(int resultCode, String infoText, String textImage) {
        Intent intent = AlertInfoStyle.createIntent(this, "ALERT_INFO_STYLE", infoText, textImage);
        startActivityForResult(intent, resultCode);
    }

    public void openInfoAlertBtn(int resultCode, String infoText, String textImage, String textBtnTitle) {
        Intent intent = AlertInfoStyle.createIntent(this, "ALERT_INFO_STYLE", infoText, textImage,textBtnTitle);
        startActivityForResult(intent, resultCode);
    }

    public void openInfoAlertWithAutoClose(int resultCode, String infoText, String textImage, int timer) {
        Intent intent = AlertInfoStyle.createIntent(this, "ALERT_INFO_STYLE", infoText, textImage, timer);
        startActivityForResult(intent, resultCode);
    }

    /**
     * Uses the default title and button labels set in onCreate, so it must be called after
     * onCreate has run.
     */
    public void openDefaultDatePickerWithTag(String dateStr, int tag) {
        openDatePicker(this, tag, dateStr, defaultDatePickerTitle, defaultDatePickerOk, defaultDatePickerCancel, null);
    }

    public void openDefaultDatePickerWithTagAndForwardLimit(String dateStr, int tag, String forwardLimit) {
        openDatePicker(this, tag, dateStr, defaultDatePickerTitle, defaultDatePickerOk, defaultDatePickerCancel, forwardLimit);
    }

    /**
     * Starts DatePickerViewActivity for a result under the given tag. A null or empty dateStr
     * preselects 01-01-2000; otherwise the dd-mm-yyyy input is parsed and re-formatted by
     * TimeConverterUtils before being passed on.
     */
    public static void openDatePicker(BaseActivityNew activity, int tag, String dateStr, String title, String okButton, String cancelButton, String forwardLimit) {
        Intent intent = new Intent(activity, DatePickerViewActivity.class);
        String pickerResDate;
        if (dateStr == null || dateStr.isEmpty()) {
            pickerResDate = "01-01-2000";
        } else {
            pickerResDate = TimeConverterUtils.getStringFromDate(TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(dateStr));
        }
        intent.putExtra("DATE_SELECTED", pickerResDate);

        // DATE_FORWARD_LIMIT is added only for a non-empty limit, so the picker sees the extra as
        // absent rather than empty.
        if (forwardLimit != null && !forwardLimit.isEmpty()) {
            intent.putExtra("DATE_FORWARD_LIMIT", forwardLimit);
        }
        intent.putExtra("CALENDAR_TITLE", title);
        intent.putExtra("OK_BUTTON_TITLE", okButton);
        intent.putExtra("CANCEL_BUTTON_TITLE", cancelButton);
        activity.startActivityForResult(intent, tag);
    }

    /**
     * Hides the bottom blank and the title of the middle part, shows the small top blank
     * and clears the margins of the middle part root.
     */
    public void hideMiddlePartMargins() {
        findViewById(R.id.middle_part_layout_bottom_blank).setVisibility(View.GONE);
        findViewById(R.id.middle_part_layout_top_blank_small).setVisibility(View.VISIBLE);
        findViewById(R.id.middle_part_layout_title).setVisibility(View.GONE);
        final RelativeLayout middlePartLayoutRoot = (RelativeLayout) findViewById(R.id.middle_part_layout_root);
        CommonUtils.setMargins(middlePartLayoutRoot, 0, 0, 0, 0);
    }

    /**
     * Gets <em>defaultValue</em> if requested value does not exist
     * in dictionary or something unpleasant happened.
     **/
    public static String getValueFromDictionaryOrDefault(String key, String defaultValue, HashMap<String, String> dictionary) {
        try {
            String value = dictionary.get(key);
            if (value != null) return value;
        } catch (Exception ex) {
        }
        return defaultValue;
    }

    /**
     * Resolves the color through the global application context, so it can be called from static
     * code with no activity at hand.
     */
    public static int getColorFromRes(int resId) {
        return ContextCompat.getColor(GlobalContext.get().getAndroidContext(), resId);
    }

    /**
     * The overlay is shown together with the spinner so the screen cannot be tapped while loading;
     * hideLoader undoes both.
     */
    public void showLoader() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.show();
        fakeTouchView.setVisibility(View.VISIBLE);
    }

    public void hideLoader() {
        loadingView.setVisibility(View.GONE);
        loadingView.hide();
        fakeTouchView.setVisibility(View.GONE);
    }

    public void setActivityTitle(String title) {
        TextView baseViewTitleTop = (TextView) thisBaseView.findViewById(R.id.base_view_title_top);
        baseViewTitleTop.setText(title);
    }

    public void moveActivityTitleToCenter() {
        TextView baseViewTitleTop = (TextView) thisBaseView.findViewById(R.id.base_view_title_top);
        baseViewTitleTop.setGravity(Gravity.CENTER);
    }

    public void moveActivityTitleToLeft() {
        TextView baseViewTitleTop = (TextView) thisBaseView.findViewById(R.id.base_view_title_top);
        baseViewTitleTop.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    public void hideTopAndBottomBars() {
        hideTopBarLayout(true);
        hideBottomBarLayout(true);
    }

    public abstract void initialActivityConfig();

    /**
     * Relaunches this package's launch activity with CLEAR_TOP and NEW_TASK; the current activity
     * is not finished here.
     */
    protected void restartTheApp() {
        Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mStartActivity);
    }

    /**
     * The resize hook runs only on the first focus change of this instance; later ones, such as
     * returning from an alert, skip it because wasResized stays true.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.e("Window changed focus", " resize activity");
        if (!wasResized) {
            resizeViewsAfterWindowChangedFocus();
            wasResized = true;
        }
    }

    /**
     * Hook for subclasses that need sizes known only after the window has focus; it does nothing
     * by default.
     */
    public void resizeViewsAfterWindowChangedFocus() {
        //To override in children if needed
    }

    protected void hideKeyboard(View component) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Objects.requireNonNull(imm).hideSoftInputFromWindow(component.getWindowToken(), 0);
    }

    /**
     * Order matters here: the shell is inflated and the middle views are found before
     * initialActivityConfig, while the loader, overlay, attachment slot and navigation views are
     * found after it. Calling showLoader, setBottomAttachmentView or the buttonNActive methods
     * from that hook would therefore dereference null fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme has no action bar, and this call would
        // then throw.
        hideActionBar();

        defaultDatePickerTitle = getString(R.string.fj_param_enter_date);
        defaultDatePickerCancel = getString(R.string.order_cancel);
        defaultDatePickerOk = getString(R.string.dialog_ok);

        // OrdersActivity gets its own variant of the shell layout; every other subclass gets the
        // common one.
        if (this instanceof OrdersActivity) {
            thisBaseView = (MotionLayout) LayoutInflater.from(this).inflate(R.layout.base_new_view_orders, null, false);
        } else {
            thisBaseView = (MotionLayout) LayoutInflater.from(this).inflate(R.layout.base_new_view, null, false);
        }

        setContentView(thisBaseView);

        View statusBar = thisBaseView.findViewById(R.id.vStatusBar);
        // On API 35 and above the listener sizes the status-bar placeholder to the top inset of
        // the system bars and display cutout, then consumes the insets so child views do not
        // receive them. Below that level the window is told not to fit system windows, so content
        // also draws under the bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(thisBaseView, (v, windowInsets) -> {
                Insets insets = windowInsets.getInsets(
                        WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout()
                );

                ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
                layoutParams.height = insets.top;

                return WindowInsetsCompat.CONSUMED;
            });
        } else {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }

        middlePartLayoutRoot = (RelativeLayout) thisBaseView.findViewById(R.id.middle_part_layout_root);
        thisBaseViewMidScroll = thisBaseView.findViewById(R.id.base_view_middle_scroll);


        thisMidContentLayout = (FrameLayout) thisBaseView.findViewById(R.id.middle_part_layout_for_content);


        initialActivityConfig();
        loadingView = thisBaseView.findViewById(R.id.loading_view);

        bottomAttachmentLayout = thisBaseView.findViewById(R.id.bottom_attachment_layout);

        fakeTouchView = findViewById(R.id.fake_view_to_block_touches);
        fakeTouchView.setOnTouchListener((v, event) -> true);

        // Set after initialActivityConfig, so a back listener set inside that hook is replaced by
        // the default one, which calls onBackPressed and finishes. Override onBackPressed or set
        // the listener later to change it.
        setListenerBackLeftButton(v -> onBackPressed());

        LinearLayout baseViewButton1Layout = (LinearLayout) thisBaseView.findViewById(R.id.vSearch);
        LinearLayout baseViewButton2Layout = (LinearLayout) thisBaseView.findViewById(R.id.vOrders);
        LinearLayout baseViewButton3Layout = (LinearLayout) thisBaseView.findViewById(R.id.vMore);
        LinearLayout baseViewButton4Layout = (LinearLayout) thisBaseView.findViewById(R.id.vProfile);

        baseViewButton1Layout.setOnClickListener(v -> button1Action());
        baseViewButton2Layout.setOnClickListener(v -> button2Action(false));
        baseViewButton3Layout.setOnClickListener(v -> button3Action());
        baseViewButton4Layout.setOnClickListener(v -> button4Action());

        baseViewButton1Image = (CheckableImageView) thisBaseView.findViewById(R.id.ivSearch);
        baseViewButton2Image = (CheckableImageView) thisBaseView.findViewById(R.id.ivOrders);
        baseViewButton3Image = (CheckableImageView) thisBaseView.findViewById(R.id.ivMore);
        baseViewButton4Image = (CheckableImageView) thisBaseView.findViewById(R.id.ivProfile);

        baseViewButton1Text = (CheckableTextView) thisBaseView.findViewById(R.id.tvSearch);
        baseViewButton2Text = (CheckableTextView) thisBaseView.findViewById(R.id.tvOrders);
        baseViewButton3Text = (CheckableTextView) thisBaseView.findViewById(R.id.tvMore);
        baseViewButton4Text = (CheckableTextView) thisBaseView.findViewById(R.id.tvProfile);

        // Also set after the subclass hook, so the top-right button always opens the social alert
        // unless its listener is replaced after onCreate.
        setListenerRightSocialButton(v-> openSocialButtonsAlert(this, SOCIAL_BUTTON_ALERT));

        calculateScreenMetrics();
        resizeHeightOfBottomBar();
    }


    public void hideMidContentTitle(boolean hide) {
        TextView midContentTitle = (TextView) thisBaseView.findViewById(R.id.middle_part_layout_title);
        if (hide) {
            midContentTitle.setVisibility(View.GONE);
        } else {
            midContentTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds to the middle frame without removing earlier children, so repeated calls stack views.
     */
    public void setMidContentView(View contentView) {
        thisMidContentLayout.addView(contentView);
    }

    /**
     * Appends the view and makes the slot visible; deleteBottomAttachmentView clears every child
     * and hides the slot again.
     */
    public void setBottomAttachmentView(View contentView) {
        bottomAttachmentLayout.addView(contentView);
        bottomAttachmentLayout.setVisibility(View.VISIBLE);
    }

    public void deleteBottomAttachmentView(View contentView) {
        bottomAttachmentLayout.removeAllViews();
        bottomAttachmentLayout.setVisibility(View.GONE);
    }

    /**
     * Sets the title shown above the middle content.
     */
    public void setMidContentTitle(CharSequence title) {
        TextView midContentTitle = (TextView) thisBaseView.findViewById(R.id.middle_part_layout_title);
        midContentTitle.setText(title);
    }

    public void setListenerBackLeftButton(View.OnClickListener clickListener) {
        Button leftTopButton = (Button) thisBaseView.findViewById(R.id.back_left_button);
        leftTopButton.setOnClickListener(clickListener);
    }

    public void setListenerRightSocialButton(View.OnClickListener clickListener) {
        Button rightTopButton = (Button) thisBaseView.findViewById(R.id.info_right_button);
        rightTopButton.setOnClickListener(clickListener);
    }

    // Social button alert
    public void actionForShareSocialButton() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String appLink = "https://play.google.com/store/apps/details?id=eu.obdenia.app";
        Uri uri = Uri.parse(appLink);
        String shareTextTitle = "Subject";
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTextTitle);
        shareIntent.putExtra(Intent.EXTRA_TEXT, String.valueOf(uri));
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    /**
     * Hides or shows the left back button.
     */
    public void hideBackButton(boolean hideIt) {
        Button leftTopButton = (Button) thisBaseView.findViewById(R.id.back_left_button);
        ImageView leftTopButtonImage = (ImageView) thisBaseView.findViewById(R.id.back_left_button_image);
        if (hideIt) {
            leftTopButton.setVisibility(View.GONE);
            leftTopButtonImage.setVisibility(View.INVISIBLE);
        } else {
            leftTopButton.setVisibility(View.VISIBLE);
            leftTopButtonImage.setVisibility(View.VISIBLE);
        }
    }

    public void hideFonTitle(boolean hideIt) {
        View frame = thisBaseView.findViewById(R.id.base_view_top_bar_background_color);
        if (hideIt) {
            frame.setVisibility(View.INVISIBLE);
        } else {
            frame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides or shows the right social button.
     */
    public void hideRightSocialButton(boolean hideIt) {
        Button rightTopButton = (Button) thisBaseView.findViewById(R.id.info_right_button);
        ImageView rightTopButtonImage = (ImageView) thisBaseView.findViewById(R.id.info_right_button_image);

        if (hideIt) {
            rightTopButton.setVisibility(View.GONE);
            rightTopButton.setEnabled(false);
            rightTopButtonImage.setVisibility(View.GONE);
        } else {
            rightTopButton.setVisibility(View.VISIBLE);
            rightTopButton.setEnabled(true);
            rightTopButtonImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Driven by the build flag HAS_SUPPORT_ICON: when it is set the button is shown, enabled and
     * given the listener; otherwise the click target stays INVISIBLE (keeping its space) and the
     * icon becomes GONE.
     */
    public void showSupportButton(View.OnClickListener clickListener) {
        Button rightTopButton = (Button) thisBaseView.findViewById(R.id.info_right_button_2);
        ImageView supportButton = (ImageView) thisBaseView.findViewById(R.id.support_right_button_image);

        if (BuildConfig.HAS_SUPPORT_ICON) {
            rightTopButton.setVisibility(View.VISIBLE);
            rightTopButton.setEnabled(true);
            rightTopButton.setOnClickListener(clickListener);
        } else {
            rightTopButton.setVisibility(View.INVISIBLE);
        }

        if (BuildConfig.HAS_SUPPORT_ICON) {
            supportButton.setVisibility(View.VISIBLE);
        } else {
            supportButton.setVisibility(View.GONE);
        }
    }

    public void hideTopTitle(boolean hide) {
        TextView topTitle = (TextView) thisBaseView.findViewById(R.id.base_view_title_top);
        if (hide) {
            topTitle.setVisibility(View.GONE);
        } else {
            topTitle.setVisibility(View.VISIBLE);
        }
    }

    public void hideTopLogo(boolean hide) {
        ImageView topLogoImage = (ImageView) thisBaseView.findViewById(R.id.base_view_top_logo);
        if (hide) {
            topLogoImage.setVisibility(View.GONE);
        } else {
            topLogoImage.setVisibility(View.VISIBLE);
        }
    }

    public void hideTopBarLayout(boolean hide) {
        RelativeLayout topBarLayout = (RelativeLayout) thisBaseView.findViewById(R.id.base_view_top_bar_layout);
        if (hide) {
            topBarLayout.setVisibility(View.GONE);
        } else {
            topBarLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Edits the top margin of the middle scroll in both MotionLayout constraint sets: the start
     * set uses main_pad in CUSTOM_MODE and dp56 otherwise, and the end set always uses dp10.
     */
    public void changeTopMargin(){
        if (BuildConfig.CUSTOM_MODE){
            thisBaseView.getConstraintSet(R.id.start).getConstraint(R.id.base_view_middle_scroll).layout.topMargin = getResources().getDimensionPixelSize(R.dimen.main_pad);
            thisBaseView.getConstraintSet(R.id.end).getConstraint(R.id.base_view_middle_scroll).layout.topMargin = getResources().getDimensionPixelSize(R.dimen.dp10);
        } else {
            thisBaseView.getConstraintSet(R.id.start).getConstraint(R.id.base_view_middle_scroll).layout.topMargin = getResources().getDimensionPixelSize(R.dimen.dp56);
            thisBaseView.getConstraintSet(R.id.end).getConstraint(R.id.base_view_middle_scroll).layout.topMargin = getResources().getDimensionPixelSize(R.dimen.dp10);
        }

    }

    /**
     * Hiding disables the main transition and jumps its progress to 1, so the layout sits in its
     * end state and cannot be scrolled back. Showing re-enables the transition but leaves the
     * progress where it is.
     */
    public void hideTopBackgroundPart(boolean hide) {
        View topLayout = thisBaseView.findViewById(R.id.top_part_layout);
        View topLayoutLogo = thisBaseView.findViewById(R.id.top_part_layout_logo);
        View topLayoutBackground = thisBaseView.findViewById(R.id.top_part_layout_bg);

        thisBaseView.enableTransition(R.id.main, !hide);
        if (hide) {
            thisBaseView.setProgress(1f);
        }
        if (hide) {
            topLayout.setVisibility(View.GONE);
            topLayoutLogo.setVisibility(View.GONE);
            topLayoutBackground.setVisibility(View.GONE);
        } else {
            topLayout.setVisibility(View.VISIBLE);
            topLayoutLogo.setVisibility(View.VISIBLE);
            topLayoutBackground.setVisibility(View.VISIBLE);
        }
    }

    public void showSmallTopBlank(boolean show) {
        View topBarLayout = thisBaseView.findViewById(R.id.middle_part_layout_top_blank_small);
        if (!show) {
            topBarLayout.setVisibility(View.GONE);
        } else {
            topBarLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideAdditionalMiddleMargin(boolean hide) {
        View topBarLayout = thisBaseView.findViewById(R.id.middle_part_layout_top_blank);
        if (hide) {
            topBarLayout.setVisibility(View.GONE);
        } else {
            topBarLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the default display in pixels; newHeightCoefficient compares the physical diagonal
     * with REFERENCE_DIAGONAL_INCHES.
     */
    public void calculateScreenMetrics() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        heightOfScreen = displayMetrics.heightPixels;
        widthOfScreen = displayMetrics.widthPixels;
        heightToWidth = heightOfScreen / widthOfScreen;
        newHeightCoefficient = IntroEduActivity.getDisplayDiagonalInches(this) / REFERENCE_DIAGONAL_INCHES;
    }

    public void resizeHeightOfBottomBar() {
        ConstraintLayout bottomBar = (ConstraintLayout) thisBaseView.findViewById(R.id.base_view_bottom_bar_layout);
    }

    public void hideBottomBarLayout(boolean hide) {
        View bottomBarLayout = thisBaseView.findViewById(R.id.base_view_bottom_bar_layout);
        if (hide) {
            bottomBarLayout.setVisibility(View.GONE);
        } else {
            bottomBarLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideActionBar() {
        this.getSupportActionBar().hide();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Both scroll helpers act only when the middle scroll view is a NestedScrollView.
     */
    public void scrollToTop() {
        if (thisBaseViewMidScroll instanceof NestedScrollView) {
            ((NestedScrollView) thisBaseViewMidScroll).smoothScrollTo(0, 0);
        }
    }

    public void scrollToDown() {
        // Posting defers the scroll until pending layout has run, so content added just before can
        // be scrolled to.
        thisBaseViewMidScroll.post(new Runnable() {
            public void run() {
                if (thisBaseViewMidScroll instanceof NestedScrollView) {
                    ((NestedScrollView) thisBaseViewMidScroll).fullScroll(View.FOCUS_DOWN);
                }
            }
        });
    }

    /**
     * Re-fetches the root and overwrites the field; before the first layout pass both values are
     * 0.
     */
    public int[] getMiddlePartLayoutRootSize() {
        middlePartLayoutRoot = findViewById(R.id.middle_part_layout_root);
        return new int[]{middlePartLayoutRoot.getWidth(), middlePartLayoutRoot.getHeight()};
    }

    public void setFakeTouchViewTransparent() {
        fakeTouchView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Shrinks the spinner to 0×0 instead of changing its visibility, so later showLoader calls
     * still block touches but show no spinner.
     */
    public void setLoaderHidden(){
        loadingView.setLayoutParams(new RelativeLayout.LayoutParams(0,0));
    }

    /**
     * Checks only the first image and text pair and unchecks the other three pairs.
     */
    public void button1Active(){
        baseViewButton1Image.setChecked(true);
        baseViewButton2Image.setChecked(false);
        baseViewButton3Image.setChecked(false);
        baseViewButton4Image.setChecked(false);
        baseViewButton1Text.setChecked(true);
        baseViewButton2Text.setChecked(false);
        baseViewButton3Text.setChecked(false);
        baseViewButton4Text.setChecked(false);
    }

    /**
     * Checks only the second image and text pair and unchecks the rest.
     */
    public void button2Active(){
        baseViewButton1Image.setChecked(false);
        baseViewButton2Image.setChecked(true);
        baseViewButton3Image.setChecked(false);
        baseViewButton4Image.setChecked(false);
        baseViewButton1Text.setChecked(false);
        baseViewButton2Text.setChecked(true);
        baseViewButton3Text.setChecked(false);
        baseViewButton4Text.setChecked(false);
    }

    public void button3Active(){
        baseViewButton1Image.setChecked(false);
        baseViewButton2Image.setChecked(false);
        baseViewButton3Image.setChecked(false);
        baseViewButton4Image.setChecked(true);
        baseViewButton1Text.setChecked(false);
        baseViewButton2Text.setChecked(false);
        baseViewButton3Text.setChecked(false);
        baseViewButton4Text.setChecked(true);
    }

    public void button4Active(){
        baseViewButton1Image.setChecked(false);
        baseViewButton2Image.setChecked(false);
        baseViewButton3Image.setChecked(true);
        baseViewButton4Image.setChecked(false);
        baseViewButton1Text.setChecked(false);
        baseViewButton2Text.setChecked(false);
        baseViewButton3Text.setChecked(true);
        baseViewButton4Text.setChecked(false);
    }

    /**
     * Each navigation action shows the loader, finishes this activity and starts the target
     * screen. The new activity still starts even though finish is called first.
     */
    public void button1Action(){
        showLoader();
        finish();
        startActivity(SearchActivityMainScreen.createIntent(this , true, null));
    }

    public void button2Action(boolean isOpenActiveOrders) {
        showLoader();
        finish();
        startActivity(BottomNavActivity.Companion.start(this , 2, null, null));
    }

    public void button3Action(){
        showLoader();
        finish();
        startActivity(BottomNavActivity.Companion.start(this , 4, null, null));
    }

    public void button4Action(){
        showLoader();
        finish();
        startActivity(BottomNavActivity.Companion.start(this, 3, null, null));
    }

    public String getStringFromRes(int res) {
        return getString(res);
    }

    public String getStringFromRes(int res, String arg) {
        return getString(res, arg);
    }

    public String getActiveCurrency() {
        return GlobalContext.get().getSharedPrefDb().getCurrentCurrencyCodeWithoutDefault();
    }

    public String getActiveLanguage() {
        return GlobalContext.get().getSharedPrefDb().getCurrentLanguageCodeWithoutDef();
    }

    /**
     * Empty hook called from every onResume; subclasses override it to refresh the fourth
     * navigation label.
     */
    public void signButton4WithName() {
    }


    /**
     * Text sizes are read in pixels, scaled, then converted back through
     * IntroEduActivity.pixelsToSp before being applied, covering every TextView in the shell,
     * including navigation labels and buttons.
     */
    public void decreaseTextSizeForAllTextView() {
        // The same divisor as REFERENCE_DIAGONAL_INCHES. Each text size is multiplied by the display
        // height over 5.25, then converted to sp and applied as dip.
        double ratio = (IntroEduActivity.getDisplayDiagonalInches(this))/5.25;
        for (TextView textView : getTextViews(thisBaseView)) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, IntroEduActivity.pixelsToSp(getApplicationContext(), (float) (textView.getTextSize()*ratio)));
        }
    }

    /**
     * Recursive walk that collects TextView children and descends only into children that are
     * ViewGroups. The set drops duplicates, and a TextView's own children are not searched.
     */
    private HashSet<TextView> getTextViews(ViewGroup v) {
        HashSet<TextView> textViews = new HashSet<TextView>();
        for (int i = 0; i < v.getChildCount(); i++) {
            if (v.getChildAt(i) instanceof TextView) {
                textViews.add((TextView) v.getChildAt(i));
                continue;
            }
            if (v.getChildAt(i) instanceof ViewGroup)
                textViews.addAll(getTextViews((ViewGroup) v.getChildAt(i)));
        }
        return textViews;
    }



    /**
     * Builds a seat plan from the trip's free seats alone: each free seat string becomes a Seat
     * whose other four fields are empty strings.
     */
    public static PlanResponse getSyntheticPlanResponse(ApiTripBases.ApiTripBus ti) {
        final ImmutableList<String> freeSeats = ti.getFreeSeats();
        ImmutableList.Builder<Seat> seatsBuilder = ImmutableList.builder();
        final ImmutableList.Builder<Row> rowBuilder = ImmutableList.builder();

        // Trace with seven free seats and SEATS_IN_ROW 5: i = 4 closes the row [0..4] because (4 +
        // 1) % 5 == 0, and i = 6 closes [5, 6] as the last index. One seat gives one row of one,
        // and an empty list gives no rows.
        for (int i = 0; i < freeSeats.size(); i++) {
            final String seat = freeSeats.get(i);
            seatsBuilder.add(new Seat(seat, "", "", "", ""));

            // close the row when it is full or when the last seat is reached
            if (i != 0 && isFirstElementInRow(0, SEATS_IN_ROW, i) || i == freeSeats.size() - 1) {
                final Row r = new Row(seatsBuilder.build());
                rowBuilder.add(r);
                seatsBuilder = ImmutableList.builder();
            }
        }

        // The rows are wrapped with null first and second arguments and a fixed string as the
        // third.
        return new PlanResponse(null, null, "ws8957|bdecba7e-4264-453f-8c67-9142a5cfa143", new Rows(rowBuilder.build()));
    }

    /**
     * True when index + 1 − numberOfFirstElInRow is a multiple of seatsInRow. With arguments (0,
     * 5) that happens at indexes 4, 9 and 14; index 5 gives 6 % 5 = 1, so it returns false.
     */
    public static boolean isFirstElementInRow(int numberOfFirstElInRow, int seatsInRow, int index) {
        return (index + 1 - numberOfFirstElInRow) % seatsInRow == 0;
    }

}
