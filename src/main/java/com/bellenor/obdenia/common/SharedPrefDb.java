package com.bellenor.obdenia.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.bellenor.obdenia.api.ApiCurrency;

import java.util.Locale;

import eu.obdenia.app.R;

/**
 * The user's settings (language, currency) and the device id, kept in the app's default
 * preferences under the same keys that repo.PrefsImpl reads.
 */
public class SharedPrefDb {
	/**
	 * Keys that only this class writes. The language and currency keys are string resources
	 * instead, read through the context.
	 */
	private static final String KEY_LANG_SOURCE = "pref_lang_source";
	private static final String KEY_FID = "pref_fid";

	private final Context context;
	private final SharedPreferences prefs;

	public SharedPrefDb(GlobalContext gct) {
		this.context = gct.getAndroidContext();
		//noinspection deprecation
		this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static String getCurrencyText(GlobalContext gct, ApiCurrency currency) {
		return currency.getTextLong(gct);
	}

	public static String getCurrencyText2(GlobalContext gct, ApiCurrency currency) {
		return currency.getTextLong2(gct);
	}

	/**
	 * The chosen language code, or the phone's language when none was chosen; a language the
	 * app does not offer gives "en".
	 */
	public String getCurrentLanguageCodeWithoutDef() {
		String defaultValue = context.getString(R.string.pref_lang_value_default);
		String lang = prefs.getString(context.getString(R.string.pref_lang_key), defaultValue);
		// The default marker means nothing was chosen, so the phone's language is used. A missing
		// value counts the same.
		if (lang == null || lang.equals(defaultValue)) lang = Locale.getDefault().getLanguage();
		// Only codes in pref_lang_values come back; anything else ends at "en". The array element
		// is returned, not the stored string.
		for (String s : context.getResources().getStringArray(R.array.pref_lang_values)) {
			if (s.equals(lang)) return s;
		}
		return "en";
	}

	/**
	 * The language code as the server knows it ("ee" for Estonian).
	 */
	public String getCurrentLanguageCodeWithoutDef_1() {
		String lang = getCurrentLanguageCodeWithoutDef();
		return lang.equals("et") ? "ee" : lang;
	}

	public CharSequence getLanguageTextWithoutDefaultSign() {
		Locale locale = new Locale(getCurrentLanguageCodeWithoutDef());
		String name = locale.getDisplayLanguage(locale);
		// The first letter is capitalised by the language's own rules, e.g. "eesti" gives "Eesti".
		// An empty name is returned as it is, since substring(0, 1) would throw on it.
		return TextUtils.isEmpty(name) ? name : name.substring(0, 1).toUpperCase(locale) + name.substring(1);
	}

	public void setLanguage(String code, String source) {
		// apply() updates the in-memory values at once and writes to disk in the background. The
		// code and its source are stored in one edit.
		prefs.edit()
				.putString(context.getString(R.string.pref_lang_key), code)
				.putString(KEY_LANG_SOURCE, source)
				.apply();
	}

	/**
	 * Switches the context's resources to the chosen language.
	 */
	@SuppressWarnings("deprecation")
	public void setupLocale(Context ctx) {
		// This also changes the JVM default locale, so later Locale.getDefault() calls see this
		// locale, including the fallback in getCurrentLanguageCodeWithoutDef.
		Locale locale = GlobalContext.get().getCurrentLocale();
		Locale.setDefault(locale);
		Resources res = ctx.getResources();
		// The copy keeps the Resources' own Configuration object from being edited in place.
		Configuration conf = new Configuration(res.getConfiguration());
		conf.setLocale(locale);
		res.updateConfiguration(conf, res.getDisplayMetrics());
	}

	public ApiCurrency getCurrency() {
		return ApiCurrency.getItemByIdOrUndefined(prefs.getString(context.getString(R.string.pref_currency_key), context.getString(R.string.pref_currency_def_value)));
	}

	public void setCurrency(ApiCurrency currency) {
		prefs.edit().putString(context.getString(R.string.pref_currency_key), currency.getId()).apply();
	}

	public boolean isCurrencyUndefined() {
		return getCurrency() == ApiCurrency.UNDEFINED;
	}

	/**
	 * The chosen currency's code, "" when none was chosen.
	 */
	public String getCurrentCurrencyCodeWithoutDefault() {
		return getCurrency().getId();
	}

	/**
	 * The chosen currency, or the default one when none was chosen.
	 */
	public ApiCurrency getValidCurrency() {
		ApiCurrency currency = getCurrency();
		// Never returns UNDEFINED.
		return currency == ApiCurrency.UNDEFINED ? ApiCurrency.DEFAULT : currency;
	}

	/** The Firebase installation id of the device, null until known. */
	public String getFid() {
		// Null, not an empty string, marks an id not yet stored.
		return prefs.getString(KEY_FID, null);
	}

	public void setFid(String fid) {
		prefs.edit().putString(KEY_FID, fid).apply();
	}
}
