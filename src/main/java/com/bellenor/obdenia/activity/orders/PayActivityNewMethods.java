/*
 * Static helpers for choosing how to pay an order. They pull the currency and system parameters
 * out of pay-variant URLs, collect the currencies that can be paid in, and group pay systems by
 * pay type. They also map icon URLs to cache file names, format the time left on a reservation and
 * pick a fallback currency. The caller builds the map from currency code to pay systems, and
 * sortPaySystemsByPayType and getSortedOutCurrency read it. Each sortPaySystemsByPayType call
 * appends one list to the caller's array, so the order of calls fixes each list's position.
 */
package com.bellenor.obdenia.activity.orders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bellenor.obdenia.api.ApiGetOrder;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.utils.SHA1;
import com.google.common.collect.ImmutableList;

import eu.obdenia.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.Period;

public class PayActivityNewMethods {
    private static final String TAG = "PayActivityNewMethods";

    /**
     * Extracts the currency= value: cut at the first currency=, drop everything from the next &,
     * then split on =. For example ...sum=10&currency=EUR&lang=en becomes currency=EUR&lang=en,
     * then currency=EUR, then EUR. An empty value yields an empty string, and a URL without
     * currency= makes substring(-1) throw.
     */
    static String getCurrencyFromURL(String picture_url){
        String currency = "";
        picture_url = picture_url.substring(picture_url.indexOf("currency="));

        if (picture_url.contains("&")) {
            String[] split = picture_url.split("&");

            if (split.length > 0) {
                picture_url = split[0];
            } else {
                picture_url = "";
            }
        }
        String[] arrSplit = picture_url.split("=");

        if (arrSplit.length > 1) {
            currency = arrSplit[1].trim();
        }
        return currency;
    }
    static String getPaySystemFromURL(String picture_url){
        String currency = "";
        // Same parsing as getCurrencyFromURL but for "system="; throws when the key is absent, so
        // callers here check the URL first.
        picture_url = picture_url.substring(picture_url.indexOf("system="));

        if (picture_url.contains("&")) {
            String[] split = picture_url.split("&");

            if (split.length > 0) {
                picture_url = split[0];
            } else {
                picture_url = "";
            }
        }
        String[] arrSplit = picture_url.split("=");

        if (arrSplit.length > 1) {
            currency = arrSplit[1].trim();
        }
        return currency;
    }

    /**
     * Returns each distinct currency offered by any variant of the given pay systems. A variant
     * without a URL contributes its currency field; otherwise the currency is parsed from the URL,
     * and a URL lacking currency= throws out of this method.
     */
    static ArrayList<String> toFindAllAvailableCurrencies(Iterable<? extends ApiGetOrder.ApiPaySystem> receivedApyPaySystems) {
        Map<String, String> dictionaryCurrencyToPrice = new HashMap<>();
        ArrayList<String> allAvailableCurrenciesToPay = new ArrayList<>();

        for (ApiGetOrder.ApiPaySystem apiPs : receivedApyPaySystems) {
            ApiGetOrder.ApiPaySystem paySystem = apiPs.getCloneOfApyPaySystem();
            for (int indexV = 0; indexV < paySystem.getPayVariants().size(); indexV++) {
                String sumOfOrder = paySystem.getPayVariants().get(indexV).getUrl();
                String wantedCurrency;
                if (sumOfOrder == null) {
                    wantedCurrency = paySystem.getPayVariants().get(indexV).getCurrency();
                } else {
                    wantedCurrency = getCurrencyFromURL(sumOfOrder);
                }
                // The map serves only as a set with equal key and value, so the result follows
                // HashMap iteration order, not input order.
                dictionaryCurrencyToPrice.putIfAbsent(wantedCurrency, wantedCurrency);
            }

        }

        for (Map.Entry<String, String> entry : dictionaryCurrencyToPrice.entrySet()) {
            allAvailableCurrenciesToPay.add(entry.getValue());
        }
        return allAvailableCurrenciesToPay;
    }

    /**
     * Sends the currency picker three things: the currency list, a parallel list of "price
     * currency" labels built in the same order from the map, and the current choice. The picked
     * value comes back through onActivityResult under the CURRENCY_ACTIVITY_FOR_PAYMENT request
     * code.
     */
    static void openCurrencyChoice(ArrayList<String> allAvailableCurrenciesToPay, HashMap<String, String> dictionaryCurrencyToPrice, String currentChoosenCurrency, Activity thisActivity) {
        Intent intent = SettingsActivityCurrencyNewForPayment.createIntent(thisActivity);
        intent.putExtra(SettingsActivityCurrencyNewForPayment.CURRENCY_ARRAY_ACTIVITY_FOR_PAYMENT, allAvailableCurrenciesToPay);
        ArrayList<String> allAvailablePricesInCorrespondingCurrencies = new ArrayList<>();

        for (String choosenCurrency : allAvailableCurrenciesToPay) {
            allAvailablePricesInCorrespondingCurrencies.add(dictionaryCurrencyToPrice.get(choosenCurrency) + " " + choosenCurrency);
        }
        intent.putExtra(SettingsActivityCurrencyNewForPayment.PRICE_ARRAY_ACTIVITY_FOR_PAYMENT, allAvailablePricesInCorrespondingCurrencies);
        intent.putExtra(SettingsActivityCurrencyNewForPayment.CHOSEN_TAG, currentChoosenCurrency);
        thisActivity.startActivityForResult(intent, SettingsActivityCurrencyNewForPayment.CURRENCY_ACTIVITY_FOR_PAYMENT);
    }

    /**
     * Collects the pay systems of the selected type listed under currencySet and appends them to
     * paySystemsArray as one list. A list is appended on every call, even when it is empty or an
     * error occurred, so the caller's positions match its call order.
     */
    static void sortPaySystemsByPayType(HashMap<String, List<ApiGetOrder.ApiPaySystem>> arrayOfPaySystems, ArrayList<List<ApiGetOrder.ApiPaySystem>> paySystemsArray, int typeOfPay, String currencySet) {
        List<ApiGetOrder.ApiPaySystem> paySystemsWithCertainType = new ArrayList<>();
        String typePay;
        // Codes 0, 1, 2 and 4 map to named types; every other value, 3 included, selects in_bus.
        if (typeOfPay == 0) {
            typePay = "card";
        } else if (typeOfPay == 1) {
            typePay = "emoney";
        } else if (typeOfPay == 2) {
            typePay = "banking";
        } else if (typeOfPay == 4) {
            typePay = "gpay";
        } else {
            typePay = "in_bus";
        }

        try {
            
            // A currency missing from the map makes get return null and size throw; the catch
            // below logs it, and the empty list is still appended.
            for (int j = 0; j < arrayOfPaySystems.get(currencySet).size(); j++) {
                ApiGetOrder.ApiPaySystem ps = Objects.requireNonNull(arrayOfPaySystems.get(currencySet)).get(j);
                if (ps.getType_pay().equals(typePay)) {

                    // One cloned pay system per pay variant
                    for (int indexV = 0; indexV < ps.getPayVariants().size(); indexV++) {
                        ApiGetOrder.ApiPayVariant pv = ps.getPayVariants().get(indexV);
                        ImmutableList.Builder<ApiGetOrder.ApiPayVariant> variants = ImmutableList.builder();
                        // Each variant gets its own clone that holds only that variant, so a
                        // system with three variants becomes three entries the user can pick
                        // separately.
                        ApiGetOrder.ApiPaySystem ps2 = ps.getCloneOfApyPaySystem();

                        // For banking variants whose system parameter is payu, the clone shows the
                        // variant's own icon instead of the system's.
                        if ("banking".equals(ps.getType_pay()) && pv.getUrl() != null && pv.getUrl().contains("system=")
                                && "payu".equals(getPaySystemFromURL(pv.getUrl()))){
                            ps2.setIconUrl(pv.getIcon());
                        }
                        variants.add(pv);
                        ps2.setPayVariants(variants.build());

                        // With this flag set, card payments in UAH keep only the first variant
                        // found; the continue skips the later ones.
                        if (PayActivityNew.UKR_ONLY_ONE_CARD && typePay.equals("card") && currencySet.equals("UAH")) {
                            if (paySystemsWithCertainType.size() < 1){
                                paySystemsWithCertainType.add(ps2);
                            } else continue;
                        } else {
                            paySystemsWithCertainType.add(ps2);
                        }



                    }
                }
            }

        } catch (Exception ex) {
            Log.e("okh", "payment", ex);
        }
        paySystemsArray.add(paySystemsWithCertainType);
    }


    /**
     * Builds a cache name from the SHA-1 of the whole URL, plus the extension when the URL ends in
     * .png, .jpg or .gif; other URLs get none. Equal URLs always give the same name, which lets
     * getFileNamedInCache and tryGetIconFileNew find a file saved earlier. Returns null if
     * encoding throws.
     */
    public static String getCodedFileName(String url) {
        try {
            String filename = "pay_ic_" + SHA1.encode(url);
            if (url.endsWith(".png")) {
                filename += ".png";
            } else if (url.endsWith(".jpg")) {
                filename += ".jpg";
            } else if (url.endsWith(".gif")) {
                filename +=".gif";
            }
            return filename;
        } catch (Exception e) {
            Log.e(TAG, "getCodedFileName: ", e);
        }
        return null;
    }

    /**
     * Returns the path where the icon would be stored, without checking that the file exists. A
     * null name from getCodedFileName makes the File constructor throw, which is caught and turned
     * into null.
     */
    public static File getFileNamedInCache(File cacheDir, String iconURL) {
        if (cacheDir == null) return null;
        File f;
        try {
            String filename = getCodedFileName(iconURL);
            f = new File(cacheDir, filename);
        } catch (Exception e) {
            Log.e(TAG, "getFileNamedInCache: ", e);
            return null;
        }

        return f;
    }

    /**
     * Unlike getFileNamedInCache, returns a file only if one with the coded name appears in the
     * directory listing. A null listing fails requireNonNull and also ends in null.
     */
    public static File tryGetIconFileNew(File cacheDir, String iconURL) {
        if (cacheDir == null) return null;
        try {
            String filename;
            filename = getCodedFileName(iconURL);

            for (File f : Objects.requireNonNull(cacheDir.listFiles()))
                if (f.getName().equals(filename))
                    return f;

        } catch (Exception e) {
            Log.e(TAG, "tryGetIconFileNew: ", e);
            return null;
        }
        return null;
    }

    /**
     * Formats the time from now until the reservation deadline as zero-padded hours, minutes and
     * seconds with localized abbreviations. normalizedStandard carries 60 seconds into a minute
     * and 60 minutes into an hour, so 5400 seconds left prints 01, 30 and 00.
     */
    static String getTimeLeftForPayment(GlobalContext GC, Context context, ApiGetOrder.ApiOrder order) {
        Period period = new Duration(new DateTime(DateTimeZone.getDefault()), order.getReservationUntilPlusMin()).toPeriod();
        period = period.normalizedStandard();
        String hours = String.format(GC.getCurrentLocale(), "%02d", period.getHours());
        String hoursAbbrev = context.getString(R.string.hour_abbrev_new);
        String minutes = String.format(GC.getCurrentLocale(), "%02d", period.getMinutes());
        String minuteAbbrev = context.getString(R.string.minute_abbrev);
        String seconds = String.format(GC.getCurrentLocale(), "%02d", period.getSeconds());
        String secondsAbbrev = context.getString(R.string.second_abbrev_new);
        String timeBeforeOrderTimeEnds = hours + " " + hoursAbbrev + " " + minutes + " " + minuteAbbrev + " " + seconds + " " + secondsAbbrev;
        Log.d("PayActivityNew", ">>>>>>>>>>>>>>>>>>>>>" + "getTimeLeftForPayment() called >>>>" + timeBeforeOrderTimeEnds);
        return timeBeforeOrderTimeEnds;
    }

    /**
     * Picks the currency to pay in: the order's currency if the map has pay systems for it, else
     * the user's, else the first of RUB, CZK, EUR, UAH and PLN that is present, else null. A key
     * mapped to a null list counts as absent.
     */
    public static String getSortedOutCurrency(HashMap<String, List<ApiGetOrder.ApiPaySystem>> arrayOfPaySystems,String orderCurrency, String usersCurrency) {
        if (arrayOfPaySystems.get(orderCurrency) != null) {
            return orderCurrency;
        } else if (arrayOfPaySystems.get(usersCurrency) != null) {
            return usersCurrency;
        } else if (arrayOfPaySystems.get("RUB") != null) {
            return "RUB";
        } else if (arrayOfPaySystems.get("CZK") != null) {
            return "CZK";
        } else if (arrayOfPaySystems.get("EUR") != null) {
            return "EUR";
        } else if (arrayOfPaySystems.get("UAH") != null) {
            return "UAH";
        } else if (arrayOfPaySystems.get("PLN") != null) {
            return "PLN";
        } else
            return null;
    }
    /**
     * True only when the chosen currency differs from the app currency, the rules are not yet
     * accepted, and either currency is RUB, UAH or BYN. For example, chosen EUR with app currency
     * UAH gives true, while chosen EUR with app currency CZK gives false.
     */
    public static boolean isNecessaryRegulation(String choosenCurrency, String appChoosenCurrency, boolean alreadyAcceptedRegulation){
        if (!choosenCurrency.equals(appChoosenCurrency) && !alreadyAcceptedRegulation){
            return ("RUB".equals(choosenCurrency) ||
                    "UAH".equals(choosenCurrency) ||
                    "BYN".equals(choosenCurrency) ||
                    "RUB".equals(appChoosenCurrency) ||
                    "UAH".equals(appChoosenCurrency) ||
                    "BYN".equals(appChoosenCurrency));
        } else
            return false;
    }
}
