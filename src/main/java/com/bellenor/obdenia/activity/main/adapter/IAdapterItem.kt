/*
 * Lets each list entry build its own holder; ObdeniaAdapter calls getHolder on a reflectively
 * created instance.
 */
package com.bellenor.obdenia.activity.main.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment

interface IAdapterItem {
    fun getHolder(
        parent: ViewGroup,
        fragment: Fragment,
        click: (entity: IAdapterItem, clickItem: FieldClick, extra: Any?) -> Boolean
    ): BaseObdeniaHolder
}
