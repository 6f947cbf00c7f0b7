/*
 * Shows one passenger row: each bind builds the full name and an initials badge, picks the badge
 * background from the row position, and sends row taps to the callback as a general click carrying
 * that position.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import eu.obdenia.app.R
import eu.obdenia.app.databinding.ItemPassengerBinding

class PassengerHolder(view: View, private val click: (entity: IAdapterItem, field: FieldClick, param: Any?) -> Boolean) : BaseObdeniaHolder(view) {

    private val binding = ItemPassengerBinding.bind(view)

    private val root: ConstraintLayout = binding.vRoot
    private val name: TextView = binding.tvTitle
    private val abbr: TextView = binding.tvAvatar


    override fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) {
        if(entity is PassengerAdapterItem) {
            // Null parts become empty, so the name Ann with no surname gives Ann followed by a
            // space.
            val name = (entity.item.userInfo.name ?: "") + " " + (entity.item.userInfo.surname ?: "")
            // Takes the first character of each part and uppercases it; ann and lee give AL, and a
            // null or empty part adds nothing.
            val n = entity.item.userInfo.name?.firstOrNull()?.toString()?.replaceFirstChar { it.uppercase() }
            val s = entity.item.userInfo.surname?.firstOrNull()?.toString()?.replaceFirstChar { it.uppercase() }
            val abbr = (n ?: "") + (s ?: "")

            this.name.text = name
            this.abbr.text = abbr
            // avatar background cycles through four variants by position
            when {
                // Position 6 fails 6%4 and 5%4, but 4%4 is 0, so it gets the third background;
                // positions 3, 7 and 11 reach the else.
                position == 0 || position % 4 == 0 -> {
                    this.abbr.setBackgroundResource(R.drawable.ic_bg_abbr_1)
                }
                (position - 1) == 0 || (position - 1) % 4 == 0 -> {
                    this.abbr.setBackgroundResource(R.drawable.ic_bg_abbr_2)
                }
                (position - 2) == 0 || (position - 2) % 4 == 0 -> {
                    this.abbr.setBackgroundResource(R.drawable.ic_bg_abbr_3)
                }
                else -> {
                    this.abbr.setBackgroundResource(R.drawable.ic_bg_abbr_4)
                }
            }
            root.setOnClickListener { click(entity, FieldClick.GENERAL, position) }
        } else {
            this.name.text = ""
            this.abbr.text = ""
            // Resource 0 clears the background, so a non-passenger item keeps no earlier badge.
            this.abbr.setBackgroundResource(0)
            root.setOnClickListener(null)
        }
    }
}
