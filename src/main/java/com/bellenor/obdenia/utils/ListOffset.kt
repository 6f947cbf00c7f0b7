/*
 * Adds space before chosen list rows: as a RecyclerView item decoration it gives each item whose
 * layout position is listed in `quantity` a top or left inset of `space` pixels, depending on
 * `directions`.
 */
package com.bellenor.obdenia.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ListOffset(
    private val space: Int,
    private val directions: OffsetDirections = OffsetDirections.TOP,
    private val quantity: List<Int> = listOf(0)
): RecyclerView.ItemDecoration()
{

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With space 16, TOP and quantity [0, 3], rows 0 and 3 get a 16-pixel top inset and other
        // rows are left unchanged; an empty list adds none.
        for(x in quantity) {
            if (parent.getChildLayoutPosition(view) == x) {
                when (directions) {
                    OffsetDirections.TOP -> {
                        outRect.top = space
                    }
                    OffsetDirections.START -> {
                        outRect.left = space
                    }
                }
            }
        }
    }
}
