/*
 * Wraps Koin's getViewModel in a zero-argument function that returns a SeatViewModel scoped to the
 * given ViewModelStoreOwner, resolved with the stored qualifier and parameters.
 */
package com.bellenor.obdenia.activity.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.bellenor.obdenia.activity.seats.SeatViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChangeOrderSelectSeatFragmentSpecialInlinedViewModelDefaultClosure(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    /**
     * The result is typed only as ViewModel, so callers must cast it to SeatViewModel before use.
     */
    override fun invoke(): ViewModel =
        owner.getViewModel(
            qualifier = qualifier,
            clazz = SeatViewModel::class,
            parameters = parameters
        )
}
