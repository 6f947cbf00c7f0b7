/*
 * Stores the guest sid from an auth response and posts to outdatedError either the upgrade key,
 * when appLastVersion is outdated, or the response's own error.
 */
package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.AuthResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.utils.isOutdated

fun BaseViewModel.applyAuthResult(result: AuthResponse) {
    GlobalContext.get().setSid_guest(result.sid_guest)

    if (result.appLastVersion.isOutdated()) {
        outdatedError.postValue("android_version_upgrade")
    } else {
        outdatedError.postValue(result.error)
    }
}
