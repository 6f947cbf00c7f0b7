/*
 * Holds one XML item with a station id, a one-way price and a tax price, all as optional strings.
 * It also supports Parcel round trips so it can be passed between Android components.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class PriceItemResponse(
        @field:Element(name = "station_id", required = false)
        var stationId: String? = null,

        @field:Element(name = "price_one_way", required = false)
        var priceOneWay: String? = null,

        @field:Element(name = "price_tax", required = false)
        var priceTax: String? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The three strings are written in constructor order, and createFromParcel reads them back in
     * that same order. Changing the order on only one side would swap the fields; null values pass
     * through readString as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(stationId)
        writeString(priceOneWay)
        writeString(priceTax)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PriceItemResponse> = object : Parcelable.Creator<PriceItemResponse> {
            override fun createFromParcel(source: Parcel) = source.run {
                PriceItemResponse(readString(), readString(), readString())
            }
            override fun newArray(size: Int): Array<PriceItemResponse?> = arrayOfNulls(size)
        }
    }
}
