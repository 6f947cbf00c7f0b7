/*
 * Sets up app-wide services when the Android process starts: the Reteno wrapper and the
 * GlobalContext, Koin dependency injection, one bundled font in place of the system typefaces, and
 * the AppsFlyer, Firebase Analytics and Customer.io SDKs. The static retenoInstance and the
 * GlobalContext created here are shared with the rest of the app, and getGct returns that context
 * to code that only knows the IGlobalContextGetter interface. attachBaseContext runs before
 * onCreate and installs MultiDex.
 */
package com.bellenor.obdenia.common;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.appsflyer.AppsFlyerLib;
import com.bellenor.obdenia.lib.base.CommonClasses;
import com.bellenor.obdenia.push.RetenoWrapperApplication;
import com.bellenor.obdenia.utils.RetenoWrapper;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.customer.messaginginapp.MessagingInAppModuleConfig;
import io.customer.messaginginapp.ModuleMessagingInApp;
import io.customer.messagingpush.ModuleMessagingPushFCM;
import io.customer.sdk.CustomerIOBuilder;
import io.customer.sdk.data.model.Region;

public class CustomApplication extends RetenoWrapperApplication implements CommonClasses.IGlobalContextGetter {


    public static boolean updateAlert = false;
    public static RetenoWrapper retenoInstance;

    @Override
    public void onCreate() {
        super.onCreate();

        // Created after super.onCreate() and kept in a static field so code without a Context can
        // reach it.
        retenoInstance = new RetenoWrapper(CustomApplication.this);

        GlobalContext.init(new GlobalContext(this));
        // GlobalContext is set first, so getGct can already return it once dependency injection
        // starts.
        KoinKt.startDi(this);

        FontsOverride.overrideAllFonts(this.getApplicationContext());
        // Each call maps one system typeface name to the same bundled font, so text styled SERIF,
        // MONOSPACE, SANS_SERIF and the rest all draws with it.
        TypefaceUtil.overrideFont(this.getApplicationContext(), "SERIF", "fonts/new_style_regular_font.otf");
        TypefaceUtil.overrideFont(this.getApplicationContext(), "MONOSPACE", "fonts/new_style_regular_font.otf");
        TypefaceUtil.overrideFont(this.getApplicationContext(), "NORMAL", "fonts/new_style_regular_font.otf");
        TypefaceUtil.overrideFont(this.getApplicationContext(), "ITALIC", "fonts/new_style_regular_font.otf");
        TypefaceUtil.overrideFont(this.getApplicationContext(), "DEFAULT", "fonts/new_style_regular_font.otf");
        TypefaceUtil.overrideFont(this.getApplicationContext(), "SANS_SERIF", "fonts/new_style_regular_font.otf");

        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this);
        AppsFlyerLib.getInstance().setDebugLog(true);
        // AppsFlyer tracking begins only with start(), after init has been given the key and no
        // conversion listener.
        AppsFlyerLib.getInstance().start(this);

        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);


        CustomerIOBuilder builder = new CustomerIOBuilder(
                this,
                "YOUR_CUSTOMERIO_API_KEY");
        builder.region(Region.EU.INSTANCE);
        builder.autoTrackActivityScreens(true);
        builder.addCustomerIOModule(new ModuleMessagingPushFCM());
        builder.addCustomerIOModule(new ModuleMessagingInApp(new MessagingInAppModuleConfig.Builder("YOUR_CUSTOMERIO_SITE_ID", Region.US.INSTANCE).build()));
        // None of the builder settings take effect until build() runs.
        builder.build();

    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);

    }



    @Override
    public CommonClasses.IGlobalContext getGct() {
        return GlobalContext.get();
    }
}
