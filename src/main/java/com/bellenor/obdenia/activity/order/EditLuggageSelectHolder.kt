/*
 * Binds one editable baggage row from a LuggageData.Select, showing its title, dimensions with
 * optional weight, current count and a type-based icon. The plus and minus views send the baggage
 * id and an action code to the click callback, but only within the allowed count range.
 */
package com.bellenor.obdenia.activity.order

import android.view.View

import eu.obdenia.app.R
import eu.obdenia.app.databinding.ItemBaggageBinding

class EditLuggageSelectHolder(view: View, val click: (Int, Int) -> Unit) : LuggageSelectHolder(view) {
    private val bind = ItemBaggageBinding.bind(view)

    private val size = bind.tvSize
    private val title = bind.tvTitle
    private val plus = bind.ivPlus
    private val minus = bind.ivMinus
    private val count = bind.tvCount
    private val icon = bind.ivIcon
    private val divider = bind.vDivider

    fun bind(item: LuggageData.Select?, isLast : Boolean){
        // INVISIBLE rather than GONE keeps the last row the same height as the others.
        divider.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
        title.text = item?.item?.baggageTitle
        size.text = item?.item?.let { it ->
            val bag = "${it.length}х${it.width}х${it.height}"
            // The weight suffix is added only when kg is non-empty.
            val kg = it.kg.takeIf { it.isNullOrEmpty().not() }?.let { ", ${itemView.context.getString(R.string.kg_count, it)}" } ?: ""
            itemView.context.getString(R.string.size_baggage, bag) + kg
        } ?: ""

        count.text = item?.count?.toString()
        plus.setOnClickListener {
            val used_limit = item?.count ?: 0
            val max_limit = item?.item?.maxPerPerson ?: 0
            // Code 2 is sent only below the per-person maximum, so with count 2 and maxPerPerson 2
            // the tap is ignored. A null item gives 0 < 0 and sends nothing.
            if (used_limit < max_limit) {
                click(item?.item?.baggageId ?: -1, 2)
            }
        }
        minus.setOnClickListener {
            // Code 3 is sent only when the count is not zero.
            if ((item?.count ?: 0) != 0) {
                click(item?.item?.baggageId ?: -1, 3)
            }
        }

        icon.setImageResource(
            when (item?.item?.baggageType) {
                "small_baggage" -> R.drawable.suitcase_small
                "medium_baggage" -> R.drawable.suitcase_normal
                "cabin_baggage" -> R.drawable.suitcase_normal
                "hand_baggage" -> R.drawable.suitcase_small
                else -> R.drawable.bag_luggage
            }
        )
    }
}
