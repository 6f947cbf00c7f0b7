/*
 * Static lookup helpers that translate between two-letter country codes, international dialing
 * prefixes and the device language, plus a Country value type and a builder for an ordered country
 * picker list. The three dialing tables (country to prefix, prefix to country, and a set of known
 * prefixes) are static fields filled lazily on first use and then shared by every later call.
 * getCountries walks every ISO country known to the JDK, names it in the requested locale, gives
 * it a weight from the chosen region and build mode, adds a separator entry and sorts by weight,
 * then by name. Country objects carry that weight only in memory; it is not part of their
 * serialized form or their equality.
 */
package com.bellenor.obdenia.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.base.ApiBase;
import com.bellenor.obdenia.lib.base.ApiDataIO;
import com.bellenor.obdenia.lib.utils.EqualsUtils;

import eu.obdenia.app.BuildConfig;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class CountryUtils {
	/**
	 * Lowercase two-letter country code to dialing prefix with a leading "+". It stays null until
	 * setupCountry2Phone first fills it, after which getPhoneCountryCode and
	 * getPhoneCountryCodesSorted read the same instance.
	 */
	private static HashMap<String, String> country2phone;
	 
    /**
     * Returns the device language when it is one of the listed codes, and "en" for any other. The
     * map's keys equal its values, except the legacy key "in", which gives "id".
     */
    public static String getLanguageOfPhoneSettings() {
    	// The map is rebuilt on every call rather than cached. Its keys are compared against
    	// Locale.getLanguage(), which returns lowercase codes.
    	Map<String, String> countryToPhoneMap = new HashMap<String, String>();
		countryToPhoneMap.put("ru", "ru");
		countryToPhoneMap.put("en", "en");
		countryToPhoneMap.put("cs", "cs");
		countryToPhoneMap.put("bg", "bg");
		countryToPhoneMap.put("de", "de");
		countryToPhoneMap.put("pl", "pl");
		countryToPhoneMap.put("uk", "uk");
		countryToPhoneMap.put("fr", "fr");
		countryToPhoneMap.put("ro", "ro");
		countryToPhoneMap.put("hu", "hu");
		countryToPhoneMap.put("it", "it");
		countryToPhoneMap.put("es", "es");
		countryToPhoneMap.put("sv", "sv");
		countryToPhoneMap.put("el", "el");
		countryToPhoneMap.put("da", "da");
		countryToPhoneMap.put("ja", "ja");
		countryToPhoneMap.put("ko", "ko");
		countryToPhoneMap.put("sl", "sl");
		countryToPhoneMap.put("sk", "sk");
		countryToPhoneMap.put("pt", "pt");
		countryToPhoneMap.put("br", "br");
		countryToPhoneMap.put("fi", "fi");
		countryToPhoneMap.put("nl", "nl");
		countryToPhoneMap.put("lt", "lt");
		countryToPhoneMap.put("zh", "zh");
		countryToPhoneMap.put("ge", "ge");
		countryToPhoneMap.put("id", "id");
		countryToPhoneMap.put("in", "id");
		countryToPhoneMap.put("lv", "lv");
		countryToPhoneMap.put("nb", "nb");
		countryToPhoneMap.put("tr", "tr");
		try {
			// A device language absent from the map yields null here and falls through to the
			// English default below, the same as a runtime failure inside the try.
			String langIso = countryToPhoneMap.get(Locale.getDefault().getLanguage());
			if (langIso != null)
				return langIso;
		} catch (RuntimeException e) {
			// fall back to English
		}

		return "en";
    }
    
    /**
     * Returns the "+"-prefixed dialing code for a country code, filling the shared table first.
     * The lookup is exact and case-sensitive against lowercase keys, so "cz" gives "+420", while
     * "CZ" or an unknown code such as "xx" misses and also gets "+420" from the fallback below. A
     * caller therefore cannot tell a Czech result from a miss by the value alone.
     */
    public static String getPhoneCountryCode(String countryCode) {
    	setupCountry2Phone();
    	String phone = country2phone.get(countryCode);
    	if (phone == null)
    		return "+420";
    	else
    		return phone;
    }
    
    /**
     * Returns each distinct dialing code once, ordered as plain strings rather than numerically.
     * Codes shared by several countries, such as "+1" for ca, pr and us, collapse into one entry
     * in the HashSet.
     */
    public static List<String> getPhoneCountryCodesSorted() {
    	setupCountry2Phone();
    	HashSet<String> codes = new HashSet<String>(country2phone.values());
    	List<String> out = new ArrayList<String>(codes);
    	// String order compares character by character: "+20" sorts before "+212" because '0' <
    	// '1', and "+692" sorts before "+7" because '6' < '7'. A new list is built on each call,
    	// so callers may change it without touching the shared map.
    	Collections.sort(out);
		return out;
    }
    
    
    /**
     * Prefix without "+" to lowercase country code, built on the first call of
     * getCountryByPhoneCode. Each prefix maps to one country, so a prefix that several countries
     * share in country2phone resolves to a single code here.
     */
    private static HashMap<String, String> phoneToCountry;
    /**
     * Known prefixes without "+", read only by isPrefixExists. It is filled separately from the
     * two maps, so a key of phoneToCountry need not be here: "77" is a phoneToCountry key but is
     * not added below.
     */
    private static HashSet<String> prefixesSet;    
    
    /**
     * Reports whether a dialing prefix, with or without "+", is in the known set. Only
     * whole-prefix matches count: "+420" and "420" return true, while a full number such as
     * "420123" or a partial "42" returns false. A null argument fails at the replace call before
     * any lookup.
     */
    public static boolean isPrefixExists(String prefixForSearch) {
    	// replace removes every "+", not just a leading one, so "++420" is also reduced to "420".
    	String prefix = prefixForSearch.replace("+", "");
    	// The set is filled when it is null or empty, so it is built once and later calls only
    	// read it.
    	if (prefixesSet == null || prefixesSet.isEmpty()) {
        	prefixesSet = new HashSet<String>();
        	prefixesSet.add("1");
        	prefixesSet.add("7");
        	prefixesSet.add("20");
        	prefixesSet.add("27");
        	prefixesSet.add("30");
        	prefixesSet.add("31");
        	prefixesSet.add("32");
        	prefixesSet.add("33");
        	prefixesSet.add("34");
        	prefixesSet.add("36");
        	prefixesSet.add("39");
        	prefixesSet.add("40");
        	prefixesSet.add("41");
        	prefixesSet.add("43");
        	prefixesSet.add("44");
        	prefixesSet.add("45");
        	prefixesSet.add("46");
        	prefixesSet.add("47");
        	prefixesSet.add("48");
        	prefixesSet.add("49");
        	prefixesSet.add("51");
        	prefixesSet.add("52");
        	prefixesSet.add("53");
        	prefixesSet.add("54");
        	prefixesSet.add("55");
        	prefixesSet.add("56");
        	prefixesSet.add("57");
        	prefixesSet.add("58");
        	prefixesSet.add("60");
        	prefixesSet.add("61");
        	prefixesSet.add("62");
        	prefixesSet.add("63");
        	prefixesSet.add("64");
        	prefixesSet.add("65");
        	prefixesSet.add("66");
        	prefixesSet.add("81");
        	prefixesSet.add("82");
        	prefixesSet.add("84");
        	prefixesSet.add("86");
        	prefixesSet.add("90");
        	prefixesSet.add("91");
        	prefixesSet.add("92");
        	prefixesSet.add("93");
        	prefixesSet.add("94");
        	prefixesSet.add("95");
        	prefixesSet.add("98");
        	
        	prefixesSet.add("212");
        	prefixesSet.add("213");
        	prefixesSet.add("216");
        	prefixesSet.add("218");
        	prefixesSet.add("220");
        	prefixesSet.add("221");
        	prefixesSet.add("222");
        	prefixesSet.add("223");
        	prefixesSet.add("224");
        	prefixesSet.add("225");
        	prefixesSet.add("226");
        	prefixesSet.add("227");
        	prefixesSet.add("228");
        	prefixesSet.add("229");
        	prefixesSet.add("230");
        	prefixesSet.add("231");
        	prefixesSet.add("232");
        	prefixesSet.add("233");
        	prefixesSet.add("234");
        	prefixesSet.add("235");
        	prefixesSet.add("236");
        	prefixesSet.add("237");
        	prefixesSet.add("238");
        	prefixesSet.add("239");
        	prefixesSet.add("240");
        	prefixesSet.add("241");
        	prefixesSet.add("242");
        	prefixesSet.add("243");
        	prefixesSet.add("244");
        	prefixesSet.add("245");
        	prefixesSet.add("248");
        	prefixesSet.add("249");
        	prefixesSet.add("250");
        	prefixesSet.add("251");
        	prefixesSet.add("252");
        	prefixesSet.add("253");
        	prefixesSet.add("254");
        	prefixesSet.add("255");
        	prefixesSet.add("256");
        	prefixesSet.add("257");
        	prefixesSet.add("258");
        	prefixesSet.add("260");
        	prefixesSet.add("261");
        	prefixesSet.add("262");
        	prefixesSet.add("263");
        	prefixesSet.add("264");
        	prefixesSet.add("265");
        	prefixesSet.add("266");
        	prefixesSet.add("267");
        	prefixesSet.add("268");
        	prefixesSet.add("269");
        	
        	prefixesSet.add("290");
        	prefixesSet.add("291");
        	prefixesSet.add("297");
        	prefixesSet.add("298");
        	prefixesSet.add("299");
        	
        	prefixesSet.add("350");
        	prefixesSet.add("351");
        	prefixesSet.add("352");
        	prefixesSet.add("353");
        	prefixesSet.add("355");
        	prefixesSet.add("356");
        	prefixesSet.add("357");
        	prefixesSet.add("358");
        	prefixesSet.add("359");
        	
        	
        	prefixesSet.add("370");
        	prefixesSet.add("371");
        	prefixesSet.add("372");
        	prefixesSet.add("373");
        	prefixesSet.add("374");
        	prefixesSet.add("375");
        	prefixesSet.add("376");
        	prefixesSet.add("377");
        	prefixesSet.add("378");
        	prefixesSet.add("380");
        	prefixesSet.add("381");
        	prefixesSet.add("382");
        	prefixesSet.add("385");
        	prefixesSet.add("386");
        	prefixesSet.add("387");
        	prefixesSet.add("389");
        	
        	prefixesSet.add("420");
        	prefixesSet.add("421");
        	prefixesSet.add("423");
        	
        	prefixesSet.add("500");
        	prefixesSet.add("501");
        	prefixesSet.add("502");
        	prefixesSet.add("503");
        	prefixesSet.add("504");
        	prefixesSet.add("505");
        	prefixesSet.add("506");
        	prefixesSet.add("507");
        	prefixesSet.add("508");
        	prefixesSet.add("509");
        	
        	prefixesSet.add("590");
        	prefixesSet.add("591");
        	prefixesSet.add("592");
        	prefixesSet.add("593");
        	prefixesSet.add("595");
        	prefixesSet.add("597");
        	prefixesSet.add("598");
        	
        	prefixesSet.add("670");
        	prefixesSet.add("672");
        	prefixesSet.add("673");
        	prefixesSet.add("674");
        	prefixesSet.add("675");
        	prefixesSet.add("676");
        	prefixesSet.add("677");
        	prefixesSet.add("678");
        	prefixesSet.add("679");
        	prefixesSet.add("680");
        	prefixesSet.add("681");
        	prefixesSet.add("682");
        	prefixesSet.add("683");
        	prefixesSet.add("685");
        	prefixesSet.add("686");
        	prefixesSet.add("687");
        	prefixesSet.add("688");
        	prefixesSet.add("689");
        	prefixesSet.add("690");
        	prefixesSet.add("691");
        	prefixesSet.add("692");
        	
        	prefixesSet.add("850");
        	prefixesSet.add("852");
        	prefixesSet.add("853");
        	prefixesSet.add("855");
        	prefixesSet.add("856");
        	
        	prefixesSet.add("870");
        	prefixesSet.add("880");
        	prefixesSet.add("886");
        	prefixesSet.add("960");
        	prefixesSet.add("961");
        	prefixesSet.add("962");
        	
        	prefixesSet.add("963");
        	prefixesSet.add("964");
        	prefixesSet.add("965");
        	prefixesSet.add("966");
        	prefixesSet.add("967");
        	prefixesSet.add("968");
        	
        	prefixesSet.add("971");
        	prefixesSet.add("972");
        	prefixesSet.add("973");
        	prefixesSet.add("974");
        	prefixesSet.add("975");
        	prefixesSet.add("976");
        	prefixesSet.add("977");
        	
        	prefixesSet.add("992");
        	prefixesSet.add("993");
        	prefixesSet.add("994");
        	prefixesSet.add("995");
        	prefixesSet.add("996");
        	prefixesSet.add("998");
		}

    	if (prefixesSet.contains(prefix)) {
    		return true;
    	}
		return false;
	}

	/**
	 * Maps a dialing prefix, with or without "+", to a lowercase country code, or returns null
	 * when the prefix is not a key. The match is exact: "+420" gives "cz", but "+4201" or "" give
	 * null. As in isPrefixExists, a null argument fails at replace.
	 */
	public static String getCountryByPhoneCode(String phoneCode) {
    	String key = phoneCode.replace("+", "");
    	
    	// Filled on first use, when the map is null or empty; later calls reuse it.
    	if (phoneToCountry == null || phoneToCountry.isEmpty()) {
        	phoneToCountry = new HashMap<String, String>();
        	phoneToCountry.put("93", "af");
        	phoneToCountry.put("355", "al");
        	phoneToCountry.put("213", "dz");
        	phoneToCountry.put("376", "ad");
        	phoneToCountry.put("244", "ao");
        	phoneToCountry.put("672", "aq");
        	phoneToCountry.put("54", "ar");
        	phoneToCountry.put("374", "am");
        	phoneToCountry.put("297", "aw");
        	phoneToCountry.put("61", "au");
        	phoneToCountry.put("43", "at");
        	phoneToCountry.put("994", "az");
        	phoneToCountry.put("973", "bh");
        	phoneToCountry.put("880", "bd");
        	phoneToCountry.put("375", "by");
        	phoneToCountry.put("32", "be");
        	phoneToCountry.put("501", "bz");
        	phoneToCountry.put("229", "bj");
        	phoneToCountry.put("975", "bt");
        	phoneToCountry.put("591", "bo");
        	phoneToCountry.put("387", "ba");
        	phoneToCountry.put("267", "bw");
        	phoneToCountry.put("55", "br");
        	phoneToCountry.put("673", "bn");
        	phoneToCountry.put("359", "bg");
        	phoneToCountry.put("226", "bf");
        	phoneToCountry.put("95", "mm");
        	phoneToCountry.put("257", "bi");
        	phoneToCountry.put("855", "kh");
        	phoneToCountry.put("237", "cm");
        	phoneToCountry.put("238", "cv");
        	phoneToCountry.put("236", "cf");
        	phoneToCountry.put("235", "td");
        	phoneToCountry.put("56", "cl");
        	phoneToCountry.put("86", "cn");
        	phoneToCountry.put("57", "co");
        	phoneToCountry.put("269", "km");
        	phoneToCountry.put("242", "cg");
        	phoneToCountry.put("243", "cd");
        	phoneToCountry.put("682", "ck");
        	phoneToCountry.put("506", "cr");
        	phoneToCountry.put("385", "hr");
        	phoneToCountry.put("53", "cu");
        	phoneToCountry.put("357", "cy");
        	phoneToCountry.put("420", "cz");
        	phoneToCountry.put("45", "dk");
        	phoneToCountry.put("253", "dj");
        	phoneToCountry.put("670", "tl");
        	phoneToCountry.put("593", "ec");
        	phoneToCountry.put("20", "eg");
        	phoneToCountry.put("503", "sv");
        	phoneToCountry.put("240", "gq");
        	phoneToCountry.put("291", "er");
        	phoneToCountry.put("372", "ee");
        	phoneToCountry.put("251", "et");
        	phoneToCountry.put("500", "fk");
        	phoneToCountry.put("298", "fo");
        	phoneToCountry.put("679", "fj");
        	phoneToCountry.put("358", "fi");
        	phoneToCountry.put("33", "fr");
        	phoneToCountry.put("689", "pf");
        	phoneToCountry.put("241", "ga");
        	phoneToCountry.put("220", "gm");
        	phoneToCountry.put("995", "ge");
        	phoneToCountry.put("49", "de");
        	phoneToCountry.put("233", "gh");
        	phoneToCountry.put("350", "gi");
        	phoneToCountry.put("30", "gr");
        	phoneToCountry.put("299", "gl");
        	phoneToCountry.put("502", "gt");
        	phoneToCountry.put("224", "gn");
        	phoneToCountry.put("245", "gw");
        	phoneToCountry.put("592", "gy");
        	phoneToCountry.put("509", "ht");
        	phoneToCountry.put("504", "hn");
        	phoneToCountry.put("852", "hk");
        	phoneToCountry.put("36", "hu");
        	phoneToCountry.put("91", "in");
        	phoneToCountry.put("62", "id");
        	phoneToCountry.put("98", "ir");
        	phoneToCountry.put("964", "iq");
        	phoneToCountry.put("353", "ie");
        	phoneToCountry.put("972", "il");
        	phoneToCountry.put("39", "it");
        	phoneToCountry.put("225", "ci");
        	phoneToCountry.put("81", "jp");
        	phoneToCountry.put("962", "jo");
        	// "77" gives "kz" while "7" below gives "ru"; country2phone instead maps kz to "+7",
        	// so the two tables are not exact inverses of each other.
        	phoneToCountry.put("77", "kz");
        	phoneToCountry.put("254", "ke");
        	phoneToCountry.put("686", "ki");
        	phoneToCountry.put("965", "kw");
        	phoneToCountry.put("996", "kg");
        	phoneToCountry.put("856", "la");
        	phoneToCountry.put("371", "lv");
        	phoneToCountry.put("961", "lb");
        	phoneToCountry.put("266", "ls");
        	phoneToCountry.put("231", "lr");
        	phoneToCountry.put("218", "ly");
        	phoneToCountry.put("423", "li");
        	phoneToCountry.put("370", "lt");
        	phoneToCountry.put("352", "lu");
        	phoneToCountry.put("853", "mo");
        	phoneToCountry.put("389", "mk");
        	phoneToCountry.put("261", "mg");
        	phoneToCountry.put("265", "mw");
        	phoneToCountry.put("60", "my");
        	phoneToCountry.put("960", "mv");
        	phoneToCountry.put("223", "ml");
        	phoneToCountry.put("356", "mt");
        	phoneToCountry.put("692", "mh");
        	phoneToCountry.put("222", "mr");
        	phoneToCountry.put("230", "mu");
        	phoneToCountry.put("262", "yt");
        	phoneToCountry.put("52", "mx");
        	phoneToCountry.put("691", "fm");
        	phoneToCountry.put("373", "md");
        	phoneToCountry.put("377", "mc");
        	phoneToCountry.put("976", "mn");
        	phoneToCountry.put("382", "me");
        	phoneToCountry.put("212", "ma");
        	phoneToCountry.put("258", "mz");
        	phoneToCountry.put("264", "na");
        	phoneToCountry.put("674", "nr");
        	phoneToCountry.put("977", "np");
        	phoneToCountry.put("31", "nl");
        	phoneToCountry.put("687", "nc");
        	phoneToCountry.put("64", "nz");
        	phoneToCountry.put("505", "ni");
        	phoneToCountry.put("227", "ne");
        	phoneToCountry.put("234", "ng");
        	phoneToCountry.put("683", "nu");
        	phoneToCountry.put("850", "kp");
        	phoneToCountry.put("47", "no");
        	phoneToCountry.put("968", "om");
        	phoneToCountry.put("92", "pk");
        	phoneToCountry.put("680", "pw");
        	phoneToCountry.put("507", "pa");
        	phoneToCountry.put("675", "pg");
        	phoneToCountry.put("595", "py");
        	phoneToCountry.put("51", "pe");
        	phoneToCountry.put("63", "ph");
        	phoneToCountry.put("870", "pn");
        	phoneToCountry.put("48", "pl");
        	phoneToCountry.put("351", "pt");
        	phoneToCountry.put("974", "qa");
        	phoneToCountry.put("40", "ro");
        	phoneToCountry.put("7", "ru");
        	phoneToCountry.put("250", "rw");
        	phoneToCountry.put("590", "bl");
        	phoneToCountry.put("685", "ws");
        	phoneToCountry.put("378", "sm");
        	phoneToCountry.put("239", "st");
        	phoneToCountry.put("966", "sa");
        	phoneToCountry.put("221", "sn");
        	phoneToCountry.put("381", "rs");
        	phoneToCountry.put("248", "sc");
        	phoneToCountry.put("232", "sl");
        	phoneToCountry.put("65", "sg");
        	phoneToCountry.put("421", "sk");
        	phoneToCountry.put("386", "si");
        	phoneToCountry.put("677", "sb");
        	phoneToCountry.put("252", "so");
        	phoneToCountry.put("27", "za");
        	phoneToCountry.put("82", "kr");
        	phoneToCountry.put("34", "es");
        	phoneToCountry.put("94", "lk");
        	phoneToCountry.put("290", "sh");
        	phoneToCountry.put("508", "pm");
        	phoneToCountry.put("249", "sd");
        	phoneToCountry.put("597", "sr");
        	phoneToCountry.put("268", "sz");
        	phoneToCountry.put("46", "se");
        	phoneToCountry.put("41", "ch");
        	phoneToCountry.put("963", "sy");
        	phoneToCountry.put("886", "tw");
        	phoneToCountry.put("992", "tj");
        	phoneToCountry.put("255", "tz");
        	phoneToCountry.put("66", "th");
        	phoneToCountry.put("228", "tg");
        	phoneToCountry.put("690", "tk");
        	phoneToCountry.put("676", "to");
        	phoneToCountry.put("216", "tn");
        	phoneToCountry.put("90", "tr");
        	phoneToCountry.put("993", "tm");
        	phoneToCountry.put("688", "tv");
        	phoneToCountry.put("971", "ae");
        	phoneToCountry.put("256", "ug");
        	phoneToCountry.put("44", "gb");
        	phoneToCountry.put("380", "ua");
        	phoneToCountry.put("598", "uy");
        	// Only "us" is returned for "1", though country2phone also gives "+1" to ca and pr.
        	phoneToCountry.put("1", "us");
        	phoneToCountry.put("998", "uz");
        	phoneToCountry.put("678", "vu");
        	phoneToCountry.put("58", "ve");
        	phoneToCountry.put("84", "vn");
        	phoneToCountry.put("681", "wf");
        	phoneToCountry.put("967", "ye");
        	phoneToCountry.put("260", "zm");
        	phoneToCountry.put("263", "zw");
    	}
    	
    	return phoneToCountry.get(key);
    }
    
    /**
     * Fills country2phone on the first call from getPhoneCountryCode or
     * getPhoneCountryCodesSorted. Every reader of the field must call this first, since the field
     * stays null until then. Unlike the other two tables, it is refilled only when null, not when
     * empty.
     */
    private static void setupCountry2Phone() {
    	if (country2phone == null) {
        	country2phone = new HashMap<String, String>();
    		country2phone.put("af", "+93");
    		country2phone.put("al", "+355");
    		country2phone.put("dz", "+213");
    		country2phone.put("ad", "+376");
    		country2phone.put("ao", "+244");
    		country2phone.put("aq", "+672");
    		country2phone.put("ar", "+54");
    		country2phone.put("am", "+374");
    		country2phone.put("aw", "+297");
    		country2phone.put("au", "+61");
    		country2phone.put("at", "+43");
    		country2phone.put("az", "+994");
    		country2phone.put("bh", "+973");
    		country2phone.put("bd", "+880");
    		country2phone.put("by", "+375");
    		country2phone.put("be", "+32");
    		country2phone.put("bz", "+501");
    		country2phone.put("bj", "+229");
    		country2phone.put("bt", "+975");
    		country2phone.put("bo", "+591");
    		country2phone.put("ba", "+387");
    		country2phone.put("bw", "+267");
    		country2phone.put("br", "+55");
    		country2phone.put("bn", "+673");
    		country2phone.put("bg", "+359");
    		country2phone.put("bf", "+226");
    		country2phone.put("mm", "+95");
    		country2phone.put("bi", "+257");
    		country2phone.put("kh", "+855");
    		country2phone.put("cm", "+237");
    		// Several keys share one code (ca, pr and us use "+1"; au, cx and cc use "+61");
    		// getPhoneCountryCodesSorted collapses each such group into one entry.
    		country2phone.put("ca", "+1");
    		country2phone.put("cv", "+238");
    		country2phone.put("cf", "+236");
    		country2phone.put("td", "+235");
    		country2phone.put("cl", "+56");
    		country2phone.put("cn", "+86");
    		country2phone.put("cx", "+61");
    		country2phone.put("cc", "+61");
    		country2phone.put("co", "+57");
    		country2phone.put("km", "+269");
    		country2phone.put("cg", "+242");
    		country2phone.put("cd", "+243");
    		country2phone.put("ck", "+682");
    		country2phone.put("cr", "+506");
    		country2phone.put("hr", "+385");
    		country2phone.put("cu", "+53");
    		country2phone.put("cy", "+357");
    		country2phone.put("cz", "+420");
    		country2phone.put("dk", "+45");
    		country2phone.put("dj", "+253");
    		country2phone.put("tl", "+670");
    		country2phone.put("ec", "+593");
    		country2phone.put("eg", "+20");
    		country2phone.put("sv", "+503");
    		country2phone.put("gq", "+240");
    		country2phone.put("er", "+291");
    		country2phone.put("ee", "+372");
    		country2phone.put("et", "+251");
    		country2phone.put("fk", "+500");
    		country2phone.put("fo", "+298");
    		country2phone.put("fj", "+679");
    		country2phone.put("fi", "+358");
    		country2phone.put("fr", "+33");
    		country2phone.put("pf", "+689");
    		country2phone.put("ga", "+241");
    		country2phone.put("gm", "+220");
    		country2phone.put("ge", "+995");
    		country2phone.put("de", "+49");
    		country2phone.put("gh", "+233");
    		country2phone.put("gi", "+350");
    		country2phone.put("gr", "+30");
    		country2phone.put("gl", "+299");
    		country2phone.put("gt", "+502");
    		country2phone.put("gn", "+224");
    		country2phone.put("gw", "+245");
    		country2phone.put("gy", "+592");
    		country2phone.put("ht", "+509");
    		country2phone.put("hn", "+504");
    		country2phone.put("hk", "+852");
    		country2phone.put("hu", "+36");
    		country2phone.put("in", "+91");
    		country2phone.put("id", "+62");
    		country2phone.put("ir", "+98");
    		country2phone.put("iq", "+964");
    		country2phone.put("ie", "+353");
    		country2phone.put("im", "+44");
    		country2phone.put("il", "+972");
    		country2phone.put("it", "+39");
    		country2phone.put("ci", "+225");
    		country2phone.put("jp", "+81");
    		country2phone.put("jo", "+962");
    		country2phone.put("kz", "+7");
    		country2phone.put("ke", "+254");
    		country2phone.put("ki", "+686");
    		country2phone.put("kw", "+965");
    		country2phone.put("kg", "+996");
    		country2phone.put("la", "+856");
    		country2phone.put("lv", "+371");
    		country2phone.put("lb", "+961");
    		country2phone.put("ls", "+266");
    		country2phone.put("lr", "+231");
    		country2phone.put("ly", "+218");
    		country2phone.put("li", "+423");
    		country2phone.put("lt", "+370");
    		country2phone.put("lu", "+352");
    		country2phone.put("mo", "+853");
    		country2phone.put("mk", "+389");
    		country2phone.put("mg", "+261");
    		country2phone.put("mw", "+265");
    		country2phone.put("my", "+60");
    		country2phone.put("mv", "+960");
    		country2phone.put("ml", "+223");
    		country2phone.put("mt", "+356");
    		country2phone.put("mh", "+692");
    		country2phone.put("mr", "+222");
    		country2phone.put("mu", "+230");
    		country2phone.put("yt", "+262");
    		country2phone.put("mx", "+52");
    		country2phone.put("fm", "+691");
    		country2phone.put("md", "+373");
    		country2phone.put("mc", "+377");
    		country2phone.put("mn", "+976");
    		country2phone.put("me", "+382");
    		country2phone.put("ma", "+212");
    		country2phone.put("mz", "+258");
    		country2phone.put("na", "+264");
    		country2phone.put("nr", "+674");
    		country2phone.put("np", "+977");
    		country2phone.put("nl", "+31");
    		country2phone.put("nc", "+687");
    		country2phone.put("nz", "+64");
    		country2phone.put("ni", "+505");
    		country2phone.put("ne", "+227");
    		country2phone.put("ng", "+234");
    		country2phone.put("nu", "+683");
    		country2phone.put("kp", "+850");
    		country2phone.put("no", "+47");
    		country2phone.put("om", "+968");
    		country2phone.put("pk", "+92");
    		country2phone.put("pw", "+680");
    		country2phone.put("pa", "+507");
    		country2phone.put("pg", "+675");
    		country2phone.put("py", "+595");
    		country2phone.put("pe", "+51");
    		country2phone.put("ph", "+63");
    		country2phone.put("pn", "+870");
    		country2phone.put("pl", "+48");
    		country2phone.put("pt", "+351");
    		country2phone.put("pr", "+1");
    		country2phone.put("qa", "+974");
    		country2phone.put("ro", "+40");
    		country2phone.put("ru", "+7");
    		country2phone.put("rw", "+250");
    		country2phone.put("bl", "+590");
    		country2phone.put("ws", "+685");
    		country2phone.put("sm", "+378");
    		country2phone.put("st", "+239");
    		country2phone.put("sa", "+966");
    		country2phone.put("sn", "+221");
    		country2phone.put("rs", "+381");
    		country2phone.put("sc", "+248");
    		country2phone.put("sl", "+232");
    		country2phone.put("sg", "+65");
    		country2phone.put("sk", "+421");
    		country2phone.put("si", "+386");
    		country2phone.put("sb", "+677");
    		country2phone.put("so", "+252");
    		country2phone.put("za", "+27");
    		country2phone.put("kr", "+82");
    		country2phone.put("es", "+34");
    		country2phone.put("lk", "+94");
    		country2phone.put("sh", "+290");
    		country2phone.put("pm", "+508");
    		country2phone.put("sd", "+249");
    		country2phone.put("sr", "+597");
    		country2phone.put("sz", "+268");
    		country2phone.put("se", "+46");
    		country2phone.put("ch", "+41");
    		country2phone.put("sy", "+963");
    		country2phone.put("tw", "+886");
    		country2phone.put("tj", "+992");
    		country2phone.put("tz", "+255");
    		country2phone.put("th", "+66");
    		country2phone.put("tg", "+228");
    		country2phone.put("tk", "+690");
    		country2phone.put("to", "+676");
    		country2phone.put("tn", "+216");
    		country2phone.put("tr", "+90");
    		country2phone.put("tm", "+993");
    		country2phone.put("tv", "+688");
    		country2phone.put("ae", "+971");
    		country2phone.put("ug", "+256");
    		country2phone.put("gb", "+44");
    		country2phone.put("ua", "+380");
    		country2phone.put("uy", "+598");
    		country2phone.put("us", "+1");
    		country2phone.put("uz", "+998");
    		country2phone.put("vu", "+678");
    		country2phone.put("va", "+39");
    		country2phone.put("ve", "+58");
    		country2phone.put("vn", "+84");
    		country2phone.put("wf", "+681");
    		country2phone.put("ye", "+967");
    		country2phone.put("zm", "+260");
    		country2phone.put("zw", "+263");
		}
    }
    
    
    /**
     * A country code and display name that can be written to and read back from the app's API data
     * streams. The weight field only steers the order that getCountries builds, and it is dropped
     * when the object is saved and restored.
     */
    public static class Country extends ApiBase.ApiParcelable {
		/**
		 * Rebuilds a Country from an ApiDataInput through the package-private reading constructor;
		 * newArray only allocates an array of the given size.
		 */
		public static final ApiBase.ApiCreator<Country> CREATOR = new ApiBase.ApiCreator<Country>() {
			@Override
			public Country create(ApiDataIO.ApiDataInput d) {
				return new Country(d);
			}

			@Override
			public Country[] newArray(int size) {
				return new Country[size];
			}
		};
		
		public final String countryCode;
		public final String name;
		/**
		 * Sort key for getCountries, where smaller values sort earlier. Objects made with the
		 * public two-argument constructor, or read back from a stream, hold 0, the same weight as
		 * the top preferred country.
		 */
		int weight;

		/**
		 * Returns the position of the first Country whose code equals countryId, scanning in list
		 * order. With no match it returns the last index instead of a sentinel: for a list of 250
		 * entries that is 249, and for an empty list the result is -1. A null countryId never
		 * matches, so it also yields the last index.
		 */
		public static int getCitizenShipIndexByCountryId(List<Country> citizenshipsArray, String countryId) {
			int out = citizenshipsArray.size() - 1;
			int index = 0;
			for (Country countryInfo : citizenshipsArray) {
				if (countryInfo.countryCode.equals(countryId)) {
					out = index;
					break;
				}
				index++;
			}
			return out;
		}
		
		public Country(String countryCode, String name) {
			this.countryCode = countryCode;
			this.name = name;
		}

		/**
		 * Package-private, so only code in this package, such as getCountries, sets a weight.
		 */
		Country(String countryCode, String name, int weight) {
			this.countryCode = countryCode;
			this.name = name;
			this.weight = weight;
		}
		
		/**
		 * Reads the fields in the same order save writes them (code, then name); changing the
		 * order in only one of the two methods would swap the two strings. weight is not read and
		 * stays 0.
		 */
		Country(ApiDataIO.ApiDataInput d) {
			countryCode = d.readString();
			name = d.readString();
		}

		@Override
		public void save(ApiDataIO.ApiDataOutput d, int flags) {
			d.write(countryCode);
			d.write(name);
		}

		@Override
		public int hashCode() {
			// Combines the code and name hashes with a 17 seed and a 29 multiplier. weight is left
			// out, so the hash agrees with equals, which also ignores it.
			int hash = 17;
			hash = 29 * hash + EqualsUtils.hashCodeCheckNull(countryCode);
			hash = 29 * hash + EqualsUtils.hashCodeCheckNull(name);
			return hash;
		}

		@Override
		public boolean equals(Object obj) {
			// Two countries are equal when code and name match, whatever their weights. An entry
			// from getCountries therefore equals one restored from a stream, even though the
			// restored one has weight 0.
			if (this == obj)
				return true;
			if (!(obj instanceof Country))
				return false;

			Country other = (Country) obj;
			return EqualsUtils.equalsCheckNull(countryCode, other.countryCode) && EqualsUtils.equalsCheckNull(name, other.name);
		}
    }
    
	/**
	 * Builds a picker list of every ISO country named in inLocale: a fixed group of preferred
	 * countries first, then a separator entry, then all the others by name. The preferred group
	 * and its order depend on the region from GlobalContext and on BuildConfig.CUSTOM_MODE. Each
	 * call builds a new list and queries the region again for every preferred country it meets.
	 */
	public static List<Country> getCountries(Context ctx, final Locale inLocale) {
		// Default preferred set, used unless one of the checks below replaces it. Entries are
		// uppercase because Locale.getISOCountries returns uppercase codes and contains is an
		// exact match.
		List<String> allowedCountries = Arrays.asList( "UA",  "BY",  "PL",  "CZ", "MD", "RO", "DE");
		Log.e("okh", "reg " +GlobalContext.get().getChoosenRegion(ctx));
		// Region 103 adds RU to the preferred set.
		if(GlobalContext.get().getChoosenRegion(ctx) == 103 ) {
			allowedCountries = Arrays.asList("BY", "RU", "UA", "PL", "CZ", "MD", "RO", "DE");
		}
		// CUSTOM_MODE is checked last, so it overrides the region choice. Its list has neither RU
		// nor DE, so those two fall into the weight-9 group.
		if(BuildConfig.CUSTOM_MODE){
			allowedCountries = Arrays.asList( "BY",  "PL",  "UA",  "CZ", "RO", "MD");
		}
		// The separator is a Country with code "--" and weight 8. It sorts after every preferred
		// weight (0 to 7) and before every other country (9), and callers can pick it out by that
		// code.
		final String nationalityHeaderName = " --------------------------------------------";
		final int nationalityHeaderWeight= 8;

		String[] countriesArray = Locale.getISOCountries();
		List<Country> out = new ArrayList<Country>(countriesArray.length);
		for (String countryCode : countriesArray) {
			Locale obj = new Locale("", countryCode);
			String countryInPhoneLanguage = "";
			countryInPhoneLanguage = obj.getDisplayCountry(inLocale);

			// A blank name, or a name equal to the code itself, is taken to mean inLocale had no
			// name for the country.
			if (TextUtils.isEmpty(countryInPhoneLanguage) || countryInPhoneLanguage.equals(countryCode))
				countryInPhoneLanguage = obj.getDisplayName(Locale.ENGLISH); // fall back to the English name
			
			final int otherWeight = 9;
			// Every code in allowedCountries needs a case in whichever switch runs below. A
			// preferred code with no case matches nothing and is left out of the list entirely,
			// rather than falling to weight 9.
			if (allowedCountries.contains(countryCode)) {
				// Region 103 weights: BY 0, RU 1, UA 2, PL 3, CZ 4, MD 5, RO 6, DE 7. With
				// CUSTOM_MODE the RU and DE cases are never reached, because those codes are not
				// preferred; the gaps this leaves do not change the relative order.
				if(GlobalContext.get().getChoosenRegion(ctx) == 103) {
					switch (countryCode) {
						case "RO":
							out.add(new Country(countryCode, countryInPhoneLanguage, 6));
							break;
						case "BY":
							out.add(new Country(countryCode, countryInPhoneLanguage, 0));
							break;
						case "RU":
							out.add(new Country(countryCode, countryInPhoneLanguage, 1));
							break;
						case "MD":
							out.add(new Country(countryCode, countryInPhoneLanguage, 5));
							break;
						case "UA":
							out.add(new Country(countryCode, countryInPhoneLanguage, 2));
							break;
						case "PL":
							out.add(new Country(countryCode, countryInPhoneLanguage, 3));
							break;
						case "CZ":
							out.add(new Country(countryCode, countryInPhoneLanguage, 4));
							break;
						case "DE":
							out.add(new Country(countryCode, countryInPhoneLanguage, 7));
							break;

					}
				}else {
					// Weights for other regions: UA 0, BY 1, PL 2, CZ 3, MD 4, RO 5, DE 6. There
					// is no RU case, and neither list that can reach this branch contains RU.
					switch (countryCode) {
						case "RO":
							out.add(new Country(countryCode, countryInPhoneLanguage, 5));
							break;
						case "BY":
							out.add(new Country(countryCode, countryInPhoneLanguage, 1));
							break;
						case "MD":
							out.add(new Country(countryCode, countryInPhoneLanguage, 4));
							break;
						case "UA":
							out.add(new Country(countryCode, countryInPhoneLanguage, 0));
							break;
						case "PL":
							out.add(new Country(countryCode, countryInPhoneLanguage, 2));
							break;
						case "CZ":
							out.add(new Country(countryCode, countryInPhoneLanguage, 3));
							break;
						case "DE":
							out.add(new Country(countryCode, countryInPhoneLanguage, 6));
							break;

					}
				}
			}else {
				// Every non-preferred country gets the same weight, so the sort orders these by
				// name alone.
				out.add(new Country(countryCode, countryInPhoneLanguage, otherWeight));
			}
		}
		out.add(new Country("--", nationalityHeaderName, nationalityHeaderWeight)); // separator between preferred and other countries
		
		// Collator.getInstance gives an order that follows the rules of inLocale, so names sort
		// the way readers of that language expect.
		final Collator collator = Collator.getInstance(inLocale);
		// PRIMARY strength ignores differences in accents and case, so names that differ only in
		// those compare as equal. Collections.sort is stable, so such ties keep the ISO-code order
		// in which the loop added them.
		collator.setStrength(Collator.PRIMARY);
		// Countries with different weights are ordered by weight alone. Equal weights are ordered
		// by name under the collator. For example, UA (0) against a weight-9 country gives 0 - 9 =
		// -9, so UA comes first. Two weight-9 countries are compared alphabetically.
		Collections.sort(out, (country, country1) -> {
			if(country.weight != country1.weight) return country.weight - country1.weight;

			return collator.compare(country.name, country1.name);
		});

		return out;
	}

	/**
	 * Returns the name of an uppercase ISO country code in the device's default locale, or "" when
	 * code is null, lowercase or not among Locale.getISOCountries. It scans every ISO code
	 * linearly on each call. Unlike getCountries, it has no English fallback, so a country without
	 * a name in that locale comes back as whatever getDisplayCountry gives, such as the code
	 * itself.
	 */
	public static String getCountryName(String code ) {
		List<String> allowedCountries = Arrays.asList("BY", "RU", "PL", "UA", "CZ");

		String[] countriesArray = Locale.getISOCountries();

		List<Country> out = new ArrayList<Country>(countriesArray.length);
		for (String countryCode : countriesArray) {
			Locale obj = new Locale("", countryCode);
			String countryInPhoneLanguage = "";
			countryInPhoneLanguage = obj.getDisplayCountry(Locale.getDefault());
			// Objects.equals keeps a null code from throwing; a null code never matches, so the
			// loop runs out and "" is returned.
			if (Objects.equals(code, countryCode)) return countryInPhoneLanguage;
		}
return "";

	}
    
}
