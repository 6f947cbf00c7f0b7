package com.bellenor.obdenia.activity.orders

import java.io.Serializable

/**
 * The server's return_data object inside the Google Pay variant's JSON; the app reads none of its
 * fields.
 */
class ReturnData : Serializable
