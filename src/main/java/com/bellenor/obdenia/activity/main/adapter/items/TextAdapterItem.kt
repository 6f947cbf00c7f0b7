/*
 * Carries an HTML string and a DataItem tag for a text row and creates the TextHolder that renders
 * it. Both fields are lateinit, so init must be called before binding. The holder compares the tag
 * with DataItem.NOTE to choose a note style.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bellenor.obdenia.activity.main.adapter.DataItem
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import eu.obdenia.app.R

class TextAdapterItem : IAdapterItem {

    lateinit var data: DataItem
        private set
    lateinit var text: String
        private set

    /**
     * text holds markup that CustomHtml.fromHtml parses when the row binds.
     */
    fun init(data: DataItem, text: String) {
        this.data = data
        this.text = text
    }

    override fun getHolder(parent: ViewGroup, fragment: Fragment, click: (entity: IAdapterItem, fieldClick: FieldClick, data: Any?) -> Boolean): TextHolder {
        val inflater = LayoutInflater.from(parent.context)
        return TextHolder(inflater.inflate(R.layout.item_text, parent, false), click)
    }
}
