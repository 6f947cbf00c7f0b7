/*
 * Shows a vertically scrolling calendar in a RecyclerView and returns the user's choice to the
 * caller as an activity result. createIntent packs the selected date, back and forward limits,
 * allowed weekdays, title, tag and an optional alert message into extras, and onCreate reads them
 * back through initParamsFromIntent before any view or adapter is built. The adapter receives this
 * activity as its callback and calls dateWasChosen for a picked day and scrollToTop. Every exit
 * writes the result keys into the launching Intent itself: back gives RESULT_CANCELED with
 * ZERO_DATE, the open-date button gives RESULT_OK with OPEN_DATE true, and a picked day gives
 * RESULT_OK with the day as text and as a DateTime.
 */
package com.bellenor.obdenia.activity.calendarnew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.search.CustomRecyclerView;
import com.bellenor.obdenia.utils.CommonUtils;

import java.util.ArrayList;

import org.joda.time.DateTime;

import eu.obdenia.app.R;

public class CalendarViewActivityCustomed extends BaseActivityNew implements ArrayAdapterForCalendar.CalendarAdapterInterface {

    /**
     * Stored as the only element of availableWeekDays when the caller passes no weekday list.
     */
    public static int ALL_DAYS_AVAILABLE = -1;
    public static int NO_AVAILABLE_DAYS = 10;
    /**
     * Never null or empty once initParamsFromIntent has run, so the adapter always gets at least
     * one entry.
     */
    private ArrayList<Integer> availableWeekDays;


    public static final String CALENDAR_TAG_INT = "CALENDAR_TAG_INT";
    public static final String DATE_CALENDAR_STRING = "DATE_CALENDAR_STRING";
    public static final String DATE_CALENDAR_DATETIME = "DATE_CALENDAR_DATETIME";

    public static final String ALERT_MESSAGE = "ALERT_MESSAGE";
    public static final String DATE_SELECTED = "DATE_SELECTED";
    public static final String DATE_BACK_LIMIT = "DATE_BACK_LIMIT";
    public static final String DATE_FORWARD_LIMIT = "DATE_FORWARD_LIMIT";
    public static final String TO_SHOW_OPEN_DATE_BUTTON = "TO_SHOW_OPEN_DATE_BUTTON";
    /**
     * Placeholder date string returned whenever no concrete day was picked, on back or on the
     * open-date choice.
     */
    public static final String ZERO_DATE = "01-01-1900";
    public static final String AVAILABLE_WEEK_DAYS = "AVAILABLE_WEEK_DAYS";
    public static final String OPEN_DATE_IS_CHOSEN = "OPEN_DATE_IS_CHOSEN";


    public static final String OPEN_DATE = "OPEN_DATE";
    public static final String EXACT_DATE = "EXACT_DATE";

    CustomRecyclerView calendarRecyclerView;

    DateTime dateTimeBackLimit;
    DateTime dateTimeForwardLimit;
    DateTime selectedDateTime;
    boolean toShowOpenDateButton;
    private String calendarTitle;

    /**
     * Copied back into every result under CALENDAR_TAG_INT so a caller that opens several
     * calendars can tell which one answered; it is 0 when the extra is missing.
     */
    int calendarTag = 0;
    public String alertMessage = "";

    boolean openDateIsChosen = false;

    @Override
    public void initialActivityConfig() {
        hideRightSocialButton(true);
        hideTopLogo(true);
        hideBottomBarLayout(true);
        hideTopBackgroundPart(true);
        hideAdditionalMiddleMargin(true);
    }

    /**
     * The title goes under the literal key "CALENDAR_TITLE", not a constant, and
     * initParamsFromIntent must read the same literal. The DateTime arguments travel as
     * Serializable extras, and a null weekday list is accepted and later means all days.
     */
    public static Intent createIntent(Context mContext, String calendarTitle, DateTime selectedDateTime, DateTime dateTimeBackLimit, DateTime dateTimeForwardLimit, boolean toShowOpenDateButton, boolean openDateIsChosen, ArrayList<Integer> availableWeekDays, int calendarIdentificationTag, String alertMessage) {

        Intent intent = new Intent(mContext, CalendarViewActivityCustomed.class);
        intent.putExtra("CALENDAR_TITLE", calendarTitle);
        intent.putExtra(DATE_SELECTED, selectedDateTime);
        intent.putExtra(DATE_BACK_LIMIT, dateTimeBackLimit);
        intent.putExtra(DATE_FORWARD_LIMIT, dateTimeForwardLimit);
        intent.putExtra(TO_SHOW_OPEN_DATE_BUTTON, toShowOpenDateButton);
        intent.putIntegerArrayListExtra(AVAILABLE_WEEK_DAYS, availableWeekDays);
        intent.putExtra(CALENDAR_TAG_INT, calendarIdentificationTag);
        intent.putExtra(ALERT_MESSAGE, alertMessage);

        intent.putExtra(OPEN_DATE_IS_CHOSEN, openDateIsChosen);


        return intent;
    }


    public void initParamsFromIntent() {
        // Each missing DateTime extra becomes null and is handed to the adapter as it is.
        this.dateTimeBackLimit = (DateTime) this.getIntent().getSerializableExtra(DATE_BACK_LIMIT);
        this.dateTimeForwardLimit = (DateTime) this.getIntent().getSerializableExtra(DATE_FORWARD_LIMIT);
        this.selectedDateTime = (DateTime) this.getIntent().getSerializableExtra(DATE_SELECTED);
        this.calendarTag = this.getIntent().getIntExtra(CALENDAR_TAG_INT, 0);
        this.toShowOpenDateButton = this.getIntent().getBooleanExtra(TO_SHOW_OPEN_DATE_BUTTON, false);
        this.calendarTitle = this.getIntent().getStringExtra("CALENDAR_TITLE");
        // A missing extra leaves null here and replaces the "" default, which is why onCreate
        // checks for null before showing the alert.
        this.alertMessage = this.getIntent().getStringExtra(ALERT_MESSAGE);
        this.openDateIsChosen = this.getIntent().getBooleanExtra(OPEN_DATE_IS_CHOSEN, false);

        availableWeekDays = this.getIntent().getIntegerArrayListExtra(AVAILABLE_WEEK_DAYS);
        // Null and an empty list are treated alike: both become the single-entry list [-1].
        if (availableWeekDays == null || availableWeekDays.isEmpty()) {
            availableWeekDays = new ArrayList<Integer>();
            availableWeekDays.add(ALL_DAYS_AVAILABLE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because the title, the button visibility and the adapter below all read
        // the fields it fills.
        initParamsFromIntent();
        /*BASE_VIEW_CHANGES*/
        thisBaseViewMidScroll.setVisibility(View.GONE);
        middlePartLayoutRoot.setVisibility(View.VISIBLE);
        LayoutInflater inflatter = LayoutInflater.from(this);
        // Inflated with attachToRoot false, so the view is added to the root explicitly on the
        // next line and kept in middlePartView for createCalendarRecycler.
        middlePartView = inflatter.inflate(R.layout.activity_calendar_view_customed, middlePartLayoutRoot, false);
        middlePartLayoutRoot.addView(middlePartView);
        FrameLayout bottomPartLayout = findViewById(R.id.bottom_part_layout);
        bottomPartLayout.setBackground(GC.getDrawableByRId(R.drawable.white_background_2));
        // A null or empty title falls back to the default calendar title string.
        if (calendarTitle != null && !calendarTitle.isEmpty()) {
            setActivityTitle(calendarTitle);
        } else {
            setActivityTitle(getString(R.string.search_calendar_title));
        }
        moveActivityTitleToLeft();


        TextView bottomButton = findViewById(R.id.button_open_date_single);
        // Only visibility depends on the flag; the click listener is attached either way.
        if (toShowOpenDateButton) {
            bottomButton.setVisibility(View.VISIBLE);
        } else {
            bottomButton.setVisibility(View.GONE);
        }
        bottomButton.setOnClickListener(view -> openDateWasChosen());

        // The on-screen back arrow and the system back key both end in backWasPressed, so they
        // return the same cancel result.
        setListenerBackLeftButton(view -> backWasPressed());

        createCalendarRecycler();

        // The alert appears only when the caller passed a non-empty message.
        if (alertMessage != null && !alertMessage.isEmpty())
            openInfoAlertWithAutoClose(0, alertMessage, null, 3);


    }


    public void createCalendarRecycler() {
        // Looks up the list inside middlePartView, so onCreate must inflate and attach that layout
        // first.
        calendarRecyclerView = middlePartView.findViewById(R.id.calendar_recycler_view);
        setArrayAdapterForCalendar();
    }

    public void setArrayAdapterForCalendar() {
        calendarRecyclerView.setBackground(CommonUtils.getTransparentDrawable(this));

        // This activity is passed both as the Context and as the CalendarAdapterInterface that
        // receives the day picks; note that the forward limit comes before the back limit in the
        // argument order.
        ArrayAdapterForCalendar adapterForCalendar = new ArrayAdapterForCalendar(this, null, null, null, null,
                null, null, null, null, null, selectedDateTime, dateTimeForwardLimit, dateTimeBackLimit, calendarRecyclerView, this, availableWeekDays, openDateIsChosen);

        calendarRecyclerView.setAdapter(adapterForCalendar);
        calendarRecyclerView.setItemViewCacheSize(4);
        calendarRecyclerView.setNestedScrollingEnabled(false);
        // A default LinearLayoutManager stacks the calendar items vertically.
        calendarRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        scrollToTop();
    }

    @Override
    public void scrollToTop() {
        calendarRecyclerView.smoothScrollToPosition(0);
    }


    public void backWasPressed() {
        // Reusing the launching Intent sends the caller's original extras back together with the
        // result keys added here.
        Intent returnThis = getIntent();
        returnThis.putExtra(EXACT_DATE, false);
        returnThis.putExtra(DATE_CALENDAR_STRING, ZERO_DATE);
        returnThis.putExtra(OPEN_DATE, false);
        returnThis.putExtra(CALENDAR_TAG_INT, calendarTag);
        setResult(RESULT_CANCELED, returnThis);
        finish();
    }

    @Override
    public void onBackPressed() {
        backWasPressed();
    }

    /**
     * Same result keys as a cancel, but OPEN_DATE is true and the code is RESULT_OK, so the caller
     * receives a valid choice with no concrete date.
     */
    public void openDateWasChosen() {
        Intent returnThis = getIntent();
        returnThis.putExtra(EXACT_DATE, false);
        returnThis.putExtra(DATE_CALENDAR_STRING, ZERO_DATE);
        returnThis.putExtra(OPEN_DATE, true);
        returnThis.putExtra(CALENDAR_TAG_INT, calendarTag);
        setResult(RESULT_OK, returnThis);
        finish();
    }


    /*Date should be in DD-MM-YYYY format   (No need for leading zeros)*/
    @Override
    public void dateWasChosen(DateTime dateTimeOfChosenDay) {
        // The parts are not zero padded: day 5 of month 3 gives "5-3-" followed by the year.
        String dayOfMonth = dateTimeOfChosenDay.getDayOfMonth() + "-" + dateTimeOfChosenDay.getMonthOfYear() + "-" + dateTimeOfChosenDay.getYear();

        Intent returnThis = getIntent();
        returnThis.putExtra(EXACT_DATE, false);
        returnThis.putExtra(DATE_CALENDAR_STRING, dayOfMonth);
        // The full DateTime is also returned, so callers need not parse the string.
        returnThis.putExtra(DATE_CALENDAR_DATETIME, dateTimeOfChosenDay);

        returnThis.putExtra(OPEN_DATE, false);
        returnThis.putExtra(CALENDAR_TAG_INT, calendarTag);

        setResult(RESULT_OK, returnThis);

        finish();
    }

}
