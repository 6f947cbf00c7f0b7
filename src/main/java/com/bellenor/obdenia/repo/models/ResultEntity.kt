package com.bellenor.obdenia.repo.models

/**
 * State of one request as posted to the screens: Loading while it runs, then Success with the
 * reply or Error with the reason and a code (999 network, 900 other, else the HTTP status).
 */
sealed class ResultEntity<out T> {
    data class Success<out T>(val data: T) : ResultEntity<T>()
    data class Error<out T>(val error: ErrorEntity, val code: Int = 0) : ResultEntity<T>()
    /**
     * Typed Nothing, so the single Loading instance fits a ResultEntity of any type.
     */
    object Loading : ResultEntity<Nothing>()
}
