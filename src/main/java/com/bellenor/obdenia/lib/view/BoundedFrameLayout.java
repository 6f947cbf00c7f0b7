/*
 * Limits come from android:maxWidth and android:maxHeight, and 0 means no limit. Only the width
 * limit can change later: setMaximumWidth stores the new value and requests a new layout. The
 * height limit stays fixed once the constructor has read it.
 */
package com.bellenor.obdenia.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import eu.obdenia.app.R;

/**
 * Clamps the size offered to it by its parent to optional maxWidth and maxHeight before the normal
 * frame layout pass runs.
 */
public class BoundedFrameLayout extends FrameLayout
{
	private int mMaxWidth;
	private final int mMaxHeight;

	public BoundedFrameLayout(Context context) { this(context, null); }
	public BoundedFrameLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		// Views built in code pass no attributes, so both limits stay 0, meaning unlimited.
		if (attrs != null) {
			TypedArray aa = getContext().obtainStyledAttributes(attrs, R.styleable.BoundedView);
			mMaxWidth = aa.getDimensionPixelSize(R.styleable.BoundedView_android_maxWidth, 0);
			mMaxHeight = aa.getDimensionPixelSize(R.styleable.BoundedView_android_maxHeight, 0);
			aa.recycle();
		}
		else {
			mMaxWidth = 0;
			mMaxHeight = 0;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int wVal = MeasureSpec.getSize(widthMeasureSpec);
		// Only a smaller limit replaces the size, and the mode is kept: AT_MOST 1080 with maxWidth
		// 600 becomes AT_MOST 600, while an UNSPECIFIED spec of size 0 is left unchanged.
		if (mMaxWidth > 0 && mMaxWidth < wVal) {
			int wMode = MeasureSpec.getMode(widthMeasureSpec);
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxWidth, wMode);
		}

		int hVal = MeasureSpec.getSize(heightMeasureSpec);
		// Height follows the same rule, using the fixed mMaxHeight.
		if (mMaxHeight > 0 && mMaxHeight < hVal) {
			int hMode = MeasureSpec.getMode(heightMeasureSpec);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, hMode);
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * A value of 0 or below removes the width limit.
	 */
	public void setMaximumWidth(int maxWidth) {
		mMaxWidth = maxWidth;
		requestLayout();
	}
}
