/*
 * Receives the saved parameter set from a HistoryAdapter row whose fill button was tapped.
 */
package com.bellenor.obdenia.activity.search;

import com.bellenor.obdenia.common.FjParamsDb;

public interface HistoryAdapterInterface {
    public void onHistoryButtonClick (FjParamsDb.SavedFjParam fjParam);
}
