/*
 * Shows the passengers of an order being changed, taken from a view model shared with the host
 * activity, and opens the edit screen for a tapped passenger. onViewCreated wires the back button,
 * adds list spacing, then observes the passenger list.
 */
package com.bellenor.obdenia.activity.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.comments.dpToPx
import com.bellenor.obdenia.utils.ListOffset
import eu.obdenia.app.databinding.FragmentChangeOrderSelectPassengersBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ChangeOrderSelectPassengerFragment : BaseFragment() {

    /**
     * Set in onCreateView, so the nullable getter guards every later access.
     */
    private var _binding: FragmentChangeOrderSelectPassengersBinding?= null
    private val binding: FragmentChangeOrderSelectPassengersBinding?
        get() = _binding

    /**
     * Scoped to the host activity, so other fragments in this flow share the same passenger data.
     */
    private val model by sharedViewModel<ChangeOrderViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentChangeOrderSelectPassengersBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupData()
        setupObservers()
    }

    private fun setupListeners() {
        binding?.backLeftButton?.setOnClickListener {
            // Going through the dispatcher runs any registered back callbacks, as a system back
            // press would.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun setupData() {
        // Add the spacing decoration only once, even if the view is set up again
        if ((binding?.rvPaxes?.itemDecorationCount ?: 0) == 0) {
            binding?.rvPaxes?.addItemDecoration(ListOffset(10.dpToPx()))
        }
    }

    private fun setupObservers() {
        // A null list is shown as empty; while the list has no ChangePaxesAdapter, one is created,
        // otherwise the existing adapter is renewed.
        model.passengers.observe(viewLifecycleOwner) { paxes ->
            (binding?.rvPaxes?.adapter as? ChangePaxesAdapter)?.renew(paxes ?: emptyList())
                ?: run { binding?.rvPaxes?.adapter = ChangePaxesAdapter(paxes ?: emptyList()) {
                        // The tapped passenger is passed as the edit action's argument.
                        pax -> navigate(ChangeOrderSelectPassengerFragmentDirections.actionEdit(pax))
                }}
        }
    }
}
