/*
 * Makes the whole logout row clickable and forwards each tap to the callback as FieldClick.GENERAL
 * with no data.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View
import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import eu.obdenia.app.databinding.ItemLogoutBinding

class LogoutHolder(
    view: View,
    private val click: (item: IAdapterItem, field: FieldClick, data: Any?) -> Boolean
): BaseObdeniaHolder(view) {

    private val binding = ItemLogoutBinding.bind(view)
    private val root = binding.vRoot

    override fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) {
        if (entity is LogoutAdapterItem) {
            root.setOnClickListener {
                click.invoke(entity, FieldClick.GENERAL, null)
            }
        } else {
            // For any other item type the listener is removed, so a reused row cannot report a tap
            // for an item it no longer shows.
            root.setOnClickListener(null)
        }
    }
}
