/*
 * Callback contract for the discount, luggage and service choices of a passenger form. Its five
 * methods match those in NewOrderActivityListenerInterface signature for signature, so one host
 * can implement both.
 */
package com.bellenor.obdenia.view;

import com.bellenor.obdenia.api.ApiGetDiscount;
import com.bellenor.obdenia.api.WagonService;

import java.util.List;

import kotlin.Pair;

public interface NewOrderPassengerNewInterface {
    void chooseDiscount(String transactionTag, String discountName, List<ApiGetDiscount.ApiDiscountInfo> discounts, int selectedIndex);
    /**
     * Reports a discount, chosen by index, for the passenger at passengerIndex.
     */
    void discountIsChangedTo(int passengerIndex, int discountIndex);
    void chooseLuggage(String transactionTag, String discountName, List<ApiGetDiscount.ApiLuggageInfo> luggageInfos,
                       List<Pair<Integer, Integer>> currentState, int index);
    void deleteLuggage(String transactionTag,
                       int index, int seatIndex);
    void chooseService(String discountName, WagonService service);
}
