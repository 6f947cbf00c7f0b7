package com.bellenor.obdenia.lib.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame around the map view of the map screens.
 */
public class MapWrapperLayout extends FrameLayout {

    public MapWrapperLayout(Context context) {
        this(context, null);
    }

    /**
     * The two-argument constructor is the one used when inflating from XML.
     */
    public MapWrapperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
