// Stand-in for the Customer.io Android SDK 4.x builder (io.customer.android:datapipelines), which the Maven registry does not serve.
// Only the members the app calls (common/CustomApplication.java). It connects to nothing, so the settings are dropped.
package io.customer.sdk

import android.app.Application
import io.customer.sdk.core.module.CustomerIOModule
import io.customer.sdk.data.model.Region

class CustomerIOBuilder(applicationContext: Application, cdpApiKey: String) {
    fun region(region: Region): CustomerIOBuilder = this

    fun autoTrackActivityScreens(track: Boolean): CustomerIOBuilder = this

    fun addCustomerIOModule(module: CustomerIOModule): CustomerIOBuilder = this

    fun build(): CustomerIO = CustomerIO.instance()
}
