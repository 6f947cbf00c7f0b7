// Stand-in for the Customer.io Android SDK 4.x entry point (io.customer.android:datapipelines), which the Maven registry does not serve.
// Only the members the app calls (activity/base/*.kt). It sends nothing; it keeps the last event and the last identified user in memory.
package io.customer.sdk

import kotlinx.serialization.json.JsonObject

class CustomerIO private constructor() {
    var lastEventName: String? = null
        private set
    var lastEventProperties: JsonObject? = null
        private set
    var lastUserId: String? = null
        private set
    var lastTraits: JsonObject? = null
        private set

    fun track(name: String, properties: JsonObject) {
        lastEventName = name
        lastEventProperties = properties
    }

    fun identify(userId: String, traits: JsonObject) {
        lastUserId = userId
        lastTraits = traits
    }

    companion object {
        private val shared = CustomerIO()

        @JvmStatic
        fun instance(): CustomerIO = shared
    }
}
