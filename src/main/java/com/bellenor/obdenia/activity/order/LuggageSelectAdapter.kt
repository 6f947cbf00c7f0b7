/*
 * Renders luggage entries in a RecyclerView using one of five row layouts. getItemViewType turns
 * each LuggageData subtype into a number, and onCreateViewHolder inflates the matching layout and
 * holder. onBindViewHolder then matches on the holder type and passes it the entry, cast back to
 * its subtype. Only the new, ordinary and edit holders receive the click callback.
 */
package com.bellenor.obdenia.activity.order

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import eu.obdenia.app.R

/**
 * data can be replaced, but nothing here calls a notify method, so the caller must notify the
 * adapter after reassigning it.
 */
class LuggageSelectAdapter(
    var data: List<LuggageData>,
    val click: (item: Int, storageId: Int) -> Unit,
) : RecyclerView.Adapter<LuggageSelectHolder>() {
    /**
     * These numbers must match the branches in onCreateViewHolder: New gives 0, Chosen with count
     * 0 gives 1, Chosen with any other count gives 2, Select gives 3 and Order gives 4.
     */
    override fun getItemViewType(position: Int): Int {
        return when(data[position]) {
            is LuggageData.New -> 0
            is LuggageData.Chosen -> {
                if ((data[position] as LuggageData.Chosen).count == 0){
                    1
                } else {
                    2
                }
            }
            is LuggageData.Select -> 3
            is LuggageData.Order -> 4
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LuggageSelectHolder {
        return when(viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_baggage_add, parent, false)
                NewLuggageSelectHolder(view, click)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_baggage_free, parent, false)
                FreeLuggageSelectHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_baggage_select, parent, false)
                OrdinaryLuggageSelectHolder(view, click)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_baggage, parent, false)
                EditLuggageSelectHolder(view, click)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_baggage_order, parent, false)
                OrderLuggageSelectHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: LuggageSelectHolder, position: Int) {
        // The boolean tells a row whether it is the last one, so with 3 entries only position 2
        // gets true. A holder gets null if the entry is not the subtype it is cast to.
        when(holder) {
            is NewLuggageSelectHolder -> holder.bind()
            is FreeLuggageSelectHolder -> holder.bind((data[position] as? LuggageData.Chosen)?.item, position == data.lastIndex)
            is OrdinaryLuggageSelectHolder -> holder.bind((data[position] as? LuggageData.Chosen), position == data.lastIndex)
            is EditLuggageSelectHolder -> holder.bind((data[position] as? LuggageData.Select), position == data.lastIndex)
            is OrderLuggageSelectHolder -> holder.bind((data[position] as? LuggageData.Order)?.item)
        }
    }
}
