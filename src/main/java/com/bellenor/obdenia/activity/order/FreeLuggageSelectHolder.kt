/*
 * Binds one read-only baggage row from an ApiLuggageInfo, showing a title with a per-person
 * quantity prefix, dimensions with optional weight, and a type-based icon. It has no click
 * handling.
 */
package com.bellenor.obdenia.activity.order

import android.view.View

import com.bellenor.obdenia.api.ApiGetDiscount

import eu.obdenia.app.R
import eu.obdenia.app.databinding.ItemBaggageFreeBinding

class FreeLuggageSelectHolder(view: View) : LuggageSelectHolder(view) {
    private val bind = ItemBaggageFreeBinding.bind(view)

    private val size = bind.tvSize
    private val title = bind.tvTitle
    private val icon = bind.ivIcon
    private val divider = bind.vDivider

    fun bind(item: ApiGetDiscount.ApiLuggageInfo?, isLast : Boolean) {
        divider.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
        // With maxPerPerson 2 and title "Bag", the text is "2 х Bag", and a value of zero or less
        // shows the bare title.
        title.text = item?.takeIf { it.maxPerPerson > 0 }?.let { "${it.maxPerPerson} х ${it.baggageTitle}" } ?: item?.baggageTitle

        size.text = item?.let { it ->
            val bag = "${it.length}х${it.width}х${it.height}"
            val kg = it.kg.takeIf { it.isNullOrEmpty().not() }?.let { ", ${itemView.context.getString(R.string.kg_count, it)}" } ?: ""
            itemView.context.getString(R.string.size_baggage, bag) + kg
        } ?: ""

        // Unknown or null types fall back to the generic bag icon.
        icon.setImageResource(
            when (item?.baggageType) {
                "small_baggage" -> R.drawable.suitcase_small
                "medium_baggage" -> R.drawable.suitcase_normal
                "cabin_baggage" -> R.drawable.suitcase_normal
                "hand_baggage" -> R.drawable.suitcase_small
                else -> R.drawable.bag_luggage
            }
        )
    }
}
