/*
 * Holds an order-change notice parsed from XML (title, subtitle, description and a list of
 * actions) and exposes non-null text for display. Two button labels are picked out of the actions
 * by their action code. The parcel layout stores the action list behind a presence flag and a
 * count, so a null list and an empty list both survive a round trip.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "order_change_alerts", strict = false)
data class OrderChangeAlert @JvmOverloads constructor(
    @field:Element(name = "title", required = false) var title: String? = null,
    @field:Element(name = "subtitle", required = false) var subtitle: String? = null,
    @field:Element(name = "description", required = false) var description: String? = null,
    @field:ElementList(entry = "item", name = "actions", required = false) var actions: List<OrderAction>? = null,
) : Serializable, Parcelable {
    /**
     * These getters turn a missing value into an empty string, so callers never have to handle
     * null.
     */
    val safeTitle: String get() = title.orEmpty()
    val safeSubtitle: String get() = subtitle.orEmpty()
    val safeDescription: String get() = description.orEmpty()
    // The last matching action wins
    val btn1: String get() = actions?.lastOrNull { it.action == "cancel_order" }?.label ?: ""
    /**
     * Yields an empty string when actions is null, when no item has the code confirm_seat, or when
     * the matching item has a null label.
     */
    val btn2: String get() = actions?.lastOrNull { it.action == "confirm_seat" }?.label ?: ""

    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            writeString(subtitle)
            writeString(description)
            // The flag is written first: 0 means null and 1 means a count follows. For example, an
            // empty list is written as 1 followed by 0.
            if (actions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(actions!!.size)
                actions!!.forEach { action -> action.writeToParcel(dest, flags) }
            }
        }
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<OrderChangeAlert> {
            // When the flag is nonzero, the count n is read, and the range 1..n runs n times, each
            // time handing the parcel to OrderAction.CREATOR. If n is 0, then 1..0 is empty and
            // the result is an empty list.
            override fun createFromParcel(parcel: Parcel) = OrderChangeAlert(
                title = parcel.readString(),
                subtitle = parcel.readString(),
                description = parcel.readString(),
                actions = if (parcel.readInt() == 0) null else (1..parcel.readInt()).map { OrderAction.CREATOR.createFromParcel(parcel) })
            override fun newArray(size: Int) = arrayOfNulls<OrderChangeAlert>(size)
        }
    }
}
