/*
 * Binds one selectable row, with a title, an optional start icon, a check mark and a divider, from
 * a SelectorAdapterItem. The single selected flag sets the checked state of both title and icon
 * and also decides whether the check shows, so the three always agree after a bind. Any other item
 * type clears the texts and images, hides the divider and removes the click listener, so the row
 * stops reporting taps.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View
import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import eu.obdenia.app.databinding.ItemSelectItemBinding

class SelectorItemHolder(view: View, private val click: (entity: IAdapterItem, fieldClick: FieldClick, data: Any?) -> Boolean) : BaseObdeniaHolder(view) {

    private val binding = ItemSelectItemBinding.bind(view)
    private val root = binding.vRoot
    private val icon = binding.ivStartIcon
    private val check = binding.ivEndIcon
    private val title = binding.tvTitle
    private val divider = binding.vDivider

    override fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) {
        if (entity is SelectorAdapterItem) {
            title.setText(entity.item.title)
            // An icon id of 0 means no icon. The view is collapsed with GONE and its image is
            // cleared so a reused row keeps no earlier drawable.
            if (entity.item.icon != 0) {
                icon.visibility = View.VISIBLE
                icon.setImageResource(entity.item.icon)
            } else {
                icon.visibility = View.GONE
                icon.setImageResource(0)
            }
            title.isChecked = entity.selected
            icon.isChecked = entity.selected
            check.visibility = if (entity.selected) View.VISIBLE else View.GONE
            // The divider shows only when the item asks for dividers and the row is not the last
            // one. INVISIBLE rather than GONE keeps the space it takes in the layout either way.
            val show = entity.hasDividers && !isLast
            divider.visibility = if (show) View.VISIBLE else View.INVISIBLE
            // A tap anywhere on the root reports GENERAL with null data. The Boolean the callback
            // returns is ignored here.
            root.setOnClickListener { click(entity, FieldClick.GENERAL, null) }
        } else {
            title.text = ""
            check.setImageResource(0)
            icon.setImageResource(0)
            divider.visibility = View.INVISIBLE
            root.setOnClickListener(null)
        }
    }
}
