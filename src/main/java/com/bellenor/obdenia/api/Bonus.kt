/*
 * Reads a bonus XML element holding euro totals as raw text, plus inline lists of list_bonus and
 * list_pay entries.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name="bonus", strict=false)
data class Bonus @JvmOverloads constructor (

	@field:Element(name="sum_bonus_eur", required=false)
	var sumBonusEur: String? = null,

	@field:Element(name="sum_bonus_eur_pay", required=false)
	var sumBonusEurPay: String? = null,

	@field:ElementList(entry="list_bonus", inline=true, required=false)
	var listBonus: List<ListBonus>? = null,

	@field:ElementList(entry="list_pay", inline=true, required=false)
	var listPay: List<ListPay>? = null
) : Serializable {
	/**
	 * Takes the card number from the first list_bonus entry only. A null or empty list, or no card
	 * number, gives an empty string.
	 */
	fun getCard() = listBonus?.getOrNull(0)?.cardNumber ?: ""
}
