// Stand-in for the Customer.io Android SDK 4.x region (io.customer.android:datapipelines), which the Maven registry does not serve.
// Only the members the app calls (common/CustomApplication.java uses Region.EU.INSTANCE and Region.US.INSTANCE).
package io.customer.sdk.data.model

sealed class Region {
    object US : Region()
    object EU : Region()
}
