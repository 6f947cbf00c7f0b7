/*
 * Base view holder whose bind, rebind and window attach and detach hooks all do nothing unless a
 * subclass overrides them.
 */
package com.bellenor.obdenia.activity.main.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class BaseObdeniaHolder(view: View): RecyclerView.ViewHolder(view) {
    open fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) = Unit

    open fun rebind(entity: IAdapterItem, position: Int, isLast: Boolean) = Unit

    open fun onAttached() = Unit

    open fun onDetached() = Unit
}
