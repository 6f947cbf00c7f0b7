/*
 * Loads the address given in the LINK_TO_PDF extra into a web view, and closes when the back
 * button is tapped.
 */
package com.bellenor.obdenia.activity

import android.os.Bundle
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import eu.obdenia.app.databinding.ActivityWebViewPdfBinding

/**
 * Shows the document of extra LINK_TO_PDF with a back button.
 */
class WebViewPdfActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWebViewPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A plain WebViewClient keeps page navigation inside this web view instead of passing URLs
        // to another app.
        binding.customersAgreementView.webViewClient = WebViewClient()
        // When the extra is missing, nothing is loaded and the web view stays blank.
        intent.getStringExtra("LINK_TO_PDF")?.let { binding.customersAgreementView.loadUrl(it) }
        binding.backFrmWebviewBtn.setOnClickListener { finish() }
    }
}
