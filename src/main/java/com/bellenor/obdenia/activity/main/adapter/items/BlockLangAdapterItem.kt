/*
 * Holds the data for a language block: the list of languages, the id of the current one and a card
 * elevation, set together by init. Its holder is a BlockHolder inflated from item_block, which
 * builds one BlockLangItemAdapterItem per language.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.utils.LangData
import eu.obdenia.app.R

class BlockLangAdapterItem : IAdapterItem {

    lateinit var items: List<LangData>
        private set
    var current: String? = null
        private set
    /**
     * BlockHolder passes this value to dpToPxInFloat for the card elevation. It defaults to 1.
     */
    var elevation = 1
        private set

    fun init(items: List<LangData>, current: String?, elevation: Int = 1) {
        this.items = items
        this.current = current
        this.elevation = elevation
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
