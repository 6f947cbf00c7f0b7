/*
 * Row holder that looks up the luggage layout's views once and puts one string into its title.
 */
package com.bellenor.obdenia.activity.order

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import eu.obdenia.app.databinding.ItemBaggageSimpleBinding

class SimpleLuggageHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val bind = ItemBaggageSimpleBinding.bind(view)

    private val title: TextView = bind.tvTitle

    /**
     * Every call overwrites the title, so a recycled row never keeps old text.
     */
    fun bind(text: String) {
        title.text = text
    }
}
