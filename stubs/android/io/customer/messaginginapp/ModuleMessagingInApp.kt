// Stand-in for the Customer.io in-app messaging module (io.customer.android:messaging-in-app), which the Maven registry does not serve.
// Only the members the app calls (common/CustomApplication.java). It shows no messages.
package io.customer.messaginginapp

import io.customer.sdk.core.module.CustomerIOModule

class ModuleMessagingInApp(moduleConfig: MessagingInAppModuleConfig) : CustomerIOModule
