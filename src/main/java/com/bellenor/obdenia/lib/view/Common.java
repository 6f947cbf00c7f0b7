/*
 * Holds two single-method callback interfaces, one for scroll changes and one for size changes.
 */
package com.bellenor.obdenia.lib.view;

public class Common
{
	public interface OnScrollChangedListener
	{
		void onScrollChanged(int t);
	}

	public interface OnSizeChangedListener
	{
		void onSizeChanged(int w);
	}
}
