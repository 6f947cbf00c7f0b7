// Stand-in for the Reteno SDK's implementation class (com.reteno:core), which the Maven registry does not serve.
// It sends nothing anywhere: it only keeps the last values it was given in memory.
// The app's Application base (push/RetenoWrapperApplication) creates it and exposes it as getRetenoInstance().
package com.reteno.core

import android.app.Application
import com.reteno.core.domain.model.event.Event
import com.reteno.core.domain.model.user.User
import com.reteno.core.domain.model.user.UserAttributesAnonymous

class RetenoImpl(application: Application, accessKey: String) : Reteno {
    var lastEvent: Event? = null
        private set
    var lastExternalUserId: String? = null
        private set
    var lastUser: User? = null
        private set
    var lastAnonymousUserAttributes: UserAttributesAnonymous? = null
        private set

    override fun logEvent(event: Event) {
        lastEvent = event
    }

    override fun setUserAttributes(externalUserId: String, user: User) {
        lastExternalUserId = externalUserId
        lastUser = user
    }

    override fun setAnonymousUserAttributes(attributes: UserAttributesAnonymous) {
        lastAnonymousUserAttributes = attributes
    }
}
