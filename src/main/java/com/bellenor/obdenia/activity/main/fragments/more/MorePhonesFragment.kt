/*
 * Shows a bottom sheet that lists phone entries from the MoreViewModel shared with the host
 * activity and opens the dialer for the tapped entry. The base class gets the view binding from
 * inflate, then calls the init hooks and handleExpanded. Each time phoneItems emits, initObservers
 * builds a new adapter, so the list always matches the latest value.
 */
package com.bellenor.obdenia.activity.main.fragments.more

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.obdenia.activity.base.BaseBottomFragment
import com.bellenor.obdenia.activity.main.adapter.ObdeniaAdapter
import com.bellenor.obdenia.activity.main.adapter.items.BlockLangItemAdapterItem
import eu.obdenia.app.databinding.FragmentBottomPhonesBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MorePhonesFragment : BaseBottomFragment<FragmentBottomPhonesBinding, MoreViewModel>() {

    override val model: MoreViewModel by sharedViewModel()

    override fun inflate(inflater: LayoutInflater,
                         container: ViewGroup?,
                         attach: Boolean): FragmentBottomPhonesBinding {
        return FragmentBottomPhonesBinding.inflate(inflater, container, attach)
    }

    override fun handleExpanded(expanded: Boolean) {
        // Expanded hides the drag dash and shows the back arrow and second background, and
        // collapsed does the reverse; INVISIBLE keeps each view's space, so the layout does not
        // shift when the state flips.
        binding?.vDash?.visibility = if (expanded) View.INVISIBLE else View.VISIBLE
        binding?.ivBack?.visibility = if (expanded) View.VISIBLE else View.INVISIBLE
        binding?.vBackground2?.visibility = if (expanded) View.VISIBLE else View.INVISIBLE
        // The title sits at the start beside the back arrow when expanded, and is centered when
        // collapsed.
        if (expanded) binding?.tvToolbar?.gravity = Gravity.START else binding?.tvToolbar?.gravity = Gravity.CENTER
    }

    override fun initListeners(view: View) {
        super.initListeners(view)

        binding?.ivBack?.setOnClickListener { dismiss() }
    }

    override fun initObservers(view: View) {
        super.initObservers(view)

        // A null list is shown as an empty list rather than leaving the old adapter in place.
        model.phoneItems.observe(this) { list ->
            binding?.rvItems?.adapter =
                ObdeniaAdapter(this,
                    list ?: emptyList(),
                    click = { ai, _, _ ->
                        if (ai is BlockLangItemAdapterItem) {
                            try {
                                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ai.item.id))
                                startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        true
                    }
                )
        }
    }

    companion object {
        const val TAG = "MorePhonesFragment"

        fun getInstance(): MorePhonesFragment = MorePhonesFragment()
    }

}
