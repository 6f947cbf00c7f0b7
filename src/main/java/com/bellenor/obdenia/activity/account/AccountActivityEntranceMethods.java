package com.bellenor.obdenia.activity.account;

import org.joda.time.DateTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Helpers shared by the account screens: the "dd.MM.yyyy" text shown in date fields (the form the
 * screens parse back) and the login of the last successful log in.
 */
public class AccountActivityEntranceMethods {

    private static String savedLogin;

    public static String getFormattedDateForETF(DateTime date) {
        if (date == null) return "";
        // Day and month are padded to two digits, so day 5 of month 3 shows as "05.03." before the
        // year.
        return date.toString("dd.MM.yyyy");
    }

    /** Date pickers return "d-M-yyyy"; unparsable text is returned as it is. */
    public static String getFormattedSimpleDateForETF(String date) {
        if (date == null) return "";
        try {
            // Both formats are lenient by default, so out-of-range input such as month 13 rolls
            // into the next year instead of failing.
            return new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH)
                    .format(new SimpleDateFormat("d-M-yyyy", Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /** Keeps the login in memory only; the password is not stored. */
    public static void saveUserLoginData(String login, String password) {
        savedLogin = login;
    }
}
