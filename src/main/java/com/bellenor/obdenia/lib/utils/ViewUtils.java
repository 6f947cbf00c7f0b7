/*
 * Converts dp to whole pixels with the display density, rounding to the nearest pixel (10 dp at
 * density 1.5 gives 15), and forwards size resolution to View.
 */
package com.bellenor.obdenia.lib.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public class ViewUtils {

    public static int getPixelsFromDp(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int resolveSizeAndState(int size, int measureSpec, int childMeasuredState) {
        return View.resolveSizeAndState(size, measureSpec, childMeasuredState);
    }
}
