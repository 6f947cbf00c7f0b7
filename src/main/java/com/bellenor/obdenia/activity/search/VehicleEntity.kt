/*
 * Describes one vehicle for a search result row; every field except type may be null.
 */
package com.bellenor.obdenia.activity.search

import com.bellenor.obdenia.api.ApiEnums

data class VehicleEntity(
    val photos: List<String>?,
    val services: List<String>?,
    val title: String?,
    val carrier: String?,
    val rating: String?,
    val type: ApiEnums.ApiTrans,
    val subType: String?
)
