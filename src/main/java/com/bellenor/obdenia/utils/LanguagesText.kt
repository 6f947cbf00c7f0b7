package com.bellenor.obdenia.utils

/** The language's name in its own language (see getText). */
val Languages.text: String
    get() = getText()
