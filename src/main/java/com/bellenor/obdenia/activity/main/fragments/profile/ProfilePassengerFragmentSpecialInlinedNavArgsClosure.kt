/*
 * Supplies the fragment's argument Bundle on each call, throwing IllegalStateException if no
 * arguments are set.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import android.os.Bundle
import androidx.fragment.app.Fragment

class ProfilePassengerFragmentSpecialInlinedNavArgsClosure(
    private val fragment: Fragment
) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
