/*
 * Lighter counterpart to the login closure for an AuthResponse: it only updates the guest sid in
 * GlobalContext, then posts to outdatedError either the upgrade key, when appLastVersion counts as
 * outdated, or the response's own error.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import com.bellenor.obdenia.api.AuthResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.utils.isOutdated

import kotlinx.coroutines.CoroutineScope

internal class ProfileViewModelGetAuthQuestClosure2x1(
    private val result: AuthResponse,
    private val model: ProfileViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        GlobalContext.get().setSid_guest(result.sid_guest)
        if (result.appLastVersion.isOutdated())
            model.outdatedError.postValue("android_version_upgrade")
        else
            model.outdatedError.postValue(result.error)
    }
}
