/*
 * Renders a block card whose content is a nested list. Bind checks which of three block item types
 * it received, turns that item's entries into per-row adapter items and installs a fresh
 * ObdeniaAdapter on the inner list. The outer fragment and click callback are passed through
 * unchanged, so row clicks reach the same handler as top-level clicks.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View
import androidx.fragment.app.Fragment
import com.bellenor.obdenia.activity.comments.dpToPxInFloat
import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.activity.main.adapter.ObdeniaAdapter
import eu.obdenia.app.databinding.ItemBlockBinding

/**
 * Hosts a nested list for three kinds of block items; each bind builds a new inner ObdeniaAdapter
 * that shares this holder's fragment and click callback.
 */
class BlockHolder(
    view: View,
    private val fragment: Fragment,
    private val click: (IAdapterItem, FieldClick, Any?) -> Boolean
): BaseObdeniaHolder(view) {

    /**
     * The binding is created once per holder, and the views below are cached from it so bind does
     * no lookups.
     */
    private val binding = ItemBlockBinding.bind(view)

    private val list = binding.rvBlock
    private val card = binding.vCard

    override fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) {
        if (entity is BlockAdapterItem) {
            // Each entry supplies its own click item, comment and end icon, and these rows get no
            // current-item flag.
            list.adapter = ObdeniaAdapter(
                fragment,
                entity.items.map {
                    BlockItemAdapterItem().apply {
                        init(it.item, it.comment, it.icon)
                    }
                },
                click)

        } else if (entity is BlockLangAdapterItem) {
            // Only the language block sets the card elevation, converting the item's elevation
            // value (default 1) with dpToPxInFloat.
            card.elevation = entity.elevation.dpToPxInFloat()
            list.adapter = ObdeniaAdapter(
                fragment,
                entity.items.map {
                    BlockLangItemAdapterItem().apply {
                        // Rows whose id equals entity.current are flagged as current, which their
                        // holder uses to show the end icon and to drop the click listener.
                        init(it, it.id == entity.current)
                    }
                },
                click)

        } else if (entity is BlockCurrencyAdapterItem) {
            list.adapter = ObdeniaAdapter(
                fragment,
                entity.items.map {
                    BlockCurrencyItemAdapterItem().apply {
                        init(it, it.id == entity.current)
                    }
                },
                click)

        } else {
            // Any other item type detaches the inner adapter instead of leaving a previous block's
            // rows on screen.
            list.adapter = null
        }
    }
}
