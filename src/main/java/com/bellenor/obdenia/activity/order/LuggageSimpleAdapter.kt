/*
 * Adapter with exactly one row, which inflates the simple luggage layout and binds the constructor
 * text into it. Because getItemCount is fixed at 1, position is never read, and every rebind shows
 * the same string.
 */
package com.bellenor.obdenia.activity.order

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import eu.obdenia.app.R

class LuggageSimpleAdapter(private val text: String) : RecyclerView.Adapter<SimpleLuggageHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleLuggageHolder =
        SimpleLuggageHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_baggage_simple, parent, false)
        )

    override fun onBindViewHolder(holder: SimpleLuggageHolder, position: Int) {
        holder.bind(text)
    }

    override fun getItemCount(): Int = 1

}
