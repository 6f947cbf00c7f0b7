/*
 * Listens for views added to a ViewGroup and, through reflection, sets the text size of each added
 * child's "mMonthNumDrawPaint" field to the dateTextSize given at construction. The outer activity
 * is only stored. Any reflection failure, such as a missing method or denied access, is caught and
 * logged, and the child keeps its size.
 */
package com.bellenor.obdenia.activity.search;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

class CalendarViewActivityNewClosure implements ViewGroup.OnHierarchyChangeListener {

    final CalendarViewActivityNew outer;
    final int dateTextSize ;

    CalendarViewActivityNewClosure(final CalendarViewActivityNew outer, final int dateTextSize) {
        this.outer = outer;
        this.dateTextSize=dateTextSize;

    }

    // sets the month number text size through the child's private paint field
    public void onChildViewAdded(View parent, View child) {
        try {
            // getDeclaredFields sees only fields declared on the child's own runtime class. A
            // field declared on a superclass is not found, and nothing happens.
            Field[] fields = child.getClass().getDeclaredFields();
            for (Field field : fields) {
                if (field.getName().equals("mMonthNumDrawPaint")) {
                    field.setAccessible(true);
                    Object obj = field.get(child);
                    // getDeclaredMethod needs setTextSize(float) declared on the field value's
                    // exact class. Otherwise NoSuchMethodException is thrown and logged below.
                    Method m = obj.getClass().getDeclaredMethod("setTextSize", float.class);
                    m.setAccessible(true);
                    m.invoke(obj, dateTextSize);
                    break;
                }
            }
        } catch (Exception e) {
            Log.e("Calendar view API16", e.getMessage(), e);
        }
    }

    public void onChildViewRemoved(View parent, View child) {
    }
}
