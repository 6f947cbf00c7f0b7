/*
 * Applies a successful login result to shared app state: it stores the guest sid in GlobalContext
 * and AuthSidRequests, writes the whole response to the ".auth" file through the repo's context,
 * and marks the login as CLIENT with the client name. It then posts either the upgrade key or the
 * server's error to outdatedError, and records the card number.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import android.util.Log

import com.bellenor.obdenia.api.LoginResponse
import com.bellenor.obdenia.common.AuthSidRequests
import com.bellenor.obdenia.common.CustomApplication
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.utils.Utils
import com.bellenor.obdenia.utils.isOutdated

import eu.obdenia.app.BuildConfig

import kotlinx.coroutines.CoroutineScope

internal class ProfileViewModelGetAuthQuestClosure1x1(
    private val result: LoginResponse,
    private val model: ProfileViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        GlobalContext.get().setSid_guest(result.sid_guest)
        AuthSidRequests.setPreviousSid(result.sid_guest)
        Utils.writeObjectToFile(
            model.repo.context,
            result,
            ".auth"
        )
        GlobalContext.get().loginType = GlobalContext.LoginType.CLIENT
        GlobalContext.get().registeredUserName = result.client_name
        if (result.appLastVersion.isOutdated()) {
            model.outdatedError.postValue("android_version_upgrade")
        } else {
            model.outdatedError.postValue(result.error)
        }
        AuthSidRequests.userCardId = result.card_number
        if (BuildConfig.CUSTOM_MODE == false) {
        }
        // A null client_id and an empty one both take the anonymous branch; only a non-empty id is
        // stored as userId and passed along with the response.
        result.client_id?.takeIf { it.isNotEmpty() }?.let { id ->
            Log.e("okh", "get id $id")
            AuthSidRequests.userId = id
            CustomApplication.retenoInstance.setUserAttributes(id, result)
        } ?: CustomApplication.retenoInstance.setAnonymousUserAttributes()
    }
}
