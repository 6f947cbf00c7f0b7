/*
 * Shows a fixed list of ticket records in a RecyclerView. Each row inflates the item_qr layout
 * into a QrHolder, and binding hands the record at that position to the holder's bind method,
 * which fills every view.
 */
package com.bellenor.obdenia.activity.main.fragments.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import eu.obdenia.app.R

class QrAdapter(private val data: List<QrData>) : RecyclerView.Adapter<QrHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QrHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_qr, parent, false)
        return QrHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: QrHolder, position: Int) {
        val entity = data[position]
        holder.bind(entity)
    }
}
