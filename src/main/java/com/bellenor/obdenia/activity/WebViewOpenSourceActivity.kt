/*
 * Shows a static HTML notice in a web view, with the screen title taken from resources. The app
 * name is formatted into the notice's string resource.
 */
package com.bellenor.obdenia.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import eu.obdenia.app.R
import eu.obdenia.app.databinding.ActivityWebViewBinding

/**
 * "About open source" screen: the app's open source notice in a web view.
 */
class WebViewOpenSourceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.about_open_source_title)
        // With a null base URL and a null history URL, the formatted string is loaded directly as
        // HTML data rather than fetched from an address.
        binding.customersAgreementView.loadDataWithBaseURL(null,
            getString(R.string.about_open_source, getString(R.string.app_name)), "text/html", "UTF-8", null)
    }
}
