/*
 * Serializable selectable entry pairing an id and display title with a drawable icon.
 */
package com.bellenor.obdenia.activity.main.adapter

import androidx.annotation.DrawableRes
import java.io.Serializable

data class SelectItem(val id: String, val title: String, @DrawableRes val icon:Int): Serializable
