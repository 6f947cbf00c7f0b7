/*
 * Lets the user pick a payment currency among the ids passed in the intent, each row showing its
 * price, and returns the picked id. createSettingsArrays first builds label and id pairs from
 * ApiCurrency.ITEMS, skipping UNDEFINED and, in region 103, keeping only BYN. It then keeps only
 * ids present in arrayOfCurrencies and fills the base class's idArray, textDictionary,
 * additionalInfoDict and filteredIdArray. onCreate must load both list extras before that call,
 * and must set activeId before setArrayAdapter.
 */
package com.bellenor.obdenia.activity.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;

import com.bellenor.obdenia.activity.settings.SettingsActivityBaseClass;
import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.common.SharedPrefDb;
import com.bellenor.obdenia.utils.CommonUtils;

import java.util.ArrayList;

import eu.obdenia.app.R;

public class SettingsActivityCurrencyNewForPayment extends SettingsActivityBaseClass
{
    /**
     * Request code and intent keys shared with the caller, which must use the same strings to pass
     * the lists and the current choice and to read RESULT_TAG.
     */
    public static int CURRENCY_ACTIVITY_FOR_PAYMENT = 20020;
    public static String CURRENCY_ARRAY_ACTIVITY_FOR_PAYMENT = "CURRENCY_ARRAY_ACTIVITY_FOR_PAYMENT";
    public static String PRICE_ARRAY_ACTIVITY_FOR_PAYMENT = "PRICE_ARRAY_ACTIVITY_FOR_PAYMENT";
    public static String CHOSEN_TAG = "CHOSEN_TAG";
    public static String RESULT_TAG = "RESULT_TAG";

    /**
     * Parallel lists: the price at index i belongs to the currency id at index i of
     * arrayOfCurrencies.
     */
    ArrayList<String> arrayOfCurrencies;
    ArrayList<String> arrayOfPrices;


    public static Intent createIntent(Context context)
    {
        return new Intent(context, SettingsActivityCurrencyNewForPayment.class);
    }


    public void createSettingsArrays()
    {
        CharSequence [] sKey;
        CharSequence [] sValue;

        // region 103: iba BYN
        if(GlobalContext.get().getChoosenRegion(this) == 103)
        {
            // Sized for the single BYN entry the loop adds in this branch.
            sKey = new CharSequence[1];
            sValue = new CharSequence[1];
        }
        else
        {
            // Sizing relies on UNDEFINED occurring once in ITEMS, so the loop's pocet never passes
            // the array length.
            sKey = new CharSequence[ApiCurrency.ITEMS.size() - 1]; //-1 lebo UNDEFINED nechcem v liste vobec
            sValue = new CharSequence[ApiCurrency.ITEMS.size() - 1]; // same
        }

        // pocet is the next free slot in sKey and sValue, advanced only when an entry is written.
        int pocet = 0;
        for (int i = 0; i < ApiCurrency.ITEMS.size(); i++)
        {
            ApiCurrency tmp = ApiCurrency.ITEMS.get(i);
            if(tmp != ApiCurrency.UNDEFINED)
            {
                if(GlobalContext.get().getChoosenRegion(this) == 103)
                {
                    if(tmp == ApiCurrency.BYN)
                    {
                        sKey[pocet] = ApiCurrency.BYN.getId()+" - " + getString(R.string.BYN_currency_text);
                        sValue[pocet] = ApiCurrency.BYN.getId();
                        pocet++;
                    }
                }
                else
                {
                    // BYN's label is built from its id and a string resource, while every other
                    // currency takes its text from SharedPrefDb.
                    if(tmp == ApiCurrency.BYN)
                        sKey[pocet] = ApiCurrency.BYN.getId()+" - "+getString(R.string.BYN_currency_text);
                    else
                        sKey[pocet] = SharedPrefDb.getCurrencyText(GC, tmp);
                    sValue[pocet] = tmp.getId();
                    pocet++;
                }
            }
        }


        // Keeps only currencies offered in the intent. Rows follow ApiCurrency.ITEMS order, not
        // the intent's order. A null arrayOfCurrencies throws here, outside the try.
        for(int j = 0; j < sValue.length; j++)
        {
            CharSequence menoSprava = sKey[j];
            CharSequence idObce = sValue[j];

            //musi sa zapise rozdiel v style-e medzi menom a cenou
            if(arrayOfCurrencies.contains(String.valueOf(idObce)))
            {
                idArray.add(String.valueOf(idObce));

                //menoSprava musi skonvertovat do SpannableStringu
                SpannableString menoSpravaInfoBox = SpannableString.valueOf(String.valueOf(menoSprava));
                textDictionary.put(String.valueOf(idObce), menoSpravaInfoBox);

                // If arrayOfPrices is shorter than arrayOfCurrencies, get throws, the exception is
                // printed, and the row keeps its label with no price.
                try
                {
                    int index = arrayOfCurrencies.indexOf(String.valueOf(idObce));
                    String cena = arrayOfPrices.get(index);

                    // The price is drawn at 1.2 times the text size in the intro text color.
                    SpannableString tmp = CommonUtils.getSpannableColoredSizedString(cena, 1.2f, getColorFromRes(R.color.intro_text_color));

                    additionalInfoDict.put(String.valueOf(idObce), tmp);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        }

        // Starts the filtered list as a copy of every kept id.
        filteredIdArray = new ArrayList<>(idArray);
    }

    @Override
    public void resizeViewsAfterWindowChangedFocus()
    {
        super.resizeViewsAfterWindowChangedFocus();
        // Returns the list to the top after the base class resizes its views.
        thisBaseViewMidScroll.scrollTo(0,0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        listForWholeScreen = false;

        super.onCreate(savedInstanceState);

        hideBottomBarLayout(true);
        hideTopLogo(true);
        hideAdditionalMiddleMargin(true);
        hideTopBackgroundPart(true);
        hideMidContentTitle(true);
        hideRightSocialButton(true);
        showSmallTopBlank(true);

        setActivityTitle(getString(R.string.pay_activity_choose_currency));

        hideSearchField();

        // Unchecked casts of serializable extras. Both lists are expected to be ArrayLists of id
        // and price strings.
        arrayOfCurrencies = (ArrayList<String>) getIntent().getSerializableExtra(CURRENCY_ARRAY_ACTIVITY_FOR_PAYMENT);
        arrayOfPrices = (ArrayList<String>) getIntent().getSerializableExtra(PRICE_ARRAY_ACTIVITY_FOR_PAYMENT);

        createSettingsArrays();


        // Marks the currently chosen id, read only after the rows are built.
        activeId = getIntent().getStringExtra(CHOSEN_TAG);
        setArrayAdapter();
    }

    @Override
    public void listViewButtonClick(String itemId, int iType)
    {
        // Reuses the launching intent as the result, so its extras, including both lists and
        // CHOSEN_TAG, go back together with RESULT_TAG.
        Intent i = getIntent();
        i.putExtra(RESULT_TAG, itemId);
        setResult(RESULT_OK, i);

        finish();
    }
}
