/*
 * Fills one luggage row of a list from an ApiLuggageInfo. A null item blanks the texts, uses the
 * generic bag icon and shows a price of 0.
 */
package com.bellenor.obdenia.activity.order

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.bellenor.obdenia.api.ApiGetDiscount
import com.bellenor.obdenia.api.ApiUtils

import eu.obdenia.app.R
import eu.obdenia.app.databinding.ItemBaggageOrderBinding

class OrderLuggageSelectHolder(view: View) : LuggageSelectHolder(view) {
    private val bind = ItemBaggageOrderBinding.bind(view)
    private val size: TextView = bind.tvSize
    private val title: TextView = bind.tvTitle
    private val price: TextView = bind.tvPriceValue
    private val icon: AppCompatImageView = bind.ivIcon

    fun bind(item: ApiGetDiscount.ApiLuggageInfo?) {
        title.text = item?.baggageTitle
        size.text =
                if (item != null) itemView.context.getString(R.string.size_baggage, "${item.length}\u0445${item.width}\u0445${item.height}") +
                        ((if (item.kg.isNullOrEmpty()) "" else ", " + itemView.context.getString(R.string.kg_count, item.kg))) else ""

        // Cabin and medium types share the normal suitcase, and hand and small share the small
        // one. Any other or null type falls back to bag_luggage.
        icon.setImageResource(
                when (item?.baggageType) {
                    "cabin_baggage" -> R.drawable.suitcase_normal
                    "medium_baggage" -> R.drawable.suitcase_normal
                    "hand_baggage" -> R.drawable.suitcase_small
                    "small_baggage" -> R.drawable.suitcase_small
                    else -> R.drawable.bag_luggage
                }
        )

        price.text = ApiUtils.printIntE3WithThousandsSpaceDivider(item?.priceE3 ?: 0)
    }
}
