/*
 * Row item for a single email address, which init must set before the holder reads it, since
 * reading the lateinit email earlier throws. getHolder inflates item_office_email_item without
 * attaching it to the parent and passes only the click callback to OfficeEmailItemHolder.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem

import eu.obdenia.app.R

class OfficeEmailItemAdapterItem: IAdapterItem {
    lateinit var email: String

    fun init(email: String) {
        this.email = email
    }

    override fun getHolder(parent: ViewGroup, fragment: Fragment, click: (IAdapterItem, FieldClick, Any?) -> Boolean): OfficeEmailItemHolder
        = OfficeEmailItemHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_office_email_item, parent, false),
        click,
    )
}
