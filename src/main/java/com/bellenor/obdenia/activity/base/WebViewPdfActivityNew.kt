/*
 * An activity that sets a fixed layout, loads the address from its launching intent into that
 * layout's WebView, and finishes when the bottom button is clicked.
 */
package com.bellenor.obdenia.activity.base

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import eu.obdenia.app.R

/**
 * Shows the document of extra LINK_TO_PDF; the button closes the screen.
 */
class WebViewPdfActivityNew : AppCompatActivity() {

    companion object {
        const val PDF_ACTIVITY_VIEW = 7002
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view_pdf_new)
        val web = findViewById<WebView>(R.id.customersAgreementView)
        web.webViewClient = WebViewClient()
        // With no LINK_TO_PDF extra the WebView stays blank while the screen still opens.
        intent.getStringExtra("LINK_TO_PDF")?.let { web.loadUrl(it) }
        findViewById<View>(R.id.button_mid_view).setOnClickListener { finish() }
    }
}
