/*
 * Builds Intents that open a calendar screen for picking an outbound date and a return date from
 * the dates in the search form's fields. Each builder parses the field text through
 * TimeConverterUtils, picks the date to preselect, and sets a back limit no earlier than now and a
 * forward limit six months after now. The first two target CalendarViewActivityNew with string
 * extras and titles from resources. The NewVersion pair use Joda dates, take the transport type
 * and open-date choice, and delegate to CalendarViewActivityCustomed.createIntent.
 */
package com.bellenor.obdenia.activity.search;

import android.content.Context;
import android.content.Intent;

import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.calendarnew.CalendarViewActivityCustomed;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.utils.TimeConverterUtils;

import eu.obdenia.app.R;

import java.util.Calendar;
import java.util.Date;

public class SearchActivityMainScreenSearchMethods {




    /**
     * Intent for choosing the return date; the earliest pickable day is the departure date or now,
     * whichever is later.
     */
    public static Intent createBackwardDateCalendarIntent(final Context ctx, final EditTextSpecialHint paramDateThere,
                                                          final EditTextSpecialHint paramDateBack) {
        Intent calendarBack = new Intent(ctx, CalendarViewActivityNew.class);
        Date currentDate = Calendar.getInstance().getTime();
        Date dateSelected = Calendar.getInstance().getTime();

        // return date if it is after the departure date and today, otherwise the departure date
        if (TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(paramDateBack.getTextETF()).after(TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(paramDateThere.getTextETF()))) {
            if (TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(paramDateBack.getTextETF()).after(currentDate)) {
                dateSelected = TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(paramDateBack.getTextETF());
            } else {
                dateSelected = TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(paramDateThere.getTextETF());
            }
        } else {
            dateSelected = TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(paramDateThere.getTextETF());
        }


        Date dateBackLimit = TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(paramDateThere.getTextETF());
        // A departure already past is replaced by now, so no return day before now can be picked.
        dateBackLimit = (dateBackLimit.after(currentDate)) ? dateBackLimit : Calendar.getInstance().getTime();

        String dateBackLimitStr = TimeConverterUtils.getStringFromDate(dateBackLimit);
        // The forward limit counts six months from now, not from the departure date.
        String dateForwardLimitStr = TimeConverterUtils.getStringFromDateShiftedForNMonth(currentDate, 6);

        calendarBack.putExtra("DATE_SELECTED", TimeConverterUtils.getStringFromDate(dateSelected));
        calendarBack.putExtra("DATE_BACK_LIMIT", dateBackLimitStr);
        calendarBack.putExtra("DATE_FORWARD_LIMIT", dateForwardLimitStr);
        // The flag is sent as the string "false", and the three titles come from string resources
        // so the calendar screen receives text ready to show.
        calendarBack.putExtra("TO_SHOW_OPEN_DATE_BUTTON", "false");

        String calendarTitle = ctx.getString(R.string.fj_param_enter_date);
        String openDateTitle = ctx.getString(R.string.fj_param_dialog_open_ticket);
        String confirmButtonTitle = ctx.getString(R.string.dialog_ok);
        calendarBack.putExtra("CALENDAR_TITLE", calendarTitle);
        calendarBack.putExtra("OPEN_DATE_TITLE", openDateTitle);
        calendarBack.putExtra("CONFIRM_BUTTON_TITLE", confirmButtonTitle);

        return calendarBack;
    }


    /**
     * Intent for choosing the departure date; it sends the same extras as the return builder, but
     * the earliest pickable day is always now.
     */
    public static Intent createForwardDateCalendarIntent(final Context ctx, final EditTextSpecialHint paramDateThere) {
        Intent calendarForward = new Intent(ctx, CalendarViewActivityNew.class);
        Date currentDate = Calendar.getInstance().getTime();
        Date dateSelected = Calendar.getInstance().getTime();
        // A departure after now is preselected; one at or before now is replaced by now.
        dateSelected = (TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(paramDateThere.getTextETF()).after(currentDate)) ? TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(paramDateThere.getTextETF()) : Calendar.getInstance().getTime();

        String dateBackLimitStr = TimeConverterUtils.getStringFromDate(currentDate);
        String dateForwardLimitStr = TimeConverterUtils.getStringFromDateShiftedForNMonth(currentDate, 6);

        calendarForward.putExtra("DATE_SELECTED", TimeConverterUtils.getStringFromDate(dateSelected));
        calendarForward.putExtra("DATE_BACK_LIMIT", dateBackLimitStr);
        calendarForward.putExtra("DATE_FORWARD_LIMIT", dateForwardLimitStr);
        calendarForward.putExtra("TO_SHOW_OPEN_DATE_BUTTON", "false");

        String calendarTitle = ctx.getString(R.string.fj_param_enter_date);
        String openDateTitle = ctx.getString(R.string.fj_param_dialog_open_ticket);
        String confirmButtonTitle = ctx.getString(R.string.dialog_ok);
        calendarForward.putExtra("CALENDAR_TITLE", calendarTitle);
        calendarForward.putExtra("OPEN_DATE_TITLE", openDateTitle);
        calendarForward.putExtra("CONFIRM_BUTTON_TITLE", confirmButtonTitle);

        return calendarForward;
    }






    /**
     * Joda version of the departure picker that also carries the transport type, whether an open
     * date is chosen, and a title naming the route.
     */
    public static Intent createForwardDateCalendarIntentNewVersion(final Context ctx,
                                                                   final EditTextSpecialHint paramDateThere,
                                                                   final ApiEnums.ApiTrans currentTransport, final boolean openDateIsChosen,
                                                                   final String placeFrom, final String placeTo) {


        org.joda.time.DateTime currentDate = org.joda.time.DateTime.now();
        // A separate instant from currentDate, used only as the fallback selection.
        final org.joda.time.DateTime currentDate2 = org.joda.time.DateTime.now();
        final org.joda.time.DateTime dateSelected;
        final org.joda.time.DateTime dateForwardLimit;
        final org.joda.time.DateTime dateBackLimit;


        // set selected date. Today if no date is set or if date is set with or before today
        dateSelected = (TimeConverterUtils.getFormattedJodaDateFromStr_ddmmyyyy(paramDateThere.getTextETF()).isAfter(currentDate)) ? TimeConverterUtils.getFormattedJodaDateFromStr_ddmmyyyy(paramDateThere.getTextETF()) : currentDate2;


        // new DateForward is at today and limited to 6 months in future
        dateBackLimit = currentDate;
        // Joda's addMonths keeps the day of month where it exists and otherwise uses the target
        // month's last day, so a start on day 31 ends on a shorter month's last day.
        org.joda.time.MutableDateTime mutableDateTime = currentDate.toMutableDateTime();
        mutableDateTime.addMonths(6);
        dateForwardLimit = mutableDateTime.toDateTime();



        // withTrain is true for BUS and ALL only; every other transport gives false.
        boolean withTrain = currentTransport == ApiEnums.ApiTrans.BUS || currentTransport == ApiEnums.ApiTrans.ALL;
        String calendarTitleEnd = placeFrom + " - " + placeTo;
        // The route title, from then to, is used only when both places have text after trimming;
        // otherwise the generic calendar title from resources is shown.
        String calendarTitle = (placeTo.trim().isEmpty() || placeFrom.trim().isEmpty())
                ? ctx.getString(R.string.search_calendar_title)
                : calendarTitleEnd;

        Intent calendar = CalendarViewActivityCustomed.createIntent(ctx, calendarTitle, dateSelected, dateBackLimit, dateForwardLimit, withTrain, openDateIsChosen, null, 0, "");

        return calendar;
    }



    /**
     * Joda version of the return picker: the selection and back limit follow the same rules as
     * createBackwardDateCalendarIntent, using the return and departure fields.
     */
    public static Intent createBackwardDateCalendarIntentNewVersion(final Context ctx,
                                                          final EditTextSpecialHint paramDateThere,
                                                          final EditTextSpecialHint paramDateBack,
                                                          final ApiEnums.ApiTrans currentTransport, final boolean openDateIsChosen,
                                                          final String placeFrom, final String placeTo) {

        org.joda.time.DateTime currentDate = org.joda.time.DateTime.now();
        final org.joda.time.DateTime currentDate2 = org.joda.time.DateTime.now();
        final org.joda.time.DateTime dateSelected;
        final org.joda.time.DateTime dateBackLimit;
        final org.joda.time.DateTime dateForwardLimit;

        // set selected date. Date return if no date is set or if date return is set with or before today
        dateSelected =
                (TimeConverterUtils.getFormattedJodaDateFromStr_ddmmyyyy(paramDateBack.getTextETF()).isAfter(TimeConverterUtils.getFormattedJodaDateFromStr_ddmmyyyy(paramDateThere.getTextETF()))
            &&
            TimeConverterUtils.getFormattedJodaDateFromStr_ddmmyyyy(paramDateBack.getTextETF()).isAfter(currentDate2))
                ?
            TimeConverterUtils.getFormattedJodaDateFromStr_ddmmyyyy(paramDateBack.getTextETF())
            :
            TimeConverterUtils.getFormattedJodaDateFromStr_ddmmyyyy(paramDateThere.getTextETF());


        // new BackwardDate is same as forward date or today if no forward date are set
        dateBackLimit =
                (TimeConverterUtils.getFormattedJodaDateFromStr_ddmmyyyy(paramDateThere.getTextETF()).isAfter(currentDate2))
                        ?
                        TimeConverterUtils.getFormattedJodaDateFromStr_ddmmyyyy(paramDateThere.getTextETF())
                        :
                        currentDate;

        // forward limit is 6 months from today
        org.joda.time.MutableDateTime mutableDateTime = currentDate2.toMutableDateTime();
        // Counted from now, not from the departure date, so a departure near the limit leaves only
        // a short window for the return.
        mutableDateTime.addMonths(6);
        dateForwardLimit = mutableDateTime.toDateTime();


        boolean withTrain = currentTransport == ApiEnums.ApiTrans.BUS || currentTransport == ApiEnums.ApiTrans.ALL;
        // The places are reversed relative to the departure title, naming the trip back.
        String calendarTitleEnd = placeTo + " - " + placeFrom;
        String calendarTitle = (placeTo.trim().isEmpty() || placeFrom.trim().isEmpty()) ? ctx.getString(R.string.search_calendar_title) : calendarTitleEnd;

        Intent calendar = CalendarViewActivityCustomed.createIntent(ctx, calendarTitle, dateSelected, dateBackLimit, dateForwardLimit, withTrain, openDateIsChosen, null, 0, "");

        return calendar;
    }
}
