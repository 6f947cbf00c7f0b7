/*
 * Builds a full-screen country list for the current locale in which each row shows the flag, the
 * name and the dialling prefix, and returns three extras for the chosen country. The flag and the
 * prefix are recomputed from the tapped country code rather than read back from the row text. Both
 * the rows and the result use the same prefix helper, so they agree.
 */
package com.bellenor.obdenia.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;

import com.bellenor.obdenia.activity.settings.SettingsActivityBaseClass;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.utils.CountryUtils;

import java.util.Locale;

import eu.obdenia.app.R;

/**
 * Country dialling codes; returns the country code, its flag and its prefix
 * (CHOOSE_PHONE_CODE_RESULT_COUNTRY_CODE, CHOOSE_PHONE_CODE_FLAG_UNICODE, CHOOSE_PHONE_CODE_PREFIX).
 */
public class AccountActivityChoosePhoneCode extends SettingsActivityBaseClass {

    public static Intent createIntent(Context context) {
        return new Intent(context, AccountActivityChoosePhoneCode.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        listForWholeScreen = true;
        super.onCreate(savedInstanceState);
        setActivityTitle(getString(R.string.order_phone));
        for (CountryUtils.Country country : CountryUtils.getCountries(this, GlobalContext.get().getCurrentLocale())) {
            idArray.add(country.countryCode);
            // The row text is the emoji flag, a space, the localized name, a space and the prefix,
            // all derived from the one country code.
            textDictionary.put(country.countryCode, SpannableString.valueOf(
                    CommonUtils.countryCodeToEmojiFlag(country.countryCode) + " " + country.name + " " + prefix(country.countryCode)));
        }
        filteredIdArray = new java.util.ArrayList<>(idArray);
        toUseTextInsteadImage = true;
        setArrayAdapter();
        setListViewOrSearchTitle("");
    }

    private static String prefix(String countryCode) {
        return CountryUtils.getPhoneCountryCode(countryCode.toLowerCase(Locale.ENGLISH));
    }

    @Override
    public void listViewButtonClick(String tag, int elementPressed) {
        // All three values are derived from the tag, which is the country code stored in idArray.
        // The reused launching intent carries them back together with its other extras.
        Intent intent = getIntent();
        intent.putExtra("CHOOSE_PHONE_CODE_RESULT_COUNTRY_CODE", tag);
        intent.putExtra("CHOOSE_PHONE_CODE_FLAG_UNICODE", CommonUtils.countryCodeToEmojiFlag(tag));
        intent.putExtra("CHOOSE_PHONE_CODE_PREFIX", prefix(tag));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
