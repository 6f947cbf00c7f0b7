// Stand-in for the Reteno SDK (com.reteno:core), which the Maven registry does not serve.
// Only the members the app calls (utils/RetenoWrapper.kt).
package com.reteno.core

import com.reteno.core.domain.model.event.Event
import com.reteno.core.domain.model.user.User
import com.reteno.core.domain.model.user.UserAttributesAnonymous

interface Reteno {
    fun logEvent(event: Event)
    fun setUserAttributes(externalUserId: String, user: User)
    fun setAnonymousUserAttributes(attributes: UserAttributesAnonymous)
}
