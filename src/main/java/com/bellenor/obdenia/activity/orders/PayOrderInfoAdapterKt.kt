/*
 * Builds the pair list shown by PayOrderInfoAdapter: one entry per order route, pairing a date
 * label with the from and to stop names joined by an arrow.
 */
@file:JvmName("PayOrderInfoAdapterKt")

package com.bellenor.obdenia.activity.orders

import android.content.Context

import com.bellenor.obdenia.api.ApiGetOrder

import eu.obdenia.app.R

fun getPayOrderInfoData(ctx: Context, order: ApiGetOrder.ApiOrder): List<Pair<String, String>> {
    val data = mutableListOf<Pair<String, String>>()
    
    order.routes.forEach { item ->
        val date = if (item.trip.isOpenDateAccordingDateStr ||
            item.trip.isOpenDate
        )
            ctx.getString(
                R.string.open_date_text
            ) else {
            // A trip flagged open-dated by either field shows the open-date text. Any other trip
            // shows its departure as weekday, day.month and hours:minutes.
            item.trip.stopFrom.dateTime.toString("EEE dd.MM HH:mm")
        }
        
        data.add(
            date to "${item.trip.stopFrom.namePrimary}\u2192${item.trip.stopTo.namePrimary}"
        )
    }
    
    return data
}
