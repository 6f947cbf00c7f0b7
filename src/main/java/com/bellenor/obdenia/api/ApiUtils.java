/*
 * Static helpers for the API layer: they read typed values out of DOM XML responses, build request
 * parameter maps, and decide how seat numbers are shown. Element readers use getChildElem to find
 * the first direct child with a given name and getString(Element) to take the text of its first
 * node; the int, double, bool, date and duration readers parse that text. Missing, empty or
 * placeholder values such as "0000-00-00" or "open" map to 0, "", false or the MIN_VALUE sentinels
 * from TimeAndDistanceUtils, while malformed integer text still throws NumberFormatException. The
 * only shared state is the formatter instances in static fields, which every call reuses.
 */
package com.bellenor.obdenia.api;

import android.text.TextUtils;
import android.util.Log;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.utils.TimeConverterUtils;

import java.io.StringWriter;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import static com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils.D_MIN_VALUE_DATE_TIME_UTC;
import static com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC;
import static com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils.MIN_VALUE_DATE_TIME_UTC;
import static com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils.MIN_VALUE_DURATION;

public class ApiUtils {
    /**
     * Built in the JVM default time zone, since no zone is passed.
     */
    public static final DateTime MIN_VALID_TICKET_DATE = new DateTime(1975, 1, 1, 0, 0);

    /**
     * Joda formatters are immutable, so one instance per pattern is reused; parsing uses the
     * default zone unless withZone is applied, as in getAttrDateTimeTicket.
     */
    private static final DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("HH:mm:ss");
    private static final DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
    private static final DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * java.util.Date counterpart of dateTimeFormatter, used only by the Date-returning getDate; it
     * parses in the default locale and zone.
     */
    private static final SimpleDateFormat dateTimeFormatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static final DateTimeFormatter dateTimeFormatterAir = DateTimeFormat.forPattern("dd.MM.yyyy HH:mm");

    /**
     * Drops trailing zeros and keeps at most two decimals; the decimal separator follows the
     * default locale.
     */
    private static final DecimalFormat intE3format = new DecimalFormat("#.##");


    /**
     * Only the first child node is read, so for <a>text</a> this returns "text", but when the
     * element is empty or its first child is an element, whose node value is null, the result is
     * "".
     */
    public static String getString(Element elem) {
        Node child = elem.getFirstChild();
        if (child != null) {
            String ret = child.getNodeValue();
            if (ret != null) return ret;
        }
        return "";
    }

    /**
     * Looks only at direct children; a missing child gives "" just as an empty one does, so
     * callers cannot tell the two apart.
     */
    public static String getString(Element elem, String childElemName) {
        Element child = getChildElem(elem, childElemName);

        if (child != null) {
            return getString(child);
        }

        return "";
    }

    /**
     * Only the exact text "0" is blanked; "0.0" or "00" pass through unchanged.
     */
    public static String getStringNoZero(Element elem, String childElemName) {
        String ret = getString(elem, childElemName);
        if (ret.equals("0")) return "";
        return ret;
    }

    /**
     * Null and "0" both become "", anything else is returned as is.
     */
    public static String getStringNoZero(String ret) {
        if (ret == null) return "";
        if (ret.equals("0")) return "";
        return ret;
    }

    /**
     * Null yields 0, but an empty string reaches Double.parseDouble and throws
     * NumberFormatException, unlike getDouble(String).
     */
    public static double getDoubleOrZero(String ret) {
        if (ret == null) return 0;
        return Double.parseDouble(ret);
    }

    /**
     * Keys are tried in order: the first non-empty value whose language is the current one or
     * "gen" is returned at once, otherwise the first non-empty value seen is kept as fallback.
     * Example with current "de" and keys (en, de): the en text "Bus" is kept, then the de text is
     * returned; if the de element is empty, "Bus" is returned. The result is "" only when every
     * key's element is empty or missing.
     */
    public static String getString(Element elem, TaskInterfaces.ITaskContext context, ApiBase.ApiTranslKey... keys) {
        String langAbbrev = context.getCurrentLangAbbrev();
        String res = "";
        for (ApiBase.ApiTranslKey item : keys) {
            String ret = ApiUtils.getString(elem, item.elemName);
            if (!TextUtils.isEmpty(ret)) {
                if (item.lang.equals(langAbbrev) || Objects.equals(item.lang, "gen")) {
                    return ret;
                } else if (TextUtils.isEmpty(res)) {
                    res = ret;
                }
            }
        }

        return res;
    }

    /**
     * Same selection as the Element overload, but each candidate text is the key's own elemName
     * and the current language comes from GlobalContext.
     */
    public static String getString(PointItem elem, ApiBase.ApiTranslKey... keys) {
        String langAbbrev = GlobalContext.get().getCurrentLangAbbrev();
        String res = "";
        for (ApiBase.ApiTranslKey item : keys) {
            String ret = item.elemName;
            if (!TextUtils.isEmpty(ret)) {
                if (item.lang.equals(langAbbrev) || Objects.equals(item.lang, "gen")) {
                    return ret;
                } else if (TextUtils.isEmpty(res)) {
                    res = ret;
                }
            }
        }

        return res;
    }

    /**
     * Same selection as the PointItem overload.
     */
    public static String getString(Airport elem, ApiBase.ApiTranslKey... keys) {
        String langAbbrev = GlobalContext.get().getCurrentLangAbbrev();
        String res = "";
        for (ApiBase.ApiTranslKey item : keys) {
            String ret = item.elemName;
            if (!TextUtils.isEmpty(ret)) {
                if (item.lang.equals(langAbbrev) || Objects.equals(item.lang, "gen")) {
                    return ret;
                } else if (TextUtils.isEmpty(res)) {
                    res = ret;
                }
            }
        }

        return res;
    }

    /**
     * An absent or empty child gives 0; text that is not a plain integer, such as "1.5", throws
     * NumberFormatException.
     */
    public static int getInt(Element elem, String childElemName) {
        String tmp = getString(elem, childElemName);
        if (TextUtils.isEmpty(tmp)) {
            return 0;
        } else {
            return Integer.parseInt(tmp);
        }
    }

    /**
     * Only absence or emptiness yields defVal; an explicit "0" still returns 0.
     */
    public static int getIntDef(Element elem, String childElemName, int defVal) {
        String tmp = getString(elem, childElemName);
        if (TextUtils.isEmpty(tmp)) {
            return defVal;
        } else {
            return Integer.parseInt(tmp);
        }
    }

    /**
     * Null or empty text gives 0; other non-integer text throws.
     */
    public static int getInt(String tmp) {
        if (TextUtils.isEmpty(tmp)) {
            return 0;
        } else {
            return Integer.parseInt(tmp);
        }
    }

    /**
     * Null or empty gives 0; unlike getDouble(Element) this uses Double.parseDouble, so text with
     * grouping commas throws.
     */
    public static double getDouble(String tmp) {
        if (TextUtils.isEmpty(tmp)) {
            return 0;
        } else {
            return Double.parseDouble(tmp);
        }
    }

    /**
     * "0" and a missing child both give false; any other integer gives true.
     */
    public static boolean getBool(Element elem, String childElemName) {
        return getInt(elem, childElemName) != 0;
    }

    /**
     * A missing or empty child defaults to true through defVal 1; only an explicit 0 gives false.
     */
    public static boolean getBoolDef(Element elem, String childElemName) {
        return getIntDef(elem, childElemName, 1) != 0;
    }

    /**
     * The argument is parsed as the value itself, not looked up as a child element.
     */
    public static boolean getBool(String childElemName) {
        return getInt(childElemName) != 0;
    }

    /**
     * Reads a decimal as thousandths, rounded to the nearest, e.g. "12.345" becomes 12345.
     */
    public static int getIntE3(Element elem, String childElemName) {
        String tmp = getString(elem, childElemName);
        if (TextUtils.isEmpty(tmp)) {
            return 0;
        } else {
            return (int) Math.round(Double.parseDouble(tmp) * 1000);
        }
    }

    /**
     * Same conversion as the Element overload, starting from raw text.
     */
    public static int getIntE3(String tmp) {
        if (TextUtils.isEmpty(tmp)) {
            return 0;
        } else {
            return (int) Math.round(Double.parseDouble(tmp) * 1000);
        }
    }

    /**
     * Inverse of getIntE3 for display: 12500 becomes "12.5" and 12000 becomes "12".
     */
    public static String printIntE3(int val) {
        return intE3format.format(val / 1000.0);
    }

    /**
     * Null maps to 0.0, so a missing value and zero look the same to the caller.
     */
    public static Double printIntE3Double(Integer val) {
        if (val == null) return 0d;
        return val / 1000.0;
    }

    /**
     * Fresh symbols make the grouping a space and the decimal mark a dot whatever the default
     * locale; 1234500 becomes "1 234.5".
     */
    public static String printIntE3WithThousandsSpaceDivider(int val) {
        final DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance();
        otherSymbols.setGroupingSeparator(' ');
        otherSymbols.setDecimalSeparator('.');

        final DecimalFormat intE3format = new DecimalFormat("###,###.##", otherSymbols);
        return intE3format.format(val / 1000.0);
    }

    /**
     * Same format, but the value is used as is, not divided by 1000: 1234.5 becomes "1 234.5".
     */
    public static String printIntE3WithThousandsSpaceDivider(double val) {
        final DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance();
        otherSymbols.setGroupingSeparator(' ');
        otherSymbols.setDecimalSeparator('.');

        final DecimalFormat intE3format = new DecimalFormat("###,###.##", otherSymbols);
        return intE3format.format(val);
    }

    /**
     * A US-locale NumberFormat reads "." as the decimal mark and "," as grouping, so "1,234.5"
     * gives 1234.5. Parsing stops at the first character it cannot use, so "12abc" gives 12, and
     * text it cannot start on gives 0 instead of throwing.
     */
    public static double getDouble(Element elem, String childElemName) {
        String tmp = getString(elem, childElemName);
        if (TextUtils.isEmpty(tmp)) {
            return 0;
        } else {
            try {
                return Objects.requireNonNull(NumberFormat.getInstance(Locale.US).parse(tmp)).doubleValue();
            } catch (ParseException e) {
                return 0;
            }
        }
    }

    /**
     * A missing coordinate reads as 0, which getLocPoint(Double, Double) then treats as near zero.
     */
    public static LocPoint getLocPoint(Element elem, String childElemNameLat, String childElemNameLng) {
        double lat = getDouble(elem, childElemNameLat);
        double lng = getDouble(elem, childElemNameLng);

        return getLocPoint(lat, lng);
    }

    /**
     * A null latitude or longitude becomes 0 before the same near-origin check.
     */
    public static LocPoint getLocPoint(PointItem item) {
        double lat = item.getLatitude() != null ? item.getLatitude() : 0;
        double lng = item.getLongitude() != null ? item.getLongitude() : 0;

        return getLocPoint(lat, lng);
    }

    /**
     * A point is valid only when both values are non-null and at least one is more than 0.01 from
     * zero: (0.005, 0.0) gives LocPoint.INVALID, while (0.0, 14.4) is kept.
     */
    public static LocPoint getLocPoint(Double lat, Double lng) {
        if (lat != null && lng != null && (Math.abs(lat) > 0.01 || Math.abs(lng) > 0.01)) {
            return new LocPoint(lat, lng);
        } else {
            return LocPoint.INVALID;
        }
    }


    /**
     * Expects yyyy-MM-dd; empty text, "0000-00-00" and "open" give the midnight sentinel, and any
     * other text not in that form makes Joda throw IllegalArgumentException.
     */
    public static DateTime getDate(Element elem, String childElemName) {
        String tmp = getString(elem, childElemName);
        if (TextUtils.isEmpty(tmp) || tmp.equals("0000-00-00") || tmp.equals("open")) {
            return MIN_VALUE_DATE_MIDNIGHT_UTC;
        } else {
            return dateFormatter.parseDateTime(tmp).toDateTime();
        }
    }

    public static DateTime getDate(String tmp) {
        if (TextUtils.isEmpty(tmp) || tmp.equals("0000-00-00") || tmp.equals("open")) {
            return MIN_VALUE_DATE_MIDNIGHT_UTC;
        } else {
            return dateFormatter.parseDateTime(tmp).toDateTime();
        }
    }

    /**
     * Accepts HH:mm or HH:mm:ss: text of length 5 such as "08:15" is padded to "08:15:00". The
     * date part is not in the pattern, so it takes Joda's epoch defaults. The placeholder here is
     * "00-00-00" with dashes.
     */
    public static DateTime getTime(String tmp) {
        if (TextUtils.isEmpty(tmp) || tmp.equals("00-00-00") || tmp.equals("open")) {
            return MIN_VALUE_DATE_MIDNIGHT_UTC;
        } else {
            if (tmp.length() == 5) {
                return timeFormatter.parseDateTime(tmp + ":00").toDateTime();
            } else {
                return timeFormatter.parseDateTime(tmp).toDateTime();
            }
        }
    }

    /**
     * Date and time are required: empty text reaches the parser and throws.
     */
    public static DateTime getDateTime(Element elem, String childElemNameDate, String childElemNameTime) {
        return ApiUtils.getDateTime(elem, childElemNameDate, childElemNameTime, false);
    }

    /**
     * With optional true, an empty date or time gives MIN_VALUE_DATE_TIME_UTC instead of throwing.
     */
    public static DateTime getDateTime(Element elem, String childElemNameDate, String childElemNameTime, boolean optional) {
        String date = ApiUtils.getString(elem, childElemNameDate);
        String time = ApiUtils.getString(elem, childElemNameTime);
        return getDateTime(optional, date, time);
    }

    public static Date getDate(Element elem, String childElemNameDate, String childElemNameTime, boolean optional) {
        String date = ApiUtils.getString(elem, childElemNameDate);
        String time = ApiUtils.getString(elem, childElemNameTime);
        return getDate(optional, date, time);
    }

    /**
     * Joins date and time as "yyyy-MM-dd HH:mm:ss" and parses the result in the default zone; a
     * null part gives MIN_VALUE_DATE_TIME_UTC whatever optional is.
     */
    public static DateTime getDateTime(boolean optional, String date, String time) {
        if (date != null && time != null) {
            // time may come as HH:mm, append the seconds
            int firstDot = time.indexOf(':');
            // Exactly one colon means HH:mm: "14:30" becomes "14:30:00", while "14:30:15" with two
            // colons and "" with none are left as they are.
            if (firstDot >= 0 && firstDot == time.lastIndexOf(':')) {
                time = time + ":00";
            }

            // A placeholder date keeps the given time but takes the sentinel's date, so the result
            // is not the sentinel itself.
            if (date.equals("open") || date.equals("0000-00-00")) {
                date = dateFormatter.print(MIN_VALUE_DATE_MIDNIGHT_UTC);
            } else if (optional && (date.isEmpty() || time.isEmpty())) {
                return MIN_VALUE_DATE_TIME_UTC;
            }

            // When optional is false, an empty date or time still reaches this parse, which throws
            // IllegalArgumentException.
            return dateTimeFormatter.parseDateTime(date + " " + time);
        } else {
            return MIN_VALUE_DATE_TIME_UTC;
        }
    }

    /**
     * Same steps as getDateTime(boolean, String, String), but returns a java.util.Date through
     * dateTimeFormatter2 and uses the D_ sentinel.
     */
    public static Date getDate(boolean optional, String date, String time) {
        if (date != null && time != null) {
            // time may come as HH:mm, append the seconds
            int firstDot = time.indexOf(':');
            if (firstDot >= 0 && firstDot == time.lastIndexOf(':')) {
                time = time + ":00";
            }

            if (date.equals("open") || date.equals("0000-00-00")) {
                date = dateFormatter.print(MIN_VALUE_DATE_MIDNIGHT_UTC);
            } else if (optional && (date.isEmpty() || time.isEmpty())) {
                return D_MIN_VALUE_DATE_TIME_UTC;
            }

            try {
                return dateTimeFormatter2.parse(date + " " + time);
            } catch (ParseException e) {
                // Text that SimpleDateFormat cannot parse yields the current moment rather than a
                // sentinel.
                return new Date();
            }
        } else {
            return D_MIN_VALUE_DATE_TIME_UTC;
        }
    }

    /**
     * Expects one "yyyy-MM-dd HH:mm:ss" value, parsed in the default zone; empty or all-zero text
     * gives MIN_VALUE_DATE_TIME_UTC.
     */
    public static DateTime getDateTimeTicket(Element elem, String childElemNameDateTime) {
        String tmp = getString(elem, childElemNameDateTime);
        if (TextUtils.isEmpty(tmp) || tmp.equals("0000-00-00 00:00:00")) {
            return MIN_VALUE_DATE_TIME_UTC;
        } else {
            return dateTimeFormatter.parseDateTime(tmp);
        }
    }

    /**
     * There is no empty or placeholder check: the text must match dd.MM.yyyy HH:mm or Joda throws
     * IllegalArgumentException, empty text included.
     */
    public static DateTime getDateTimeAir(Element elem, String childElemNameDateTime) {
        String tmp = getString(elem, childElemNameDateTime);
        return dateTimeFormatterAir.parseDateTime(tmp);
    }

    public static DateTime getDateTimeAir(String tmp) {
        return dateTimeFormatterAir.parseDateTime(tmp);
    }

    public static Duration getDuration(Element elem, String childElemNameDuration) {
        String s = getString(elem, childElemNameDuration);
        return getDuration(s);
    }

    /**
     * Reads H:mm or H:mm:ss: "1:30" gives 90 minutes and "1:30:15" gives 90*60+15 = 5415 seconds.
     * Empty text, another part count such as "90" or "1:2:3:4", or a non-numeric part gives
     * MIN_VALUE_DURATION. Parts are not range-checked, so "0:90" is also 90 minutes.
     */
    public static Duration getDuration(String s) {
        if (TextUtils.isEmpty(s)) {
            return MIN_VALUE_DURATION;
        } else {
            String[] parts = s.split(":");
            if (parts.length != 2 && parts.length != 3) return MIN_VALUE_DURATION;

            try {
                int h = Integer.parseInt(parts[0]);
                int m = Integer.parseInt(parts[1]);

                if (parts.length == 2) {
                    return Duration.standardMinutes(h*60 + m);
                } else {
                    int s_ = Integer.parseInt(parts[2]);
                    return Duration.standardSeconds((h*60 + m)*60 + s_);
                }
            } catch (Exception e) {
                return MIN_VALUE_DURATION;
            }
        }
    }

    /**
     * Returns the first direct element child with exactly that tag name, never a deeper
     * descendant, or null when there is none.
     */
    public static Element getChildElem(Element elem, String childElemName) {
        NodeList childs = elem.getChildNodes();
        for (int i = 0, count = childs.getLength(); i < count; i++) {
            Node node = childs.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE && node.getNodeName().equals(childElemName)) {
                return (Element) node;
            }
        }
        return null;
    }

    /**
     * Only element children are added, so a text or comment child, such as whitespace between
     * tags, is skipped. Each child is also serialized to the debug log.
     */
    public static java.util.ArrayList<Element> getAllChildElements(Element elem) {
        java.util.ArrayList<Element> res = new ArrayList<>();

        NodeList childs = elem.getChildNodes();

        for (int i = 0, count = childs.getLength(); i < count; i++) {
            Node child = childs.item(i);
            try {

                DOMSource domSource = new DOMSource(child);

                StringWriter writer = new StringWriter();
                StreamResult result = new StreamResult(writer);

                TransformerFactory tf = TransformerFactory.newInstance();
                Transformer transformer = tf.newTransformer();
                transformer.transform(domSource, result);
                Log.d("okh","node " + writer.getBuffer().toString());

            } catch (Exception e) {
                // A serialization failure only prints the stack trace; the child is still checked
                // below.
                e.printStackTrace();
            }
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                res.add(((Element) child));
            }
        }
        return res;
    }

    /**
     * Searches directly under the document's root element.
     */
    public static List<Element> getChildElems(Document doc, String childElemsName) {
        return getChildElems(doc.getDocumentElement(), childElemsName);
    }

    /**
     * Collects every direct element child with that name in document order; the list is empty, not
     * null, when none match.
     */
    public static List<Element> getChildElems(Element elem, String childElemsName) {
        java.util.ArrayList<Element> res = new ArrayList<>();

        NodeList childs = elem.getChildNodes();

        for (int i = 0, count = childs.getLength(); i < count; i++) {
            Node child = childs.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE && child.getNodeName().equals(childElemsName)) {
                res.add(((Element) child));
            }
        }
        return res;
    }

    /**
     * Same result as getChildElems, but each child node, text nodes included, is first serialized
     * with indentation and no XML declaration and written to the debug log; if the transform fails
     * an empty string is logged and the child is still checked.
     */
    public static List<Element> getChildElemsLogged(Element elem, String childElemsName) {
        java.util.ArrayList<Element> res = new ArrayList<>();

        NodeList childs = elem.getChildNodes();

        for (int i = 0, count = childs.getLength(); i < count; i++) {
            Node child = childs.item(i);
            StringWriter sw = new StringWriter();
            try {
                Transformer transformer = TransformerFactory.newInstance().newTransformer();
                transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
                transformer.setOutputProperty(OutputKeys.INDENT, "yes");
                transformer.transform(new DOMSource(child), new StreamResult(sw));
            } catch (TransformerException te) {
                System.out.println("nodeToString Transformer Exception");
            }
            String s=sw.toString();
            Log.d("ORDER_KNOW","s "+s);
            if (child.getNodeType() == Node.ELEMENT_NODE && child.getNodeName().equals(childElemsName)) {
                res.add(((Element) child));
            }
        }
        return res;
    }

    /**
     * Two-level lookup: the first child named childElemName, then its children named
     * childChildElemsName; a missing intermediate gives an empty list, so callers can iterate
     * without a null check.
     */
    public static List<Element> getChildElems(Element elem, String childElemName, String childChildElemsName) {
        Element child = getChildElem(elem, childElemName);
        if (child != null) {
            return getChildElems(child, childChildElemsName);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * DOM getAttribute gives "" for an absent attribute; the null check also covers
     * implementations that return null.
     */
    public static String getAttr(Element elem, String attrName) {
        String ret = elem.getAttribute(attrName);
        return ret == null ? "" : ret;
    }

    /**
     * Like getDateTimeTicket, but reads an attribute and parses in a fixed UTC+1 offset instead of
     * the default zone.
     */
    public static DateTime getAttrDateTimeTicket(Element elem, String childElemNameDateTime) {
        String tmp = getAttr(elem, childElemNameDateTime);
        if (TextUtils.isEmpty(tmp) || tmp.equals("0000-00-00 00:00:00")) {
            return MIN_VALUE_DATE_TIME_UTC;
        } else {
            return dateTimeFormatter.withZone(DateTimeZone.forOffsetHours(1)).parseDateTime(tmp);
        }
    }

    /**
     * Raw-text form of the same UTC+1 parse.
     */
    public static DateTime getAttrDateTimeTicket(String tmp) {
        if (TextUtils.isEmpty(tmp) || Objects.equals(tmp, "0000-00-00 00:00:00")) {
            return MIN_VALUE_DATE_TIME_UTC;
        } else {
            return dateTimeFormatter.withZone(DateTimeZone.forOffsetHours(1)).parseDateTime(tmp);
        }
    }


    /**
     * Same as addParam, with empty values allowed.
     */
    public static void addParamAlias(Map<String, String> res, String aliasName, String value) {
        ApiUtils.addParam(res, aliasName, value, true);
    }

    public static void addParam(Map<String, String> res, String key, String value) {
        ApiUtils.addParam(res, key, value, true);
    }

    /**
     * A null value is never added, an empty one only when allowEmpty is true; an existing key is
     * overwritten.
     */
    public static void addParam(Map<String, String> res, String key, String value, boolean allowEmpty) {
        if (value != null) {
            if (allowEmpty || !TextUtils.isEmpty(value)) {
                res.put(key, value);
            }
        }
    }

    public static void addParam(Map<String, String> res, String key, int value) {
        ApiUtils.addParam(res, key, String.valueOf(value));
    }

    /**
     * Booleans are sent as "1" or "0".
     */
    public static void addParam(Map<String, String> res, String key, boolean value) {
        ApiUtils.addParam(res, key, value ? 1 : 0);
    }

    /**
     * Sent as yyyy-MM-dd; null and the midnight sentinel are left out, so unset dates are not
     * sent.
     */
    public static void addParam(Map<String, String> res, String key, DateTime value) {
        if (value != null && !MIN_VALUE_DATE_MIDNIGHT_UTC.equals(value))
            ApiUtils.addParam(res, key, dateFormatter.print(value));
    }

    /**
     * Null is skipped; the text comes from TimeConverterUtils.
     */
    public static void addParam(Map<String, String> res, String key, Date value) {
        if (value != null && !MIN_VALUE_DATE_MIDNIGHT_UTC.equals(value))
            ApiUtils.addParam(res, key, TimeConverterUtils.getString_yyyy_MM_dd_FromDate(value));
    }


    // bus seat numbers in this range are not real seats and are shown hidden
    public static final int SEAT_NUMBER_UNREAL_MIN = 80;
    public static final int SEAT_NUMBER_UNREAL_MAX = 99;

    /**
     * Display text for a seat: null, text that neither is a non-zero integer nor contains a comma
     * (such as "0" or "A1"), or a bus seat from 80 to 99 shows as "***"; anything else is returned
     * unchanged.
     */
    public static CharSequence getSeatSpanned(ApiEnums.ApiTrans trans, String seatNumber) {
        int seatNo = 0;
        try {
            seatNo = Integer.parseInt(seatNumber);
        } catch (Exception ex) {
        }

        // && binds tighter than ||. Trace: "12" gives "12"; a bus "85" gives "***"; "3,4" fails
        // parseInt so seatNo stays 0, but the comma keeps it and "3,4" is returned.
        if (seatNumber == null || (!seatNumber.contains(",") && seatNo == 0 || (trans == ApiEnums.ApiTrans.BUS && seatNo >= SEAT_NUMBER_UNREAL_MIN && seatNo <= SEAT_NUMBER_UNREAL_MAX))) {
            return "***";
        } else {
            return seatNumber;
        }
    }

    /**
     * Same rule as getSeatSpanned, except that text containing "/" such as "5/6" is also shown as
     * is.
     */
    public static CharSequence getSeatSpannedOrder(ApiEnums.ApiTrans trans, String seatNumber) {
        int seatNo = 0;
        try {
            seatNo = Integer.parseInt(seatNumber);
        } catch (Exception ex) {

        }

        if (seatNumber == null || (!seatNumber.contains(",") && !seatNumber.contains("/") && seatNo == 0 || (trans == ApiEnums.ApiTrans.BUS && seatNo >= SEAT_NUMBER_UNREAL_MIN && seatNo <= SEAT_NUMBER_UNREAL_MAX))) {
            return "***";
        } else {
            return seatNumber;
        }
    }

    /**
     * True exactly when getSeatSpanned would return the seat text instead of "***": non-null, and
     * either containing a comma or a non-zero integer that for buses lies outside 80 to 99.
     */
    public static boolean hasSeat(ApiEnums.ApiTrans trans, String seatNumber) {
        int seatNo = 0;
        try {
            seatNo = Integer.parseInt(seatNumber);
        } catch (Exception ex) {

        }

        return seatNumber != null && (seatNumber.contains(",") || seatNo != 0 && (trans != ApiEnums.ApiTrans.BUS || seatNo < SEAT_NUMBER_UNREAL_MIN || seatNo > SEAT_NUMBER_UNREAL_MAX));
    }

    /**
     * 0 is false, any other value true.
     */
    public static boolean getBool(int tmp) {
        return tmp != 0;
    }
}
