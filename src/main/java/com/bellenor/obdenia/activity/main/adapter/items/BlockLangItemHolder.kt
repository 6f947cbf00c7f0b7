/*
 * Draws one language row: the title and image from the language data, plus a checked state and a
 * visible end icon for the current language. Only non-current rows forward taps to the shared
 * click callback, with FieldClick.GENERAL and no payload.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View
import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import eu.obdenia.app.databinding.ItemLangBlockItemBinding

class BlockLangItemHolder(
    view: View,
    private val click: (IAdapterItem, FieldClick, Any?) -> Boolean
): BaseObdeniaHolder(view) {

    private val binding = ItemLangBlockItemBinding.bind(view)

    private val root = binding.vRoot

    private val startIcon = binding.ivStartIcon
    private val endIcon = binding.ivEndIcon

    private val title = binding.tvTitle

    private val divider = binding.vDivider

    override fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) {
        if (entity is BlockLangItemAdapterItem) {
            title.text = entity.item.title
            // The checked state and the end icon both follow isCurrent, so for a bound row they
            // always agree.
            title.isChecked = entity.isCurrent

            startIcon.setImageResource(entity.item.image)
            endIcon.visibility = if (entity.isCurrent) View.VISIBLE else View.GONE

            // The last row hides its divider but keeps its space by using INVISIBLE.
            divider.visibility = if (isLast.not()) View.VISIBLE else View.INVISIBLE

            // the current language is not selectable again
            if (entity.isCurrent) {
                root.setOnClickListener(null)
            } else {
                root.setOnClickListener {
                    click(entity, FieldClick.GENERAL, null)
                }
            }
        } else {
            // Other item types get an empty row with no click handler, so a recycled view shows no
            // earlier language.
            title.text = ""
            startIcon.setImageResource(0)
            endIcon.visibility = View.GONE
            divider.visibility = View.INVISIBLE
            root.setOnClickListener(null)
        }
    }
}
