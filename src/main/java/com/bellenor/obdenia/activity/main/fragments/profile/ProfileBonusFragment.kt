/*
 * Shows a bonus list from a view model shared with the host activity, and pops up dialogs for
 * bonus results and connection errors. On view creation it binds the loading views, asks the model
 * for bonuses, wires the back arrow, then observes three LiveData streams: the items renew or
 * create the adapter, a flag toggles the empty placeholder, and result states drive the loader and
 * dialogs.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.main.adapter.ObdeniaAdapter
import com.bellenor.obdenia.repo.models.ResultEntity
import eu.obdenia.app.R
import eu.obdenia.app.databinding.FragmentProfileBonusBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProfileBonusFragment : BaseFragment() {

    private val model: ProfileViewModel by sharedViewModel()

    private var _binding: FragmentProfileBonusBinding? = null
    private val binding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentProfileBonusBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
        initObservers(view)
    }

    private fun initViews() {
        setLoadingBg(binding?.vLoadingBg)
        setLoadingProgress(binding?.vLoading)

        // The request starts before the observers attach; LiveData still hands them the latest
        // value once they subscribe.
        model.getBonus()
    }

    private fun initListeners() {
        binding?.ivBack?.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
    }
    private fun initObservers(view: View) {
        model.bonusItems.observe(viewLifecycleOwner) { items ->
            val adapter = binding?.rvContent?.adapter as? ObdeniaAdapter
            if (adapter != null)
                adapter.renew(items ?: listOf())
            else
                binding?.rvContent?.adapter = ObdeniaAdapter(this, items ?: listOf()) { _, _, _ -> true }
        }

        // A null flag counts as false and hides the placeholder.
        model.showEmpty.observe(viewLifecycleOwner) { binding?.vEmpty?.isVisible = it == true }

        model.bonusResult.observe(viewLifecycleOwner) { bonus ->
            when (bonus) {
                is ResultEntity.Success -> {
                    hideLoader()
                    if (bonus.data.isNotEmpty()) {
                        // Non-empty result text drops the list's adapter before the message shows;
                        // empty text only hides the loader.
                        binding?.rvContent?.adapter = null
                        AlertDialog.Builder(view.context)
                            .setMessage(bonus.data)
                            .setPositiveButton(android.R.string.ok) { dialog, id -> dialog?.cancel() }
                            .create().apply { show() }
                    }
                }
                is ResultEntity.Error -> {
                    hideLoader()
                    AlertDialog.Builder(view.context)
                        .setMessage(R.string.err_connection_error)
                        .setPositiveButton(android.R.string.ok) { dialog, id -> dialog?.cancel() }
                        .create().apply { show() }
                }
                is ResultEntity.Loading -> {
                    // The loader shows only while no bonuses are held, so a reload keeps the
                    // current list visible.
                    if (model.emptyBonuses()) showLoader() else hideLoader()
                }
                else -> hideLoader()
            }
        }
    }
}
