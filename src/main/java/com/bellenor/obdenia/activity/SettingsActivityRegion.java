/*
 * Lets the user pick one of four regions and then restarts the app under that choice. Each button
 * stores the region through GlobalContext and sets a matching currency: UAH, RUB, BYN, or EUR for
 * the fourth button. It then rebuilds the Retrofit client, re-initialises the server in the view
 * model and logs out. The logout observer reacts to either outcome by requesting the auth quest,
 * closing this screen and relaunching the app's launcher activity.
 */
package com.bellenor.obdenia.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

import com.bellenor.obdenia.activity.main.MainActivityMethods;
import com.bellenor.obdenia.activity.base.BaseKtActivity;
import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.repo.models.ResultEntity;

import eu.obdenia.app.R;

import java.util.Objects;

// screen by the link within the first screen "Select your region" with enabled action bar on it
public class SettingsActivityRegion extends BaseKtActivity {
    /**
     * Region ids passed to chooseRegion. MainActivity.onTaskCompleted maps 101–103 to a fixed
     * currency and uses the server's IP-based currency for any other value, including 104.
     */
    public static int REGION_ID_UKRAINE = 101;
    public static int REGION_ID_RUSSIA = 102;
    public static int REGION_ID_BELARUS = 103;
    public static int REGION_ID_OTHERS = 104;

    public static Intent createIntent(Context c) {
        return new Intent(c, SettingsActivityRegion.class);
    }


    /**
     * Relaunches the package's launcher activity. CLEAR_TOP drops activities above an existing
     * instance, so the app starts its flow again with the newly stored region and currency.
     */
    private void restartTheApp() {
        Intent i = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage( getBaseContext().getPackageName() );
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity_region);
        GlobalContext gct = GlobalContext.get();

        gct.getSharedPrefDb().isCurrencyUndefined();

        // requireNonNull throws if the theme gives no action bar; the later getSupportActionBar
        // calls rely on this check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Same preference file that MainActivity writes "successful_save" to; -1 is the default
        // returned while no region has been stored.
        SharedPreferences sharedPreferences = getSharedPreferences("eu.obdenia.app_saved_config_values", Context.MODE_PRIVATE);
        int choosenRegionTest = sharedPreferences.getInt("choosen_region", -1);
        // no region chosen yet: hide the action bar
        if (choosenRegionTest == -1){
            getSupportActionBar().hide();
        }

        Button btnUkraine = findViewById(R.id.btn_region_ukraine);
        Button btnRussia = findViewById(R.id.btn_region_russia);
        Button btnBelarus = findViewById(R.id.btn_region_belarus);
        Button btnOthers = findViewById(R.id.btn_region_others);

        // Each handler keeps this order: store the region, set the currency, rebuild Retrofit so
        // later requests use the new region, init the server, then log out, which fires the
        // restart observer below.
        btnUkraine.setOnClickListener(v -> {
            GlobalContext.get().chooseRegion(this, REGION_ID_UKRAINE);
            GlobalContext.get().getSharedPrefDb().setCurrency(ApiCurrency.UAH);
            GlobalContext.get().reInitRetrofit();
            getViewModel().initServer();
            getViewModel().logout();
        });

        btnRussia.setOnClickListener(v -> {
            GlobalContext.get().chooseRegion(this, REGION_ID_RUSSIA);
            GlobalContext.get().getSharedPrefDb().setCurrency(ApiCurrency.RUB);
            GlobalContext.get().reInitRetrofit();
            getViewModel().initServer();
            getViewModel().logout();
        });

        btnBelarus.setOnClickListener(v -> {
            GlobalContext.get().chooseRegion(this, REGION_ID_BELARUS);
            GlobalContext.get().reInitRetrofit();
            GlobalContext.get().getSharedPrefDb().setCurrency(ApiCurrency.BYN);
            getViewModel().initServer();
            getViewModel().logout();
        });

        // The fourth option always ends with EUR as the stored currency.
        btnOthers.setOnClickListener(v -> {
            gct.getSharedPrefDb().getCurrentCurrencyCodeWithoutDefault();
            ApiCurrency.BYN.toString();
            gct.getSharedPrefDb().setCurrency(ApiCurrency.EUR);
            GlobalContext.get().chooseRegion(this, REGION_ID_OTHERS);
            GlobalContext.get().reInitRetrofit();
            getViewModel().initServer();
            getViewModel().logout();
        });

        MainActivityMethods.requestCalendarPermissionAccess(this);

        // Both Success and Error trigger the restart, so the new region takes effect even when the
        // logout request fails.
        getViewModel().getLogoutResult().observe(this, resultEntity -> {
            if (resultEntity instanceof ResultEntity.Success | resultEntity instanceof ResultEntity.Error) {
                getViewModel().getAuthQuest();
                // finish comes before the relaunch so this screen is not left on the back stack
                // behind the restarted app.
                finish();
                restartTheApp();
            }
        });
    }
}
