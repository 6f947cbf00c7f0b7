/*
 * Applies a login response. The returned sid_guest goes to both GlobalContext and AuthSidRequests,
 * and the whole response is written to the .auth file. The session is then marked as a client
 * login with the client's name, and the outdated state is posted. After that, the card number and
 * the user attributes are recorded.
 */
package com.bellenor.obdenia.activity.base

import android.util.Log
import com.bellenor.obdenia.api.LoginResponse
import com.bellenor.obdenia.common.AuthSidRequests
import com.bellenor.obdenia.common.CustomApplication
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.utils.Utils
import com.bellenor.obdenia.utils.isOutdated

fun BaseViewModel.applyLoginResult(result: LoginResponse) {
    GlobalContext.get().setSid_guest(result.sid_guest)
    AuthSidRequests.setPreviousSid(result.sid_guest)
    Utils.writeObjectToFile(repo.context, result, ".auth")

    GlobalContext.get().loginType = GlobalContext.LoginType.CLIENT
    GlobalContext.get().registeredUserName = result.client_name

    if (result.appLastVersion.isOutdated()) {
        outdatedError.postValue("android_version_upgrade")
    } else {
        outdatedError.postValue(result.error)
    }

    AuthSidRequests.setUserCardId(result.card_number)

    // An empty client_id is handled the same way as null. Only a non-empty id is stored and sent
    // with the response, and otherwise anonymous attributes are set.
    val userId = result.client_id?.takeIf { it.isNotEmpty() }
    if (userId != null) {
        Log.e("okh", "get id " + userId)

        AuthSidRequests.setUserId(userId)

        CustomApplication.retenoInstance.setUserAttributes(userId, result)
    } else {
        CustomApplication.retenoInstance.setAnonymousUserAttributes()
    }
}
