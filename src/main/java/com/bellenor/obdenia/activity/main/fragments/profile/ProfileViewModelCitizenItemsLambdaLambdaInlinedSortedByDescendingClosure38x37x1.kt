/*
 * Comparator placing items whose id equals selectedId before all others.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import com.bellenor.obdenia.activity.main.adapter.SelectItem

class ProfileViewModelCitizenItemsLambdaLambdaInlinedSortedByDescendingClosure38x37x1<T>(private val selectedId: String?) : Comparator<SelectItem> {

    override fun compare(o1: SelectItem, o2: SelectItem): Int {
        // Arguments swapped: o1 matching alone yields compareValues(false, true), -1.
        return compareValues(o2.id == selectedId, o1.id == selectedId)
    }
}
