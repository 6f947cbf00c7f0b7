package com.bellenor.obdenia.common

import android.os.Parcelable
import com.bellenor.obdenia.api.WagonService
import kotlinx.parcelize.Parcelize

/**
 * A property of a chosen seat: seat gender, position, price, discount price, wagon services or
 * luggage. clone() gives an equal, independent copy.
 */
sealed class SeatProps : Parcelable {

    @Parcelize
    data class Gender(val value: String) : SeatProps() {
        /**
         * copy() takes the current field values, and data-class equality compares them.
         */
        fun clone() = copy()
    }

    /** value: upper (true) or lower (false) berth. */
    @Parcelize
    data class Pos(val value: Boolean) : SeatProps() {
        fun clone() = copy()
    }

    @Parcelize
    data class Price(val value: Double, val currency: String?) : SeatProps() {
        fun clone() = copy()
    }

    /**
     * id is part of equals(). Two discounts with the same value and currency but different ids are
     * not equal.
     */
    @Parcelize
    data class DiscountPrice(val value: Double, val currency: String?, val id: String) : SeatProps() {
        fun clone() = copy()
    }

    @Parcelize
    data class Services(val services: List<WagonService>) : SeatProps() {
        fun clone() = copy()
    }

    /** value: the price of one piece (E3), count: how many pieces of luggage type id. */
    @Parcelize
    data class Luggage(val value: Int, val currency: String?, val id: Int, val count: Int) : SeatProps() {
        /**
         * All four fields are part of equals(), so the same luggage type with another count is a
         * different value.
         */
        fun clone() = copy()
    }
}
