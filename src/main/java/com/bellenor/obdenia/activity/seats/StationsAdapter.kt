/*
 * Shows each station's time and name on one line. Taps are reported with the station and the
 * holder's adapter position at the moment of the tap.
 */
package com.bellenor.obdenia.activity.seats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.api.ApiGetRoutes.StationItem
import eu.obdenia.app.databinding.StationListItemBinding

/**
 * Boarding or alighting stations of a route; a tap gives the station's position and the station.
 */
class StationsAdapter(
    private val data: List<StationItem>,
    private val click: (Int, StationItem) -> Unit
) : RecyclerView.Adapter<StationsAdapter.StationHolder>() {

    class StationHolder(val binding: StationListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationHolder =
        StationHolder(StationListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StationHolder, position: Int) {
        val station = data[position]
        /**
         * listOfNotNull drops a missing time or name, so a station without a time shows only its
         * name, with no leading space. A time of 07:05 and the name Central give "07:05 Central".
         */
        holder.binding.text.text = listOfNotNull(station.time?.toString("HH:mm"), station.stationName)
            .joinToString(" ")
        /**
         * bindingAdapterPosition is read when the tap happens, so it reflects the holder's
         * position at that moment. It can be NO_POSITION if the item has been removed.
         */
        holder.binding.click.setOnClickListener { click(holder.bindingAdapterPosition, station) }
    }

    override fun getItemCount(): Int = data.size
}
