/*
 * Renders one office as a nested list of its parts. bind turns each OfficeItem into the matching
 * adapter item (address, schedule, phone or email) and keeps the source order. It gives that list,
 * the fragment and the click callback to a fresh ObdeniaAdapter. The phone and email entries in
 * turn build their own nested lists.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View

import androidx.fragment.app.Fragment

import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.activity.main.adapter.ObdeniaAdapter
import com.bellenor.obdenia.activity.main.adapter.OfficeItem

import eu.obdenia.app.databinding.ItemOfficeBinding

class OfficeHolder(view: View, private val fragment: Fragment, private val click: (IAdapterItem, FieldClick, Any?) -> Boolean) :
    BaseObdeniaHolder(view) {
    private val binding = ItemOfficeBinding.bind(view)
    private val list = binding.rvOffice

    override fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) {
        if (entity is OfficeAdapterItem) {
            list.adapter =
                ObdeniaAdapter(
                    fragment,
                    entity.items.map { item ->
                        when (item) {
                            is OfficeItem.AddressItem -> OfficeAddressAdapterItem().apply { init(item) }
                            is OfficeItem.ScheduleItem -> OfficeScheduleAdapterItem().apply { init(item) }
                            is OfficeItem.PhoneItem -> OfficePhoneAdapterItem().apply { init(item) }
                            is OfficeItem.EmailItem -> OfficeEmailAdapterItem().apply { init(item) }
                        }
                    },
                    click
                )
        } else {
            list.adapter = null
        }
    }
}
