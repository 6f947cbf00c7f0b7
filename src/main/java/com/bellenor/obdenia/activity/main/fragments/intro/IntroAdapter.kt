/*
 * Supplies a fixed five-page list to the intro pager. Each page inflates item_intro into an
 * IntroHolder, which fills itself from its position.
 */
package com.bellenor.obdenia.activity.main.fragments.intro

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import eu.obdenia.app.R

class IntroAdapter : RecyclerView.Adapter<IntroHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntroHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_intro, parent, false)
        return IntroHolder(view)
    }

    override fun onBindViewHolder(holder: IntroHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * This count must match the five cases in IntroHolder.bind and the five step indicators in
     * IntroFragment.
     */
    override fun getItemCount() = 5
}
