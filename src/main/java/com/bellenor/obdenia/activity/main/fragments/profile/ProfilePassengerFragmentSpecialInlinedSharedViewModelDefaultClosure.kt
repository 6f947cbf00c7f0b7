/*
 * Resolves ProfileViewModel through Koin from the fragment's activity, passing the stored
 * qualifier and parameters. The lookup happens only when invoke is called, not when the object is
 * built.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProfilePassengerFragmentSpecialInlinedSharedViewModelDefaultClosure(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel(qualifier, ProfileViewModel::class, parameters)
    }
}
