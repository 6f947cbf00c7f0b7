/*
 * Holds one calendar row for a RecyclerView; the constructor logs its creation and looks up the
 * CalendarMonthView inside the item FrameLayout once, so binding code can use it directly.
 */
package com.bellenor.obdenia.activity.calendarnew;

import android.util.Log;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import eu.obdenia.app.R;

public class ViewHolderForCalendarItem extends RecyclerView.ViewHolder {

    private static final String TAG = "ViewHolderForCalendarIt";


    CalendarMonthView calendarMonthView;


    public ViewHolderForCalendarItem(FrameLayout itemLayout) {
        super((itemLayout));
        Log.d(TAG, "1_1_1ViewHolderForCalendarItem: Constructor");
        this.calendarMonthView = itemLayout.findViewById(R.id.calendar_month_item_layout);
    }


}
