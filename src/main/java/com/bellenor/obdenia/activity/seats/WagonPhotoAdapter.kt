/*
 * Supplies a list of photo strings to WagonPhotoHolder rows, passing each holder the shared
 * maxWidth.
 */
package com.bellenor.obdenia.activity.seats

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import eu.obdenia.app.R

class WagonPhotoAdapter (
    private val data: List<String>,
    private val maxWidth: Int,
) : RecyclerView.Adapter<WagonPhotoHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WagonPhotoHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.info_photo_wagon_layout, parent, false)
        return WagonPhotoHolder(v, maxWidth)
    }

    override fun onBindViewHolder(holder: WagonPhotoHolder, position: Int) {
        // single is true only when the list holds exactly one photo, which lets that photo take
        // the full width.
        holder.bind(data[position], data.size == 1)
    }

    override fun getItemCount(): Int = data.size
}
