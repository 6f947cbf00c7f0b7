/*
 * Tints an image view with one of four fixed colour resources, looked up through the given
 * context. Each function does nothing when the view is not an ImageView.
 */
package com.bellenor.obdenia.utils

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import eu.obdenia.app.R

/**
 * This is the only variant here that takes a null view; a null fails the ImageView check and is
 * ignored.
 */
fun handleIcon(view: View?, ctx: Context) {
    if (view is ImageView)
        // Replaces any existing tint list with a single colour that applies to every view state.
        ImageViewCompat.setImageTintList(
            view,
            ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.icon_black))
        )
}

fun handleIconLight(view: View, ctx: Context) {
    if (view is ImageView)
        ImageViewCompat.setImageTintList(
            view,
            ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.gray_text))
        )
}

fun handleIconWhite(view: View, ctx: Context) {
    if (view is ImageView)
        ImageViewCompat.setImageTintList(
            view,
            ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.white))
        )
}

fun handleIconBlue(view: View, ctx: Context) {
    if (view is ImageView)
        ImageViewCompat.setImageTintList(
            view,
            ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.intro_text_color))
        )
}
