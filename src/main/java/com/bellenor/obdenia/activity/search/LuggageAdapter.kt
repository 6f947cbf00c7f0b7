/*
 * Shows each pair of the given list as one row, with the first value on the top line and the
 * second below it. The list is only read, never changed, so the item count and the bound rows stay
 * in step.
 */
package com.bellenor.obdenia.activity.search

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import eu.obdenia.app.databinding.ItemLuggageBinding

/**
 * Two-line rows (title, text) of the route description: discounts, luggage, route info. An empty
 * title hides the first line.
 */
class LuggageAdapter(private val data: List<Pair<String, String>>) : RecyclerView.Adapter<LuggageAdapter.LuggageHolder>() {

    class LuggageHolder(val binding: ItemLuggageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LuggageHolder {
        return LuggageHolder(ItemLuggageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: LuggageHolder, position: Int) {
        val item = data[position]
        holder.binding.line1Text.text = item.first
        // Visibility is set on every bind: a recycled holder that hid the line for an empty title
        // must show it again for the next row. A null first value also hides it.
        holder.binding.line1Text.visibility = if (item.first.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.binding.line2Text.text = item.second
    }

    override fun getItemCount(): Int = data.size
}
