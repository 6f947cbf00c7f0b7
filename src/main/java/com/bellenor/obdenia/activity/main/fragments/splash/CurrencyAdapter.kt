/*
 * Feeds a RecyclerView one row per CurrencyData entry. Each row is built by CurrencyHolder and
 * forwards taps to click.
 */
package com.bellenor.obdenia.activity.main.fragments.splash

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.utils.CurrencyData
import eu.obdenia.app.R

class CurrencyAdapter(private val data: List<CurrencyData>, private val click: (CurrencyData) -> Unit): RecyclerView.Adapter<CurrencyHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyHolder =
        CurrencyHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_currency_splash, parent, false), click)

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: CurrencyHolder, position: Int) {
        // Only the final position passes true, so only the last row hides its divider.
        holder.bind(data[position], position == data.lastIndex)
    }
}
