/*
 * Draws a BlockItemAdapterItem row. The title and start icon come from the click item, while the
 * comment and end icon are shown only when present. Tapping the row forwards the item to the
 * shared click callback with FieldClick.GENERAL and no payload.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View
import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import eu.obdenia.app.databinding.ItemBlockItemBinding

class BlockItemHolder(
    view: View,
    private val click: (IAdapterItem, FieldClick, Any?) -> Boolean
): BaseObdeniaHolder(view) {

    private val binding = ItemBlockItemBinding.bind(view)

    private val root = binding.vRoot

    private val startIcon = binding.ivStartIcon
    private val endIcon = binding.ivEndIcon

    private val comment = binding.tvComment
    private val title = binding.tvTitle

    private val divider = binding.vDivider

    override fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) {
        if (entity is BlockItemAdapterItem) {
            title.setText(entity.item.text)

            // An empty comment collapses the view with GONE, so the row takes no extra height for
            // it.
            if (entity.comment.isEmpty()) {
                comment.text = ""
                comment.visibility = View.GONE

            } else {
                comment.text = entity.comment
                comment.visibility = View.VISIBLE
            }

            startIcon.setImageResource(entity.item.icon)

            // An icon of 0 is the field's default unset value, so the end image is cleared and
            // removed from layout.
            if (entity.icon != 0) {
                endIcon.setImageResource(entity.icon)
                endIcon.visibility = View.VISIBLE
            } else {
                endIcon.setImageResource(0)
                endIcon.visibility = View.GONE
            }

            // The last row hides its divider line but keeps its space, using INVISIBLE rather than
            // GONE.
            divider.visibility = if (isLast.not()) View.VISIBLE else View.INVISIBLE

            root.setOnClickListener {
                click(entity, FieldClick.GENERAL, null)
            }

        } else {
            // For any other item type, the texts, images, divider and click listener are cleared
            // so a recycled view shows nothing stale.
            title.text = ""
            comment.text = ""
            startIcon.setImageResource(0)
            endIcon.setImageResource(0)
            divider.visibility = View.INVISIBLE
            root.setOnClickListener(null)
        }
    }
}
