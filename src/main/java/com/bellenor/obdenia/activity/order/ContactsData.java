/*
 * Keeps a user's contact details (an email and two phone numbers, each split into a dialling
 * prefix, a country and a local number) in a private SharedPreferences file. The constructor loads
 * the stored values, falling back to a prefix and country chosen from the build mode and the
 * current language. It then recomputes both countries from the prefixes. The two parse methods
 * split raw user input into prefix and local number through CountryUtils, and saveDateIntoDb
 * writes every field back under the same keys that loading reads.
 */
package com.bellenor.obdenia.activity.order;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.utils.CountryUtils;

import eu.obdenia.app.BuildConfig;

import java.util.Objects;

public class ContactsData {
    private static final String TAG = "ContactsData";
    private String mainPhonePrefix;
    String email;
    String mainPhoneCountry;
    String secondPhonePrefix;
    String secondPhoneCountry;
    String mainPhone;
    String secondPhone;

    @Override
    public String toString() {
        return "ContactsData{" +
                "mainPhonePrefix='" + mainPhonePrefix + '\'' +
                ", email='" + email + '\'' +
                ", mainPhoneCountry='" + mainPhoneCountry + '\'' +
                ", secondPhonePrefix='" + secondPhonePrefix + '\'' +
                ", secondPhoneCountry='" + secondPhoneCountry + '\'' +
                ", mainPhone='" + mainPhone + '\'' +
                ", secondPhone='" + secondPhone + '\'' +
                '}';
    }

    /**
     * Stored country values are replaced by the uppercased name CountryUtils returns for each
     * prefix, or by an empty string when the lookup returns null, so after this runs the country
     * follows the prefix.
     */
    public void checkAccordancePrefixToCountry() {
        String mainCountryName = CountryUtils.getCountryByPhoneCode(mainPhonePrefix);
        if (mainCountryName != null) {
            mainPhoneCountry = mainCountryName.toUpperCase();
        } else
            mainPhoneCountry = "";

        String secondCountryName = CountryUtils.getCountryByPhoneCode(secondPhonePrefix);
        if (secondCountryName != null) {
            secondPhoneCountry = secondCountryName.toUpperCase();
        } else{
            secondPhoneCountry = "";
        }
    }

    /**
     * Loading must come before the country check, because the check reads the prefixes that
     * loading fills in.
     */
    public ContactsData() {
            readContactDataFromDb(false);
            checkAccordancePrefixToCountry();

            Log.d(TAG, "ContactsData: " + this);

    }

    /**
     * Adds a leading plus when none is present and stores the result, so reading also normalizes
     * the field; "375" becomes "+375". The prefix must not be null here.
     */
    public String getMainPhonePrefix() {
        if (!mainPhonePrefix.contains("+")) {
            mainPhonePrefix = "+" + mainPhonePrefix;
        }
        return mainPhonePrefix;
    }

    /**
     * Normalizes the same way as the getter before storing, so "420" is kept as "+420".
     */
    public void setMainPhonePrefix(String mainPhonePrefix) {
        if (!mainPhonePrefix.contains("+")) {
            mainPhonePrefix = "+" + mainPhonePrefix;
        }
        this.mainPhonePrefix = mainPhonePrefix;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMainPhoneCountry() {
        return mainPhoneCountry;
    }

    public void setMainPhoneCountry(String mainPhoneCountry) {
        this.mainPhoneCountry = mainPhoneCountry;
    }

    /**
     * Same plus normalization as the main prefix getter and setter, applied to the second prefix.
     */
    public String getSecondPhonePrefix() {
        if (!secondPhonePrefix.contains("+")) {
            secondPhonePrefix = "+" + secondPhonePrefix;
        }
        return secondPhonePrefix;
    }

    public void setSecondPhonePrefix(String secondPhonePrefix) {
        if (!secondPhonePrefix.contains("+")) {
            secondPhonePrefix = "+" + secondPhonePrefix;
        }
        this.secondPhonePrefix = secondPhonePrefix;
    }

    public String getSecondPhoneCountry() {
        return secondPhoneCountry;
    }

    public void setSecondPhoneCountry(String secondPhoneCountry) {
        this.secondPhoneCountry = secondPhoneCountry;
    }

    public String getMainPhone() {
        return mainPhone;
    }

    public void setMainPhone(String mainPhone) {
        this.mainPhone = mainPhone;
    }

    public String getSecondPhone() {
        return secondPhone;
    }

    public void setSecondPhone(String secondPhone) {
        this.secondPhone = secondPhone;
    }

    /**
     * Writes to the same preferences file and keys that readContactDataFromDb reads; apply()
     * updates the in-memory values at once and persists them asynchronously. Fields are stored as
     * they stand, so a prefix not yet normalized is saved without its plus.
     */
    public void saveDateIntoDb(){
        SharedPreferences.Editor editor = GlobalContext.get().getAndroidContext().getSharedPreferences("eu.obdenia.app_saved_config_values", Context.MODE_PRIVATE).edit();
        editor.putString("main_phone_prefix", mainPhonePrefix);
        editor.putString("main_phone_country", mainPhoneCountry);
        editor.putString("second_phone_prefix", secondPhonePrefix);
        editor.putString("second_phone_country", secondPhoneCountry);
        editor.putString("main_phone", mainPhone);
        editor.putString("second_phone", secondPhone);
        editor.putString("user_email", email);
        editor.apply();
    }

    /**
     * Missing keys take defaults. In CUSTOM_MODE the language code picks BY and +375 for "be", UA
     * and +380 for "uk", and CZ and +420 otherwise; outside it the default is RU and +7. Stored
     * values are returned unchanged, so a stored prefix keeps whatever form it was saved in.
     */
    private void readContactDataFromDb(boolean onlyPrefix) { //onlyPrefix для метода setMainPhoneNumberWithPrefix
        SharedPreferences sharedPreferences = GlobalContext.get().getAndroidContext().getSharedPreferences("eu.obdenia.app_saved_config_values", Context.MODE_PRIVATE);
        String defaultCountry, defaultPrefix;
        if (BuildConfig.CUSTOM_MODE) {
            if (Objects.equals(GlobalContext.get().getSharedPrefDb().getCurrentLanguageCodeWithoutDef(), "be")) {
                defaultCountry = "BY";
                defaultPrefix = "+375";
            }else if (Objects.equals(GlobalContext.get().getSharedPrefDb().getCurrentLanguageCodeWithoutDef(), "uk")){
                defaultCountry = "UA";
                defaultPrefix = "+380";
            }else{
                defaultCountry = "CZ";
                defaultPrefix = "+420";
            }
        } else {
            defaultCountry = "RU";
            defaultPrefix = "+7";
        }

       // In prefix-only mode both prefixes are overwritten and nothing else is touched; a caller
       // that needs the second prefix unchanged must save and restore it.
       if(onlyPrefix) {
           mainPhonePrefix = sharedPreferences.getString("main_phone_prefix", defaultPrefix);
           secondPhonePrefix = sharedPreferences.getString("second_phone_prefix", defaultPrefix);
           return;
       }

        Log.d("okh", "def " + defaultCountry);
        Log.d("okh", "def p " + defaultPrefix);
        mainPhonePrefix = sharedPreferences.getString("main_phone_prefix", defaultPrefix);
        mainPhoneCountry = sharedPreferences.getString("main_phone_country", defaultCountry);


        secondPhonePrefix = sharedPreferences.getString("second_phone_prefix", defaultPrefix);
        secondPhoneCountry = sharedPreferences.getString("second_phone_country", defaultCountry);

        // Phone numbers and email default to empty strings rather than null.
        mainPhone = sharedPreferences.getString("main_phone", "");
        secondPhone = sharedPreferences.getString("second_phone", "");

        email = sharedPreferences.getString("user_email", "");

        Log.d("okh", "real " + mainPhoneCountry);
        Log.d("okh", " real MainPhonePrefix " + mainPhonePrefix);
    }

    /**
     * Only leading substrings of one to five characters are tested, shortest first, and the first
     * one CountryUtils accepts becomes the prefix; with no match, or with null input, the current
     * second prefix stays.
     */
    public void setSecondPhoneNumberWithPrefix(String userInputTel) {

        for (int i = 1; i <= 5; ++i) {
            if (userInputTel != null && userInputTel.length() >= i) {
                String substr = userInputTel.substring(0, i);
                if (CountryUtils.isPrefixExists(substr)){
                    setSecondPhonePrefix(substr);
                    break;
                }
            }
        }

        // If the lookup returns null, toUpperCase throws, the exception is caught and
        // secondPhoneCountry keeps its earlier value.
        try {
            secondPhoneCountry = CountryUtils.getCountryByPhoneCode(secondPhonePrefix).toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Every plus sign is removed; on null input the exception is caught and the stored
            // number is kept.
            secondPhone = userInputTel.replace("+", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The prefix digits are removed only from the start of the number, e.g. input
            // "+420777123456" with prefix "+420" leaves "777123456".
            String prefixDigits = secondPhonePrefix.replace("+", "");
            if (secondPhone.startsWith(prefixDigits)) {
                secondPhone = secondPhone.substring(prefixDigits.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Joins the fields directly instead of going through the getters, so the plus appears only if
     * the prefix was already normalized.
     */
    public String getMainPhoneWithPrefix(){
        return mainPhonePrefix + mainPhone;
    }

    public String getSecondPhoneWithPrefix(){
        return secondPhonePrefix + secondPhone;
    }

    /**
     * Unlike the second-number parser, this tries every leading substring up to the full input
     * length, shortest first, and treats null input as empty.
     */
    public void setMainPhoneNumberWithPrefix(String userInputTel){
        boolean prefixFound = false;
        if(userInputTel == null) userInputTel = "";
        int maxSubstrLength = userInputTel.length();

        for(int i = 1; i <= maxSubstrLength; ++i) {
            try {
                String substr = userInputTel.substring(0, i);
                if (CountryUtils.isPrefixExists(substr)){
                    setMainPhonePrefix(substr);
                    prefixFound = true;
                    break;
                }
            } catch (Exception e) {
                Log.e(TAG, "setMainPhoneNumberWithPrefix: ", e);
                break;
            }
        }

        if (!prefixFound) {
            // With no match, the main prefix is reloaded from preferences or from the build and
            // language default, while the second prefix keeps its current value.
            String keptSecondPhonePrefix = secondPhonePrefix;
            // Reading in prefix-only mode also overwrites the second prefix, which is why it is
            // saved just above and restored just below.
            readContactDataFromDb(true);
            secondPhonePrefix = keptSecondPhonePrefix;
        }

        String userCountry = CountryUtils.getCountryByPhoneCode(mainPhonePrefix);
        if (userCountry != null) mainPhoneCountry = userCountry.toUpperCase();
        else mainPhoneCountry = "";
        // Plus signs go first, so input "+375291234567" with matched prefix "+375" gives
        // "375291234567" here and "291234567" after the prefix digits are cut below.
        mainPhone = userInputTel.replace("+","");
        // The prefix digits are removed only from the start of the number.
        String mainPrefixDigits = mainPhonePrefix.replace("+","");
        if (mainPhone.startsWith(mainPrefixDigits)) {
            mainPhone = mainPhone.substring(mainPrefixDigits.length());
        }
    }
}
