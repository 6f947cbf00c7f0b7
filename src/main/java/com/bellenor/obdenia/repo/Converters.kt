/*
 * Room applies these pairs to typed columns. A DateTime is stored as epoch milliseconds and
 * rebuilt in the default time zone, with null staying null. The route list is stored as Gson JSON.
 */
package com.bellenor.obdenia.repo

import androidx.room.TypeConverter
import com.bellenor.obdenia.api.ApiGetBookings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.joda.time.DateTime

/**
 * Room column conversions: dates as epoch milliseconds, the route list as JSON text.
 */
class Converters {
    @TypeConverter
    fun dateToTimestamp(date: DateTime?): Long? = date?.millis

    @TypeConverter
    fun dateFromTimestamp(value: Long?): DateTime? = value?.let { DateTime(it) }

    @TypeConverter
    fun routesToString(routes: List<ApiGetBookings.BookingResponseRoute>?): String? = Gson().toJson(routes)

    @TypeConverter
    fun routesFromString(value: String?): List<ApiGetBookings.BookingResponseRoute> =
        Gson().fromJson<List<ApiGetBookings.BookingResponseRoute>>(
            value, object : TypeToken<List<ApiGetBookings.BookingResponseRoute>>() {}.type
        ) ?: emptyList()
}
