/*
 * Fills one bonus row from a BonusListItemAdapterItem. The row shows the id, the bonus name in the
 * order field, the euro amount multiplied by 100 with no decimals, and a formatted date. Any other
 * item type blanks the row.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View
import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils
import eu.obdenia.app.databinding.ItemBonusListItemBinding
import java.util.Locale

class BonusListItemHolder(view: View) : BaseObdeniaHolder(view) {

    private val binding = ItemBonusListItemBinding.bind(view)
    private val id = binding.tvId
    private val bonus = binding.tvBonus
    private val order =binding.tvOrder
    private val date = binding.tvDate
    private val divider = binding.vDivider

    override fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) {
        if (entity is BonusListItemAdapterItem) {
            id.text = entity.bonus.bonusId.toString()
            order.text = entity.bonus.bonusName
            // toFloatOrNull gives null both for a missing value and for text that is not a number,
            // and either case leaves the bonus field empty.
            val tmpBonus: Float? = entity.bonus.bonusEur?.toFloatOrNull()
            tmpBonus?.let {
                // The amount is scaled by 100 and printed with no fraction digits, so "1.25"
                // becomes 125.0 and shows as "125".
                bonus.text = String.format(Locale.getDefault(), "%1$.0f", it * 100)
            } ?: run {
                bonus.text = ""
            }
            if (!entity.bonus.bonusDate.isNullOrEmpty()) {
                date.text = TimeAndDistanceUtils.getFormattedDateString(itemView.context, entity.bonus.bonusDate)
            } else {
                date.text = ""
            }
            // INVISIBLE keeps the divider's space on the last row instead of collapsing it.
            divider.visibility = if (!isLast) View.VISIBLE else View.INVISIBLE

        } else {
            // A recycled view must not keep text from an earlier bonus, so every field is cleared.
            id.text = ""
            bonus.text = ""
            order.text = ""
            date.text = ""
            divider.visibility = View.INVISIBLE
        }
    }
}
