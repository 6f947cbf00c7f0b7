package com.bellenor.obdenia.activity.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import eu.obdenia.app.R

/**
 * FAQ screen of the search, More and Support screens.
 */
class FaqActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_custom_recycler_only)
        title = getString(R.string.search_about_faq_title)
    }
}
