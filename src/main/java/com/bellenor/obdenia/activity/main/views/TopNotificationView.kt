/*
 * Custom frame that inflates the notification layout into itself, then shows a message in its text
 * view and passes a click listener to its close view.
 */
package com.bellenor.obdenia.activity.main.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import eu.obdenia.app.R

class TopNotificationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int =0) : FrameLayout(context, attrs, defStyleAttr) {
	private val text: TextView
	private val close: View

	fun setData(message: String) {
		text.text = message
	}

	fun setClick(click : OnClickListener) {
		close.setOnClickListener(click)
	}

	init {
		val v = inflate(context, R.layout.view_notification, this)
		// Throws during construction if the layout lacks either id.
		text = v.findViewById<TextView>(R.id.tvNotification)!!
		close = v.findViewById<View>(R.id.ivNotificationClose)!!
	}
}
