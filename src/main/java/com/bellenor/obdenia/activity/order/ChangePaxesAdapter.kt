/*
 * Feeds the passenger list into a RecyclerView, creating ChangePaxHolder rows that share one click
 * callback and filling each from data by position.
 */
package com.bellenor.obdenia.activity.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.api.ApiGetOrder.ApiOrderPassenger
import eu.obdenia.app.R

class ChangePaxesAdapter(
    private var data: List<ApiOrderPassenger>,
    private val click: (ApiOrderPassenger) -> Unit
) :
    RecyclerView.Adapter<ChangePaxHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChangePaxHolder {
        val inflater = LayoutInflater.from(parent.context)

        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params are resolved.
        return ChangePaxHolder(
            inflater.inflate(
                R.layout.pax_list_view_item_white_rounded_separated,
                parent,
                false
            ), click = click
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ChangePaxHolder, position: Int) {
        // RecyclerView only asks for positions below getItemCount, so indexing data is in range.
        holder.bind(data[position])
    }

    /**
     * Replaces the list and redraws all rows, added and removed ones too; the old list is not kept.
     */
    fun renew(data: List<ApiOrderPassenger>) {
        this.data = data
        notifyDataSetChanged()
    }
}
