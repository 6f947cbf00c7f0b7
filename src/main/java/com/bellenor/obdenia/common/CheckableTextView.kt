/*
 * A text view that implements Checkable, mapping its checked flag to the platform state_checked
 * drawable state for selectors. The flag is initialised from the ctv_checked XML attribute.
 * setChecked and toggle both go through one private setter.
 */
package com.bellenor.obdenia.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import eu.obdenia.app.R

class CheckableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr), Checkable {
    private var stateChecked = false
    init {
        // The typed array is recycled right after reading, so it must not be used past this block.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckableTextView)
        setStateChecked(typedArray.getBoolean(R.styleable.CheckableTextView_ctv_checked, false))
        typedArray.recycle()
    }

    private fun setStateChecked(value: Boolean) {
        // Skips refreshDrawableState when the value is unchanged.
        if (value != stateChecked) {
            stateChecked = value
            refreshDrawableState()
        }
    }

    override fun isChecked(): Boolean {
        return stateChecked
    }

    override fun setChecked(b: Boolean) {
        setStateChecked(b)
    }

    override fun toggle() {
        setStateChecked(!stateChecked)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one slot beyond extraSpace for the checked state merged below.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
