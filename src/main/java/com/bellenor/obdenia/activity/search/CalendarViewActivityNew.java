/*
 * Shows a platform CalendarView date picker and returns the chosen date to the caller as a result.
 * The picker is bounded by back and forward limit dates, which arrive with the selected date as
 * dd-MM-yyyy extras in the launching intent. onCreate reads those extras, puts the inflated layout
 * into the base activity's middle area, sets the min, max and current dates, and wires the
 * listeners. Every OK result reuses the launching intent, adding DATE_CALENDAR and EXACT_DATE. At
 * or above LOW_VERSION_FOR_CALENDAR a date tap finishes at once; below it a tap only updates the
 * result, the confirm button finishes, and resizeViewsAfterWindowChangedFocus may apply the min
 * date.
 */
package com.bellenor.obdenia.activity.search;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.utils.TimeConverterUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import eu.obdenia.app.R;

public class CalendarViewActivityNew extends BaseActivityNew {

    CalendarView calendarView;
    String dateBackLimit, dateForwardLimit, selectedDate;
    /**
     * Sentinel returned as DATE_CALENDAR by the open-date button, always paired with EXACT_DATE
     * set to true.
     */
    public final static String ZERO_DATE = "01-01-1900";

    public static final String     DATE_SELECTED = "DATE_SELECTED";
    public static final String     DATE_BACK_LIMIT = "DATE_BACK_LIMIT";
    public static final String     DATE_FORWARD_LIMIT = "DATE_FORWARD_LIMIT";
    public static final String    DATE_CALENDAR = "DATE_CALENDAR";
    public static final String    EXACT_DATE  ="EXACT_DATE";
    public static final String    CONFIRM_BUTTON_TITLE="CONFIRM_BUTTON_TITLE";
    public static final String    CALENDAR_TITLE = "CALENDAR_TITLE";
    public static final String   TO_SHOW_OPEN_DATE_BUTTON="TO_SHOW_OPEN_DATE_BUTTON";
    public static final String    OPEN_DATE_TITLE="OPEN_DATE_TITLE";
    /**
     * API level that splits the two behaviours: at or above it the confirm button is hidden and a
     * tap closes the picker; below it the calendar is resized and recoloured and needs the confirm
     * button.
     */
    public static int    LOW_VERSION_FOR_CALENDAR=23;





    public CalendarViewActivityNew() {
        super();
    }


    /**
     * Parses a dd-MM-yyyy string into epoch milliseconds at midnight in the default time zone. An
     * unparsable string only prints a stack trace and yields 0, so a bad limit becomes the epoch
     * start rather than an error.
     */
    private static long getDateStringToLong (String str_date){

        DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Date date= null;
        try {
            date = sdf.parse(str_date);
        } catch (ParseException e) {
            e.printStackTrace();

        }
        if (date==null)
            return 0;
         return date.getTime();

    }

    @Override
    public void initialActivityConfig() {
        hideRightSocialButton(true);
        hideTopLogo(true);
        hideBottomBarLayout(true);
        hideTopBackgroundPart(true);
        hideAdditionalMiddleMargin(true);

    }

    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Log.d("ORDER_KNOW", "Start " + getClass().getSimpleName());
        dateBackLimit = getIntent().getStringExtra(DATE_BACK_LIMIT);
        dateForwardLimit = getIntent().getStringExtra(DATE_FORWARD_LIMIT);
        selectedDate = getIntent().getStringExtra(DATE_SELECTED);
        // requireNonNull makes this extra mandatory: launching without it throws
        // NullPointerException. Only the exact string "true" shows the open-date button.
        boolean toShowOpenDateButton = Objects.requireNonNull(getIntent().getStringExtra(TO_SHOW_OPEN_DATE_BUTTON)).equals("true");
        middlePartView = LayoutInflater.from(this).inflate(R.layout.activity_calendar_view, null, false);
        // Newer APIs go through setMidContentView; older ones hide the scrolling middle container
        // and add the view straight to middlePartLayoutRoot instead.
        if (Build.VERSION.SDK_INT >= LOW_VERSION_FOR_CALENDAR)
        {
            setMidContentView(middlePartView);
        }
        else {
            thisBaseViewMidScroll.setVisibility(View.GONE);
            middlePartLayoutRoot.setVisibility(View.VISIBLE);
            middlePartLayoutRoot.addView(middlePartView);
        }
        FrameLayout bottomPartLauout = (FrameLayout) findViewById(R.id.bottom_part_layout);
        bottomPartLauout.setBackground(GC.getDrawableByRId(R.drawable.white_background_2));

        setActivityTitle(getString(R.string.search_calendar_title));
        TextView calendarTitle = (TextView) findViewById(R.id.calendar_view_title);
        calendarTitle.setVisibility(View.GONE);
        calendarView = (CalendarView) findViewById(R.id.calendar_view_table);
        // On older APIs the calendar gets fixed pixel dimensions from resources. The loop then
        // walks its child ViewGroups and sets default_color on every TextView found inside their
        // LinearLayout children.
        if (Build.VERSION.SDK_INT < LOW_VERSION_FOR_CALENDAR) {
            Resources r = getResources();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(r.getDimensionPixelSize(R.dimen.calendar_width_low_api),
                    r.getDimensionPixelSize(R.dimen.calendar_height_low_api));
            calendarView.setLayoutParams(layoutParams);

            for(int i=0; i<calendarView.getChildCount(); ++i) {
                ViewGroup child = (ViewGroup) calendarView.getChildAt(i);
                for (int j = 0; j < child.getChildCount(); j++) {
                    View v = child.getChildAt(j);
                    Log.e("H", "h");
                    if (child.getChildAt(j) instanceof LinearLayout) {
                        LinearLayout l = (LinearLayout) child.getChildAt(j);
                        for (int k = 0; k < l.getChildCount(); k++) {
                            if (l.getChildAt(k) instanceof TextView) {
                                TextView jj = (TextView) l.getChildAt(k);
                                jj.setTextColor(ContextCompat.getColor(this, R.color.default_color));
                                Log.e("H", "h");
                            }
                        }
                    }
                    if (child.getChildAt(j) instanceof ListView) {
                        ListView listView = (ListView) child.getChildAt(j);

                        listView.getAdapter().getItem(0);
                        Log.e("H", "h");
                    }
                }
            }
            // The first grandchild of the calendar is recoloured too, when it is a TextView.
            View v = (View) calendarView.getChildAt(0);
            v = ((ViewGroup)v).getChildAt(0);
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                t.setTextColor(ContextCompat.getColor(this, R.color.default_color));
            }
        }


        Button bConfirm = (Button) findViewById(R.id.button_confirm);
        RelativeLayout  layoutConfirm = (RelativeLayout) findViewById(R.id.layout_button_confirm);
       bConfirm.setText(getIntent().getStringExtra(CONFIRM_BUTTON_TITLE));
        // Older APIs need the confirm button because a tap does not finish the activity.
        // Presetting the result means that confirming without tapping returns the incoming
        // selectedDate with EXACT_DATE false.
        if (Build.VERSION.SDK_INT < LOW_VERSION_FOR_CALENDAR) {
            layoutConfirm.setVisibility(View.VISIBLE);
            bConfirm.setVisibility(View.VISIBLE);
            // preset the result with the initially selected date
            Intent intent = getIntent();
            intent.putExtra(EXACT_DATE,false );
            intent.putExtra(DATE_CALENDAR,selectedDate);
            setResult(RESULT_OK,intent);

        }
        else
            {
                layoutConfirm.setVisibility(View.GONE);
                bConfirm.setVisibility(View.GONE);

        }

        // Confirm only finishes, so the caller gets whatever result was set last: the preset, or
        // the latest date change.
        bConfirm.setOnClickListener((View v) -> {
            finish();

        });


        // Newer APIs always set the min date here. Older ones set it here only when selectedDate
        // is strictly after dateBackLimit; if the selected date equals the limit, the min date is
        // left for resizeViewsAfterWindowChangedFocus.
        boolean selectDate = false;
        if (Build.VERSION.SDK_INT >= LOW_VERSION_FOR_CALENDAR) selectDate = true;
        else {
            if (TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy(selectedDate).isAfter(TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy(dateBackLimit)))
                selectDate = true;
        }
        if (selectDate)
            calendarView.setMinDate(getDateStringToLong(dateBackLimit));
        calendarView.setMaxDate(getDateStringToLong(dateForwardLimit));
        // Arguments are (millis, animate, center): the selected date is shown centred without
        // animation.
        calendarView.setDate(getDateStringToLong(selectedDate), false, true);


        Button  bOpenDate = (Button) findViewById(R.id.button_open_date_single);
        bOpenDate.setText(getIntent().getStringExtra(OPEN_DATE_TITLE));
        if (toShowOpenDateButton)
        {
            bOpenDate.setVisibility(View.VISIBLE);
        }
        else
        {
            bOpenDate.setVisibility(View.GONE);
        }
        // Returns ZERO_DATE with EXACT_DATE true whatever date is highlighted, letting the caller
        // tell this choice apart from a real date.
        bOpenDate.setOnClickListener((View v) -> {
            Intent r = getIntent();
            r.putExtra(EXACT_DATE,true );
            r.putExtra(DATE_CALENDAR, ZERO_DATE);
            setResult(RESULT_OK,r);
            finish();

        });



        calendarView.setOnDateChangeListener((CalendarView view, int year, int month, int dayOfMonth) ->  {
            // The listener's month is zero-based, hence the +1. Fields are not zero-padded, so day
            // 3 with month index 2 gives "3-3-" plus the year, not "03-03-".
            String date =  dayOfMonth + "-" + (month + 1) + "-" + year;
            Intent intent = getIntent();
            intent.putExtra(EXACT_DATE,false );
            intent.putExtra(DATE_CALENDAR,date);
            setResult(RESULT_OK,intent);
           // Below the threshold the activity stays open so the user can keep changing the date
           // before confirming.
           if (Build.VERSION.SDK_INT >= LOW_VERSION_FOR_CALENDAR)
              finish();
        });


        setListenerBackLeftButton(e -> {
            setResult(RESULT_CANCELED);
            finish();
        });

    }


  /**
   * Back cancels with no data, the same as the left back button set in onCreate.
   */
  @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }


    /**
     * On older APIs this applies the min date that onCreate skipped. Its condition is the negation
     * of the one in onCreate, so exactly one of the two sets it.
     */
    @Override
    public void resizeViewsAfterWindowChangedFocus (){

        super.resizeViewsAfterWindowChangedFocus();
        if (Build.VERSION.SDK_INT<LOW_VERSION_FOR_CALENDAR) {

            if(!TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy(selectedDate).isAfter(TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy(dateBackLimit)))
                calendarView.setMinDate(getDateStringToLong(dateBackLimit));

        }


    }


}
