/*
 * Requests a guest login by sending a map flagged with auth_guest through the repository's auth2
 * call. It then applies the response on the main thread and sets anonymous user attributes before
 * returning that same response.
 */
package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.AuthResponse
import com.bellenor.obdenia.common.CustomApplication
import com.bellenor.obdenia.common.GlobalContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun guestAuthRequest(
	viewModel: BaseViewModel,
): AuthResponse {
	return mutableMapOf<String, String>("auth_guest" to "1").let {
		GlobalContext.getPartnerParams(it)
		GlobalContext.getVersionParams(it)
		viewModel.repo.auth2(it)
	}.apply {
		// applyAuthResult finishes on the main thread before the response is returned unchanged.
		withContext(Dispatchers.Main) {
			viewModel.applyAuthResult(this@apply)
		}
		CustomApplication.retenoInstance.setAnonymousUserAttributes()
	}
}
