/*
 * Holds one flight segment read from an XML item element and lets it cross Android component
 * boundaries. Simple XML fills each nullable string field from the matching child element. The
 * same object can then be passed on as Parcelable or Serializable. Parceling writes all 29 fields
 * in constructor order, and the nested Creator reads them back by position, so the two sequences
 * must stay aligned.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import java.io.Serializable

@Root(name = "item", strict = false)
data class Segment(

        @field:Element(name = "supplier", required = false)
        var supplier: String? = null,

        @field:Element(name = "supplier_code", required = false)
        var supplierCode: String? = null,

        @field:Element(name = "flight_number", required = false)
        var flightNumber: String? = null,

        @field:Element(name = "aircraft_code", required = false)
        var aircraftCode: String? = null,

        @field:Element(name = "aircraft", required = false)
        var aircraft: String? = null,

        @field:Element(name = "service_class_type", required = false)
        var serviceClassType: String? = null,

        @field:Element(name = "service_class", required = false)
        var serviceClass: String? = null,

        @field:Element(name = "regulations_url", required = false)
        var regulationsUrl: String? = null,

        @field:Element(name = "departure_city_name", required = false)
        var departureCityName: String? = null,

        @field:Element(name = "departure_airport_name", required = false)
        var departureAirportName: String? = null,

        @field:Element(name = "departure_country_name", required = false)
        var departureCountryName: String? = null,

        @field:Element(name = "departure_lat", required = false)
        var departureLat: String? = null,

        @field:Element(name = "departure_lon", required = false)
        var departureLon: String? = null,

        @field:Element(name = "departure_country", required = false)
        var departureCountry: String? = null,

        @field:Element(name = "departure_city", required = false)
        var departureCity: String? = null,

        @field:Element(name = "departure_airport", required = false)
        var departureAirport: String? = null,

        @field:Element(name = "departure_terminal", required = false)
        var departureTerminal: String? = null,

        @field:Element(name = "departure_time", required = false)
        var departureTime: String? = null,

        @field:Element(name = "arrival_city_name", required = false)
        var arrivalCityName: String? = null,

        @field:Element(name = "arrival_airport_name", required = false)
        var arrivalAirportName: String? = null,

        @field:Element(name = "arrival_country_name", required = false)
        var arrivalCountryName: String? = null,

        @field:Element(name = "arrival_lat", required = false)
        var arrivalLat: String? = null,

        @field:Element(name = "arrival_lon", required = false)
        var arrivalLon: String? = null,

        @field:Element(name = "arrival_country", required = false)
        var arrivalCountry: String? = null,

        @field:Element(name = "arrival_city", required = false)
        var arrivalCity: String? = null,

        @field:Element(name = "arrival_airport", required = false)
        var arrivalAirport: String? = null,

        @field:Element(name = "arrival_terminal", required = false)
        var arrivalTerminal: String? = null,

        @field:Element(name = "arrival_time", required = false)
        var arrivalTime: String? = null,

        @field:Element(name = "baggage", required = false)
        var baggage: String? = null
) : Serializable, Parcelable {
    // Returns 0 because no field holds a file descriptor.
    override fun describeContents() = 0

    // This order is the parcel layout: each writeString pairs with the readString in the same
    // position in Creator. Adding, removing or reordering a field without mirroring it there
    // shifts every later value into the wrong property. For example, swapping departureLat and
    // departureLon here would swap them on the receiving side. writeString accepts null, so absent
    // fields come back as null.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(supplier)
        dest.writeString(supplierCode)
        dest.writeString(flightNumber)
        dest.writeString(aircraftCode)
        dest.writeString(aircraft)
        dest.writeString(serviceClassType)
        dest.writeString(serviceClass)
        dest.writeString(regulationsUrl)
        dest.writeString(departureCityName)
        dest.writeString(departureAirportName)
        dest.writeString(departureCountryName)
        dest.writeString(departureLat)
        dest.writeString(departureLon)
        dest.writeString(departureCountry)
        dest.writeString(departureCity)
        dest.writeString(departureAirport)
        dest.writeString(departureTerminal)
        dest.writeString(departureTime)
        dest.writeString(arrivalCityName)
        dest.writeString(arrivalAirportName)
        dest.writeString(arrivalCountryName)
        dest.writeString(arrivalLat)
        dest.writeString(arrivalLon)
        dest.writeString(arrivalCountry)
        dest.writeString(arrivalCity)
        dest.writeString(arrivalAirport)
        dest.writeString(arrivalTerminal)
        dest.writeString(arrivalTime)
        dest.writeString(baggage)
    }

    // Rebuilds a Segment from a parcel written by writeToParcel.
    class Creator : Parcelable.Creator<Segment> {
        override fun createFromParcel(parcel: Parcel): Segment {
            // The 29 reads fill the constructor parameters by position, supplier first and baggage
            // last, matching the write order. Kotlin evaluates the arguments left to right, so
            // each value lands in its own field.
            return Segment(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                           parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                           parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                           parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                           parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                           parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                           parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                           parcel.readString())
        }

        /**
         * The entries start as null, and the framework fills them when it unparcels an array.
         */
        override fun newArray(size: Int): Array<Segment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Segment> = Creator()
    }
}
