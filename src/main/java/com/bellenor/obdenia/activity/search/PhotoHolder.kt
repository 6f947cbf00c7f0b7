package com.bellenor.obdenia.activity.search

import android.view.View

import com.bumptech.glide.Glide

import eu.obdenia.app.databinding.ItemBusPhotoBinding

/**
 * This is the photo item: Glide loads data[position] center-cropped into the photo view.
 */
class PhotoHolder(view: View, private val delegate: (data: List<String>, position: Int) -> Unit) : MediaHolder(view) {

    private val binding = ItemBusPhotoBinding.bind(view)
    private val pic = binding.photo

    /**
     * The listener is set again on each bind, so a recycled holder reports its current list and
     * index.
     */
    override fun bind(data: List<String>, position: Int) {
        Glide
            .with(itemView.context)
            .load(data[position])
            .centerCrop()
            .into(pic)
        // Tapping the photo passes the whole list and this index to the delegate, as video items do.
        itemView.setOnClickListener { delegate(data, position) }
    }
}
