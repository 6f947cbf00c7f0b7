package com.bellenor.obdenia.activity.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.obdenia.activity.base.BaseFragment
import eu.obdenia.app.databinding.FragmentAlertSuccessBinding

/**
 * Last step of the on-board flow: the order is reserved to pay on board; both buttons leave the
 * flow.
 */
class OnBoardSuccessFragment : BaseFragment() {
    private var _binding: FragmentAlertSuccessBinding? = null
    private val binding get() = _binding

    // Lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAlertSuccessBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons finish the hosting activity, which leaves the whole flow rather than just
        // this fragment. When the fragment is detached, activity is null and the tap does nothing.
        binding?.closeButton?.setOnClickListener { activity?.finish() }
        binding?.infoButton?.setOnClickListener { activity?.finish() }
    }
}
