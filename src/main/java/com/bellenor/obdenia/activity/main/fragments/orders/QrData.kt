/*
 * Holds one ticket's display values for QrHolder to bind. Most fields are already formatted
 * strings; the rest are the QR source, the duration, the dates and drawable resource ids. The
 * class is Serializable, so it can be put into a Bundle or Intent extra.
 */
package com.bellenor.obdenia.activity.main.fragments.orders

import com.bellenor.obdenia.api.QrCode
import eu.obdenia.app.R
import java.io.Serializable
import java.util.Date
import org.joda.time.Duration

data class QrData(
    val qr: QrCode,
    val id: String,
    val security: String,
    val price: String,
    val carrier: String,
    val carrierUrl: String,
    val duration: Duration,
    val dateFrom: Date,
    val dateTo: Date,
    val route: String,
    val from: String,
    val to: String,
    val number: String,
    val name: String,
    val place: String,
    val luggage: String    = "",
    val luggageIcon: Int   = R.drawable.ic_qr_luggage,
    val placeIcon: Int     = R.drawable.ic_qr_place_seat,
) : Serializable
