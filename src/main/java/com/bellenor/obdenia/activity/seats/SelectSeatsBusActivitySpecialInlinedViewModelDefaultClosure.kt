/*
 * Produces SeatViewModel on demand. Each invoke asks Koin for it through the given owner,
 * qualifier and parameters, so the instance comes from that owner's ViewModel store and this class
 * does not build it.
 */
package com.bellenor.obdenia.activity.seats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SelectSeatsBusActivitySpecialInlinedViewModelDefaultClosure(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return owner.getViewModel(qualifier, SeatViewModel::class, parameters)
    }
}
