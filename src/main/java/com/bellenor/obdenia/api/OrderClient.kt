/*
 * Maps a client element whose values arrive as XML attributes, not child elements, onto six
 * optional strings: card number, name, email, two phones and info. The object can be passed as a
 * Parcelable or serialized. Its parcel format is those six strings in a fixed order.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

@Root(name = "client", strict = false)
data class OrderClient @JvmOverloads constructor(
    @field:Attribute(name = "card_number", required = false) var cardNumber: String? = null,
    @field:Attribute(name = "name", required = false) var name: String? = null,
    @field:Attribute(name = "email", required = false) var email: String? = null,
    @field:Attribute(name = "phone", required = false) var phone: String? = null,
    @field:Attribute(name = "phone2", required = false) var phone2: String? = null,
    @field:Attribute(name = "info", required = false) var info: String? = null,
) : Serializable, Parcelable {
    override fun describeContents(): Int { return 0 }
    /**
     * Writes the fields in constructor order; null values pass through writeString unchanged.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(cardNumber)
            writeString(name)
            writeString(email)
            writeString(phone)
            writeString(phone2)
            writeString(info)
        }
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<OrderClient> {
            // Must read in the same six-field order used by writeToParcel.
            override fun createFromParcel(parcel: Parcel) = OrderClient(
                cardNumber = parcel.readString(),
                name = parcel.readString(),
                email = parcel.readString(),
                phone = parcel.readString(),
                phone2 = parcel.readString(),
                info = parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<OrderClient>(size)
        }
    }
}
