/*
 * Shows a paged list of orders in which each item is only a string key, and every text, status and
 * image value is looked up in maps keyed by that string. `onCreateViewHolder` inflates a row.
 * `onBindViewHolder` resets the recycled row, fills in number and dates, and maps the status to a
 * label and colour. It then picks the pay or open-date badge and rebuilds one trip row per entry
 * in the trip lists. A row click sends its key back through the `AdapterInterface`.
 */
package com.bellenor.obdenia.activity.orders

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import com.bellenor.obdenia.activity.settings.adapter.AdapterInterface
import com.bellenor.obdenia.activity.settings.adapter.ViewHolderForOrders
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.utils.CommonUtils
import com.bellenor.obdenia.utils.handleIconLight

import eu.obdenia.app.R

/**
 * All maps are read with the item key, so a key missing from a map yields a null value and an
 * empty or unset field.
 */
class OrderListAdapter(
        private val settingsActivityNewTest: AdapterInterface,
        private val textDictionary: HashMap<String, SpannableString>,
        private val additionalArray2: HashMap<String, SpannableString>,
        private val additionalArray1_2: HashMap<String, SpannableString>,
        private val additionalArray2_2: HashMap<String, SpannableString>,
        private val additionalImagesDictionary: HashMap<String, String>,
        private val additionalArrayArray1: HashMap<String, ArrayList<SpannableString>>,
        private val additionalArrayArray2: HashMap<String, ArrayList<SpannableString>>
) : PagingDataAdapter<String, ViewHolderForOrders>(DIFF_CALLBACK) {

    companion object {
        const val BLUE_BACKGROUND = "blue_background_rounded_left_bottom_right_top"
        const val GREEN_BACKGROUND = "green_background_ripple_rounded_left_bottom_right_top"

        // The diff callback to tell apart list items.
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            // Items are bare keys, so both checks come down to string equality, and the map values
            // play no part in the diff.
            override fun areItemsTheSame(oldOrder: String, newOrder: String): Boolean = oldOrder == newOrder

            override fun areContentsTheSame(oldOrder: String, newOrder: String): Boolean = oldOrder == newOrder
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderForOrders {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_for_orders, parent, false)
        return ViewHolderForOrders(view)
    }

    override fun onBindViewHolder(holder: ViewHolderForOrders, position: Int) {
        // With placeholders shown `getItem` can return null; each lookup below then passes null as
        // the key.
        val item = getItem(position)
        // A recycled holder keeps the previous order's background and enabled state, so both are
        // set again on every bind.
        holder.mainItemLayout.background = CommonUtils.getDrawableByNameOrDefault(holder.itemView.context, "white_background_rounded")
        holder.mainItemLayout.isEnabled = true

        holder.mainItemLayout.setTag(R.id.BUTTON_TAG, item)
        // The key is read back from the view's tag when clicked, so the click always reports the
        // order last bound to this row, together with a constant 0.
        holder.mainItemLayout.setOnClickListener { settingsActivityNewTest.listViewButtonClick(it.getTag(R.id.BUTTON_TAG) as String, 0) }

        holder.orderNumber.text = textDictionary[item]

        holder.trip_date.text = additionalArray2_2[item]
        holder.order_date.text = additionalArray2[item]
        // `valueOf` turns a missing entry into "null", and the trim drops spaces and control
        // characters: " buy\n" becomes "buy". Any value outside the four below leaves the label
        // empty.
        val status = java.lang.String.valueOf(additionalArray1_2[item]).trim { it <= ' ' }
        var status_text = ""
        // "reserve" and "reserve_ok" get the same reserved label and colour.
        if (status == "reserve") {
            status_text = holder.itemView.context.getString(R.string.booking_status_reserved_new)
            holder.orders_status.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.intro_button_color))
        } else if (status == "reserve_ok") {
            status_text = holder.itemView.context.getString(R.string.booking_status_reserved_new)
            holder.orders_status.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.intro_button_color))
        } else if (status == "buy") {
            status_text = holder.itemView.context.getString(R.string.booking_status_paid_new)
            holder.orders_status.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.text_green))
        } else if (status == "cancel") {
            status_text = holder.itemView.context.getString(R.string.booking_status_canceled_new)
            holder.orders_status.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.list_ipu_txt_color_red))
        }
        holder.orders_status.text = status_text

        handleIconLight(holder.calendar_image, holder.itemView.context)

        // The pay badge wins over the open-date badge. Open-date shows only when the status is not
        // "cancel": image "ORDER_IMAGE_OPEN_DATE" with status "cancel" falls to the else branch.
        if (CommonUtils.getStringOrEmpty(additionalImagesDictionary[item]) == "ORDER_IMAGE_TO_PAY") {
            holder.ordersToPayLayout.visibility = View.VISIBLE
            holder.ordersToPayLayout.background = CommonUtils.getDrawableByNameOrDefault(holder.itemView.context, GREEN_BACKGROUND)
            holder.orders_to_pay_image.setImageDrawable(ContextCompat.getDrawable(GlobalContext.get().androidContext, R.drawable.orders_status_to_pay))
            holder.orders_to_pay_text.setText(R.string.order_pay)
        } else if (CommonUtils.getStringOrEmpty(additionalImagesDictionary[item]) == "ORDER_IMAGE_OPEN_DATE" && java.lang.String.valueOf(additionalArray1_2[item]).trim { it <= ' ' } != "cancel") {
            holder.ordersToPayLayout.visibility = View.VISIBLE
            holder.orders_to_pay_image.setImageDrawable(ContextCompat.getDrawable(GlobalContext.get().androidContext, R.drawable.calendar_image))
            holder.ordersToPayLayout.background = CommonUtils.getDrawableByNameOrDefault(holder.itemView.context, BLUE_BACKGROUND)
            holder.orders_to_pay_text.setText(R.string.open_date_text)
        } else {
            // `INVISIBLE` hides the badge but keeps its space in the layout.
            holder.ordersToPayLayout.visibility = View.INVISIBLE
        }

        val additionalList1 = additionalArrayArray1[item]
        val additionalList2 = additionalArrayArray2[item]
        val inflater = LayoutInflater.from(holder.itemView.context)
        holder.layoutForTripItems.removeAllViews()
        //loop to number of trips and inflate trips rows
        for (i in additionalList1?.indices ?: ArrayList<Int>()) {
            val tripItem = inflater.inflate(R.layout.orders_trip_item_layout, holder.layoutForTripItems as ViewGroup, false)
            val fromStation = tripItem.findViewById<TextView>(R.id.order_from)
            val toStation = tripItem.findViewById<TextView>(R.id.order_to)
            val wayBackDivider = tripItem.findViewById<View>(R.id.way_back_divider)

            fromStation.text = additionalList1?.getOrNull(i)
            toStation.text = additionalList2?.getOrNull(i)
            // Every row except the last shows the divider: with 3 trips, rows 0 and 1 get it. Each
            // row is freshly inflated, so the last keeps the layout's default visibility.
            if (i < (additionalList1?.size ?: 0) - 1) wayBackDivider.visibility = View.VISIBLE
            // Rows from earlier binds are removed before the loop, so a recycled holder shows only
            // this order's trips.
            holder.layoutForTripItems.addView(tripItem)
        }

    }

}
