/*
 * Fills one ticket row from a QrData record each time QrAdapter binds a row. The init block looks
 * up every view once through the generated view binding, so bind only assigns values. bind first
 * picks the QR image from one of three sources, then writes the texts, the carrier name or logo,
 * and the luggage row. Holders are reused, so each branch resets the views it touches instead of
 * relying on a fresh layout.
 */
package com.bellenor.obdenia.activity.main.fragments.orders

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import eu.obdenia.app.R
import eu.obdenia.app.databinding.ItemQrBinding
import java.text.SimpleDateFormat
import java.util.Locale

class QrHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val bind: ItemQrBinding
    private val ticketNumberText: TextView
    private val carrierText: TextView
    private val carrierIcon: AppCompatImageView
    private val placeIcon: AppCompatImageView
    private val luggageIcon: AppCompatImageView
    private val passengerText: TextView
    private val placeText: TextView
    private val luggageText: TextView
    private val luggageLabelText: TextView
    private val fromText: TextView
    private val toText: TextView
    private val routeText: TextView
    private val departureText: TextView
    private val arrivalText: TextView
    private val durationText: TextView
    private val priceText: TextView
    private val qr: AppCompatImageView
    /**
     * With the pattern EE dd.MM HH:mm, a date prints as a short weekday in the device locale
     * followed by, for example, 05.03 14:30.
     */
    private val formatter = SimpleDateFormat("EE dd.MM HH:mm", Locale.getDefault())

    init {
        bind = ItemQrBinding.bind(view)
        ticketNumberText = bind.tvTicketNumber
        carrierText = bind.tvCarrier
        carrierIcon = bind.ivCarrier
        placeIcon = bind.ivPlace
        luggageIcon = bind.ivLuggage
        passengerText = bind.tvPax
        placeText = bind.tvPlace
        luggageText = bind.tvLuggage
        luggageLabelText = bind.tvLuggageLabel
        fromText = bind.tvFrom
        toText = bind.tvTo
        routeText = bind.tvRoute
        departureText = bind.tvDepartureValue
        arrivalText = bind.tvArrivalValue
        durationText = bind.tvDuration
        priceText = bind.tvPrice
        qr = bind.ivQr
    }

    fun bind(entity: QrData) {
        // Cancels any Glide load left from a previous row, so a late URL result cannot replace the
        // code drawn below.
        Glide.with(itemView.context).clear(qr)
        // Raw QR content wins over a URL; null or empty content falls through to the URL check.
        if (entity.qr.data.isNullOrEmpty().not()) {
            qr.setImageResource(0)
            try {
                // Encodes the content as a 500 by 500 QR matrix; content the writer cannot encode
                // throws, and the catch handles it.
                val bitMatrix = MultiFormatWriter().encode(
                    entity.qr.data,
                    BarcodeFormat.QR_CODE, 500, 500
                )
                val w = bitMatrix.width
                val h = bitMatrix.height
                // Each matrix cell becomes one pixel, black when set and white otherwise, so
                // RGB_565 without alpha holds both colours.
                val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
                for (x in 0 until h) {
                    for (y in 0 until w) {
                        bmp.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                    }
                }
                qr.adjustViewBounds = true
                qr.scaleType = ImageView.ScaleType.CENTER_CROP
                qr.setImageDrawable(BitmapDrawable(itemView.context.resources, bmp))
            } catch (e: Exception) {
                // On failure the image is left empty rather than showing the previous row's code.
                e.printStackTrace()
                qr.setImageBitmap(null)
            }
        } else if (entity.qr.url.isNullOrEmpty().not()) {
            qr.setImageBitmap(null)
            // With only a URL, Glide fetches the image and fits it inside the view without
            // cropping.
            Glide.with(itemView.context).load(entity.qr.url).transform(CenterInside()).into(qr)
        } else {
            qr.setImageResource(0)
            qr.setImageBitmap(null)
        }

        val duration =
            itemView.context.getString(R.string.search_results_duration_pretext)
        val value = TimeAndDistanceUtils.getDurationToStringHM(itemView.context, entity.duration, true)
        ticketNumberText.text = "${itemView.context.getString(R.string.ticket_number)} ${entity.number}"
        placeIcon.setImageResource(entity.placeIcon)
        passengerText.text = entity.name
        carrierText.text = entity.carrier
        // With no logo URL, the carrier name is shown and any logo a recycled row had loaded is
        // cleared.
        if (entity.carrierUrl.isEmpty()) {
            carrierText.text = entity.carrier
            Glide.with(itemView.context).clear(carrierIcon)
            carrierIcon.setImageResource(0)
        } else {
            // With a URL, the loaded logo stands in for the name, so the text is blanked.
            carrierText.text = ""
            Glide.with(itemView.context).load(entity.carrierUrl).transform(CenterInside()).error(0)
                .into(carrierIcon)
        }
        placeText.text = entity.place
        luggageText.text = entity.luggage
        fromText.text = entity.from
        toText.text = entity.to
        routeText.text = "${itemView.context.getString(R.string.booking_route)}: ${entity.route}"
        departureText.text = formatter.format(entity.dateFrom)
        arrivalText.text = formatter.format(entity.dateTo)
        // Joins the localized pretext and the hours-minutes text from TimeAndDistanceUtils with a
        // space.
        durationText.text = "$duration $value"
        priceText.text = entity.price
        // Empty luggage hides the label and removes the icon; otherwise the record's luggage icon
        // is shown.
        if (entity.luggage.isEmpty()) {
            luggageIcon.setImageResource(0)
            luggageLabelText.visibility = View.GONE
        } else {
            luggageIcon.setImageResource(entity.luggageIcon)
            luggageLabelText.visibility = View.VISIBLE
        }
    }
}
