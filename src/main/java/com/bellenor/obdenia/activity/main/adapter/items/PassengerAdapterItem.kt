/*
 * Wraps one stored passenger record for a list: init stores it, and getHolder inflates the
 * passenger layout into a PassengerHolder that receives the adapter's click callback.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.common.MyPassengersDb
import eu.obdenia.app.R

class PassengerAdapterItem : IAdapterItem {

    /**
     * Must be set through init before binding; the holder reads the name and surname from its
     * userInfo.
     */
    lateinit var item: MyPassengersDb.MyPassengersItem

    fun init(item: MyPassengersDb.MyPassengersItem) {
        this.item = item
    }

    override fun getHolder(
        parent: ViewGroup,
        fragment: Fragment,
        click: (entity: IAdapterItem, field: FieldClick, param: Any?) -> Boolean
    ): PassengerHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_passenger, parent, false)
        return PassengerHolder(view, click)
    }

}
