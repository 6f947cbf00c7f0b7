/*
 * Holds one bonus record that Simple XML fills from a list_bonus element, matching children by
 * name, skipping unknown ones and leaving missing ones null. It can also cross an Android Parcel,
 * where writeToParcel and Creator.createFromParcel must handle the eight fields in the same order,
 * so a change to any field needs both updated.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "list_bonus", strict = false)
data class ListBonus @JvmOverloads constructor(
    @field:Element(name = "bonus_id", required = false)
    var bonusId: Int? = null,

    @field:Element(name = "bonus_type", required = false)
    var bonusType: Int? = null,

    @field:Element(name = "bonus_type_id", required = false)
    var bonusTypeId: Int? = null,

    @field:Element(name = "card_number", required = false)
    var cardNumber: String? = null,

    @field:Element(name = "bonus_eur", required = false)
    var bonusEur: String? = null,

    @field:Element(name = "bonus_name", required = false)
    var bonusName: String? = null,

    @field:Element(name = "dealer_name", required = false)
    var dealerName: String? = null,

    @field:Element(name = "bunus_date", required = false)
    var bonusDate: String? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable Int is written as a flag and then its value: bonusId 7 writes 1 then 7,
        // while a null bonusId writes only 0.
        if (bonusId == null)
            dest.writeInt(0)
        else
        {
            dest.writeInt(1)
            dest.writeInt(bonusId!!)
        }

        if (bonusType == null)
            dest.writeInt(0)
        else
        {
            dest.writeInt(1)
            dest.writeInt(bonusType!!)
        }

        if (bonusTypeId == null)
            dest.writeInt(0)
        else
        {
            dest.writeInt(1)
            dest.writeInt(bonusTypeId!!)
        }

        // writeString accepts null, so the strings need no presence flag.
        dest.writeString(cardNumber)
        dest.writeString(bonusEur)
        dest.writeString(bonusName)
        dest.writeString(dealerName)
        dest.writeString(bonusDate)
    }

    class Creator : Parcelable.Creator<ListBonus>
    {
        override fun createFromParcel(parcel: Parcel): ListBonus {
            // Kotlin evaluates arguments left to right, so each flag is read just before its
            // value, and the value is read only when the flag is nonzero.
            return ListBonus(if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<ListBonus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListBonus> = Creator()
    }
}
