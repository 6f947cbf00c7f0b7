/*
 * Binds one seat-count option to a radio button: the label comes from a plural resource, the
 * checked state from comparing the option with the selection, and a listener forwards the count
 * when the button becomes checked.
 */
package com.bellenor.obdenia.activity.seats

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import eu.obdenia.app.R
import eu.obdenia.app.databinding.SeatActivityCountOnlyButtonBinding

class BusSeatsCountHolder(
    view: View,
    private val click: (Int) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding = SeatActivityCountOnlyButtonBinding.bind(view)
    private val btn: RadioButton = binding.btn

    fun bind(entity: RowCountEntity) {
        // The listener is cleared first so that setting isChecked on a recycled view does not fire
        // the previous item's callback.
        btn.setOnCheckedChangeListener(null)
        val imageW = btn.context.resources.getDimensionPixelSize(R.dimen.seat_activity_count_only_radio_button_image_h)

        btn.text = btn.context.resources.getQuantityString(R.plurals.seat, entity.value, entity.value)
        btn.isChecked = entity.value == entity.selected
        btn.setOnCheckedChangeListener { _, performClick ->
            if (performClick)
                click(entity.value)
        }
    }
}
