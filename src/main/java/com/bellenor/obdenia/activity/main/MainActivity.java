/*
 * Entry activity that initialises Retrofit, checks the language and then either asks for the auth
 * quest or opens the new design. When it is freshly created with an OrderInfo extra, it also opens
 * that order's detail screen. Permission results drive two side paths. Code 1001 starts location
 * updates. Code 1002 reads the device IP and runs the currency-by-IP task, whose completion stores
 * a currency, marks the config as saved and opens the new design. gct is set in onCreate and read
 * by the task callback.
 */
package com.bellenor.obdenia.activity.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.activity.SettingsActivityRegion;
import com.bellenor.obdenia.activity.base.BaseKtActivity;
import com.bellenor.obdenia.activity.order.OrderDetailActivityNew;
import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.api.ApiGetCurrencyByIp;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.utils.NetworkUtils;

import eu.obdenia.app.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Implementing ITaskResultListener lets tasks started through getTaskFragment report back to
 * onTaskCompleted.
 */
public class MainActivity extends BaseKtActivity implements TaskInterfaces.ITaskResultListener {
    public static final String TAG = "MainActivity";

    /**
     * The same name is used to start the task and to match it in onTaskCompleted, so both sides
     * must stay equal.
     */
    public static final String TASK_GET_CURRENCY_BY_IP = "TASK_GET_CURRENCY_BY_IP";

    private static final String BUNDLE_DONT_OPEN_DRAWER = "MainActivity.BUNDLE_DONT_OPEN_DRAWER";
    private static final String BUNDLE_ORDER_INFO = "MainActivity.BUNDLE_ORDER_INFO";
    private static final String BUNDLE_RESTART_ACTIVITY = "MainActivity.BUNDLE_RESTART_ACTIVITY";

    /**
     * Assigned in onCreate; onTaskCompleted dereferences it, so task results must arrive after
     * onCreate has run.
     */
    private GlobalContext gct;

    /**
     * Overload that passes restartActivity as false.
     */
    public static Intent createIntent(Context c, OrderInfo orderInfo) {
        return createIntent(c, orderInfo, false);
    }

    /**
     * The cast to Parcelable selects the Parcelable putExtra overload, matching getParcelableExtra
     * in onCreate. CLEAR_TOP removes activities stacked above an existing MainActivity.
     */
    public static Intent createIntent(Context c, OrderInfo orderInfo, boolean restartActivity) {
        final Intent intent = new Intent(c, MainActivity.class);
        intent.putExtra(BUNDLE_ORDER_INFO, (Parcelable) orderInfo);
        intent.putExtra(BUNDLE_RESTART_ACTIVITY, restartActivity);
        intent.putExtra(BUNDLE_DONT_OPEN_DRAWER, true); // v tomto intente bude vzdy true
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
    /**
     * Logs, for each signing certificate of "eu.obdenia.app", the Base64 text of its SHA digest;
     * lookup or digest failures are only logged.
     */
    private void printKeyHash() {
        PackageInfo info;
        try {
            String packageName = "eu.obdenia.app";
            info = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String sign = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.d(TAG, "KeyHash: " + sign + ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            Log.d("!!!", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            e.printStackTrace();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is checked, so the first permission in the request decides each
        // case.
        switch (requestCode) {
            case 1001:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Either fine or coarse location being granted is enough to start updates.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        if (getLocationManager() != null) {
                            // minTime and minDistance of 0 request every update; both providers
                            // feed the same listener.
                            getLocationManager().requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, getLocationListener());
                            getLocationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, getLocationListener());
                            // The GPS fix is passed last, so the second setLastKnownLocation call
                            // is the one made with the GPS value.
                            setLastKnownLocation(getLocationManager().getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
                            setLastKnownLocation(getLocationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER));
                        }
                    }
                }
                break;
            case 1002:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                        // A null address becomes "", so the API parameter is never built from
                        // null.
                        String userIp = NetworkUtils.getIPAddress(true);
                        if (userIp == null) userIp = "";

                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setTitle("Your ip");
                        builder.setMessage(userIp);
                        builder.setCancelable(false);
                        builder.setPositiveButton(
                                "OK",
                                (dialog, id) -> dialog.dismiss());

                        builder.create();

                        Log.e("Currency  ip", userIp);
                        final ApiGetCurrencyByIp.ApiGetCurrencyByIpParam apiParam = new ApiGetCurrencyByIp.ApiGetCurrencyByIpParam(userIp);
                        // Runs asynchronously; the result comes back through onTaskCompleted under
                        // TASK_GET_CURRENCY_BY_IP.
                        getTaskFragment().executeTask(TASK_GET_CURRENCY_BY_IP, apiParam, null, null);
                        // Leaves the switch, the same as the break after the if.
                        break;
                    }
                }
                break;
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Log.d("ORDER_KNOW", "Start " + getClass().getSimpleName());

        // On API 23 and above, installs a VM policy with no detections, replacing any earlier one;
        // an exception here is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setContentView(R.layout.main_activity_new);

        if (getSupportActionBar() != null){
            getSupportActionBar().hide();
        }

        // Retrofit is initialised before any view-model call below that may hit the network.
        GlobalContext.get().initRetrofit();
        gct = GlobalContext.get();

        MainActivityMethods.checkLanguageValidity();

        // Only on a fresh start, so a restored instance (for example after rotation) does not open
        // the order detail again.
        if (savedInstanceState == null) {
            OrderInfo orderInfo = getIntent().getParcelableExtra(BUNDLE_ORDER_INFO);
            if (orderInfo != null) {
                Intent intent = OrderDetailActivityNew.createIntent(this, orderInfo, true, false, null);
                startActivity(intent);
            }
        }

        // With no login type yet the auth quest is requested; otherwise the new design opens at
        // once with the current outdated-error value, which may be null.
        if (gct.getLoginType() == GlobalContext.LoginType.UNDEFINED) {
            getViewModel().getAuthQuest();
        }
        else {
            MainActivityMethods.startNewDesign(this, getViewModel().getOutdatedError().getValue());

        }

    }

    @Override
    public void onTaskCompleted(String taskName, TaskInterfaces.ITaskResult result, Bundle customData) {
        // Other task names are ignored.
        if (taskName.equals(TASK_GET_CURRENCY_BY_IP)) {
            // Region 102 gives RUB without reading the result. Region 104, or -1 when no region is
            // stored, takes the server's currency code through getItemByIdOrDefault.
            ApiCurrency currency = ApiCurrency.EUR;
            if (gct.getChoosenRegion(this) == SettingsActivityRegion.REGION_ID_BELARUS
                    || gct.getChoosenRegion(this) == SettingsActivityRegion.REGION_ID_RUSSIA
                    || gct.getChoosenRegion(this) == SettingsActivityRegion.REGION_ID_UKRAINE) {
                if (gct.getChoosenRegion(this) == SettingsActivityRegion.REGION_ID_BELARUS) {
                    currency = ApiCurrency.BYN;
                } else if (gct.getChoosenRegion(this) == SettingsActivityRegion.REGION_ID_RUSSIA) {
                    currency = ApiCurrency.RUB;
                } else if (gct.getChoosenRegion(this) == SettingsActivityRegion.REGION_ID_UKRAINE) {
                    currency = ApiCurrency.UAH;
                }
            } else {
                // The cast assumes this task always returns ApiGetCurrencyByIpResult.
                final ApiGetCurrencyByIp.ApiGetCurrencyByIpResult res = (ApiGetCurrencyByIp.ApiGetCurrencyByIpResult) result;
                Log.e("Currency by ip", "received from server " + res.getCurrencyResult());
                currency = ApiCurrency.getItemByIdOrDefault(res.getCurrencyResult());
                Log.e("Currency by ip", "transformed " + currency);
            }
            // If storing the chosen currency throws, the fallback stores the currency looked up
            // for "EUR".
            try {
                gct.getSharedPrefDb().setCurrency(currency);
            } catch (Exception e) {
                gct.getSharedPrefDb().setCurrency(ApiCurrency.getItemByIdOrDefault("EUR"));
            }

            SharedPreferences sharedPreferences = getSharedPreferences("eu.obdenia.app_saved_config_values", Context.MODE_PRIVATE);
            String isSaved = sharedPreferences.getString("successful_save", "");
            // The empty default means the key is absent, so "true" is written only the first time.
            if (isSaved.isEmpty()) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("successful_save", "true");
                editor.apply();
            }
            // Every completion of this task ends by opening the new design.
            MainActivityMethods.startNewDesign(this, getViewModel().getOutdatedError().getValue());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the intro edu activity continues with
        // actionsAfterSidReceived.
        if (resultCode == RESULT_OK) {
            if (requestCode == getIntroEduActivityTag()) {
                actionsAfterSidReceived();
            }
        }
    }
}
