/*
 * Holds one pay-summary row. It looks up the binding's date and direction text views once, so bind
 * only assigns the pair's first and second strings.
 */
package com.bellenor.obdenia.activity.orders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import eu.obdenia.app.databinding.ItemOrderRouteBinding

class PayOrderInfoHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    private val bind = ItemOrderRouteBinding.bind(view)
    private val date = bind.itemOrderRouteInfoDate
    private val direction = bind.itemOrderRouteInfoDirection
    
    fun bind(data: Pair<String, String>) {
        date.text = data.first
        direction.text = data.second
    }
}
