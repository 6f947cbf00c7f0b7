package com.bellenor.obdenia.push

import android.app.Application
import com.reteno.core.Reteno
import com.reteno.core.RetenoImpl

/**
 * Application base that creates the Reteno instance in onCreate and hands it out as
 * retenoInstance (getRetenoInstance() from Java).
 */
abstract class RetenoWrapperApplication : Application() {
    /**
     * Reading this before onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var retenoInstance: Reteno
        private set

    override fun onCreate() {
        super.onCreate()
        retenoInstance = RetenoImpl(this, "YOUR_RETENO_ACCESS_KEY")
    }
}
