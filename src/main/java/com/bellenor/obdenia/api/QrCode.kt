/*
 * Carries the data and url strings of a "qr_code" XML element, either of which is null when
 * absent, and lets them be parcelled or Java-serialized.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "qr_code", strict = false)
data class QrCode @JvmOverloads constructor(
    @field:Element(name = "data", required = false)
    var data: String? = null,

    @field:Element(name = "url", required = false)
    var url: String? = null
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(data)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {

        @JvmField val CREATOR: Parcelable.Creator<QrCode> = object : Parcelable.Creator<QrCode> {
            // Reads data and then url, the same order writeToParcel writes them; swapping either
            // side would exchange the two fields.
            override fun createFromParcel(parcel: Parcel) = QrCode(parcel.readString(), parcel.readString())

            override fun newArray(i: Int): Array<QrCode?> {
                return arrayOfNulls(i)
            }

        }
    }
}
