/*
 * Lets a function act as a LiveData Observer: each value passed to onChanged goes straight to the
 * wrapped function. Adapters are compared and hashed by that function, so wrappers around one
 * function are treated as equal.
 */
package com.bellenor.obdenia.activity.seats

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class SelectSeatsWagonActivitySamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>) && (other is FunctionAdapter)
                && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
