/*
 * Holds one label/value line of an office schedule: init stores both strings, and getHolder
 * inflates the schedule-line layout into an OfficeScheduleItemHolder, which takes no click
 * callback.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import eu.obdenia.app.R

class OfficeScheduleItemAdapterItem : IAdapterItem {

    lateinit var value: String
    lateinit var label: String

    /**
     * Label comes first, the reverse of the field order; both lateinit fields must be set before
     * the holder binds.
     */
    fun init(label: String, value: String) {
        this.label = label
        this.value = value
    }

    override fun getHolder(
        parent: ViewGroup,
        fragment: Fragment,
        click: (entity: IAdapterItem, field: FieldClick, param: Any?) -> Boolean
    ): OfficeScheduleItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_office_schedule_item, parent, false)
        return OfficeScheduleItemHolder(view)
    }
}
