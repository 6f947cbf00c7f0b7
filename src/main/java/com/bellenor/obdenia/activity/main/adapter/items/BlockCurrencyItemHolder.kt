/*
 * Draws one currency row from a BlockCurrencyItemAdapterItem: the title view shows item.title, the
 * second text shows item.id, and both are checked, with the end icon shown, just for the current
 * entry. Only non-current rows get a click listener, which reports the entity with
 * FieldClick.GENERAL.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import eu.obdenia.app.databinding.ItemCurrencyBlockItemBinding

class BlockCurrencyItemHolder(view: View,private val click: (IAdapterItem, FieldClick, Any?) -> Boolean) : BaseObdeniaHolder(view) {
    private val binding = ItemCurrencyBlockItemBinding.bind(view)
    private val root = binding.vRoot
    private val endIcon = binding.ivEndIcon
    private val title = binding.tvTitle
    private val currency = binding.tvCurrency
    private val divider = binding.vDivider

    override fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) {
        if (entity is BlockCurrencyItemAdapterItem) {
            title.text = entity.item.title
            title.isChecked = entity.isCurrent
            currency.text = entity.item.id
            currency.isChecked = entity.isCurrent
            endIcon.isVisible = entity.isCurrent
            // The last row hides its divider but keeps its space, because isInvisible leaves the
            // view in layout.
            divider.isInvisible = isLast
            if (!entity.isCurrent) {
                root.setOnClickListener { click.invoke(entity, FieldClick.GENERAL, null) }
            } else {
                // Holders are recycled, so a row that has become current must drop the listener
                // left by an earlier binding.
                root.setOnClickListener(null)
            }
        } else {
            // Any other entity type clears the texts, icon, divider and listener so no stale data
            // or click survives recycling.
            title.text = ""
            currency.text = ""
            endIcon.isVisible = false
            divider.isInvisible = true
            root.setOnClickListener(null)
        }
    }
}
