/*
 * Rebuilds a row of seat views inside this ConstraintLayout each time initData is called. Each
 * seat of the row becomes a view through getView, which receives this layout and the click
 * callback. The list then goes through pack before any view is added. Each view is then added with
 * layout params that link it to its neighbours, or to the row's edges at the ends, so the row
 * forms one spread chain.
 */
package com.bellenor.obdenia.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bellenor.obdenia.activity.seats.RowEntity
import com.bellenor.obdenia.activity.seats.SeatEntity
import com.bellenor.obdenia.activity.seats.getView
import com.bellenor.obdenia.activity.seats.pack

class BusSeatsRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    fun initData(row: RowEntity?, click: (SeatEntity.Seat) -> Unit) {
        // Clears the views from any earlier call so repeated calls don't stack rows; a null row
        // leaves the layout empty.
        removeAllViews()
        row?.let {
            val views = mutableListOf<View>()
            it.seats?.mapTo(views) { it.getView(this, click) }
            views.pack(this)
            // Chain the seat views horizontally, each constrained to its neighbours or to the row edges
            for ((index, view) in views.withIndex()) {
                // A MATCH_CONSTRAINT width lets the chain's constraints, not the content, size
                // each seat across the row.
                val lp =
                    LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT).apply {
                        topToTop = this@BusSeatsRow.id
                        bottomToBottom = this@BusSeatsRow.id
                        // ConstraintLayout reads the chain style only from the chain head, so
                        // setting it on every view is harmless.
                        horizontalChainStyle = ConstraintSet.CHAIN_SPREAD
                        // With three views, the first starts at the row's start, the middle links
                        // both neighbours and the last ends at the row's end; a single view is
                        // pinned to both edges.
                        views.getOrNull(index - 1)?.let { startToEnd = it.id }
                            ?: run { startToStart = this@BusSeatsRow.id }
                        views.getOrNull(index + 1)?.let { endToStart = it.id }
                            ?: run { endToEnd = this@BusSeatsRow.id }
                    }
                addView(view, lp)
            }
        }
    }
}
