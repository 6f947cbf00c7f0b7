/*
 * Wraps one language of a language block together with whether it is the current one. It creates a
 * BlockLangItemHolder from item_lang_block_item to display it.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.utils.LangData
import eu.obdenia.app.R

class BlockLangItemAdapterItem : IAdapterItem {

    lateinit var item: LangData
        private set
    /**
     * BlockHolder sets this when the language's id equals the block's current value. It controls
     * the end icon, the checked state and whether the row is clickable.
     */
    var isCurrent = false
        private set

    fun init(item: LangData, isCurrent: Boolean) {
        this.item = item
        this.isCurrent = isCurrent
    }

    override fun getHolder(
        parent: ViewGroup,
        fragment: Fragment,
        click: (IAdapterItem, FieldClick, Any?) -> Boolean
    ): BlockLangItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_lang_block_item, parent, false)

        return BlockLangItemHolder(view, click)
    }
}
