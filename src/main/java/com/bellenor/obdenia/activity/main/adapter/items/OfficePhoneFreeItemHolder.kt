/*
 * Binds the row for the free number: the number is shown as text, the divider disappears on the
 * last row, and tapping the root calls the shared click callback with this item,
 * FieldClick.GENERAL and a null value.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View

import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem

import eu.obdenia.app.databinding.ItemOfficePhoneFreeItemBinding

class OfficePhoneFreeItemHolder(
    view: View,
    private val click: (IAdapterItem, FieldClick, Any?) -> Boolean,
) : BaseObdeniaHolder(view) {
    private val binding = ItemOfficePhoneFreeItemBinding.bind(view)
    private val value = binding.tvValue
    private val divider = binding.vDivider
    private val root = binding.vRoot

    override fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) {
        if (entity is OfficePhoneFreeItemAdapterItem) {
            value.text = entity.phone
            // INVISIBLE rather than GONE keeps the divider's space, so the last row has the same
            // height as the others.
            divider.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
            root.setOnClickListener { click(entity, FieldClick.GENERAL, null) }
        } else {
            value.text = ""
            divider.visibility = View.INVISIBLE
            root.setOnKeyListener(null)
        }
    }
}
