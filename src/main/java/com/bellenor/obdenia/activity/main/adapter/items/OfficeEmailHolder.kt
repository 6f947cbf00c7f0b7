/*
 * Shows an office's email addresses as a nested list inside one row. bind wraps each string in the
 * item's data in an OfficeEmailItemAdapterItem and hands that list, the fragment and the click
 * callback to a new ObdeniaAdapter. It hides the bottom divider on the last row.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View

import androidx.fragment.app.Fragment

import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.activity.main.adapter.ObdeniaAdapter

import eu.obdenia.app.databinding.ItemOfficeEmailBinding

class OfficeEmailHolder(view: View, private val fragment: Fragment, private val click: (IAdapterItem, FieldClick, Any?) -> Boolean) :
    BaseObdeniaHolder(view) {
    private val binding = ItemOfficeEmailBinding.bind(view)
    private val list = binding.rvEmail
    private val divider = binding.vDivider

    override fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) {
        if (entity is OfficeEmailAdapterItem) {
            list.adapter =
                ObdeniaAdapter(
                    fragment,
                    entity.item.data.map { OfficeEmailItemAdapterItem().apply { init(it) } },
                    click
                )
            divider.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
        } else {
            // A row bound to any other item type drops its nested adapter, so no addresses from an
            // earlier bind stay on screen after the view is recycled.
            list.adapter = null
            divider.visibility = View.INVISIBLE
        }
    }
}
