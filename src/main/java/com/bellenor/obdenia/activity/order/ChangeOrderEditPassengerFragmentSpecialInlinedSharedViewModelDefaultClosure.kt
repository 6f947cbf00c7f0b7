/*
 * Looks up ChangeOrderViewModel through Koin's getSharedViewModel for the given fragment, passing
 * the optional qualifier and parameter definition through unchanged. The lookup runs only when
 * invoke is called, not when the object is built.
 */
package com.bellenor.obdenia.activity.order

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChangeOrderEditPassengerFragmentSpecialInlinedSharedViewModelDefaultClosure(private val fragment: Fragment,
                                                               private val qualifier: Qualifier?,
                                                               private val parameters: ParametersDefinition?) :
        () -> ViewModel {
    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel(qualifier, ChangeOrderViewModel::class, parameters)
    }
}
