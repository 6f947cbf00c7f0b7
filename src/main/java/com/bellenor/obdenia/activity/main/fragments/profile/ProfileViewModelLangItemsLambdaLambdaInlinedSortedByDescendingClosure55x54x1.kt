package com.bellenor.obdenia.activity.main.fragments.profile

import com.bellenor.obdenia.activity.main.adapter.SelectItem

class ProfileViewModelLangItemsLambdaLambdaInlinedSortedByDescendingClosure55x54x1<T>(private val c: String) : Comparator<SelectItem> {
    // items whose id equals c are ordered first
    override fun compare(a: SelectItem, b: SelectItem): Int {
        // Swapping a and b makes true sort before false, so items matching c come first and the
        // rest keep their relative order under a stable sort.
        return compareValues(b.id == c, a.id == c)
    }
}
