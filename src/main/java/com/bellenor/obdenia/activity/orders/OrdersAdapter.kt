/*
 * Binds paged order records into list rows. Each row shows the order number, the trip and creation
 * dates, a status label and background, an optional pay or open-date badge, and one inflated
 * sub-row per route. The status look comes from the status string and from whether the trip day
 * has already ended. Tapping a row turns the record into an OrderInfo and hands it to the
 * OrderDelegate: the price text becomes an integer thousandths amount, and each route becomes an
 * ApiTrip with placeholder stop ids, coordinates and duration. The paging base class supplies the
 * items, and DIFF_CALLBACK decides which rows redraw when a new page arrives.
 */
package com.bellenor.obdenia.activity.orders

import android.graphics.Color
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import com.bellenor.obdenia.activity.settings.adapter.ViewHolderForOrders
import com.bellenor.obdenia.api.ApiEnums
import com.bellenor.obdenia.api.ApiGetBookings
import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.ApiPlaces
import com.bellenor.obdenia.api.ApiTrips
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.lib.location.LocPoint
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils
import com.bellenor.obdenia.repo.models.UserOrderDb
import com.bellenor.obdenia.utils.CommonUtils
import com.google.common.collect.ImmutableList

import eu.obdenia.app.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

import org.joda.time.Duration

/**
 * settingsActivityNewTest receives the OrderInfo built on each row tap; isNew is read only by
 * onCreateViewHolder to choose the row layout.
 */
class OrdersAdapter(private val settingsActivityNewTest: OrderDelegate, private val isNew: Boolean) : PagingDataAdapter<UserOrderDb, ViewHolderForOrders>(DIFF_CALLBACK) {

    /**
     * When getItem returns null, nothing below runs, so the holder keeps whatever it showed from
     * its previous binding.
     */
    override fun onBindViewHolder(holder: ViewHolderForOrders, position: Int) {
        val item: UserOrderDb? = getItem(position)
        if (item != null) {
            Log.e("okh5", "item $item")
            // The order counts as open-dated if any route's date_from, reformatted as dd.MM.yyyy,
            // is judged empty by isEmptyStringDate; the loop stops at the first such route.
            var isOpenDate = false
            for (route in item.routes) {
                val date = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(TimeAndDistanceUtils.getDateFromStr(route.date_from))
    
    
    
                if (TimeAndDistanceUtils.isEmptyStringDate(date)) {
                    isOpenDate = true
                    break
                }
            }
            // With no routes the trip start falls back to the current time. Otherwise the first
            // route's date_from must parse, because the !! requires getDateFromStr to return
            // non-null.
            val tripStartDate = if (item.routes.isEmpty()) Date()
            else TimeAndDistanceUtils.getDateFromStr(item.routes[0].date_from)!!
    
            // get the day of trip start date
            val tripDate = if (!isOpenDate) {
                // The formatted day gets its first letter capitalized and its last special
                // character removed by the CommonUtils helpers, in that order.
                CommonUtils.deleteLastSpecialCharInString(
                    CommonUtils.capitalizeFirstLetter(
                        TimeAndDistanceUtils.getDateToString(holder.itemView.context, tripStartDate)
                    )
                )
            } else {
                "-"
            }
            // get the date of order creation
            val orderDate = item.bookingDate.toString("dd.MM.YYYY") ?: ""

            //create a default background for order item
            // cause after recycling it, view can be with another background
            val defaultBackground = CommonUtils.getDrawableByNameOrDefault(holder.itemView.context, "white_background_rounded")
            //set default background for item
            holder.mainItemLayout.background = defaultBackground
            // Re-enabling the row and re-tagging it with the current order on every bind stops a
            // recycled row from carrying the previous order's state.
            holder.mainItemLayout.isEnabled = true
            holder.mainItemLayout.setTag(R.id.BUTTON_TAG, item)
            // The listener captures the item bound here, so a tap always reports the order this
            // row was last bound to.
            holder.mainItemLayout.setOnClickListener {
                //put  userOrder data to OrderInfo obj which will use in PayActivityNew
                val orderId = item.id
                val security = item.security
                val status = item.status
                val reservedUntil = item.reservedUntil
                val bookingDate = item.bookingDate
                //orders price is multiplied by 1000 to get the price format for PayActivityNew
                val price = item.price
                val currency = item.currency
                val bonusEur = item.bonusEur ?: ""
                val bonusEurPay = item.bonusEurPay ?: ""
    
                val routesInfo = item.routes
    
                // every route of the order is converted to an ApiTrip to display it in PayActivityNew
                val routes = ImmutableList.builder<ApiTrips.ApiTrip>()
    
                //price * 1000, invalid price if it can't be parsed
                var newPrice: ApiGetRoutes.ApiPrice
                try {
                    newPrice = ApiGetRoutes.ApiPrice((price.toDouble() * 1000).roundToInt(), currency)
                } catch (e: Exception) {
                    newPrice = ApiGetRoutes.ApiPrice.INVALID
                }
    
                // Each route becomes one ApiTrip, added in the same order as item.routes.
                for (i in routesInfo.indices) {
                    //get the current  item from routes info to access all propertiers inside tis item
                    val currentItemFromRouteInfo = routesInfo[i]
                    val transport = ApiEnums.ApiTrans.getItemByIdOrDefault(currentItemFromRouteInfo.trans)
                    val route_name = currentItemFromRouteInfo.route_name
    
                    //make local variable of start trip var form item
                    val startTripDate = item.startTrip
                    val date_fromDate = currentItemFromRouteInfo.date_from
    
                    // Empty date strings map to getZeroDateTime instead of being parsed. The same
                    // rule is applied to the order's startTrip and to the route's date_to below.
                    val routeStartDate = if (TimeAndDistanceUtils.isEmptyStringDate(date_fromDate)) {
                        TimeAndDistanceUtils.getZeroDateTime()
                    } else {
                        TimeAndDistanceUtils.getDateTimeFromStr(date_fromDate)
                    }
    
                    // This tripStartDate is local to the loop and shadows the bind-level one. It
                    // comes from the order's startTrip, not from the route.
                    val tripStartDate = if (TimeAndDistanceUtils.isEmptyStringDate(startTripDate)) {
                        TimeAndDistanceUtils.getZeroDateTime()
                    } else {
                        TimeAndDistanceUtils.getDateTimeFromStr(startTripDate)
                    }
    
    
                    val date_toDate = currentItemFromRouteInfo.date_to
                    val routeEndDate = if (TimeAndDistanceUtils.isEmptyStringDate(date_toDate)) {
                        TimeAndDistanceUtils.getZeroDateTime()
                    } else {
                        TimeAndDistanceUtils.getDateTimeFromStr(date_toDate)
                    }
                    // the trip is open-dated if the start date of the order is empty
                    val isOpenDate = TimeAndDistanceUtils.isEmptyStringDate(tripStartDate.toString("dd.MM.YYYY"))
                    // Each stop uses the same point text for both of its names, an empty stop id
                    // and zero coordinates. The same time is used for both of its time fields.
                    val currentRouteFromRouteInfo =
                        ApiTrips.ApiTripStop(routeStartDate, routeStartDate, ApiPlaces.ApiCommonStopId(""), currentItemFromRouteInfo.point_from, currentItemFromRouteInfo.point_from, LocPoint(0.0, 0.0), "")
                    val currentRouteToRouteInfo =
                        ApiTrips.ApiTripStop(routeEndDate, routeEndDate, ApiPlaces.ApiCommonStopId(""), currentItemFromRouteInfo.point_to, currentItemFromRouteInfo.point_to, LocPoint(0.0, 0.0), "")
                    // A zero duration and an empty cancel-hours list are passed as fixed values
                    // for every converted route.
                    val dur = Duration(0)
                    val listOfRoutes = ImmutableList.builder<ApiGetRoutes.ApiCancelHoursInfo>().build()
                    val trip = ApiTrips.ApiTrip(transport, "", "", route_name, "", "", currentRouteFromRouteInfo, currentRouteToRouteInfo, "", dur, listOfRoutes, isOpenDate)
                    routes.add(trip)
                }
                // All converted routes are frozen into one immutable list. That list is packed
                // into OrderInfo together with the order's id, security, price, status and booking
                // fields.
                val trip = routes.build()
                val info = OrderInfo(orderId, security, newPrice, trip, status, reservedUntil, bookingDate, bonusEur, bonusEurPay)
    
                // The delegate is called directly inside the click handler, once per tap.
                settingsActivityNewTest.onClick(info)
            }

            //orderNumber
            holder.orderNumber.text = SpannableString.valueOf("№" + item.id)

            //set values for bindings views
            holder.trip_date.text = SpannableString.valueOf(tripDate)// the date of the trip
            holder.order_date.text = SpannableString.valueOf(orderDate)// the date of order creation

            //orderStartTripDate is compared with the current system date,
            //fromParamsDate is used instead if orderStartTripDate can't be parsed

            val orderFrom = ArrayList<SpannableString>()
            val orderTo = ArrayList<SpannableString>()


            val orderStartTripDate = item.startTrip

            // fromParamsDate renders the bind-level trip start in yyyy-MM-dd, the same
            // dash-separated shape the startTrip parsing below expects. With no routes it holds
            // today's date.
            val fromParamsDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(tripStartDate)
            val routesSize = item.routes.size
            // orderFrom and orderTo hold one entry per route, index-aligned, and feed the route
            // sub-rows built at the end of this method.
            for (index in 0 until routesSize) {
                val orderFromStation = item.routes[index].point_from
                val orderToStation = item.routes[index].point_to
                orderFrom.add(SpannableString.valueOf(orderFromStation))
                orderTo.add(SpannableString.valueOf(orderToStation))
            }

            val orderStatus = item.status
            var tripDateIsOverToNeededDate24 = false
            // we compare orderStartTripDate with current system date, if current date is later a paid order is shown as completed
            try {
                // A startTrip split into year, month and day sets the calendar to 23:59:59 of that
                // day. The order therefore counts as over only from the following day. The month
                // gets minus one because Calendar months start at zero.
                val cal = Calendar.getInstance()
                val datefromtrip = orderStartTripDate.split("-")
                cal.set(Calendar.YEAR, datefromtrip[0].toInt())
                cal.set(Calendar.MONTH, datefromtrip[1].toInt() - 1)
                cal.set(Calendar.DAY_OF_MONTH, datefromtrip[2].toInt())
    
                cal.set(Calendar.HOUR_OF_DAY, 23)
                cal.set(Calendar.MINUTE, 59)
                cal.set(Calendar.SECOND, 59)
                tripDateIsOverToNeededDate24 = Date().after(cal.time)
            } catch (e: Exception) {
                // Any failure in the parse, such as fewer than three parts or non-numeric text,
                // falls back to fromParamsDate. If that also fails, the flag stays false and a
                // paid order is shown as paid.
                try {
                    //fallback: use the date of the first route of the trip
                    val cal = Calendar.getInstance()

                    val datefromtrip = fromParamsDate.split("-")

                    cal.set(Calendar.YEAR, datefromtrip[0].toInt())
                    cal.set(Calendar.MONTH, datefromtrip[1].toInt() - 1)
                    cal.set(Calendar.DAY_OF_MONTH, datefromtrip[2].toInt())
                    cal.set(Calendar.HOUR_OF_DAY, 23)
                    cal.set(Calendar.MINUTE, 59)
                    cal.set(Calendar.SECOND, 59)
                    tripDateIsOverToNeededDate24 = (Date().after(cal.time))
                } catch (w: Exception) {
                }
            }

            // Statuses other than the four handled strings keep an empty label and the booked
            // background.
            var orderStatusText = ""
            var background = R.drawable.booked_background_ripple


            // Status strings are compared after trimming, and reserve and reserve_ok share the
            // reserved label, colour and background.
            if (orderStatus.trim() == "reserve" || orderStatus.trim() == "reserve_ok") {
                orderStatusText = holder.itemView.context.getString(R.string.booking_status_reserved_new)
                holder.orders_status.setTextColor(Color.parseColor("#E6AA39"))
                background = R.drawable.booked_background_ripple
            } else if (orderStatus.trim() == "buy") {
                // A paid order whose trip day has ended is shown as completed, with the completed
                // text colour and background.
                if (!tripDateIsOverToNeededDate24) {
                    orderStatusText = holder.itemView.context.getString(R.string.booking_status_paid_new)
                    holder.orders_status.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.text_green))
                    background = R.drawable.paid_background_ripple
                } else {
                    orderStatusText = holder.itemView.context.getString(R.string.orders_completed)//switch  paid btn to completed btn
                    holder.orders_status.setTextColor(Color.parseColor("#757575"))
                    background = R.drawable.completed_background_ripple//switch background to completedBackground
                }
            } else if (orderStatus.trim() == "cancel") {
                orderStatusText = holder.itemView.context.getString(R.string.booking_status_canceled_new)
                holder.orders_status.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.list_ipu_txt_color_red))
                background = R.drawable.cancelled_background_ripple
            }
            // The chosen status background replaces the default set earlier, and it is reused for
            // every route sub-row below.
            holder.mainItemLayout.setBackgroundResource(background)


            //PayTime
            var payTime = "EMPTY_IMAGE"
            // payTime picks the badge. A reserved order with time left before reservedUntil gets
            // the pay badge. Otherwise, an open-dated order with time left gets the open-date
            // badge. Anything else gets no badge.
            if ((orderStatus.trim() == "reserve" || orderStatus.trim() == "reserve_ok") && PayActivityNew.getMillisecondsLeft(item.reservedUntil) > 0) payTime = "ORDER_IMAGE_TO_PAY" else if (isOpenDate && PayActivityNew.getMillisecondsLeft(item.reservedUntil) > 0) payTime = "ORDER_IMAGE_OPEN_DATE"

            holder.orders_status.text = orderStatusText
    
            // The open-date badge is also suppressed for cancelled orders. INVISIBLE, unlike GONE,
            // keeps the badge's space in the row layout.
            if (CommonUtils.getStringOrEmpty(payTime) == "ORDER_IMAGE_TO_PAY") {
                holder.ordersToPayLayout.visibility = View.VISIBLE
                holder.ordersToPayLayout.background= CommonUtils.getDrawableByNameOrDefault(holder.itemView.context, GREEN_BACKGROUND)
                holder.orders_to_pay_image.setImageDrawable(ContextCompat.getDrawable(GlobalContext.get().androidContext, R.drawable.orders_status_to_pay))
    
                holder.orders_to_pay_text.setText(R.string.order_pay)
    
            } else if (CommonUtils.getStringOrEmpty(payTime) == "ORDER_IMAGE_OPEN_DATE" && orderStatus.trim() != "cancel") {
                holder.ordersToPayLayout.visibility = View.VISIBLE
                holder.orders_to_pay_image.setImageDrawable(ContextCompat.getDrawable(GlobalContext.get().androidContext, R.drawable.calendar_image))
                holder.ordersToPayLayout.background= CommonUtils.getDrawableByNameOrDefault(holder.itemView.context, BLUE_BACKGROUND)
                holder.orders_to_pay_text.setText(R.string.open_date_text)
            } else {
                holder.ordersToPayLayout.visibility = View.INVISIBLE
            }
            // RemoveOldViews for adding new Costume Views to holder.layoutForTripItems
            holder.layoutForTripItems.removeAllViews()
    
            //loop through the stations to add a layout for each route and display it
            for (i in 0 until routesSize) {
    
                // Route sub-rows are inflated anew on each bind, after the old ones are cleared.
                // attachToRoot is false so that addView attaches them explicitly.
                val inflater = LayoutInflater.from(holder.itemView.context)
                val layout = inflater.inflate(R.layout.orders_trip_item_layout_2, holder.layoutForTripItems, false)
                val tripItemMainItemLayout = layout.findViewById<View>(R.id.main_item_layout)


                //bindingView to costume layout , stationFrom and stationTo
                val stationFrom = layout.findViewById<TextView>(R.id.order_from)
                val stationTo = layout.findViewById<TextView>(R.id.order_to)
    
                val dividerLine = layout.findViewById<View>(R.id.way_back_divider)
    
                //setValues to layout views
                stationFrom.text = orderFrom.getOrNull(i)
                stationTo.text = orderTo.getOrNull(i)
                tripItemMainItemLayout.setBackgroundResource(background)
    
                // The divider shows under every route but the last; for example, three routes show
                // it on the first two.
                if (i < orderFrom.size - 1) {
                    dividerLine.visibility = View.VISIBLE//show dashed line only if there is a more than one
                }
                //add layout to ViewGroup
                holder.layoutForTripItems.addView(layout)
            }
    
        }
    }

    /**
     * isNew selects list_item_for_orders_3; otherwise list_item_for_orders_2 is inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderForOrders {
        val view = LayoutInflater.from(parent.context).inflate(if (isNew) R.layout.list_item_for_orders_3 else R.layout.list_item_for_orders_2, parent, false)
        return ViewHolderForOrders(view)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UserOrderDb>() {
            // Orders are matched by id alone, so an order whose fields change under the same id is
            // treated as an update of the same row.
            override fun areItemsTheSame(oldOrder: UserOrderDb, newOrder: UserOrderDb): Boolean {
                // Id is unique.
                return oldOrder.id == newOrder.id
            }

            // Routes are compared through joinToString, which uses each route's toString; a change
            // that toString does not show will not trigger a redraw.
            override fun areContentsTheSame(oldOrder: UserOrderDb, newOrder: UserOrderDb): Boolean {
                return (oldOrder.id == newOrder.id
                        && oldOrder.status == newOrder.status
                        && oldOrder.price == newOrder.price
                        && oldOrder.bookingDate == newOrder.bookingDate
                        && oldOrder.reservedUntil == newOrder.reservedUntil
                        && oldOrder.routes.joinToString() == newOrder.routes.joinToString())
            }
        }

        /**
         * These names are looked up at runtime through getDrawableByNameOrDefault to paint the pay
         * and open-date badges.
         */
        const val BLUE_BACKGROUND = "blue_background_rounded_left_bottom_right_top"
        const val GREEN_BACKGROUND = "green_background_ripple_rounded_left_bottom_right_top"
    }
}
