/*
 * Holds promo code fields read by Simple XML from a "promocode_info" element, where any missing
 * element leaves its field null. The class can be Java-serialized or passed between Android
 * components as a Parcelable. writeToParcel writes the three strings in a fixed order, and CREATOR
 * reads them back in that same order. The two methods must therefore be changed together.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "promocode_info", strict = false)
data class PromocodeInfo @JvmOverloads constructor(
        @field:Element(name = "promocode_valid", required = false)
        var promocodeValid: String? = null,

        @field:Element(name = "promocode_name", required = false)
        var promocodeName: String? = null,

        @field:Element(name = "price_promocode", required = false)
        var promocodePrice: String? = null
) : Serializable, Parcelable {

    /**
     * Returns promocodeName, or an empty string when it is null, so callers always get a non-null
     * value.
     */
    fun getSafePromocodeName(): String
    {
        if (promocodeName == null) return ""
        return promocodeName!!
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(promocodeValid)
        parcel.writeString(promocodeName)
        parcel.writeString(promocodePrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Этот объект понадобится, чтобы создавать экземпляры класса
         * извне и передавать данные для десериализации
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromocodeInfo> {
            override fun createFromParcel(parcel: Parcel): PromocodeInfo {
                // Arguments are positional: the first string read becomes promocodeValid, the
                // second promocodeName and the third promocodePrice, matching the write order in
                // writeToParcel.
                return PromocodeInfo(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(i: Int): Array<PromocodeInfo?> {
                return arrayOfNulls(i)
            }
        }
    }
}
