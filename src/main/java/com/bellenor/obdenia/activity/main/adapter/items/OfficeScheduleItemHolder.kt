/*
 * Fills one schedule line with its label and value text and shows the divider under every line
 * except the last of the nested list.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View
import android.widget.TextView
import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import eu.obdenia.app.databinding.ItemOfficeScheduleItemBinding

class OfficeScheduleItemHolder(view: View) : BaseObdeniaHolder(view) {

    private val binding = ItemOfficeScheduleItemBinding.bind(view)

    private val label: TextView = binding.tvLabel
    private val value: TextView = binding.tvValue
    private val divider: View = binding.vDivider

    override fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) {
        if(entity is OfficeScheduleItemAdapterItem) {
            label.text = entity.label
            value.text = entity.value
            // INVISIBLE keeps the divider's space, so the last line is as tall as the rest.
            divider.visibility = if(!isLast) View.VISIBLE else View.INVISIBLE
        } else {
            // Other item types blank both texts, so no text from an earlier line remains.
            label.text = ""
            value.text = ""
            divider.visibility = View.INVISIBLE
        }
    }
}
