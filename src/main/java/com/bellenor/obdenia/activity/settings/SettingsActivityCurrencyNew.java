/*
 * Lists the currencies allowed for the saved region and stores the one the user taps. Belarus
 * offers only BYN and Russia only RUB; every other region offers all items except UNDEFINED, RUB
 * and BYN. When opened through createFirstIntent, the back key is blocked, the chosen currency
 * also sets the region, and the main screen opens. On later visits, picking BYN moves the region
 * to Belarus and logs out, and the logout observer restarts the app; any other currency just
 * returns to the main screen.
 */
package com.bellenor.obdenia.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import com.bellenor.obdenia.activity.main.MainActivity;
import com.bellenor.obdenia.activity.SettingsActivityRegion;
import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.common.SharedPrefDb;
import com.bellenor.obdenia.repo.models.ResultEntity;

import eu.obdenia.app.BuildConfig;
import eu.obdenia.app.R;

import java.util.ArrayList;

public class SettingsActivityCurrencyNew extends SettingsActivityBaseClass {

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsActivityCurrencyNew.class);
    }
    /**
     * The "first" extra blocks back, hides the bottom bar in CUSTOM_MODE, and makes a pick also
     * choose the region.
     */
    public static Intent createFirstIntent(Context context) {
        return new Intent(context, SettingsActivityCurrencyNew.class).putExtra("first", true);
    }

    /**
     * Walks ApiCurrency.ITEMS in order and fills two parallel lists, so index i of currencyIds and
     * currencyNames always describe the same currency. The second loop then copies them into
     * idArray and textDictionary, keyed by the id string. Example: with the region saved as
     * Belarus, only the BYN item passes, giving a single row labelled with the BYN id plus the
     * resource text.
     */
    public void createSettingsArrays() {
        ArrayList<Object> currencyNames = new ArrayList<>();
        ArrayList<String> currencyIds = new ArrayList<>();

        for (int i = 0; i < ApiCurrency.ITEMS.size(); i++) {
            ApiCurrency currency = ApiCurrency.ITEMS.get(i);
            if (currency != ApiCurrency.UNDEFINED) {
                // The region is read again for each item; ids are compared against
                // SettingsActivityRegion's constants.
                if (GlobalContext.get().getChoosenRegion(this) == SettingsActivityRegion.REGION_ID_BELARUS){
                    if(currency == ApiCurrency.BYN) {
                        currencyNames.add(ApiCurrency.BYN.getId() + " - " + getString(R.string.BYN_currency_text));
                        currencyIds.add(ApiCurrency.BYN.getId().toString());
                    }
                } else if (GlobalContext.get().getChoosenRegion(this) == SettingsActivityRegion.REGION_ID_RUSSIA){
                    if(currency == ApiCurrency.RUB) {
                        currencyIds.add(currency.getId().toString());
                        currencyNames.add(SharedPrefDb.getCurrencyText(GC, currency));
                    }
                } else if (currency == ApiCurrency.RUB || currency == ApiCurrency.BYN) {
                    // RUB and BYN are offered only in their own regions
                } else {
                    currencyNames.add(SharedPrefDb.getCurrencyText(GC, currency));
                    currencyIds.add(currency.getId().toString());
                }
            }
        }
        for (int i = 0; i < currencyIds.size(); i++) {
            idArray.add(String.valueOf(currencyIds.get(i)));
            textDictionary.put(String.valueOf(currencyIds.get(i)), SpannableString.valueOf(String.valueOf(currencyNames.get(i))));
        }
        // The filtered list starts as a full copy of idArray; search is hidden on this screen, so
        // it stays that way.
        filteredIdArray = new ArrayList<>(idArray);
    }

    @Override
    public void initialActivityConfig() {
        super.initialActivityConfig();
        if (BuildConfig.CUSTOM_MODE) {
            hideTopBackgroundPart(true);
            hideAdditionalMiddleMargin(true);
            if (getIntent().getBooleanExtra("first", false)){
                // Only on the first-run intent, so the user cannot leave through the bottom bar
                // before a currency is chosen.
                hideBottomBarLayout(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // on the first start a currency must be chosen
        if (!getIntent().getBooleanExtra("first", false)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        listForWholeScreen = false;
        super.onCreate(savedInstanceState);
        setMidContentTitle(getString(R.string.pay_activity_choose_currency));
        if (BuildConfig.CUSTOM_MODE) {
            setActivityTitle(getString(R.string.pay_activity_choose_currency));
        }
        createSettingsArrays();
        hideAdditionalMiddleMargin(true);
        activeId = getActiveCurrency();
        searchIsVisible = false;
        // The search field and its divider are removed from the layout, matching searchIsVisible =
        // false.
        middlePartView.findViewById(R.id.search_settings_field_horizontal_divider).setVisibility(View.GONE);
        middlePartView.findViewById(R.id.settings_search_mid_part_layout).setVisibility(View.GONE);
        setArrayAdapter();

        // In this activity only the BYN branch of listViewButtonClick calls logout. On either
        // outcome, BYN is stored again and the app restarts.
        getViewModel().getLogoutResult().observe(this, result -> {
            if (result instanceof ResultEntity.Success || result instanceof ResultEntity.Error) {
                getViewModel().getAuthQuest();
                GlobalContext.get().getSharedPrefDb().setCurrency(ApiCurrency.BYN);
                restartTheApp();
            }
        });
    }

    @Override
    public void resizeViewsAfterWindowChangedFocus() {
        super.resizeViewsAfterWindowChangedFocus();
        // Runs after the base resize, so the list is shown from its top.
        thisBaseViewMidScroll.scrollTo(0, 0);
    }

    @Override
    public void listViewButtonClick(String chosenCurrrency, int position) {

        // The currency is saved before any branch runs; an id that is not known maps to UNDEFINED.
        GC.getSharedPrefDb().setCurrency(ApiCurrency.getItemByIdOrUndefined(chosenCurrrency));
        // First run: the region is derived from the currency. UAH gives Ukraine, BYN Belarus and
        // RUB Russia; anything else, UNDEFINED included, gives Others. Then the server is set up
        // and the main screen opens.
        if (getIntent().getBooleanExtra("first", false)){
            if (ApiCurrency.getItemByIdOrUndefined(chosenCurrrency) == ApiCurrency.UAH){
                GlobalContext.get().chooseRegion(this, SettingsActivityRegion.REGION_ID_UKRAINE);
            } else if (ApiCurrency.getItemByIdOrUndefined(chosenCurrrency) == ApiCurrency.BYN){
                GlobalContext.get().chooseRegion(this, SettingsActivityRegion.REGION_ID_BELARUS);
            } else if (ApiCurrency.getItemByIdOrUndefined(chosenCurrrency) == ApiCurrency.RUB){
                GlobalContext.get().chooseRegion(this, SettingsActivityRegion.REGION_ID_RUSSIA);
            } else {
                GlobalContext.get().chooseRegion(this, SettingsActivityRegion.REGION_ID_OTHERS);
            }

            getViewModel().initServer();
            startActivity(MainActivity.createIntent(this, null, true));
        } else {
            // Later visits: only BYN changes the region, and it goes through the same
            // rebuild-and-logout order as the region screen. Other currencies leave the region as
            // it is.
            if (ApiCurrency.getItemByIdOrUndefined(chosenCurrrency) == ApiCurrency.BYN){
                GlobalContext.get().chooseRegion(this, SettingsActivityRegion.REGION_ID_BELARUS);
                GlobalContext.get().reInitRetrofit();
                getViewModel().initServer();
                getViewModel().logout();
                // Returning skips finish, so the activity stays alive for its logout observer.
                return;
            } else {
                startActivity(MainActivity.createIntent(this, null, true));
            }
        }
        // Runs in every branch except the BYN branch, which waits here for its logout result.
        finish();
    }
}
