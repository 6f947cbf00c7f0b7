/*
 * Shows one passenger's full name in a list row and passes that passenger to the click callback
 * when the row is tapped.
 */
package com.bellenor.obdenia.activity.order

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.api.ApiGetOrder.ApiOrderPassenger
import eu.obdenia.app.databinding.PaxListViewItemWhiteRoundedSeparatedBinding

class ChangePaxHolder(view: View, private val click: (ApiOrderPassenger) -> Unit) : RecyclerView.ViewHolder(view) {
    private val binding = PaxListViewItemWhiteRoundedSeparatedBinding.bind(view)
    private val name = binding.itemText
    private val bg = binding.mainItemLayout


    fun bind(pax: ApiOrderPassenger) {
        name.text = "${pax.clientName} ${pax.clientSurname}"
        // setOnClickListener replaces any earlier listener, so a recycled holder reports the
        // passenger it was bound to last.
        bg.setOnClickListener { click.invoke(pax) }
    }
}
