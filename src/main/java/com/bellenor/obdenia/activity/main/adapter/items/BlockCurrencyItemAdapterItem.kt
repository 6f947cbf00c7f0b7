/*
 * One row of a currency block: init stores its CurrencyData and whether it is the selected one.
 * getHolder inflates item_currency_block_item into a BlockCurrencyItemHolder that receives only
 * the click callback.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.utils.CurrencyData
import eu.obdenia.app.R

class BlockCurrencyItemAdapterItem : IAdapterItem {
    /**
     * lateinit, so binding this entry before init throws UninitializedPropertyAccessException.
     */
    lateinit var item: CurrencyData
        private set
    /**
     * Drives the checked state, end icon and clickability in BlockCurrencyItemHolder.
     */
    var isCurrent = false
        private set

    fun init(item: CurrencyData, isCurrent: Boolean) {
        this.item = item
        this.isCurrent = isCurrent
    }

    override fun getHolder(
        parent: ViewGroup,
        fragment: Fragment,
        click: (IAdapterItem, FieldClick, Any?) -> Boolean
    ): BlockCurrencyItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_currency_block_item, parent, false)
        return BlockCurrencyItemHolder(view, click)
    }
}
