// Stand-in for Xiaomi's GetApps install-referrer client (com.miui.referrer), which the Maven registry does not serve.
// No store here, so there is never a referrer: the details are empty.
package com.miui.referrer.api;

public class GetAppsReferrerDetails {
    public String getInstallReferrer() { return ""; }
    public String getInstallVersion() { return ""; }
    public long getInstallBeginTimestampSeconds() { return 0; }
    public long getInstallBeginTimestampServerSeconds() { return 0; }
    public long getReferrerClickTimestampSeconds() { return 0; }
    public long getReferrerClickTimestampServerSeconds() { return 0; }
}
