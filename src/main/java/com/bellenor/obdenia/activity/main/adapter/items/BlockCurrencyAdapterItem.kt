/*
 * Currency block entry: init stores the list of CurrencyData and the current selection, which may
 * be null. getHolder inflates the same item_block layout and BlockHolder as BlockAdapterItem,
 * passing the fragment and click callback.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.utils.CurrencyData
import eu.obdenia.app.R

class BlockCurrencyAdapterItem : IAdapterItem {
    /**
     * lateinit, so reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var items: List<CurrencyData>
        private set
    /**
     * Null until init, and stays null when init is given null.
     */
    var current: String? = null
        private set

    fun init(items: List<CurrencyData>, current: String?) {
        this.items = items
        this.current = current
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
