package com.bellenor.obdenia.repo.models

/**
 * Reason of a failed request: a code ("io", "other", "parse" or the server's error) and its text.
 */
data class ErrorEntity(val error: String, val message: String?)
