/*
 * Slides a TopNotificationView in over the top of the activity's content view and slides it out on
 * a close click or after a timer. Two main-thread posts drive it: one adds and animates the view
 * after delayMs, the other starts the slide-out once the delay, the display time and the slide-in
 * length have passed. The shared isHiding flag lets only the first of the click or the timer start
 * the slide-out, and the end of the slide-out removes the view.
 */
@file:JvmName("TopNotificationViewKt")

package com.bellenor.obdenia.activity.main.views

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.fragment.app.FragmentActivity

import eu.obdenia.app.R

fun FragmentActivity.showTopNotification(message: String, durationMs: Long = 3000L, delayMs: Long = 0L) {
	val root = findViewById<ViewGroup>(android.R.id.content) ?: return

	val notification = TopNotificationView(this)
	notification.setData(message)

	val animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_top)
	val slideOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_top)

	var isHiding = false
	animation.setAnimationListener(object : Animation.AnimationListener {
		override fun onAnimationStart(animation: Animation) {}
		override fun onAnimationRepeat(animation: Animation) {}
		override fun onAnimationEnd(animation: Animation) {
			// closing by click is possible only once the slide-in has finished
			notification.setClick {
				if (!isHiding) {
					isHiding = true
					notification.clearAnimation()
					notification.startAnimation(slideOut)
				}
			}
		}
	})

	slideOut.setAnimationListener(object : Animation.AnimationListener {
		override fun onAnimationStart(animation: Animation) {}
		override fun onAnimationRepeat(animation: Animation) {}
		override fun onAnimationEnd(animation: Animation) {
			notification.clearAnimation()
			root.removeView(notification)
		}
	})

	Handler(Looper.getMainLooper()).postDelayed({
		root.addView(notification)
		notification.clearAnimation()
		notification.startAnimation(animation)
	}, delayMs)

	// Example: with the defaults and a 300 ms slide-in, hiding starts 3300 ms after the call.
	Handler(Looper.getMainLooper()).postDelayed({
		if (!isHiding) {
			isHiding = true
			notification.clearAnimation()
			notification.startAnimation(slideOut)
		}
	}, delayMs + durationMs + animation.duration)
}
