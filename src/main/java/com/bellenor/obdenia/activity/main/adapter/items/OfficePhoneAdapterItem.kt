/*
 * Row item holding one OfficeItem.PhoneItem, which init sets before use. getHolder inflates
 * item_office_phone for OfficePhoneHolder. Unlike the single-number items, it also passes the
 * fragment, which that holder needs to build its nested ObdeniaAdapter of numbers.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.activity.main.adapter.OfficeItem

import eu.obdenia.app.R

class OfficePhoneAdapterItem: IAdapterItem {
    lateinit var item: OfficeItem.PhoneItem

    fun init(item: OfficeItem.PhoneItem) {
        this.item = item
    }

    override fun getHolder(parent: ViewGroup, fragment: Fragment, click: (IAdapterItem, FieldClick, Any?) -> Boolean): OfficePhoneHolder
        = OfficePhoneHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_office_phone, parent, false),
        fragment,
        click,
    )
}
