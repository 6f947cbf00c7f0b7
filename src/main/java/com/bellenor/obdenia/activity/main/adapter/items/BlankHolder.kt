/*
 * Binds a spacer row: a BlankAdapterItem's height goes onto the view's layout params and any other
 * entity gets height 0.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View
import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import eu.obdenia.app.databinding.ItemBlankBinding

class BlankHolder(view: View) : BaseObdeniaHolder(view) {
    private val binding = ItemBlankBinding.bind(view)
    private val blank = binding.vHeight

    override fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) {
        if (entity is BlankAdapterItem) {
            blank.layoutParams.height = entity.height
        } else {
            blank.layoutParams.height = 0
        }
        // Editing layoutParams.height alone does not remeasure the view, so a recycled holder
        // would keep its previous size without this.
        blank.requestLayout()
    }
}
