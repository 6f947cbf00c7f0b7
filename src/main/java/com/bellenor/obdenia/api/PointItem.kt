/*
 * A place record (settlement, train station, airport, or a point holding nested airports and bus
 * stations) that Simple XML fills from an "item" element and that Android can pass between
 * components through a Parcel or Java serialization. writeToParcel writes every field in one fixed
 * order, and Creator reads them back in that same order, passing them positionally to the
 * constructor. Nested objects and doubles go behind an int flag, while strings rely on Parcel's
 * own null handling. Adding, removing or reordering a field means changing the constructor,
 * writeToParcel and Creator together, or later fields are read from the wrong bytes.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * With strict = false, unknown child elements are skipped instead of failing the parse. Because
 * every element is declared required = false, any absent tag leaves its property at the null
 * default.
 */
@Root(name = "item", strict = false)
data class PointItem(
    @field:Element(name = "point_id", required = false) var pointId: String? = null,
    @field:Element(name = "point_ru_name", required = false) var pointRuName: String? = null,
    @field:Element(name = "point_ua_name", required = false) var pointUaName: String? = null,
    @field:Element(name = "point_latin_name", required = false) var pointLatinName: String? = null,
    @field:Element(name = "point_name", required = false) var pointName: String? = null,
    @field:Element(name = "point_name_detail", required = false) var pointNameDetail: String? = null,
    @field:Element(name = "region_name", required = false) var regionName: String? = null,
    @field:Element(name = "district_name", required = false) var districtName: String? = null,
    @field:Element(name = "selsovet_name", required = false) var villageName: String? = null,

    @field:Element(name = "train_station_id", required = false) var trainStationId: String? = null,
    @field:Element(name = "station_name", required = false) var stationName: String? = null,

    @field:Element(name = "iata_code", required = false) var iataCode: String? = null,
    @field:Element(name = "iso_code", required = false) var isoCode: String? = null,
    @field:Element(name = "name_eng", required = false) var nameEng: String? = null,
    @field:Element(name = "name_rus", required = false) var nameRus: String? = null,
    @field:Element(name = "city_eng", required = false) var cityEng: String? = null,
    @field:Element(name = "city_rus", required = false) var cityRus: String? = null,
    @field:Element(name = "city_name", required = false) var cityName: String? = null,
    @field:Element(name = "country_eng", required = false) var countryEng: String? = null,
    @field:Element(name = "country_rus", required = false) var countryRus: String? = null,
    @field:Element(name = "country_id", required = false) var countryId: String? = null,
    @field:Element(name = "country_name", required = false) var countryName: String? = null,
    @field:Element(name = "country_kod", required = false) var countryCode: String? = null,
    @field:Element(name = "airport_name", required = false) var airportName: String? = null,

    @field:Element(name = "airports", required = false) var airports: Airports? = null,
    @field:Element(name = "stations", required = false) var stations: BusStations? = null,

    @field:Element(name = "priority", required = false) var priority: String? = null,
    @field:Element(name = "latitude", required = false) var latitude: Double? = null,
    @field:Element(name = "longitude", required = false) var longitude: Double? = null

) : Serializable, Parcelable {

    // Kotlin string templates turn null into the text "null", so pointName "Kyiv" with the other
    // three names missing gives "Kyiv,null,null,null". The order is always name, latin, Russian,
    // Ukrainian.
    val translates: String
        get() = "$pointName,$pointLatinName,$pointRuName,$pointUaName"

    // Returns 0 because no file descriptors are written.
    override fun describeContents() = 0

    // Strings are written bare because writeString records null itself. The sequence here must
    // match Creator's argument list item for item.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(pointId)
        writeString(pointRuName)
        writeString(pointUaName)
        writeString(pointLatinName)
        writeString(pointName)
        writeString(pointNameDetail)
        writeString(regionName)
        writeString(districtName)
        writeString(villageName)
        writeString(trainStationId)
        writeString(stationName)
        writeString(iataCode)
        writeString(isoCode)
        writeString(nameEng)
        writeString(nameRus)
        writeString(cityEng)
        writeString(cityRus)
        writeString(cityName)
        writeString(countryEng)
        writeString(countryRus)
        writeString(countryId)
        writeString(countryName)
        writeString(countryCode)
        writeString(airportName)
        // The reader cannot tell from the bytes alone whether an Airports block follows, so 0
        // marks null and 1 means nested data comes next. Creator checks this flag before calling
        // Airports.CREATOR.
        if (airports == null) writeInt(0)
        else {
            writeInt(1)
            airports!!.writeToParcel(this, flags)
        }
        if (stations == null) writeInt(0)
        else {
            writeInt(1)
            stations!!.writeToParcel(this, flags)
        }
        // priority sits between stations and latitude, both here and in Creator.
        writeString(priority)
        // writeDouble has no null form, so each nullable coordinate gets the same 0/1 prefix. For
        // example, latitude 50.45 writes 1 and then 50.45, while a missing latitude writes only 0.
        if (latitude == null) writeInt(0)
        else {
            writeInt(1)
            writeDouble(latitude!!)
        }
        if (longitude == null) writeInt(0)
        else {
            writeInt(1)
            writeDouble(longitude!!)
        }
    }

    // Each readString or readInt call advances the parcel, so the arguments must stay in
    // constructor order, which is the same as the write order. Reading a flag as a string, or the
    // reverse, shifts every field after it.
    class Creator : Parcelable.Creator<PointItem> {
        override fun createFromParcel(source: Parcel): PointItem = PointItem(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else Airports.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else BusStations.CREATOR.createFromParcel(source),
            source.readString(),
            if (source.readInt() == 0) null else source.readDouble(),
            if (source.readInt() == 0) null else source.readDouble()
        )

        /**
         * The slots start as null, as the Parcelable.Creator contract allows.
         */
        override fun newArray(size: Int): Array<PointItem?> = arrayOfNulls(size)
    }

    // @JvmField exposes CREATOR as a static Java field, which Android's Parcel looks up by that
    // exact name when rebuilding a PointItem.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointItem> = Creator()
    }
}
