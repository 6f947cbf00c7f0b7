/*
 * Feeds a RecyclerView with one page per calendar month, from the month of minDate through the
 * month of maxDate, and binds each page to a CalendarMonthView. The pages are built once in the
 * constructor, so a later change to minDate or maxDate does not add or remove pages. The adapter
 * holds the chosen date and the date chosen before it. When a month view reports a click, the
 * adapter stores the new date, redraws the page that showed the old selection, and passes the date
 * on to its listener.
 */
package com.bellenor.obdenia.activity.calendarnew;

import android.content.Context;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.search.CustomRecyclerView;

import eu.obdenia.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.joda.time.DateTime;
import org.joda.time.Months;
import org.joda.time.MutableDateTime;

public class ArrayAdapterForCalendar extends RecyclerView.Adapter<ViewHolderForCalendarItem> implements CalendarMonthView.CalendarMonthViewListener
{
    private static final String TAG = "ArrayAdapterForCalendar";

    private final Context context;
    protected HashMap<String, String> additionalImagesDictionary;

    DateTime maxDate;
    DateTime minDate;
    /**
     * Only the year and month of this date matter: they pick the page that is redrawn on the next
     * click so its old highlight goes away.
     */
    DateTime previousChosenDateTime;
    DateTime chosenDate;

    private final HashSet<Integer> availableWeekDays;
    private boolean allWeekDaysAvailable;

    CalendarAdapterInterface listener;
    int testilkaNum = 12;

    /**
     * This is handed to every page as it binds, and while it is true no page draws a selected day;
     * the first click clears it.
     */
    boolean notToChooseAnyDayOnInit = false;

    /**
     * Holds the first day of each month, one per page, so a page's index here is its adapter
     * position.
     */
    ArrayList<DateTime> dateTimeMonths = new ArrayList<>();

    public interface CalendarAdapterInterface
    {
        public void dateWasChosen(DateTime dateTime);
    }

    public ArrayAdapterForCalendar(final Context context, final ArrayList<String> listForHeaders,
                                   final HashMap<String, SpannableString> fromDictionary1, final HashMap<String, SpannableString> fromDictionary2,
                                   final HashMap<String, SpannableString> fromDictionary3, final HashMap<String, SpannableString> fromDictionary4,
                                   final HashMap<String, SpannableString> fromDictionary5, final HashMap<String, String> fromDictionaryImages,
                                   final HashMap<String, ArrayList<SpannableString>> fromDictionary1Array, final HashMap<String,
                                  ArrayList<SpannableString>> fromDictionary2Array, final DateTime dateLoadedFromFilter, final DateTime maxDate, final DateTime minDate, final CustomRecyclerView calRecyclerView,
                                  final CalendarAdapterInterface listener, final ArrayList<Integer> availableWeekDays, final boolean notToChooseAnyDayOnInit)
    {
        this.listener = listener;
        chosenDate = dateLoadedFromFilter;

        this.minDate = minDate;
        this.maxDate = maxDate;

        this.previousChosenDateTime = dateLoadedFromFilter;
        this.context = context;

        // Calendar months are counted from year and month only, plus one so both end months get a
        // page: Jan 20 to Mar 5 gives 2, so 3 pages, January, February and March.
        int monthsCount = (maxDate.getYear() - minDate.getYear()) * 12 + (maxDate.getMonthOfYear() - minDate.getMonthOfYear()) + 1;

        MutableDateTime mutableDateTime = this.minDate.toMutableDateTime();
        // Stepping from day 1 keeps every step on the 1st; from Jan 31, addMonths would give Feb
        // 28 or 29 and then Mar 28.
        mutableDateTime.setDayOfMonth(1);

        for (int i = 0; i < monthsCount; i++)
        {
            dateTimeMonths.add(mutableDateTime.toDateTime());
            mutableDateTime.addMonths(1);
        }

        this.additionalImagesDictionary = fromDictionaryImages;
        this.availableWeekDays = new HashSet<>(availableWeekDays);
        // The marker value in the list stands for every weekday, so pages can skip the set lookup.
        this.allWeekDaysAvailable = availableWeekDays.contains(CalendarViewActivityCustomed.ALL_DAYS_AVAILABLE);
        this.notToChooseAnyDayOnInit = notToChooseAnyDayOnInit;
    }


    @Override
    public ViewHolderForCalendarItem onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        final FrameLayout layout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.calendar_recycler_item, parent, false);
        Log.d(TAG, "1_1_1onCreateViewHolder: OnCreateViewHolder");
        return new ViewHolderForCalendarItem(layout);
    }

    @Override
    public void onBindViewHolder(final ViewHolderForCalendarItem holder, final int position)
    {

        Log.d(TAG, "1_1_1onBindViewHolder: ");
        // Every bind takes the adapter's current chosenDate, so a recycled page never shows a
        // stale selection; setParams must come before adjustData.
        final DateTime dateTime = dateTimeMonths.get(position);

        holder.calendarMonthView.setParams(
                this, dateTime, chosenDate, minDate, maxDate, availableWeekDays, allWeekDaysAvailable, notToChooseAnyDayOnInit);

        holder.calendarMonthView.adjustData();
    }

    @Override
    public int getItemCount()
    {
        return dateTimeMonths.size();
    }

    /**
     * Matches on year and month only; a date outside every page returns 0, so that selection is
     * treated as lying on the first page.
     */
    public int getPositionOfItemWithDate(final DateTime dateTime)
    {
        for (int i = 0; i < dateTimeMonths.size(); i++)
        {
            final DateTime iteratedDate = dateTimeMonths.get(i);
            if (iteratedDate.getMonthOfYear() == dateTime.getMonthOfYear() && iteratedDate.getYear() == dateTime.getYear())
            {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void calendarDayWasClicked(final DateTime dateTime) {

        notToChooseAnyDayOnInit = false;


Log.d(TAG, "1_1_1calendarDayWasClicked: click ");
        chosenDate = dateTime;

        // Only the page with the old selection is rebound here; the page that was clicked has
        // already redrawn itself in dayPressedAction.
        notifyItemChanged(
                getPositionOfItemWithDate(previousChosenDateTime));
        previousChosenDateTime = dateTime;

        listener.dateWasChosen(dateTime);
    }

}
