/*
 * Describes one booking read from an item XML element: order id, security value, status, dates,
 * price with currency, euro bonus amounts, and routes collected from repeated inline routes
 * elements.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Because of strict=false, the element may carry children not mapped here. Every field is
 * optional, so an absent child leaves its default of null.
 */
@Root(name="item", strict=false)
data class Booking (

	@field:Element(name="order_id", required=false)
	var orderId: Int? = null,

	@field:Element(name="security", required=false)
	var security: String? = null,

	@field:Element(name="status", required=false)
	var status: String? = null,

	@field:Element(name="date", required=false)
	var date: String? = null,

	@field:Element(name="reservation_until", required=false)
	var reservationUntil: String? = null,

	@field:Element(name="price", required=false)
	var price: String? = null,

	@field:Element(name="currency", required=false)
	var currency: String? = null,

	@field:Element(name="bonus_eur", required=false)
	var bonusEur: String? = null,

	@field:Element(name="bonus_eur_pay", required=false)
	var bonusEurPay: String? = null,

	@field:ElementList(entry="routes", inline=true, required=false)
	var routes: List<BookingRoute>? = null
): Serializable
