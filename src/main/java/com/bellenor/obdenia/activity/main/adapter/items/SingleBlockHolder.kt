/*
 * Binds a SingleBlockAdapterItem to a row whose title and start icon come from its ClickItem, plus
 * a comment and an end icon that appear only when set. An empty comment and an end icon id of 0
 * collapse their views with GONE, so the row shrinks instead of leaving blank space. Any other
 * item type empties the texts and images and drops the click listener.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View
import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import eu.obdenia.app.databinding.ItemSingleBlockBinding

class SingleBlockHolder(view: View, private val click: (entity: IAdapterItem, fieldClick: FieldClick, data: Any?) -> Boolean) : BaseObdeniaHolder(view) {

    private val binding = ItemSingleBlockBinding.bind(view)
    private val root = binding.vRoot
    private val startIcon = binding.ivStartIcon
    private val endIcon = binding.ivEndIcon
    private val comment = binding.tvComment
    private val title = binding.tvTitle

    override fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) {
        if (entity is SingleBlockAdapterItem) {
            title.setText(entity.item.text)
            // An empty comment hides the view, and the text is reset as well so nothing from an
            // earlier binding stays in it.
            if (entity.comment.isEmpty()) {
                comment.text = ""
                comment.visibility = View.GONE
            } else {
                comment.text = entity.comment
                comment.visibility = View.VISIBLE
            }
            // The start icon comes from the ClickItem and is set with no zero check, unlike the
            // end icon below.
            startIcon.setImageResource(entity.item.icon)
            if (entity.icon != 0) {
                endIcon.setImageResource(entity.icon)
                endIcon.visibility = View.VISIBLE
            } else {
                endIcon.setImageResource(0)
                endIcon.visibility = View.GONE
            }
            // A tap anywhere on the root sends GENERAL with null data to the shared click
            // callback.
            root.setOnClickListener{ click(entity, FieldClick.GENERAL, null) }
        } else {
            title.text = ""
            comment.text = ""
            startIcon.setImageResource(0)
            endIcon.setImageResource(0)
            root.setOnClickListener(null)
        }
    }
}
