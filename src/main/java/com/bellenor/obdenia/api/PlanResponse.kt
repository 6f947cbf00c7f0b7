/*
 * Parses a plan reply from an XML root element: error texts, a plan type, and rows given either at
 * top level or grouped by floors. The row accessors use the top-level rows and fall back to floor
 * rows only when the top-level list is null. Some of them wrap each Row as an ApiGetPlan.ApiRow.
 * Parcel support writes the nested rows and floors behind a presence flag, which the parcel
 * constructor reads back in the same order.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable

import com.google.common.collect.ImmutableList

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "root", strict = false)
data class PlanResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false)
    var detals: List<String>? = null,

    @field:ElementList(entry = "error", inline = true, required = false)
    var errors: List<String>? = null,

    @field:Element(name = "plan_type", required = false)
    var planType: String? = null,

    @field:Element(name = "rows", required = false)
    var rows: Rows? = null,

    @field:Element(name = "floors", required = false)
    var floors: Floors? = null,
) : Serializable, Parcelable {
    /**
     * The field order and the 0/1 presence ints must mirror writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        if (parcel.readInt() != 0) Rows.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Floors.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * Uses detals over errors even when detals is empty, which gives an empty string rather than
     * null. For example, detals ["a","b"] gives "a, b".
     */
    fun getErrorDesc(): String? {
        detals?.let {
            return it.joinToString()
        }
        errors?.let {
            return it.joinToString()
        }
        return null
    }

    companion object CREATOR : Parcelable.Creator<PlanResponse> {
        override fun createFromParcel(parcel: Parcel): PlanResponse {
            return PlanResponse(parcel)
        }

        override fun newArray(size: Int): Array<PlanResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * True only when the top-level rows exist and are non-empty; floor rows are not checked.
     */
    fun isOk(): Boolean = rows?.rows?.isNullOrEmpty() == false

    // Without top-level rows, collects the rows of every floor instead
    fun getLegacyRows(): ImmutableList<ApiGetPlan.ApiRow> {
        val builder = ImmutableList.Builder<ApiGetPlan.ApiRow>()
        rows?.rows?.forEach { builder.add(ApiGetPlan.ApiRow(it)) } ?: floors?.floor?.forEach { floor ->
            floor.rows?.rows?.forEach { row ->
                builder.add(ApiGetPlan.ApiRow(row))
            }
        }
        return builder.build()
    }

    /**
     * Returns a new list. A non-null but empty top-level list returns empty without looking at
     * floors.
     */
    fun getAllRows(): List<Row> {
        val result = ArrayList<Row>()
        rows?.rows?.let {
            it.forEach { result.add(it) }
            return result
        }
        floors?.floor?.forEach { floor ->
            floor.rows?.rows?.forEach { result.add(it) }
        }
        return result
    }

    /**
     * floor is a zero-based index into the floors list. An out-of-range index or a floor without
     * rows yields an empty list.
     */
    fun getLegacyFloorRows(floor: Int): ImmutableList<ApiGetPlan.ApiRow> {
        val builder = ImmutableList.Builder<ApiGetPlan.ApiRow>()
        floors?.floor?.getOrNull(floor)?.rows?.rows?.forEach { row ->
            builder.add(ApiGetPlan.ApiRow(row))
        }
        return builder.build()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(detals)
        dest.writeStringList(errors)
        dest.writeString(planType)
        // Writes 1 and then the nested object, or only 0 when it is absent, so the reader knows
        // whether to parse it.
        if (rows == null) dest.writeInt(0) else { dest.writeInt(1); rows!!.writeToParcel(dest, flags) }
        if (floors == null) dest.writeInt(0) else { dest.writeInt(1); floors!!.writeToParcel(dest, flags) }
    }
}
