/*
 * Wraps a Bonus whose listBonus entries become a nested list, and creates a BonusListHolder from
 * item_bonus_list. init must run first, because bonus is lateinit.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.api.Bonus

import eu.obdenia.app.R

class BonusListAdapterItem : IAdapterItem {
    lateinit var bonus: Bonus
        private set

    fun init(bonus: Bonus) {
        this.bonus = bonus
    }

    override fun getHolder(
        parent: ViewGroup,
        fragment: Fragment,
        click: (IAdapterItem, FieldClick, Any?) -> Boolean
    ): BonusListHolder {
        // Only the fragment is passed on, because the holder needs it to build the nested adapter;
        // the click callback is dropped.
        return BonusListHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bonus_list, parent, false), fragment)
    }
}
