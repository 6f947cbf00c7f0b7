/*
 * Spacer entry for the list adapter: init sets the height, then getHolder inflates item_blank
 * without attaching it to parent and wraps it in a BlankHolder, whose bind applies that height to
 * the spacer view.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import eu.obdenia.app.R

class BlankAdapterItem : IAdapterItem {
    /**
     * Layout-params height, so pixels; stays 0 until init, so an uninitialised spacer binds as
     * zero height.
     */
    var height = 0
        private set

    fun init(height: Int) {
        this.height = height
    }

    override fun getHolder(
        parent: ViewGroup,
        fragment: Fragment,
        click: (IAdapterItem, FieldClick, Any?) -> Boolean
    ): BlankHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_blank, parent, false)
        return BlankHolder(view)
    }
}
