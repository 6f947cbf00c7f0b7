/*
 * Lists the currencies the API knows, pairing each code with a string resource for its label and a
 * view id, and converts between codes, ids and constants. Lookups scan ITEMS in declaration order
 * and fall back to DEFAULT or UNDEFINED when nothing matches. Each constant tries to resolve a
 * java.util.Currency when it is created, and getTextLong and getTextLong2 use it for a
 * locale-aware name. Only the code is saved, and CREATOR maps it back through the UNDEFINED
 * fallback, so an unknown saved code loads as UNDEFINED instead of failing.
 */
package com.bellenor.obdenia.api;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiBase.IApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO;
import com.google.common.collect.ImmutableList;

import eu.obdenia.app.R;

import java.util.Currency;

public enum ApiCurrency implements IApiParcelable {
    UNDEFINED("", 0, 0),
    EUR ("EUR", R.string.currency_eur, R.id.currency_eur),
    CZK ("CZK", R.string.currency_czk, R.id.currency_czk),
    UAH ("UAH", R.string.currency_uah, R.id.currency_uah),
    RUB ("RUB", R.string.currency_rub, R.id.currency_rub),
    BYN ("BYN", R.string.currency_byn, R.id.currency_byn),
    MDL ("MDL", R.string.currency_mdl, R.id.currency_mdl),
    USD ("USD", R.string.currency_usd, R.id.currency_usd),
    PLN ("PLN", R.string.currency_pln, R.id.currency_pln),
    TRY ("TRY", R.string.currency_try, R.id.currency_try),
    GBP ("GBP", R.string.currency_gbp, R.id.currency_gbp),
    CHF ("CHF", R.string.currency_chf, R.id.currency_chf),
    HUF ("HUF", R.string.currency_huf, R.id.currency_huf),
    DKK ("DKK", R.string.currency_dkk, R.id.currency_dkk),
    NOK ("NOK", R.string.currency_nok, R.id.currency_nok),
    SEK ("SEK", R.string.currency_sek, R.id.currency_sek),
    RON ("RON", R.string.currency_ron, R.id.currency_ron),
    INR ("INR", R.string.currency_inr, R.id.currency_inr),
    GEL ("GEL", R.string.currency_gel, R.id.currency_gel),
    AED ("AED", R.string.currency_aed, R.id.currency_aed),
    ALL ("ALL", R.string.currency_all, R.id.currency_all),
    AMD ("AMD", R.string.currency_amd, R.id.currency_amd),
    AUD ("AUD", R.string.currency_aud, R.id.currency_aud),
    AZN ("AZN", R.string.currency_azn, R.id.currency_azn),
    BRL ("BRL", R.string.currency_brl, R.id.currency_brl),
    CAD ("CAD", R.string.currency_cad, R.id.currency_cad),
    CNY ("CNY", R.string.currency_cny, R.id.currency_cny),
    EGP ("EGP", R.string.currency_egp, R.id.currency_egp),
    IDR ("IDR", R.string.currency_idr, R.id.currency_idr),
    ILS ("ILS", R.string.currency_ils, R.id.currency_ils),
    ISK ("ISK", R.string.currency_isk, R.id.currency_isk),
    JPY ("JPY", R.string.currency_jpy, R.id.currency_jpy),
    KGS ("KGS", R.string.currency_kgs, R.id.currency_kgs),
    KRW ("KRW", R.string.currency_krw, R.id.currency_krw),
    KZT ("KZT", R.string.currency_kzt, R.id.currency_kzt),
    MAD ("MAD", R.string.currency_mad, R.id.currency_mad),
    MXN ("MXN", R.string.currency_mxn, R.id.currency_mxn),
    QAR ("QAR", R.string.currency_qar, R.id.currency_qar),
    RSD ("RSD", R.string.currency_rsd, R.id.currency_rsd),
    SAR ("SAR", R.string.currency_sar, R.id.currency_sar),
    THB ("THB", R.string.currency_thb, R.id.currency_thb),
    TJS ("TJS", R.string.currency_tjs, R.id.currency_tjs),
    TMT ("TMT", R.string.currency_tmt, R.id.currency_tmt),
    UZS ("UZS", R.string.currency_uzs, R.id.currency_uzs),
    VND ("VND", R.string.currency_vnd, R.id.currency_vnd);

    /**
     * Built once from getEnumConstants, so it keeps declaration order and UNDEFINED is the first
     * entry each lookup checks.
     */
    public static final ImmutableList<ApiCurrency> ITEMS = ImmutableList.copyOf(ApiCurrency.class.getEnumConstants());
    /**
     * Reads the single string that save writes.
     */
    public static final ApiCreator<ApiCurrency> CREATOR = new ApiCreator<ApiCurrency>() {
        @Override
        public ApiCurrency create(ApiDataIO.ApiDataInput d) { return getItemByIdOrUndefined(d.readString()); }
        @Override
        public ApiCurrency[] newArray(int size) { return new ApiCurrency[size]; }
    };

    public static final ApiCurrency DEFAULT = EUR;

    /**
     * The match is exact and case-sensitive, and equals on the stored code never matches null. For
     * example, "usd" or null both return DEFAULT, which is EUR.
     */
    public static ApiCurrency getItemByIdOrDefault(String id) {
        for (ApiCurrency item : ITEMS) {
            if (item.currencyCode.equals(id))
                return item;
        }
        return DEFAULT;
    }

    /**
     * Same scan as above, but a miss returns UNDEFINED; for example, "usd" gives UNDEFINED.
     */
    public static ApiCurrency getItemByIdOrUndefined(String id) {
        for (ApiCurrency item : ITEMS) {
            if (item.currencyCode.equals(id))
                return item;
        }
        return UNDEFINED;
    }

    /**
     * Matches on the view id; the first constant whose rid equals the argument wins, so 0 returns
     * UNDEFINED, the first entry with rid 0.
     */
    public static ApiCurrency getItemByRidOrUndefined(int rid) {
        for (ApiCurrency item : ITEMS) {
            if (item.rid == rid)
                return item;
        }
        return UNDEFINED;
    }

    final private String currencyCode;
    final private int textRid;
    final private int rid;
    // null for UNDEFINED or when the code is unknown to java.util.Currency
    final private Currency optJavaCurrency;

    ApiCurrency(String currencyCode, int textRid, int rid) {
        this.currencyCode = currencyCode;
        this.textRid = textRid;
        this.rid = rid;

        if (TextUtils.isEmpty(currencyCode)) {
            this.optJavaCurrency = null;
        } else {
            Currency c = null;
            // Currency.getInstance throws for a code the JVM does not know; the exception is
            // swallowed, so enum initialization never fails and the field stays null.
            try { c = Currency.getInstance(currencyCode); } catch (Exception e) {}
            this.optJavaCurrency = c;
        }
    }

    public String getId() {
        return currencyCode;
    }

    public String getText(Context ctx) {
        return ctx.getString(textRid);
    }

    public int getRid() {
        return rid;
    }

    /**
     * Produces "label - display name", using an app string instead of the Java display name for
     * BYN. Without a Java currency it falls back to the label alone.
     */
    public String getTextLong(GlobalContext gct) {
        if (optJavaCurrency != null) {
            if (optJavaCurrency.getCurrencyCode().equals("BYN"))
                return getText(gct.getAndroidContext()) + " - " + gct.getAndroidContext().getString(R.string.BYN_currency_text);
            else
                return getText(gct.getAndroidContext()) + " - " + optJavaCurrency.getDisplayName(gct.getCurrentLocale());
        } else {
            return getText(gct.getAndroidContext());
        }
    }

    /**
     * Returns only the "- name" part, with the same BYN special case. The fallback returns the
     * plain label, which has no leading dash.
     */
    public String getTextLong2(GlobalContext gct) {
        if (optJavaCurrency != null) {
            if (optJavaCurrency.getCurrencyCode().equals("BYN"))
                return "- " + gct.getAndroidContext().getString(R.string.BYN_currency_text);
            else
                return "- " + optJavaCurrency.getDisplayName(gct.getCurrentLocale());
        } else {
            return getText(gct.getAndroidContext());
        }
    }

    /**
     * Writes just the code; the resource ids and Java currency come back from the constant that
     * the code resolves to.
     */
    @Override
    public void save(ApiDataIO.ApiDataOutput d, int flags) {
        d.write(currencyCode);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel writing goes through the shared ApiParcelable helper, so parcels and
        // ApiDataOutput use the same save logic.
        ApiParcelable.baseWriteToParcel(this, dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
