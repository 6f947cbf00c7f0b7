// Stand-in for Xiaomi's GetApps install-referrer client (com.miui.referrer), which the Maven registry does not serve.
// The AppsFlyer SDK links against it; only the members AppsFlyer names are here.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
