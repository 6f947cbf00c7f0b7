package com.bellenor.obdenia.utils

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Resumes with null when the token call throws; if the task completes unsuccessfully the
 * continuation is never resumed, so callers suspend until cancelled.
 */
suspend fun fetchToken(): String? = suspendCancellableCoroutine { cont ->
    try {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { t ->
                if (t.isSuccessful && cont.isActive) {
                    cont.resume(t.result) {}
                }
            }
    } catch (e: Exception) {
        if (cont.isActive)
            cont.resume(null) {}
    }
}
