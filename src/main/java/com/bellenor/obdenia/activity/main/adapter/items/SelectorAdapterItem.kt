/*
 * Holds one selectable entry: init sets the entry, whether it is selected and whether dividers
 * show, and getHolder inflates the select-item layout into a SelectorItemHolder given the click
 * callback.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.activity.main.adapter.SelectItem2
import eu.obdenia.app.R

class SelectorAdapterItem : IAdapterItem {

    lateinit var item: SelectItem2
    /**
     * Private setters mean only init changes these flags; without init an item is unselected with
     * dividers on.
     */
    var selected: Boolean = false
        private set
    var hasDividers: Boolean = true
        private set

    fun init(item: SelectItem2, selected: Boolean, hasDividers: Boolean) {
        this.item = item
        this.selected = selected
        this.hasDividers = hasDividers
    }

    override fun getHolder(
        parent: ViewGroup,
        fragment: Fragment,
        click: (entity: IAdapterItem, field: FieldClick, param: Any?) -> Boolean
    ): SelectorItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_select_item, parent, false)
        return SelectorItemHolder(view, click)
    }
}
