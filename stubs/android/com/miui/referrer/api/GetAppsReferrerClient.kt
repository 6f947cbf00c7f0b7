// Stand-in for Xiaomi's GetApps install-referrer client (com.miui.referrer), which the Maven registry does not serve.
// There is no GetApps store here: the connection is never ready and reports the service as unavailable.
package com.miui.referrer.api

import android.content.Context

class GetAppsReferrerClient private constructor() {
    fun startConnection(listener: GetAppsReferrerStateListener) = listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE)
    fun isReady(): Boolean = false
    fun getInstallReferrer(): GetAppsReferrerDetails = GetAppsReferrerDetails()
    fun endConnection() {}

    class Builder(context: Context) {
        fun build(): GetAppsReferrerClient = GetAppsReferrerClient()
    }

    companion object {
        private const val SERVICE_UNAVAILABLE = 1
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
