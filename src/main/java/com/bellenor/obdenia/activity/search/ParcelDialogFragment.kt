/*
 * Inflates the parcels layout as a dialog whose only wired control is the close icon, which
 * dismisses it.
 */
package com.bellenor.obdenia.activity.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import eu.obdenia.app.databinding.DialogParcelBinding

/**
 * Parcels dialog of the search and More screens; the cross closes it.
 */
class ParcelDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding stays local because nothing outside this method reads the views.
        val binding = DialogParcelBinding.inflate(inflater, container, false)
        binding.ivClose.setOnClickListener { dismiss() }
        return binding.root
    }
}
