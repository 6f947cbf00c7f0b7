/*
 * Video cell for the media list: it loads the entry at the given position into the bound video
 * view and, when tapped, passes the whole list and position to the delegate.
 */
package com.bellenor.obdenia.activity.search

import android.net.Uri
import android.view.View
import android.widget.MediaController

import eu.obdenia.app.databinding.ItemBusVideoBinding

class VideoHolder(view: View, private val delegate: (data: List<String>, position: Int) -> Unit) : MediaHolder(view) {

    private val binding = ItemBusVideoBinding.bind(view)
    private val pic = binding.video

    override fun bind(data: List<String>, position: Int) {
        val resource = data[position]
        // A new controller is attached on every bind because the holder may be reused for a
        // different entry.
        pic.setMediaController(MediaController(itemView.context))
        pic.setVideoURI(Uri.parse(resource))
        pic.setOnPreparedListener {
        }
        itemView.setOnClickListener { delegate(data, position) }
    }

}
