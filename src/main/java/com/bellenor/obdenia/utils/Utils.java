/*
 * Static helpers that strip accents, fit text to a TextView's width, and store or load one
 * serialized object in app-private storage. They also check logins, emails and phone numbers, and
 * map a phone country code to a lowercase region or language code. writeObjectToFile and
 * readObjectFromFile are linked only by the file name the caller passes to both. A read before any
 * write returns null. The I/O and phone helpers turn failures into false, null or empty results
 * instead of throwing.
 */
package com.bellenor.obdenia.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.widget.TextView;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Normalizer;
import java.util.Objects;

public class Utils {


    /**
     * NFD decomposition splits an accented letter into a base letter plus combining marks, and the
     * regex then deletes the marks, so "é" becomes "e". A letter with no canonical decomposition,
     * such as "ø", stays unchanged.
     */
    public static String removeDiacriticalMarks(String string) {
        return Normalizer.normalize(string, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

    /**
     * Truncates text to the view's content width, which is its width minus left and right padding,
     * measured with the view's own paint. For a 200 px view with 10 px padding on each side, that
     * is 180 px.
     */
    public static String getEllipsizedString(CharSequence text, TextView textView, TextUtils.TruncateAt type) {

        textView.onPreDraw();
        CharSequence ellipsize = TextUtils.ellipsize(text, textView.getPaint(),
                ((float) textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight())
                , type);

        return ellipsize.toString();
    }

    /**
     * Same as getEllipsizedString but keeps back a further 5% of the full width. For the 200 px
     * view above, 180 minus 10 leaves 170 px.
     */
    public static String getEllipsizedString2(CharSequence text, TextView textView, TextUtils.TruncateAt type) {

        textView.onPreDraw();
        CharSequence ellipsize = TextUtils.ellipsize(text, textView.getPaint(),
                ((float) ((float) textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight() - (float) textView.getWidth() * 0.05))
                , type);

        return ellipsize.toString();
    }

    /**
     * Replaces the file's contents with the serialized object, so the whole object graph must be
     * Serializable. An IOException is only printed, so the caller gets no sign that the write
     * failed.
     */
    public static void writeObjectToFile(Context context, Object object, String fileName)
    {
        FileOutputStream fos = null;
        ObjectOutputStream os = null;
        try
        {
            fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            os = new ObjectOutputStream(fos);
            os.writeObject(object);
            fos.getFD().sync();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (os != null)
            {
                try
                {
                    // Closing the object stream also closes the file stream beneath it.
                    os.close();
                }
                catch (IOException e)
                {
                    Log.e("Error while saving data", e.toString());
                }
            }
        }
    }

    /**
     * Returns the deserialized object, which the caller must cast. It returns null when the file
     * is missing, cannot be read, or names a class that cannot be found.
     */
    public static Object readObjectFromFile(Context context, String fileName)
    {
        FileInputStream fis = null;
        ObjectInputStream is = null;
        Object object = null;
        try
        {
            fis = context.getApplicationContext().openFileInput(fileName);
            is = new ObjectInputStream(fis);
            object = is.readObject();
        }
        catch (FileNotFoundException e)
        {
            // ignore
        }
        catch (IOException | ClassNotFoundException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (is != null)
            {
                try
                {
                    is.close();
                }
                catch (IOException e)
                {
                    Log.e("Error while reading da", e.toString());
                }
            }
        }
        return object;
    }


    /**
     * Accepts any string of three or more characters: "abc" passes, "ab" fails.
     */
    public static boolean isValidLogin(String login) {
        if (login == null) return false;
        if (login.length() > 2) return true;

        return false;
    }

    /**
     * Null or empty input fails before the Android email pattern is applied.
     */
    public static boolean isValidEmail(String mail) {
        if (mail == null || mail.isEmpty())
            return false;
        else
            return Patterns.EMAIL_ADDRESS.matcher(mail).matches();
    }

    /**
     * For +7 only the length is checked, and it must be 10 or more characters. Any other code is
     * joined to the number and validated by libphonenumber with no default region, so the country
     * must come from the text itself. If parsing throws, the check falls back to a length of at
     * least 4.
     */
    public static boolean isValidPhone(String countryCodeHuman, String phonenumber, Context ctx) {

        if (countryCodeHuman == null || phonenumber == null) return false;

        if (Objects.equals(countryCodeHuman, "+7")) {
            return phonenumber.length() >= 10;

        } else {
            final PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(ctx);
            try {
                final Phonenumber.PhoneNumber phone = phoneUtil.parse(countryCodeHuman + phonenumber, "");
                return phoneUtil.isValidNumber(phone);
            } catch (Exception ex) {
                return phonenumber.length() >= 4;
            }
        }
    }

    /**
     * Parses the string as a phone number, looks up the region for its country calling code and
     * returns it in lowercase. With convert set, listed regions are first swapped for a language
     * code, so region UA gives "uk"; unlisted regions come back as their lowercase region code.
     * Null input or any exception gives an empty string.
     */
    public static String parsePhone(String countryCodeHuman, Context ctx, boolean convert) {
        if (countryCodeHuman == null) return "";
        final PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(ctx);
        try {
            final Phonenumber.PhoneNumber phone = phoneUtil.parse(countryCodeHuman, "");
            String result = phoneUtil.getRegionCodeForCountryCode(phone.getCountryCode());

            if (!convert) return result.toLowerCase();

            // map region codes to their language codes
            if (result.equalsIgnoreCase("ua")) {
                result = "uk";
            } else if (result.equalsIgnoreCase("cz")) {
                result = "cs";
            } else if (result.equalsIgnoreCase("by")) {
                result = "be";
            } else if (result.equalsIgnoreCase("gr")) {
                result = "el";
            } else if (result.equalsIgnoreCase("ee")) {
                result = "et";
            } else if (result.equalsIgnoreCase("dk")) {
                result = "da";
            } else if (result.equalsIgnoreCase("jp")) {
                result = "ja";
            } else if (result.equalsIgnoreCase("kr")) {
                result = "ko";
            } else if (result.equalsIgnoreCase("no")) {
                result = "nb";
            } else if (result.equalsIgnoreCase("si")) {
                result = "sl";
            } else if (result.equalsIgnoreCase("se")) {
                result = "sv";
            } else if (result.equalsIgnoreCase("ge")) {
                result = "ka";
            } else if (result.equalsIgnoreCase("cn")) {
                result = "zh";
            } else if (result.equalsIgnoreCase("id")) {
                // "in" is the legacy code java.util.Locale reports for Indonesian.
                result = "in";
            }

            return result.toLowerCase();

        } catch (Exception ex) {

            return "";
        }
    }

}
