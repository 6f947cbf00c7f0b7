/*
 * Holds the data for a single-block row, namely a ClickItem, an optional comment and an optional
 * end icon id, and creates the SingleBlockHolder that shows it. init must run before the holder
 * binds, because item and comment are lateinit and reading them earlier throws.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bellenor.obdenia.activity.main.adapter.ClickItem
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import eu.obdenia.app.R

class SingleBlockAdapterItem : IAdapterItem {

    lateinit var item: ClickItem
        private set
    lateinit var comment: String
        private set

    var icon: Int = 0
        private set

    /**
     * With the defaults there is no comment and no end icon. The holder hides the comment when it
     * is empty and hides the end icon when its id is 0.
     */
    fun init(item: ClickItem, comment: String = "", icon: Int = 0) {
        this.item = item
        this.comment = comment
        this.icon = icon
    }

    override fun getHolder(parent: ViewGroup, fragment: Fragment, click: (entity: IAdapterItem, fieldClick: FieldClick, data: Any?) -> Boolean): SingleBlockHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false, so the parent only supplies layout params and the view is not
        // added to it here.
        return SingleBlockHolder(inflater.inflate(R.layout.item_single_block, parent, false), click)
    }
}
