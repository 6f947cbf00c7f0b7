/*
 * Row item for a phone number not equal to the PhoneItem's free value. init stores the number, and
 * getHolder inflates item_office_phone_item without attaching it to the parent, then passes it
 * with the click callback to OfficePhoneItemHolder.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem

import eu.obdenia.app.R

class OfficePhoneItemAdapterItem: IAdapterItem {
    lateinit var phone: String

    fun init(phone: String) {
        this.phone = phone
    }

    override fun getHolder(parent: ViewGroup, fragment: Fragment, click: (IAdapterItem, FieldClick, Any?) -> Boolean): OfficePhoneItemHolder
        = OfficePhoneItemHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_office_phone_item, parent, false),
        click,
    )
}
