/*
 * Callback contract that new-order form views use to ask their host to pick a visa, citizenship,
 * discount, luggage, service, document type, saved passenger or date. They also use it to report
 * discount changes and luggage removal. The five discount, luggage and service methods have the
 * same signatures as those in NewOrderPassengerNewInterface.
 */
package com.bellenor.obdenia.view;

import com.bellenor.obdenia.api.ApiGetDiscount;
import com.bellenor.obdenia.api.WagonService;
import com.bellenor.obdenia.common.VisaType;
import com.bellenor.obdenia.utils.CountryUtils;

import java.util.List;

import kotlin.Pair;

public interface NewOrderActivityListenerInterface {
    void chooseVisa(VisaType visaType, String visaName);
    void chooseCitizenship(CountryUtils.Country country, String transactionTag);
    void chooseDiscount(String transactionTag, String discountName, List<ApiGetDiscount.ApiDiscountInfo> discounts, int selectedIndex);
    void discountIsChangedTo(int passengerIndex, int discountIndex);
    /**
     * The current luggage state is passed as a list of integer pairs, along with an index into it.
     */
    void chooseLuggage(String transactionTag, String discountName, List<ApiGetDiscount.ApiLuggageInfo> luggageInfos,
                       List<Pair<Integer, Integer>> currentState, int index);
    void deleteLuggage(String transactionTag,
                       int index, int seatIndex);
    void chooseService(String discountName, WagonService service);
    void chooseDocType(String transactionTag, String docType);
    void selectMyPassenger(String transactionTag);
    /**
     * Carries a request id so the host can tell which field's date picker was pressed, with the
     * field's current value as a long.
     */
    void NewOrderActivityFieldDatePickerPressed(int requestId, String transactionTag, String discountName, long value);
}
