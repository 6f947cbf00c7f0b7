package com.bellenor.obdenia.activity.search

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView of the legacy lists; [enableDelay] switches the animated (delayed) item changes on
 * or off.
 */
class CustomRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    fun enableDelay(enable: Boolean) {
        // A null animator applies item changes at once. true installs a new DefaultItemAnimator on
        // each call.
        itemAnimator = if (enable) DefaultItemAnimator() else null
    }
}
