package com.bellenor.obdenia.activity.comments

// Receiver form of dpToPx (CommentsPopup.kt), for callers that write 10.dpToPx().
fun Int.dpToPx(): Int = dpToPx(this)
