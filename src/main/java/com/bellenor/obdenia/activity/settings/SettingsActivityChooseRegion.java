/*
 * Shows four region buttons and, once one is tapped, switches the app to that region and restarts
 * it. Each button saves a region id through GlobalContext and saves a matching currency: Ukraine
 * gets UAH, Russia RUB, Belarus BYN and Others EUR. The button then calls quitAndRestart, which
 * rebuilds the network client and logs out. The logout observer registered in onCreate finishes
 * the screen and restarts the app. While no region has been saved yet, the top and bottom bars are
 * hidden.
 */
package com.bellenor.obdenia.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;

import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.repo.models.ResultEntity;

import eu.obdenia.app.R;

public class SettingsActivityChooseRegion extends BaseActivityNew {

    /**
     * Region ids passed to GlobalContext.chooseRegion; onCreate reads -1 under "choosen_region" as
     * no region chosen, so these ids must never be -1.
     */
    public static int REGION_ID_UKRAINE = 101;
    public static int REGION_ID_RUSSIA = 102;
    public static int REGION_ID_BELARUS = 103;
    public static int REGION_ID_OTHERS = 104;

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsActivityChooseRegion.class);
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
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActivityTitle(getString(R.string.settings_region_title));

        // The layout is inflated with no parent and then installed as the middle content,
        // replacing whatever the base class put there.
        middlePartView = LayoutInflater.from(this).inflate(R.layout.settings_activity_region, null, false);
        setMidContentView(middlePartView);

        // no region chosen yet: first start, hide navigation
        if (getSharedPreferences("eu.obdenia.app_saved_config_values", Context.MODE_PRIVATE).getInt("choosen_region", -1) == -1) {
            hideTopAndBottomBars();
        }

        Button btnUkraine = (Button) findViewById(R.id.btn_region_ukraine);
        Button btnRussia = (Button) findViewById(R.id.btn_region_russia);
        Button btnBelarus = (Button) findViewById(R.id.btn_region_belarus);
        Button buttonOthers = (Button) findViewById(R.id.btn_region_others);

        // Every button does the same four things: save the region, save its currency, call
        // initServer and call quitAndRestart. The order of the first three steps differs between
        // buttons, but all of them finish before quitAndRestart starts the logout.
        btnUkraine.setOnClickListener(v -> {
                GlobalContext.get().chooseRegion(this, REGION_ID_UKRAINE);
            GlobalContext.get().getSharedPrefDb().setCurrency(ApiCurrency.UAH);
                getViewModel().initServer();
                quitAndRestart();
            });

        btnRussia.setOnClickListener(v -> {
                GlobalContext.get().chooseRegion(this, REGION_ID_RUSSIA);
                getViewModel().initServer();
                GlobalContext.get().getSharedPrefDb().setCurrency(ApiCurrency.RUB);
                quitAndRestart();
            });

        btnBelarus.setOnClickListener(v -> {
                GlobalContext.get().chooseRegion(this, REGION_ID_BELARUS);
            getViewModel().initServer();
            GlobalContext.get().getSharedPrefDb().setCurrency(ApiCurrency.BYN);
                quitAndRestart();
            });

        buttonOthers.setOnClickListener(v -> {
            GlobalContext.get().getSharedPrefDb().setCurrency(ApiCurrency.EUR);
                GlobalContext.get().chooseRegion(this, REGION_ID_OTHERS);
            getViewModel().initServer();
                quitAndRestart();
            });
        button3Active();

        // Both Success and Error restart the app, so a failed logout still ends with the app
        // running under the new region.
        getViewModel().getLogoutResult().observe(this, result -> {
            if (result instanceof ResultEntity.Success || result instanceof ResultEntity.Error) {
                getViewModel().getAuthQuest();
                finish();
                restartTheApp();
            }
        });
    }

    /**
     * reInitRetrofit runs before initServer so that the logout request goes through the rebuilt
     * client. Since the buttons already called initServer, it runs twice per tap. The result is
     * handled by the observer in onCreate, not here.
     */
    public void quitAndRestart() {
        GlobalContext.get().reInitRetrofit();
        getViewModel().initServer();
        getViewModel().logout();
    }
}
