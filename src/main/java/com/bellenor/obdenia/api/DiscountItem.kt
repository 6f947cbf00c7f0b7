/*
 * Pairs a route id with a nested discounts element parsed as Discounts; both are optional, and
 * @JvmOverloads gives Java callers constructors for the default arguments.
 */
package com.bellenor.obdenia.api

import android.os.Parcelable

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@kotlinx.android.parcel.Parcelize
@Root(name = "item", strict = false)
data class DiscountItem @JvmOverloads constructor(
    @field:Element(name = "route_id", required = false)
    var routeId: String? = null,
    @field:Element(name = "discounts", required = false)
    var discounts: Discounts? = null
): Serializable, Parcelable
