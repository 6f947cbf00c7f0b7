package com.bellenor.obdenia.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Hides the soft keyboard shown for any of the given views and clears their focus.
 */
fun Fragment.hideKeyboard2(vararg views: View?) {
    // Does nothing while the fragment is not attached to a context.
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    // Null views are skipped, and the keyboard is hidden once for each remaining view.
    views.filterNotNull().forEach {
        // A view that is not attached has no window token, and then this call hides nothing.
        imm.hideSoftInputFromWindow(it.windowToken, 0)
        it.clearFocus()
    }
}

/** Same, for callers that pass the fragment first. */
@JvmName("hideKeyboard2Of")
fun hideKeyboard2(fragment: Fragment, vararg views: View?) = fragment.hideKeyboard2(*views)
