/*
 * Adapter over a fixed list of replies: it inflates one response row per reply and hands every
 * holder the same author and carrier names, plus its position for the avatar background. The
 * adapter never signals data changes itself.
 */
package com.bellenor.obdenia.activity.comments

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bellenor.obdenia.api.Reply

import eu.obdenia.app.R

class ResponsesAdapter(
    private val data: List<Reply>,
    private val author: String?,
    private val carrier: String?): RecyclerView.Adapter<ResponseHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResponseHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_comment_response, parent, false)
        return ResponseHolder(view)
    }

    override fun onBindViewHolder(holder: ResponseHolder, position: Int) {
        holder.bind(data[position], position, author, carrier)
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
