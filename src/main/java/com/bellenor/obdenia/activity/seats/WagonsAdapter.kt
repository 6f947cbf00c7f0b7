/*
 * Shows each WagonResultEntity as one row inflated from wagon_type_layout. The adapter only picks
 * the item by position, and WagonHolder fills the row in bind. The list is stored as passed, so
 * the row count always equals its current size.
 */
package com.bellenor.obdenia.activity.seats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.api.TrainSeatsResponse
import com.bellenor.obdenia.common.WagonResultEntity
import eu.obdenia.app.R

class WagonsAdapter(private val data: List<WagonResultEntity>, private val clickInfo: (WagonResultEntity) -> Unit, private val clickNext: (TrainSeatsResponse, String) -> Unit) : RecyclerView.Adapter<WagonHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WagonHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.wagon_type_layout, parent, false)
        // Both click callbacks go to every holder, so each row calls back with its own data.
        return WagonHolder(view, clickInfo, clickNext)
    }

    override fun onBindViewHolder(holder: WagonHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
