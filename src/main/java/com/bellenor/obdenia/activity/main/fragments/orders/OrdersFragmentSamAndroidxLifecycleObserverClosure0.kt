/*
 * Adapts a Kotlin function to a LiveData Observer, forwarding each value to it. Equality and hash
 * code follow the wrapped function, so adapters around one function match.
 */
package com.bellenor.obdenia.activity.main.fragments.orders

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OrdersFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode() = getFunctionDelegate().hashCode()
    override fun onChanged(value: Any?) = function.invoke(value)
}
