/*
 * Turns a plain function into a LiveData Observer, with onChanged forwarding each value to the
 * wrapped function. Equality and hash code come from that function, so two adapters around the
 * same function count as the same observer.
 */
package com.bellenor.obdenia.activity.seats

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class SelectSeatsBusActivitySamAndroidxLifecycleObserverClosure0(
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
