/*
 * Caps the size a RelativeLayout is measured at, using an optional maximum width and height read
 * from layout attributes. RelativeLayout then measures its children within the reduced spec as
 * usual.
 */
package com.bellenor.obdenia.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import eu.obdenia.app.R;

public class BoundedRelativeLayout extends RelativeLayout
{
	/**
	 * Maximum sizes in pixels; zero disables the cap, which is also the value when no attributes
	 * are supplied.
	 */
	private final int mMaxWidth, mMaxHeight;

	public BoundedRelativeLayout(Context context) { this(context, null); }
	public BoundedRelativeLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);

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
		// The offered size is only ever reduced, never enlarged, and the parent's mode is
		// preserved. For example, AT_MOST 900px with a 500px cap becomes AT_MOST 500px, while a
		// 300px spec passes through unchanged.
		if (mMaxWidth > 0 && mMaxWidth < wVal) {
			int wMode = MeasureSpec.getMode(widthMeasureSpec);
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxWidth, wMode);
		}

		int hVal = MeasureSpec.getSize(heightMeasureSpec);
		if (mMaxHeight > 0 && mMaxHeight < hVal) {
			int hMode = MeasureSpec.getMode(heightMeasureSpec);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, hMode);
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
