package com.bellenor.obdenia.activity.comments

import android.content.res.Resources

// Receiver form of dpToPx (CommentsPopup.kt), for callers that write 10.dpToPx(); same truncation.
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

// Receiver form of dpToPxInFloat (CommentsPopup.kt), for callers that write 10.dpToPxInFloat(); self-contained
// like dpToPx above, as CommentsPopup.kt may be out of the build.
fun Int.dpToPxInFloat(): Float = this * Resources.getSystem().displayMetrics.density
