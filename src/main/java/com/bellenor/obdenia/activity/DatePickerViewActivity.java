/*
 * Shows a date picker screen and returns the chosen day as a day-month-year string. onCreate reads
 * from the launching intent a preselected dd-MM-yyyy date (01-01-2000 when absent), a minimum date
 * in epoch milliseconds, a maximum date string, optional title and button labels, and an id that
 * is echoed back unchanged. OK puts DATE_CALENDAR and UNIQUE_ID on the launching intent and
 * finishes with RESULT_OK; cancel finishes without setting a result. The static helpers parse
 * dd-MM-yyyy strings with an English locale.
 */
package com.bellenor.obdenia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.utils.TimeConverterUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import eu.obdenia.app.R;

public class DatePickerViewActivity extends AppCompatActivity {

    public static final String UNIQUE_ID = "UNIQUE_ID";

    public static final String DATE_SELECTED = "DATE_SELECTED";
    public static final String DATE_BACK_LIMIT = "DATE_BACK_LIMIT";
    public static final String DATE_FORWARD_LIMIT = "DATE_FORWARD_LIMIT";
    public static final String CALENDAR_TITLE = "CALENDAR_TITLE";
    public static final String CANCEL_BUTTON_TITLE = "CANCEL_BUTTON_TITLE";
    public static final String OK_BUTTON_TITLE = "OK_BUTTON_TITLE";
    public static final String DATE_CALENDAR = "DATE_CALENDAR";

    /**
     * Preselected date used when the caller passes none.
     */
    public static final String DATE_2000 = "01-01-2000";
    public static final String ZERO_DATE = "01-01-1900";

    private DatePicker datePickerView;
    private String uniqueId;

    /**
     * Parses dd-MM-yyyy in the default time zone into epoch milliseconds, returning 0 when parsing
     * fails.
     */
    private static long getDateStringToLong(String str_date) {
        DateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Date date = null;
        try {
            date = format.parse(str_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            return date.getTime();
        } else return 0;
    }

    /**
     * Same format as above, but a parse failure yields null instead of 0.
     */
    private static Date getDateFromString(String str_date) {
        DateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        try {
            return format.parse(str_date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Wraps the parsed date in a Calendar using the default time zone and locale.
     */
    private static Calendar getCalendarFromString(String str_date) {
        Date date = getDateFromString(str_date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalContext.get().getSharedPrefDb().setupLocale(this);

        String defaultCalendarTitle = getString(R.string.fj_param_enter_date);
        String defaultCancelTitle = getString(R.string.order_cancel);
        String defaultOkTitle = getString(R.string.dialog_ok);

        String date_selected = getIntent().getStringExtra(DATE_SELECTED);
        // getLongExtra returns a primitive defaulting to 0, which below means no lower limit.
        Long back_date_limit = getIntent().getLongExtra(DATE_BACK_LIMIT, 0);
        String forward_date_limit = getIntent().getStringExtra(DATE_FORWARD_LIMIT);

        // The localized strings above are passed as the defaults for the caller-supplied title and
        // button labels.
        String calendar_title = CommonUtils.getStringOrDefault(getIntent().getStringExtra(CALENDAR_TITLE), defaultCalendarTitle);
        String cancel_button_title = CommonUtils.getStringOrDefault(getIntent().getStringExtra(CANCEL_BUTTON_TITLE), defaultCancelTitle);
        String ok_button_title = CommonUtils.getStringOrDefault(getIntent().getStringExtra(OK_BUTTON_TITLE), defaultOkTitle);

        setContentView(R.layout.activity_datepicker_view);

        TextView datePickerViewTitle = findViewById(R.id.datepicker_view_title);
        datePickerViewTitle.setText(calendar_title);

        datePickerView = findViewById(R.id.calendar_view_table);

        if (date_selected == null || date_selected.isEmpty()) {
            date_selected = DATE_2000;
        }

        // The string is parsed once per field; Calendar.MONTH is zero-based, which is what
        // updateDate expects.
        int year  = getCalendarFromString(date_selected).get(Calendar.YEAR);
        int month = getCalendarFromString(date_selected).get(Calendar.MONTH);
        int day   = getCalendarFromString(date_selected).get(Calendar.DAY_OF_MONTH);

        // "0" is returned as UNIQUE_ID when the caller gives none, so the result always carries an
        // id.
        uniqueId = "0";
        String id = getIntent().getStringExtra(UNIQUE_ID);
        if (id != null && !id.isEmpty()) {
           uniqueId = id;
        }

        datePickerView.updateDate(year, month, day);

        // setMinDate takes epoch milliseconds, which is why this limit travels as a long.
        if (back_date_limit != null && back_date_limit != 0) {
            datePickerView.setMinDate(back_date_limit);
        }

        if (forward_date_limit != null && !forward_date_limit.isEmpty()) {
            // Unlike the back limit, the forward limit arrives as a string and is converted by
            // TimeConverterUtils before use.
            Date forward_date = TimeConverterUtils.getFormattedDateFromStr_dd_mm_yyyy(forward_date_limit);
            datePickerView.setMaxDate(forward_date.getTime());
        }

        Button okButton = findViewById(R.id.button_ok);
        okButton.setText(ok_button_title);
        okButton.setOnClickListener(v -> {
            // DatePicker months are zero-based, so index 2 becomes 3; day and month are not
            // zero-padded, giving "5-3-" followed by the year for the fifth day of that month.
            int datepicker_month = datePickerView.getMonth() + 1;
            String setupCalendarDate = "" + datePickerView.getDayOfMonth() + "-" + datepicker_month + "-" + datePickerView.getYear();

            // Reusing the launching intent returns its original extras together with the two added
            // here.
            Intent intent = getIntent();
            intent.putExtra(DATE_CALENDAR, setupCalendarDate);
            intent.putExtra(UNIQUE_ID, uniqueId);
            setResult(RESULT_OK, intent);

            finish();
        });

        Button cancelButton = findViewById(R.id.button_cancel);
        cancelButton.setText(cancel_button_title);
        // No setResult call is made, so the caller receives RESULT_CANCELED.
        cancelButton.setOnClickListener(v -> {
            finish();
        });
    }
}
