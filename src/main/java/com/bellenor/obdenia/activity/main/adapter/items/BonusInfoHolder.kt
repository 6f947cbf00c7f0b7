/*
 * Shows a bonus account summary: the card number prefixed with №, the balance as points and as
 * money, a cost text chosen by region, and a fixed description. For any other entity type, all
 * four texts are cleared.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View
import android.widget.TextView

import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.common.GlobalContext

import eu.obdenia.app.R
import eu.obdenia.app.databinding.ItemBonusInfoBinding

import java.util.Locale

class BonusInfoHolder(view: View) : BaseObdeniaHolder(view) {
    private val binding = ItemBonusInfoBinding.bind(view)
    private val card: TextView = binding.tvCardValue
    private val bonus: TextView = binding.tvBonus
    private val size: TextView = binding.tvBonusSize
    private val comment: TextView = binding.tvBonusComment

    override fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) {
        when (entity) {
            is BonusInfoAdapterItem -> {
                // sumBonusEur is parsed from text, and null or unparsable text counts as 0.0. The
                // balance line shows that value times 100, truncated to Int, then the amount with
                // two decimals in the default locale. For example, "12.5" gives 1250 and 12.50, or
                // 12,50 in comma locales.
                card.text = "№${entity.bonus.getCard()}"

                // Region 103 shows the balance in BYN, all others in EUR
                bonus.text =  "${((entity.bonus.sumBonusEur?.toDoubleOrNull() ?: 0.0) * 100).toInt()} ${
                    itemView.context.getString(
                        R.string.account_bonuses_balance_text,
                        String.format(Locale.getDefault(), "%.2f", entity.bonus.sumBonusEur?.toDoubleOrNull() ?: 0.0) + " " +
                                if (GlobalContext.get().getChoosenRegion(itemView.context) == 103) "BYN" else "EUR"
                    )
                }"

                // The region is read again here and chooses cost text 2 for region 103 and the
                // standard cost text otherwise.
                if (GlobalContext.get().getChoosenRegion(itemView.context) == 103) {
                    size.setText(R.string.account_bonuses_cost_text_2)
                } else {
                    size.setText(R.string.account_bonuses_cost_text)
                }


                comment.setText(R.string.account_bonuses_description)
            }
            else -> {
                card.text = ""
                bonus.text = ""
                size.text = ""
                comment.text = ""
            }
        }
    }
}
