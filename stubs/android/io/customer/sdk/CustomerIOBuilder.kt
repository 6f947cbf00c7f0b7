// Stand-in for the Customer.io Android SDK 4.x builder (io.customer.android:datapipelines), which the Maven registry does not serve.
// Only the members the app calls (common/CustomApplication.java). It keeps the settings in memory and connects to nothing.
package io.customer.sdk

import android.app.Application
import io.customer.sdk.core.module.CustomerIOModule
import io.customer.sdk.data.model.Region

class CustomerIOBuilder(applicationContext: Application, cdpApiKey: String) {
    private var region: Region = Region.US
    private var autoTrackActivityScreens: Boolean = false
    private val modules = mutableListOf<CustomerIOModule>()

    fun region(region: Region): CustomerIOBuilder {
        this.region = region
        return this
    }

    fun autoTrackActivityScreens(track: Boolean): CustomerIOBuilder {
        autoTrackActivityScreens = track
        return this
    }

    fun addCustomerIOModule(module: CustomerIOModule): CustomerIOBuilder {
        modules.add(module)
        return this
    }

    fun build(): CustomerIO = CustomerIO.instance()
}
