/*
 * Adds horizontal padding so that children get at most a set content width, centred in the view.
 * The caller's own left and right padding is kept as a base. Half the width beyond the limit is
 * added to each side whenever the padding or the size changes. Padding is only re-applied when it
 * differs, and a new layout is then posted.
 */
package com.bellenor.obdenia.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import eu.obdenia.app.R;

public class PaddedFrameLayout extends FrameLayout {

    /**
     * Content width limit in pixels, read from maxPaddedWidth; 0 turns the extra padding off.
     */
    private int paddedWidth = 0;

    /**
     * MIN_VALUE marks a base padding not yet captured. On the first size change, the padding the
     * view already has (for example from XML) becomes the base.
     */
    private int origPaddingLeft = Integer.MIN_VALUE;
    private int origPaddingRight = Integer.MIN_VALUE;

    public PaddedFrameLayout(Context context) { this(context, null); }
    public PaddedFrameLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public PaddedFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs != null) {
            TypedArray aa = getContext().obtainStyledAttributes(attrs, R.styleable.PaddedView);
            paddedWidth = aa.getDimensionPixelSize(R.styleable.PaddedView_maxPaddedWidth, 0);
            aa.recycle();
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom)
    {
        // The caller's values become the base, so the centring padding is recomputed from them
        // rather than added again on top of earlier results.
        origPaddingLeft = left;
        origPaddingRight = right;

        computeAndSetPaddings(origPaddingLeft, top, origPaddingRight, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // The extra padding depends on the width, so it is recomputed on every size change.
        computeAndSetPaddings();
    }

    private void computeAndSetPaddings() {
        if (origPaddingLeft == Integer.MIN_VALUE) {
            origPaddingLeft = getPaddingLeft();
        }
        if (origPaddingRight == Integer.MIN_VALUE) {
            origPaddingRight = getPaddingRight();
        }

        computeAndSetPaddings(origPaddingLeft, getPaddingTop(), origPaddingRight, getPaddingBottom());
    }

    private void computeAndSetPaddings(int left, int top, int right, int bottom)
    {
        if (getWidth() > 0 && paddedWidth > 0) {
            // Example: width 1000, limit 600, base 16 → margins 200, padding 216 on each side,
            // leaving 568 for content. A width under the limit gives 0, and integer division drops
            // an odd pixel.
            int margins = Math.max(0, (getWidth() - paddedWidth) / 2);
            left += margins;
            right += margins;
        }

        setPaddingIfDifferent(left, top, right, bottom);
    }

    private void setPaddingIfDifferent(int left, int top, int right, int bottom)
    {
        // Leaving unchanged padding alone stops the set-padding, layout and size-change cycle from
        // repeating.
        if (left == getPaddingLeft() && top == getPaddingTop() && right == getPaddingRight() && bottom == getPaddingBottom()) return;
        super.setPadding(left, top, right, bottom);
        // onSizeChanged runs inside a layout pass, so the layout request is posted to run after
        // it.
        post(() -> requestLayout());
    }
}
