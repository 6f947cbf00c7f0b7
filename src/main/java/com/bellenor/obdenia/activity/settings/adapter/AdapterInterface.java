/*
 * Callbacks a list adapter uses to report taps and get a Context.
 */
package com.bellenor.obdenia.activity.settings.adapter;

import android.content.Context;

public interface AdapterInterface
{
	void listViewButtonClick(String id, int buttonIndex);


	Context getThisContext();

}
