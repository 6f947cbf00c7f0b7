/*
 * Builds a full-screen, text-only pick list of the countries for the current locale on top of
 * SettingsActivityBaseClass, which supplies the id list, the text map, the filtered list and the
 * adapter. The two open helpers differ only in their request code, so the caller tells citizenship
 * from country by that code. The current country code and the field id travel as extras and come
 * back in the result, because the launching intent is reused.
 */
package com.bellenor.obdenia.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;

import com.bellenor.obdenia.activity.settings.SettingsActivityBaseClass;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.utils.CountryUtils;

import eu.obdenia.app.R;

/**
 * Country list; the picked country code is returned under CHOOSE_CITIZENSHIP_RESULT_ID, with the
 * field id it was opened for (10001 for citizenship, 10002 for a country).
 */
public class AccountActivityChooseCitizen extends SettingsActivityBaseClass {

    public static final String CHOOSE_CITIZENSHIP_RESULT_ID = "CHOOSE_CITIZENSHIP_RESULT_ID";

    public static Intent createIntent(Context context) {
        return new Intent(context, AccountActivityChooseCitizen.class);
    }

    public static void openCitizensActivity(Activity activity, String countryCode, String fieldId) {
        open(activity, countryCode, fieldId, 10001);
    }

    public static void openCountryActivity(Activity activity, String countryCode, String fieldId) {
        open(activity, countryCode, fieldId, 10002);
    }

    /**
     * The pre-selected code goes under ACTIVE_ID_EXTRA_TAG and the field id under FIELD_ID_TAG;
     * both keys come from the base class.
     */
    private static void open(Activity activity, String countryCode, String fieldId, int requestCode) {
        Intent intent = createIntent(activity);
        intent.putExtra(ACTIVE_ID_EXTRA_TAG, countryCode);
        intent.putExtra(FIELD_ID_TAG, fieldId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, unlike the other flags, so the base class already has it
        // during its own onCreate.
        listForWholeScreen = true;
        super.onCreate(savedInstanceState);
        setActivityTitle(getString(R.string.order_citizenship));
        for (CountryUtils.Country country : CountryUtils.getCountries(this, GlobalContext.get().getCurrentLocale())) {
            idArray.add(country.countryCode);
            textDictionary.put(country.countryCode, SpannableString.valueOf(country.name));
        }
        // The filtered list starts as a full copy of the ids. Because it is a separate list,
        // changes made while filtering never touch idArray.
        filteredIdArray = new java.util.ArrayList<>(idArray);
        toUseTextInsteadImage = true;
        setArrayAdapter();
        setListViewOrSearchTitle("");
    }

    @Override
    public void listViewButtonClick(String tag, int elementPressed) {
        // Reusing the launching intent returns the field id and the original extras along with the
        // choice. Row tags are the country codes added to idArray, so tapping a country puts its
        // code under CHOOSE_CITIZENSHIP_RESULT_ID.
        Intent intent = getIntent();
        intent.putExtra(CHOOSE_CITIZENSHIP_RESULT_ID, tag);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
