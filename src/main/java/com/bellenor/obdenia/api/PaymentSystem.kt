/*
 * Maps a payment system entry from XML into a mutable, optional-everywhere model that can also be
 * passed between Android components as a Parcel or as a Serializable. writeToParcel and
 * CREATOR.createFromParcel form a matched pair: seven strings, then the currency, then two lists,
 * each nullable part preceded by a presence flag. The currency and list elements write and read
 * themselves through their own writeToParcel and CREATOR, so their layouts nest inside this one.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * With strict set to false, child elements of system that have no matching field are skipped
 * instead of failing the parse, and because every field is optional, any missing element leaves
 * its property null.
 */
@Root(name = "system", strict = false)
data class PaymentSystem @JvmOverloads constructor(
        @field:[Element(name = "name", required = false)] var name: String? = null,
        @field:[Element(name = "type", required = false)] var type: String? = null,
        @field:[Element(name = "type_pay", required = false)] var typePay: String? = null,
        @field:[Element(name = "title", required = false)] var title: String? = null,
        @field:[Element(name = "desc", required = false)] var desc: String? = null,
        @field:[Element(name = "icon", required = false)] var icon: String? = null,
        @field:[Element(name = "url", required = false)] var url: String? = null,
        @field:[Element(name = "currency", required = false)] var currency: PaymentSystemCurrency? = null,
        @field:[ElementList(entry = "item", name = "pay_variants", required = false)] var listPayVariants: List<PaymentSystemOption>? = null,
        @field:[ElementList(entry = "card_type", name = "selected", required = false)] var listCardTypes: List<CardType>? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(type)
        dest.writeString(typePay)
        dest.writeString(title)
        dest.writeString(desc)
        dest.writeString(icon)
        dest.writeString(url)

        // A presence flag of 1 is followed by the currency's own fields, while 0 is written alone;
        // the reader checks this flag before building a currency.
        if (currency == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            currency!!.writeToParcel(dest, flags)
        }

        // The local copy of the mutable property lets the compiler treat it as non-null inside the
        // else branch.
        val listPayVariants = listPayVariants
        if (listPayVariants == null) {
            dest.writeInt(0)
        } else {
            // With three options this writes 1, 3 and then three option records, while an empty
            // list writes 1, 0, so it comes back empty rather than null.
            dest.writeInt(1)
            dest.writeInt(listPayVariants.size)
            for (i in listPayVariants.indices)
                listPayVariants[i].writeToParcel(dest, flags)
        }

        val listCardTypes = listCardTypes
        if (listCardTypes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(listCardTypes.size)
            for (i in listCardTypes.indices)
                listCardTypes[i].writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentSystem> = object : Parcelable.Creator<PaymentSystem> {
            // The arguments are positional and must follow the write order exactly; if
            // writeToParcel changes without a matching change here, every later read picks up the
            // wrong values.
            override fun createFromParcel(parcel: Parcel) = PaymentSystem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else PaymentSystemCurrency.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else {
                        // l is the count written after the presence flag, and each element is then
                        // read in turn from the same parcel position.
                        val l = parcel.readInt()
                        val listPayVariants = ArrayList<PaymentSystemOption>(l)
                        (0 until l).mapTo(listPayVariants) { PaymentSystemOption.CREATOR.createFromParcel(parcel) }
                        listPayVariants
                    },
                    if (parcel.readInt() == 0) null else {
                        val l = parcel.readInt()
                        val listCardTypes = ArrayList<CardType>(l)
                        (0 until l).mapTo(listCardTypes) { CardType.CREATOR.createFromParcel(parcel) }
                        listCardTypes
                    }
            )

            override fun newArray(size: Int) = arrayOfNulls<PaymentSystem>(size)
        }
    }
}
