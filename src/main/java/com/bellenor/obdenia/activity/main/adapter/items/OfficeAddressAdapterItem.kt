/*
 * Wraps one OfficeItem.AddressItem for an address row. init stores it, and reading item earlier
 * throws because it is lateinit. getHolder inflates item_office_address into an
 * OfficeAddressHolder that gets the click callback but not the fragment.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.activity.main.adapter.OfficeItem
import eu.obdenia.app.R

class OfficeAddressAdapterItem : IAdapterItem {

    lateinit var item: OfficeItem.AddressItem
        private set

    fun init(item: OfficeItem.AddressItem) {
        this.item = item
    }

    override fun getHolder(
        parent: ViewGroup,
        fragment: Fragment,
        click: (item: IAdapterItem, field: FieldClick, data: Any?) -> Boolean
    ): OfficeAddressHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_office_address, parent, false)
        return OfficeAddressHolder(view, click)
    }

}
