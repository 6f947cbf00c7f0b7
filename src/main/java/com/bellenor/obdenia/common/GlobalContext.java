/*
 * Holds the app-wide state of the Android app as a single instance: the application context,
 * server base URLs picked from a stored region, per-transport search settings (dates, open-date
 * and return flags, chosen transport), login data and the guest session id. The package-private
 * constructor reads saved preferences, and the instance is then registered through init; static
 * helpers reach it afterwards through get(). Storage objects, the task executor and the task cache
 * are created lazily under the instance lock on first request. Guest-session handling runs through
 * getAuthQuest, login and getSid_guest. These call the Retrofit API asynchronously and persist the
 * returned sid in shared preferences, where getSessionToken reads it back.
 */
package com.bellenor.obdenia.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bellenor.obdenia.api.APIClient;
import com.bellenor.obdenia.api.ApiAutocomplete;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiPlaces;
import com.bellenor.obdenia.api.ApiUtils;
import com.bellenor.obdenia.api.AuthResponse;
import com.bellenor.obdenia.api.Bonus;
import com.bellenor.obdenia.api.IAPI;
import com.bellenor.obdenia.api.IDataLoadCallback;
import com.bellenor.obdenia.api.IDataLoadCallbackResponseError;
import com.bellenor.obdenia.api.LoginResponse;
import com.bellenor.obdenia.lib.base.Exceptions;
import com.bellenor.obdenia.lib.common.LibContext;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.lib.task.TaskCommon;
import com.bellenor.obdenia.lib.task.TaskExecutor;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.lib.utils.LogUtils;
import com.bellenor.obdenia.utils.Utils;
import com.google.common.collect.ImmutableList;

import eu.obdenia.app.BuildConfig;
import eu.obdenia.app.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements the task layer's context interface, supplying the Android context, task executor,
 * task cache, locale, language code and session token that the task framework asks for.
 */
public class GlobalContext implements TaskInterfaces.ITaskContext {
	private static final String TAG = GlobalContext.class.getSimpleName();
	/**
	 * Six distinct request codes, 500 to 505, that callers can use to tell activity results apart.
	 */
	public static final int RQC_AC_ACTIVITY  = 500;
	public static final int RQC_AC_MAP_ACTIVITY  = 501;
	public static final int RQC_PAY_ACTIVITY = 502;
	public static final int RQC_PAY_WEB_ACTIVITY = 503;
	public static final int RQC_PAY_WEB_ACTIVITY_GOOGLE = 504;
	public static final int RQC_PAY_GOOGLE = 505;

	/**
	 * The one registered instance, set only by init; get() returns null until then.
	 */
	private static GlobalContext singleton;


	/**
	 * Base API URL and booking host; setServerUrlByRegion sets both together, on construction and
	 * on every chooseRegion call.
	 */
	public String SERVER_URL;
	public String SERVER_URL_FOR_BOOKING;

	/**
	 * Holds the application context rather than the one passed in, so keeping it for the life of
	 * the process does not keep an activity alive.
	 */
	private final Context androidContext;

	/**
	 * Started once from the constructor through GetLocation.
	 */
	private final GetLocationTask task = new GetLocationTask();

	public static ApiAutocomplete.ApiSuggestion cityByIP;

	/**
	 * Registers the instance and hands it to LibContext.init. A second call throws, so the
	 * singleton cannot be replaced once static helpers have started using it.
	 */
	static void init(GlobalContext context) {
		if (singleton != null) throw new RuntimeException("init called more than one time!");
		singleton = context;
		LibContext.init(context);
	}

	/**
	 * Lazily created stores; each is built on first access by its synchronized getter and reused
	 * afterwards.
	 */
	private CommonDb commonDb;
	private MapPinCache mapPinCache;

	/**
	 * One parameter store per transport, each in its own database file; getFjParamsDb chooses
	 * among them.
	 */
	private FjParamsDb fjParamsDbBus;
	private FjParamsDb fjParamsDbTrain;
	private FjParamsDb fjParamsDbAir;

	private MyPassengersDb myPassengersDb;


	private SharedPrefDb sharedPrefDb;
	private TaskCommon.TaskCache taskCache;
	private TaskExecutor taskExecutor;
	private LocalOrdersDb localOrdersDb;
	private IAPI iAPI;
	private Bonus bonusResponce;
	/**
	 * In-memory sid set through setSid, kept apart from the persisted guest sid that getSidGuest
	 * and getSessionToken read.
	 */
	private String sid;

	private String registeredUserName;
	private String ipCountry;

	/**
	 * Open-date flags per transport and direction, held in memory only with no persistence.
	 */
	private boolean openDateThereBus;
	private boolean openDateBackBus;
	private boolean openDateThereTrain;
	private boolean openDateBackTrain;
	private boolean openDateTherePlane;
	private boolean openDateBackPlane;

	/**
	 * Return-trip flags per transport, also held in memory only.
	 */
	private boolean returnBus;
	private boolean returnTrain;
	private boolean returnPlane;

	ApiGetRoutes.ApiPassengersAir apiPassengersAir = new ApiGetRoutes.ApiPassengersAir(1,0,0, false);

	private ApiEnums.ApiTrans apiTrans;

	/**
	 * Search dates per transport and direction; each stays null until its setter is called.
	 */
	private Date dateThereBus;
	private Date dateBackBus;
	private Date dateThereTrain;
	private Date dateBackTrain;
	private Date dateTherePlane;
	private Date dateBackPlane;

	/**
	 * Train times start as empty strings rather than null.
	 */
	private String timeThereTrain = "";
	private String timeBackTrain = "";

	/**
	 * Set to UNDEFINED by the constructor; changed through setLoginType, which also broadcasts the
	 * change.
	 */
	private LoginType loginType;

	/**
	 * Stays ALL when the constructor cannot read a stored value.
	 */
	private ApiEnums.ApiTrans chosenTransport = ApiEnums.ApiTrans.ALL;

	/**
	 * Does not register itself, so get() still returns null while the constructor runs; init must
	 * be called with the result afterwards.
	 */
	GlobalContext(Context context) {
		// Joda-Time reads this property when DateTimeZone is first initialized, so it has to be
		// set before any Joda date code runs.
		System.setProperty("org.joda.time.DateTimeZone.Provider", "com.bellenor.obdenia.common.FastDateTimeZoneProvider");
		androidContext = context.getApplicationContext();
		// Chooses the server URLs from the stored region before anything reads SERVER_URL. With
		// nothing stored, getChoosenRegion gives 104, which takes the default branch.
		setServerUrlByRegion(context, getChoosenRegion(context));
		loginType = LoginType.UNDEFINED;
		this.registeredUserName = "";
		this.sid = "";
		// Every preference in this class is kept in this same private file.
		SharedPreferences prefs = context.getSharedPreferences("eu.obdenia.app_saved_config_values", Context.MODE_PRIVATE);
		try {
			// A failure here is only printed, which leaves chosenTransport at its ALL default.
			this.chosenTransport = ApiEnums.ApiTrans.getItemByNameOrDefault(prefs.getString("type_transport_search", "ALL") );
		} catch (Exception e){
			e.printStackTrace();
		}
		// Starts the location task as part of construction.
		GetLocation();
	}

	public boolean isOpenDateThereBus() {
		return openDateThereBus;
	}

	public void setOpenDateThereBus(boolean openDateThereBus) {
		this.openDateThereBus = openDateThereBus;
	}

	public boolean isOpenDateBackBus() {
		return openDateBackBus;
	}

	public void setOpenDateBackBus(boolean openDateBackBus) {
		this.openDateBackBus = openDateBackBus;
	}

	public boolean isOpenDateThereTrain() {
		return openDateThereTrain;
	}

	public void setOpenDateThereTrain(boolean openDateThereTrain) {
		this.openDateThereTrain = openDateThereTrain;
	}

	public boolean isOpenDateBackTrain() {
		return openDateBackTrain;
	}

	public void setOpenDateBackTrain(boolean openDateBackTrain) {
		this.openDateBackTrain = openDateBackTrain;
	}

	public boolean isOpenDateTherePlane() {
		return openDateTherePlane;
	}

	public void setOpenDateTherePlane(boolean openDateTherePlane) {
		this.openDateTherePlane = openDateTherePlane;
	}

	public boolean isOpenDateBackPlane() {
		return openDateBackPlane;
	}

	public void setOpenDateBackPlane(boolean openDateBackPlane) {
		this.openDateBackPlane = openDateBackPlane;
	}

	/**
	 * Requests a guest session and ignores both result and error. The sid is still persisted,
	 * because getAuthQuest's own handlers call setSid_guest before this callback runs.
	 */
	public void getAuthQuestOfMainActivity(){
		getAuthQuest(new IDataLoadCallback() {
			@Override
			public void onComplete(Object result) {

			}
			@Override
			public void onError(Throwable error, IDataLoadCallbackResponseError errorResponse) {

			}
		});
	}

	public Date getDateThereBus() {
			return dateThereBus;
	}

	public void setDateThereBus(Date dateThereBus) {
			this.dateThereBus = dateThereBus;
	}

	public Date getDateBackBus() {
			return dateBackBus;
	}

	public void setDateBackBus(Date dateBackBus) {
			this.dateBackBus = dateBackBus;
	}

	public Date getDateThereTrain() {
			return dateThereTrain;
	}

	public void setDateThereTrain(Date dateThereTrain) {
			this.dateThereTrain = dateThereTrain;
	}

	public Date getDateBackTrain() {
			return dateBackTrain;
	}

	public void setDateBackTrain(Date dateBackTrain) {
			this.dateBackTrain = dateBackTrain;
	}

	public String getTimeThereTrain() {
		return timeThereTrain;
	}

	public void setTimeThereTrain(String timeThereTrain) {
		this.timeThereTrain = timeThereTrain;
	}

	public String getTimeBackTrain() {
		return timeBackTrain;
	}

	public void setTimeBackTrain(String timeBackTrain) {
		this.timeBackTrain = timeBackTrain;
	}

	public Date getDateTherePlane() {
			return dateTherePlane;
	}

	public void setDateTherePlane(Date dateTherePlane) {
			this.dateTherePlane = dateTherePlane;
	}

	public Date getDateBackPlane() {
			return dateBackPlane;
	}

	public void setDateBackPlane(Date dateBackPlane) {
			this.dateBackPlane = dateBackPlane;
	}

	public ApiEnums.ApiTrans getChosenTransport() {
		return chosenTransport;
	}

	/**
	 * Writes the choice to preferences and then updates the field, so the constructor restores it
	 * on the next launch; apply() writes to disk in the background.
	 */
	public void setChosenTransport(Context context, ApiEnums.ApiTrans chosenTransport) {
		SharedPreferences prefs = context.getSharedPreferences("eu.obdenia.app_saved_config_values", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putString("type_transport_search", chosenTransport.name());
		prefsEditor.apply();
		this.chosenTransport = chosenTransport;
	}

	public boolean isReturnBus() {
		return returnBus;
	}

	public void setReturnBus(boolean returnBus) {
		this.returnBus = returnBus;
	}

	public String getRegisteredUserName() {
		return registeredUserName;
	}

	public void setRegisteredUserName(String registeredUserName) {
		this.registeredUserName = registeredUserName;
	}

	public ApiGetRoutes.ApiPassengersAir getApiPassengersAir() {
		return apiPassengersAir;
	}

	public void setApiPassengersAir(ApiGetRoutes.ApiPassengersAir apiPassengersAir) {
		this.apiPassengersAir = apiPassengersAir;
	}

	public boolean isReturnTrain() {
		return returnTrain;
	}

	public void setReturnTrain(boolean returnTrain) {
		this.returnTrain = returnTrain;
	}

	public boolean isReturnPlane() {
		return returnPlane;
	}

	public void setReturnPlane(boolean returnPlane) {
		this.returnPlane = returnPlane;
	}

	public Drawable getDrawableByRId(int id){
		return ContextCompat.getDrawable(androidContext, id);
	}
	
	/**
	 * get() returns null before init; the other three static helpers dereference it and so throw
	 * NullPointerException at that point.
	 */
	public static GlobalContext get() { return singleton; } 
	public static Resources.Theme getAndroidContextTheme() { return get().androidContext.getTheme(); }
	private static Context getContext() { return get().androidContext; }
	public static int getColor(int id) throws Resources.NotFoundException { return ContextCompat.getColor(getContext(), id); }

	public String getIpCountry() {
		return ipCountry;
	}

	/**
	 * Stores the value, then sends a local country_updated broadcast so receivers registered with
	 * LocalBroadcastManager can re-read it. The broadcast uses the singleton's context, so init
	 * must have run.
	 */
	public void setIpCountry(String ipCountry) {
		this.ipCountry = ipCountry;
		LocalBroadcastManager.getInstance(get().androidContext).sendBroadcast(new Intent("country_updated"));
	}

	public String getSid() {
		return sid;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}

	public Bonus getBonusResponse() {
		return bonusResponce;
	}
	public void setBonusResponse(Bonus bonusResponce) {
		this.bonusResponce = bonusResponce;
	}

	public LoginType getLoginType() {
		return loginType;
	}

	/**
	 * UNDEFINED until a login; getAuthQuest sets CLIENT after a successful login with a previous
	 * sid.
	 */
	public enum LoginType{
		UNDEFINED, AGENT, CLIENT
	}

	/**
	 * Stores the type, then sends a local login_type_changed broadcast through the singleton's
	 * context.
	 */
	public void setLoginType(LoginType loginType) {
		this.loginType = loginType;
		LocalBroadcastManager.getInstance(get().androidContext).sendBroadcast(new Intent("login_type_changed"));
	}

	/**
	 * Builds iAPI from APIClient.getClient(false). On failure it only logs, and iAPI keeps its
	 * previous value, which may be null.
	 */
	public void initRetrofit(){
		try {
			retrofit2.Retrofit retrofit = APIClient.getClient(false);
			iAPI = retrofit.create(IAPI.class);
		} catch (Exception e){
			e.printStackTrace();
			Log.d("ORDER_KNOW", "Error init R " +e.toString());
		}
	}

	/**
	 * Same as initRetrofit but uses getClient(true) and logs nothing extra; login uses this one
	 * when iAPI is missing.
	 */
	public void reInitRetrofit() {
		try {
			retrofit2.Retrofit retrofit = APIClient.getClient(true);
			iAPI = retrofit.create(IAPI.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * If the first execute throws, execute is called once more outside any try, so a second
	 * exception reaches the constructor.
	 */
	private void GetLocation() {
		try {
			task.execute();
		} catch (Exception e) {
			task.execute();
		}
	}

	// region ids: 103 = Belarus, 102 = Russia, anything else = EU
	public void setServerUrlByRegion(Context context, int region){
		// Every branch sets both fields, so SERVER_URL and SERVER_URL_FOR_BOOKING always belong to
		// the same region; 104 or any other unlisted id takes the last branch.
		if(region == 103){

			SERVER_URL = context.getString(R.string.app_api_base_belarus);
			SERVER_URL_FOR_BOOKING = "bussystem.by/booking";

		} else if (region ==  102){

			SERVER_URL = context.getString(R.string.app_api_base_russia);
			SERVER_URL_FOR_BOOKING = "bussystem.ru/booking";

		} else {

			SERVER_URL = context.getString(R.string.app_api_base);
			SERVER_URL_FOR_BOOKING = "bussystem.eu/booking";
		}
	}

	/**
	 * Reads the stored region, defaulting to 104, and turns a stored 102 into 103, so the
	 * constructor then takes the 103 branch. chooseRegion passes its argument straight to
	 * setServerUrlByRegion, so 102 still reaches the second branch at the moment it is chosen.
	 */
	public int getChoosenRegion(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("eu.obdenia.app_saved_config_values", Context.MODE_PRIVATE);
		int region = prefs.getInt("choosen_region", 104);

		if(region == 102) region = 103;
		return region;
	}

	/**
	 * Returns true, meaning the banner is shown, until ukHide has stored false.
	 */
	public boolean ukNotHide(final Context context) {
		SharedPreferences prefs =  context.getSharedPreferences("eu.obdenia.app_saved_config_values",Context.MODE_PRIVATE);
		return prefs.getBoolean("uk_not_banner_hide", true); //UK banner hide  "true" means visible banner
	}

	public void ukHide(final Context context) {
		SharedPreferences prefs = context.getSharedPreferences("eu.obdenia.app_saved_config_values", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putBoolean("uk_not_banner_hide", false);
		prefsEditor.apply();
	}

	/**
	 * Applies the new URLs at once, then persists the region so the next construction reads it
	 * back through getChoosenRegion.
	 */
	public void chooseRegion(Context context, int region) {
		setServerUrlByRegion(context, region);
		SharedPreferences prefs = context.getSharedPreferences("eu.obdenia.app_saved_config_values", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putInt("choosen_region", region);
		prefsEditor.apply();
	}

	@Override
	public Context getAndroidContext() { return androidContext; }

	@Override
	public synchronized TaskInterfaces.ITaskExecutor getTaskExecutor() {
		if (taskExecutor == null) {
			LogUtils.d(TAG, "Before creating TaskExecutor");
			taskExecutor = new TaskExecutor(this);
			LogUtils.d(TAG, "After creating TaskExecutor");
		}

		return taskExecutor;
	}

	@Override
	public synchronized TaskCommon.TaskCache getTaskCache() {
		if (taskCache == null) { // lazy + this method is called a lot
			LogUtils.d(TAG, "Before creating TaskCache");
			taskCache = new TaskCommon.TaskCache();
			LogUtils.d(TAG, "After creating TaskCache");
		}

		return taskCache;
	}

	public synchronized CommonDb getCommonDb() {
		if (commonDb == null) { // lazy
			LogUtils.d(TAG, "Before creating CommonDb");
			commonDb = new CommonDb(this);
			LogUtils.d(TAG, "After creating CommonDb");
		}

		return commonDb;
	}

	private synchronized FjParamsDb getFjParamsDbBus() {
		if (fjParamsDbBus == null) { // lazy
			LogUtils.d(TAG, "Before creating fjParamsDbBus");
			fjParamsDbBus = new FjParamsDb(this, "fjParamsDbBus.db");
			LogUtils.d(TAG, "After creating fjParamsDbBus");
		}

		return fjParamsDbBus;
	}

	private synchronized FjParamsDb getFjParamsDbTrain() {
		if (fjParamsDbTrain == null) { // lazy
			LogUtils.d(TAG, "Before creating fjParamsDbTrain");
			fjParamsDbTrain = new FjParamsDb(this, "fjParamsDbTrain.db");
			LogUtils.d(TAG, "After creating fjParamsDbTrain");
		}
		return fjParamsDbTrain;
	}

	private synchronized FjParamsDb getFjParamsDbAir() {
		if (fjParamsDbAir == null) { // lazy
			LogUtils.d(TAG, "Before creating fjParamsDbAir");
			fjParamsDbAir = new FjParamsDb(this, "fjParamsDbAir.db");
			LogUtils.d(TAG, "After creating fjParamsDbBus");
		}
		return fjParamsDbAir;
	}

	public synchronized MyPassengersDb getMyPassengersDb() {
		if (myPassengersDb == null) { // lazy
			LogUtils.d(TAG, "Before creating myPassengers");
			myPassengersDb = new MyPassengersDb(this, "myPassengers.db");
			LogUtils.d(TAG, "After creating myPassengers");
		}
		return myPassengersDb;
	}

	/**
	 * ALL shares the bus store, and any other enum value throws NotImplementedException. A null
	 * apiTrans makes the switch throw NullPointerException. The private getters are synchronized
	 * on the same object, which is fine because Java locks are reentrant.
	 */
	public synchronized FjParamsDb getFjParamsDb(ApiEnums.ApiTrans apiTrans) {
		switch (apiTrans) {
			case BUS: {
				return getFjParamsDbBus();
			}
			case TRAIN: {
				return getFjParamsDbTrain();
			}
			case AIR: {
				return getFjParamsDbAir();
			}
			case ALL:
			{
				return getFjParamsDbBus();
			}
			default: {
				throw new Exceptions.NotImplementedException();
			}
		}
	}

	public synchronized LocalOrdersDb getLocalOrdersDb() {
		if (localOrdersDb == null) { // lazy
			LogUtils.d(TAG, "Before creating localOrdersDb");
			localOrdersDb = new LocalOrdersDb(this);
			LogUtils.d(TAG, "After creating localOrdersDb");
		}
		return localOrdersDb;
	}

	public synchronized SharedPrefDb getSharedPrefDb() {
		if (sharedPrefDb == null) { // lazy
			LogUtils.d(TAG, "Before creating sharedPrefDb");
			sharedPrefDb = new SharedPrefDb(this);
			LogUtils.d(TAG, "After creating sharedPrefDb");
		}
		return sharedPrefDb;
	}

	public synchronized MapPinCache getMapPinCache() {
		if (mapPinCache == null) { // lazy
			LogUtils.d(TAG, "Before creating mapPinCache");
			// Unlike the other stores, this one receives the Android context instead of this
			// object.
			mapPinCache = new MapPinCache(androidContext);
			LogUtils.d(TAG, "After creating mapPinCache");
		}
		return mapPinCache;
	}

	@Override
	public Locale getCurrentLocale() {
		Locale selectedLocale = null;
		String langCode = getSharedPrefDb().getCurrentLanguageCodeWithoutDef();
		if (!TextUtils.isEmpty(langCode)) {
			if (!langCode.contains("-")) {
				selectedLocale = new Locale(langCode, langCode);
			} else {
				String[] langCodeAr = langCode.split("-");
				selectedLocale = new Locale(langCodeAr[0], langCodeAr[1].toUpperCase());
			}
		}

		if (selectedLocale != null) {
			return selectedLocale;
		}

		Locale deviceLocale = androidContext.getResources().getConfiguration().locale;
		return deviceLocale != null ? deviceLocale : Locale.getDefault();
	}
	@Override
	public String getCurrentLangAbbrev() {
		// Takes the language part of getCurrentLocale, or "en" if that part is empty.
		String lang = getCurrentLocale().getLanguage();
		return !TextUtils.isEmpty(lang) ? lang : "en";
	}

	public String getCurrentCountryAbbrev() {
		// Takes the country part, or "US" when it is empty, as with a stored or device locale that
		// has no region.
		Locale currentLocale = getCurrentLocale();
		String country = currentLocale.getCountry();
		return !TextUtils.isEmpty(country) ? country : "US";
	}

	/**
	 * Fills result with partner parameters. A referrer counts only when it exists and both its
	 * marker id and partner are non-empty. Outside custom mode, a valid referrer adds marker_id
	 * and its partner; otherwise partner 1229 is added. In custom mode, marker_id is still added
	 * for a valid referrer, and dispatcher_id from BuildConfig plus partner 1229 are added in
	 * every case. app_version is added in every mode.
	 */
	public static void getPartnerParams(Map<String, String> result) {
		ReferrerInfo referrerInfo = get().getCommonDb().getReferrerInfo();
		if( referrerInfo == null || referrerInfo.getMarkerId().isEmpty() || referrerInfo.getPartner().isEmpty() ) {
			if (!BuildConfig.CUSTOM_MODE) ApiUtils.addParam(result, "partner", 1229);
		} else {
			ApiUtils.addParam(result, "marker_id", referrerInfo.getMarkerId());
			if (!BuildConfig.CUSTOM_MODE) ApiUtils.addParam(result, "partner", referrerInfo.getPartner());
		}

		if (BuildConfig.CUSTOM_MODE) ApiUtils.addParam(result, "dispatcher_id", BuildConfig.DISPATCHER_ID.intValue());
		if (BuildConfig.CUSTOM_MODE) ApiUtils.addParam(result, "partner", 1229);

		ApiUtils.addParam(result, "app_version", String.format("android_%s", "3.3.206"));
	}

	/**
	 * Uses the same validity test as getPartnerParams but ignores custom mode, returning the
	 * referrer's partner whenever the referrer is valid and "1229" otherwise.
	 */
	public static String getPartnerId() {
		ReferrerInfo referrerInfo = get().getCommonDb().getReferrerInfo();
		if( referrerInfo == null || referrerInfo.getMarkerId().isEmpty() || referrerInfo.getPartner().isEmpty() ) {
			return String.valueOf(1229);
		} else {
			return String.valueOf(referrerInfo.getPartner());
		}
	}

	/**
	 * Returns an empty string when there is no valid referrer, which is the same case in which
	 * getPartnerId falls back.
	 */
	public static String getPartnerMarkerId() {
		ReferrerInfo referrerInfo = get().getCommonDb().getReferrerInfo();
		if( referrerInfo == null || referrerInfo.getMarkerId().isEmpty() || referrerInfo.getPartner().isEmpty() ) {
			return "";
		} else {
			return String.valueOf(referrerInfo.getMarkerId());
		}
	}

	public static void getVersionParams(Map<String, String> result) {
		// Adds the API version string resource as parameter v; this uses get(), so init must have
		// run.
		ApiUtils.addParam(result, "v", get().androidContext.getString(R.string.app_api_version));
	}

	/**
	 * Builds a fixed list of five starting suggestions: train stations for TRAIN, airports for
	 * AIR, and bus cities for every other value, including ALL. City and country names come from
	 * the given context's string resources, upper-cased for train entries. A null apiTrans throws
	 * NullPointerException at the switch.
	 */
	public static ImmutableList<ApiAutocomplete.ApiSuggestion> getDefaultSuggestions(Context context, ApiEnums.ApiTrans apiTrans) {
		ImmutableList.Builder<ApiAutocomplete.ApiSuggestion> sb = ImmutableList.builder();
		switch (apiTrans) {
			case TRAIN: {
				sb.add(new ApiAutocomplete.ApiSuggestionTrain(new LocPoint(50.440058, 30.488309),"", new ApiPlaces.ApiTrainStationId("2200001"), "KIEV-PASAZHYRSKIY", context.getString(R.string.def_state_ukraine)));
				sb.add(new ApiAutocomplete.ApiSuggestionTrain(new LocPoint(52.250305,21.052904),"", new ApiPlaces.ApiTrainStationId("5199136"), context.getString(R.string.def_city_warsaw).toUpperCase(), context.getString(R.string.def_state_poland)));
				sb.add(new ApiAutocomplete.ApiSuggestionTrain(new LocPoint(50.082931,14.435583),"", new ApiPlaces.ApiTrainStationId("5400076"), context.getString(R.string.def_city_prague).toUpperCase(), context.getString(R.string.def_state_czech)));
				sb.add(new ApiAutocomplete.ApiSuggestionTrain(new LocPoint(53.890537,27.550647),"", new ApiPlaces.ApiTrainStationId("2100000"), context.getString(R.string.def_city_minsk).toUpperCase(), context.getString(R.string.def_state_belarus)));
				sb.add(new ApiAutocomplete.ApiSuggestionTrain(new LocPoint(52.507018, 13.279788),"", new ApiPlaces.ApiTrainStationId("8000101"), context.getString(R.string.def_city_berlin).toUpperCase(), context.getString(R.string.def_state_germany)));
				break;
			}
			case AIR: {
				sb.add(new ApiAutocomplete.ApiSuggestionAir(new LocPoint(50.401694, 30.449697),"", new ApiPlaces.ApiAirportId("IEV"), "all airports", context.getString(R.string.def_city_kyiv), context.getString(R.string.def_state_ukraine), null, null, null));
				sb.add(new ApiAutocomplete.ApiSuggestionAir(new LocPoint(55.742224,37.563604),"",new ApiPlaces.ApiAirportId("WAW"), "Frederic Chopin", context.getString(R.string.def_city_warsaw), context.getString(R.string.def_state_poland), null, null, null));
				sb.add(new ApiAutocomplete.ApiSuggestionAir(new LocPoint(50.100833, 14.26),"",new ApiPlaces.ApiAirportId("PRG"), "Václav Havel", context.getString(R.string.def_city_prague), context.getString(R.string.def_state_czech), null, null, null));
				sb.add(new ApiAutocomplete.ApiSuggestionAir(new LocPoint(53.864472, 27.539683),"",new ApiPlaces.ApiAirportId("MSQ"), "Minsk International 1", context.getString(R.string.def_city_minsk), context.getString(R.string.def_state_belarus), null, null, null));
				sb.add(new ApiAutocomplete.ApiSuggestionAir(new LocPoint(52.517, 13.400),"",new ApiPlaces.ApiAirportId("BER"), "all airports", context.getString(R.string.def_city_berlin), context.getString(R.string.def_state_germany), null, null, null));
				break;
			}
			default: {
				sb.add(new ApiAutocomplete.ApiSuggestionBus(new LocPoint(50.440684, 30.490012),"",new ApiPlaces.ApiCityId("6"), context.getString(R.string.def_city_kyiv), context.getString(R.string.def_state_ukraine), "", "", "", "", ""));
				sb.add(new ApiAutocomplete.ApiSuggestionBus(new LocPoint(52.250305,21.052904),"",new ApiPlaces.ApiCityId("57"),  context.getString(R.string.def_city_warsaw), context.getString(R.string.def_state_poland), "", "", "", "", ""));
				sb.add(new ApiAutocomplete.ApiSuggestionBus(new LocPoint(50.0890963217133, 14.4405707716942),"",new ApiPlaces.ApiCityId("3"), context.getString(R.string.def_city_prague),context.getString(R.string.def_state_czech), "", "", "", "", ""));
				sb.add(new ApiAutocomplete.ApiSuggestionBus(new LocPoint(52.507018, 13.279788),"",new ApiPlaces.ApiCityId("2"), context.getString(R.string.def_city_minsk), context.getString(R.string.def_state_belarus), "", "", "", "", ""));
				sb.add(new ApiAutocomplete.ApiSuggestionBus(new LocPoint(53.8911344853093, 27.5510821236877),"",new ApiPlaces.ApiCityId("195"), context.getString(R.string.def_city_berlin), context.getString(R.string.def_state_germany), "", "", "", "", ""));
			}
		}
		return sb.build();
	}

	/**
	 * Thirteen hard-coded bus cities whose names are literal strings rather than localized
	 * resources.
	 */
	public static ImmutableList<ApiAutocomplete.ApiSuggestion> getPopularSuggestions() {
		ImmutableList.Builder<ApiAutocomplete.ApiSuggestion> sb = ImmutableList.builder();
		sb.add(new ApiAutocomplete.ApiSuggestionBus(new LocPoint(47.00367, 28.907089),"",new ApiPlaces.ApiCityId("40"),  "Chișinău", "Moldova", "", "", "", "", ""));
		sb.add(new ApiAutocomplete.ApiSuggestionBus(new LocPoint(44.398153, 26.043196),"",new ApiPlaces.ApiCityId("143"),  "Bucharest", "Romania", "", "", "", "", ""));
		sb.add(new ApiAutocomplete.ApiSuggestionBus(new LocPoint(46.770439, 23.591423),"",new ApiPlaces.ApiCityId("386"),  "Cluj Napoca", "Romania", "", "", "", "", ""));
		sb.add(new ApiAutocomplete.ApiSuggestionBus(new LocPoint(50.440684, 30.490012),"",new ApiPlaces.ApiCityId("6"),  "Kiev", "Ukraine", "", "", "", "", ""));
		sb.add(new ApiAutocomplete.ApiSuggestionBus(new LocPoint(47.0735813129531, 21.9352195194183),"",new ApiPlaces.ApiCityId("385"),  "Oradea", "Romania", "", "", "", "", ""));
		sb.add(new ApiAutocomplete.ApiSuggestionBus(new LocPoint(46.482952, 30.712481),"",new ApiPlaces.ApiCityId("15"),  "Odessa", "Ukraine", "", "", "", "", ""));
		sb.add(new ApiAutocomplete.ApiSuggestionBus(new LocPoint(52.250305, 21.052904),"",new ApiPlaces.ApiCityId("57"),  "Warsaw", "Poland", "", "", "", "", ""));
		sb.add(new ApiAutocomplete.ApiSuggestionBus(new LocPoint(44.571111, 26.085),"",new ApiPlaces.ApiCityId("36221"),  "Aeroport Otopeni", "Romania", "", "", "", "", ""));
		sb.add(new ApiAutocomplete.ApiSuggestionBus(new LocPoint(45.667, 25.617),"",new ApiPlaces.ApiCityId("111"),  "Brașov", "Romania", "", "", "", "", ""));
		sb.add(new ApiAutocomplete.ApiSuggestionBus(new LocPoint(49.8425, 24.03222),"",new ApiPlaces.ApiCityId("7"),  "Lvov", "Ukraine", "", "", "", "", ""));
		sb.add(new ApiAutocomplete.ApiSuggestionBus(new LocPoint(54.8894500384477, 23.9278846979141),"",new ApiPlaces.ApiCityId("77"),  "Kaunas", "Lithuania", "", "", "", "", ""));
		sb.add(new ApiAutocomplete.ApiSuggestionBus(new LocPoint(48.2648627158847, 25.9520399153442),"",new ApiPlaces.ApiCityId("95"),  "Chernivtsi", "Ukraine", "", "", "", "", ""));
		sb.add(new ApiAutocomplete.ApiSuggestionBus(new LocPoint(46.5303083352019, 24.5474581718445),"",new ApiPlaces.ApiCityId("477"),  "Targu-Mures", "Romania", "", "", "", "", ""));
		return sb.build();
	}

	/**
	 * Obtains a guest sid by one of two paths. If AuthSidRequests reports an earlier registration,
	 * it logs in with the previous sid and the callback receives a LoginResponse. Otherwise it
	 * requests a fresh guest session and the callback receives an AuthResponse. In both paths
	 * setSid_guest persists the sid before the callback is called.
	 */
	public void getAuthQuest(final IDataLoadCallback callback){
		HashMap<String, String> req = new HashMap<String, String>();
		Log.d("AUTH_INVESTIGATE", "getAuthQuest");

		if (AuthSidRequests.isPrevRegistrAndAuth()) {

			req.put("get_auth", "1");
			req.put("sid_guest", AuthSidRequests.getPreviousSid());
			// Partner parameters are added only on the login path, not on the guest path.
			GlobalContext.getPartnerParams(req);
			Log.d("AUTH_INVESTIGATE", "isPrevRegistrAndAuth " + AuthSidRequests.getPreviousSid());

			get().login(new IDataLoadCallback() {
				@Override
				public void onComplete(Object result){
					// Stores the returned sid in preferences and in AuthSidRequests, saves the
					// whole response to the .auth file, marks the login as CLIENT (which
					// broadcasts) and records the client name, all before notifying the caller.
					LoginResponse paramsAuth = (LoginResponse) result;
					String sid = paramsAuth.getSid_guest();
					setSid_guest(sid);
					AuthSidRequests.setPreviousSid(sid);
					Log.d("AUTH_INVESTIGATE", "onComplete " + sid);
					Utils.writeObjectToFile(GlobalContext.get().getAndroidContext(), paramsAuth, ".auth");
					GlobalContext.get().setLoginType(LoginType.CLIENT);
					GlobalContext.this.setRegisteredUserName(paramsAuth.getClient_name());
					callback.onComplete(paramsAuth);
				}
				@Override
				public void onError(Throwable error, IDataLoadCallbackResponseError errorResponse) {
					Log.d("AUTH_INVESTIGATE", "onError " + error.toString());
					// Errors are passed on with a null error response.
					callback.onError(error, null);
				}
			},  req);

		} else {

			// Builds the API lazily with getClient(false) before the guest request.
			if(iAPI == null) initRetrofit();

			req.put("auth_guest", "1");
			Log.d("AUTH_INVESTIGATE", "noAuth");
			iAPI.auth(req).enqueue(new Callback<AuthResponse>() {

				@Override
				public void onResponse(Call<AuthResponse> call, retrofit2.Response<AuthResponse> response) {

					// A response with no body is reported to the caller through onError.
					if(response.body() != null) {
						String sid = response.body().getSid_guest();
						setSid_guest(sid);
						callback.onComplete(response.body());
						Log.d("AUTH_INVESTIGATE", "onResponse " + sid);
					} else {
						callback.onError(new Throwable(response.message()), null);
					}
				}

				@Override
				public void onFailure(Call<AuthResponse> call, Throwable t) {
					// Network and conversion failures go straight to the caller.
					Log.d("AUTH_INVESTIGATE", "onFailure " + t.toString());
					callback.onError(t, null);
				}
			});

		}
	}

	/**
	 * Posts req to the authentication endpoint and reports a LoginResponse on success. If iAPI is
	 * missing it is rebuilt with reInitRetrofit. If iAPI is still null, or req is null or empty,
	 * the method returns without calling the callback.
	 */
	public void login(final IDataLoadCallback callback, HashMap<String, String> req){
		if (iAPI == null) {
			reInitRetrofit();
		}
		if (iAPI != null) {
			if (req != null && !req.isEmpty()) {

				iAPI.authentication(req).enqueue(new Callback<LoginResponse>() {

					@Override
					public void onResponse(Call<LoginResponse> call, retrofit2.Response<LoginResponse> response) {

						// A null body is reported to the caller through onError.
						if (response.body() == null) {
							callback.onError(new Throwable(response.message()), null);
						} else if ((response.body().getError() != null) && (!response.body().getError().isEmpty())) {

							// A body with a non-empty error is reported as a failure. The
							// Throwable message is getDetal when that is non-empty, else getError;
							// for example error "x" with an empty detal gives the message "x".
							String toastText = "";

							if ((response.body().getDetal()) != null && (!(response.body().getDetal().isEmpty()))) {
								toastText = response.body().getDetal();
							} else {
								toastText = response.body().getError();
							}
							callback.onError(new Throwable(toastText), null);

						} else {

							// Only a body whose error is null or empty counts as success.
							callback.onComplete(response.body());
						}
					}

					@Override
					public void onFailure(Call<LoginResponse> call, Throwable t) {
						Log.d("registration onResponse", t.toString());
						callback.onError(t, null);
					}
				});
			}
		}
	}

	@Override
	public String getSessionToken() { return getSidGuest(); }

	/**
	 * Returns "" when the context is null or no sid has been stored under user_sid_guest.
	 */
	public String getSidGuest(){
		String output = "";
		if(androidContext != null) {
			SharedPreferences prefs = androidContext.getSharedPreferences("eu.obdenia.app_saved_config_values", Context.MODE_PRIVATE);
			output = prefs.getString("user_sid_guest", "");
		}
		return output;
	}

	/**
	 * Hands back the stored sid at once when there is one. Otherwise it runs getAuthQuest and
	 * checks for both result types, because the login path yields a LoginResponse and the guest
	 * path an AuthResponse; onReady is called only for those two types. On error the callback
	 * receives the literal "Empty.Android.Error" instead of a session id.
	 */
	public void getSid_guest(SidCallback sid){

		String sid_guest = getSidGuest();
		if (sid_guest != null && !sid_guest.isEmpty()) {
			sid.onReady(sid_guest);
		} else {
			getAuthQuest(new IDataLoadCallback() {
				@Override
				public void onComplete(Object result) {
					if (result instanceof LoginResponse) {
						LoginResponse loginResponse = (LoginResponse) result;
						GlobalContext.this.setSid_guest(loginResponse.getSid_guest());
						sid.onReady(loginResponse.getSid_guest());
					} else
						if (result instanceof AuthResponse) {
							AuthResponse authResponse = (AuthResponse) result;
							GlobalContext.this.setSid_guest(authResponse.getSid_guest());
							sid.onReady(authResponse.getSid_guest());
						}
				}
				@Override
				public void onError(Throwable error, IDataLoadCallbackResponseError errorResponse) {
					sid.onReady("Empty.Android.Error");
				}
			});
		}
	}

	/**
	 * Receives either a session id or the error string described in getSid_guest.
	 */
	public interface SidCallback {
		void onReady(String sid_guest);
	}

	/**
	 * Does nothing when androidContext is null. apply() writes to disk in the background, while
	 * later reads through getSidGuest see the new value at once.
	 */
	public void setSid_guest(String sid_guest){
		if(androidContext != null) {
			SharedPreferences prefs = androidContext.getSharedPreferences("eu.obdenia.app_saved_config_values", Context.MODE_PRIVATE);
			SharedPreferences.Editor prefsEditor = prefs.edit();
			prefsEditor.putString("user_sid_guest", sid_guest);
			prefsEditor.apply();
		}
	}

	/**
	 * Separate from chosenTransport: it is not persisted and stays null until setApiTrans is
	 * called.
	 */
	public ApiEnums.ApiTrans getApiTrans() {
		return apiTrans;
	}

	public void setApiTrans(ApiEnums.ApiTrans apiTrans) {
		this.apiTrans = apiTrans;
	}
}
