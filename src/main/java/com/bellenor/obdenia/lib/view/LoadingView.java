/*
 * Shows a progress bar with a text label, inflated from a layout into this frame. It then styles
 * the label and the progress bar from attributes. Values come from the lib_loadingViewStyle theme
 * attribute unless the layout sets them itself. setText replaces the label afterwards.
 */
package com.bellenor.obdenia.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import eu.obdenia.app.R;

public class LoadingView extends FrameLayout
{
	private final TextView text;
	
	public LoadingView(Context context) { this(context, null); }
	/**
	 * Passing the theme attribute as the default style lets theme-wide styling apply even when the
	 * layout names no style.
	 */
	public LoadingView(Context context, AttributeSet attrs) { this(context, attrs, R.attr.lib_loadingViewStyle); }
	public LoadingView(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);

		// Inflation must come first because the lookups and styling below need these children to
		// exist; using this as the root attaches them directly.
		LayoutInflater.from(context).inflate(R.layout.loading_view, this);

		ProgressBar pb = (ProgressBar) findViewById(R.id.progress_bar);
		text = (TextView) findViewById(R.id.text);

		if (attrs != null) {			
			// defStyle is passed so attributes missing from the layout fall back to the themed
			// style.
			TypedArray aa = context.obtainStyledAttributes(attrs, R.styleable.LoadingView, defStyle, 0);

			final CharSequence textInput = aa.getText(R.styleable.LoadingView_android_text);
			if (textInput != null) text.setText(textInput);

			// A zero result, whether from an absent attribute or a zero size, keeps the inflated
			// text size. Pixel units are used because getDimensionPixelSize has already converted
			// the value.
			int fontSize = aa.getDimensionPixelSize(R.styleable.LoadingView_android_textSize, 0);
    		if (fontSize > 0) text.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
    		
			if (aa.hasValue(R.styleable.LoadingView_android_textColor)) text.setTextColor(aa.getColor(R.styleable.LoadingView_android_textColor, 0));
			
			// Margins are written into the children's existing layout params, so they take effect
			// at the first layout without replacing the params.
			if (aa.hasValue(R.styleable.LoadingView_progressBarMarginTop)) {
				((MarginLayoutParams) pb.getLayoutParams()).topMargin = aa.getDimensionPixelOffset(R.styleable.LoadingView_progressBarMarginTop, 0);
			}
			if (aa.hasValue(R.styleable.LoadingView_progressBarMarginBottom)) {
				((MarginLayoutParams) pb.getLayoutParams()).bottomMargin = aa.getDimensionPixelOffset(R.styleable.LoadingView_progressBarMarginBottom, 0);
			}
			if (aa.hasValue(R.styleable.LoadingView_textMarginFromProgressBar)) {
				((MarginLayoutParams) text.getLayoutParams()).leftMargin = aa.getDimensionPixelOffset(R.styleable.LoadingView_textMarginFromProgressBar, 0);
			}
			
			// The progress bar is shown unless the attribute is false; GONE also frees the space
			// it would take.
			pb.setVisibility(aa.getBoolean(R.styleable.LoadingView_progressBarVisible, true) ? View.VISIBLE : View.GONE);
			
			aa.recycle();
		}
	}
	
	public void setText(CharSequence text) { this.text.setText(text); }
}
