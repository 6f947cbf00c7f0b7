/*
 * Common base type, so one adapter can hold every kind of luggage row holder.
 */
package com.bellenor.obdenia.activity.order

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class LuggageSelectHolder(view: View) : RecyclerView.ViewHolder(view)
