/*
 * Renders a TextAdapterItem's HTML into a single TextView and forwards taps on it as GENERAL
 * clicks. Items tagged DataItem.NOTE get a 20 dp margin on all four sides and the content_text_2
 * color. Any other item type empties the view and removes the listener.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.setMargins
import com.bellenor.obdenia.activity.comments.dpToPx
import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder
import com.bellenor.obdenia.activity.main.adapter.DataItem
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.lib.html.CustomHtml
import eu.obdenia.app.R
import eu.obdenia.app.databinding.ItemTextBinding

class TextHolder(view: View, private val click: (entity: IAdapterItem, fieldClick: FieldClick, data: Any?) -> Boolean) : BaseObdeniaHolder(view) {

    private val binding = ItemTextBinding.bind(view)
    private val text = binding.tvText

    override fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) {
        if (entity is TextAdapterItem) {
            // The string goes through CustomHtml rather than being set as plain text, so the
            // markup in it is rendered.
            text.text = CustomHtml.fromHtml(entity.text)
            text.setOnClickListener{ click(entity, FieldClick.GENERAL, null) }

            if (entity.data == DataItem.NOTE) {
                (text.layoutParams as? ConstraintLayout.LayoutParams)?.setMargins(20.dpToPx())
                text.setTextColor(ContextCompat.getColor(itemView.context, R.color.content_text_2))
            }
        } else {
            text.text = ""
            text.setOnClickListener(null)
        }
    }
}
