/*
 * Carries one selectable option of a block: a SelectItem, its selected state, whether dividers are
 * drawn and a position value, all set by init. It creates a BlockSelectItemHolder from
 * item_select_block_item and passes it only the click callback.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.activity.main.adapter.SelectItem
import eu.obdenia.app.R

class BlockSelectItemAdapterItem : IAdapterItem {

    lateinit var item: SelectItem
        private set
    var selected = false
        private set
    var hasDividers: Boolean = true
        private set
    var pos = 1
        private set

    /**
     * Only selected has a default (false), so callers pass it just for a preselected option, while
     * hasDividers and pos must always be given.
     */
    fun init(item: SelectItem, hasDividers: Boolean, pos: Int, selected: Boolean = false) {
        this.item = item
        this.hasDividers = hasDividers
        this.pos = pos
        this.selected = selected
    }

    override fun getHolder(
        parent: ViewGroup,
        fragment: Fragment,
        click: (IAdapterItem, FieldClick, Any?) -> Boolean
    ): BlockSelectItemHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_select_block_item, parent, false)

        return BlockSelectItemHolder(root, click)
    }
}
