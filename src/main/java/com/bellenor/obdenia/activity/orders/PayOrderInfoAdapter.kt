/*
 * Shows a list of date and direction text pairs, one row per pair. It inflates item_order_route
 * for each row and leaves filling it to PayOrderInfoHolder.
 */
package com.bellenor.obdenia.activity.orders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import eu.obdenia.app.R

/**
 * data is a var, but assigning a new list does not notify the RecyclerView, so a notify call has
 * to follow any change.
 */
class PayOrderInfoAdapter(
    var data: List<Pair<String, String>>
) : RecyclerView.Adapter<PayOrderInfoHolder>() {
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayOrderInfoHolder {
        return PayOrderInfoHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_order_route, parent, false
                )
        )
    }
    
    override fun onBindViewHolder(holder: PayOrderInfoHolder, position: Int) {
        holder.bind(data[position])
    }
    
    override fun getItemCount(): Int {
        return data.size
    }
}
