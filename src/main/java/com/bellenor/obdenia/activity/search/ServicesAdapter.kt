/*
 * Turns a list of service codes into one inflated item per code. How each code is displayed is
 * left to ServiceHolder.bind.
 */
package com.bellenor.obdenia.activity.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import eu.obdenia.app.R

/**
 * Shows one icon per service code of a vehicle.
 */
class ServicesAdapter(private val data: List<String>) : RecyclerView.Adapter<ServiceHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bus_service, parent, false)
        return ServiceHolder(view)
    }

    override fun onBindViewHolder(holder: ServiceHolder, position: Int) {
        // Passes only the code at this position; the holder receives neither the position nor the
        // list.
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size
}
