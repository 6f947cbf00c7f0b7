/*
 * Shows a schedule block as a nested list: each bind turns every row of the block's data into an
 * OfficeScheduleItemAdapterItem and sets a new ObdeniaAdapter on the inner RecyclerView, whose
 * click callback ignores its arguments and returns true.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.activity.main.adapter.ObdeniaAdapter
import eu.obdenia.app.databinding.ItemOfficeScheduleBinding

class OfficeScheduleHolder(view: View, private val fragment: Fragment) : BaseObdeniaHolder(view) {

    private val binding = ItemOfficeScheduleBinding.bind(view)

    private val list: RecyclerView = binding.rvSchedule
    private val divider: View = binding.vDivider

    override fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) {
        if(entity is OfficeScheduleAdapterItem) {
            list.adapter = ObdeniaAdapter(
                fragment,
                entity.item.data.map {
                    OfficeScheduleItemAdapterItem().apply {
                        // Index 0 becomes the label and index 1 the value, so a row [Mon, 9-18]
                        // shows Mon beside 9-18; a row with fewer entries gets empty strings
                        // instead of throwing.
                        init(it.getOrNull(0) ?: "", it.getOrNull(1) ?: "")
                    }
                },
                { _, _, _ -> true }
            )
            divider.visibility = if(!isLast) View.VISIBLE else View.INVISIBLE
        } else {
            list.adapter = null
            divider.visibility = View.INVISIBLE
        }
    }
}
