/*
 * Shows the passenger list held in a shared ProfileViewModel, toggling an empty-state view and the
 * add button's look by whether the list has items. Tapping an add control or a passenger item
 * clears the model's pax state and navigates to the edit destination with a string id, "-1" for a
 * new passenger. onViewCreated wires listeners and the observer only after onCreateView has
 * inflated the binding.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.main.adapter.ObdeniaAdapter
import com.bellenor.obdenia.activity.main.adapter.items.PassengerAdapterItem
import eu.obdenia.app.R
import eu.obdenia.app.databinding.FragmentProfilePassengersBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProfilePassengersFragment : BaseFragment() {
    private var _binding: FragmentProfilePassengersBinding? = null
    private val binding: FragmentProfilePassengersBinding?
        get() = _binding
    /**
     * Koin's sharedViewModel scopes the model to the host activity, so this fragment reads the
     * same instance other fragments use.
     */
    private val model by sharedViewModel<ProfileViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentProfilePassengersBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListeners(view)
        initObservers(view)
    }

    private fun initListeners(view: View) {
        binding?.ivBack?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding?.ivAdd?.setOnClickListener { startEdit("-1") }
        binding?.vAdd?.setOnClickListener { startEdit("-1") }
        binding?.vFind?.setOnClickListener { back(view.context) }
    }

    private fun initObservers(view: View) {
        model.passengerItems.observe(viewLifecycleOwner) { items ->
            val adapter = binding?.rvContent?.adapter as? ObdeniaAdapter
            if (adapter != null) {
                adapter.renew(items ?: emptyList())
            } else {
                binding?.rvContent?.adapter = ObdeniaAdapter(this, items ?: emptyList(),
                    { adapterItem, _, extra ->
                        if (adapterItem is PassengerAdapterItem) {
                            // A non-Int extra becomes -1. For example, extra 3 gives id "2", extra
                            // 0 gives "-1", and a missing extra stays "-1", the same id the add
                            // buttons use.
                            val extraL = (extra as? Int) ?: -1
                            // Non-negative extras are shifted down by one before editing
                            startEdit((if (extraL >= 0) extraL - 1 else extraL).toString())
                        }
                        // Returns true for every item, including non-passenger items that start no
                        // edit.
                        true
                    })
            }
            binding?.vEmpty?.visibility = if (items.isNullOrEmpty()) View.VISIBLE else View.GONE

            // The add button switches its background, text color and icon between two sets of
            // resources depending on whether any passengers exist.
            if (!items.isNullOrEmpty()) {
                binding?.vAdd?.setBackgroundResource(R.drawable.ic_bg_blue_rect_8_ripple)
                binding?.tvText?.setTextColor(ContextCompat.getColor(view.context, R.color.white))
                binding?.ivIcon?.setImageResource(R.drawable.ic_profile_pax_add)
            } else {
                binding?.vAdd?.setBackgroundResource(R.drawable.ic_bg_blue_stroke_rect_8_ripple)
                binding?.tvText?.setTextColor(ContextCompat.getColor(view.context, R.color.nav_text_select))
                binding?.ivIcon?.setImageResource(R.drawable.ic_profile_pax_add_blue)
            }
        }
    }

    private fun startEdit(id: String?) {
        // A null id returns before clearPax, so the model is cleared only when navigation follows.
        id ?: return
        model.clearPax()
        val direction = ProfilePassengersFragmentDirections.actionProfilePassenger(id)
        navigate(direction)
    }
}
