/*
 * Returns the fragment's arguments Bundle each time it is invoked, and throws
 * IllegalStateException naming the fragment when no arguments were set.
 */
package com.bellenor.obdenia.activity.order

import android.os.Bundle
import androidx.fragment.app.Fragment

class ChangeOrderEditPassengerFragmentSpecialInlinedNavArgsClosure(private val fragment: Fragment) :
        () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?:
                throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
