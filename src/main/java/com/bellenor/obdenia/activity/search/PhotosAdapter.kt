/*
 * Shows a list of media strings as rows, using a video row for entries ending in "mp4" and a photo
 * row for the rest. Both row kinds get the whole list plus their position and pass them to the
 * caller's delegate when tapped.
 */
package com.bellenor.obdenia.activity.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import eu.obdenia.app.R

class PhotosAdapter(
    private val data: List<String>,
    private val delegate: (data: List<String>, position: Int) -> Unit) : RecyclerView.Adapter<MediaHolder>() {

    override fun getItemViewType(position: Int): Int {
        // The check is case-sensitive and does not look for a dot: "trip.mp4" gives 0, while
        // "trip.MP4" gives 1 and is shown as a photo.
        return if (data[position].endsWith("mp4")) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaHolder {
        // Only type 1 builds a photo row; any other value, here 0, builds a video row.
        return if (viewType == 1) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bus_photo, parent, false)
            PhotoHolder(view, delegate)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bus_video, parent, false)
            VideoHolder(view, delegate)
        }
    }

    override fun onBindViewHolder(holder: MediaHolder, position: Int) {
        holder.bind(data, position)
    }

    override fun getItemCount(): Int = data.size
}
