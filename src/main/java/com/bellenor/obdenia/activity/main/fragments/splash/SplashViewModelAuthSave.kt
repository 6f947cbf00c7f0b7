/*
 * Stores a successful client login. The guest sid goes into the global context and becomes the
 * previous sid. The whole response is written to the ".auth" file. The global login state switches
 * to CLIENT with the returned name and card number. A non-empty client_id becomes the user id and
 * is sent with the response to the reteno instance; otherwise anonymous attributes are set there.
 */
package com.bellenor.obdenia.activity.main.fragments.splash

import com.bellenor.obdenia.api.LoginResponse
import com.bellenor.obdenia.common.AuthSidRequests
import com.bellenor.obdenia.common.CustomApplication
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.utils.Utils
import eu.obdenia.app.BuildConfig

internal fun SplashViewModel.saveAuthResult(result: LoginResponse) {
    GlobalContext.get().setSid_guest(result.sid_guest)
    AuthSidRequests.setPreviousSid(result.sid_guest)

    Utils.writeObjectToFile(repo.context, result, ".auth")

    GlobalContext.get().loginType = GlobalContext.LoginType.CLIENT
    GlobalContext.get().registeredUserName = result.client_name

    AuthSidRequests.setUserCardId(result.card_number)

    // The outcome of this check is not used
    if (BuildConfig.CUSTOM_MODE == false) {
    }

    // An empty client_id is treated like null, so it takes the anonymous branch.
    val clientId = if (!result.client_id.isNullOrEmpty()) result.client_id else null
    clientId?.let {
        AuthSidRequests.setUserId(it)

        CustomApplication.retenoInstance.setUserAttributes(it, result)
    }
    ?: CustomApplication.retenoInstance.setAnonymousUserAttributes()
}
