/*
 * Top settings menu: its rows come from tags, with currency and language always included and push
 * added only when PUSH_ACTIVE is true. createSettingsArrays gives each row a title, an icon name
 * and, where there is one, the current value in upper case. A tap on the currency, language or
 * region tag opens the matching settings screen. The back key calls button1Action instead of
 * closing the screen.
 */
package com.bellenor.obdenia.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;

import com.bellenor.obdenia.activity.SettingsActivityRegion;
import com.bellenor.obdenia.common.GlobalContext;

import eu.obdenia.app.R;

import java.util.ArrayList;

public class SettingsActivityMainScreenNew extends SettingsActivityBaseClass {
    final String currencyButtonTag = "CURRENCY_BUTTON_TAG";
    final String languageButtonTag = "LANGUAGE_BUTTON_TAG";
    final String regionButtonTag = "REGION_BUTTON_TAG";
    final String pushButtonTag = "PUSH_BUTTON_TAG";
    /**
     * Rows appear in the order tags are added here.
     */
    final ArrayList<String> buttonsTags = new ArrayList<>();
    /**
     * Read only while createSettingsArrays runs during onCreate, so changing it afterwards does
     * not change the list.
     */
    public boolean PUSH_ACTIVE = false;

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsActivityMainScreenNew.class);
    }

    /**
     * Appends to buttonsTags and idArray without clearing them, so a second call would duplicate
     * every row.
     */
    public void createSettingsArrays() {

        buttonsTags.add(currencyButtonTag);
        buttonsTags.add(languageButtonTag);
        if (PUSH_ACTIVE) {
            buttonsTags.add(pushButtonTag);
        }

        for (int i = 0; i < buttonsTags.size(); i++) {
            idArray.add(buttonsTags.get(i));
            // Both values are read again on every pass and shown upper-cased on the right of their
            // rows.
            String currency = getActiveCurrency();
            String language = String.valueOf(GC.getSharedPrefDb().getLanguageTextWithoutDefaultSign());
            if (idArray.get(i).equals(currencyButtonTag)) {
                textDictionary.put(idArray.get(i), SpannableString.valueOf(getStringFromRes(R.string.pref_currency_title)));
                imagesDictionary.put(idArray.get(i), "settings_main_currency");
                additionalInfoDict.put(idArray.get(i), SpannableString.valueOf(currency.toUpperCase()));
            } else if (idArray.get(i).equals(languageButtonTag)) {
                textDictionary.put(idArray.get(i), SpannableString.valueOf(getStringFromRes(R.string.pref_lang_title)));
                imagesDictionary.put(idArray.get(i), "settings_main_language");
                additionalInfoDict.put(idArray.get(i), SpannableString.valueOf(language.toUpperCase()));
            } else if (idArray.get(i).equals(regionButtonTag)) {
                textDictionary.put(idArray.get(i), SpannableString.valueOf(getStringFromRes(R.string.settings_region_title)));
                imagesDictionary.put(idArray.get(i), "settings_main_region");
                // Maps the saved region to its label; any id other than Russia, Ukraine or Belarus
                // shows the Others text.
                String regionText = "";
                if (GlobalContext.get().getChoosenRegion(this) == SettingsActivityRegion.REGION_ID_RUSSIA){
                    regionText = getStringFromRes(R.string.settings_region_russia);
                } else if (GlobalContext.get().getChoosenRegion(this) == SettingsActivityRegion.REGION_ID_UKRAINE) {
                    regionText = getStringFromRes(R.string.settings_region_ukraine);
                } else if (GlobalContext.get().getChoosenRegion(this) == SettingsActivityRegion.REGION_ID_BELARUS){
                    regionText = getStringFromRes(R.string.settings_region_belarus);
                } else {
                    regionText = getStringFromRes(R.string.settings_region_others);
                }
                additionalInfoDict.put(idArray.get(i), SpannableString.valueOf(regionText.toUpperCase()));
            }   else if (idArray.get(i).equals(pushButtonTag)) {
                if (PUSH_ACTIVE) {
                    textDictionary.put(idArray.get(i), SpannableString.valueOf(getStringFromRes(R.string.settings_push_messages_title)));
                    imagesDictionary.put(idArray.get(i), "settings_main_push");
                }
            }
        }
        filteredIdArray = new ArrayList<>(idArray);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never just closes this screen.
        button1Action();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        listForWholeScreen = false;
        super.onCreate(savedInstanceState);
        closeOtherOpenedActivities();
        setMidContentTitle(getString(R.string.base_view_configs_button));
        createSettingsArrays();
        hideSearchField();
        hideAdditionalMiddleMargin(true);
        hideBackButton(true);
        hideFonTitle(true);
        this.bigItems = true;
        setArrayAdapter();
    }

    @Override
    public void listViewButtonClick(String buttonTag, int position) {
        // A tag with no branch here, such as the push tag, does nothing when tapped.
        if (buttonTag.equals(currencyButtonTag)) {
            startActivity(SettingsActivityCurrencyNew.createIntent(this));
        } else if (buttonTag.equals(languageButtonTag)) {
            startActivity(SettingsActivityLanguageNew.createIntent(this));
        } else if (buttonTag.equals(regionButtonTag)){
            startActivity(SettingsActivityChooseRegion.createIntent(this));
        }
    }
}
