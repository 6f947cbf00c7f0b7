// Stand-in for the Customer.io in-app messaging configuration (io.customer.android:messaging-in-app), which the Maven registry does not serve.
// Only the members the app calls (common/CustomApplication.java). Nothing reads the settings, so they are dropped.
package io.customer.messaginginapp

import io.customer.sdk.data.model.Region

class MessagingInAppModuleConfig private constructor() {
    class Builder(siteId: String, region: Region) {
        fun build(): MessagingInAppModuleConfig = MessagingInAppModuleConfig()
    }
}
