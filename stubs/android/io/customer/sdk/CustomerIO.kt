// Stand-in for the Customer.io Android SDK 4.x entry point (io.customer.android:datapipelines), which the Maven registry does not serve.
// Only the members the app calls (activity/base/*.kt). It sends nothing: every call is accepted and dropped.
package io.customer.sdk

import kotlinx.serialization.json.JsonObject

class CustomerIO private constructor() {
    fun track(name: String, properties: JsonObject) {}

    fun identify(userId: String, traits: JsonObject) {}

    companion object {
        private val shared = CustomerIO()

        /**
         * Works before any build(), unlike the SDK, which throws until it has been built.
         */
        @JvmStatic
        fun instance(): CustomerIO = shared
    }
}
