/*
 * Pairs a ClickItem with a comment and an icon; Serializable, so it fits in a Bundle.
 */
package com.bellenor.obdenia.activity.main.adapter

import java.io.Serializable

data class ClickItemWrapper (
    val item: ClickItem,
    val comment: String = "",
    val icon: Int = 0,
) : Serializable
