/*
 * Lists vehicle rows, one VehicleHolder per VehicleEntity, and passes the media-tap delegate down
 * to each holder.
 */
package com.bellenor.obdenia.activity.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import eu.obdenia.app.R

class VehiclesAdapter(
    private val data: List<VehicleEntity>,
    private val delegate: (data: List<String>, position: Int) -> Unit) : RecyclerView.Adapter<VehicleHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_vehicle, parent, false)
        return VehicleHolder(view, delegate)
    }

    override fun onBindViewHolder(holder: VehicleHolder, position: Int) {
        // The last row is flagged so that its divider is hidden. With three items, only position 2
        // gets true.
        holder.bind(data[position], position == data.lastIndex)
    }

    override fun getItemCount(): Int = data.size
}
