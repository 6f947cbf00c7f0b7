/*
 * Shows an advertisement dialog built from the order's title, description and button text. Tapping
 * the button text opens the order's qr value as a URI through ACTION_VIEW, and both plain buttons
 * only dismiss the dialog.
 */
package com.bellenor.obdenia.activity.main.fragments.orders

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.bellenor.obdenia.api.AdResponse

import eu.obdenia.app.R

class DialogOrderAdvertasing : DialogFragment(){
    /**
     * Must be assigned before the dialog is created, since onCreateDialog reads it once; while it
     * is null every text view is given null and shows no text.
     */
    var order: AdResponse? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = layoutInflater.inflate(R.layout.fragment_dialog_reklama, null)
        layout.findViewById<TextView>(R.id.title_ad).apply {
            text = order?.title
        }
        layout.findViewById<TextView>(R.id.description).apply {
            text = order?.description
        }
        layout.findViewById<TextView>(R.id.button_title).apply {
            text = order?.buttonTitle
            setOnClickListener {
                // With no qr value ACTION_VIEW has nothing to open, so the tap does nothing.
                val uri = order?.qr?.let { Uri.parse(it) } ?: return@setOnClickListener
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
        layout.findViewById<Button>(R.id.btn).apply {
            setOnClickListener {
                dismiss()
            }
        }
        layout.findViewById<Button>(R.id.info_alert_up_close_button).apply {
            setOnClickListener {
                dismiss()
            }
        }
        return AlertDialog.Builder(requireContext())
            .setView(layout)
            .create()
            .apply {
                // A transparent window background leaves the inflated layout's own background as
                // the only one drawn, instead of the default dialog frame.
                window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
    }
}
