package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.AuthResponse
import com.bellenor.obdenia.api.GetTicketResponse
import com.bellenor.obdenia.api.LoginResponse

/**
 * The ticket answer of ticketRequest/ticketWorker.
 */
typealias TicketResponse = GetTicketResponse

/**
 * Applies a guest auth answer to the session.
 */
fun GuestAuthUpdate(result: AuthResponse, viewModel: BaseViewModel) {
    viewModel.applyAuthResult(result)
}

/**
 * Applies a login answer to the session.
 */
fun LoginUpdate(result: LoginResponse, viewModel: BaseViewModel) {
    viewModel.applyLoginResult(result)
}
