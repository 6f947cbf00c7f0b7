/*
 * Defers the ProfileViewModel lookup: each invoke asks Koin for the view model shared through the
 * fragment's host activity, passing along the stored qualifier and parameters.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProfileSettingsFragmentSharedViewModel(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ProfileViewModel> {

    override fun invoke(): ProfileViewModel =
        fragment.getSharedViewModel(qualifier, ProfileViewModel::class, parameters)
}
