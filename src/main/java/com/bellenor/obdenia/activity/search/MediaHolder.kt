package com.bellenor.obdenia.activity.search

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the photo and video items of [PhotosAdapter]; each item binds from the whole list and
 * its own position.
 */
abstract class MediaHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * position indexes data and must lie within 0 until data.size.
     */
    abstract fun bind(data: List<String>, position: Int)
}
