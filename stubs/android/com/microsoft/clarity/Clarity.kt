// Stand-in for Microsoft Clarity (com.microsoft.clarity:clarity), which the Maven registry does not serve.
// Only the members the app calls (BottomNavActivity.kt, SearchActivityMainScreen.java, activity/base/*.kt).
// It records nothing and sends nothing; every call just reports success.
package com.microsoft.clarity

import android.content.Context
import android.view.View

object Clarity {
    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean = true

    @JvmStatic
    fun sendCustomEvent(value: String): Boolean = true

    @JvmStatic
    fun unmaskView(view: View?): Boolean = true
}
