// Stand-in for AppsFlyer's optional license-verification module (com.appsflyer.lvl), which the Maven registry does not serve.
// The AppsFlyer SDK (af-android-sdk) names it in a class that the JVM verifier loads at AppsFlyerLib init, so without it
// CustomApplication.onCreate fails with NoClassDefFoundError under Robolectric. No license service: every check fails.
package com.appsflyer.lvl;

import android.content.Context;

public class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("license verification is not available"));
    }
}
