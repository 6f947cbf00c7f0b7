package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Data holder for luggage item.
 * @param error - Error message for this item
 * @param baggageId - Baggage id
 * @param baggageTypeId - Baggage type id
 * @param baggageType - Baggage type
 * @param baggageTitle - Title of the baggage as user friendly description
 * @param length - Length of baggage as string
 * @param width - Width of baggage as string
 * @param height - Height of baggage as string
 * @param kg - Weight of baggage as string
 * @param maxInBus - Maximal count of such baggage in bus
 * @param maxPerPerson - Maximal count of such baggage per person
 * @param price - Price as string
 * @param currency - Currency as string
 */
@Root(strict = false, name = "item")
data class LuggageItem (
        @field:Element(required = false, name = "error") var error: String? = null,

        @field:Element(required = false, name = "baggage_id") var baggageId: Int? = null,

        @field:Element(required = false, name = "baggage_type_id") var baggageTypeId: String? = null,

        @field:Element(required = false, name = "baggage_type") var baggageType: String? = null,

        @field:Element(required = false, name = "baggage_title") var baggageTitle: String? = null,

        @field:Element(required = false, name = "length") var length: String? = null,

        @field:Element(required = false, name = "width") var width: String? = null,

        @field:Element(required = false, name = "height") var height: String? = null,

        @field:Element(required = false, name = "kg") var kg: String? = null,

        @field:Element(required = false, name = "max_in_bus") var maxInBus: Int? = null,

        @field:Element(required = false, name = "max_per_person") var maxPerPerson: Int? = null,

        @field:Element(required = false, name = "price") var price: String? = null,

        @field:Element(required = false, name = "currency") var currency: String? = null
) : Serializable, Parcelable {
    override fun describeContents() = 0
    /**
     * Field order here must match Creator.createFromParcel exactly, since the parcel stores values
     * by position with no names; reordering either side shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(error)
        // Nullable Int is written as a presence flag (0 = null, 1 = value follows) so null
        // survives the round trip; a present 0 is written as 1 then 0.
        if(baggageId == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(baggageId!!) }
        dest.writeString(baggageTypeId)
        dest.writeString(baggageType)
        dest.writeString(baggageTitle)
        dest.writeString(length)
        dest.writeString(width)
        dest.writeString(height)
        dest.writeString(kg)
        // Same flag-then-value layout as baggageId, so maxInBus takes one int when null and two
        // when set.
        if(maxInBus == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(maxInBus!!) }
        if(maxPerPerson == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(maxPerPerson!!) }
        dest.writeString(price)
        dest.writeString(currency)
    }

    /**
     * Each nullable Int reads its flag first and only then the value, mirroring writeToParcel;
     * skipping the flag read would misalign all following fields.
     */
    class Creator : Parcelable.Creator<LuggageItem> {
        override fun createFromParcel(parcel: Parcel) = LuggageItem(
                parcel.readString(),                                                                        // error
                if(parcel.readInt() == 0) null else parcel.readInt(),                                       // baggageId
                parcel.readString(),                                                                        // baggageTypeId
                parcel.readString(),                                                                        // baggageType
                parcel.readString(),                                                                        // baggageTitle
                parcel.readString(),                                                                        // length
                parcel.readString(),                                                                        // width
                parcel.readString(),                                                                        // height
                parcel.readString(),                                                                        // kg
                if(parcel.readInt() == 0) null else parcel.readInt(),                                       // maxInBus
                if(parcel.readInt() == 0) null else parcel.readInt(),                                       // maxPerPerson
                parcel.readString(),                                                                        // price
                parcel.readString()                                                                         // currency
        )
        /**
         * Returns an array of nulls sized for the platform to fill, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int) = arrayOfNulls<LuggageItem>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LuggageItem> = Creator()
    }
}
