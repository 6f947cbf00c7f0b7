/*
 * Adds a static legal row. getHolder inflates item_legal into a LegalHolder and ignores both the
 * fragment and the click callback, so taps on this row are never reported through the adapter.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import eu.obdenia.app.R

class LegalAdapterItem : IAdapterItem {
    override fun getHolder(
        parent: ViewGroup,
        fragment: Fragment,
        click: (item: IAdapterItem, field: FieldClick, data: Any?) -> Boolean
    ): LegalHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_legal, parent, false)
        return LegalHolder(view)
    }
}
