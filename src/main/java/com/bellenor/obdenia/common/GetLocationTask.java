/*
 * Background task that returns the city held in GlobalContext.cityByIP, or null when none is set;
 * its arguments are ignored.
 */
package com.bellenor.obdenia.common;

import android.os.AsyncTask;

import com.bellenor.obdenia.api.ApiAutocomplete;

class GetLocationTask extends AsyncTask<String, String, ApiAutocomplete.ApiSuggestion> {

    @Override
    protected ApiAutocomplete.ApiSuggestion doInBackground(String... uri) {
        if (GlobalContext.cityByIP != null) {
            return GlobalContext.cityByIP;
        }

        return null;
    }

}
