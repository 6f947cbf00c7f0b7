/*
 * Copies the guest session id from an auth response into the shared global context.
 */
package com.bellenor.obdenia.activity.main.fragments.splash

import com.bellenor.obdenia.api.AuthResponse
import com.bellenor.obdenia.common.GlobalContext

internal fun SplashViewModel.applyGuestSid(result: AuthResponse) {
    GlobalContext.get().setSid_guest(result.sid_guest)
}
