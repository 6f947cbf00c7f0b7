/*
 * Wraps the discount info list in one Serializable object.
 */
package com.bellenor.obdenia.activity.order

import com.bellenor.obdenia.api.ApiGetDiscount

import java.io.Serializable

data class DiscountsWrapper(val list : List<ApiGetDiscount.ApiDiscountInfo>) : Serializable
