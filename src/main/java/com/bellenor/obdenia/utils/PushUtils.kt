package com.bellenor.obdenia.utils

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Resumes with null when the token call throws or the task completes unsuccessfully.
 */
suspend fun fetchToken(): String? = suspendCancellableCoroutine { cont ->
    try {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { t ->
                if (cont.isActive) {
                    cont.resume(if (t.isSuccessful) t.result else null) {}
                }
            }
    } catch (e: Exception) {
        if (cont.isActive)
            cont.resume(null) {}
    }
}
