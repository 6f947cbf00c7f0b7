/*
 * Shows an alert screen whose message is the error passed in through navigation arguments. The
 * close button finishes the hosting activity, and the info button navigates through the phone
 * action. The binding is created in onCreateView and read nullably afterwards, so listeners and
 * text are set only after onViewCreated runs.
 */
package com.bellenor.obdenia.activity.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.bellenor.obdenia.activity.base.BaseFragment
import eu.obdenia.app.databinding.FragmentAlertBusyBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OnBoardPhoneBusyFragment : BaseFragment() {
    private var _binding: FragmentAlertBusyBinding? = null
    private val binding get() = _binding

    /**
     * Shared with the hosting activity through Koin, so other fragments of the same activity see
     * the same instance.
     */
    private val viewModel: OnBoardViewModel by sharedViewModel()

    private val args: OnBoardPhoneBusyFragmentArgs by navArgs()


    // Lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAlertBusyBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupData()
    }


    // Init
    private fun setupListeners() {
        binding?.closeButton?.setOnClickListener {
            // Finishing the activity closes every screen it hosts, and the call does nothing if
            // the fragment is already detached.
            activity?.finish()
        }
        binding?.infoButton?.setOnClickListener {
            navigate(OnBoardPhoneBusyFragmentDirections.actionPhone())
        }
    }

    private fun setupData() {
        // navArgs reads the fragment arguments on first access and throws if they are missing.
        binding?.infoAlertText?.text = args.error
    }
}
