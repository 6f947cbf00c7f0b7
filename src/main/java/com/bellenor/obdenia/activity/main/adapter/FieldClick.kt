/*
 * Single constant, passed as the clickItem argument of the adapter's click callback.
 */
package com.bellenor.obdenia.activity.main.adapter

enum class FieldClick {
    GENERAL
}
