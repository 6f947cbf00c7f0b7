/*
 * Wraps one Bonus and creates a BonusInfoHolder from item_bonus_info. init must be called before
 * binding, because bonus is lateinit.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.api.Bonus

import eu.obdenia.app.R

class BonusInfoAdapterItem : IAdapterItem {
    lateinit var bonus: Bonus
        private set

    fun init(bonus: Bonus) {
        this.bonus = bonus
    }

    override fun getHolder(
        parent: ViewGroup,
        fragment: Fragment,
        click: (IAdapterItem, FieldClick, Any?) -> Boolean
    ): BonusInfoHolder {
        // The fragment and click callback are not passed on, so the info row has no click
        // handling.
        return BonusInfoHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bonus_info, parent, false))
    }
}
