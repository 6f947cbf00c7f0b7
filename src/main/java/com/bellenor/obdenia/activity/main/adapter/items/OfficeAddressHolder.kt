/*
 * Shows one office address row: the address text, an underlined map link, and a divider that is
 * hidden on the last row. The map link is visible and clickable only when the address has
 * coordinates. A tap reports the item to the callback as FieldClick.GENERAL with no extra data.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View
import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.utils.underLine
import eu.obdenia.app.R
import eu.obdenia.app.databinding.ItemOfficeAddressBinding

class OfficeAddressHolder(view: View,
                   private val click: (item: IAdapterItem, field: FieldClick, data: Any?) -> Boolean
): BaseObdeniaHolder(view) {

    private val binding = ItemOfficeAddressBinding.bind(view)
    private val text = binding.tvText
    private val map = binding.tvMap
    private val divider = binding.vDivider

    override fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) {
        if (entity is OfficeAddressAdapterItem) {
            text.setText(entity.item.address)
            // The link label comes from a string resource and is underlined on every bind.
            map.text = itemView.context.getString(R.string.nav_more_map).underLine()
            divider.visibility = if (!isLast) View.VISIBLE else View.INVISIBLE

            // With empty coordinates the link is hidden and its listener dropped, so a reused row
            // never keeps a tap handler from an earlier address.
            if (entity.item.coordinates.isEmpty()) {
                map.visibility = View.GONE
                map.setOnClickListener(null)
            } else {
                map.visibility = View.VISIBLE
                map.setOnClickListener {
                    click.invoke(entity, FieldClick.GENERAL, null)
                }
            }

        } else {
            // For a non-address item the row is blanked and the map link stops reporting taps.
            text.text = ""
            divider.visibility = View.INVISIBLE
            map.setOnClickListener(null)
        }
    }
}
