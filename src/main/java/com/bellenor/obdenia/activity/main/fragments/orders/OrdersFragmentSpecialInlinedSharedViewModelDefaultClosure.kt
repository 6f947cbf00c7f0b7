/*
 * When invoked, resolves OrdersViewModel through Koin's getSharedViewModel for the given fragment.
 * It passes on the optional qualifier and parameter supplier, so the fragment gets the shared
 * instance instead of a private one.
 */
package com.bellenor.obdenia.activity.main.fragments.orders

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OrdersFragmentSpecialInlinedSharedViewModelDefaultClosure(
    private val thisSharedViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel = thisSharedViewModel.getSharedViewModel(qualifier, OrdersViewModel::class, parameters)
}
