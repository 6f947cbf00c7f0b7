/*
 * Supplies the fragment's arguments Bundle when invoked, throwing IllegalStateException if the
 * fragment has none.
 */
package com.bellenor.obdenia.activity.main.fragments.orders

import android.os.Bundle
import androidx.fragment.app.Fragment

class OrdersFragmentSpecialInlinedNavArgsClosure(private val thisNavArgs: Fragment) : () -> Bundle {
    override fun invoke() = thisNavArgs.run {
        arguments
            ?: throw IllegalStateException("Fragment $this has null arguments")
    }
}
