/*
 * Shows one ticket row with the passenger, a labelled seat and a labelled ticket number. Its
 * checkbox reports the ticket's number, gender and changes to the click callback.
 */
package com.bellenor.obdenia.activity.order

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bellenor.obdenia.activity.account.view.CheckBoxCustomed

import eu.obdenia.app.R
import eu.obdenia.app.databinding.ItemTicketBinding

class TicketHolder(
    view: View,
    private val click: (String?, String?, String?) -> Unit
) : RecyclerView.ViewHolder(view) {
    private val bind = ItemTicketBinding.bind(view)

    private val ticket: TextView = bind.tvTicket
    private val pax: TextView = bind.tvPax
    private val seat: TextView = bind.tvSeat
    private val cb: CheckBoxCustomed = bind.cbPax

    fun bind(ticketData: TicketData) {
        pax.text = ticketData.passenger
        seat.text = "${itemView.context.getString(R.string.order_detail_seat)} ${ticketData.seat}"
        ticket.text = "${itemView.context.getString(R.string.order_cancel_dialog_number)} ${ticketData.ticketNumber}"

        // The action is cleared before the stored checked state is applied and set again
        // afterwards. This keeps a recycled row's old action from running with the previous
        // ticket's data during setChecked.
        cb.setCheckBoxAction(null)
        cb.setChecked(ticketData.isSelect)
        cb.setCheckBoxAction {
            // The callback gets no checked state, so the receiver must toggle selection by ticket
            // number itself.
            click.invoke(ticketData.ticketNumber, ticketData.gender, ticketData.changes)
        }
    }
}
