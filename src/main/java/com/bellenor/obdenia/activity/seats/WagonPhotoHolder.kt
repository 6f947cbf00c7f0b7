/*
 * Sizes a wagon photo from maxWidth and then loads the string into it with Glide, center-cropped.
 */
package com.bellenor.obdenia.activity.seats

import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bellenor.obdenia.activity.comments.dpToPx

import eu.obdenia.app.databinding.InfoPhotoWagonLayoutBinding

class WagonPhotoHolder(
    v: View,
    private val maxWidth: Int
) : RecyclerView.ViewHolder(v) {

    private val bind = InfoPhotoWagonLayoutBinding.bind(v)

    private val photo: AppCompatImageView = bind.ivPhoto

    fun bind(model: String, single: Boolean) {
        // The cast requires the image view's parent to give it FrameLayout params.
        val params = photo.layoutParams as FrameLayout.LayoutParams

        if (single) {
            params.width = maxWidth
            // Both branches set the margins, so a recycled view never keeps the 12 dp gap from an
            // earlier bind.
            params.setMargins(0, 0, 0, 0)
        } else {
            // With several photos, each is 70% of maxWidth, e.g. 1000 px becomes 700 px, with a 12
            // dp right margin.
            params.width = (maxWidth * 0.7f).toInt()
            params.setMargins(0, 0, dpToPx(12), 0)
        }

        // Reassigning layoutParams makes the view apply the changed width and margins.
        photo.layoutParams = params

        Glide
            .with(itemView.context)
            .load(model)
            .centerCrop()
            .into(photo)
    }
}
