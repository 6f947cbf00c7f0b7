/*
 * Holds a static reference to the main activity, which the setter assigns.
 */
package com.bellenor.obdenia.utils;

import com.bellenor.obdenia.activity.main.MainActivity;

public class RenewSidBroadcast {

    private static MainActivity mainActivityRef;

    public static void setMainActivityRef123(MainActivity mainActivityRef) {
        RenewSidBroadcast.mainActivityRef = mainActivityRef;
    }
}
