/*
 * Holds one parsed XML response: a query, a transport kind, detail and error text lists and point
 * items. It turns those items into autocomplete suggestions whose type is chosen by the transport
 * kind. It can also be written to an Android Parcel and rebuilt from one, and the reads in CREATOR
 * must follow the same field order as writeToParcel.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import com.google.common.collect.ImmutableList
import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "root", strict = false)
data class PointsResponse(
        var query: String? = null,
        var trans: ApiEnums.ApiTrans? = null,

        @field:ElementList(entry = "detal", inline = true, required = false)
        var detals: List<String>? = null,

        @field:ElementList(entry = "error", inline = true, required = false)
        var errors: List<String>? = null,

        @field:ElementList(entry = "item", inline = true, required = false)
        var itemsList: List<PointItem>? = null
) : Serializable, Parcelable {
    // builds one suggestion per item, typed by the transport kind
    @Suppress("unused")
    fun getSuggestions(): ImmutableList<ApiAutocomplete.ApiSuggestion> {
        val res = ImmutableList.Builder<ApiAutocomplete.ApiSuggestion>()
        // A null itemsList gives an empty immutable list rather than null.
        if (itemsList != null) {
            // BUS and ALL both yield bus suggestions, and any other kind, including a null trans,
            // adds nothing. For example, TRAIN with three items gives three train suggestions,
            // each carrying the same query.
            when (trans) {
                ApiEnums.ApiTrans.BUS,
                ApiEnums.ApiTrans.ALL -> {
                    for (item in itemsList.orEmpty()) {
                        res.add(ApiAutocomplete.ApiSuggestionBus(query, item))
                    }
                }
                ApiEnums.ApiTrans.TRAIN -> {
                    for (item in itemsList.orEmpty()) {
                        res.add(ApiAutocomplete.ApiSuggestionTrain(query, item))
                    }
                }
                ApiEnums.ApiTrans.AIR -> {
                    for (item in itemsList.orEmpty()) {
                        res.add(ApiAutocomplete.ApiSuggestionAir(query, item))
                    }
                }
                else -> {}
            }
        }
        return res.build()
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(query)
        dest.writeParcelable(trans, flags)
        // A null string list is written so that createStringArrayList reads it back as null, which
        // keeps detals and errors null after the round trip.
        dest.writeStringList(detals)
        dest.writeStringList(errors)
        // A 0/1 presence flag comes before the count, so a null list (written as 0) stays distinct
        // from an empty one (written as 1, 0).
        if (itemsList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(itemsList?.size ?: 0)
            if (itemsList != null) {
                for (item in itemsList.orEmpty()) {
                    item.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PointsResponse> = object : Parcelable.Creator<PointsResponse> {
            // The arguments are read in write order: the query, trans, both string lists, then the
            // flag. A nonzero flag is followed by the count n, and IntRange(0, n - 1) reads n
            // items, so n = 0 gives an empty list.
            override fun createFromParcel(source: Parcel) = PointsResponse(
                    source.readString(),
                    source.readParcelable<ApiEnums.ApiTrans?>(PointsResponse::class.java.classLoader),
                    source.createStringArrayList(),
                    source.createStringArrayList(),
                    if (source.readInt() == 0) null else IntRange(0, source.readInt() - 1).map {
                        PointItem.CREATOR.createFromParcel(source)
                    })

            override fun newArray(size: Int): Array<PointsResponse?> = arrayOfNulls(size)
        }
    }
}
