/*
 * Runs the main search screen: it builds the form for choosing a transport tab, the from and to
 * places, the outbound and return dates and train times, and also shows the saved-direction
 * history, a newsletter box and an about section. onCreate inflates the layout hidden and calls
 * postLoadLayouts, which wires the tabs, then the search form, then the about links, before
 * showing it. The form's state (currentTransport, returnTicket, placeFrom, placeTo) lives in this
 * activity, while dates, open-date flags, return flags, train times and saved directions are kept
 * per transport in GlobalContext. Each tab switch reloads the form from those stores. Pickers are
 * opened with startActivityForResult, and onActivityResult writes their results back into the
 * stores and chains the next picker. findJourneysIfCan checks the form, hands an OrderBillet to
 * SearchResultActivity and records the direction in the history.
 */
package com.bellenor.obdenia.activity.search;

import static com.bellenor.obdenia.activity.main.views.TopNotificationViewKt.showTopNotification;
import static com.bellenor.obdenia.utils.ColourUtilsKt.handleIcon;
import static com.bellenor.obdenia.utils.ColourUtilsKt.handleIconBlue;
import static com.bellenor.obdenia.utils.CommonUtils.getDrawableByNameOrDefault;
import static com.bellenor.obdenia.utils.TimeConverterUtils.getDateFromJodaTime;
import static com.bellenor.obdenia.utils.TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy;
import static com.bellenor.obdenia.utils.TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy;
import static com.bellenor.obdenia.utils.TimeConverterUtils.getStringFromDate;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.ExitActivity;
import com.bellenor.obdenia.activity.WebViewOpenSourceActivity;
import com.bellenor.obdenia.activity.account.AccountActivityEntrance;
import com.bellenor.obdenia.activity.account.AccountActivityEntranceMethods;
import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.alerts.AlertSocials;
import com.bellenor.obdenia.activity.alerts.AlertSubscribe;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.base.FaqActivity;
import com.bellenor.obdenia.activity.base.WebViewActivityNew;
import com.bellenor.obdenia.activity.main.BottomNavActivity;
import com.bellenor.obdenia.activity.main.HistoryMainScreenArrayAdapter;
import com.bellenor.obdenia.activity.settings.adapter.AdapterInterface;
import com.bellenor.obdenia.api.ApiAutocomplete;
import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.SubscribeResponse;
import com.bellenor.obdenia.common.FjParamsDb;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.common.OrderBillet;
import com.bellenor.obdenia.lib.html.CustomHtml;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.lib.utils.ActivityUtils;
import com.bellenor.obdenia.lib.utils.AppUtils;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.utils.CountryUtils;
import com.bellenor.obdenia.utils.TimeConverterUtils;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.google.common.collect.ImmutableList;
import com.google.firebase.installations.FirebaseInstallations;
import com.microsoft.clarity.Clarity;
import com.mobeta.android.dslv.DragSortListView;

import eu.obdenia.app.BuildConfig;
import eu.obdenia.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class SearchActivityMainScreen extends BaseActivityNew implements
		 AdapterInterface {

    private static final String TAG = "SearchActivityMainScree";

	private DragSortListView historyListViewOld;
	/**
	 * Saved-direction list for the current transport. setHistoryArrayAdapter gives it a new
	 * adapter on every tab switch and after every search, so its rows always match that
	 * transport's FjParamsDb.
	 */
	private RecyclerView historyListView;
	private HistoryAdapter historyAdapter;

	private List<CountryUtils.Country> citizenships;

    /**
     * One-line summary of the air passengers, built by setTextForAmountOfPlanePassengers from
     * apiPassengersAir. Tapping it opens the passenger picker.
     */
    TextView amountOfPlanePassengers;

    /**
     * Views for tab 0, which searches all transports. Tabs 1, 2 and 3 below are bus, train and
     * air. activateType_N colours one of them as selected, and disactivateType_N greys out the
     * others.
     */
    Button typeTrans_0_Button;
    ImageView typeTrans_0_Image;
    TextView typeTrans_0_Text;

    Button typeTrans_1_Button;
    ImageView typeTrans_1_Image;
    TextView typeTrans_1_Text;

    Button typeTrans_2_Button;
    ImageView typeTrans_2_Image;
    TextView typeTrans_2_Text;

    Button typeTrans_3_Button;
    ImageView typeTrans_3_Image;
    TextView typeTrans_3_Text;

    /**
     * Tab 4 is not a transport mode: its button only opens ParcelDialogFragment, and no
     * activateType method touches it.
     */
    Button typeTrans_4_Button;

    /**
     * Date fields show either a date formatted by getFormattedSimpleDateForETF or the
     * R.string.date_open label. Only the train tab and the train time picker write to the time
     * fields.
     */
    private EditTextSpecialHint paramDateThere;
    private EditTextSpecialHint paramTimeThere;
    private EditTextSpecialHint paramDateBack;
    private EditTextSpecialHint paramTimeBack;
    /**
     * Shows close_backwards while a return date is part of the search and add_backwards otherwise.
     * It is kept in step with returnTicket by hand wherever that flag changes.
     */
    private ImageView imageAddDelBackwardDate;
    private ImageView imageAddDelBackwardTime;
    private RelativeLayout aboutLayout;
    private RelativeLayout typeTransportLayout;
    private RelativeLayout searchLayout;
    RelativeLayout tab0Layout;
    RelativeLayout tab1Layout;
    RelativeLayout tab2Layout;
    RelativeLayout tab3Layout;
    RelativeLayout tab4Layout;

    /**
     * Site link for the about section, picked per language and build mode in initAboutButtons.
     * aboutLine5BtnAction opens it, and it is also put into the version text through the ^www^
     * placeholder.
     */
    private String www;

    /**
     * Marks the border between the from and to names when createDataForHistoryArray joins them
     * into one string.
     */
    public static String SEPARATOR_FOR_DIRECTIONS = "111separator111";

    public final boolean TO_USE_SOCIAL_AS_CALENDAR = false;

    ApiGetRoutes.ApiPassengersAir apiPassengersAir;

    /**
     * Request code for which a RESULT_OK in onActivityResult exits the whole application.
     */
    public static int EXIT_APP_INT = 5566;

    /**
     * Read in initTypeTransportLayout only when the chosen region is 103. When false there, the
     * air tab is hidden. It has no initializer, so it starts false.
     */
    public static boolean PLANES_ALLOWED_FOR_BELARUS;

	public static boolean TRAINS_ALLOWED_FOR_BELARUS = true;

	private static final boolean NEW_VERSION_OF_CITIES_SAVE = true;

	/**
	 * Whether a return date belongs to the search. Each activateType_N reloads it from that
	 * transport's stored flag, addOrDeleteBackwardDate toggles it, and a backward calendar result
	 * sets it. isOpenDateBack and findJourneysIfCan depend on it.
	 */
	private boolean returnTicket = false;

	/**
	 * Picks which GlobalContext store is read and written. ALL has no stores of its own: dates,
	 * open flags and return flags for ALL use the bus stores.
	 */
	private ApiEnums.ApiTrans currentTransport = ApiEnums.ApiTrans.ALL;

	/**
	 * Request codes for the outbound and return calendars, matched in onActivityResult to decide
	 * which date field and store receive the picked date.
	 */
	private final int TOWARDS_CALENDAR_REQUEST_CODE = 1000;

	private final int BACKWARDS_CALENDAR_REQUEST_CODE = 1001;

	public final static int CHOOSE_AMOUNT_OF_PASSENGERS_PLANE = 20402;

	private EditTextSpecialHint btnPlaceFrom;
	private EditTextSpecialHint btnPlaceTo;

	/**
	 * Passed to AcActivityNew as additionType so the picker knows whether it was opened from the
	 * from field or the to field.
	 */
	public final static int AC_TYPE_FROM = 0;
	public final static int AC_TYPE_TO = 1;

	/**
	 * Sent to OrderBillet as the outbound search period, and also as the return period when
	 * returnTicket is set.
	 */
	ApiEnums.ApiSearchPeriod periodOfSearch = ApiEnums.ApiSearchPeriod.PERIOD_EXACT_DATE;

	/**
	 * Sent with each search and stored with each saved direction in FjParamsDb.
	 */
	boolean noInterchanges = false;

    /**
     * Extras are read in onCreate: fromButton false loads bookings, and error
     * "android_version_upgrade" shows the update banner.
     */
    public static Intent createIntent(Context packageContext, boolean fromButton, String error) {
        Intent i = new Intent(packageContext, SearchActivityMainScreen.class);
        return i
                .putExtra("fromButton",fromButton)
                .putExtra("error", error);
    }

    /**
     * showDelNot true shows the deletion notice at the top, both on a fresh start (onCreate) and
     * when an existing instance receives the intent (onNewIntent).
     */
    public static Intent createIntent(Context packageContext, boolean fromButton,boolean showDelNot, String error) {
        Intent i = new Intent(packageContext, SearchActivityMainScreen.class);
        return i
                .putExtra("fromButton",fromButton)
                .putExtra("error", error)
                .putExtra("showDelNot",showDelNot);
    }

    /**
     * next equal to 1 or 2 makes onCreate open AccountActivityEntrance with that value and return
     * early, so the notification permission request is skipped for that start.
     */
    public static Intent createIntent(Context packageContext, boolean fromButton, String error, int next) {
        Intent i = new Intent(packageContext, SearchActivityMainScreen.class);
        return i
                .putExtra("fromButton",fromButton)
                .putExtra("error", error)
                .putExtra("next", next);
    }

    /**
     * Tells the base screen to hide its title, logo, back button, background title and extra
     * middle margin, then to recompute its top margin.
     */
    @Override
	public void initialActivityConfig() {
		hideTopTitle(true);
		hideTopLogo(true);
		hideBackButton(true);
		hideFonTitle(true);
		hideAdditionalMiddleMargin(true);
		changeTopMargin();
	}

    /**
     * Set by the first back press and cleared 2000 ms later by a posted Handler task. While it is
     * set, another back press exits.
     */
    private boolean doubleBackToExitPressedOnce;

	/**
	 * super.onBackPressed is never called, so back never just closes this screen. The first press
	 * shows a toast, and a second press within two seconds exits the app through ExitActivity.
	 */
	@Override
	public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            ExitActivity.exitApplication(this);
        } else {
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, getString(R.string.main_activity_toast_exit), Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
        }
    }

    @Override
    protected boolean handleOffline() {
        return true;
    }

    /**
     * Only the showDelNot extra of the new intent is handled. The other extras are read in
     * onCreate only, and that does not run again for a reused instance.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("showDelNot",false))
            showTopNotification(
                    this,
                    getString(R.string.profile_settings_delete_note),
                    5000,
                    600);
    }

    /**
     * Opens WebViewActivityNew for the given link and title with ADD_JS set, using
     * WEB_ACTIVITY_VIEW as the request code.
     */
    public static void openWebViewWithLink(Activity activity, String link, String viewTitle) {
        Intent intent = new Intent(activity, WebViewActivityNew.class);
        intent.putExtra("LINK_TO_WEB_PAGE", link);
        intent.putExtra("VIEW_TITLE", viewTitle);
        intent.putExtra("ADD_JS", true);
        activity.startActivityForResult(intent, WebViewActivityNew.WEB_ACTIVITY_VIEW);
    }

    /**
     * Social links chosen in initAboutButtons. An empty string hides that link's wrapper, and when
     * all four are empty the whole social row is hidden.
     */
    private String facebook;
	private String ig;
	private String tg;
	private String yt;
	private String policy;

    private void aboutLine1BtnAction() {
		startActivityForResult(new Intent(this, FaqActivity.class), 0);
	}

	/**
	 * Opens BottomNavActivity at index 5. The online-support button and the support button set up
	 * in onCreate open the same screen.
	 */
	private void aboutLine2BtnAction() {
        startActivity(BottomNavActivity.Companion.start(this, 5, null, null));
    }

    private void aboutLine3BtnAction() {
		CommonUtils.openObdeniaOnGooglePlay(this);
	}

    /**
     * Wired only in the custom build, to the extra row that is made visible there. It delegates to
     * the base class's button2Action with true.
     */
    private void openLine3BtnAction() {
        button2Action(true);
    }

	private void aboutLine7BtnAction() {
		CommonUtils.openWebPage(this, policy);
	}

	private void aboutLine4_1BtnAction() {
		CommonUtils.openWebPage(this, facebook);
	}

	private void aboutLine4_2BtnAction() {
		if (BuildConfig.CUSTOM_MODE)
			CommonUtils.openWebPage(this, "");
		else
			CommonUtils.openWebPage(this, "https://www.instagram.com/vendor_eu/");
	}

	private void aboutLine4_3BtnAction() {
		if (BuildConfig.CUSTOM_MODE)
			CommonUtils.openWebPage(this, "");
		else
			CommonUtils.openWebPage(this, "http://vk.com/vendor");
	}

	/**
	 * Picks the channel from the stored language code, "ru", "uk" or "be". For any other code, or
	 * no code, nothing is opened.
	 */
	private void aboutLine4_4BtnAction() {
		if (BuildConfig.CUSTOM_MODE) {
			CommonUtils.openWebPage(this, "");
		} else {
			if (Objects.equals(GlobalContext.get().getSharedPrefDb().getCurrentLanguageCodeWithoutDef(), "ru")) {
				CommonUtils.openWebPage(this, "https://t.me/vendor_eu_ru");
			} else if (Objects.equals(GlobalContext.get().getSharedPrefDb().getCurrentLanguageCodeWithoutDef(), "uk")) {
				CommonUtils.openWebPage(this, "https://t.me/vendor_eu");
			} else if (Objects.equals(GlobalContext.get().getSharedPrefDb().getCurrentLanguageCodeWithoutDef(), "be")) {
				CommonUtils.openWebPage(this, "https://t.me/vendor_by");
			}
		}
	}

	private void aboutLine4_5BtnAction() {
		if (BuildConfig.CUSTOM_MODE)
			CommonUtils.openWebPage(this, "");
		else
			CommonUtils.openWebPage(this, "");
	}

	private void aboutLine5BtnAction() {
		CommonUtils.openWebPage(this, www);
	}

	/**
	 * Opens the open-source notices screen with request code 5000, which onActivityResult does not
	 * match.
	 */
	private void aboutLine6BtnAction() {
		startActivityForResult(new Intent(getApplicationContext(),
				WebViewOpenSourceActivity.class), 5000);
	}

	/**
	 * Resets the social links, then picks www, policy and the social links for the build mode and
	 * current language, and fills the ^version^ and ^www^ placeholders of the version text. After
	 * that it finds the about views, underlines the link texts, hides wrappers whose link is
	 * empty, and attaches the click handlers. It reads aboutLayout and searchLayout, so onCreate
	 * must assign both before postLoadLayouts runs.
	 */
	private void initAboutButtons() {
		facebook = "";
		ig = "";
		tg = "";
		yt = "";

		String html;

		// The custom build has one site per language group, with "ru", "be" and "uk" sharing one,
		// and a single policy page. The social links stay empty, so the social row is hidden
		// there.
		if (BuildConfig.CUSTOM_MODE) {
			policy = "https://partner.example/info/regulations/privacy_policy_ro.php";

			switch (GlobalContext.get().getCurrentLangAbbrev()) {
				case "ru", "be", "uk" -> www = "https://partner.example/ru";
				case "ro" -> www = "https://partner.example/ro";
				default -> www = "https://partner.example/en";
			}

			// The version string resource holds ^version^ and ^www^ placeholders. They are
			// replaced with the app version and an HTML link tag, which is rendered later by
			// CustomHtml.fromHtml.
			html = getString(R.string.about_version)
					.replace("^version^", AppUtils.getAppVersionName(this))
					.replace("^www^", CustomHtml.getLinkTag(www, "www.partner.example"));
		} else {

			// Languages without their own localised site here (en, ro) use the English site.
			switch (GlobalContext.get().getCurrentLangAbbrev()) {
				case "en" -> {
					www = "http://www.vendor.example/en/";
					facebook = "https://www.facebook.com/people/vendor.en/100000000000001/";
					ig = "https://www.instagram.com/vendor.en/";
					policy = "https://vendor.example/info/regulations/privacy_policy_en.php";
				}
				case "be" -> {
					www = "http://www.vendor-by.example/";
					facebook = "https://www.facebook.com/vendor.by";
					policy = "https://vendor.example/info/regulations/privacy_policy_ru.php";
				}
				case "ru" -> {
					www = "http://www.vendor.example/ru/";
					facebook = "https://www.facebook.com/vendor.eu";
					ig = "https://www.instagram.com/vendor_eu/";
					tg = "https://t.me/vendor_eu_ru";
					policy = "https://vendor.example/info/regulations/privacy_policy_ru.php";
				}
				case "uk" -> {
					www = "http://www.vendor.example/ua/";
					facebook = "https://www.facebook.com/vendor.eu";
					ig = "https://www.instagram.com/vendor_eu/";
					tg = "https://t.me/vendor_eu";
					policy = "https://vendor.example/info/regulations/privacy_policy_ua.php";
				}
				case "ro" -> {
					www = "http://www.vendor.example/en/";
					facebook = "https://www.facebook.com/vendor.md";
					policy = "https://vendor.example/info/regulations/privacy_policy_en.php";
				}
				case "de" -> {
					www = "http://www.vendor.example/de/";
					policy = "https://vendor.example/info/regulations/privacy_policy_en.php";
				}
				case "it" -> {
					www = "http://www.vendor.example/it/";
					policy = "https://vendor.example/info/regulations/privacy_policy_en.php";
				}
				case "sk" -> {
					www = "http://www.vendor.example/sk/";
					policy = "https://vendor.example/info/regulations/privacy_policy_en.php";
				}
				case "pl" -> {
					www = "http://www.vendor.example/en/";
					facebook = "https://www.facebook.com/people/vendor.pl/100000000000002/";
					policy = "https://vendor.example/info/regulations/privacy_policy_pl.php";
				}
				case "hu" -> {
					www = "http://www.vendor.example/hu/";
					policy = "https://vendor.example/info/regulations/privacy_policy_en.php";
				}
				case "bg" -> {
					www = "http://www.vendor.example/bg/";
					policy = "https://vendor.example/info/regulations/privacy_policy_en.php";
				}
				case "sl" -> {
					www = "http://www.vendor.example/si/";
					policy = "https://vendor.example/info/regulations/privacy_policy_en.php";
				}
				case "lt" -> {
					www = "http://www.vendor.example/lt/";
					policy = "https://vendor.example/info/regulations/privacy_policy_en.php";
				}
				case "fr" -> {
					www = "http://www.vendor.example/fr/";
					policy = "https://vendor.example/info/regulations/privacy_policy_en.php";
				}
				case "nl" -> {
					www = "http://www.vendor.example/nl/";
					policy = "https://vendor.example/info/regulations/privacy_policy_en.php";
				}
				case "da" -> {
					www = "http://www.vendor.example/dk/";
					policy = "https://vendor.example/info/regulations/privacy_policy_en.php";
				}
				case "cs" -> {
					www = "http://www.vendor.example/cz/";
					policy = "https://vendor.example/info/regulations/privacy_policy_cz.php";
				}
				case "fi" -> {
					www = "http://www.vendor.example/fi/";
					policy = "https://vendor.example/info/regulations/privacy_policy_en.php";
				}
				case "nb" -> {
					www = "http://www.vendor.example/no/";
					policy = "https://vendor.example/info/regulations/privacy_policy_en.php";
				}
				case "sv" -> {
					www = "http://www.vendor.example/se/";
					policy = "https://vendor.example/info/regulations/privacy_policy_en.php";
				}
				case "el" -> {
					www = "http://www.vendor.example/gr/";
					policy = "https://vendor.example/info/regulations/privacy_policy_en.php";
				}
				case "tr" -> {
					www = "http://www.vendor.example/tr/";
					policy = "https://vendor.example/info/regulations/privacy_policy_en.php";
				}
				case "lv" -> {
					www = "http://www.vendor.example/lv/";
					policy = "https://vendor.example/info/regulations/privacy_policy_en.php";
				}
				case "ja" -> {
					www = "http://www.vendor.example/jp/";
					policy = "https://vendor.example/info/regulations/privacy_policy_en.php";
				}
				case "ko" -> {
					www = "http://www.vendor.example/kr/";
					policy = "https://vendor.example/info/regulations/privacy_policy_en.php";
				}
				case "id" -> {
					www = "http://www.vendor.example/id/";
					policy = "https://vendor.example/info/regulations/privacy_policy_en.php";
				}
				case "pt-br" -> {
					www = "http://www.vendor.example/br/";
					policy = "https://vendor.example/info/regulations/privacy_policy_en.php";
				}
				case "pt-pt" -> {
					www = "http://www.vendor.example/pt/";
					policy = "https://vendor.example/info/regulations/privacy_policy_en.php";
				}
				case "zh" -> {
					www = "http://www.vendor.example/cn/";
					policy = "https://vendor.example/info/regulations/privacy_policy_en.php";
				}
				case "ka" -> {
					www = "http://www.vendor.example/ge/";
					policy = "https://vendor.example/info/regulations/privacy_policy_en.php";
				}
				// Any language not listed falls back to the English site and policy and gets no
				// social links.
				default -> {
					www = "http://www.vendor.example/en/";
					facebook = "";
					ig = "";
					tg = "";
					policy = "https://vendor.example/info/regulations/privacy_policy_en.php";
				}
			}

			html = getString(R.string.about_version)
					.replace("^version^", AppUtils.getAppVersionName(this))
					.replace("^www^", CustomHtml.getLinkTag(www, "www.vendor.example"));
		}

		View mLine1Layout = aboutLayout.findViewById(R.id.line_1_layout);
		TextView mLine1LayoutText = ((TextView)aboutLayout.findViewById(R.id.line_1_layout_text));
		mLine1LayoutText.setPaintFlags(mLine1LayoutText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		View mLine2Layout = aboutLayout.findViewById(R.id.line_2_layout);
		if (BuildConfig.CUSTOM_MODE)
			mLine2Layout.setVisibility(View.GONE);
		TextView mLine2LayoutText = ((TextView)aboutLayout.findViewById(R.id.line_2_layout_text));
		mLine2LayoutText.setPaintFlags(mLine2LayoutText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		Button mOnlineSupport = (Button) aboutLayout.findViewById(R.id.online_support_button);

		View mLine3Layout = aboutLayout.findViewById(R.id.line_3_layout);
		TextView mLine3LayoutText = ((TextView)aboutLayout.findViewById(R.id.line_3_layout_text));
		mLine3LayoutText.setPaintFlags(mLine3LayoutText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        TextView mLine3LayoutTextOpenInGp = ((TextView)aboutLayout.findViewById(R.id.line_3_layout_2_text));
        mLine3LayoutTextOpenInGp.setPaintFlags(mLine3LayoutText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        View mLine3LayoutTextOpenInGpLayout = aboutLayout.findViewById(R.id.line_3_layout_2);

        View mLine4Layout = aboutLayout.findViewById(R.id.line_4_layout);
		TextView mLine4LayoutText = ((TextView)aboutLayout.findViewById(R.id.line_4_layout_text));
		mLine4LayoutText.setPaintFlags(mLine3LayoutText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		Button mSocial1 = (Button) aboutLayout.findViewById(R.id.social_1_button);
		Button mSocial2 = (Button) aboutLayout.findViewById(R.id.social_2_button);
		Button mSocial3 = (Button) aboutLayout.findViewById(R.id.social_3_button);
		Button mSocial4 = (Button) aboutLayout.findViewById(R.id.social_4_button);
		Button mSocial5 = (Button) aboutLayout.findViewById(R.id.social_5_button);

		View social1Wrapper = aboutLayout.findViewById(R.id.social_1_wrapper);
		View social2Wrapper = aboutLayout.findViewById(R.id.social_2_wrapper);
		View social3Wrapper = aboutLayout.findViewById(R.id.social_3_wrapper);
		View social4Wrapper = aboutLayout.findViewById(R.id.social_4_wrapper);
		View social5Wrapper = aboutLayout.findViewById(R.id.social_5_wrapper);

		View mLine5Layout = aboutLayout.findViewById(R.id.line_5_layout);
		TextView mLine5LayoutText = ((TextView)aboutLayout.findViewById(R.id.line_5_layout_text));

		TextView mLine6LayoutText = ((TextView)aboutLayout.findViewById(R.id.line_6_layout_text));

		View mLine7Layout = aboutLayout.findViewById(R.id.line_7_layout);
		TextView mLine7LayoutText = ((TextView)aboutLayout.findViewById(R.id.line_7_layout_text));

		// The title icon is recoloured only when the night resource flag is true.
		View icon = aboutLayout.findViewById(R.id.title_icon);
		if (getResources().getBoolean(R.bool.night))
			handleIcon(icon, this);

		mLine7LayoutText.setPaintFlags(mLine3LayoutText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		mLine6LayoutText.setText(getString(R.string.about_open_source, getString(R.string.app_name)));

		View mLine6Layout = aboutLayout.findViewById(R.id.line_6_layout);
		TextView mLine6LayoutTextBtn = ((TextView)aboutLayout.findViewById(R.id.line_6_layout_text_btn));
		mLine6LayoutTextBtn.setPaintFlags(mLine6LayoutTextBtn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		// The "all" checkbox sits in the search form, not the about section. It is hidden in the
		// custom build, and findJourneysIfCan passes its checked state into the OrderBillet.
		CheckBox checkAll = (CheckBox) searchLayout.findViewById(R.id.check_all);

		// Only the custom build shows the row that calls openLine3BtnAction, and it hides the
		// "all" checkbox.
		if (BuildConfig.CUSTOM_MODE) {
			mLine3LayoutTextOpenInGpLayout.setVisibility(View.VISIBLE);
			mLine3LayoutTextOpenInGp.setOnClickListener((View v) -> openLine3BtnAction());
			checkAll.setVisibility(View.GONE);

			if (facebook.isEmpty())
				social1Wrapper.setVisibility(View.GONE);
			else
				social1Wrapper.setVisibility(View.VISIBLE);

			if (ig.isEmpty())
				social2Wrapper.setVisibility(View.GONE);
			else
				social2Wrapper.setVisibility(View.VISIBLE);

			if (yt.isEmpty())
				social3Wrapper.setVisibility(View.GONE);
			else
				social3Wrapper.setVisibility(View.VISIBLE);

			if (tg.isEmpty())
				social4Wrapper.setVisibility(View.GONE);
			else
				social4Wrapper.setVisibility(View.VISIBLE);

			if (yt.isEmpty())
				social5Wrapper.setVisibility(View.GONE);
			else
				social5Wrapper.setVisibility(View.VISIBLE);

			// When no social link is set, the whole social row goes away. Otherwise tapping the
			// row opens AlertSocials with all four links.
			if (facebook.isEmpty() && ig.isEmpty() && yt.isEmpty() && tg.isEmpty())
				mLine4Layout.setVisibility(View.GONE);
		} else {
			mLine3LayoutTextOpenInGpLayout.setVisibility(View.GONE);

			if (Objects.equals(GlobalContext.get().getSharedPrefDb().getCurrentLanguageCodeWithoutDef(), "ru") ||
					Objects.equals(GlobalContext.get().getSharedPrefDb().getCurrentLanguageCodeWithoutDef(), "uk") ||
					Objects.equals(GlobalContext.get().getSharedPrefDb().getCurrentLanguageCodeWithoutDef(), "be")) {
				social4Wrapper.setVisibility(View.INVISIBLE);
			} else {
				social4Wrapper.setVisibility(View.INVISIBLE);
			}

			if (facebook.isEmpty())
				social1Wrapper.setVisibility(View.GONE);
			else
				social1Wrapper.setVisibility(View.VISIBLE);

			if (ig.isEmpty())
				social2Wrapper.setVisibility(View.GONE);
			else
				social2Wrapper.setVisibility(View.VISIBLE);

			if (yt.isEmpty())
				social3Wrapper.setVisibility(View.GONE);
			else
				social3Wrapper.setVisibility(View.VISIBLE);

			if (tg.isEmpty())
				social4Wrapper.setVisibility(View.GONE);
			else
				social4Wrapper.setVisibility(View.VISIBLE);

			if (yt.isEmpty())
				social5Wrapper.setVisibility(View.GONE);
			else
				social5Wrapper.setVisibility(View.VISIBLE);

			if (facebook.isEmpty() && ig.isEmpty() && yt.isEmpty() && tg.isEmpty())
				mLine4Layout.setVisibility(View.GONE);
		}
        // The version text is set only now, after both branches have chosen www and built html.
        mLine5LayoutText.setText(CustomHtml.fromHtml(html));

		mLine1Layout.setOnClickListener(v -> aboutLine1BtnAction());

        mLine2Layout.setOnClickListener(v -> aboutLine2BtnAction());

        mOnlineSupport.setOnClickListener(v -> aboutLine2BtnAction());

        mLine3Layout.setOnClickListener(v -> aboutLine3BtnAction());

		mSocial1.setOnClickListener(v -> aboutLine4_1BtnAction());

		mSocial2.setOnClickListener(v -> aboutLine4_2BtnAction());

		mSocial3.setOnClickListener(v -> aboutLine4_3BtnAction());

		mSocial4.setOnClickListener(v -> aboutLine4_4BtnAction());

		mSocial5.setOnClickListener(v -> aboutLine4_5BtnAction());

		// The row passes every social link to AlertSocials, including empty ones, and lets that
		// screen decide what to show.
		mLine4Layout.setOnClickListener(v -> {
			startActivity(AlertSocials.Companion.getIntent(this, "", facebook, tg, ig, yt));
		});

		mLine5Layout.setOnClickListener(v -> aboutLine5BtnAction());

        mLine6Layout.setOnClickListener(v -> aboutLine6BtnAction());

		mLine7Layout.setOnClickListener(v -> aboutLine7BtnAction());
	}

	/**
	 * Current endpoints of the search. null means none has been chosen yet: findJourneysIfCan will
	 * not search and highlights the field instead, and setPlaceFrom and setPlaceTo ignore null
	 * values.
	 */
	private ApiAutocomplete.ApiSuggestion placeFrom;
	private ApiAutocomplete.ApiSuggestion placeTo;

	/**
	 * While ONLY_TO_FILL_SAVED_CITIES is true, initPlacesForCurrentTransport skips both the
	 * IP-based lookup and setDefCities, and clears the place fields when no direction is saved.
	 */
	boolean TO_SHOW_DEFAULT_CITIES = true;
	boolean ONLY_TO_FILL_SAVED_CITIES = true;

	/**
	 * Fills both date fields without changing returnTicket. The outbound date is the open label,
	 * or today's date when the stored date is missing or earlier than now, or else the stored
	 * date. The return date is shown only when returnTicket is set and either it is not before the
	 * outbound date or the outbound date is open. For example, outbound day 10 and return day 8
	 * with returnTicket set clear the return field and switch the icon to add_backwards.
	 */
	public void setIfDatesSaved(Date dateTowards, Date dateBackwards, boolean openDateTowards, boolean openDateBackwards) {
		if (openDateTowards) {
			paramDateThere.setTextETF(getStringFromRes(R.string.date_open));
		} else if (dateTowards == null || dateTowards.before(Calendar.getInstance().getTime())) {
			String date = TimeConverterUtils.getStringFromDateShiftedForNDays(Calendar.getInstance().getTime(), 0);
			paramDateThere.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(date));
		} else {
			String date = TimeConverterUtils.getStringFromDate(dateTowards);
			paramDateThere.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(date));
		}

		if (openDateBackwards) {
			paramDateBack.setTextETF(getStringFromRes(R.string.date_open));
		} else if ((dateTowards != null && dateBackwards != null && returnTicket
				&& !dateBackwards.before(dateTowards)) ||
				(openDateTowards && dateBackwards != null && returnTicket)) {
			String date = TimeConverterUtils.getStringFromDate(dateBackwards);
			paramDateBack.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(date));
			imageAddDelBackwardDate.setImageDrawable(getDrawableByNameOrDefault(this, "close_backwards"));
			handleIcon(imageAddDelBackwardDate, this);
		} else {
			paramDateBack.setTextETF("");
			imageAddDelBackwardDate.setImageDrawable(getDrawableByNameOrDefault(this, "add_backwards"));
			handleIconBlue(imageAddDelBackwardDate, this);
		}
	}

	/**
	 * Selects the all-transport tab, which works from the bus stores. currentTransport must be set
	 * before initPlacesForCurrentTransport and setHistoryArrayAdapter, because both read the
	 * FjParamsDb of currentTransport. returnTicket must be reloaded before isOpenDateBack, which
	 * returns false whenever returnTicket is false.
	 */
	public void activateType_0() {
        // line_4_layout is visible only on the train tab and line_5_layout only on the air tab, so
        // the other tabs hide both.
        middlePartView.findViewById(R.id.line_4_layout).setVisibility(View.GONE);
        middlePartView.findViewById(R.id.line_5_layout).setVisibility(View.GONE);
        typeTrans_0_Text.setTextColor(getColorFromRes(R.color.intro_text_color));
        ImageViewCompat.setImageTintList(typeTrans_0_Image, ColorStateList.valueOf(Color.parseColor("#00ABFF")));
        disactivateType_1();
        disactivateType_2();
        disactivateType_3();
        currentTransport = ApiEnums.ApiTrans.ALL;
        initPlacesForCurrentTransport();
		// Region 103 gets its own title for this tab.
		if (GlobalContext.get().getChoosenRegion(this) != 103)
			setMidContentTitle(getString(R.string.search_all_title));
		else
			setMidContentTitle(getString(R.string.search_all_title_byn));
		setHistoryArrayAdapter();
        returnTicket = GlobalContext.get().isReturnBus();
        GlobalContext.get().setChosenTransport(this,  currentTransport);
		boolean openDateTowards = isOpenDateForward();
		boolean openDateBackwards = isOpenDateBack();
		Date dateTowards = null;
		Date dateBackwards = null;
		// A missing outbound date is replaced with now and saved back, so later reads of the bus
		// store find a value.
		if (!openDateTowards) {
			dateTowards = GlobalContext.get().getDateThereBus();
			if (dateTowards == null) {
				dateTowards = new Date();
				GlobalContext.get().setDateThereBus(dateTowards);
			}
		}
		if (!openDateBackwards) {
			dateBackwards = GlobalContext.get().getDateBackBus();
			if (returnTicket) {
				imageAddDelBackwardDate.setImageDrawable(getDrawableByNameOrDefault(this, "close_backwards"));
				handleIcon(imageAddDelBackwardDate, this);
			}
		}
		setIfDatesSaved(dateTowards, dateBackwards, openDateTowards, openDateBackwards);
	}

	/**
	 * Selects the bus tab. The back date is loaded whenever the back date itself is not open, so
	 * an open "there" date still keeps the saved back date.
	 */
	public void activateType_1() {
        middlePartView.findViewById(R.id.line_4_layout).setVisibility(View.GONE);
        middlePartView.findViewById(R.id.line_5_layout).setVisibility(View.GONE);
		typeTrans_1_Text.setTextColor(getColorFromRes(R.color.intro_text_color));
		typeTrans_1_Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "intro_bus", CommonUtils.DEFAULT_IMAGE_NAME));
        ImageViewCompat.setImageTintList(typeTrans_1_Image, ColorStateList.valueOf(Color.parseColor("#00ABFF")));
		disactivateType_0();
		disactivateType_2();
		disactivateType_3();
		currentTransport = ApiEnums.ApiTrans.BUS;
		initPlacesForCurrentTransport();
		setMidContentTitle(getString(R.string.search_bus_title));
		setHistoryArrayAdapter();
		returnTicket = GlobalContext.get().isReturnBus();
        GlobalContext.get().setChosenTransport(this,  currentTransport);
		boolean openDateTowards = isOpenDateForward();
		boolean openDateBackwards = isOpenDateBack();
		Date dateTowards = null;
		Date dateBackwards = null;
		if (!openDateTowards) {
			dateTowards = GlobalContext.get().getDateThereBus();
			if (dateTowards == null) {
				dateTowards = new Date();
				GlobalContext.get().setDateThereBus(dateTowards);
			}
		}
		if (returnTicket) {
			imageAddDelBackwardDate.setImageDrawable(getDrawableByNameOrDefault(this, "close_backwards"));
			handleIcon(imageAddDelBackwardDate, this);
		}
		if (!openDateBackwards) {
			dateBackwards = GlobalContext.get().getDateBackBus();
		}
		setIfDatesSaved(dateTowards, dateBackwards, openDateTowards, openDateBackwards);
	}

	/**
	 * Selects the train tab. It works like the other tabs but uses the train stores, shows
	 * line_4_layout, and is the only tab that puts the saved train times back into the time
	 * fields.
	 */
	public void activateType_2() {
        middlePartView.findViewById(R.id.line_4_layout).setVisibility(View.VISIBLE);
        middlePartView.findViewById(R.id.line_5_layout).setVisibility(View.GONE);
		typeTrans_2_Text.setTextColor(getColorFromRes(R.color.intro_text_color));
		typeTrans_2_Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "intro_train", CommonUtils.DEFAULT_IMAGE_NAME));
        ImageViewCompat.setImageTintList(typeTrans_2_Image, ColorStateList.valueOf(Color.parseColor("#00ABFF")));
		disactivateType_0();
		disactivateType_1();
		disactivateType_3();
		currentTransport = ApiEnums.ApiTrans.TRAIN;
		initPlacesForCurrentTransport();
		setMidContentTitle(getString(R.string.search_train_title));
		setHistoryArrayAdapter();
		returnTicket = GlobalContext.get().isReturnTrain();
        GlobalContext.get().setChosenTransport(this,  currentTransport);
		// returnTicket is reloaded from the train flag before these reads, so isOpenDateBack
		// sees the train flag.
		boolean openDateTowards = isOpenDateForward();
		boolean openDateBackwards = isOpenDateBack();
		Date dateTowards = null;
		Date dateBackwards = null;
		if (!openDateTowards) {
			dateTowards = GlobalContext.get().getDateThereTrain();
			if (dateTowards == null) {
				dateTowards = new Date();
				GlobalContext.get().setDateThereTrain(dateTowards);
			}
		}
		if (!openDateBackwards) {
			if (returnTicket) {
				imageAddDelBackwardDate.setImageDrawable(getDrawableByNameOrDefault(this, "close_backwards"));
				handleIcon(imageAddDelBackwardDate, this);
			}
			dateBackwards = GlobalContext.get().getDateBackTrain();
			returnTicket = GlobalContext.get().isReturnTrain();
		}
		// Times are restored only here. Other tabs leave the time fields as they were and hide
		// line_4_layout.
		paramTimeThere.setTextETF(GlobalContext.get().getTimeThereTrain());
		paramTimeBack.setTextETF(GlobalContext.get().getTimeBackTrain());
		setIfDatesSaved(dateTowards, dateBackwards, openDateTowards, openDateBackwards);
	}

	/**
	 * Selects the air tab from the plane stores and shows line_5_layout. The passenger summary
	 * itself is refreshed only in onCreate and after the passenger picker returns.
	 */
	public void activateType_3() {
        middlePartView.findViewById(R.id.line_4_layout).setVisibility(View.GONE);
        middlePartView.findViewById(R.id.line_5_layout).setVisibility(View.VISIBLE);
		typeTrans_3_Text.setTextColor(getColorFromRes(R.color.intro_text_color));
		typeTrans_3_Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "intro_plane", CommonUtils.DEFAULT_IMAGE_NAME));
		ImageViewCompat.setImageTintList(typeTrans_3_Image, ColorStateList.valueOf(Color.parseColor("#00ABFF")));
		disactivateType_0();
		disactivateType_1();
		disactivateType_2();
		currentTransport = ApiEnums.ApiTrans.AIR;
		initPlacesForCurrentTransport();
		setMidContentTitle(getString(R.string.search_plane_title));
		setHistoryArrayAdapter();
		returnTicket = GlobalContext.get().isReturnPlane();
        GlobalContext.get().setChosenTransport(this,  currentTransport);
		boolean openDateTowards = isOpenDateForward();
		boolean openDateBackwards = isOpenDateBack();
		Date dateTowards = null;
		Date dateBackwards = null;
		if (!openDateTowards) {
			dateTowards = GlobalContext.get().getDateTherePlane();
			if (dateTowards == null) {
				dateTowards = new Date();
				GlobalContext.get().setDateTherePlane(dateTowards);
			}
		}
		if (!openDateBackwards) {
			dateBackwards = GlobalContext.get().getDateBackPlane();
			if (returnTicket) {
				imageAddDelBackwardDate.setImageDrawable(getDrawableByNameOrDefault(this, "close_backwards"));
				handleIcon(imageAddDelBackwardDate, this);
			}
		}
		setIfDatesSaved(dateTowards, dateBackwards, openDateTowards, openDateBackwards);
	}

	/**
	 * Tab 0 keeps its drawable and is only tinted grey, while tabs 1 to 3 also switch to their
	 * "_dis" drawable.
	 */
	public void disactivateType_0() {
		typeTrans_0_Text.setTextColor(getColorFromRes(R.color.almost_black));
		ImageViewCompat.setImageTintList(typeTrans_0_Image, ColorStateList.valueOf(getColorFromRes(R.color.almost_black)));
	}

	public void disactivateType_1() {
		typeTrans_1_Text.setTextColor(getColorFromRes(R.color.almost_black));
		typeTrans_1_Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "intro_bus_dis", CommonUtils.DEFAULT_IMAGE_NAME));
		ImageViewCompat.setImageTintList(typeTrans_1_Image, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.almost_black)));
	}

	public void disactivateType_2() {
		typeTrans_2_Text.setTextColor(getColorFromRes(R.color.almost_black));
		typeTrans_2_Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "intro_train_dis", CommonUtils.DEFAULT_IMAGE_NAME));
		ImageViewCompat.setImageTintList(typeTrans_2_Image, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.almost_black)));
	}

	public void disactivateType_3() {
		typeTrans_3_Text.setTextColor(getColorFromRes(R.color.almost_black));
		typeTrans_3_Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "intro_plane_dis", CommonUtils.DEFAULT_IMAGE_NAME));
		ImageViewCompat.setImageTintList(typeTrans_3_Image, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.almost_black)));
	}

	/**
	 * Finds the tab views and wires each transport button through switchCurrentTransport, so
	 * tapping the active tab falls back to all transports. It must run before initSearchLayer,
	 * because initSearchLayer ends with switchCurrentTransport, which recolours these views.
	 */
	public void initTypeTransportLayout() {
        tab0Layout = (RelativeLayout) typeTransportLayout.findViewById(R.id.tab_0_layout);
        tab1Layout = (RelativeLayout) typeTransportLayout.findViewById(R.id.tab_1_layout);
        tab2Layout = (RelativeLayout) typeTransportLayout.findViewById(R.id.tab_2_layout);
        tab3Layout = (RelativeLayout) typeTransportLayout.findViewById(R.id.tab_3_layout);
        tab4Layout = (RelativeLayout) typeTransportLayout.findViewById(R.id.tab_4_layout);

		// In region 103 the train and air tabs are hidden when their static switches are false.
		// With the defaults shown, only the air tab goes.
		if (GlobalContext.get().getChoosenRegion(this) == 103) {
			if (!TRAINS_ALLOWED_FOR_BELARUS) {
				tab2Layout.setVisibility(View.GONE);
			}
			if (!PLANES_ALLOWED_FOR_BELARUS) {
				tab3Layout.setVisibility(View.GONE);
			}
		}


		typeTrans_0_Button = (Button) typeTransportLayout.findViewById(R.id.tab_0_button);
		typeTrans_0_Text = (TextView) typeTransportLayout.findViewById(R.id.tab_0_text);
		typeTrans_0_Image = (ImageView) typeTransportLayout.findViewById(R.id.tab_0_image);

		typeTrans_1_Button = (Button) typeTransportLayout.findViewById(R.id.tab_1_button);
		typeTrans_1_Text = (TextView) typeTransportLayout.findViewById(R.id.tab_1_text);
		typeTrans_1_Image = (ImageView) typeTransportLayout.findViewById(R.id.tab_1_image);

		typeTrans_2_Button = (Button) typeTransportLayout.findViewById(R.id.tab_2_button);
		typeTrans_2_Text = (TextView) typeTransportLayout.findViewById(R.id.tab_2_text);
		typeTrans_2_Image = (ImageView) typeTransportLayout.findViewById(R.id.tab_2_image);

		typeTrans_3_Button = (Button) typeTransportLayout.findViewById(R.id.tab_3_button);
		typeTrans_3_Text = (TextView) typeTransportLayout.findViewById(R.id.tab_3_text);
		typeTrans_3_Image = (ImageView) typeTransportLayout.findViewById(R.id.tab_3_image);

		ImageView typeTransImage04 = (ImageView) typeTransportLayout.findViewById(R.id.tab_4_image);
		ImageViewCompat.setImageTintList(typeTransImage04, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.almost_black)));
		typeTrans_4_Button = (Button) typeTransportLayout.findViewById(R.id.tab_4_button);

		typeTrans_0_Button.setOnClickListener(v -> {
			switchCurrentTransport(ApiEnums.ApiTrans.ALL);
        });

		typeTrans_1_Button.setOnClickListener(v -> {
			switchCurrentTransport(ApiEnums.ApiTrans.BUS);
        });
		typeTrans_2_Button.setOnClickListener(v -> {
			switchCurrentTransport(ApiEnums.ApiTrans.TRAIN);
        });
		typeTrans_3_Button.setOnClickListener(v -> {
			switchCurrentTransport(ApiEnums.ApiTrans.AIR);
        });

		// Show the parcel dialog only if it is not already shown
		typeTrans_4_Button.setOnClickListener(v -> {
			// Repeated taps then do not stack dialogs.
			boolean noParcelDialogShown = true;
			// Looks through every fragment attached to the support fragment manager for a
			// ParcelDialogFragment already showing.
			List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
			for (Fragment fragment : fragmentList){
				if (fragment instanceof ParcelDialogFragment) {
					noParcelDialogShown = false;
					break;
				}
			}
			if (noParcelDialogShown) {
				ParcelDialogFragment dialog = new ParcelDialogFragment();
				dialog.show(getSupportFragmentManager(), "ParcelDialogFragment");
			}
		});
	}

	/**
	 * The order matters: the tabs must exist before initSearchLayer activates one, and
	 * middlePartView, inflated as INVISIBLE in onCreate, is shown only once everything is filled
	 * in.
	 */
	public void postLoadLayouts(){
	    initTypeTransportLayout();
	    initSearchLayer();
	    initAboutButtons();
		middlePartView.setVisibility(View.VISIBLE);
	}

    /**
     * historyIdArray holds each saved direction's index as a string, and arrayFrom and arrayTo map
     * that string to the from and to names. listViewButtonClick parses the string back into an
     * FjParamsDb index.
     */
    ArrayList<String> historyIdArray = new ArrayList<String>();
	HashMap<String, String> arrayFrom = new HashMap<String, String>();
	HashMap<String, String> arrayTo = new HashMap<String, String>();

    /**
     * Builds new collections each time rather than clearing the old ones, so an adapter still
     * holding the old lists is not changed. For example, saved items (A,B) and (C,D) give ids "0"
     * and "1", arrayFrom {"0":A,"1":C} and arrayTo {"0":B,"1":D}.
     */
    public void createDataForHistoryArray() {
        historyIdArray = new ArrayList<String>();
		arrayFrom = new HashMap<String, String>();
		arrayTo = new HashMap<String, String>();

        FjParamsDb fjParamsDb = GlobalContext.get().getFjParamsDb(currentTransport);

        for (int i = 0; i < fjParamsDb.getItems().size(); i++) {
            String param = String.valueOf(i);
            String from = fjParamsDb.getItems().get(i).getPlaceFrom().getPlaceName();
            String to = fjParamsDb.getItems().get(i).getPlaceTo().getPlaceName();
			SpannableString spannedRightArrowFinal = CommonUtils.getRightTextArrowWithSizeAndColor(2.0f, getColorFromRes(R.color.intro_text_color));
			spannedRightArrowFinal.setSpan(new StyleSpan(Typeface.BOLD), 0, spannedRightArrowFinal.length(), 0);
			SpannableStringBuilder fullDirection = new SpannableStringBuilder();
			fullDirection.append(from);
			fullDirection.append(" ");
			fullDirection.append(spannedRightArrowFinal);
			fullDirection.append(" ");
			fullDirection.append(to);
			String concat = from + SEPARATOR_FOR_DIRECTIONS + to;
            historyIdArray.add(String.valueOf(i));
			arrayFrom.put(historyIdArray.get(i), from);
			arrayTo.put(historyIdArray.get(i), to);
        }
    }

    /**
     * The adapter receives this activity as its AdapterInterface, so row taps come back to
     * listViewButtonClick. Nested scrolling is turned off so the list moves with the outer scroll
     * view.
     */
    public void setHistoryArrayAdapter() {
		createDataForHistoryArray();
		HistoryMainScreenArrayAdapter adapter =
				new HistoryMainScreenArrayAdapter(this, this, historyIdArray, arrayFrom, arrayTo);
		historyListView.setAdapter(adapter);
		historyListView.setNestedScrollingEnabled(false);
		historyListView.setLayoutManager(new LinearLayoutManager(this));
	}

	/**
	 * The adult count is always shown, while the other counts appear only when above zero, and the
	 * class comes last. For example, 2 adults, 1 teen, 0 toddlers and economy give "2 <adults>, 1
	 * <teens>, <economy>". apiPassengersAir must already be set, which is why onCreate loads it
	 * just before the first call.
	 */
	public void setTextForAmountOfPlanePassengers() {
		String adults = getString(R.string.amount_adults_postfix);
		String teens = getString(R.string.amount_teens_postfix);
		String toddlers = getString(R.string.amount_toddlers_postfix);

		String eco = getString(R.string.select_amount_economy);
		String business = getString(R.string.select_amount_business);

		String stringToFill = apiPassengersAir.getAdt() + " " + adults;
		if (apiPassengersAir.getChd() > 0) {
			stringToFill += ", " + apiPassengersAir.getChd() + " " + teens;
		}
		if (apiPassengersAir.getInf() > 0) {
			stringToFill += ", " + apiPassengersAir.getInf() + " " + toddlers;
		}
		if (apiPassengersAir.isBusinessClass()) {
			stringToFill += ", " + business;
		} else {
			stringToFill += ", " + eco;
		}

		amountOfPlanePassengers.setText(CommonUtils.getHighlightedString(stringToFill));
	}

	/**
	 * Sends the current counts and class to the picker under the same keys that onActivityResult
	 * reads back for CHOOSE_AMOUNT_OF_PASSENGERS_PLANE.
	 */
	public void amountOfPlanePassengersListener() {
		Intent intent = new Intent(SearchActivityMainScreen.this, SearchMainScreenPlanePassengersActivity.class);
		intent.putExtra("IS_BUSINESS_CLASS", apiPassengersAir.isBusinessClass());
		intent.putExtra("AMOUNT_OF_ADULTS", apiPassengersAir.getAdt());
		intent.putExtra("AMOUNT_OF_TEENS", apiPassengersAir.getChd());
		intent.putExtra("AMOUNT_OF_TODDLERS", apiPassengersAir.getInf());
		startActivityForResult(intent, CHOOSE_AMOUNT_OF_PASSENGERS_PLANE);
	}

    /**
     * In region 102 the stored currency is forced to RUB. The network client and server are then
     * set up again and the user is logged out. The logout observer registered in onCreate reacts
     * to that result by restarting the app.
     */
    public void checkIfChosenNotAllowedCurrency(){
		{
			String currentCurrencyCode = GlobalContext.get().getSharedPrefDb().getCurrentCurrencyCodeWithoutDefault();
			String rub = ApiCurrency.RUB.getId();
			Log.d(TAG, "checkIfChosenNotAllowedCurrency: >>>>>>>>>>>"+rub+" "+currentCurrencyCode);
			if (GlobalContext.get().getChoosenRegion(this) == 102 && !currentCurrencyCode.equals(rub)) {
				GlobalContext.get().getSharedPrefDb().setCurrency(ApiCurrency.RUB);
				Log.d(TAG, "checkIfChosenNotAllowedCurrency: ");
				GlobalContext.get().reInitRetrofit();
				getViewModel().initServer();
				getViewModel().logout();
			}
		}
    }

    /**
     * The currency check runs first, since it may lead to a restart. The screen content is
     * inflated hidden and shown by postLoadLayouts. The history list is first filled for the
     * default ALL transport and rebuilt later when switchCurrentTransport restores the saved tab.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("ORDER_KNOW","Start "+getClass().getSimpleName());

        checkIfChosenNotAllowedCurrency();

        this.setMidContentTitle(getString(R.string.search_bus_title));

        middlePartView = LayoutInflater.from(SearchActivityMainScreen.this).inflate(R.layout.search_activity_main_screen, null, false);
        middlePartView.setVisibility(View.INVISIBLE);
        this.setMidContentView(middlePartView);

        typeTransportLayout = (RelativeLayout)middlePartView.findViewById(R.id.search_type_transport_layout);
        if(BuildConfig.CUSTOM_MODE)
			typeTransportLayout.setVisibility(View.GONE);
		searchLayout = (RelativeLayout)middlePartView.findViewById(R.id.directions_and_time_layout);

		View ukLayout = middlePartView.findViewById(R.id.uk_layout);
		if (BuildConfig.HAS_UKRAINE_BANNER && GlobalContext.get().getChoosenRegion(this) != 103)
			ukLayout.setVisibility(View.VISIBLE);
		else
			ukLayout.setVisibility(View.GONE);


        amountOfPlanePassengers = middlePartView.findViewById(R.id.amount_of_passengers_text);
        amountOfPlanePassengers.setOnClickListener(v -> amountOfPlanePassengersListener());
        RelativeLayout historyView = (RelativeLayout)middlePartView.findViewById(R.id.search_history_layout);
		historyListView = (RecyclerView) historyView.findViewById(R.id.search_history_list_view);

		handleIcon(historyView.findViewById(R.id.title_icon), this);

		setHistoryArrayAdapter();

        RelativeLayout popularView = (RelativeLayout)middlePartView.findViewById(R.id.search_popular_layout);
        popularView.setVisibility(View.GONE);

		RelativeLayout subscribeView = (RelativeLayout)middlePartView.findViewById(R.id.subscribe_layout);

		if(BuildConfig.CUSTOM_MODE)
			subscribeView.setVisibility(View.GONE);

		EditText et = subscribeView.findViewById(R.id.subscribe_et);
		View action = subscribeView.findViewById(R.id.subscribe_et_action);

		// The text listener callback returns null and does nothing else. The typed address is read
		// only when the action view is tapped.
		etListener(et, s -> null);

		action.setOnClickListener(v -> {
			 getViewModel().subscribe(et.getText().toString());
		});

		// A subscribe error is only logged. A success carrying details shows the first detail in
		// an info alert. A success without details opens AlertSubscribe, whose result goes to
		// subscribeLauncher.
		getViewModel().getSubscribeResult().observe(this, result -> {
			if (result instanceof ResultEntity.Error) {
				Log.e("okh", "e " + ((ResultEntity.Error) result).getError().getMessage());
			} else if (result instanceof ResultEntity.Success) {
				ResultEntity.Success<SubscribeResponse> success = (ResultEntity.Success<SubscribeResponse>) result;
				if (success.getData().getDetals() != null && !success.getData().getDetals().isEmpty()) {
					openInfoAlert(0, success.getData().getDetals().get(0), null);
				} else {
					subscribeLauncher.launch(AlertSubscribe.Companion.getIntent(
							this,
							success.getData().getLang(),
							success.getData().getEmail(),
							success.getData().getSubscribedId())
					);

				}
			}
		});


        this.aboutLayout = (RelativeLayout)middlePartView.findViewById(R.id.search_about_app_layout);

        this.postLoadLayouts();

		button1Active();

		apiPassengersAir = GlobalContext.get().getApiPassengersAir();
        setTextForAmountOfPlanePassengers();

		showSupportButton(v -> {
			startActivity(BottomNavActivity.Companion.start(this, 5, null, null));
		});


		// A logout that ends in success or error alike fetches the auth quest and restarts the
		// app.
		getViewModel().getLogoutResult().observe(this, resultEntity -> {
			if (resultEntity instanceof ResultEntity.Success ||
					resultEntity instanceof ResultEntity.Error) {
				getViewModel().getAuthQuest();
				restartTheApp();
			}
		});

		// fromButton defaults to true when missing, so bookings are loaded only when an intent
		// explicitly passes false.
		if(getIntent() != null && !getIntent().getBooleanExtra("fromButton",true)){
			getViewModel().getBookings();
		}

		if (getIntent() != null && Objects.equals(getIntent().getStringExtra("error"), "android_version_upgrade")) {
			showSoftOutdatedErrorTop();
		}

		if (getIntent() != null && getIntent().getBooleanExtra("showDelNot",false))
			showTopNotification(
					this,
					getString(R.string.profile_settings_delete_note),
					5000,
					600);

		// The Firebase installation id arrives asynchronously and is stored in shared preferences
		// when the task succeeds. A failure is only logged.
		FirebaseInstallations.getInstance().getId().addOnCompleteListener(task -> {
			if (task.isSuccessful()) {
				Log.e("okh", "fid " + task.getResult());
				GlobalContext.get().getSharedPrefDb().setFid(task.getResult());
			} else {
				Log.e("okh", "fid error " + task.getException());
			}
		});

		// Either early return skips askNotificationPermission for this start.
		if (getIntent() != null && Objects.equals(getIntent().getIntExtra("next",0), 1)) {
			startActivity(AccountActivityEntrance.createIntent(this, false, 1));
			return;
		}

		if (getIntent() != null && Objects.equals(getIntent().getIntExtra("next",0), 2)) {
			startActivity(AccountActivityEntrance.createIntent(this, false, 2));
			return;
		}

		askNotificationPermission();
	}

	/**
	 * The banner views are looked up on the activity rather than on middlePartView. Close hides
	 * the banner, and the action opens the store page for this app's own package name.
	 */
	private void showSoftOutdatedErrorTop() {
		View upMain = findViewById(R.id.upMain);
		View upClose = findViewById(R.id.upClose);
		View upAction = findViewById(R.id.upAction);
		upMain.setVisibility(View.VISIBLE);
		upClose.setOnClickListener(v -> upMain.setVisibility(View.GONE));
		upAction.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()))));
	}

	/**
	 * Registered as a field initializer, so the launcher exists before the activity starts, as the
	 * Activity Result API requires. Only RESULT_OK with data that carries a language extra
	 * triggers subscribeLang with the returned email and id.
	 */
	private final ActivityResultLauncher<Intent> subscribeLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(),
			result -> {
				if (result.getResultCode() == RESULT_OK) {
					if (result.getData() != null) {
						String lang = result.getData().getStringExtra("language.extra");
						if (lang != null) {
							getViewModel().subscribeLang(
									lang,
									result.getData().getStringExtra("email.extra"),
									result.getData().getStringExtra("id.extra")
							);
						}
					}
				}
			}
	);

	/**
	 * checkConsents runs once the request finishes, whatever was granted.
	 */
	private final ActivityResultLauncher<String[]> pushLauncher = registerForActivityResult(
			new ActivityResultContracts.RequestMultiplePermissions(),
			isGranted -> {
				checkConsents();
			});

	/**
	 * When all three permissions are already granted, the consent check runs at once. Otherwise,
	 * on Android 13 and above in the non-custom build, all three are requested. In every other
	 * case only the two calendar permissions are requested, since the notification permission can
	 * be requested at runtime only from Android 13.
	 */
	private void askNotificationPermission() {
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
				PackageManager.PERMISSION_GRANTED &&
				ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) ==
				PackageManager.PERMISSION_GRANTED &&
				ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) ==
						PackageManager.PERMISSION_GRANTED
		) {
			checkConsents();
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !BuildConfig.CUSTOM_MODE) {
			pushLauncher.launch(new String[]{
					Manifest.permission.POST_NOTIFICATIONS,
					Manifest.permission.READ_CALENDAR,
					Manifest.permission.WRITE_CALENDAR,
			});
		} else {
			pushLauncher.launch(new String[]{
					Manifest.permission.READ_CALENDAR,
					Manifest.permission.WRITE_CALENDAR,
			});
		}
	}

	/**
	 * The result depends only on the outbound open flag of the current transport's store, with ALL
	 * using the bus store.
	 */
	public boolean isOpenDateForward() {
		if (currentTransport.equals(ApiEnums.ApiTrans.BUS)) {
			boolean openDateThereBus = GlobalContext.get().isOpenDateThereBus();
			if (returnTicket) {
				GlobalContext.get().isOpenDateBackBus();
			}
			return openDateThereBus;
		} else if (currentTransport.equals(ApiEnums.ApiTrans.TRAIN)) {
			boolean openDateThereTrain = GlobalContext.get().isOpenDateThereTrain();
			if (returnTicket) {
				GlobalContext.get().isOpenDateBackTrain();
			}
			return openDateThereTrain;
        } else if (currentTransport.equals(ApiEnums.ApiTrans.AIR)) {
			boolean openDateTherePlane = GlobalContext.get().isOpenDateTherePlane();
			if (returnTicket) {
				GlobalContext.get().isOpenDateBackPlane();
			}
			return openDateTherePlane;
		} else {
			boolean openDateThereBus = GlobalContext.get().isOpenDateThereBus();
			if (returnTicket) {
				GlobalContext.get().isOpenDateBackBus();
			}
			return openDateThereBus;
		}
	}

	/**
	 * Returns false whenever returnTicket is false, whatever the stored flag says, so callers must
	 * load returnTicket for the transport before calling it.
	 */
	public boolean isOpenDateBack() {
		if (currentTransport.equals(ApiEnums.ApiTrans.BUS)) {
			GlobalContext.get().isOpenDateThereBus();
			return returnTicket && GlobalContext.get().isOpenDateBackBus();
		} else if (currentTransport.equals(ApiEnums.ApiTrans.TRAIN)) {
			GlobalContext.get().isOpenDateThereTrain();
			return returnTicket && GlobalContext.get().isOpenDateBackTrain();
        } else if (currentTransport.equals(ApiEnums.ApiTrans.AIR)) {
			GlobalContext.get().isOpenDateTherePlane();
			return returnTicket && GlobalContext.get().isOpenDateBackPlane();
		} else {
			GlobalContext.get().isOpenDateThereBus();
			return returnTicket && GlobalContext.get().isOpenDateBackBus();
		}
	}

	/**
	 * When something is missing, every missing part is highlighted in one pass and nothing is
	 * started. A return date is required only when returnTicket is set.
	 */
	private void findJourneysIfCan() {
		if (placeFrom == null || placeTo == null || this.paramDateThere.isEmptyETF() ||
				(this.paramDateBack.isEmptyETF() && returnTicket)) {
			if(placeFrom == null){
				btnPlaceFrom.highlightError();
			}
			if(placeTo == null){
				btnPlaceTo.highlightError();
			}
			this.paramDateThere.highlightIfEmpty();
			if(this.paramDateBack.isEmptyETF() && returnTicket){
				this.paramDateBack.highlightError();
			}
			return;
		}

			String time1 = null;
			String time2 = null;
			// Times are sent only for trains, and the return time only with a return ticket. Other
			// transports send null for both.
			if (currentTransport == ApiEnums.ApiTrans.TRAIN) {
				time1 = paramTimeThere.getTextETF();
				if (returnTicket) {
					time2 = paramTimeBack.getTextETF();
                }
			}
			boolean openDateForward = isOpenDateForward();
			boolean openDateBackward = isOpenDateBack();
			Date date1 = getFormattedDateFromStr_ddmmyyyy(paramDateThere.getTextETF());
			Date date2 = null;
			ApiEnums.ApiSearchPeriod period2 = null;
			if (returnTicket) {
				date2 = getFormattedDateFromStr_ddmmyyyy(paramDateBack.getTextETF());
				period2 = periodOfSearch;
			}

			CheckBox box = (CheckBox) searchLayout.findViewById(R.id.check_all);

			Intent intent = SearchResultActivity.createIntent(SearchActivityMainScreen.this,
					OrderBillet.Companion.create(GlobalContext.get().getSharedPrefDb().getValidCurrency(), currentTransport, placeFrom,
                            placeTo, date1, date2, time1, time2, periodOfSearch, period2,
                            box.isChecked(), returnTicket, openDateForward, openDateBackward, noInterchanges, apiPassengersAir));

			// The direction is saved before the results screen opens, and the history is rebuilt
			// afterwards so it shows the new entry. Request code 34 is handled in onActivityResult
			// whatever the result code.
			GlobalContext.get().getFjParamsDb(currentTransport).add(new FjParamsDb.SavedFjParam(placeFrom, placeTo, noInterchanges));
			startActivityForResult(intent, 34);
			setHistoryArrayAdapter();
	}

	/**
	 * Picks a default pair from the transport's default suggestions by IP country, and falls back
	 * to indices 3 and 1 when the country is unknown or not listed. The list needs at least five
	 * entries, because the Belarus case reads index 4.
	 */
	private void setDefCities() {
		ImmutableList<ApiAutocomplete.ApiSuggestion> list = GlobalContext.getDefaultSuggestions(this, currentTransport);

		if (GlobalContext.get().getIpCountry() != null) {
			switch (GlobalContext.get().getIpCountry()) {
				case "Russian Federation" -> {
					placeFrom = list.get(0);
					placeTo = list.get(1);
				}
				case "Belarus" -> {
					placeFrom = list.get(4);
					placeTo = list.get(1);
				}
				case "Ukraine" -> {
					placeFrom = list.get(1);
					placeTo = list.get(3);
				}
				case "Poland" -> {
					placeFrom = list.get(2);
					placeTo = list.get(1);
				}
				default -> {
					placeFrom = list.get(3);
					placeTo = list.get(1);
				}
			}
		} else {
			placeFrom = list.get(3);
			placeTo = list.get(1);
		}

		btnPlaceFrom.setTextETF(placeFrom.getPlaceName());
		btnPlaceTo.setTextETF(placeTo.getPlaceName());
	}

	// Selecting the already active transport falls back to all transports
	public void switchCurrentTransport(ApiEnums.ApiTrans newTransport) {
		// For example, tapping bus while bus is active selects all transports, and tapping all
		// while all is active keeps all.
		if (newTransport == currentTransport) {
			activateType_0();
		} else if (newTransport == ApiEnums.ApiTrans.BUS) {
			activateType_1();
		} else if (newTransport == ApiEnums.ApiTrans.TRAIN) {
			activateType_2();
		} else if (newTransport == ApiEnums.ApiTrans.AIR) {
			activateType_3();
		} else {
			activateType_0();
		}
	}

	/**
	 * clickedElementId is the string index built in createDataForHistoryArray, parsed back into
	 * the current transport's FjParamsDb, and clickedLayoutId is not used. Only the places are
	 * filled in. Dates stay as they are, and the scroll view jumps to the top so the filled form
	 * is visible.
	 */
	@Override
	public void listViewButtonClick(String clickedElementId, int clickedLayoutId) {
        FjParamsDb.SavedFjParam fjParam = GlobalContext.get().getFjParamsDb(currentTransport).getItems().get(Integer.parseInt(clickedElementId));
		fillForm(fjParam);
        thisBaseViewMidScroll.scrollTo(0, 0);
    }

	/**
	 * Wires the place, date and time fields, the return toggles, the search and reverse buttons,
	 * then sets the outbound date to today and loads places for the current transport. It restores
	 * the bus dates when the transport is bus or all. It ends with switchCurrentTransport, which
	 * repeats the whole restore for the saved tab with returnTicket reloaded.
	 */
	private void initSearchLayer() {
		btnPlaceFrom = (EditTextSpecialHint) searchLayout.findViewById(R.id.field_direction_from);
		handleIcon(searchLayout.findViewById(R.id.field_direction_from_icon), this);
		btnPlaceTo = (EditTextSpecialHint) searchLayout.findViewById(R.id.field_direction_to);
		btnPlaceFrom.setButtonListener(v -> placeFromTo(AC_TYPE_FROM));
		btnPlaceTo.setButtonListener(v -> placeFromTo(AC_TYPE_TO));

		handleIcon(searchLayout.findViewById(R.id.etf_time_towards_icon), this);

		paramDateThere = (EditTextSpecialHint) searchLayout.findViewById(R.id.etf_time_towards);
		paramDateBack = (EditTextSpecialHint) searchLayout.findViewById(R.id.etf_time_backwards);
		paramTimeThere = (EditTextSpecialHint) searchLayout.findViewById(R.id.etf_time_hh_towards);
		paramTimeBack = (EditTextSpecialHint) searchLayout.findViewById(R.id.etf_time_hh_backwards);
		paramDateThere.setButtonListener(v -> toChoseForwardDateNewVersion());
		paramDateBack.setButtonListener(v -> toChoseBackwardDateNewVersion());
		paramTimeThere.setButtonListener(v -> toChoseForwardTimeNewVersion());
		paramTimeBack.setButtonListener(v -> toChoseBackwardTimeNewVersion());

		String date = TimeConverterUtils.getStringFromDateShiftedForNDays(Calendar.getInstance().getTime(), 0);
		paramDateThere.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(date));

		Button reverseButton = (Button) searchLayout.findViewById(R.id.reverse_direction_button);
		Button backwardAddOrClose = (Button) searchLayout.findViewById(R.id.time_backwards_add_delete_button);
		imageAddDelBackwardDate = (ImageView) searchLayout.findViewById(R.id.time_backwards_add_delete_button_image);
		backwardAddOrClose.setOnClickListener(v -> addOrDeleteBackwardDate());
		Button backwardTimeAddOrClose = (Button) searchLayout.findViewById(R.id.time_hh_backwards_add_delete_button);
		imageAddDelBackwardTime = (ImageView) searchLayout.findViewById(R.id.time_hh_backwards_add_delete_button_image);
		handleIcon(imageAddDelBackwardTime, this);
		backwardTimeAddOrClose.setOnClickListener(v -> addOrDeleteBackwardTime());

		CommonBlueButton searchButton = searchLayout.findViewById(R.id.button_mid_view);
		searchButton.setTint();
		searchButton.setButtonListener(v -> findJourneysIfCan());

		// Swaps the endpoints. The from value is saved first because setPlaceFrom overwrites
		// placeFrom before setPlaceTo runs.
		reverseButton.setOnClickListener(v -> {
			ApiAutocomplete.ApiSuggestion suggestionFrom = placeFrom;
			setPlaceFrom(placeTo);
			setPlaceTo(suggestionFrom);
		});


		initPlacesForCurrentTransport();

		// These flags are read before returnTicket is reloaded from the bus flag below, so
		// isOpenDateBack still sees the earlier returnTicket.
		boolean openDateTowards = isOpenDateForward();
		boolean openDateBackwards = isOpenDateBack();

		if (currentTransport == ApiEnums.ApiTrans.BUS || currentTransport == ApiEnums.ApiTrans.ALL) {
			returnTicket = GlobalContext.get().isReturnBus();
			Date dateTowards = GlobalContext.get().getDateThereBus();
			if (dateTowards == null) {
				dateTowards = new Date();
				GlobalContext.get().setDateThereBus(dateTowards);
				if (returnTicket){
					imageAddDelBackwardDate.setImageDrawable(getDrawableByNameOrDefault(this, "close_backwards"));
					handleIcon(imageAddDelBackwardDate, this);
				}
			}
			setIfDatesSaved(dateTowards, GlobalContext.get().getDateBackBus(), openDateTowards, openDateBackwards);
		}

        switchCurrentTransport(GlobalContext.get().getChosenTransport());
		// Makes the date and time fields unmasked for the Clarity library.
		Clarity.unmaskView(searchLayout.findViewById(R.id.etf_time_towards));
		Clarity.unmaskView(searchLayout.findViewById(R.id.etf_time_backwards));
		Clarity.unmaskView(searchLayout.findViewById(R.id.etf_time_hh_towards));
		Clarity.unmaskView(searchLayout.findViewById(R.id.etf_time_hh_backwards));
	}



	/**
	 * Clears the return time when it has text, and otherwise the outbound time. Only the field
	 * text changes, and the stored train times stay as they are.
	 */
	private void addOrDeleteBackwardTime() {
		if (!TextUtils.isEmpty(paramTimeBack.getTextETF())) {
			paramTimeBack.setTextETF("");
		} else if (!TextUtils.isEmpty(paramTimeThere.getTextETF())) {
			paramTimeThere.setTextETF("");
        }
	}


	/**
	 * Turning the return off clears the field and saves false in the bus, train or air store,
	 * while for ALL no stored flag is written. Turning it on only sets the field flag and the
	 * icon, and opens the return calendar. The stored return flag becomes true when that calendar
	 * comes back with RESULT_OK.
	 */
	private void addOrDeleteBackwardDate() {
		if (returnTicket) {
			returnTicket = false;
			imageAddDelBackwardDate.setImageDrawable(getDrawableByNameOrDefault(this, "add_backwards"));
			handleIconBlue(imageAddDelBackwardDate, this);
			paramDateBack.setTextETF("");
			if (currentTransport.equals(ApiEnums.ApiTrans.BUS)) {
                GlobalContext.get().setReturnBus(false);
			} else if (currentTransport.equals(ApiEnums.ApiTrans.TRAIN)) {
                GlobalContext.get().setReturnTrain(false);
            } else if (currentTransport.equals(ApiEnums.ApiTrans.AIR)) {
                GlobalContext.get().setReturnPlane(false);
            }
        } else {
			returnTicket = true;
			imageAddDelBackwardDate.setImageDrawable(getDrawableByNameOrDefault(this, "close_backwards"));
			handleIcon(imageAddDelBackwardDate, this);
			toChoseBackwardDateNewVersion();
		}
	}

	/**
	 * For bus suggestions the point ids are parsed as ints and passed to the picker. Any other
	 * suggestion type, or null, sends 0. The current places go along in a map so the picker can
	 * show them.
	 */
	private void placeFromTo(int additionType) {
		int idFrom = 0;
		if (placeFrom != null && placeFrom instanceof ApiAutocomplete.ApiSuggestionBus) {
			idFrom = Integer
					.parseInt(((ApiAutocomplete.ApiSuggestionBus) placeFrom)
							.getCityId().getPointId());
		}
		int idTo = 0;
		if (placeTo != null && placeTo instanceof ApiAutocomplete.ApiSuggestionBus) {
			idTo = Integer
					.parseInt(((ApiAutocomplete.ApiSuggestionBus) placeTo)
							.getCityId().getPointId());
		}

		startActivityForResult(AcActivityNew.createIntent(this,
				new AcActivityNew.AcActivityParam(
						currentTransport, additionType,
						true, idFrom, idTo), getStringApiSuggestionHashMap()), GlobalContext.RQC_AC_ACTIVITY);
	}

	/**
	 * Keys are "from" and "to", and either value may be null when that place is not set yet.
	 */
	private HashMap<String, ApiAutocomplete.ApiSuggestion> getStringApiSuggestionHashMap() {
		HashMap<String, ApiAutocomplete.ApiSuggestion> map = new HashMap<>();
		map.put("from", placeFrom);
		map.put("to", placeTo);
		return map;
	}

	/**
	 * With saved directions, the first one (index 0) fills both places. Without any, and with
	 * ONLY_TO_FILL_SAVED_CITIES true, both fields and both places are cleared.
	 */
	public void initPlacesForCurrentTransport() {
		if (GlobalContext.get().getFjParamsDb(currentTransport) == null || GlobalContext.get().getFjParamsDb(currentTransport).getItems().isEmpty()) {
			if (GlobalContext.cityByIP != null && !ONLY_TO_FILL_SAVED_CITIES) {
				LocPoint userRealLocation = GlobalContext.cityByIP.getLocPoint();
				LocPoint minLoc = new LocPoint(userRealLocation.getLatitude() - 0.0044915,
						userRealLocation.getLongitude() + 0.00753);
				getTaskFragment().cancelTask("TASK_GET_POINTS", null);
				ApiAutocomplete.ApiGetPointsParam param = new ApiAutocomplete.ApiGetPointsParam(
						GlobalContext.cityByIP.getPlaceName(),
						currentTransport, userRealLocation, minLoc, -1, true, 0);

				getTaskFragment().executeTask("TASK_GET_POINTS",
						param, null, null);
			} else {
				if (TO_SHOW_DEFAULT_CITIES && !ONLY_TO_FILL_SAVED_CITIES) {
					setDefCities();
				} else {
					btnPlaceFrom.setTextETF("");
					btnPlaceTo.setTextETF("");
					placeFrom = null;
					placeTo = null;
				}
			}
		} else {
			// Index 0 is read only after the empty check above, so it always exists here.
			FjParamsDb.SavedFjParam savedFjParam = GlobalContext.get().getFjParamsDb(currentTransport).getItems().get(0);
			placeFrom = savedFjParam.getPlaceFrom();
			placeTo = savedFjParam.getPlaceTo();
			btnPlaceFrom.setTextETF(savedFjParam.getPlaceFrom().getPlaceName());
			btnPlaceTo.setTextETF(savedFjParam.getPlaceTo().getPlaceName());
		}
	}

	@Override
	public Context getThisContext() {
		return this;
	}

	private void fillForm(FjParamsDb.SavedFjParam fjParam) {
		setPlaceFrom(fjParam.getPlaceFrom());
		setPlaceTo(fjParam.getPlaceTo());
	}

    /**
     * A null suggestion leaves the field and placeFrom unchanged, and a null name is shown as an
     * empty string.
     */
    private void setPlaceFrom(ApiAutocomplete.ApiSuggestion suggestion) {
		if (suggestion == null) return;
        placeFrom = suggestion;
        btnPlaceFrom.setTextETF(CommonUtils.getStringOrEmpty(suggestion.getPlaceName()));
    }

	private void setPlaceTo(ApiAutocomplete.ApiSuggestion suggestion) {
		if (suggestion == null) return;
		placeTo = suggestion;
		btnPlaceTo.setTextETF(CommonUtils.getStringOrEmpty(suggestion.getPlaceName()));
	}

	private void toChoseForwardDate() {
		startActivityForResult(SearchActivityMainScreenSearchMethods
				.createForwardDateCalendarIntent(this, paramDateThere), TOWARDS_CALENDAR_REQUEST_CODE);
	}

	/**
	 * Passes the outbound field, transport, outbound open flag and both place names to the
	 * calendar screen. The result comes back under TOWARDS_CALENDAR_REQUEST_CODE.
	 */
	private void toChoseForwardDateNewVersion() {
        startActivityForResult(SearchActivityMainScreenSearchMethods
                .createForwardDateCalendarIntentNewVersion(this, paramDateThere, currentTransport,
						isOpenDateForward(), btnPlaceFrom.getTextETF(), btnPlaceTo.getTextETF()),
				TOWARDS_CALENDAR_REQUEST_CODE);
    }

	/**
	 * Starts the picker at the time in the field, split on ":". For example, "07:45" gives hour 7
	 * and minute 45. Empty text, a missing colon or a non-number throws, and then the current time
	 * is used.
	 */
	private void toChoseForwardTimeNewVersion() {
		Calendar calendar = Calendar.getInstance();

		int hour;
		int minute;

		String textETF = paramTimeThere.getTextETF();

		try {
			hour = Integer.parseInt(textETF.split(":")[0]);
			minute = Integer.parseInt(textETF.split(":")[1]);
			Log.e("okh5", "h " + hour);
		} catch (Exception e) {
			Log.e("okh5", "e " + e);
			hour = calendar.get(Calendar.HOUR_OF_DAY);
			minute = calendar.get(Calendar.MINUTE);
		}

		MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder();
		builder.setTimeFormat(TimeFormat.CLOCK_24H);
		builder.setHour(hour);
		builder.setMinute(minute);
		MaterialTimePicker picker = builder.build();
		// Only the train tab accepts a time. It is formatted as two-digit hour and minute, so 7
		// and 5 give "07:05", and it is stored as the train outbound time.
		picker.addOnPositiveButtonClickListener(v -> {
			if (currentTransport == ApiEnums.ApiTrans.TRAIN) {
				String time = String.format(Locale.getDefault(), "%02d:%02d",
						picker.getHour(), picker.getMinute());
				paramTimeThere.setTextETF(time);
				GlobalContext.get().setTimeThereTrain(time);
			}
		});

		picker.show(getSupportFragmentManager(), "time");
	}

	/**
	 * Works like the outbound picker, but without logging, and writes the train return time.
	 */
	private void toChoseBackwardTimeNewVersion() {
		Calendar calendar = Calendar.getInstance();

		int hour;
		int minute;

		String textETF = paramTimeBack.getTextETF();

		try {
			hour = Integer.parseInt(textETF.split(":")[0]);
			minute = Integer.parseInt(textETF.split(":")[1]);
		} catch (Exception e) {
			hour = calendar.get(Calendar.HOUR_OF_DAY);
			minute = calendar.get(Calendar.MINUTE);
		}

		MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder();
		builder.setTimeFormat(TimeFormat.CLOCK_24H);
		builder.setHour(hour);
		builder.setMinute(minute);
		MaterialTimePicker picker = builder.build();
		picker.addOnPositiveButtonClickListener(v -> {
			if (currentTransport == ApiEnums.ApiTrans.TRAIN) {
				String time = String.format(Locale.getDefault(), "%02d:%02d",
						picker.getHour(), picker.getMinute());
				paramTimeBack.setTextETF(time);
				GlobalContext.get().setTimeBackTrain(time);
			}
		});

		picker.show(getSupportFragmentManager(), "time");
	}

    private void toChoseBackwardDate() {
        startActivityForResult(SearchActivityMainScreenSearchMethods
                .createBackwardDateCalendarIntent(this, paramDateThere, paramDateBack), BACKWARDS_CALENDAR_REQUEST_CODE);
    }

	/**
	 * The return calendar also receives the outbound field so it can relate the two dates, along
	 * with the return open flag and both place names.
	 */
	private void toChoseBackwardDateNewVersion() {
		startActivityForResult(SearchActivityMainScreenSearchMethods
						.createBackwardDateCalendarIntentNewVersion(this, paramDateThere,
								paramDateBack, currentTransport, isOpenDateBack(), btnPlaceFrom.getTextETF(), btnPlaceTo.getTextETF()),
				BACKWARDS_CALENDAR_REQUEST_CODE);
	}

	/**
	 * Request 34 from the results screen is handled whatever the result code, and code 1 reopens
	 * the outbound calendar. Every other request is handled only on RESULT_OK.
	 */
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 34) {
			if (resultCode == 1) {
				toChoseForwardDateNewVersion();
			}

		} else if (resultCode == RESULT_OK) {

			if (requestCode == GlobalContext.RQC_AC_ACTIVITY) {
				AcActivityNew.AcActivityResult result = (AcActivityNew.AcActivityResult) ActivityUtils.getResultParcelable(data);
				if (result != null) {
					setPlaceFrom(result.suggestionFrom);
					setPlaceTo(result.suggestionTo);
					// After the place picker returns, the outbound calendar opens 100 ms later,
					// chaining place then date. Any exception while opening it is only logged.
					new Handler().postDelayed(() -> {
						try {
							toChoseForwardDateNewVersion();
						} catch (Exception e) {
							Log.e("Exception", e.toString());
						}
					}, 100);
				}
			}

			if(requestCode == EXIT_APP_INT){
				ExitActivity.exitApplication(SearchActivityMainScreen.this);
			}

			// The new passenger choice is stored globally and the summary text is rebuilt at once.
			if (requestCode == CHOOSE_AMOUNT_OF_PASSENGERS_PLANE) {
				Bundle extras = data.getExtras();
				boolean isBusiness = extras.getBoolean("IS_BUSINESS_CLASS");
				int adults = extras.getInt("AMOUNT_OF_ADULTS");
				int teens = extras.getInt("AMOUNT_OF_TEENS");
				int toddlers = extras.getInt("AMOUNT_OF_TODDLERS");
                apiPassengersAir = new ApiGetRoutes.ApiPassengersAir(adults, teens, toddlers, isBusiness);
				GlobalContext.get().setApiPassengersAir(apiPassengersAir);
                setTextForAmountOfPlanePassengers();
			}


			// A missing date string falls back to the default given here. For an outbound pick,
			// ALL writes to the bus store just like bus does.
			if (requestCode == TOWARDS_CALENDAR_REQUEST_CODE || requestCode == BACKWARDS_CALENDAR_REQUEST_CODE) {
				Bundle extras = data.getExtras();
				String stringDate = CommonUtils.getStringOrDefault(extras.getString("DATE_CALENDAR_STRING"), "01-01-1900");
				boolean openDate = extras.getBoolean("OPEN_DATE");
				if (requestCode == TOWARDS_CALENDAR_REQUEST_CODE) {
					if (currentTransport == ApiEnums.ApiTrans.BUS || currentTransport == ApiEnums.ApiTrans.ALL) {
						GlobalContext.get().setDateThereBus(getDateFromJodaTime(getJodaTimeFromString_dd_mm_yyyy(stringDate)));
						GlobalContext.get().setOpenDateThereBus(openDate);
					} else if (currentTransport == ApiEnums.ApiTrans.TRAIN) {
						GlobalContext.get().setDateThereTrain(getDateFromJodaTime(getJodaTimeFromString_dd_mm_yyyy(stringDate)));
						GlobalContext.get().setOpenDateThereTrain(openDate);
					} else {
						GlobalContext.get().setDateTherePlane(getDateFromJodaTime(getJodaTimeFromString_dd_mm_yyyy(stringDate)));
						GlobalContext.get().setOpenDateTherePlane(openDate);
					}
					if (!openDate) {
						paramDateThere.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(stringDate));
					} else {
						paramDateThere.setTextETF(getStringFromRes(R.string.date_open));
					}
					// A new outbound date after both now and the current return date pulls the
					// return date forward to it. For example, outbound day 12 with return day 10
					// makes the return day 12. The return calendar then opens so the user can
					// adjust it.
					if (returnTicket) {
						if (getFormattedDateFromStr_ddmmyyyy(paramDateThere.getTextETF()).after(Calendar.getInstance().getTime()) &&
								getFormattedDateFromStr_ddmmyyyy(paramDateThere.getTextETF()).after(getFormattedDateFromStr_ddmmyyyy(paramDateBack.getTextETF()))) {
							String dateThere = getStringFromDate(getFormattedDateFromStr_ddmmyyyy(paramDateThere.getTextETF()));
							paramDateBack.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(dateThere));
						}
					}
					if (returnTicket) {
						toChoseBackwardDateNewVersion();
					}
				} else if (requestCode == BACKWARDS_CALENDAR_REQUEST_CODE) {
					if (!openDate) {
						paramDateBack.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(stringDate));
					} else {
						paramDateBack.setTextETF(getStringFromRes(R.string.date_open));
					}
					imageAddDelBackwardDate.setImageDrawable(getDrawableByNameOrDefault(this, "close_backwards"));
					handleIcon(imageAddDelBackwardDate, this);
					returnTicket = true;
					if (currentTransport == ApiEnums.ApiTrans.BUS || currentTransport == ApiEnums.ApiTrans.ALL) {
						GlobalContext.get().setDateBackBus(getDateFromJodaTime(getJodaTimeFromString_dd_mm_yyyy(stringDate)));
						GlobalContext.get().setOpenDateBackBus(openDate);
						GlobalContext.get().setReturnBus(true);
						returnTicket = true;
					} else if (currentTransport == ApiEnums.ApiTrans.TRAIN) {
						GlobalContext.get().setDateBackTrain(getDateFromJodaTime(getJodaTimeFromString_dd_mm_yyyy(stringDate)));
						GlobalContext.get().setOpenDateBackTrain(openDate);
						GlobalContext.get().setReturnTrain(true);
						returnTicket = true;
					} else {
						GlobalContext.get().setDateBackPlane(getDateFromJodaTime(getJodaTimeFromString_dd_mm_yyyy(stringDate)));
						GlobalContext.get().setOpenDateBackPlane(openDate);
						GlobalContext.get().setReturnPlane(true);
						returnTicket = true;
					}
				}
			}

			// Every RESULT_OK result, including passenger and date picks, saves the current pair
			// of places as a direction once both are set.
			if (placeFrom != null && placeTo != null) {
				GlobalContext.get().getFjParamsDb(currentTransport).add(new FjParamsDb.SavedFjParam(placeFrom, placeTo, noInterchanges));
			}

		}
    }
}
