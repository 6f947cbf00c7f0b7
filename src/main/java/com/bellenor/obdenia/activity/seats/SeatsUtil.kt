/*
 * Builds seat-map cells and computes how many seats an order can take. getViewEmpty makes blank
 * spacer cells, and pack uses them to centre short rows. SeatEntity.getView inflates one cell per
 * seat or service item, styles it by state, position and gender, and sends taps on selectable
 * seats to the caller's callback. OrderBillet.countFreeSeats walks every route of every journey in
 * both directions and keeps the smallest count, asking ApiTripBus.countFreeSeats for each bus leg;
 * legs with no known limit count as MAX_SEATS_COUNT.
 */
package com.bellenor.obdenia.activity.seats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bellenor.obdenia.api.ApiTripBases
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.common.OrderBillet
import com.bellenor.obdenia.utils.CommonUtils

import eu.obdenia.app.R

import kotlin.math.min

/**
 * Fallback count wherever no seat limit is known: non-bus legs, open-date or seatless buses, and
 * missing directions or journey lists. Because a missing direction still enters the min, an order
 * with one bus of 25 free seats and no return trip yields 10.
 */
const val MAX_SEATS_COUNT = 10

/**
 * Inflates a spacer without attaching it (attachToRoot false), so the caller decides where it
 * goes. Each call returns a new view with a new id, so several spacers can sit in the same row.
 */
fun getViewEmpty(parent: ViewGroup): View {
    val v = LayoutInflater.from(parent.context)
        .inflate(R.layout.seat_plan_view_seat_empty_space, parent, false)
    v.id = View.generateViewId()
    return v
}

// Rows shorter than four seats are padded with empty spaces on both sides
fun MutableList<View>.pack(parent: ViewGroup): List<View> = apply {
    when {
        size >= 5 -> {}
        size == 4 -> {}
        size == 3 -> {
            add(0, getViewEmpty(parent))
            add(getViewEmpty(parent))
        }
        else -> {
            // Inserting at index 0 twice keeps the original seats after both leading spacers.
            add(0, getViewEmpty(parent))
            add(0, getViewEmpty(parent))
            add(getViewEmpty(parent))
            add(getViewEmpty(parent))
        }
    }
}

// Lowest free-seat count over all routes of both directions
fun OrderBillet.countFreeSeats(): Int = min(
    forward?.let {
        // Journeys and each journey's routes must be non-empty, since first() throws
        // NoSuchElementException on an empty list. A null journeys list makes this direction count
        // as MAX_SEATS_COUNT through the elvis below.
        it.journeys?.run {
            // Minimum over the first journey's routes, seeded from its first route and lowered by
            // each later one. A non-bus route contributes MAX_SEATS_COUNT, so it cannot lower a
            // bus count of 10 or less.
            val firstMin = first().routes.run {
                var temp = first().route.let { route ->
                    if (route is ApiTripBases.ApiTripBus) {
                        route.countFreeSeats()
                    } else {
                        MAX_SEATS_COUNT
                    }
                }
                drop(1).forEach { nextRoute ->
                    nextRoute.route.let { route ->
                        if (route is ApiTripBases.ApiTripBus) {
                            route.countFreeSeats()
                        } else {
                            MAX_SEATS_COUNT
                        }
                    }.also {
                        if (temp > it) {
                            temp = it
                        }
                    }
                }
                temp
            }
            // Folds the remaining journeys into the running minimum. Example: journeys with routes
            // [bus 3, train] and [bus 5] give a firstMin of 3, then min(3, 5) = 3.
            drop(1).fold(firstMin) { t, journey ->
                journey.routes.run {
                    var temp = first().route.let { route ->
                        if (route is ApiTripBases.ApiTripBus) {
                            route.countFreeSeats()
                        } else {
                            MAX_SEATS_COUNT
                        }
                    }
                    drop(1).forEach { nextRoute ->
                        nextRoute.route.let { route ->
                            if (route is ApiTripBases.ApiTripBus) {
                                route.countFreeSeats()
                            } else {
                                10
                            }
                        }.also {
                            if (temp > it) {
                                temp = it
                            }
                        }
                    }
                    temp
                }.let {
                    if (t > it) it else t
                }
            }
        }
    } ?: MAX_SEATS_COUNT,
    back?.let {
        // The return direction is reduced the same way as the forward one, and the outer min takes
        // the smaller of the two results. With no back trip, the right side is MAX_SEATS_COUNT.
        it.journeys?.run {
            val firstMin = first().routes.run {
                var temp = first().route.let { route ->
                    if (route is ApiTripBases.ApiTripBus) {
                        route.countFreeSeats()
                    } else {
                        MAX_SEATS_COUNT
                    }
                }
                drop(1).forEach { nextRoute ->
                    nextRoute.route.let { route ->
                        if (route is ApiTripBases.ApiTripBus) {
                            route.countFreeSeats()
                        } else {
                            MAX_SEATS_COUNT
                        }
                    }.also {
                        if (temp > it) {
                            temp = it
                        }
                    }
                }
                temp
            }
            drop(1).fold(firstMin) { t, journey ->
                journey.routes.run {
                    var temp = first().route.let { route ->
                        if (route is ApiTripBases.ApiTripBus) {
                            route.countFreeSeats()
                        } else {
                            MAX_SEATS_COUNT
                        }
                    }
                    drop(1).forEach { nextRoute ->
                        nextRoute.route.let { route ->
                            if (route is ApiTripBases.ApiTripBus) {
                                route.countFreeSeats()
                            } else {
                                MAX_SEATS_COUNT
                            }
                        }.also {
                            if (temp > it) {
                                temp = it
                            }
                        }
                    }
                    temp
                }.let {
                    if (t > it) it else t
                }
            }
        }
    } ?: MAX_SEATS_COUNT
)

/**
 * Seat limit for one bus leg. Open-date tickets and buses with an empty free-seat list count as
 * MAX_SEATS_COUNT. When change routes exist, the leg's own list only matters for the emptiness
 * check, and the result is the smallest free-seat count among the change routes. Otherwise the
 * result is the leg's own count, which is not capped at MAX_SEATS_COUNT.
 */
fun ApiTripBases.ApiTripBus.countFreeSeats(): Int {
    return when {
        isOpenDate -> MAX_SEATS_COUNT
        freeSeats.isEmpty() -> MAX_SEATS_COUNT
        changeRoutes.isNullOrEmpty().not() -> changeRoutes?.run {
            // Folds over the indices, keeping the index with the fewest free seats; a tie keeps
            // the earlier index. Counts [4, 2, 7] give index 1 and a result of 2.
            indices.fold(0) { t, u ->
                if (get(u).freeSeats.count() < get(t).freeSeats.count()) u else t
            }.run {
                get(this).freeSeats.count()
            }
        } ?: MAX_SEATS_COUNT
        else -> freeSeats.count()
    }
}

/**
 * Inflates the entity's layoutRes and fills it by subtype. Service items only get their icon
 * loaded through Glide, seats are fully styled, and any other subtype is returned with just the
 * new id. The click callback is attached only to seats in state 1 or 2.
 */
fun SeatEntity.getView(parent: ViewGroup, click: (SeatEntity.Seat) -> Unit): View {
    val v = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    v.id = View.generateViewId()
    when (this) {
        is SeatEntity.Service -> {
            val serviceIcon = v.findViewById<ImageView>(R.id.service_icon)
            Glide.with(v.context).load(icon).into(serviceIcon)
        }
        is SeatEntity.Seat -> {
            val backgroundLayout = v.findViewById<RelativeLayout>(R.id.seat_background_layout)
            val handImage = v.findViewById<ImageView>(R.id.seat_hand_image)
            val seatButton = v.findViewById<ImageButton>(R.id.seatButton)
            val seatNumber = v.findViewById<TextView>(R.id.seatNumber)
            val seatNumberSmallLeft = v.findViewById<TextView>(R.id.seatNumberSmallLeft)
            val seatPrice = v.findViewById<TextView>(R.id.seatPrice)
            val seatCurrency = v.findViewById<TextView>(R.id.seatCurrency)
            val genderImage = v.findViewById<ImageView>(R.id.genderTypeImage)
            
            seatNumber.text = number
            seatNumberSmallLeft.text = number
            // Copies the enabled flag of the freshly inflated root onto the button.
            seatButton.isEnabled = v.isEnabled
            // A null or blank number marks a gap in the plan. INVISIBLE keeps the cell's space in
            // the layout while hiding it. Because the root stays invisible, children that the
            // state branches below make visible again remain unseen.
            if (number?.trim().isNullOrEmpty() || number == " ") {
                v.visibility = View.INVISIBLE
                backgroundLayout.visibility = View.GONE
                handImage.visibility = View.GONE
                seatButton.visibility = View.GONE
                seatNumber.visibility = View.GONE
                seatNumberSmallLeft.visibility = View.GONE
                seatPrice.visibility = View.GONE
                seatCurrency.visibility = View.GONE
                genderImage.visibility = View.GONE
            }
            
            // Any gender other than F or M leaves the icon from the layout untouched.
            if (gender == "F") {
                genderImage.setImageDrawable(
                    CommonUtils.getDrawableByNameOrDefault(v.context, "seat_gender_female")
                )
            } else if (gender == "M") {
                genderImage.setImageDrawable(
                    CommonUtils.getDrawableByNameOrDefault(v.context, "seat_gender_male")
                )
            }
            
            // State 0 is a seat that can't be picked; 1 and 2 are clickable
            when (state) {
                0 -> {
                    // pos 0 puts the hand icon at the top with the up drawable, and pos 1 puts it
                    // at the bottom with the down drawable. Any other value leaves the icon's
                    // visibility and placement as inflated.
                    when (pos) {
                        0 -> {
                            handImage.visibility = View.VISIBLE
                            val seatImageLayout: RelativeLayout.LayoutParams =
                                handImage.layoutParams as RelativeLayout.LayoutParams
                            handImage.setImageDrawable(
                                CommonUtils.getDrawableByNameOrDefault(
                                    v.context,
                                    "seat_hand_gray_up"
                                )
                            )
                            // The opposite rule is removed first, so the icon never carries both
                            // top and bottom alignment at once.
                            seatImageLayout.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            seatImageLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            handImage.layoutParams = seatImageLayout
                        }
                        1 -> {
                            handImage.visibility = View.VISIBLE
                            val seatImageLayout: RelativeLayout.LayoutParams =
                                handImage.layoutParams as RelativeLayout.LayoutParams
                            handImage.setImageDrawable(
                                CommonUtils.getDrawableByNameOrDefault(
                                    v.context,
                                    "seat_hand_gray_down"
                                )
                            )
                            seatImageLayout.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                            seatImageLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            handImage.layoutParams = seatImageLayout
                        }
                    }
    
                    genderImage.visibility = View.GONE
                    seatNumberSmallLeft.visibility = View.GONE
                    seatPrice.visibility = View.GONE
                    seatCurrency.visibility = View.GONE
                    seatNumber.visibility = View.VISIBLE
                    seatNumber.setTextColor(ContextCompat.getColor(v.context, R.color.text_black_light))
                    backgroundLayout.background =
                        CommonUtils.getDrawableByNameOrDefault(v.context, "gray_background_rounded")
                    // Clearing the listener means taps on an unavailable seat do nothing.
                    seatButton.setOnClickListener(null)
                }
                1, 2 -> {
                    when (pos) {
                        0 -> {
                            handImage.visibility = View.VISIBLE
                            val seatImageLayout: RelativeLayout.LayoutParams =
                                handImage.layoutParams as RelativeLayout.LayoutParams
                            handImage.setImageDrawable(
                                CommonUtils.getDrawableByNameOrDefault(
                                    v.context,
                                    "seat_hand_white_up"
                                )
                            )
                            seatImageLayout.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            seatImageLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            handImage.layoutParams = seatImageLayout
                        }
                        1 -> {
                            handImage.visibility = View.VISIBLE
                            val seatImageLayout: RelativeLayout.LayoutParams =
                                handImage.layoutParams as RelativeLayout.LayoutParams
                            handImage.setImageDrawable(
                                CommonUtils.getDrawableByNameOrDefault(
                                    v.context,
                                    "seat_hand_white_down"
                                )
                            )
                            seatImageLayout.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                            seatImageLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            handImage.layoutParams = seatImageLayout
                        }
                    }
                    genderImage.visibility = View.VISIBLE
    
                    // With showPrice set and a non-zero price, the small number at the left plus
                    // the price and currency replace the large number. Otherwise only the large
                    // number is shown.
                    if (showPrice && price != 0.0) {
                        seatNumberSmallLeft.visibility = View.VISIBLE
                        seatPrice.visibility = View.VISIBLE
                        seatCurrency.visibility = View.VISIBLE
        
                        // The price is truncated to an integer before formatting, so 12.9 is
                        // passed to printIntE3 as 12.
                        seatPrice.text = ApiUtils.printIntE3(price.toInt())
                        seatCurrency.text = currency
                        seatNumber.visibility = View.GONE
                    } else {
                        seatNumberSmallLeft.visibility = View.GONE
                        seatPrice.visibility = View.GONE
                        seatCurrency.visibility = View.GONE
                        seatNumber.visibility = View.VISIBLE
                    }
    
                    seatNumber.setTextColor(ContextCompat.getColor(v.context, R.color.text_white))
                    // State 1 gets the green background and state 2 the blue one; both stay
                    // clickable.
                    if (state == 1) {
                        backgroundLayout.background = CommonUtils.getDrawableByNameOrDefault(
                            v.context,
                            "green_background_ripple_for_seat"
                        )
                    } else if (state == 2) {
                        backgroundLayout.background = CommonUtils.getDrawableByNameOrDefault(
                            v.context,
                            "blue_background_ripple"
                        )
                    }
                    // The callback receives this seat entity, not the view.
                    seatButton.setOnClickListener { click(this) }
                }
            }
        }
        else -> {}
    }
    return v
}
