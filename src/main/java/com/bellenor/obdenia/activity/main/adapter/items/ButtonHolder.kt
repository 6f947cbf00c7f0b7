/*
 * Binds a ButtonAdapterItem into the button layout. It sets the title from a string resource and
 * shows the icon only when its resource id is non-zero. Taps anywhere on the row go to the
 * adapter's callback as FieldClick.GENERAL with no extra data.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View
import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import eu.obdenia.app.databinding.ItemButtonBinding

class ButtonHolder(view: View,
                   private val click: (item: IAdapterItem, field: FieldClick, data: Any?) -> Boolean
): BaseObdeniaHolder(view) {

    private val binding = ItemButtonBinding.bind(view)
    private val root = binding.vRoot
    private val startIcon = binding.ivIcon
    private val title = binding.tvText

    override fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) {
        if (entity is ButtonAdapterItem) {
            title.setText(entity.text)
            startIcon.setImageResource(entity.icon)
            // Resource id 0 is the no-icon value from ButtonAdapterItem.init, so the icon is
            // removed from layout rather than left blank.
            startIcon.visibility = if (entity.icon != 0) View.VISIBLE else View.GONE
            // The listener is reset on every bind, so a recycled row reports the item it currently
            // shows.
            root.setOnClickListener {
                click.invoke(entity, FieldClick.GENERAL, null)
            }
        } else {
            // Any other item type gets an empty row whose taps do nothing.
            title.text = ""
            startIcon.setImageResource(0)
            root.setOnClickListener(null)
        }
    }

}
