/*
 * Builds the language list from a resource array, swapped for another array in CUSTOM_MODE. Each
 * entry is labelled with the language's own name and gets a flag image name. A tap only remembers
 * the choice and opens a confirmation alert. The alert's result arrives in onActivityResult; on OK
 * the language is saved, both Portuguese variants are stored as "pt", and the main screen is
 * opened while this one finishes.
 */
package com.bellenor.obdenia.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bellenor.obdenia.activity.main.MainActivity;
import com.bellenor.obdenia.utils.CommonUtils;

import eu.obdenia.app.BuildConfig;
import eu.obdenia.app.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class SettingsActivityLanguageNew extends SettingsActivityBaseClass {
    /**
     * Carries the tapped id from listViewButtonClick to onActivityResult, since the alert result
     * arrives later. It stays empty until a row is tapped.
     */
    String chosenLanguage = "";

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsActivityLanguageNew.class);
    }
    // alert tags
    public static int CHANGE_LANGUAGE_ALERT = 345;
    private static final String TAG = "SettingsActivityLanguag";

    @Override
    public void initialActivityConfig() {
        super.initialActivityConfig();
        if (BuildConfig.CUSTOM_MODE) {
            hideTopBackgroundPart(true);
            hideAdditionalMiddleMargin(true);
        }
    }

    public void createSettingsArrays() {
        // In CUSTOM_MODE the default array is replaced by pref_lang_values_gala, so the list and
        // the flags follow that array instead.
        CharSequence[] langValues= getResources().getTextArray(R.array.pref_lang_values);
        if (BuildConfig.CUSTOM_MODE){
            langValues = getResources().getTextArray(R.array.pref_lang_values_gala);
        }

        int langValueCount = langValues.length;
        CharSequence[] langNamesCache = new CharSequence[langValueCount];
        // The entry equal to this value is labelled with pref_langy_def_text rather than a locale
        // name.
        CharSequence langIdDefault = getText(R.string.pref_lang_value_default);

        for (int l = 0; l < langValueCount; l++) {
            if (TextUtils.equals(langValues[l], langIdDefault)) {
                langNamesCache[l] = getText(R.string.pref_langy_def_text);
            } else {
                try {
                    Locale locale;
                    // "pt-pt" and "pt-br" are split into language and country so that the label
                    // takes the form "Language (Country)", both parts in Portuguese, and the two
                    // variants can be told apart.
                    if (langValues[l].toString().equals("pt-pt")) {
                        locale = new Locale("pt", "PT"); // Portuguese (Portugal)
                        langNamesCache[l] = CommonUtils.capitalizeFirstLetter(locale.getDisplayLanguage(locale)) + " (" + locale.getDisplayCountry(locale) + ")";
                    } else if (langValues[l].toString().equals("pt-br")) {
                        locale = new Locale("pt", "BR"); // Portuguese (Brazil)
                        langNamesCache[l] = CommonUtils.capitalizeFirstLetter(locale.getDisplayLanguage(locale)) + " (" + locale.getDisplayCountry(locale) + ")";
                    } else {
                        // Any other value is taken as a language code and named in that language,
                        // e.g. "de" gives "Deutsch"; capitalizeFirstLetter fixes names such as
                        // "español", which Locale returns in lower case.
                        locale = new Locale(langValues[l].toString());
                        langNamesCache[l] = CommonUtils.capitalizeFirstLetter(locale.getDisplayLanguage(locale));
                    }
                } catch (Exception e) {
                    // If anything fails, the raw value becomes the label, so one bad entry does
                    // not stop the list.
                    Log.wtf(TAG, "Exception while getting lang name", e);
                    langNamesCache[l] = langValues[l];
                }
            }
        }

        // idArray.get(i) names the entry added in this same pass only while idArray is empty on
        // entry; createSettingsArrays is called once, from onCreate.
        for (int i = 0; i < langValues.length; i++) {
            idArray.add(String.valueOf(langValues[i]));
            textDictionary.put(String.valueOf(langValues[i]), SpannableString.valueOf(String.valueOf(langNamesCache[i])));
            // Each listed code gets the image "language_flag_<code>". "pt-pt" maps to the "pt"
            // flag and "pt-br" to the "br" flag. A value matching no branch gets no image entry.
            if (langValues[i].equals("ru")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("en")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("cs")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("pl")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("uk")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("ro")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("be")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("et")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("es")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("br")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("zh")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("da")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("de")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("fi")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("fr")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("ka")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("el")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("hu")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("id")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("it")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("ja")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("ko")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("lt")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("lv")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("nl")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("nb")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("pt")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("sv")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("sk")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("tr")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("sl")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("bg")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + idArray.get(i));
            } else if (langValues[i].equals("pt-pt")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + "pt");
            } else if (langValues[i].equals("pt-br")){
                imagesDictionary.put(idArray.get(i), "language_flag_" + "br");
            }
        }
        filteredIdArray = new ArrayList<>(idArray);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        listForWholeScreen = false;
        super.onCreate(savedInstanceState);
        setMidContentTitle(getString(R.string.settings_choose_language));
        if (BuildConfig.CUSTOM_MODE) {
            setActivityTitle(getString(R.string.settings_choose_language));
        }
        createSettingsArrays();
        // hiding additional top margin
        hideAdditionalMiddleMargin(true);
        searchIsVisible = false;
        middlePartView.findViewById(R.id.search_settings_field_horizontal_divider).setVisibility(View.GONE);
        middlePartView.findViewById(R.id.settings_search_mid_part_layout).setVisibility(View.GONE);
        // activeId is filled from the saved language before setArrayAdapter builds the rows.
        activeId = getActiveLanguage();
        this.bigItems = true;
        setArrayAdapter();

    }

    @Override
    public void resizeViewsAfterWindowChangedFocus() {
        super.resizeViewsAfterWindowChangedFocus();
        // scroll mid content to it's top
        thisBaseViewMidScroll.scrollTo(0, 0);
    }

    @Override
    public void listViewButtonClick(String chosenLanguage, int position) {
        this.chosenLanguage = chosenLanguage;
        // Nothing is saved yet; the alert's request code routes its answer back to
        // onActivityResult.
        openHorizontalButtonsAlert(this, CHANGE_LANGUAGE_ALERT, getString(R.string.pref_lang_change_after_restart));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // if result code wasn't result ok leave
        if (resultCode != RESULT_OK) {
            return;
        }

        Bundle b = data.getExtras();
        // if change language result
        if (requestCode == CHANGE_LANGUAGE_ALERT && Objects.requireNonNull(b).getString("ALERT_RESULT").equals("PRESSED_OK_BUTTON")) {
            // Both Portuguese variants are saved as "pt", so the Portugal/Brazil choice is not
            // kept past this point.
            if (chosenLanguage != null && chosenLanguage.startsWith("pt")){
                GC.getSharedPrefDb().setLanguage("pt", "settings");
            } else {
                GC.getSharedPrefDb().setLanguage(this.chosenLanguage, "settings");
            }
            // The main screen is opened and this one finished so that the newly saved language
            // takes effect.
            startActivity(MainActivity.createIntent(this, null, true));
            finish();
        }
    }
}
