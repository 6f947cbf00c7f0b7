/*
 * Binds one wagon-type row of a seat list. It shows the first wagon's description, class and
 * free-seat count, plus the entity's formatted price and currency. Taps are passed out through two
 * callbacks: the buy button sends the filtered seats response and the type to clickNext, and the
 * info button sends the whole entity to clickInfo.
 */
package com.bellenor.obdenia.activity.seats

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.TrainSeatsResponse
import com.bellenor.obdenia.common.WagonResultEntity

import eu.obdenia.app.R
import eu.obdenia.app.databinding.WagonTypeLayoutBinding

class WagonHolder(
    v: View,
    private val clickInfo: (model: WagonResultEntity) -> Unit,
    private val clickNext: (wagons: TrainSeatsResponse, typePrice: String) -> Unit
) : RecyclerView.ViewHolder(v) {

    private val bind = WagonTypeLayoutBinding.bind(v)

    private val type = bind.tvType
    private val free = bind.tvTypeInfo
    private val price = bind.tvPriceValue
    private val typeClassInfo = bind.tvTypeFreeInfo
    private val buy = bind.tvBuy
    private val info = bind.tvInfo
    private val freeSeatsInfo = bind.tvTypeFreeSeats

    fun bind(model: WagonResultEntity) {
        val wagons = model.filtered

        // Only the wagon at index 0 fills the text fields; if getWagon returns null, those fields
        // are set to null text.
        val wagonInfo = wagons.getWagon(0)

        free.text = wagonInfo?.wagonTypeDesc
        price.run {
            text = "%s %s".format(
                ApiUtils.printIntE3WithThousandsSpaceDivider(model.price),
                model.currency
            )
        }
        itemView.context.resources.run {
            // A missing or non-numeric freeSeats counts as 0, so the zero plural form of
            // wagons_free_qty is shown.
            val seatsCount = wagonInfo?.freeSeats?.toIntOrNull() ?: 0
            val seatsText = getQuantityString(
                R.plurals.wagons_free_qty,
                seatsCount,
                seatsCount
            )
            freeSeatsInfo.text = seatsText
        }
        typeClassInfo.text = wagonInfo?.wagonClass

        // A null or empty desc hides the info button, so clickInfo cannot fire for that row.
        info.visibility = if (model.desc.isNullOrEmpty()) View.GONE else View.VISIBLE

        //on click
        buy.setOnClickListener {
            // Listeners are reassigned on every bind, so a recycled holder reports its current
            // model rather than an earlier one.
            clickNext(model.filtered, model.type)
        }
        info.setOnClickListener {
            clickInfo(model)
        }
    }
}
