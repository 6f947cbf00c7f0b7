/*
 * Shows a fixed list of RouteItem rows, and every holder gets the same click callback. Binding
 * reads the list by position, so the list's size must not change without notifying the adapter.
 */
package com.bellenor.obdenia.activity.order

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bellenor.obdenia.api.RouteItem

import eu.obdenia.app.R

class ChangeRoutesAdapter(private val data: List<RouteItem>, private val click: (RouteItem) -> Unit) : RecyclerView.Adapter<ChangeRouteHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChangeRouteHolder {
        return ChangeRouteHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_change_route, parent, false),
            click
        )
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ChangeRouteHolder, position: Int) {
        holder.bind(data[position])
    }
}
