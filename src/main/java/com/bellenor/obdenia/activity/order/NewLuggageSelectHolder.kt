/*
 * Holder for the add row. Each bind sets a tap listener on the add text, and that listener calls
 * the click callback with item 0 and storage 0.
 */
package com.bellenor.obdenia.activity.order

import android.view.View
import android.widget.TextView

import eu.obdenia.app.databinding.ItemBaggageAddBinding

class NewLuggageSelectHolder(
    view: View,
    val click: (item: Int, storage: Int) -> Unit
): LuggageSelectHolder(view) {
    private val bind: ItemBaggageAddBinding = ItemBaggageAddBinding.bind(view)
    private val add: TextView = bind.tvAdd

    fun bind() {
        add.setOnClickListener {
            click(0, 0)
        }
    }
}
