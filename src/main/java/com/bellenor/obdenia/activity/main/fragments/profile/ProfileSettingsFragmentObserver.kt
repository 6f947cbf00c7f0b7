/*
 * Wraps a lambda as a LiveData Observer that hands each value straight to it; equality and hash
 * code follow the wrapped function, so two wrappers of one lambda compare equal.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ProfileSettingsFragmentObserver(private val function: (data: Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(data: Any?) {
        function.invoke(data)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
