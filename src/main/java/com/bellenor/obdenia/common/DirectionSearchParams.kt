/*
 * Bundles the inputs of a route search so they can be copied with changes or moved as one object.
 * The fields are currency, starting transport, origin and destination suggestions, optional date,
 * time and period, three flags and optional air-passenger data. writeToParcel and the Parcel
 * constructor reached through CREATOR must keep the same field order. The first four fields are
 * read back with !!, so a Parcel missing any of them throws instead of giving nulls.
 */
package com.bellenor.obdenia.common

import android.os.Parcel
import android.os.Parcelable

import com.bellenor.obdenia.api.ApiAutocomplete.ApiSuggestion
import com.bellenor.obdenia.api.ApiCurrency
import com.bellenor.obdenia.api.ApiEnums.ApiSearchPeriod
import com.bellenor.obdenia.api.ApiEnums.ApiTrans
import com.bellenor.obdenia.api.ApiGetRoutes.ApiPassengersAir

import java.io.Serializable
import java.util.Date

data class DirectionSearchParams(
    val currency: com.bellenor.obdenia.api.ApiCurrency,
    val initTransport: ApiTrans,
    val from: ApiSuggestion,
    val to: ApiSuggestion,
    val date: Date?,
    val time: String?,
    val searchPeriod: ApiSearchPeriod?,
    val isNeedAll: Boolean,
    val isOpenDate: Boolean,
    val isNoInterchanges: Boolean,
    val apiPassengersAir: ApiPassengersAir?) : Parcelable, Serializable {

    /**
     * A null argument keeps the current value, so clone can change date, time, searchPeriod or
     * apiPassengersAir but never reset them to null. For the Boolean? flags an explicit false does
     * override: clone(isOpenDate = false) on params holding true yields false.
     */
    fun clone(
        currency: ApiCurrency? = null,
        initTransport: ApiTrans? = null,
        from: ApiSuggestion? = null,
        to: ApiSuggestion? = null,
        date: Date? = null,
        time: String? = null,
        searchPeriod: ApiSearchPeriod? = null,
        isNeedAll: Boolean? = null,
        isOpenDate: Boolean? = null,
        isNoInterchanges: Boolean? = null,
        apiPassengersAir: ApiPassengersAir? = null
    ) = DirectionSearchParams(
        currency ?: this.currency,
        initTransport ?: this.initTransport,
        from ?: this.from,
        to ?: this.to,
        date ?: this.date,
        time ?: this.time,
        searchPeriod ?: this.searchPeriod,
        isNeedAll ?: this.isNeedAll,
        isOpenDate ?: this.isOpenDate,
        isNoInterchanges ?: this.isNoInterchanges,
        apiPassengersAir ?: this.apiPassengersAir)

    constructor(parcel: Parcel) : this(
        parcel.readParcelable<com.bellenor.obdenia.api.ApiCurrency>(DirectionSearchParams::class.java.classLoader)!!,
        parcel.readParcelable<ApiTrans>(DirectionSearchParams::class.java.classLoader)!!,
        parcel.readParcelable<ApiSuggestion>(DirectionSearchParams::class.java.classLoader)!!,
        parcel.readParcelable<ApiSuggestion>(DirectionSearchParams::class.java.classLoader)!!,
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readParcelable<ApiSearchPeriod>(DirectionSearchParams::class.java.classLoader),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readParcelable<ApiPassengersAir>(DirectionSearchParams::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(currency, flags)
        parcel.writeParcelable(initTransport, flags)
        parcel.writeParcelable(from, flags)
        parcel.writeParcelable(to, flags)
        // The date travels as a Serializable rather than a Parcelable and is cast back to Date? on
        // read, so a null date comes back as null.
        parcel.writeSerializable(date)
        parcel.writeString(time)
        parcel.writeParcelable(searchPeriod, flags)
        // Booleans go out as 1 or 0 and come back as readInt() != 0, three ints in the order
        // isNeedAll, isOpenDate, isNoInterchanges.
        parcel.writeInt(if (isNeedAll) 1 else 0)
        parcel.writeInt(if (isOpenDate) 1 else 0)
        parcel.writeInt(if (isNoInterchanges) 1 else 0)
        parcel.writeParcelable(apiPassengersAir, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DirectionSearchParams> {
        override fun createFromParcel(parcel: Parcel): DirectionSearchParams {
            return DirectionSearchParams(parcel)
        }

        override fun newArray(size: Int): Array<DirectionSearchParams?> {
            return arrayOfNulls(size)
        }
    }
}
