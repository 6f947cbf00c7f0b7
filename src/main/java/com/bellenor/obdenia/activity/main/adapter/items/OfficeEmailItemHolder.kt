/*
 * Binds one email row: the text shows the address, the divider is hidden on the last row, and a
 * tap on the root reports the item to the shared click callback with FieldClick.GENERAL and no
 * extra value.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View

import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem

import eu.obdenia.app.databinding.ItemOfficeEmailItemBinding

class OfficeEmailItemHolder(view: View, private val click: (IAdapterItem, FieldClick, Any?) -> Boolean) :
    BaseObdeniaHolder(view) {
    private val binding = ItemOfficeEmailItemBinding.bind(view)
    private val value = binding.tvValue
    private val divider = binding.vDivider
    private val root = binding.vRoot

    override fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) {
        if (entity is OfficeEmailItemAdapterItem) {
            value.text = entity.email
            divider.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
            // The listener captures this bind's entity, so rebinding the recycled view to another
            // address replaces it, and a tap then reports the new address.
            root.setOnClickListener { click(entity, FieldClick.GENERAL, null) }
        } else {
            value.text = ""
            divider.visibility = View.INVISIBLE
            root.setOnKeyListener(null)
        }
    }
}
