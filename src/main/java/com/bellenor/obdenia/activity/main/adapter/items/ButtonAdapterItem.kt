/*
 * Describes a list row drawn as a tappable button. init stores the data item, a string resource id
 * and an optional icon resource id. getHolder inflates item_button into a ButtonHolder, which also
 * gets the adapter's click callback.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bellenor.obdenia.activity.main.adapter.DataItem
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import eu.obdenia.app.R

class ButtonAdapterItem : IAdapterItem {

    lateinit var data: DataItem
        private set
    var text: Int = 0
        private set
    var icon: Int = 0
        private set

    /**
     * data is lateinit, so reading it before init throws. An icon of 0 means the button has no
     * icon.
     */
    fun init(data: DataItem, text: Int, icon: Int = 0) {
        this.data = data
        this.text = text
        this.icon = icon
    }

    override fun getHolder(
        parent: ViewGroup,
        fragment: Fragment,
        click: (item: IAdapterItem, field: FieldClick, data: Any?) -> Boolean
    ): ButtonHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_button, parent, false)
        return ButtonHolder(view, click)
    }
}
