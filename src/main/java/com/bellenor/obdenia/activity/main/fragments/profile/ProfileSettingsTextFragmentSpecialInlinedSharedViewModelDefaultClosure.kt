/*
 * Supplies the ProfileViewModel shared through Koin, resolving it from the given fragment when
 * invoked.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProfileSettingsTextFragmentSpecialInlinedSharedViewModelDefaultClosure(private val fragment: Fragment, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?): (() -> ProfileViewModel) {
    override fun invoke(): ProfileViewModel {
        // A null qualifier or parameters value is passed straight through to Koin.
        return fragment.getSharedViewModel(qualifier, ProfileViewModel::class, parameters)
    }
}
