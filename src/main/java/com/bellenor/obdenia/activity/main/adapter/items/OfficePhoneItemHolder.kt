/*
 * Shows one phone row of an office list: each bind copies the item's phone text into the view,
 * shows the divider on every row but the last, and sends taps on the whole row to the callback as
 * a general click with a null parameter.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import eu.obdenia.app.databinding.ItemOfficePhoneItemBinding

class OfficePhoneItemHolder(view: View, private val click: (entity: IAdapterItem, field: FieldClick, param: Any?) -> Boolean) : BaseObdeniaHolder(view) {

    private val binding = ItemOfficePhoneItemBinding.bind(view)

    private val value: TextView = binding.tvValue
    private val divider: View = binding.vDivider
    private val root: ConstraintLayout = binding.vRoot

    override fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) {
        if(entity is OfficePhoneItemAdapterItem) {
            value.text = entity.phone
            // INVISIBLE rather than GONE keeps the divider's space, so the last row stays the same
            // height as the others.
            divider.visibility = if(!isLast) View.VISIBLE else View.INVISIBLE
            root.setOnClickListener { click(entity, FieldClick.GENERAL, null) }
        } else {
            value.text = ""
            divider.visibility = View.INVISIBLE
            root.setOnClickListener(null)
        }
    }
}
