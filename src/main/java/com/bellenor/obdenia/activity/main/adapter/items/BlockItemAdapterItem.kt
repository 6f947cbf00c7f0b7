/*
 * Carries one tappable row of a block list: a click item, an optional comment and an optional end
 * icon, all set by init before binding. It creates the BlockItemHolder that draws the row from
 * item_block_item.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bellenor.obdenia.activity.main.adapter.ClickItem
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import eu.obdenia.app.R

class BlockItemAdapterItem : IAdapterItem {

    lateinit var item: ClickItem
        private set
    lateinit var comment: String
        private set
    /**
     * Zero means no end icon, and the holder then hides the end image.
     */
    var icon: Int = 0
        private set

    fun init(item: ClickItem, comment: String, @DrawableRes icon: Int) {
        this.item = item
        this.comment = comment
        this.icon = icon
    }

    override fun getHolder(
        parent: ViewGroup,
        fragment: Fragment,
        click: (IAdapterItem, FieldClick, Any?) -> Boolean
    ): BlockItemHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_block_item, parent, false)

        return BlockItemHolder(root, click)
    }
}
