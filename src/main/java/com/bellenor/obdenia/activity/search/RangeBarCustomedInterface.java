/*
 * Receives thumb values from RangeBarCustomed, with the tag given in setListenerWithTag.
 */
package com.bellenor.obdenia.activity.search;

public interface RangeBarCustomedInterface {
    public void leftThumbMoved(int tag, int value);
    public void rightThumbMoved(int tag, int value);
}
