/*
 * Holds one seat row view and hands it the row data and the seat click callback, leaving the
 * layout of seats to BusSeatsRow.initData.
 */
package com.bellenor.obdenia.activity.seats

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.common.BusSeatsRow
import eu.obdenia.app.databinding.ItemBusSeatsRowBinding

class BusSeatsHolder(
    view: View,
    private val click: (SeatEntity.Seat) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding = ItemBusSeatsRowBinding.bind(view)
    private val row: BusSeatsRow = binding.row

    fun bind(busSeatsRowEntity: RowEntity) {
        row.initData(busSeatsRowEntity, click)
    }
}
