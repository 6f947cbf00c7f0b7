// Stand-in for the Reteno SDK's implementation class (com.reteno:core), which the Maven registry does not serve.
// It sends nothing anywhere: every call is accepted and dropped.
// The app's Application base (push/RetenoWrapperApplication) creates it and exposes it as getRetenoInstance().
package com.reteno.core

import android.app.Application
import com.reteno.core.domain.model.event.Event
import com.reteno.core.domain.model.user.User
import com.reteno.core.domain.model.user.UserAttributesAnonymous

class RetenoImpl(application: Application, accessKey: String) : Reteno {
    override fun logEvent(event: Event) {}

    override fun setUserAttributes(externalUserId: String, user: User) {}

    override fun setAnonymousUserAttributes(attributes: UserAttributesAnonymous) {}
}
