/*
 * Five plain constants with no fields; only name and ordinal tell them apart.
 */
package com.bellenor.obdenia.activity.main.adapter

enum class DataItem {
    OPEN_SOURCE,
    WEB,
    CALL,
    SUPPORT,
    NOTE
}
