/*
 * Hides the soft keyboard for each given view's window through the host activity's input manager.
 * A null fragment, activity or view is skipped.
 */
package com.bellenor.obdenia.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun Fragment?.hideKeyboard2(vararg view: View?) {
    this?.let {
        val imm = it.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        for (v in view) {
            v?.let { imm?.hideSoftInputFromWindow(v.windowToken, 0) }
        }
    }
}
