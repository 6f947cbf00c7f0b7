package com.bellenor.obdenia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical panel over the map that is either expanded or collapsed to its first child (the
 * handle).
 */
public class VerticalSlidingPage extends LinearLayout {
    private boolean expanded = true;

    public VerticalSlidingPage(Context context) {
        this(context, null);
    }

    public VerticalSlidingPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Expands (true) or collapses (false) the panel.
     */
    public void toggle(boolean expand) {
        expanded = expand;
        applyState();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Re-applied after every layout because the collapsed offset depends on the height, which
        // is known only once layout has run.
        applyState();
    }

    private void applyState() {
        View handle = getChildCount() > 0 ? getChildAt(0) : null;
        int handleHeight = handle != null ? handle.getBottom() : 0;
        // Collapsed, the panel slides down so that only the handle stays in view. For example,
        // height 600 and handle bottom 120 give an offset of 480; the offset is never negative.
        setTranslationY(expanded ? 0 : Math.max(0, getHeight() - handleHeight));
    }
}
