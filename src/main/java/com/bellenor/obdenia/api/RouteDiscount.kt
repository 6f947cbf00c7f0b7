/*
 * Holds one discount entry read from an XML "item" element, with every field optional and unknown
 * elements ignored because strict is false. The object can be passed between Android components as
 * a Parcelable or stored through Java serialization. Derived getters choose between two price
 * fields and two currency fields, and check that an id and a name are present.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class RouteDiscount @JvmOverloads constructor(
    @field:Element(name = "discount_id", required = false) var discountId: String? = null,
    @field:Element(name = "discount_name", required = false) var discountName: String? = null,
    @field:Element(name = "discount_price", required = false) var discountPrice: String? = null,
    @field:Element(name = "price", required = false) var price: String? = null,
    @field:Element(name = "discount_price_max", required = false) var discountPriceMax: String? = null,
    @field:Element(name = "discount_currency", required = false) var currency: String? = null,
    @field:Element(name = "currency", required = false) var currency2: String? = null,
    @field:Element(name = "seat", required = false) var seat: String? = null,
    @field:Element(name = "discounts", required = false) var discounts: Discounts? = null
) : Serializable, Parcelable {

    /**
     * Falls back to price only when discountPrice is null or empty: discountPrice "" with price
     * "120" gives "120", while discountPrice "90" wins over any price.
     */
    val actualPrice: String?
        get() = this.discountPrice?.takeIf { it.isNotEmpty() }?: this.price

    /**
     * Uses the same fallback for currency: discount_currency first, then the plain currency
     * element when that is null or empty, and null if both are missing.
     */
    val actualCurrency: String?
        get() = this.currency?.takeIf { it.isNotEmpty() } ?: this.currency2

    val isValid: Boolean
        get() = !discountId.isNullOrEmpty() && !discountName.isNullOrEmpty()

    /// PARCELABLE IMPLEMENTATION ///

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else Discounts.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    /**
     * Writes the eight strings in the exact order the Parcel constructor reads them, so reordering
     * either side shifts every field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(discountId)
        dest.writeString(discountName)
        dest.writeString(discountPrice)
        dest.writeString(price)
        dest.writeString(discountPriceMax)
        dest.writeString(currency)
        dest.writeString(currency2)
        dest.writeString(seat)
        // An int flag, 0 for null and 1 for present, comes before the nested Discounts so the
        // reader knows whether to call its CREATOR.
        if (discounts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            discounts?.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteDiscount> = object : Parcelable.Creator<RouteDiscount> {
            override fun createFromParcel(source: Parcel): RouteDiscount = RouteDiscount(source)
            override fun newArray(size: Int): Array<RouteDiscount?> = arrayOfNulls(size)
        }
    }
}
