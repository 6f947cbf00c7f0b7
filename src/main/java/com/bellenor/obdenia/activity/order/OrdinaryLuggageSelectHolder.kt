/*
 * Fills one row of a luggage selection list from a nullable LuggageData.Chosen, showing its title,
 * size and weight, count, price and a type-based icon. Taps on the delete icon go to the click
 * callback passed in at construction. A null item leaves every text empty and shows the default
 * bag icon.
 */
package com.bellenor.obdenia.activity.order

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.bellenor.obdenia.api.ApiUtils

import eu.obdenia.app.R
import eu.obdenia.app.databinding.ItemBaggageSelectBinding

class OrdinaryLuggageSelectHolder(view: View, val click: (Int, Int) -> Unit)
    : LuggageSelectHolder(view) {
    private val bind = ItemBaggageSelectBinding.bind(view)

    private val size: TextView = bind.tvSize
    private val title: TextView = bind.tvTitle
    private val price: TextView = bind.tvPriceValue
    private val count: TextView = bind.tvCount
    private val delete: AppCompatImageView = bind.ivDelete
    private val icon: AppCompatImageView = bind.ivIcon
    private val divider: View = bind.vDivider

    fun bind(item: LuggageData.Chosen?, isLast: Boolean) {
        // INVISIBLE rather than GONE keeps the divider's space, so the last row stays the same
        // height as the others.
        divider.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
        title.text = item?.item?.baggageTitle
        size.text = item?.item?.let {
            // The weight part, with its leading comma, is added only when kg is non-empty.
            // Otherwise the line shows dimensions alone.
            val hmotnost = if (!it.kg.isNullOrEmpty()) {
                ", " + itemView.context.getString(R.string.kg_count, it.kg)
            } else ""
            val velkost = itemView.context.getString(R.string.size_baggage, "${it.length}\u0445${it.width}\u0445${it.height}")
            velkost + hmotnost
        } ?: ""
        count.text = item?.let { String.format("x${it.count}") } ?: ""
        price.text = item?.item?.let {
            val first = "${ApiUtils.printIntE3WithThousandsSpaceDivider(it.priceE3)} ${it.currency}"
            // Enlarge only the numeric part of the price
            SpannableString(first).apply {
                // The span runs from 0 to the length of the formatted amount, so the space and
                // currency keep normal size. The amount is formatted twice, and both calls must
                // return the same string for the span to line up.
                setSpan(RelativeSizeSpan(1.2f), 0,
                    ApiUtils.printIntE3WithThousandsSpaceDivider(it.priceE3).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } ?: ""

        delete.setOnClickListener {
            // Sends -1 when the item or its inner item is null. The second argument is always 1.
            click(item?.item?.baggageId ?: -1, 1)
        }

        val type = item?.item?.baggageType
        // The two cabin and medium types share one icon, and the hand and small types share
        // another. Any other value, including null, falls back to the bag icon.
        val icResource = when (type) {
            "cabin_baggage" -> R.drawable.suitcase_normal
            "medium_baggage" -> R.drawable.suitcase_normal
            "hand_baggage" -> R.drawable.suitcase_small
            "small_baggage" -> R.drawable.suitcase_small
            else -> R.drawable.bag_luggage
        }
        icon.setImageResource(icResource)
    }
}
