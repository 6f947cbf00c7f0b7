/*
 * Shows a PhoneItem's numbers as a nested list. bind maps each number in data to a row item and
 * gives the list, the fragment and the click callback to a new ObdeniaAdapter. The outer divider
 * hides when this phone block is the last entry.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View

import androidx.fragment.app.Fragment

import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.activity.main.adapter.ObdeniaAdapter

import eu.obdenia.app.databinding.ItemOfficePhoneBinding

class OfficePhoneHolder(view: View, private val fragment: Fragment, private val click: (IAdapterItem, FieldClick, Any?) -> Boolean) :
    BaseObdeniaHolder(view) {
    private val binding = ItemOfficePhoneBinding.bind(view)
    private val list = binding.rvPhone
    private val divider = binding.vDivider

    override fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) {
        if (entity is OfficePhoneAdapterItem) {
            list.adapter =
                ObdeniaAdapter(
                    fragment,
                    // the number equal to the item's free number gets its own row type
                    entity.item.data.map {
                        // Equality is by value. With data 111, 222 and free 222, the first row is
                        // a plain OfficePhoneItemAdapterItem and the second is the free row. A
                        // number listed twice yields two free rows, and if free matches nothing,
                        // every row is plain.
                        if (it == entity.item.free) OfficePhoneFreeItemAdapterItem().apply { init(it) }
                        else OfficePhoneItemAdapterItem().apply { init(it) }
                    },
                    click
                )
            divider.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
        } else {
            list.adapter = null
            divider.visibility = View.INVISIBLE
        }
    }
}
