/*
 * Static helpers shared across the app, holding no state apart from public static resource-name
 * fields. They find the device's first non-loopback IPv4 address, format fractional hours as
 * localized text, and open store or web pages through ACTION_VIEW intents. The drawable helpers
 * resolve drawables by resource name with a fallback name, and the view helpers resize or
 * re-margin a view through its layout params followed by requestLayout. The string helpers either
 * build small HTML fragments that Html.fromHtml then parses, or apply size and color spans
 * directly.
 */
package com.bellenor.obdenia.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.dialog.DialogsFragment;

import eu.obdenia.app.R;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class CommonUtils {

    private final static String TAG = CommonUtils.class.getSimpleName();

    public static String NEW_LINE = "\n";

    /**
     * Names are looked up with getIdentifier under the drawable type; DEFAULT_IMAGE_NAME is the
     * fallback used by the two-argument getDrawableByNameOrDefault, and the transparent name
     * points at the same resource.
     */
    public static String DEFAULT_IMAGE_NAME = "default_empty_drawable";
    public static String TRANSPARENT_DRAWABLE_IMAGE_NAME = "default_empty_drawable";
    public static String WHITE_ROUNDED_DRAWABLE_IMAGE_NAME = "white_background_rounded";
    public static String DEFAULT_IMAGE_PLANE_CARRIER = "no_image_for_carrier_2";

    /**
     * Walks every network interface and each of its addresses in enumeration order, returning the
     * text form of the first IPv4 address that is not loopback, so IPv6 addresses are skipped.
     * Returns an empty string when none qualifies, or after printing the stack trace when listing
     * interfaces throws SocketException.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                Enumeration<InetAddress> enumIpAddr = en.nextElement().getInetAddresses();
                while (enumIpAddr.hasMoreElements())
                {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        }
        catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Math.random is in [0, 1), so the result ranges from 0 to 99999 inclusive.
     */
    public static int getRndInt() {
        return (int)(Math.random() * 100000);
    }

    /**
     * The int cast truncates toward zero, and minutes come from the fractional part times 60, also
     * truncated: 2.75 gives 2 hours and 45 minutes. Zero parts are omitted, so 0.5 yields only
     * minutes, 0.0 yields an empty string, and 3.0 ends with a trailing space. GlobalContext must
     * already hold an Android context.
     */
    public static String getHoursAndMinutesFromDoubleTime(double time){

        int hours = (int)time;
        // For negative input the remainder is negative, e.g. -1.5 % 1 is -0.5, giving -30, which
        // Math.abs below prints as 30 with no sign.
        int minutes = (int) ((time % 1)*60);

        String result = "";

        if(hours != 0){
            result += Math.abs(hours) + " " + GlobalContext.get().getAndroidContext().getString(R.string.hour_abbrev) + " ";
        }

        if(minutes != 0){
            result += Math.abs(minutes) + " " + GlobalContext.get().getAndroidContext().getString(R.string.minute_abbrev);
        }
        return result;
    }

    public static Drawable getTransparentDrawable(Context context){
        return getDrawableByNameOrDefault(context, TRANSPARENT_DRAWABLE_IMAGE_NAME);
    }

    public static Drawable getWhiteRoundedDrawable(Context context){
        return getDrawableByNameOrDefault(context, WHITE_ROUNDED_DRAWABLE_IMAGE_NAME);
    }

    /**
     * The market: URI is tried first; only ActivityNotFoundException switches to the https store
     * page for the same package, and anything thrown by that second start reaches the caller.
     */
    public static void openObdeniaOnGooglePlay(Context activity){
        final String appPackageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Any exception from parsing or starting the intent is logged with Log.wtf. A generic error is
     * shown only when the context implements IDialogsFragmentActivity; otherwise the user sees
     * nothing.
     */
    public static void openWebPage(Context activity, String webPageUrl) {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(webPageUrl));
            activity.startActivity(intent);
        }
        catch (Exception ex) {
            Log.wtf(TAG, "openWebPage", ex);

            if (activity instanceof DialogsFragment.IDialogsFragmentActivity)
                ((DialogsFragment.IDialogsFragmentActivity)activity).getDialogsFragment().showErrorMsg(
                        activity.getString(R.string.err_unknown_error));
        }
    }

    /**
     * Upper-cases only the first character using the default locale and leaves the rest as is;
     * null and empty input are returned unchanged.
     */
    public static String capitalizeFirstLetter(String string){
        Log.i("zczczczxczxc1111", String.valueOf(string));
        if(TextUtils.isEmpty(string))
            return string;
        Log.i("zczczczxczxc11", string.substring(0,1).toUpperCase() + string.substring(1));
        return string.substring(0,1).toUpperCase() + string.substring(1);
    }

    /**
     * Removes at most one trailing character, and only a slash or a dot, so "a/b//" becomes
     * "a/b/"; null and empty input are returned unchanged.
     */
    public static String deleteLastSpecialCharInString(String string){
        if(TextUtils.isEmpty(string)) {
            Log.i("zczczczxczxc22", String.valueOf(string));
            return string;
        }
        String lastChar = string.substring(string.length()-1);
        if(lastChar.contains("/") || lastChar.contains(".")){
            string = string.substring(0, string.length() - 1);
        }

        Log.i("zczczczxczxc33", string);
        return string;
    }

    public static Drawable getDrawableByNameOrDefault(Context c, String img){
        return getDrawableByNameOrDefault(c, img, DEFAULT_IMAGE_NAME);
    }

    /**
     * A lookup that throws or returns 0 (not found) falls back to orDefault, so orDefault must
     * name an existing drawable. Bounds are set to the intrinsic size while still empty, so the
     * result can be drawn without a separate setBounds call.
     */
    public static Drawable getDrawableByNameOrDefault(Context context, String img, String orDefault){
        final Resources resources = context.getResources();
        int id;
        try {
            id = resources.getIdentifier(img, "drawable", context.getPackageName());
        } catch (Exception e) {
            id = resources.getIdentifier(orDefault, "drawable", context.getPackageName());
        }
        if (id == 0) {
            id = resources.getIdentifier(orDefault, "drawable", context.getPackageName());
        }
        final Drawable d = ContextCompat.getDrawable(context, id);
        d.getBounds();
        if (d.getBounds().isEmpty()) {
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        }
        return d;
    }

    /**
     * Resolves only the given name with no fallback; a null drawable skips the bounds step and is
     * returned as is.
     */
    public static Drawable getDrawableByNameOrDefaultFromAssets(Context c, String orDefault){
        final Resources resources = c.getResources();
        int id = resources.getIdentifier(orDefault, "drawable", c.getPackageName());
        final Drawable d = ContextCompat.getDrawable(c, id);
        if(d != null) {
            d.getBounds();
            if (d.getBounds().isEmpty()) {
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            }
        }
        return d;
    }

    /**
     * Any parse failure, including null, surrounding spaces, decimals or values outside int range,
     * yields 0, so a real zero looks the same as bad input.
     */
    public static int getIntFromStringOrZero(String text) {
        try {
            return Integer.parseInt(text);
        } catch (Exception e){
            return 0;
        }
    }

    /**
     * Acts only when the params support margins; other views are left untouched. The start and end
     * margins map l to start and r to end, so in right-to-left layouts l lands on the right.
     */
    public static void setMargins (View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            p.setMarginStart(l);
            p.setMarginEnd(r);
            v.requestLayout();
        }
    }

    /**
     * getDimensionPixelSize rounds the dimension to whole pixels for the current density; the view
     * must already have layout params.
     */
    public static void setViewHeightByDimenId(Context c, View v, int dimenId) {
        v.getLayoutParams().height = c.getResources().getDimensionPixelSize(dimenId);
        v.requestLayout();
    }

    /**
     * The height is in pixels; negative values such as MATCH_PARENT or WRAP_CONTENT are stored as
     * given.
     */
    public static void setViewHeightByInt(View v, int height) {
        v.getLayoutParams().height = height;
        v.requestLayout();
    }

    public static void setViewWidthByInt(View v, int width) {
        v.getLayoutParams().width = width;
        v.requestLayout();
    }

    /**
     * Scales the stored value and truncates, e.g. 100 px times 1.5 gives 150. A MATCH_PARENT (-1)
     * height times 2 becomes -2, which is the WRAP_CONTENT value.
     */
    public static void increaseHeightByCoefficient(View v, double coefficient) {
        int h = v.getLayoutParams().height;
        v.getLayoutParams().height = (int)(v.getLayoutParams().height * coefficient);
        int h2 = v.getLayoutParams().height;
        v.requestLayout();
    }

    /**
     * Same truncating scale as the height variant, applied to width.
     */
    public static void increaseWidthByCoefficient(View v, double coefficient) {
        v.getLayoutParams().width = (int)(v.getLayoutParams().width * coefficient);
        v.requestLayout();
    }

    public static void setViewWidthByDimenId(Context c, View v, int dimenId) {
        v.getLayoutParams().width = c.getResources().getDimensionPixelSize(dimenId);
        v.requestLayout();
    }

    /**
     * Returns def when getString yields null for the attribute at idx.
     */
    public static String getStylableString(TypedArray styledAttributes, int idx, String def) {
        final String val = styledAttributes.getString(idx);
        return (val == null) ? def : val;
    }

    public static String getStringOrEmpty(String text) {
        return (text == null) ? "" : text;
    }

    /**
     * Each ASCII capital is shifted from 'A' (0x41) onto the Unicode regional indicator range
     * starting at 0x1F1E6, and the pair renders as a flag emoji: CZ gives U+1F1E8 U+1F1FF. toChars
     * produces surrogate pairs because these lie above the BMP. A Locale with an empty country
     * throws StringIndexOutOfBoundsException.
     */
    public static String localeToEmojiFlag(Locale locale) {
        final String countryCode = locale.getCountry();

        int firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6;
        int secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6;
        return new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));
    }

    /**
     * Uses the same mapping, reading only the first two characters; null or input shorter than two
     * characters returns an empty string.
     */
    public static String countryCodeToEmojiFlag(String countryCode) {
        try {

            int firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6;
            int secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6;
            return new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));
        } catch (Exception e){
            return "";
        }
    }

    /**
     * Any HTML already in text is parsed too; null becomes an empty underline. The int-flag
     * fromHtml overload needs API level 24.
     */
    public static Spanned getHighlightedString(String text) {
        return Html.fromHtml("<u>" + getStringOrEmpty(text) + "</u>", 0);
    }

    public static String getStringWithHighlightedTags(String text) {
        return "<u>" + getStringOrEmpty(text) + "</u>";
    }

    /**
     * A color longer than seven characters keeps only its last six, then gets a '#' prefix,
     * dropping any alpha: "#FF112233" shrinks to "112233" and becomes "#112233". Shorter values
     * such as "#112233" or "red" pass through, text is inserted unescaped, and a null color
     * throws.
     */
    public static String getStringWithColorTags(String text, String color) {
        if (color.length() > 7) {
            while (color.length() > 6) {
                color = color.substring(1);
            }
            color = "#" + color;
        }
        String res = "<span style=\"color:";
        res += color;
        res += "\">";
        res += text;
        res += "</span>";
        return res;
    }

    public static Spanned getSpannedFromString(String text) {
        return Html.fromHtml(getStringOrEmpty(text), 0);

    }

    /**
     * resSize is relative to the surrounding text (1.5f is 150%), and resColor is a color int, not
     * a resource id; both spans cover all of text.
     */
    public static SpannableString getSpannableColoredSizedString(String text, float resSize, int resColor) {
        final SpannableString str = new SpannableString(text);
        str.setSpan(new RelativeSizeSpan(resSize), 0, text.length(), 0);
        str.setSpan(new ForegroundColorSpan(resColor), 0, text.length(), 0);
        return str;
    }

    /**
     * Styles the first coloredText.length() characters of text without matching coloredText's
     * content; coloredText must not be longer than text, or setSpan throws.
     */
    public static SpannableString getSpannableColoredSizedString(String text, String coloredText, float resSize, int resColor) {
        final SpannableString str = new SpannableString(text);
        str.setSpan(new RelativeSizeSpan(resSize), 0, coloredText.length(), 0);
        str.setSpan(new ForegroundColorSpan(resColor), 0, coloredText.length(), 0);
        return str;
    }

    public static SpannableString getRightTextArrowWithSizeAndColor(float resSize, int resColor) {
        final SpannableString str = new SpannableString("→");
        str.setSpan(new RelativeSizeSpan(resSize), 0, "→".length(), 0);
        str.setSpan(new ForegroundColorSpan(resColor), 0, "→".length(), 0);
        return str;
    }

    /**
     * A non-null d is returned as is; otherwise defaultImgName is resolved, with
     * DEFAULT_IMAGE_NAME as the second fallback.
     */
    public static Drawable getDrawableOrDefault(Context c, Drawable d, String defaultImgName) {
        if (d == null) {
            return getDrawableByNameOrDefault(c, defaultImgName, DEFAULT_IMAGE_NAME);
        } else {
            return d;
        }
    }

    public static String getStringOrDefault(String s, String defaultValue) {
        if (s == null) {
            return defaultValue;
        } else {
            return s;
        }
    }

    /**
     * With a positive divisor this is ceiling division: 10 / 4 truncates to 2 with remainder 2,
     * giving 3, while 8 / 4 stays 2 and -10 / 4 gives -2. A zero divisor yields Infinity or NaN,
     * which the cast turns into an int extreme or 0.
     */
    public static int roundUpDivide(double firstValue, double secondValue) {
        int result = (int)(firstValue / secondValue);
        double remain = firstValue % secondValue;

        if (remain > 0) {
            result += 1;
        }

        return result;
    }
}
