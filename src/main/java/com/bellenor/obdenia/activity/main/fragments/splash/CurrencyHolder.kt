/*
 * Fills one currency row with the item's title and id, hides its divider when it is the last row,
 * and hands the item to click when the row is tapped.
 */
package com.bellenor.obdenia.activity.main.fragments.splash

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.utils.CurrencyData
import eu.obdenia.app.databinding.ItemCurrencySplashBinding

class CurrencyHolder(view: View, private val click: (CurrencyData) -> Unit): RecyclerView.ViewHolder(view) {
    private val binding: ItemCurrencySplashBinding = ItemCurrencySplashBinding.bind(view)

    private val currency: TextView = binding.tvCurrency
    private val title: TextView = binding.tvTitle
    private val divider: View = binding.vDivider
    private val root: ConstraintLayout = binding.vRoot

    fun bind(item: CurrencyData, isLast: Boolean) {
        title.text = item.title
        currency.text = item.id
        // Invisible rather than gone, so the divider keeps its space and the last row is laid out
        // like the others.
        divider.isInvisible = isLast
        // The listener is replaced on every bind, so a recycled row reports the item it now shows.
        root.setOnClickListener { click(item) }
    }

}
