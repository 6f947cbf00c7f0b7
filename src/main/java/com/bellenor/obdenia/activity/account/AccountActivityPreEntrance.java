/*
 * Routes the account entry point. At start it opens the inside-office screen when the global login
 * type is CLIENT, and otherwise opens the entrance screen, using a separate request code when
 * registering for bonuses. onActivityResult acts on what those screens report. A logout clears the
 * stored auth and reopens the entrance. A login turns the stored LoginResponse into CommonDb user
 * info and opens the inside office. Bonus results are handed back to this activity's caller before
 * it finishes. quitAndRestart starts a logout whose result, observed in onCreate, restarts the
 * app.
 */
package com.bellenor.obdenia.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.order.NewOrderActivityNew;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.LoginResponse;
import com.bellenor.obdenia.common.CommonDb;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.CountryUtils;
import com.bellenor.obdenia.utils.TimeConverterUtils;
import com.bellenor.obdenia.utils.Utils;

import java.util.List;

public class AccountActivityPreEntrance extends BaseActivityNew {
    public static String REGISTER_FOR_BONUSES_CONDITION = "REGISTER_FOR_BONUSES_CONDITION";

    /**
     * Request codes that onActivityResult matches with the literals 5000 and 5001. These fields
     * are not final and so cannot be case labels, which means the fields and the literals must
     * change together.
     */
    public static int ACTIVITY_ACCOUNT_ENTRANCE = 5000;
    public static int ACTIVITY_ACCOUNT_INSIDE = 5001;
    public static int LOG_OUT_ALERT = 25000;

    public static String ACCOUNT_LOGIN_IN_USER_NAME = "ACCOUNT_LOGIN_IN_USER_NAME";
    public static String ACCOUNT_LOGIN_LOGOUT_RESULT = "ACCOUNT_LOGIN_LOGOUT_RESULT";
    /**
     * Values the launched screens put under ACCOUNT_LOGIN_LOGOUT_RESULT; the two bonus values are
     * also passed on to this activity's caller.
     */
    public static int SUCCESSFUL_LOG_OUT_TAG = 15_000;
    public static int SUCCESSFUL_LOG_IN_TAG = 15_001;
    public static int SUCCESSFUL_LOG_IN_FOR_BONUSES = 15_009;
    public static int PRESSED_BACK_BUTTON_FOR_BONUSES = 15_019;

    boolean registerForBonuses;

    public static Intent createIntent(Context ctx, boolean registerForBonuses) {
        Intent intent = new Intent(ctx, AccountActivityPreEntrance.class);
        intent.putExtra(REGISTER_FOR_BONUSES_CONDITION, registerForBonuses);
        return intent;
    }

    @Override
    public void initialActivityConfig() {

        hideBackButton(false);
        hideRightSocialButton(true);
        hideTopTitle(false);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideBottomBarLayout(false);
        hideTopBackgroundPart(true);
        hideAdditionalMiddleMargin(true);
        hideBackButton(true);
        hideFonTitle(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // A missing extra means an ordinary account visit.
        registerForBonuses = getIntent().getBooleanExtra(REGISTER_FOR_BONUSES_CONDITION, false);

        //check if was logged in
        if (GC.getLoginType() == GlobalContext.LoginType.CLIENT) {
            startActivityForResult(AccountActivityInsideOffice.createIntent(this, false), ACTIVITY_ACCOUNT_INSIDE);
        } else {
            if (registerForBonuses) {
                // The bonus case uses the order screen's request code, so its result is handled by
                // the REGISTER_FOR_BONUSES_INT branch rather than the 5000 case.
                startActivityForResult(AccountActivityEntrance.createIntent(this, registerForBonuses), NewOrderActivityNew.REGISTER_FOR_BONUSES_INT);
            } else {
                startActivityForResult(AccountActivityEntrance.createIntent(this, registerForBonuses), ACTIVITY_ACCOUNT_ENTRANCE);
            }
        }
        button4Active();

        // Success and Error are handled the same way, so the activity finishes and the app
        // restarts whether or not the logout call succeeded. Any other ResultEntity value is
        // ignored.
        getViewModel().getLogoutResult().observe(this, logoutResult -> {
            if (logoutResult instanceof ResultEntity.Success || logoutResult instanceof ResultEntity.Error) {
                getViewModel().getAuthQuest();
                finish();
                restartTheApp();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK relaunch nothing and leave this activity open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 5000:
                case 5001:
                    Bundle bundle = data.getExtras();

                    if (bundle != null) {
                        if (bundle.getInt(ACCOUNT_LOGIN_LOGOUT_RESULT) ==
                                SUCCESSFUL_LOG_OUT_TAG) {

                            //clear file with auth object and userName string
                            Utils.writeObjectToFile(this, null, ".auth");
                            // The null written to ".auth" and the cleared user name are what
                            // signButton4WithName finds next.
                            GC.setRegisteredUserName("");
                            signButton4WithName();

                            getViewModel().getBookings();

                            // The entrance reopens in ordinary mode, false, even if this activity
                            // was started for bonuses.
                            startActivityForResult(AccountActivityEntrance.createIntent(this, false), ACTIVITY_ACCOUNT_ENTRANCE);

                        } else if (bundle.getInt(ACCOUNT_LOGIN_LOGOUT_RESULT) ==
                                SUCCESSFUL_LOG_IN_TAG) {
                            // The LoginResponse stored in ".auth" supplies every field used below.
                            LoginResponse response = (LoginResponse) Utils.readObjectFromFile(this, ".auth");

                            List<CountryUtils.Country> countryList = CountryUtils.getCountries(this, GlobalContext.get().getCurrentLocale());
                            // The citizenship id is turned into an index in the country list for
                            // the current locale.
                            CountryUtils.Country country = countryList.get(CountryUtils.Country.getCitizenShipIndexByCountryId(countryList,
                                    response.getCitizenship()));
                            // An empty or single-space doc type becomes 0; otherwise the text is
                            // parsed, so "3" gives 3. getItemByIdOrDefault then maps that number
                            // to a document type.
                            int doctTypeToInt = (response.getDoc_type().isEmpty()||response.getDoc_type().equals(" ")) ?
                                    0 : Integer.parseInt(response.getDoc_type());

                            CommonDb.UserInfo userInfo = new CommonDb.UserInfo(
                                    response.getClient_id(), response.getUserId(), response.getClient_name(),
                                    response.getClient_surname(), response.getClient_middle_name(),
                                    TimeConverterUtils.getJodaTimeFromString_yyyy_mm_dd(response.getBirth_date()),
                                    ApiEnums.ApiDocType.getItemByIdOrDefault(doctTypeToInt), response.getDoc_number(),
                                    TimeConverterUtils.getJodaTimeFromString_yyyy_mm_dd(response.getDoc_expire_date()),
                                    country, ApiEnums.ApiGender.getItemByIdOrDefault(response.getGender()),
                                    response.getClient_phone(), response.getClient_phone(),
                                    response.getClient_mail(),response.getCard_number());

                            // Replaces the CommonDb user info before the button is re-signed and
                            // the inside office opens.
                            GC.getCommonDb().setUserInfo(userInfo);

                            signButton4WithName();

                            // Passes true here, unlike the already-logged-in start in onCreate,
                            // which passes false.
                            startActivityForResult(AccountActivityInsideOffice.createIntent(this, true), ACTIVITY_ACCOUNT_INSIDE);
                        }
                    }
                    break;
                case NewOrderActivityNew.REGISTER_FOR_BONUSES_INT:
                    Bundle pressedBundle = data.getExtras();
                    if (pressedBundle != null) {
                        if (pressedBundle.getInt(ACCOUNT_LOGIN_LOGOUT_RESULT) ==
                                SUCCESSFUL_LOG_IN_FOR_BONUSES) {
                            getViewModel().getBookings();
                            // The launching intent is reused as the result and carries the bonus
                            // outcome to this activity's caller. A bundle holding any other value
                            // leaves the activity open.
                            Intent intent = getIntent();
                            intent.putExtra(ACCOUNT_LOGIN_LOGOUT_RESULT, SUCCESSFUL_LOG_IN_FOR_BONUSES);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else if (pressedBundle.getInt(ACCOUNT_LOGIN_LOGOUT_RESULT) ==
                                PRESSED_BACK_BUTTON_FOR_BONUSES) {
                            Intent intent = getIntent();
                            intent.putExtra(ACCOUNT_LOGIN_LOGOUT_RESULT, PRESSED_BACK_BUTTON_FOR_BONUSES);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * reInitRetrofit and initServer run before logout. The logout result reaches the observer set
     * in onCreate, which finishes the activity and restarts the app.
     */
    public void quitAndRestart() {
        GlobalContext.get().reInitRetrofit();
        getViewModel().initServer();
        getViewModel().logout();
    }
}
