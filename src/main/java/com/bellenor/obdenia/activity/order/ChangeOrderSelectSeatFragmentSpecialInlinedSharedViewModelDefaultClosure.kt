/*
 * Wraps Koin's getSharedViewModel in a zero-argument function that returns the
 * ChangeOrderViewModel shared with the fragment's host activity, resolved with the stored
 * qualifier and parameters.
 */
package com.bellenor.obdenia.activity.order

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChangeOrderSelectSeatFragmentSpecialInlinedSharedViewModelDefaultClosure(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    /**
     * Nothing is cached here, so each call goes back to Koin for the instance.
     */
    override fun invoke(): ViewModel =
        fragment.getSharedViewModel(
            qualifier = qualifier,
            clazz = ChangeOrderViewModel::class,
            parameters = parameters
        )
}
