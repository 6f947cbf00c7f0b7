/*
 * Static helpers for the new-order screen. They add up prices held as integer thousandths (E3),
 * write the total onto the reserve button, and check passenger name and document fields. They also
 * handle the result of the order request. validate marks offending fields on the
 * NewOrderPassengerNew views as a side effect and returns its verdict as a two-element list.
 * requestTaskNewOrderCompleted either saves the order and moves on to BottomNavActivity or shows
 * the error, hiding the loader in both branches; the class itself holds no fields.
 */
package com.bellenor.obdenia.activity.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.bellenor.obdenia.activity.account.AccountActivityChangePassengerView;
import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.base.BaseViewModel;
import com.bellenor.obdenia.activity.base.WebViewPdfActivityNew;
import com.bellenor.obdenia.activity.main.BottomNavActivity;
import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetDiscount;
import com.bellenor.obdenia.api.ApiGetOrder;
import com.bellenor.obdenia.api.ApiNewOrder;
import com.bellenor.obdenia.api.ApiUtils;
import com.bellenor.obdenia.api.OrderResponse;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.common.OrderBillet;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.bellenor.obdenia.utils.CalendarEvents;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.view.NewOrderPassengerNew;

import eu.obdenia.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;

public class NewOrderActivityNewMethods {

    /**
     * Collects, per passenger, the price of the chosen discount when that price is zero.
     */
    static ArrayList<Integer> formArrayForTotalPrice(ArrayList<Integer> choosenDiscounts, ArrayList<ArrayList<ApiGetDiscount.ApiDiscountInfo>> pricesWithDiscountsArrays) {
        final ArrayList<Integer> selectedDiscountsIdsForPax = new ArrayList<>();
        for (int i = 0; i < pricesWithDiscountsArrays.size(); i++) {
            final int selectedDiscountIdX = choosenDiscounts.get(i);
            // Only zero prices are added, so for chosen prices {0, 1500, 0} the result is [0, 0].
            // choosenDiscounts needs at least as many entries as there are passenger lists, and
            // each chosen index must exist in that passenger's list, or get throws
            // IndexOutOfBoundsException.
            if (pricesWithDiscountsArrays.get(i).get(selectedDiscountIdX).getPriceE3() == 0 )
                selectedDiscountsIdsForPax.add(pricesWithDiscountsArrays.get(i).get(selectedDiscountIdX).getPriceE3());
        }
        return selectedDiscountsIdsForPax;
    }


    static double recalculateTotalPriceForButton(int _totalPrice, Context ctx, String _currencyCode, CommonBlueButton btnOrderNew,  boolean _areSeatsSelected){
        // The price part is blank when the currency code is null or empty or the total is zero, so
        // the button then shows only the reserve text and the separator. Otherwise the total is
        // printed through ApiUtils with a thousands space divider, followed by a space and the
        // currency code.
        final String sumText = TextUtils.isEmpty(_currencyCode) || _totalPrice == 0 ? "" : ApiUtils.printIntE3WithThousandsSpaceDivider(_totalPrice) + " " + _currencyCode;
        int color = btnOrderNew.getButton().getCurrentTextColor();
        String textOnButton = ctx.getString(R.string.order_reserve_order);
        // The price is drawn at 1.2 times the normal size, in the button's current text colour
        // read just before, so it matches the label's colour.
        SpannableString priceText = CommonUtils.getSpannableColoredSizedString(sumText, 1.2f, color);
        SpannableStringBuilder concatText = new SpannableStringBuilder();
        concatText.append(textOnButton);
        // With seats selected the price goes on its own line under the label; otherwise it follows
        // the label on the same line after a space.
        if(_areSeatsSelected)
            concatText.append("\n");
        else
            concatText.append(" ");
        concatText.append(priceText);
        btnOrderNew.getButton().setText(concatText);
        // Converts thousandths to whole currency units for the caller: 12500 gives 12.5.
        return ((double) _totalPrice) / 1000.0;
    }


    private static int sumPrice(OrderBillet orderBillet) {
        return (int) orderBillet.getTotalPrice();
    }

    public static void openWebViewWithLink(Activity activity, Context context, String _link){
        // The intent is built from the application context but started from the activity with
        // startActivityForResult, so that activity receives the result under
        // WebViewPdfActivityNew.PDF_ACTIVITY_VIEW; the link travels in the LINK_TO_PDF extra.
        Intent openFile = new Intent(context.getApplicationContext(), WebViewPdfActivityNew.class);
        openFile.putExtra("LINK_TO_PDF", _link);
        activity.startActivityForResult(openFile, WebViewPdfActivityNew.PDF_ACTIVITY_VIEW);
    }

    public static int sumOfIntegersInArray(ArrayList<Integer> _pricesE3Array){
        // An empty list gives 0. The sum uses plain int arithmetic, so totals past
        // Integer.MAX_VALUE wrap to negative, and a null element throws NullPointerException when
        // it is unboxed.
        int sum = 0;
        for (int number : _pricesE3Array) {
            sum += number;
        }
        return sum;
    }

    static void backButtonAction(Activity activity, OrderBillet bOrder) {
        activity.finish();
    }

    /**
     * Handles the result of the new-order request.
     */
    static void requestTaskNewOrderCompleted(NewOrderActivityNew baseActivity, BaseViewModel vm, GlobalContext GC, TaskInterfaces.ITaskResult _baseRes, ApiGetOrder.ApiOrder apiOrder, OrderResponse apiRes, boolean isMobileBusinessAccountCardPayment) {
        // On success the result is cast to ApiNewOrderResult, so a valid result of any other type
        // would throw ClassCastException here.
        if (_baseRes.isValidResult()) {
            ApiNewOrder.ApiNewOrderResult res = (ApiNewOrder.ApiNewOrderResult) _baseRes;
            DateTime cancelOnOrderTerminaInUTC = apiOrder.getReservationUntilPlusMin();
            // One timestamp is taken and given to both OrderInfo and the saved local order, so
            // both record the same order time; the cancellation deadline and status come from
            // apiOrder, not from the new-order response.
            DateTime orderTimeInUTC = new DateTime();
            String orderStatus = apiOrder.getStatus();

            // OrderInfo combines the order id, security value, total price and trips from the
            // response with the status and deadline read just above.
            OrderInfo orderInfo = new OrderInfo(res.getOrderId(), res.getSecurity(),
                    res.getPriceTotal(), res.getTrips(), orderStatus,
                    cancelOnOrderTerminaInUTC, orderTimeInUTC, "bonus_eur", "bonus_eur_pay");

            // A calendar event is only created when the caller flags a mobile business account
            // card payment.
            if (isMobileBusinessAccountCardPayment)
                CalendarEvents.setCalendarEventByOrderInfo(baseActivity, orderInfo);

            // The loader is hidden in both branches; here that happens before the order is saved
            // and the next activity is started.
            baseActivity.hideLoader();

            vm.saveLocalOrder(apiRes, orderTimeInUTC, cancelOnOrderTerminaInUTC);

            // BottomNavActivity is started with 2, the order info and the response. RESULT_OK is
            // set before finish so the activity that started this one receives it.
            baseActivity.startActivity(BottomNavActivity.Companion.start(baseActivity, 2, orderInfo, apiRes));
            baseActivity.setResult(Activity.RESULT_OK);
            baseActivity.finish();
        }
        else {
            baseActivity.hideLoader();
            // On failure nothing is saved and the screen stays open; the error is shown through
            // the dialogs fragment using GC and the failed result.
            baseActivity.getDialogsFragment().showErrorMsg(GC, _baseRes, false);
        }
    }

    public static int getPassengeNumberInArrayById(List<NewOrderPassengerNew> _passengerList, String uniqueId) {
        int i =0;
        for (NewOrderPassengerNew passenger : _passengerList){
            if(passenger.getUniqueId().equals(uniqueId))
                {return i;}
            i++;
        }
        // When no passenger matches, the loop ends with i equal to the list size, so callers get
        // one past the last index: three passengers and no match give 3, and an empty list gives
        // 0. With repeated ids, the first match wins.
        return i;
    }

    public static boolean hasSpecialCharsAndLetters(String _str){
        // Returns true when the text has at least one digit or one of the listed symbols: "Anna2"
        // and "Anna-Maria" give true, "Anna" gives false. Letters of any alphabet never match.
        // Both patterns are compiled again on every call.
        Pattern lettersPattern = Pattern.compile("[0-9]");
        Pattern charsPattern = Pattern.compile("[;:.,/!@#$%&*()_+=|<>?{}\\[\\]~-]");
        Matcher matcherChars = charsPattern.matcher(_str);
        Matcher matcherLetters= lettersPattern.matcher(_str);
        return matcherLetters.find() || matcherChars.find();
    }

    public static boolean notOnlyEnglishChars(String _str){
        // Returns true as soon as one character is neither a letter a to z nor a space. Case is
        // ignored for ASCII letters only, so "Jose Luis" gives false while "José" and "O'Neil"
        // give true. An empty string gives false.
        Pattern charsPattern = Pattern.compile("[^a-z ]", Pattern.CASE_INSENSITIVE);
        Matcher matchNonEnLetter=   charsPattern.matcher(_str);
        return matchNonEnLetter.find();
    }

    public static ArrayList<String> validate(Context ctx, NewOrderPassengerNew passenger) {
        // Slot 0 of the result becomes SOME_EMPTY_FIELDS when a visible field is empty or the
        // visible gender choice is neither value, and stays empty otherwise. Slot 1 collects
        // messages, each followed by the separator. Some checks append only a separator, which
        // leaves slot 1 non-empty with no text of its own.
        String emptyValidationText = "";
        String nonEmptyValidationText = "SOME_EMPTY_FIELDS";
        String separator = CommonUtils.NEW_LINE;
        // Pre-filled with two entries so the set calls at the end can write indexes 0 and 1.
        ArrayList<String> validationResult = new ArrayList<>(Arrays.asList("",""));

        // The builder copies the initial empty text, so later reassigning emptyValidationText does
        // not change it.
        StringBuilder sb = new StringBuilder(emptyValidationText);
        String specialDigitOrSymbolInTextField = ctx.getString(R.string.order_validate_special_symbols_or_digits);


        // Empty name fields are highlighted first, whatever the checks below find.
        passenger.editName.highlightIfEmpty();
        passenger.editMiddlename.highlightIfEmpty();
        passenger.editSurname.highlightIfEmpty();

        boolean hasSpecialCords = false;
        // Name and surname are checked for digits and symbols even when hidden; the middle name is
        // checked only when visible.
        if (hasSpecialCharsAndLetters(passenger.editName.getTextETF())) {
            hasSpecialCords = true;
            passenger.editName.highlightError();
        }

        if(hasSpecialCharsAndLetters(passenger.editSurname.getTextETF())) {
            hasSpecialCords = true;
            passenger.editSurname.highlightError();
        }
        if(passenger.editMiddlename.isVisible()) {
            if(hasSpecialCharsAndLetters(passenger.editMiddlename.getTextETF())) {
                hasSpecialCords = true;
                passenger.editMiddlename.highlightError();
            }
        }

        if(passenger.documentTypeETF.getVisibility() == View.VISIBLE) {
            // A visible document type field with a type other than the three listed adds a
            // separator with no message.
            if(passenger.docType != ApiEnums.ApiDocType.TRAVEL_PASSPORT && passenger.docType != ApiEnums.ApiDocType.INTERNAL_PASSPORT && passenger.docType != ApiEnums.ApiDocType.BIRTH_CERTIFICATE)
                sb.append(separator);
        }

        // The digits-or-symbols message is only added for travel passports when the Latin-only
        // rule is off. For other document types the fields are still highlighted, but no text is
        // added.
        if(!passenger.onlyEnglish && hasSpecialCords) {
            if(passenger.docType == ApiEnums.ApiDocType.TRAVEL_PASSPORT) {
                sb.append(specialDigitOrSymbolInTextField);
                sb.append(separator);
            }
        }

        // Under the Latin-only rule, a visible field that is empty or has any character outside a
        // to z and space counts as a violation. One shared message is added however many fields
        // fail.
        if (passenger.onlyEnglish){
            boolean isOnlyEnglishViolation = false;
            if ( (notOnlyEnglishChars(passenger.editName.getTextETF()) || passenger.editName.isEmptyETF() ) && passenger.editName.isVisible()) {
                isOnlyEnglishViolation = true;
                passenger.editName.highlightError();
            }
            if ( (notOnlyEnglishChars(passenger.editSurname.getTextETF()) || passenger.editSurname.isEmptyETF() ) && passenger.editSurname.isVisible()) {
                isOnlyEnglishViolation = true;
                passenger.editSurname.highlightError();
            }
            if ( (notOnlyEnglishChars(passenger.editMiddlename.getTextETF()) || passenger.editMiddlename.isEmptyETF() ) && passenger.editMiddlename.isVisible()) {
                isOnlyEnglishViolation = true;
                passenger.editMiddlename.highlightError();
            }
            if(isOnlyEnglishViolation) {
                sb.append(specialDigitOrSymbolInTextField);
                sb.append(separator);
            }
        }

        // For internal passports with a visible document type field, the names are checked against
        // a character class chosen by the citizenship country code. Only RU and UA are checked,
        // and any other code passes. A null code makes the string switch throw
        // NullPointerException. Empty values are skipped here because the empty checks further
        // down mark them.
        if (passenger.docType == ApiEnums.ApiDocType.INTERNAL_PASSPORT) {
                if(passenger.documentTypeETF.isVisible()) {
                    boolean hasViolation = false;
                    String editName = String.valueOf(passenger.editName.getTextETF()).trim();
                    String editSurname = String.valueOf(passenger.editSurname.getTextETF()).trim();
                    String editMiddlename = String.valueOf(passenger.editMiddlename.getTextETF()).trim();
                    switch (passenger.citizenship.countryCode) {

                        case "RU":
                            // matches needs the whole trimmed value to consist of the class's
                            // characters and spaces, so one character outside the class is enough
                            // to flag the field.
                            if (!editName.matches("[\u0430-\u044f\u0410-\u042f\u0451\u0401 ]+") && !editName.isEmpty() && passenger.editName.isVisible()) {
                                hasViolation = true;
                                passenger.editName.highlightError();
                            }
                            if (!editSurname.matches("[\u0430-\u044f\u0410-\u042f\u0451\u0401 ]+") && !editSurname.isEmpty() && passenger.editSurname.isVisible()) {
                                hasViolation = true;
                                passenger.editSurname.highlightError();
                            }
                            if (!editMiddlename.matches("[\u0430-\u044f\u0410-\u042f\u0451\u0401 ]+") && !editMiddlename.isEmpty() && passenger.editMiddlename.isVisible()) {
                                hasViolation = true;
                                passenger.editMiddlename.highlightError();
                            }
                            break;

                        case "UA":
                            // Same rule with its own class, which also admits the plain apostrophe
                            // and the backtick, so names written with them pass.
                            if (!editName.matches("[\u0410-\u0429\u042c\u042e\u042f\u0490\u0404\u0406\u0407\u0430-\u0449\u044c\u044e\u044f\u0491\u0454\u0456\u0457'`\u2019\u02bc ]+") && !editName.isEmpty() && passenger.editName.isVisible()) {
                                hasViolation = true;
                                passenger.editName.highlightError();
                            }
                            if (!editSurname.matches("[\u0410-\u0429\u042c\u042e\u042f\u0490\u0404\u0406\u0407\u0430-\u0449\u044c\u044e\u044f\u0491\u0454\u0456\u0457'`\u2019\u02bc ]+") && !editSurname.isEmpty() && passenger.editSurname.isVisible()) {
                                hasViolation = true;
                                passenger.editSurname.highlightError();
                            }
                            if (!editMiddlename.matches("[\u0410-\u0429\u042c\u042e\u042f\u0490\u0404\u0406\u0407\u0430-\u0449\u044c\u044e\u044f\u0491\u0454\u0456\u0457'`\u2019\u02bc ]+") && !editMiddlename.isEmpty() && passenger.editMiddlename.isVisible()) {
                                hasViolation = true;
                                passenger.editMiddlename.highlightError();
                            }
                            break;
                    }
                    // One shared message covers all fields flagged in this block.
                    if (hasViolation) {
                        String internalDocBelaruseErrorTex = ctx.getString(R.string.error_internal_document_contains_foreigner_letters);
                        sb.append(internalDocBelaruseErrorTex);
                        sb.append(separator);
                    }
                }
        }

        // A birth date equal to TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC is treated as not
        // chosen: a separator is added and the button is highlighted if empty. A null date skips
        // this check.
        if (passenger.btnBirthDay.isVisible() && passenger.birthDay != null && passenger.birthDay.equals(TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC)){
            sb.append(separator);
            passenger.btnBirthDay.highlightIfEmpty();
        }
        // Each visible empty field below adds a bare separator and is highlighted; slot 0 is
        // decided separately further down.
        if( passenger.documentTypeETF.isVisible() && passenger.documentTypeETF.isEmptyETF() ){
            sb.append(separator);
            passenger.documentTypeETF.highlightIfEmpty();
        }
        if ( passenger.documentNumberETF.isVisible() && passenger.documentNumberETF.isEmptyETF() ){
            sb.append(separator);
            passenger.documentNumberETF.highlightIfEmpty();
        }
        if (passenger.btnDocExpireDate.isVisible() && passenger.btnDocExpireDate.isEmptyETF() ){
            sb.append(separator);
            passenger.btnDocExpireDate.highlightIfEmpty();
        }
        if ( passenger.citizenETF.isVisible() && passenger.citizenETF.isEmptyETF() ){
            sb.append(separator);
            passenger.citizenETF.highlightIfEmpty();
        }
        if ( passenger.visaETF.isVisible() && passenger.visaETF.isEmptyETF() ){
            sb.append(separator);
            passenger.visaETF.highlightIfEmpty();
        }
        // Gender is read even when the buttons are hidden, but it only counts when they are
        // visible.
        ApiEnums.ApiGender gender = AccountActivityChangePassengerView.radioButtonToGender(passenger.genderRButton.getChosenItem());
        if ( passenger.genderRButton.isVisible() &&
                gender != ApiEnums.ApiGender.FEMALE && gender != ApiEnums.ApiGender.MALE ){
            passenger.genderRButton.highlightError();
            sb.append(separator);
            emptyValidationText = nonEmptyValidationText;
        }
        // Each visible empty field sets the marker; their order does not matter, since every line
        // writes the same value.
        if (passenger.editName.isVisibleAndEmpty()) emptyValidationText = nonEmptyValidationText;
        if (passenger.editSurname.isVisibleAndEmpty()) emptyValidationText = nonEmptyValidationText;
        if (passenger.editMiddlename.isVisibleAndEmpty()) emptyValidationText = nonEmptyValidationText;
        if (passenger.citizenETF.isVisibleAndEmpty()) emptyValidationText = nonEmptyValidationText;
        if (passenger.visaETF.isVisibleAndEmpty()) emptyValidationText = nonEmptyValidationText;
        if (passenger.btnDocExpireDate.isVisibleAndEmpty()) emptyValidationText = nonEmptyValidationText;
        if (passenger.documentNumberETF.isVisibleAndEmpty()) emptyValidationText = nonEmptyValidationText;
        if (passenger.documentTypeETF.isVisibleAndEmpty()) emptyValidationText = nonEmptyValidationText;
        if (passenger.btnBirthDay.isVisibleAndEmpty()) emptyValidationText = nonEmptyValidationText;

        validationResult.set(0, emptyValidationText);
        validationResult.set(1,sb.toString());
        return validationResult;
    }
}
