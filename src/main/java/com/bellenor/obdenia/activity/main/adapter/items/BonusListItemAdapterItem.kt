/*
 * Wraps one ListBonus entry of a bonus list and creates its BonusListItemHolder from
 * item_bonus_list_item.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.api.ListBonus

import eu.obdenia.app.R

class BonusListItemAdapterItem : IAdapterItem {
    lateinit var bonus: ListBonus
        private set

    /**
     * Must be called before the holder binds, since bonus is lateinit and reading it earlier
     * throws.
     */
    fun init(bonus: ListBonus) {
        this.bonus = bonus
    }

    override fun getHolder(
        parent: ViewGroup,
        fragment: Fragment,
        click: (IAdapterItem, FieldClick, Any?) -> Boolean
    ): BonusListItemHolder {
        // The holder gets only the inflated view; the fragment and click callback are not passed
        // to it.
        return BonusListItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bonus_list_item, parent, false))
    }
}
