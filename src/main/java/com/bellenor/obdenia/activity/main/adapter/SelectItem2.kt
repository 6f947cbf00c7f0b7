/*
 * Serializable selectable entry whose title and icon are both integer resource ids.
 */
package com.bellenor.obdenia.activity.main.adapter

import androidx.annotation.DrawableRes
import java.io.Serializable

data class SelectItem2(val id: String, @DrawableRes val title: Int, @DrawableRes val icon:Int): Serializable
