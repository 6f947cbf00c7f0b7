/*
 * Lists the available languages and asks the user to confirm before switching. Tapping a language
 * row stores its id in langToSelect and opens a horizontal-buttons alert activity. The launcher
 * callback saves that id through the model only when the alert reports OK, then relaunches the
 * main activity and finishes the current one. Views come from a binding made in onCreateView, and
 * listeners and observers are attached afterwards in onViewCreated.
 */
package com.bellenor.obdenia.activity.main.fragments.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.obdenia.activity.alerts.AlertHorizontalButtonsStyle
import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.main.BottomNavActivity
import com.bellenor.obdenia.activity.main.adapter.ObdeniaAdapter
import com.bellenor.obdenia.activity.main.adapter.items.BlockLangItemAdapterItem
import eu.obdenia.app.R
import eu.obdenia.app.databinding.FragmentMoreLangBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MoreLangFragment : BaseFragment() {
    /**
     * Koin's sharedViewModel scopes this model to the host activity, so other fragments there get
     * the same instance.
     */
    private val model by sharedViewModel<MoreViewModel>()

    private var _binding: FragmentMoreLangBinding? = null
    /**
     * Nullable, so every view access below uses safe calls and does nothing when the binding is
     * absent.
     */
    private val binding get() = _binding

    /**
     * Carries the tapped id across to the result callback; while it is empty the callback saves
     * nothing.
     */
    private var langToSelect: String = ""

    // Saves the chosen language and restarts the app once the user confirms the alert
    private val confirmLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val dataIntent = result.data
        // A dismissed alert or one with no result intent gives null here, so the language stays
        // unchanged.
        val alertResultCode = dataIntent?.extras?.getString("ALERT_RESULT")

        if (alertResultCode == "PRESSED_OK_BUTTON" && langToSelect.isNotEmpty()) {
            model.saveLang(langToSelect)

            activity?.let {
                startActivity(BottomNavActivity.restart(it))
                it.finish()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentMoreLangBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListeners()
        initObservers(view)
    }

    private fun initListeners() {
        binding?.ivBack?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun initObservers(view: View) {
        // Uses the view's lifecycle so updates stop when the view is destroyed; each emission
        // builds a fresh adapter, and a null list shows nothing.
        model.langItems.observe(this.viewLifecycleOwner) { items ->
            binding?.rvContent?.adapter = ObdeniaAdapter(this, items ?: listOf()) { adapterItem, _, _ ->
                if (adapterItem is BlockLangItemAdapterItem) {
                    langToSelect = adapterItem.item.id
                    confirmLauncher.launch(
                        AlertHorizontalButtonsStyle.createIntent(
                            view.context,
                            "ALERT_HORIZONTAL_BUTTONS_STYLE",
                            getString(R.string.pref_lang_change_after_restart),
                            null,
                            null
                        )
                    )
                }

                true
            }
        }
    }
}
