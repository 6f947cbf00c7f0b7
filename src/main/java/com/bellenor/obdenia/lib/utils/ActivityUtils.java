/*
 * setResultParcelable puts the Parcelable in a new Intent under one constant extra key, and
 * getResultParcelable reads that same key back; it returns null when no Intent came back.
 */
package com.bellenor.obdenia.lib.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

/**
 * Passing one Parcelable as an activity result.
 */
public class ActivityUtils {
    private static final String EXTRA_RESULT_PARCELABLE = "com.bellenor.obdenia.lib.RESULT_PARCELABLE";

    public static void setResultParcelable(Activity activity, int resultCode, Parcelable result) {
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT_PARCELABLE, result);
        activity.setResult(resultCode, data);
    }

    public static Parcelable getResultParcelable(Intent data) {
        if (data == null) return null;
        // Gives the extras this library's class loader so that the app's Parcelable classes can be
        // rebuilt from the bundle.
        data.setExtrasClassLoader(ActivityUtils.class.getClassLoader());
        return data.getParcelableExtra(EXTRA_RESULT_PARCELABLE);
    }
}
