package com.bellenor.obdenia.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * An empty view that stands in for the navigation bar; screens set its height to the system
 * inset when they go edge-to-edge.
 */
public class NavigationBarSpace extends View {

    /**
     * For creating the view from code. It draws nothing and only takes up space.
     */
    public NavigationBarSpace(Context context) {
        super(context);
    }

    /**
     * Layout inflation needs this (Context, AttributeSet) form.
     */
    public NavigationBarSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
