/*
 * Binds one route row: shows the from and to points, reformats the start date and time for
 * display, and passes the row's RouteItem to the click callback when the action view is tapped.
 */
package com.bellenor.obdenia.activity.order

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bellenor.obdenia.api.RouteItem

import eu.obdenia.app.databinding.ItemChangeRouteBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChangeRouteHolder(view: View, private val click: (RouteItem) -> Unit) : RecyclerView.ViewHolder(view) {
    private val binding = ItemChangeRouteBinding.bind(view)

    private val btn = binding.tvAction
    private val direction = binding.tvDirection
    private val date = binding.tvDate
    private val time = binding.tvTime

    /**
     * The input patterns match the API strings, and the output patterns drop the year and the
     * seconds.
     */
    private val formatterDateIn = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val formatterDateOut = SimpleDateFormat("EE dd.MM", Locale.getDefault())
    private val formatterTimeIn = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    private val formatterTimeOut = SimpleDateFormat("HH:mm", Locale.getDefault())

    fun bind(entity : RouteItem){
        direction.text = String.format("%s → %s", entity.pointFrom, entity.pointTo)
        date.text = try {
            // A null dateFrom becomes an empty string, which fails to parse, so the catch branch
            // shows the raw value instead.
            formatterDateOut.format(formatterDateIn.parse(entity.dateFrom ?: "") ?: Date())
                .replaceFirstChar { it.uppercase() } + " | "
        }catch (e: Exception){
            entity.dateFrom
        }
        // For example, "14:30:00" becomes "14:30", and an unparsable value is shown unchanged.
        time.text = try {
            formatterTimeOut.format(formatterTimeIn.parse(entity.timeFrom ?: "") ?: Date())
        }catch (e: Exception){
            entity.timeFrom
        }
        btn.setOnClickListener { click(entity) }
    }
}
