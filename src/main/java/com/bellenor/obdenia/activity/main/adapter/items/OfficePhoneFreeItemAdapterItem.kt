/*
 * Row item for the phone number equal to a PhoneItem's free value, created by OfficePhoneHolder.
 * init stores the number, and getHolder inflates item_office_phone_free_item for
 * OfficePhoneFreeItemHolder, passing only the click callback.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem

import eu.obdenia.app.R

class OfficePhoneFreeItemAdapterItem: IAdapterItem {
    lateinit var phone: String

    fun init(phone: String) {
        this.phone = phone
    }

    override fun getHolder(parent: ViewGroup, fragment: Fragment, click: (IAdapterItem, FieldClick, Any?) -> Boolean): OfficePhoneFreeItemHolder
        = OfficePhoneFreeItemHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_office_phone_free_item, parent, false),
        click,
    )
}
