/*
 * Rules used by passLimitations: AGE needs a past date within 100 years, PAST a future one.
 */
package com.bellenor.obdenia.view

enum class Limitations { AGE, PAST }
