package com.bellenor.obdenia.activity.main

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import eu.obdenia.app.R
import eu.obdenia.app.databinding.FragmentOfflineBinding

/**
 * Base of the new single-activity UI: the forced and the optional update notices and the offline
 * screen.
 */
abstract class RootActivity : AppCompatActivity() {
    private var offlineDialog: Dialog? = null

    /**
     * The server no longer accepts this version: the notice cannot be dismissed and leads to the
     * store.
     */
    fun showOutdatedError() {
        // It cannot be cancelled, so back and outside taps leave it open. Only OK closes it, and
        // OK also opens the store.
        AlertDialog.Builder(this)
            .setTitle(R.string.error_update)
            .setMessage(R.string.error_update_2)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> openStore() }
            .show()
    }

    /**
     * A newer version exists; the user may update or go on.
     */
    fun showSoftOutdatedError() {
        // This one is cancelable, so back or an outside tap closes it, just like Cancel.
        AlertDialog.Builder(this)
            .setTitle(R.string.error_soft_update)
            .setMessage(R.string.error_soft_update_2)
            .setPositiveButton(R.string.error_soft_update_3) { _, _ -> openStore() }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.cancel() }
            .show()
    }

    /**
     * Shows the offline screen over the current one; a second call while it is shown does nothing.
     */
    fun openOffline(error: String?) {
        // The error is logged on every call, even when no screen is shown.
        Log.e("okh", "offline $error")
        // Skips a finishing activity, and skips when a screen is already up. Once that screen is
        // dismissed, isShowing is false and the next call shows a new one.
        if (isFinishing || offlineDialog?.isShowing == true) return
        val binding = FragmentOfflineBinding.inflate(layoutInflater)
        val dialog = Dialog(this, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
        binding.infoAlertTitle.setText(R.string.alert_offline_title)
        binding.infoAlertSubtitle.setText(R.string.alert_offline_subtitle)
        binding.infoAlertDesc.setText(R.string.alert_offline_desc)
        binding.okButton.setButtonText(getString(R.string.alert_offline_btn))
        binding.okButton.setButtonListener { dialog.dismiss() }
        binding.infoAlertUpCloseButton.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(binding.root)
        dialog.show()
        // Kept after show so that a later call's isShowing check sees this dialog.
        offlineDialog = dialog
    }

    private fun openStore() {
        // The listing address is built from this app's own packageName.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
    }
}
