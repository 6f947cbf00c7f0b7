/*
 * Holds an XML reply carrying a phone code plus optional detal and error lists, and lets it pass
 * between Android components as a Parcelable by writing and reading its three fields in a fixed
 * order.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name="root", strict=false)
data class IpResponse @JvmOverloads constructor(

        @field:ElementList(entry = "detal", inline = true, required = false)
        var detals: List<String>? = null,

        @field:ElementList(entry = "error", inline = true, required = false)
        var errors: List<String>? = null,

        @field:Element(name = "phone_code", required = false)
        var phoneCode: String? = null
) : Serializable, Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order detals, errors, phoneCode must match the reads in Creator; a null list is
        // written so that it reads back as null.
        dest.writeStringList(detals)
        dest.writeStringList(errors)
        dest.writeString(phoneCode)
    }

    class Creator : Parcelable.Creator<IpResponse> {
        override fun createFromParcel(parcel: Parcel): IpResponse {
            return IpResponse(
                    detals = parcel.createStringArrayList(),
                    errors = parcel.createStringArrayList(),
                    phoneCode = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IpResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IpResponse> = Creator()
    }
}
