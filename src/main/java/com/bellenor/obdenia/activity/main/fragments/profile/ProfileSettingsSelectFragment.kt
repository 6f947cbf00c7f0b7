/*
 * Shows a searchable list for picking a language, a citizenship or a passenger citizenship, chosen
 * by the navigation argument type, and writes the picked id into the activity-shared
 * ProfileViewModel. Typed text is pushed to the model's profileSelectQuery, and the item list
 * arrives through LiveData, with the adapter rebuilt on each emission. A tap on a selectable row
 * hides the keyboard, posts the id and navigates back. onViewCreated sets up views first, then
 * listeners, then observers.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.main.adapter.ObdeniaAdapter
import com.bellenor.obdenia.activity.main.adapter.items.BlockSelectItemAdapterItem
import com.bellenor.obdenia.utils.hideKeyboard2
import eu.obdenia.app.R
import eu.obdenia.app.databinding.FragmentProfileSettingsSelectBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProfileSettingsSelectFragment : BaseFragment() {

    /**
     * Set in onCreateView; every access goes through safe calls, so while this is null, UI updates
     * do nothing.
     */
    private var _binding: FragmentProfileSettingsSelectBinding? = null
    private val binding get() = _binding
    private val model by sharedViewModel<ProfileViewModel>()
    private val args by navArgs<ProfileSettingsSelectFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentProfileSettingsSelectBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
        initObservers()
    }

    private fun initViews() {
        // Only type "doc" hides the search field; every other type, including unknown ones, shows
        // it.
        binding?.vSearch?.isVisible = args.type != "doc"
        // Any type other than "lang" or "doc", such as "citizen_pax", gets the citizenship title.
        when (args.type) {
            "lang" -> binding?.tvToolbar?.text = getString(R.string.order_lang)
            "doc" -> binding?.tvToolbar?.text = getString(R.string.order_doc_type)
            else -> binding?.tvToolbar?.text = getString(R.string.order_citizenship)
        }
    }

    private fun initListeners() {
        binding?.ivBack?.setOnClickListener {
            hideKeyboard2(binding?.etQuery)
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding?.etQuery?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit replaces the shared query, including clearing it to an empty string;
                // a null Editable stores null.
                model.profileSelectQuery.value = s?.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun initObservers() {
        // Exactly one list is observed per screen, and observation is bound to the view lifecycle,
        // so it stops when the view is destroyed.
        when (args.type) {
            "lang" -> model.langItems.observe(viewLifecycleOwner) {
                // A null list becomes an empty adapter. Rows that are not
                // BlockSelectItemAdapterItem are ignored by the click handler.
                binding?.rvContent?.adapter = ObdeniaAdapter(this, it ?: emptyList()) { item, _, _ ->
                    if (item is BlockSelectItemAdapterItem) {
                        hideKeyboard2(binding?.etQuery)
                        // postValue hands the value to the main thread later rather than setting
                        // it synchronously.
                        model.profileLangNew.postValue(item.item.id)
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                    // Returns true for every tapped row, selectable or not.
                    true
                }
            }
            "citizen_pax" -> model.citizenItemsPax.observe(viewLifecycleOwner) {
                binding?.rvContent?.adapter = ObdeniaAdapter(this, it ?: emptyList()) { item, _, _ ->
                    if (item is BlockSelectItemAdapterItem) {
                        hideKeyboard2(binding?.etQuery)
                        model.paxCitizenshipNew.postValue(item.item.id)
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                    true
                }
            }
            else -> model.citizenItems.observe(viewLifecycleOwner) {
                binding?.rvContent?.adapter = ObdeniaAdapter(this, it ?: emptyList()) { item, _, _ ->
                    if (item is BlockSelectItemAdapterItem) {
                        hideKeyboard2(binding?.etQuery)
                        model.profileCitizenshipNew.postValue(item.item.id)
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                    true
                }
            }
        }
    }
}
