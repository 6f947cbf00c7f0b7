/*
 * Static helpers that convert dates between SimpleDateFormat text patterns, java.util.Date and
 * Joda DateTime, and shift dates by days or months through Calendar. Every method builds its own
 * SimpleDateFormat or Calendar as a local, so no formatter is shared between calls or threads.
 * When parsing fails, most methods print the stack trace and return a substitute instead of
 * throwing: the current time, a fixed string, an empty string or null, depending on the method.
 * Callers therefore cannot always tell bad input from a real result. Some display methods hand the
 * parsed instant to TimeAndDistanceUtils for the final text.
 */
package com.bellenor.obdenia.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;

public class TimeConverterUtils {

    /**
     * Copies the millisecond instant into a new Date; a null jodaTime throws NullPointerException.
     */
    public static Date getDateFromJodaTime(DateTime jodaTime) {
        return new Date(jodaTime.toDate().getTime());
    }


    /**
     * Reformats dd-MM-yyyy text as yyyy-MM-dd text. Any exception, including the one raised for
     * null input, is caught and turned into the fixed string 1980-01-01.
     */
    public static String getJodaTimeFromString_dd_mm_yyyy2(String _date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Date date = null;
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
            // failing; day 32 of a month becomes the 1st of the next month.
            date = sdf.parse(_date);

        } catch (Exception e) {
            e.printStackTrace();
            return "1980-01-01";
        }

        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        return sdf.format(Objects.requireNonNull(date));
    }

    /**
     * Same conversion and same fixed fallback as the dash variant above, but it reads dotted
     * dd.MM.yyyy input.
     */
    public static String getJodaTimeFromString_dd_mm_yyyy3(String _date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        Date date = null;
        try {
            date = sdf.parse(_date);

        } catch (Exception e) {
            e.printStackTrace();
            return "1980-01-01";
        }

        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        return sdf.format(Objects.requireNonNull(date));
    }


    /**
     * Parses dd-MM-yyyy in the default time zone to midnight of that day. Only ParseException is
     * caught, so null input still throws; a malformed string returns the current time.
     */
    public static DateTime getJodaTimeFromString_dd_mm_yyyy(String _date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        Date date = null;

        // Captured before parsing so the fallback is the moment of the call.
        DateTime currentTime = new DateTime();
        try {
            date = sdf.parse(_date);

        } catch (ParseException e) {
            e.printStackTrace();
            return currentTime;
        }

        return new DateTime(Objects.requireNonNull(date).getTime());
    }


    /**
     * Same as the dd-MM-yyyy parser, but for yyyy-MM-dd input.
     */
    public static DateTime getJodaTimeFromString_yyyy_mm_dd(String _date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        Date date = null;

        DateTime currentTime = new DateTime();
        try {
            date = sdf.parse(_date);

        } catch (ParseException e) {
            e.printStackTrace();
            return currentTime;
        }

        return new DateTime(Objects.requireNonNull(date).getTime());
    }

    public static String getStringFromDate(Date _date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        return sdf.format(_date);
    }
    public static String getString_yyyy_MM_dd_FromDate(Date _date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        return sdf.format(_date);
    }

    /**
     * Adds numberOfMoths calendar months, where a negative count moves back, then formats the
     * result as dd-MM-yyyy. Calendar clamps the day of month, so shifting the 31st by one month
     * into a 30-day month gives the 30th.
     */
    public static String getStringFromDateShiftedForNMonth(Date originalDate, int numberOfMoths) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(originalDate);
        cal.add(Calendar.MONTH, numberOfMoths);

        Date newDate = cal.getTime();

        String dateStr = getStringFromDate(newDate);

        return dateStr;
    }

    /**
     * Shifts by whole calendar days, negative counts allowed, and formats the result as
     * dd-MM-yyyy. Calendar carries any month and year boundary.
     */
    public static String getStringFromDateShiftedForNDays(Date originalDate, int numberOfDays) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(originalDate);
        cal.add(Calendar.DATE, numberOfDays); // number of days to add

        Date newDate = cal.getTime();

        String dateStr = getStringFromDate(newDate);

        return dateStr;
    }

    /**
     * Same day shift, but it returns the Date itself and keeps the original time of day.
     */
    public static Date getDateShiftedForNDays(Date originalDate, int numberOfDays) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(originalDate);
        cal.add(Calendar.DATE, numberOfDays); // number of days to add


        return cal.getTime();

    }

    /**
     * Gives this moment plus one calendar day, not midnight of tomorrow.
     */
    public static Date getTomorrowDate() {
        Calendar cal = Calendar.getInstance();
        Date now = cal.getTime();

        cal.setTime(now);
        cal.add(Calendar.DATE, 1); // number of days to add


        return cal.getTime();
    }



    /**
     * Formats with Joda pattern letters; the context argument is never read.
     */
    public static String getDateToStringDDMMYYYY(Context context, DateTime date) {
        return date.toString("dd.MM.YYYY");
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss with the default locale and passes the instant to
     * TimeAndDistanceUtils for display. A null context, a null string or unparseable text each
     * give an empty string.
     */
    public static String getFormattedDateString(Context context, String dateStr) {
        if (context == null) return "";
        if (dateStr == null) return "";

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = null;
        try {
            date = formatter.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        return TimeAndDistanceUtils.getDateToStringDDMMYYYYHH(context, new DateTime(date));
    }

    /**
     * Tries the full dd.MM.yyyy HH:mm form first. If that fails, the same text is retried as a
     * bare HH:mm:ss time, which lands on the epoch day in the default zone. Only when both
     * attempts fail does the caller get the current time.
     */
    public static Date getFormattedDateFromStr_ddmmyyyy_hhmm(Context context, String dateStr) {
        if (context == null) return new Date();
        if (dateStr == null) return new Date();

        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy HH:mm");

        Date date = null;
        try {
            date = formatter.parse(dateStr);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
            return getFormattedDateFromStr_hhmmss(context, dateStr);
        }
    }

    /**
     * A null context, a null string or a failed parse each yield the current time.
     */
    public static Date getFormattedDateFromStr_hhmmss(Context context, String dateStr) {
        if (context == null) return new Date();
        if (dateStr == null) return new Date();

        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        Date date = null;
        try {
            date = formatter.parse(dateStr);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * Null or unparseable text yields the current time rather than null.
     */
    public static Date getFormattedDateFromStr_dd_mm_yyyy(String dateStr) {
        if (dateStr == null) return new Date();

        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Date date = null;
        try {
            date = formatter.parse(dateStr);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * TextUtils.isEmpty covers both null and "". For that case and for unparseable text, the
     * nullable flag picks the fallback: null when true, the current time when false.
     */
    public static Date getFormattedDateFromStr_yyyy_mm_dd(String dateStr, boolean nullable) {
        if (TextUtils.isEmpty(dateStr)) {
            return !nullable ? new Date() : null;
        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = null;
        try {
            date = formatter.parse(dateStr);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
            return !nullable ? new Date() : null;
        }
    }

    /**
     * Dotted dd.MM.yyyy parser that falls back to the current time.
     */
    public static Date getFormattedDateFromStr_ddmmyyyy(String dateStr) {
        if (dateStr == null) return new Date();

        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
        Date date = null;
        try {
            date = formatter.parse(dateStr);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * Converts dotted dd.MM.yyyy text to yyyy-MM-dd text. Null, empty or unparseable input returns
     * null.
     */
    public static String getFormattedDateFromStr_ddmmyyyyNull(String dateStr) {
        if (dateStr == null) {
            return null;
        }
        if (dateStr.isEmpty()) {
            return null;
        }

        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = null;
        try {
            date = formatter.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        if (date != null) {

            return formatter2.format(date);
        } else {
            return null;
        }
    }

    /**
     * Works like the previous converter but also returns null when the parsed day is today. Only
     * dates other than today come back as yyyy-MM-dd text.
     */
    public static String getFormattedDateFromStr_ddmmyyyyNull2(String dateStr) {
        if (dateStr == null) {
            return null;
        }
        if (dateStr.isEmpty()) {
            return null;
        }

        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = null;
        try {
            date = formatter.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        // Today is formatted with the same pattern, so the check compares calendar days and
        // ignores the time of day.
        String todayDate = formatter2.format(new Date());

        if (date != null) {
            if (formatter2.format(date).equals(todayDate)) {
                return null;
            } else return formatter2.format(date);
        } else {
            return null;
        }
    }

    /**
     * Parses dotted dd.MM.yyyy to a DateTime at midnight; a ParseException gives the current time.
     */
    public static DateTime getFormattedJodaDateFromStr_ddmmyyyy(String _date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);

        Date date = null;

        DateTime currentTime = new DateTime();
        try {
            date = sdf.parse(_date);

        } catch (ParseException e) {
            e.printStackTrace();
            return currentTime;
        }

        return new DateTime(Objects.requireNonNull(date).getTime());
    }

    /**
     * Joins the date and time parts with a single space. Each part becomes empty on its own parse
     * failure, so the result can be just " ".
     */
    public static String getFormattedDateTimeFromString(Context context, String dateString, String timeString) {
        return getFormattedDateFromString(context, dateString) + " " + getFormattedTimeFromString(context, timeString);
    }

    /**
     * Parses yyyy-MM-dd with the default locale and formats the result through
     * TimeAndDistanceUtils. An empty string comes back on parse failure.
     */
    public static String getFormattedDateFromString(Context context, String dateString) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        Date date = null;
        try {
            date = formatter.parse(dateString);

        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        return TimeAndDistanceUtils.getDateToStringDDMMYYYY(new DateTime(date));
    }


    /**
     * Returns the epoch milliseconds of midnight on the fixed date below in the default zone. The
     * value is negative because the date falls before 1970; a failed parse returns 0.
     */
    public static long TestikTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        Date date = null;
        try {
            date = formatter.parse("1950-02-02");
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

        return date.getTime();
    }

    /**
     * Parses HH:mm:ss and lets TimeAndDistanceUtils format it for the given context. An empty
     * string comes back on parse failure.
     */
    public static String getFormattedTimeFromString(Context context, String timeString) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");

        Date date = null;
        try {
            date = formatter.parse(timeString);

        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        return TimeAndDistanceUtils.getTimeToString(context, new DateTime(date));
    }


    /**
     * Chooses 24-hour or 12-hour output from the device setting. The 12-hour form puts the time on
     * a second line with an AM/PM marker.
     */
    public static String getDateToStringDDMMYYYYHH(Context context, DateTime date) {
        if (android.text.format.DateFormat.is24HourFormat(context)) {
            return date.toString("dd.MM.YYYY HH:mm");
        } else {
            return date.toString("dd.MM.YYYY \n hh:mm aa");
        }
    }

    /**
     * A null date gives an empty string instead of throwing.
     */
    public static String getDateToStringYYYYMMDDD(Context context, DateTime date) {
        if (date == null) return "";

        return date.toString("YYYY-MM-dd");
    }


}
