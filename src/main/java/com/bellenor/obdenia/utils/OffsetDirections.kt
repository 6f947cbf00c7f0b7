/*
 * Chooses which edge ListOffset insets: the top, or START, applied as the left edge.
 */
package com.bellenor.obdenia.utils

enum class OffsetDirections {
    TOP,
    START
}
