/*
 * Wraps a Kotlin function as a LiveData observer that passes each value to that function. Equality
 * and hash follow the wrapped function, so two wrappers around one function count as the same
 * observer.
 */
package com.bellenor.obdenia.utils;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to a LiveData Observer, comparing equal by the wrapped function.
final class KtSamAndroidxLifecycleObserverClosure0 implements Observer, FunctionAdapter {
    private final Function1 function;

    KtSamAndroidxLifecycleObserverClosure0(Function1 function) {
        // A null function is rejected here, at construction, not when the first value arrives.
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        // Any Observer that is also a FunctionAdapter can match, not just this class.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return (Function) function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        // The function's return value is discarded.
        function.invoke(value);
    }
}
