/*
 * Passes a seat-selection result (two flags, an optional list of rows, two seat counts and an
 * optional route) between Android components by flattening it into a Parcel. A Parcel holds no
 * field names, so writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the
 * same order. Adding or reordering a field means changing both methods together.
 */
package com.bellenor.obdenia.common

import android.os.Parcel
import android.os.Parcelable

import com.bellenor.obdenia.activity.seats.RowEntity
import com.bellenor.obdenia.api.ApiGetRoutes

data class SeatResultEntity(
        val isSamePlan: Boolean,
        val isFloorsEnable: Boolean,
        val plan: List<RowEntity>?,
        val maxSeats: Int,
        val selectedSeats: Int,
        val route: ApiGetRoutes.IApiRoute? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isSamePlan) 1 else 0)
        dest.writeInt(if (isFloorsEnable) 1 else 0)
        // A null plan is written as a single 0. Otherwise the code writes 1, then the row count,
        // then each row, so a two-row plan becomes 1, 2, row, row.
        if (plan == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(plan.size)
            for (e in plan) {
                e.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(maxSeats)
        dest.writeInt(selectedSeats)
        // The route is cast to Parcelable before writing, so any non-null route must implement
        // Parcelable.
        dest.writeParcelable(route as Parcelable?, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeatResultEntity> = object : Parcelable.Creator<SeatResultEntity> {
            override fun createFromParcel(source: Parcel): SeatResultEntity {
                val isSamePlan = source.readInt() != 0
                val isFloorsEnable = source.readInt() != 0
                var plan: ArrayList<RowEntity>? = null
                // Any nonzero flag means a plan follows. The count is then read, and exactly that
                // many rows are rebuilt with RowEntity.CREATOR.
                if (source.readInt() != 0) {
                    run {
                        val length = source.readInt()
                        plan = ArrayList(length)
                        var i = 0
                        while (i != length) {
                            plan!!.add(RowEntity.CREATOR.createFromParcel(source))
                            ++i
                        }
                    }
                }
                val maxSeats = source.readInt()
                val selectedSeats = source.readInt()
                // This class's class loader is passed so that the concrete route class can be
                // resolved while unparcelling.
                val route: ApiGetRoutes.IApiRoute? = source.readParcelable<Parcelable>(SeatResultEntity::class.java.classLoader) as ApiGetRoutes.IApiRoute?
                return SeatResultEntity(isSamePlan, isFloorsEnable, plan, maxSeats, selectedSeats, route)
            }

            override fun newArray(size: Int): Array<SeatResultEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
