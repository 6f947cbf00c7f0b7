/*
 * Closed set of office detail rows: address resource with coordinates, phone list with a
 * free-number string, emails, and schedule rows.
 */
package com.bellenor.obdenia.activity.main.adapter

import androidx.annotation.StringRes

sealed class OfficeItem {
    data class AddressItem(@StringRes val address: Int, val coordinates: List<Double>)
        : OfficeItem()
    data class PhoneItem(val data: List<String>, val free:String): OfficeItem()
    data class EmailItem(val data: List<String>): OfficeItem()
    data class ScheduleItem(val data: List<List<String>>): OfficeItem()
}
