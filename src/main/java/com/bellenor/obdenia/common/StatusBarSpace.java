package com.bellenor.obdenia.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * An empty view that stands in for the status bar; screens set its height to the system
 * inset when they go edge-to-edge.
 */
public class StatusBarSpace extends View {

    /**
     * For creating the view from code; it only reserves space.
     */
    public StatusBarSpace(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor.
     */
    public StatusBarSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
