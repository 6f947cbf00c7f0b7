/*
 * Performs a guest login. It builds a map flagged auth_guest=1, passes it to the partner and
 * version helpers, and calls repo.auth2. It then runs ProfileViewModelGetAuthQuestClosure2x1 on
 * Main with the result, sets the anonymous user attributes and returns the guest response.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import com.bellenor.obdenia.common.CustomApplication
import com.bellenor.obdenia.common.GlobalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileViewModelGetAuthQuestInlinedDoRequestDefaultClosure2x1(
    private val viewModel: ProfileViewModel
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        val map = mutableMapOf<String, String>("auth_guest" to "1")
        // The same map goes through both helpers before the request, so any entries they add are
        // sent with auth_guest.
        GlobalContext.getPartnerParams(map)
        GlobalContext.getVersionParams(map)

        val guest = viewModel.repo.auth2(map)

        withContext(Dispatchers.Main, ProfileViewModelGetAuthQuestClosure2x1(guest, viewModel))

        // This runs only after the Main block has finished, and it is skipped if auth2 or that
        // block throws.
        CustomApplication.retenoInstance.setAnonymousUserAttributes()

        return guest
    }
}
