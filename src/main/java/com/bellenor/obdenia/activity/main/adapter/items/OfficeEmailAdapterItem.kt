/*
 * Wraps one OfficeItem.EmailItem for an e-mail row. init must store it before use, since item is
 * lateinit. getHolder inflates item_office_email into an OfficeEmailHolder and passes both the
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

class OfficeEmailAdapterItem : IAdapterItem {

    lateinit var item: OfficeItem.EmailItem
        private set

    fun init(item: OfficeItem.EmailItem) {
        this.item = item
    }

    override fun getHolder(
        parent: ViewGroup,
        fragment: Fragment,
        click: (item: IAdapterItem, field: FieldClick, data: Any?) -> Boolean
    ): OfficeEmailHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_office_email, parent, false)
        return OfficeEmailHolder(view, fragment, click)
    }

}
