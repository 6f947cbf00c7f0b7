/*
 * Callback a wagon list uses to report the pressed position.
 */
package com.bellenor.obdenia.activity.seats;

public interface WagonChoiceRecycleInterface {
    void onWagonPressed(int pos);
}
