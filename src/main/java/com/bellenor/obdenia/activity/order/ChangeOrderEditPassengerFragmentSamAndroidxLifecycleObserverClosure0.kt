/*
 * Adapts a function on Any? into a lifecycle Observer, passing each onChanged value straight to
 * it. Equality and hash code follow the wrapped function, so two wrappers around one function
 * compare equal.
 */
package com.bellenor.obdenia.activity.order

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ChangeOrderEditPassengerFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) :
        Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) = function(t)

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
