/*
 * Shows a selectable list of discounts passed in through the launching intent and returns the
 * chosen one to the caller. onCreate reads the DiscountsWrapper list and a route index, fills the
 * base class's id, text and price collections, and then builds the adapter. When a row is tapped,
 * the discount id, its index in the list, the field id and the route index go into the intent, and
 * the activity finishes with RESULT_OK.
 */
package com.bellenor.obdenia.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;

import com.bellenor.obdenia.activity.settings.SettingsActivityBaseClass;
import com.bellenor.obdenia.api.ApiGetDiscount;
import com.bellenor.obdenia.api.ApiUtils;
import com.bellenor.obdenia.view.NewOrderRouteNew;

import eu.obdenia.app.R;

import java.util.ArrayList;
import java.util.List;

public class DiscountsActivity extends SettingsActivityBaseClass {
    public static final int CHOOSE_DISCOUNTS_ACTIVITY = 20002;
    public static final int CHOOSE_LUGGAGE_ACTIVITY = 20003;
    public static final String CHOOSE_DISCOUNTS_RESULT_ID = "CHOOSE_DISCOUNTS_RESULT_ID";
    /**
     * Added in front of each discount id to form row ids; listViewButtonClick strips it to recover
     * the raw id.
     */
    public static String DISCOUNTS_PREFIX = "DISCOUNTS_PREFIX";
    public static String DISCOUNT_INDEX_TAG = "DISCOUNT_INDEX_TAG";
    public static String PRICES_WITH_DISCOUNTS = "PRICES_WITH_DISCOUNTS";
    public static String ROUTE_INDEX_TAG = "ROUTE_INDEX_TAG";
    List<ApiGetDiscount.ApiDiscountInfo> pricesWithDiscounts;
    int routeIndex =0;


    public static Intent createIntent(Context context){
        return new Intent(context, DiscountsActivity.class);
    }

    /**
     * Row i relies on idArray holding exactly the ids added in this loop, since idArray.get(i) is
     * the key for both dictionaries. The price column is filled only when the currency is
     * non-empty and the price is non-zero; otherwise it stays blank. All ids are then copied into
     * filteredIdArray.
     */
    public void createSettingsArrays() {
        for(int i = 0; i < pricesWithDiscounts.size(); ++i) {
            ApiGetDiscount.ApiDiscountInfo discount = pricesWithDiscounts.get(i);
            idArray.add(DISCOUNTS_PREFIX + discount.getDiscountId());
            textDictionary.put(idArray.get(i), SpannableString.valueOf(discount.getName()));

            final int priceE3 = discount.getPriceE3();
            final String currency = discount.getCurrency();

            String priceWithCurrencyName;
            if(!TextUtils.isEmpty(currency))
                priceWithCurrencyName = ApiUtils.printIntE3WithThousandsSpaceDivider(priceE3) + " " + currency;
            else
                priceWithCurrencyName = "";
            additionalInfoDict.put(idArray.get(i), SpannableString.valueOf(priceE3 != 0 ? priceWithCurrencyName : ""));
        }
        filteredIdArray = new ArrayList<String>(idArray);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned ahead of super.onCreate so the value is already set while the base class's
        // creation step runs.
        listForWholeScreen = false;
        super.onCreate(savedInstanceState);
        setActivityTitle(getString(R.string.order_passenger_disoounts_title));
        hideAdditionalMiddleMargin(true);
        hideTopBackgroundPart(true);
        hideMidContentTitle(true);
        hideRightSocialButton(true);
        showSmallTopBlank(true);

        // The list must be read before createSettingsArrays, which iterates it, and the arrays
        // must be filled before setArrayAdapter; a missing route index falls back to 0.
        pricesWithDiscounts = ((DiscountsWrapper) getIntent().getSerializableExtra(PRICES_WITH_DISCOUNTS)).getList();
        routeIndex = getIntent().getIntExtra(ROUTE_INDEX_TAG, 0);

        createSettingsArrays();

        toUseTextInsteadImage = true;
        setArrayAdapter();
        hideSearchField();
        setListViewOrSearchTitle(getStringFromRes(R.string.order_passenger_disoounts_header));

        button4Active();
    }

    @Override
    public void resizeViewsAfterWindowChangedFocus(){
        super.resizeViewsAfterWindowChangedFocus();
        // Returns the middle scroll view to the top after the base class has resized its views.
        thisBaseViewMidScroll.scrollTo(0, 0);
    }


    @Override
    public void listViewButtonClick(String id, int str) {
        // Reuses the launching intent, so the extras it arrived with are returned along with the
        // new result extras.
        Intent intent = getIntent();
        String discountId = id.replace(DISCOUNTS_PREFIX, "");
        intent.putExtra(CHOOSE_DISCOUNTS_RESULT_ID, discountId);
        int discountIndex = NewOrderRouteNew.getIndexOfDiscountById(discountId, pricesWithDiscounts);
        intent.putExtra(DISCOUNT_INDEX_TAG, discountIndex);
        intent.putExtra(FIELD_ID_TAG, fieldIdTag);
        intent.putExtra(ROUTE_INDEX_TAG, routeIndex);
        setResult(RESULT_OK, intent);
        finish();
    }
}
