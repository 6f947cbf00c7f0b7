/*
 * Shows the intro pager, keeps five step indicators in step with the current page, and leaves the
 * intro through one of three buttons. Leaving marks the intro as shown. It then goes either to
 * currency setup or to the search screen, passing on the incoming error argument and a number for
 * the button pressed.
 */
package com.bellenor.obdenia.activity.main.fragments.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2

import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.main.fragments.splash.SplashViewModel
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen

import eu.obdenia.app.R
import eu.obdenia.app.databinding.FragmentIntroBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class IntroFragment : BaseFragment() {

    private val model by viewModel<SplashViewModel>()
    private val args by navArgs<IntroFragmentArgs>()

    /**
     * Set in onCreateView. Every use goes through safe calls, so a step reached while it is null
     * does nothing.
     */
    private var _binding: FragmentIntroBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentIntroBinding.inflate(inflater, container, false)
        return _binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        initListeners()
    }



    private fun initViews() {
        // The adapter is set before the page callback is registered in initListeners, which
        // onViewCreated calls next.
        _binding?.vpIntro?.adapter = IntroAdapter()
    }

    private fun initListeners() {
        // The number passed on records the button pressed: 0 for skip, 1 for login, 2 for
        // register.
        _binding?.tvSkip?.setOnClickListener { goNext(0) }
        _binding?.tvLogin?.setOnClickListener { goNext(1) }
        _binding?.tvRegister?.setOnClickListener { goNext(2) }

        _binding?.vpIntro?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Recolors the indicators on every page change, including swipes as well as
                // programmatic moves.
                select(position)
            }
        })
    }

    /**
     * Exactly one indicator turns blue for positions 0 to 4. For example, position 2 makes vStep2
     * blue and the other four gray. Any other position leaves all five gray.
     */
    private fun select(position: Int) {
        _binding?.vStep0?.setBackgroundResource(if (position == 0) R.drawable.ic_step_bg_blue else R.drawable.ic_step_bg_gray)
        _binding?.vStep1?.setBackgroundResource(if (position == 1) R.drawable.ic_step_bg_blue else R.drawable.ic_step_bg_gray)
        _binding?.vStep2?.setBackgroundResource(if (position == 2) R.drawable.ic_step_bg_blue else R.drawable.ic_step_bg_gray)
        _binding?.vStep3?.setBackgroundResource(if (position == 3) R.drawable.ic_step_bg_blue else R.drawable.ic_step_bg_gray)
        _binding?.vStep4?.setBackgroundResource(if (position == 4) R.drawable.ic_step_bg_blue else R.drawable.ic_step_bg_gray)
    }

    private fun goNext(next: Int) {
        // This is recorded before the branch, so both exits mark the intro as shown.
        model.setIntroShown()
        if (model.needSetCurrency()) {
            navigate(IntroFragmentDirections.gotoCurrency(args.error, next))
        } else {
            // This runs only while the fragment is attached to an activity. Otherwise no screen is
            // started.
            activity?.let { startActivity(SearchActivityMainScreen.createIntent(it, false, args.error, next)) }
        }
    }
}
