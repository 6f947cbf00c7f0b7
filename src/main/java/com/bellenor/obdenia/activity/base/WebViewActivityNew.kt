/*
 * An activity that reads a title, a JavaScript switch and a page address from its launching intent
 * and loads that address into the WebView of the inflated layout.
 */
package com.bellenor.obdenia.activity.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import eu.obdenia.app.databinding.ActivityWebViewBinding

/**
 * Shows the page of extra LINK_TO_WEB_PAGE (title VIEW_TITLE); ADD_JS turns JavaScript on.
 */
class WebViewActivityNew : AppCompatActivity() {

    companion object {
        const val WEB_ACTIVITY_VIEW = 7001
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = intent.getStringExtra("VIEW_TITLE")
        val web = binding.customersAgreementView
        web.settings.javaScriptEnabled = intent.getBooleanExtra("ADD_JS", false)
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        web.webViewClient = WebViewClient()
        intent.getStringExtra("LINK_TO_WEB_PAGE")?.let { web.loadUrl(it) }
    }
}
