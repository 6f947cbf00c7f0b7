/*
 * Lists seat-count choices as radio buttons, one per RowCountEntity, each bound by a
 * BusSeatsCountHolder that reports the chosen count through the click callback.
 */
package com.bellenor.obdenia.activity.seats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import eu.obdenia.app.R

class BusSeatsCountAdapter(
    private var data: List<RowCountEntity>,
    private val click: (Int) -> Unit
) : RecyclerView.Adapter<BusSeatsCountHolder>() {

    /**
     * The list is replaced wholesale and every item redrawn, so a check only moves when the new
     * entities carry the new selected value.
     */
    fun setData(data: List<RowCountEntity>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BusSeatsCountHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.seat_activity_count_only_button, parent, false)
        return BusSeatsCountHolder(view, click)
    }

    override fun onBindViewHolder(holder: BusSeatsCountHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size
}
