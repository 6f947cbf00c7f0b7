// Stand-in for the Customer.io FCM push module (io.customer.android:messaging-push-fcm), which the Maven registry does not serve.
// Only the members the app calls (common/CustomApplication.java). It registers for nothing.
package io.customer.messagingpush

import io.customer.sdk.core.module.CustomerIOModule

class ModuleMessagingPushFCM : CustomerIOModule
