/*
 * Adds a logout row that carries no data. getHolder inflates item_logout and hands the adapter's
 * click callback to a LogoutHolder, which reports taps on the row.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import eu.obdenia.app.R

class LogoutAdapterItem: IAdapterItem {

    override fun getHolder(
        parent: ViewGroup,
        fragment: Fragment,
        click: (item: IAdapterItem, field: FieldClick, data: Any?) -> Boolean
    ): LogoutHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_logout, parent, false)
        return LogoutHolder(view, click)
    }

}
