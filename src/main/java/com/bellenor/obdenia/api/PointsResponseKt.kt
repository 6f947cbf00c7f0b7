/*
 * Adds an extension that turns a null string into the empty string and returns any other string
 * unchanged.
 */
@file:JvmName("PointsResponseKt")

package com.bellenor.obdenia.api

fun String?.safe() = this ?: ""
