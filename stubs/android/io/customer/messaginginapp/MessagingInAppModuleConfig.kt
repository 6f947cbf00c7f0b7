// Stand-in for the Customer.io in-app messaging configuration (io.customer.android:messaging-in-app), which the Maven registry does not serve.
// Only the members the app calls (common/CustomApplication.java).
package io.customer.messaginginapp

import io.customer.sdk.data.model.Region

class MessagingInAppModuleConfig private constructor(
    val siteId: String,
    val region: Region
) {
    class Builder(private val siteId: String, private val region: Region) {
        fun build(): MessagingInAppModuleConfig = MessagingInAppModuleConfig(siteId, region)
    }
}
