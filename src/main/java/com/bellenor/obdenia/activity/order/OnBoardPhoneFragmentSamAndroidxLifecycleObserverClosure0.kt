/*
 * Wraps a one-argument function as a LiveData Observer, passing each onChanged value straight to
 * it.
 */
package com.bellenor.obdenia.activity.order

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OnBoardPhoneFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two adapters are equal when they wrap the same function, so an observer can be removed by
     * building a new wrapper around that function; hashCode uses the same delegate to stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
