/*
 * Supplies SeatViewModel lazily. Every invoke calls Koin's getViewModel with the stored owner,
 * qualifier and parameters, so repeated calls on one owner return whatever instance that owner's
 * ViewModel store already holds.
 */
package com.bellenor.obdenia.activity.seats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SelectSeatsWagonActivitySpecialInlinedViewModelDefaultClosure(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return owner.getViewModel(qualifier, SeatViewModel::class, parameters)
    }
}
