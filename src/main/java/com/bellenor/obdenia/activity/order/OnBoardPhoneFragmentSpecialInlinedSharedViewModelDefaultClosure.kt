/*
 * Supplies a shared OnBoardViewModel on demand: each invoke asks Koin for the view model scoped to
 * the fragment's activity, passing the stored qualifier and parameter factory.
 */
package com.bellenor.obdenia.activity.order

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OnBoardPhoneFragmentSpecialInlinedSharedViewModelDefaultClosure(private val fragment: Fragment, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // The fragment must be attached to an activity when this runs.
        return fragment.getSharedViewModel(qualifier, clazz = OnBoardViewModel::class, parameters = parameters)
    }
}
