/*
 * Shows a bottom sheet list for picking either a gender or a document type, for the profile owner
 * or for a pax, chosen by the type stored in its arguments by getInstance. initViews sets the
 * title from that type, and initObservers picks one of four item lists from the shared
 * ProfileViewModel. A tap on a SelectorAdapterItem posts the picked value back into the matching
 * ViewModel field and closes the sheet, so callers read the result from the ViewModel rather than
 * from this fragment.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bellenor.obdenia.activity.base.BaseBottomFragment
import com.bellenor.obdenia.activity.main.adapter.ObdeniaAdapter
import com.bellenor.obdenia.activity.main.adapter.items.SelectorAdapterItem
import com.bellenor.obdenia.api.ApiEnums
import eu.obdenia.app.R
import eu.obdenia.app.databinding.FragmentBottomSelectorBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProfileSettingsChooserFragment : BaseBottomFragment<FragmentBottomSelectorBinding, ProfileViewModel>() {
    companion object {
        const val TAG = "ProfileSettingsChooserFragment"
        const val SELECTOR_GENDER = 0
        const val SELECTOR_DOC = 1
        const val SELECTOR_GENDER_PAX = 2
        const val SELECTOR_DOC_PAX = 3
        /**
         * Private arguments key, so getInstance is the only supported way to set the selector
         * type.
         */
        private const val SELECTOR = "selector.extra"

        /**
         * The type is expected to be one of the four SELECTOR_ constants above.
         */
        fun getInstance(type: Int): ProfileSettingsChooserFragment {
            return ProfileSettingsChooserFragment().apply {
                arguments = bundleOf(SELECTOR to type)
            }
        }
    }

    /**
     * Shared with the host activity's scope, which is how values posted here reach other screens.
     */
    override val model: ProfileViewModel by sharedViewModel()

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
        FragmentBottomSelectorBinding.inflate(inflater, container, attachToRoot)

    override fun initViews(view: View) {
        super.initViews(view)
        // Both gender selectors share one title; the doc selectors and a null arguments bundle get
        // the document title.
        when (arguments?.getInt(SELECTOR)) {
            SELECTOR_GENDER_PAX, SELECTOR_GENDER -> {
                binding?.tvToolbar?.text =
                    getString(R.string.profile_settings_personal_gender_hint_empty)
            }
            else -> {
                binding?.tvToolbar?.text = getString(R.string.profile_settings_date_doc_type_title)
            }
        }
    }

    override fun initObservers(view: View) {
        super.initObservers(view)
        // A bundle lacking the key reads as 0, which equals SELECTOR_GENDER, while null arguments
        // skip every check and land in the final else.
        if (arguments?.getInt(SELECTOR) == SELECTOR_GENDER) {
            model.genderItems.observe(viewLifecycleOwner) {
                // The adapter is rebuilt on each emission, and a null list shows as empty.
                binding?.rvItems?.adapter = ObdeniaAdapter(
                    this@ProfileSettingsChooserFragment,
                    it ?: emptyList()
                ) { item, _, _ ->
                    if (item is SelectorAdapterItem) {
                        // The item id is mapped to a gender enum with a fallback default, and
                        // postValue delivers it asynchronously after dismiss.
                        model.profileGenderNew.postValue(
                            ApiEnums.ApiGender.getItemByIdOrDefault(item.item.id)
                        )
                        dismiss()
                    }
                    // Every click reports true, even when a non-selector item is ignored.
                    true
                }
            }
        } else if (arguments?.getInt(SELECTOR) == SELECTOR_GENDER_PAX) {
            model.genderItemsPax.observe(viewLifecycleOwner) {
                binding?.rvItems?.adapter = ObdeniaAdapter(
                    this@ProfileSettingsChooserFragment,
                    it ?: emptyList()
                ) { item, _, _ ->
                    if (item is SelectorAdapterItem) {
                        model.paxGenderNew.postValue(
                            ApiEnums.ApiGender.getItemByIdOrDefault(item.item.id)
                        )
                        dismiss()
                    }
                    true
                }
            }
        } else if (arguments?.getInt(SELECTOR) == SELECTOR_DOC_PAX) {
            model.docItemsPax.observe(viewLifecycleOwner) {
                binding?.rvItems?.adapter = ObdeniaAdapter(
                    this@ProfileSettingsChooserFragment,
                    it ?: emptyList()
                ) { item, _, _ ->
                    if (item is SelectorAdapterItem) {
                        // Document choices are posted as the raw id, not an enum.
                        model.paxDocNew.postValue(item.item.id)
                        dismiss()
                    }
                    true
                }
            }
        } else {
            // This branch covers SELECTOR_DOC and any other value.
            model.docItems.observe(viewLifecycleOwner) {
                binding?.rvItems?.adapter = ObdeniaAdapter(
                    this@ProfileSettingsChooserFragment,
                    it ?: emptyList()
                ) { item, _, _ ->
                    if (item is SelectorAdapterItem) {
                        model.profileDocNew.postValue(item.item.id)
                        dismiss()
                    }
                    true
                }
            }
        }
    }
}
