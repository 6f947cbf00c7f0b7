/*
 * Holds one schedule block for an office list: init stores it, and getHolder inflates the schedule
 * layout into an OfficeScheduleHolder, which receives the fragment.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.activity.main.adapter.OfficeItem
import eu.obdenia.app.R

class OfficeScheduleAdapterItem : IAdapterItem {

    /**
     * Reading this before init has run throws UninitializedPropertyAccessException, so init must
     * run before the holder binds.
     */
    lateinit var item: OfficeItem.ScheduleItem

    fun init(item: OfficeItem.ScheduleItem) {
        this.item = item
    }

    override fun getHolder(
        parent: ViewGroup,
        fragment: Fragment,
        click: (entity: IAdapterItem, field: FieldClick, param: Any?) -> Boolean
    ): OfficeScheduleHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_office_schedule, parent, false)
        return OfficeScheduleHolder(view, fragment)
    }
}
