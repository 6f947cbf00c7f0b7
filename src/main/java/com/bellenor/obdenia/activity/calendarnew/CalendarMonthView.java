/*
 * Draws one month as a fixed grid of 42 day cells, six weeks of Monday to Sunday, with spill-over
 * days from the months before and after. The constructor inflates the layout and gives each cell
 * its index as a tag and a click handler. The owner sets the state through setParams or the
 * setters, then calls adjustData, which builds the cell dates, colours the cells and sets the
 * title. A click on a cell that passes the range and weekday checks stores the chosen date, tells
 * the listener, and redraws the grid.
 */
package com.bellenor.obdenia.activity.calendarnew;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.utils.CommonUtils;

import eu.obdenia.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.MutableDateTime;

public class CalendarMonthView extends ConstraintLayout
{
    private static final String TAG = "CalendarMonthView";
    private ConstraintLayout layout;
    private Context mContext;

    /**
     * Joda numbers weekdays from Monday as 1 to Sunday as 7, and this constant uses the same
     * scale.
     */
    public static final int SUNDAY_NUM = 7;


    CalendarMonthViewListener listener;
    /**
     * Cells are in row-major order, the same as dayTextViewIds, so a cell's index is also its tag
     * and its slot in currentCalendarItemArray.
     */
    final ArrayList<TextView> dayTextViews = new ArrayList<>(42);

    /**
     * Holds the dates of the 42 cells in grid order; initTime fills it.
     */
    ArrayList<DateTime> currentCalendarItemArray = new ArrayList<>(42);


    DateTime centerDateTime;
    DateTime minDate = null;
    DateTime maxDate = null;
    DateTime chosenDate = null;
    boolean notToChooseAnyDayOnInit = false;
    private HashSet<Integer> availableWeekDays;
    private boolean allWeekDaysAvailable;

    TextView currentMonthText;
    ImageView chosenDateBackground;

    public static final int COLOR_FOR_CENTER_MONTH = R.color.intro_text_color;
    public static final int COLOR_FOR_SIDE_MONTHS = R.color.account_config_special_hint_text_color;
    public static final int COLOR_FOR_CHOSEN_DAY_TEXT = R.color.text_white;

    /**
     * Six rows are always enough: a 31-day month that starts on a Sunday takes one day in the
     * first row, then four full rows, then two days in a sixth row.
     */
    final static int DAYS_IN_CALENDAR_ELEMENT = 42;

    final static ArrayList<Integer> dayTextViewIds = new ArrayList<>(Arrays.asList(
            R.id.day_1_1, R.id.day_1_2, R.id.day_1_3, R.id.day_1_4, R.id.day_1_5, R.id.day_1_6, R.id.day_1_7,
            R.id.day_2_1, R.id.day_2_2, R.id.day_2_3, R.id.day_2_4, R.id.day_2_5, R.id.day_2_6, R.id.day_2_7,
            R.id.day_3_1, R.id.day_3_2, R.id.day_3_3, R.id.day_3_4, R.id.day_3_5, R.id.day_3_6, R.id.day_3_7,
            R.id.day_4_1, R.id.day_4_2, R.id.day_4_3, R.id.day_4_4, R.id.day_4_5, R.id.day_4_6, R.id.day_4_7,
            R.id.day_5_1, R.id.day_5_2, R.id.day_5_3, R.id.day_5_4, R.id.day_5_5, R.id.day_5_6, R.id.day_5_7,
            R.id.day_6_1, R.id.day_6_2, R.id.day_6_3, R.id.day_6_4, R.id.day_6_5, R.id.day_6_6, R.id.day_6_7));



    public CalendarMonthView(Context context) {
        this(context, null);
    }

    public CalendarMonthView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CalendarMonthView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mContext=context;
        Log.d(TAG, "1_1_1CalendarMonthView: Constructor");
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
        layout = (ConstraintLayout) inflater.inflate(
                R.layout.calendar_month_item, this, true);

        initTextViews();
        initChosenDateView();
    }


    public interface CalendarMonthViewListener
    {
        public void calendarDayWasClicked(DateTime dateTime);
    }

    /**
     * Compares year, month and day only, so two times on the same day count as equal.
     */
    public static boolean isSameDate(DateTime firstDate, DateTime secondDate) {
        return firstDate.getYear() == secondDate.getYear()
            && firstDate.getMonthOfYear() == secondDate.getMonthOfYear()
            && firstDate.getDayOfMonth() == secondDate.getDayOfMonth();
    }

    public static String getMonthNameShort123(int month) {
        Calendar cal = Calendar.getInstance();
        // The month argument counts from 1 as in Joda, and Calendar.MONTH counts from 0.
        cal.set(Calendar.MONTH, month-1);
        return cal.getDisplayName(Calendar.MONTH, Calendar.LONG_STANDALONE, Locale.getDefault());
    }

    public static String getMonthNameShort(final int monthOfYear) {

        // The year 2000 and day 1 only make a valid date; the "LLLL" pattern prints the full
        // stand-alone month name in the app's current locale.
        LocalDate localDate = new LocalDate(2000, monthOfYear, 1);

        SimpleDateFormat sdf = new SimpleDateFormat("LLLL", GlobalContext.get().getCurrentLocale());
        return sdf.format(localDate.toDate());

    }
    /**
     *
     * @return - pondelok je jedna ... nedela je sedem
     */
    public int getDayOfWeekOfPreviousMonth()
    {
        // Example: for March 2024 the previous month ends on Thursday Feb 29, so this returns 4.
        final MutableDateTime mutableDateTime = centerDateTime.toMutableDateTime();
        mutableDateTime.addMonths(-1);
        mutableDateTime.setDayOfMonth(mutableDateTime.dayOfMonth().getMaximumValue());
        return mutableDateTime.getDayOfWeek();
    }

    public void setChosenDateBackground(final int position)
    {
        // The background is anchored on all sides to one cell, so it centres behind that day.
        chosenDateBackground.setVisibility(VISIBLE);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) chosenDateBackground.getLayoutParams();
        layoutParams.leftToLeft = dayTextViewIds.get(position);
        layoutParams.rightToRight = dayTextViewIds.get(position);
        layoutParams.topToTop = dayTextViewIds.get(position);
        layoutParams.bottomToBottom = dayTextViewIds.get(position);
        layoutParams.startToStart = dayTextViewIds.get(position);
        layoutParams.endToEnd = dayTextViewIds.get(position);
        chosenDateBackground.setLayoutParams(layoutParams);
    }

    public void setMinDate(final DateTime dateTime)
    {
        minDate = dateTime;
    }

    public void setMaxDate(final DateTime dateTime)
    {
        maxDate = dateTime;
    }

    public void setChosenDate(final DateTime chosenDate)
    {
        this.chosenDate = chosenDate;
    }

    public void adjustData()
    {
        // The order matters: fillDaysWithData reads the list that initTime builds, so the state
        // from setParams must be set before this is called.
        initTime();
        fillDaysWithData();
        initCurrentMonthName();
    }

    public void setCenterDateTime(final DateTime centerDate)
    {
        this.centerDateTime = centerDate;
    }

    public void initTextViews()
    {
        currentMonthText = layout.findViewById(R.id.month_text);
        int dayOfMonth = 0;
        for (; dayOfMonth < DAYS_IN_CALENDAR_ELEMENT; dayOfMonth++)
        {
            final TextView dayTextView = layout.findViewById(dayTextViewIds.get(dayOfMonth));
            // The tag lets dayPressedAction map the clicked view back to its date.
            dayTextView.setTag(dayOfMonth);
            dayTextView.setOnClickListener(view -> dayPressedAction(view));
            dayTextViews.add(dayTextView);
        }
    }


    public void initChosenDateView()
    {
        chosenDateBackground = layout.findViewById(R.id.chosenDateBackground);
    }
    public void initCurrentMonthName()
    {
        String capitalizedFirstLetterMonth = CommonUtils.capitalizeFirstLetter(getMonthNameShort(centerDateTime.getMonthOfYear())) + " " + centerDateTime.getYear();
        currentMonthText.setText(capitalizedFirstLetterMonth);
    }

    public void setListener(final CalendarMonthViewListener listener)
    {
        this.listener = listener;
    }


    public void dayPressedAction(final View view)
    {
        final int positionOfCalendarItem = (Integer) view.getTag();
        final DateTime dateOfItem = currentCalendarItemArray.get(positionOfCalendarItem);

        // Cells sit at midnight. With minDate at 10:00 on the 5th, minusDays gives 10:00 on the
        // 4th, so the 5th is let in and the 4th is kept out. isBefore lets in days whose midnight
        // comes before maxDate.
        if (dateOfItem.isAfter(minDate.minusDays(1)) && dateOfItem.isBefore(maxDate) &&
                            (allWeekDaysAvailable || availableWeekDays.contains(dateOfItem.getDayOfWeek())))
        {
            chosenDate = dateOfItem;
            notToChooseAnyDayOnInit = false;
            listener.calendarDayWasClicked(dateOfItem);

            // This redraws only this page at once; the adapter refreshes the page of the previous
            // selection.
            fillDaysWithData();
        }
    }


    public void fillDaysWithData()
    {
        // The background is hidden first and shown again only if one cell matches the chosen date.
        chosenDateBackground.setVisibility(INVISIBLE);
        for (int i = 0; i < DAYS_IN_CALENDAR_ELEMENT; i++)
        {
            final DateTime currentDateElement = currentCalendarItemArray.get(i);
            final TextView textView = dayTextViews.get(i);

            // The chosen date is highlighted only on the page whose month it belongs to, so it is
            // not also marked in a neighbouring page's spill-over cell.
            if (CalendarMonthView.isSameDate(chosenDate, currentDateElement) && chosenDate.getMonthOfYear() == centerDateTime.getMonthOfYear() && !notToChooseAnyDayOnInit)
            {
                textView.setTextColor(ContextCompat.getColor(mContext,COLOR_FOR_CHOSEN_DAY_TEXT));
                setChosenDateBackground(i);
            }
            else if (currentDateElement.getMonthOfYear() == centerDateTime.getMonthOfYear() &&
                currentDateElement.isAfter(minDate.minusDays(1)) && currentDateElement.isBefore(maxDate) &&
                (allWeekDaysAvailable || availableWeekDays.contains(currentDateElement.getDayOfWeek())) )
            {
                textView.setTextColor(ContextCompat.getColor(mContext,COLOR_FOR_CENTER_MONTH));
            }
            else
            {
                textView.setTextColor(ContextCompat.getColor(mContext,COLOR_FOR_SIDE_MONTHS));
            }

            textView.setText(String.valueOf(currentDateElement.getDayOfMonth()));
        }
    }

    public void initTime()
    {
        // The list is made new on each call so dates from a previous bind don't pile up.
        currentCalendarItemArray = new ArrayList<>(DAYS_IN_CALENDAR_ELEMENT);
        MutableDateTime currentMonthMutable;
        final int previousDayOfWeek = getDayOfWeekOfPreviousMonth();
        // When the previous month ends on a Sunday, this month starts on a Monday, so the grid
        // starts on the 1st.
        if (previousDayOfWeek == SUNDAY_NUM)
        {
            currentMonthMutable = centerDateTime.toMutableDateTime();
            currentMonthMutable.setDayOfMonth(1);
            // Midnight gives every cell the same time of day for the range checks.
            currentMonthMutable.setMillisOfDay(0);
        }
        else
        {
            currentMonthMutable = centerDateTime.toMutableDateTime();
            currentMonthMutable.addMonths(-1);
            // Goes back to the Monday of the week holding the last day of the previous month: for
            // March 2024 that is 29 minus 3, Monday Feb 26.
            currentMonthMutable.setDayOfMonth(currentMonthMutable.dayOfMonth().getMaximumValue() - (previousDayOfWeek - 1));
            currentMonthMutable.setMillisOfDay(0);
        }

        for (int dayOfMonth = 0; dayOfMonth < DAYS_IN_CALENDAR_ELEMENT; dayOfMonth++)
        {
            DateTime dateToAdd = currentMonthMutable.toDateTime();
            currentCalendarItemArray.add(dateToAdd);
            currentMonthMutable.addDays(1);
        }
    }

    public void setParams(final CalendarMonthViewListener listener, final DateTime centerDateTime,
                          final DateTime chosenDate, final DateTime minDate, final DateTime maxDate, final HashSet<Integer> availableWeekDays, final boolean allWeekDaysAvailable,
                          final boolean notToChooseAnyDayOnInit)
    {
        // This only stores the state; nothing is redrawn until adjustData runs. The weekday set is
        // the adapter's own set, not a copy.
        this.listener = listener;
        this.centerDateTime = centerDateTime;
        this.chosenDate = chosenDate;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.availableWeekDays = availableWeekDays;
        this.allWeekDaysAvailable = allWeekDaysAvailable;
        this.notToChooseAnyDayOnInit = notToChooseAnyDayOnInit;
    }
}
