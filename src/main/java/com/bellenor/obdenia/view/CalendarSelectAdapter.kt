/*
 * Shows a fixed list of calendar choices in a RecyclerView and reports a tap back through the
 * callback. Each new row is inflated from item_calendar_select and gets the same callback, and
 * binding fills the row from the item at its position. The item flagged as current is drawn
 * highlighted with its marker icon and ignores taps, while every other row is tappable and passes
 * its item to the callback.
 */
package com.bellenor.obdenia.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import eu.obdenia.app.R
import eu.obdenia.app.databinding.ItemCalendarSelectBinding

/**
 * The list is held as given, and getItemCount reads its size directly.
 */
class CalendarSelectAdapter(private val data: List<ICalendarSelect>, private val callback: (ICalendarSelect) -> Unit) : RecyclerView.Adapter<CalendarSelectAdapter.CalendarSelectHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarSelectHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_calendar_select, parent, false)
            return CalendarSelectHolder(view, callback)
        }

        override fun onBindViewHolder(holder: CalendarSelectHolder, position: Int) {
            holder.bind(data[position])
        }

        override fun getItemCount(): Int {
            return data.size
        }

        class CalendarSelectHolder(view: View, private val callback: (ICalendarSelect) -> Unit) : RecyclerView.ViewHolder(view) {

            /**
             * The views are looked up once per holder and reused for every item bound to it.
             */
            private val binding = ItemCalendarSelectBinding.bind(view)
            private val name = binding.tvName
            private val selected = binding.ivSelected

            /**
             * Rows are recycled, so both branches set the listener and the background, keeping a
             * reused row from holding the previous item's state.
             */
            fun bind(item: ICalendarSelect) {
                name.text = item.getName()
                // INVISIBLE keeps the icon's space, so names stay aligned whether or not they are
                // marked.
                selected.visibility = if (item.isCurrent()) View.VISIBLE else View.INVISIBLE
                if (item.isCurrent()) {
                    // Removing the listener means a tap on the already chosen entry never reaches
                    // the callback.
                    itemView.setOnClickListener(null)
                    itemView.setBackgroundResource(R.drawable.ic_bg_light_blue_rect_ripple)
                } else {
                    itemView.setOnClickListener { callback(item) }
                    itemView.setBackgroundResource(R.drawable.ic_bg_rect_ripple)
                }
            }

        }

    }
