/*
 * Comparator that sorts any item whose id equals selectedId ahead of the rest, which compare
 * equal.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import com.bellenor.obdenia.activity.main.adapter.SelectItem

class ProfileViewModelCitizenItemsPaxLambdaLambdaInlinedSortedByDescendingClosure47x46x1<T>(private val selectedId: String?) : Comparator<SelectItem> {

    override fun compare(o1: SelectItem, o2: SelectItem): Int {
        // Example: only o2 matching gives compareValues(true, false) = 1.
        return compareValues(o2.id == selectedId, o1.id == selectedId)
    }
}
