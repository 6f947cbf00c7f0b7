/*
 * Describes one discount parsed from an XML "item" element: an id, a name, a price and maximum
 * price, and a currency. All values are kept as optional strings, so callers must parse numbers
 * themselves, and strict = false lets unknown child elements pass without error.
 */
package com.bellenor.obdenia.api

import android.os.Parcelable

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@kotlinx.android.parcel.Parcelize
@Root(name = "item", strict = false)
data class Discount(
    @field:Element(name = "discount_id", required = false)
    var discountId: String? = null,
    @field:Element(name = "discount_name", required = false)
    var discountName: String? = null,
    @field:Element(name = "discount_price", required = false)
    var discountPrice: String? = null,
    @field:Element(name = "discount_price_max", required = false)
    var discountPriceMax: String? = null,
    @field:Element(name = "discount_currency", required = false)
    var discountCurrency: String? = null
): Serializable, Parcelable
