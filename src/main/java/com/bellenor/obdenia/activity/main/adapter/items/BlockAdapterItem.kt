/*
 * List entry carrying a block of ClickItemWrapper rows. init must run before items is read, since
 * the lateinit field throws otherwise. getHolder inflates item_block detached from parent and
 * passes the fragment and the click callback to BlockHolder, which does the binding.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bellenor.obdenia.activity.main.adapter.ClickItemWrapper
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import eu.obdenia.app.R

class BlockAdapterItem : IAdapterItem {
    /**
     * Settable only through init; there is no default list.
     */
    lateinit var items: List<ClickItemWrapper>
        private set

    fun init(items: List<ClickItemWrapper>) {
        this.items = items
    }

    override fun getHolder(
        parent: ViewGroup,
        fragment: Fragment,
        click: (IAdapterItem, FieldClick, Any?) -> Boolean
    ): BlockHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_block, parent, false)
        return BlockHolder(view, fragment, click)
    }
}
