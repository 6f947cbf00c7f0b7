/*
 * Holds one intro page view and fills its title, description and picture with resources chosen by
 * page position. Positions 0 to 4 map to steps 1 to 5.
 */
package com.bellenor.obdenia.activity.main.fragments.intro

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import eu.obdenia.app.R
import eu.obdenia.app.databinding.ItemIntroBinding

class IntroHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The binding and its three views are looked up once per holder, so bind only sets content.
     */
    private val binding = ItemIntroBinding.bind(view)
    private val title = binding.tvTitle
    private val desc = binding.tvDesc
    private val pic = binding.ivPic

    fun bind(position: Int) {
        // Each branch sets all three views, so a recycled holder never keeps text or an image from
        // the page it showed before.
        when (position) {
            0 -> {
                title.setText(R.string.new_intro_step_1_title)
                desc.setText(R.string.new_intro_step_1_desc)
                pic.setImageResource(R.drawable.ic_intro_1)
            }
            1 -> {
                title.setText(R.string.new_intro_step_2_title)
                desc.setText(R.string.new_intro_step_2_desc)
                pic.setImageResource(R.drawable.ic_intro_2)
            }
            2 -> {
                title.setText(R.string.new_intro_step_3_title)
                desc.setText(R.string.new_intro_step_3_desc)
                pic.setImageResource(R.drawable.ic_intro_3)
            }
            3 -> {
                title.setText(R.string.new_intro_step_4_title)
                desc.setText(R.string.new_intro_step_4_desc)
                pic.setImageResource(R.drawable.ic_intro_4)
            }
            4 -> {
                title.setText(R.string.new_intro_step_5_title)
                desc.setText(R.string.new_intro_step_5_desc)
                pic.setImageResource(R.drawable.ic_intro_5)
            }
            else -> {
                title.text = ""
                desc.text = ""
                pic.setImageResource(0)
            }
        }
    }
}
