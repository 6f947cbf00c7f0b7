/*
 * Shows a currency list from a view model shared with the host activity; tapping a currency saves
 * its id, then restarts the bottom-navigation activity and finishes the current one. onCreateView
 * inflates the binding, then onViewCreated wires the back button and starts observing
 * currencyItems.
 */
package com.bellenor.obdenia.activity.main.fragments.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.main.BottomNavActivity
import com.bellenor.obdenia.activity.main.adapter.ObdeniaAdapter
import com.bellenor.obdenia.activity.main.adapter.items.BlockCurrencyItemAdapterItem

import eu.obdenia.app.databinding.FragmentMoreCurrencyBinding

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MoreCurrencyFragment : BaseFragment() {
    private var _binding: FragmentMoreCurrencyBinding? = null
    /**
     * Null before onCreateView runs, so every use goes through safe calls.
     */
    private val binding get() = _binding

    private val model by sharedViewModel<MoreViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMoreCurrencyBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        initObservers(view)
    }

    private fun initListeners() {
        binding?.ivBack?.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    private fun initObservers(view: View) {
        // Tied to the view lifecycle; each emission builds a fresh adapter, and a null list shows
        // as empty.
        model.currencyItems.observe(viewLifecycleOwner) { items ->
            binding?.rvContent?.adapter = ObdeniaAdapter(this, items ?: emptyList()) { item, _, _ ->
                if (item is BlockCurrencyItemAdapterItem) {
                    // The id is saved before the new activity starts and this one finishes.
                    model.saveCurrency(item.item.id)
                    startActivity(BottomNavActivity.restart(view.context))
                    activity?.finish()
                }
                // Returns true for every clicked item, including ones that are not currencies.
                return@ObdeniaAdapter true
            }
        }
    }
}
