/*
 * Shows a fixed list of TicketData as item_ticket rows, giving every TicketHolder the same click
 * callback.
 */
package com.bellenor.obdenia.activity.order

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import eu.obdenia.app.R

class TicketAdapter(
    private var data: List<TicketData>,
    private val click: (String?, String?, String?) -> Unit
) : RecyclerView.Adapter<TicketHolder>() {

    /**
     * attachToRoot is false because RecyclerView attaches the row itself. Parent is passed only so
     * layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketHolder {
        return TicketHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_ticket, parent, false),
            click
        )
    }

    /**
     * Position indexes data directly and is bounded by getItemCount.
     */
    override fun onBindViewHolder(holder: TicketHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

}
