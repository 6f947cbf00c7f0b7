/*
 * Formats and parses dates, times of day, durations and byte counts for display, mostly through
 * Joda DateTime and java.text formats. Cached relative days (today, yesterday, tomorrow) are
 * updated by refreshDates, and the locale-dependent SimpleDateFormat fields are rebuilt by
 * setupDateTimeFormats when the Context's locale changes. The date formatters that take a Context
 * call one or both of these before using the shared fields. String parsers expect "yyyy-MM-dd" or
 * "yyyy-MM-dd HH:mm:ss" and fall back to "" or the current time on failure. Duration helpers
 * render seconds as "h:mm" or as localized hour and minute text.
 */
package com.bellenor.obdenia.lib.utils;

import android.content.Context;
import android.util.Log;

import eu.obdenia.app.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;

@SuppressWarnings("WeakerAccess")
public class TimeAndDistanceUtils {

    /**
     * Short locale date pattern with its year parts removed and "EEE " prepended, so it shows
     * weekday, day and month.
     */
    private static SimpleDateFormat dateFormat;
    /**
     * Short locale pattern with each run of y widened to yyyy, so the year prints with four
     * digits.
     */
    private static SimpleDateFormat dateFormatWithYear;
    /**
     * Locale the formats were last built for; null until the first setup, which forces the first
     * build.
     */
    private static Locale dateTimeLocale;
    /**
     * Set at class load and replaced together with yesterday and tomorrow in refreshDates, which
     * keeps those two exactly one day either side of it.
     */
    private static DateTime today;
    private static DateTime yesterday;
    private static DateTime tomorrow;

    static {
        // Fills the relative days at class load, so they are set before any formatter compares
        // against them.
        refreshDates();
    }

    /**
     * Unix epoch instant in UTC; MIN_VALUE_DATE_MIDNIGHT_UTC below holds the same instant.
     */
    public static final DateTime MIN_VALUE_DATE_TIME_UTC = new DateTime(0, DateTimeZone.UTC);
    public static final Date D_MIN_VALUE_DATE_TIME_UTC = new Date(MIN_VALUE_DATE_TIME_UTC.getMillis());
    public static final DateTime MIN_VALUE_DATE_MIDNIGHT_UTC = new DateTime(0, DateTimeZone.UTC);
    /**
     * Duration of Long.MIN_VALUE milliseconds, the most negative length a Duration can hold.
     */
    public static final Duration MIN_VALUE_DURATION = new Duration(Long.MIN_VALUE);

    /**
     * Treats null, empty text, all-zero dates, the 1970-01-01 day in dashed or dotted order, and
     * any text containing "open" as no date. Matching is by substring, so a timestamp such as
     * "1970-01-01 10:00:00" also counts as empty.
     */
    public static boolean isEmptyStringDate(String stringDate){
        if (stringDate==null || stringDate.isEmpty()) return true;
        if (stringDate.contains("0000-00-00")) return true;
        if (stringDate.contains("00-00-0000")) return true;
        if (stringDate.contains("0000.00.00")) return true;
        if (stringDate.contains("00.00.0000")) return true;
        if (stringDate.contains("1970-01-01")) return true;
        if (stringDate.contains("01-01-1970")) return true;
        if (stringDate.contains("1970.01.01")) return true;
        if (stringDate.contains("01.01.1970")) return true;
        if (stringDate.contains("open")) return true;
        return false;
    }

    private static void refreshDates() {
        final DateTime currentDate = new DateTime();
        // When the new instant differs from the cached today according to
        // EqualsUtils.equalsCheckNull, all three fields are replaced at once.
        if(!EqualsUtils.equalsCheckNull(today, currentDate)) {
            today = currentDate;
            yesterday = today.minusDays(1);
            tomorrow = today.plusDays(1);
        }
    }

    /**
     * Uses the JVM default locale when the configuration has none, and rebuilds both formats only
     * when that locale differs from dateTimeLocale.
     */
    private static void setupDateTimeFormats(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        if(locale == null) locale = Locale.getDefault();

        if(!EqualsUtils.equalsCheckNull(dateTimeLocale, locale)) {
            synchronized(TimeAndDistanceUtils.class) {
                dateTimeLocale = locale;

                dateFormat = (SimpleDateFormat)DateFormat.getDateInstance(SimpleDateFormat.SHORT, locale);
                // Removes the year field with any dashes or slashes before it and any non-letters
                // after it: "dd/MM/yy" becomes "dd/MM" and "yy-MM-dd" becomes "MM-dd".
                String patternDateWithoutYear = dateFormat.toPattern().replaceAll("[\\-/]*y+[^\\p{Alpha}]*", "");
                Log.e("okh2","patternDateWithoutYear "+patternDateWithoutYear);
                // Then strips apostrophes, which quote literal text in SimpleDateFormat patterns,
                // and every г character from what remains.
                patternDateWithoutYear = patternDateWithoutYear.replaceAll("'","").replaceAll("г","");
                Log.e("okh2","patternDateWithoutYear2 "+patternDateWithoutYear);

                dateFormat.applyPattern("EEE " + patternDateWithoutYear);

                SimpleDateFormat dateFormatWithoutYear = (SimpleDateFormat) DateFormat.getDateInstance(SimpleDateFormat.SHORT, locale);
                dateFormatWithoutYear.applyPattern(patternDateWithoutYear);

                dateFormatWithYear = (SimpleDateFormat)DateFormat.getDateInstance(SimpleDateFormat.SHORT, locale);
                // Widens each run of y to four letters, so "dd/MM/yy" becomes "dd/MM/yyyy".
                dateFormatWithYear.applyPattern(dateFormatWithYear.toPattern().replaceAll("y+", "yyyy"));
            }
        }
    }

    public static String getDateToString(Context context, DateTime date) {
        return getDateToString(context, date, true);
    }

    /**
     * Unlike the DateTime overload, this never uses the today, yesterday or tomorrow names; a null
     * date formats the current date.
     */
    public static String getDateToString(Context context, Date date) {
        refreshDates();
        setupDateTimeFormats(context);
        Log.i("zczczczxczxc_date", String.valueOf(date));
        if(date == null) date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Relative names are checked against the days cached by the refreshDates call just before.
     * With relativeDateNames false, date must be non-null, because the null fallback runs only in
     * the relative branch.
     */
    public static String getDateToString(Context context, DateTime date, boolean relativeDateNames) {
        refreshDates();
        setupDateTimeFormats(context);

        // The calendar day of the date is compared with the days of today, yesterday and
        // tomorrow, so any time on those days matches a relative name.
        if(relativeDateNames) {
            if(date == null) date = DateTime.now();
            if(date.toLocalDate().isEqual(today.toLocalDate())) return context.getString(R.string.today);
            if(date.toLocalDate().isEqual(yesterday.toLocalDate())) return context.getString(R.string.yesterday);
            if(date.toLocalDate().isEqual(tomorrow.toLocalDate())) return context.getString(R.string.tomorrow);
        }
        // Only the calendar day of date, taken in its own zone, is formatted; toDate places that
        // day at midnight in the default zone.
        return dateFormat.format(date.toLocalDate().toDate());
    }

    /**
     * Needs a non-null date. It skips refreshDates because it never uses the relative days.
     */
    public static String getDateToStringWithYear(Context context, DateTime date) {
        setupDateTimeFormats(context);
        return dateFormatWithYear.format(date.toLocalDate().toDate());
    }

    /**
     * Two-digit day, two-digit month and the year joined by dots, regardless of locale.
     */
    public static String getDateToStringDDMMYYYY(DateTime date) {
        return date.toString("dd.MM.YYYY");
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and renders it as day.month.year plus a time in the device's
     * 12- or 24-hour style. Null input or unparseable text gives "". SimpleDateFormat is lenient
     * by default, so out-of-range fields roll over instead of failing.
     */
    public static String getFormattedDateString(Context context,String Datex) {
        if (context == null || Datex ==null)
            return "";

        // "HH" is the 0-23 hour field.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Convert string to date
        Date date = null;
        try {
            date = dateFormat.parse(Datex);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        // get formatted date from date object
        return getDateToStringDDMMYYYYHH(context, new DateTime(date));
    }

    /**
     * Same parsing and output as getFormattedDateString, with the default locale passed
     * explicitly.
     */
    public static String getFormattedDateCompactString(Context context,String Datex) {
        if (context == null || Datex ==null)
            return "";

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        // Convert string to date
        Date date = null;
        try {
            date = dateFormat.parse(Datex);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        // get formatted date from date object
        return getDateToStringDDMMYYYYHH(context, new DateTime(date));
    }


    /**
     * Parses a full "yyyy-MM-dd HH:mm:ss" time; returns the current time when the context or the
     * text is null or the text cannot be parsed.
     */
    public static Date getFormattedDateFromFullTime(Context context, String Datex) {
        if (context == null || Datex == null)
            return new Date();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            return dateFormat.parse(Datex);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * Parses 1970-01-01 in the default time zone, so the result is local midnight of that day; it
     * equals epoch millisecond 0 only at zero offset.
     */
    public static Date getZeroDate() {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Convert string to date
        Date date = null;
        try {
            date = dateFormat.parse("1970-01-01");
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
        return date;
    }

    /**
     * The same local-midnight instant as getZeroDate, wrapped in a DateTime; a failed parse yields
     * now.
     */
    public static DateTime getZeroDateTime() {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Convert string to date
        Date date = null;
        try {
            date = dateFormat.parse("1970-01-01");
        } catch (ParseException e) {
            e.printStackTrace();
            return new DateTime();
        }
        return new DateTime(date);
    }

    /**
     * parse(String) reads a leading yyyy-MM-dd and ignores any trailing text such as a time. The
     * broad catch also covers null input, and both cases yield the current instant.
     */
    public static DateTime getDateTimeFromStr(String rawDate) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Convert string to date
        Date date = null;
        try {
            date = dateFormat.parse(rawDate);
        } catch (Exception e) {
            e.printStackTrace();
            return new DateTime();
        }
        return new DateTime(date);
    }

    /**
     * Date counterpart of getDateTimeFromStr, with the same fallback to now.
     */
    public static Date getDateFromStr(String rawDate) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Convert string to date
        Date date = null;
        try {
            date = dateFormat.parse(rawDate);
        } catch (Exception e) {
            e.printStackTrace();
            return new Date();
        }
        return date;
    }

    /**
     * Converts "yyyy-MM-dd" text to "dd.MM.yyyy"; unparseable text gives "".
     */
    public static String getFormattedDateFromString2(String Datex) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = null;
        try {
            date = inputFormat.parse(Datex);
        } catch (ParseException e) {
            e.printStackTrace();
            return"";
        }
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        String formattedDate = outputFormat.format(Objects.requireNonNull(date));
        return  formattedDate;
    }


    /**
     * Picks "HH:mm" or "hh:mm aa" from the device's 24-hour setting; the 12-hour form puts the
     * time on a new line after the date.
     */
    public static String getDateToStringDDMMYYYYHH(Context context, DateTime date) {
        if(android.text.format.DateFormat.is24HourFormat(context))
            return date.toString("dd.MM.YYYY HH:mm");
        else
            return date.toString("dd.MM.YYYY \n hh:mm aa");
    }

    /**
     * A null date gives "" instead of throwing.
     */
    public static String getDateToStringYYYYMMDD(DateTime date) {
        if(date == null) return "";
        return date.toString("YYYY-MM-dd");
    }

    /**
     * Time of day only, following the device's 12- or 24-hour setting.
     */
    public static String getTimeToString(Context context, DateTime time) {
        if(android.text.format.DateFormat.is24HourFormat(context))
            return time.toString("HH:mm");
        else
            return time.toString("hh:mm aa");
    }


    /**
     * Computes (hour*60 + minute)*60 + second from the wall-clock fields and drops milliseconds:
     * 13:05:30 gives (13*60+5)*60+30 = 47130 s.
     */
    public static Duration getDurationSecondsSinceMidnight(DateTime dateTime) {
        long seconds = dateTime.getHourOfDay() * 60L;
        seconds+= dateTime.getMinuteOfHour();
        seconds*= 60L;
        seconds+= dateTime.getSecondOfMinute();
        return Duration.standardSeconds(seconds);
    }



    /**
     * getStandardMinutes is the total number of minutes, so the loops reduce minutes modulo 60 and
     * hours modulo 24. For example, 47130 s has 13 hours and 785 minutes, which reduce to 13 and 5
     * and print as "13:05". Negative values pass through the loops unchanged.
     */
    public static String getDurationSinceMidnightToStringHM(Duration timeSinceMidnight) {
        int hours = (int)timeSinceMidnight.getStandardHours();
        int minutes = (int)timeSinceMidnight.getStandardMinutes();

        while(hours >= 24) hours-= 24;
        while(minutes >= 60) minutes-= 60;

        StringBuilder sb = new StringBuilder();
        sb.append(hours).append(":");
        if(minutes < 10) sb.append("0");
        sb.append(minutes);

        return sb.toString();
    }

    public static String getDurationToStringHM(Context context, Duration duration, boolean roundUp) {
        return getDurationToStringHM(context, duration.getStandardSeconds(), roundUp);
    }

    /**
     * Rounds seconds to a whole minute, up or down according to roundUp, then prints hours and
     * minutes with localized abbreviations.
     */
    public static String getDurationToStringHM(Context context, long seconds, boolean roundUp) {
        // Java's % keeps the sign of seconds, so negative input gives a remainder from -59 to 0,
        // which the second branches handle.
        long secondsBelow = seconds % 60L;
        if(roundUp) {
            // Rounding up: 125 s has remainder 5 and becomes 180 s; -125 s has remainder -5 and
            // becomes -120 s.
            if(secondsBelow > 0) seconds += 60 - secondsBelow;
            else if(secondsBelow < 0) seconds -= secondsBelow;
        }
        else {
            // Rounding down: 125 s becomes 120 s; -125 s becomes -125 - (-5 + 60) = -180 s.
            if(secondsBelow > 0) seconds -= secondsBelow;
            else if(secondsBelow < 0) seconds -= secondsBelow + 60;
        }
        StringBuilder sb = new StringBuilder();

        // For example, 5400 s gives 1 hour and 30 minutes.
        int hours = (int)seconds / 3600;
        int minutes = (int)(seconds % 3600L / 60L);

        if(hours != 0) sb.append(hours).append(" ").append(context.getString(R.string.hour_abbrev));
        // Minutes are also printed when hours is zero, so 0 s gives "0" and the minute
        // abbreviation rather than empty text, while 3600 s shows only the hour.
        if(minutes != 0 || hours == 0) {
            if(sb.length() > 0) sb.append(' ');
            sb.append(minutes).append(" ").append(context.getString(R.string.minute_abbrev));
        }
        return sb.toString();
    }

    /**
     * Integer division by 1024 truncates: 1536 bytes shows 1, and anything under 1024 shows 0. The
     * unit, with a leading space, is added only when includeUnit is true.
     */
    public static String getKilobytesString(Context context, long bytes, boolean includeUnit) {
        return new StringBuilder()
                .append(bytes / 1024L)
                .append(includeUnit ? " " + context.getString(R.string.kilobyte_abbrev) : "")
                .toString();
    }


}
