/*
 * Lists the currencies held by SplashViewModel. Picking one saves its id and then opens the search
 * main screen, passing on the error and step navigation arguments. The binding is created in
 * onCreateView, and onViewCreated uses it to attach the adapter.
 */
package com.bellenor.obdenia.activity.main.fragments.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen
import eu.obdenia.app.databinding.FragmentSplashCurrencyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashCurrencyFragment : BaseFragment() {
    private var _binding: FragmentSplashCurrencyBinding? = null
    /**
     * The getter is nullable, so every use goes through safe calls and does nothing while no view
     * exists.
     */
    private val binding: FragmentSplashCurrencyBinding? get() = _binding

    private val model: SplashViewModel by viewModel()

    private val args: SplashCurrencyFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSplashCurrencyBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvCurrency?.adapter = CurrencyAdapter(model.currencies) {
            model.saveCurrency(it.id)
            // With no attached activity the currency is still saved, but no screen is opened.
            activity?.also { act ->
                startActivity(SearchActivityMainScreen.createIntent(act, false, args.error, args.step))
            }
        }
    }
}
