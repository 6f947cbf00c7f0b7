/*
 * Shows the splash screen, starts the view model's initialisation, and waits for its result before
 * choosing the next screen. Routing only happens once initResult reaches Success or Error. On a
 * first start, setInitParams runs first, and routing waits for initFirstResult instead. The
 * success data or error message is passed on to whichever screen comes next.
 */
package com.bellenor.obdenia.activity.main.fragments.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen
import com.bellenor.obdenia.repo.models.ResultEntity

import eu.obdenia.app.BuildConfig
import eu.obdenia.app.databinding.FragmentSplashBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : BaseFragment() {

    private var _binding: FragmentSplashBinding? = null
    /**
     * Nullable getter, so every use goes through a safe call.
     */
    private val binding get() = _binding

    private val model: SplashViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSplashBinding.inflate(inflater, container, false )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.init()
        initObservers()
    }

    private fun initObservers(){
        model.initResult.observe(viewLifecycleOwner){
            // Loading or other states are ignored, and an Error still routes onward, so a failed
            // init never leaves the user stuck on the splash.
            if (it is ResultEntity.Success || it is ResultEntity.Error) {
                // On first start, routing is left to the initFirstResult observer below, so
                // handleRoute runs only once per path.
                if (model.isFirstStart()){
                    model.setInitParams()
                }else{
                    handleRoute()
                }
            }
        }

        model.initFirstResult.observe(viewLifecycleOwner) {
            if (it is ResultEntity.Success || it is ResultEntity.Error) {
                handleRoute()
            }
        }
    }

    // Passes the init result (or its error message) on to the next screen
    private fun handleRoute(){
        // Example: an Error whose message is "timeout" gives data = "timeout"; with neither
        // Success data nor a message, it falls back to an empty string.
        val data = (model.initResult.value as? ResultEntity.Success)?.data
            ?: (model.initResult.value as? ResultEntity.Error)?.error?.message
            ?: ""

        // This build flag skips both intro and currency and opens search directly.
        if (BuildConfig.CUSTOM_MODE) {
            activity?.let { activity ->
                startActivity(
                    SearchActivityMainScreen.createIntent(activity, false, data)
                )
            }
        } else {
            // Checks run in order: intro first, then currency, and only then search.
            if (!model.isIntroShown) {
                val intro = SplashFragmentDirections.gotoIntro(data)
                navigate(intro)
            } else if (model.needSetCurrency()) {
                val currency = SplashFragmentDirections.gotoCurrency(data, 0)
                navigate(currency)
            } else {
                activity?.let { activity ->
                    startActivity(
                        SearchActivityMainScreen.createIntent(activity, false, data)
                    )
                }
            }
        }
    }
}
