// Stand-in for the Reteno SDK's event model (com.reteno:core), which the Maven registry does not serve.
// Only the members the app calls (utils/RetenoWrapper.kt).
package com.reteno.core.domain.model.event

import java.time.ZonedDateTime

sealed class Event {
    class Custom(
        typeKey: String,
        dateOccurred: ZonedDateTime,
        parameters: List<Parameter>?
    ) : Event()
}
