/*
 * Holds a titled block of clickable items and creates its BlockTitledHolder from
 * item_block_titled. It passes the fragment and click callback on so the holder can build the
 * nested list.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bellenor.obdenia.activity.main.adapter.ClickItemWrapper
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem

import eu.obdenia.app.R

class BlockTitledAdapterItem : IAdapterItem {
    lateinit var items: List<ClickItemWrapper>
        private set

    var title: Int = 0
        private set

    var subtitle: Int = 0
        private set

    /**
     * Must run before the holder binds, since items is lateinit. Title and subtitle are string
     * resource ids, and a subtitle of 0 makes the holder hide the subtitle view.
     */
    fun init(items: List<ClickItemWrapper>, title: Int, subtitle: Int) {
        this.items = items
        this.title = title
        this.subtitle = subtitle
    }

    override fun getHolder(
        parent: ViewGroup,
        fragment: Fragment,
        click: (IAdapterItem, FieldClick, Any?) -> Boolean
    ): BlockTitledHolder {
        return BlockTitledHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_block_titled, parent, false),
            fragment,
            click
        )
    }
}
