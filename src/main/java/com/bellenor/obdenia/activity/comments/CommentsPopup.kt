/*
 * Shows a dropdown popup under an anchor view with four ratings, each as one-decimal text plus a
 * star bar, and supplies pixel helpers for sizing dialogs and screens. Every dp conversion uses
 * the system display density, not the anchor's context. getDialogHeight and getScreenWidth read
 * display metrics through getMetrics, which uses real metrics on API 30+ and the default display's
 * metrics before that.
 */
package com.bellenor.obdenia.activity.comments

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RatingBar
import android.widget.TextView

import com.bellenor.obdenia.api.RatingValues

import eu.obdenia.app.R

fun showCommentsPopup(anchor: View, ratings: RatingValues?) {

    // A null ratings object shows nothing; a null single score is shown below as 0.0.
    ratings ?: return

    val inflater = anchor.context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val popupView = inflater.inflate(R.layout.popup_rating, null)

    // create the popup window
    val focusable = true
    
    
    // Fixed at 250x270dp; focusable so the popup takes input focus.
    val popupWindow = PopupWindow(popupView, dpToPx(250), dpToPx(270), focusable)
    // Placed directly below the anchor and shifted 150dp left of its left edge. The fields are
    // filled after showing, on the same view instances.
    popupWindow.showAsDropDown(anchor, -dpToPx(150), 0)

    // Example: carrier 4.25 shows "4.3", using the default locale's decimal separator, while the
    // bar gets the unrounded 4.25.
    popupView.findViewById<TextView>(R.id.tvRating).text = "%.1f".format(ratings.carrier?.toFloat() ?: 0f)
    popupView.findViewById<RatingBar>(R.id.vRating).rating = ratings.carrier?.toFloat() ?: 0f

    popupView.findViewById<TextView>(R.id.tvRatingVehicle).text = "%.1f".format(ratings.transport?.toFloat() ?: 0f)
    popupView.findViewById<RatingBar>(R.id.vRatingVehicle).rating = ratings.transport?.toFloat() ?: 0f

    popupView.findViewById<TextView>(R.id.tvRatingStuff).text = "%.1f".format(ratings.stuff?.toFloat() ?: 0f)
    popupView.findViewById<RatingBar>(R.id.vRatingStuff).rating = ratings.stuff?.toFloat() ?: 0f

    popupView.findViewById<TextView>(R.id.tvRatingPrice).text = "%.1f".format(ratings.price?.toFloat() ?: 0f)
    popupView.findViewById<RatingBar>(R.id.vRatingPrice).rating = ratings.price?.toFloat() ?: 0f

    popupView.findViewById<View>(R.id.ivClose).setOnClickListener {
        popupWindow.dismiss()
    }
}

fun dpToPxInFloat(dp: Int): Float {
    return dp * Resources.getSystem().displayMetrics.density
}

/**
 * The Int variants truncate toward zero: 10dp at density 2.625 gives 26.25, returned as 26.
 */
fun dpToPx(dp: Int): Int {
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}

fun dpToPx(dp: Float): Int {
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}

fun getDialogHeight(ctx: Activity?): Int {

    ctx ?: return 0

    val metrics = DisplayMetrics()
    getMetrics(ctx, metrics)

    // Example: 2400px tall, status bar 63px, nav bar 126px, density 2.625 gives 2400 - (63 + 126 +
    // 63) = 2148.
    return metrics.heightPixels - (getStatusBarHeight(ctx) + getNavigationBarHeight(ctx) + dpToPx(24))
}

/**
 * correct is added to the measured height, and is returned alone when ctx is null.
 */
fun getStatusBarHeight(ctx: Context?, correct: Int = 0): Int {

    ctx ?: return correct

    // Looks up the platform dimen by name; an id of 0 means it is absent, so the fallback is used.
    val resourceId = ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
    val height = if (resourceId > 0) ctx.resources.getDimensionPixelSize(resourceId) else 0

    // fall back to a typical height when the system doesn't report one
    return (if (height == 0) dpToPx(24) else height) + correct
}

fun getNavigationBarHeight(ctx: Context?, correct: Int = 0): Int {

    ctx ?: return correct

    val resourceId = ctx.resources.getIdentifier("navigation_bar_height", "dimen", "android")
    val height = if (resourceId > 0) ctx.resources.getDimensionPixelSize(resourceId) else 0

    // fall back to a typical height when the system doesn't report one
    return (if (height == 0) dpToPx(32) else height) + correct
}

fun getScreenWidth(ctx: Context?, paddingDp: Int = 0): Int {

    ctx ?: return 0
    // Non-activity contexts return 0 because getMetrics needs an Activity.
    if (ctx !is Activity) return 0

    val metrics = DisplayMetrics()
    getMetrics(ctx, metrics)

    return metrics.widthPixels - dpToPx(paddingDp)
}

@Suppress("DEPRECATION")
private fun getMetrics(ctx: Activity, outMetrics: DisplayMetrics) {

    // If the activity has no display, outMetrics is left untouched, so callers passing a fresh
    // DisplayMetrics read 0.
    if (Build.VERSION.SDK_INT >= 30) {
        val display: Display? = ctx.display
        display?.getRealMetrics(outMetrics)
        return
    }

    ctx.windowManager.defaultDisplay.getMetrics(outMetrics)
}
