/*
 * Describes one airport item read from XML and can be passed on either as Serializable or as
 * Parcelable. writeToParcel and CREATOR must keep the same order: four strings, then each
 * coordinate as a 0 or 1 presence flag, with the double following only when the flag is 1. Null
 * coordinates therefore survive the round trip instead of turning into zero.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name="item", strict=false)
data class Airport @JvmOverloads constructor(
    @field:Element(name="iata_code", required = false) var iataCode: String? = null,
    @field:Element(name="name_eng", required = false) var nameEng: String? = null,
    @field:Element(name="name_rus", required = false) var nameRus: String? = null,
    @field:Element(name="airport_name", required = false) var airportName: String? = null,
    @field:Element(name="latitude", required = false) var latitude: Double? = null,
    @field:Element(name="longitude", required = false) var longitude: Double? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iataCode)
        dest.writeString(nameEng)
        dest.writeString(nameRus)
        dest.writeString(airportName)
        // Example: latitude 55.9 writes 1 and then 55.9, while null writes only 0.
        if (latitude == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(latitude!!) }
        if (longitude == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(longitude!!) }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Airport> = object : Parcelable.Creator<Airport> {
            // Reads in exactly the order writeToParcel wrote; a flag of 0 skips readDouble and
            // gives null.
            override fun createFromParcel(source: Parcel): Airport = Airport(source.readString(), source.readString(), source.readString(), source.readString(), if (source.readInt() == 0) null else source.readDouble(), if (source.readInt() == 0) null else source.readDouble())
            override fun newArray(size: Int): Array<Airport?> = arrayOfNulls(size)
        }
    }
}
