package com.bellenor.obdenia.activity.gallery

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager.widget.ViewPager

/**
 * Pager of the gallery's full-screen photos.
 */
class ViewPhotoPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)
