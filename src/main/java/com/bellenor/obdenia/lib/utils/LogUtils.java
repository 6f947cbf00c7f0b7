/*
 * Debug logging gate: d forwards to Log.d only when loggingEnabled, which is final and false.
 */
package com.bellenor.obdenia.lib.utils;

import android.util.Log;

@SuppressWarnings("unused")
public class LogUtils {

    private static final boolean loggingEnabled = false;

    public static void d(String tag, String msg) {
        if (loggingEnabled) Log.d(tag, msg);
    }
}
