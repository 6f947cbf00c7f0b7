/*
 * Feeds a RecyclerView with one item per row of seats, each inflated from the row layout and bound
 * by a BusSeatsHolder that passes the shared seat click callback down to the row view. setData
 * swaps the whole list, logs each row and redraws.
 */
package com.bellenor.obdenia.activity.seats

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import eu.obdenia.app.R

class BusSeatsAdapter(
    private var data: List<RowEntity>,
    private val click: (SeatEntity.Seat) -> Unit
) : RecyclerView.Adapter<BusSeatsHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<RowEntity>) {
        this.data = data
        data.forEach { d ->
            Log.i("xxxxxxxxxxxxx", d.toString())

        }
        // Every item is redrawn because the new list is not compared with the old one.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BusSeatsHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bus_seats_row, parent, false)
        return BusSeatsHolder(view, click)
    }

    override fun onBindViewHolder(holder: BusSeatsHolder, position: Int) {

        data[position].seats?.forEach {
            Log.i("xxxxxxxxxxxxx", it.layoutRes.toString())
        }
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size
}
