/*
 * Holds a list of OfficeItem entries for one office row. init must set the list before it is read,
 * since items is lateinit. getHolder inflates item_office into an OfficeHolder and passes it the
 * fragment and the click callback.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.activity.main.adapter.OfficeItem
import eu.obdenia.app.R

class OfficeAdapterItem : IAdapterItem {

    lateinit var items: List<OfficeItem>
        private set

    fun init(items: List<OfficeItem>) {
        this.items = items
    }

    override fun getHolder(
        parent: ViewGroup,
        fragment: Fragment,
        click: (item: IAdapterItem, field: FieldClick, data: Any?) -> Boolean
    ): OfficeHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_office, parent, false)
        return OfficeHolder(view, fragment, click)
    }

}
