// Stand-in for the Customer.io Android SDK 4.x module type (io.customer.android:core), which the Maven registry does not serve.
// Only the type, so that CustomerIOBuilder.addCustomerIOModule accepts the push and in-app modules (common/CustomApplication.java).
package io.customer.sdk.core.module

interface CustomerIOModule
