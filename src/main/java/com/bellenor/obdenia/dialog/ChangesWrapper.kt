/*
 * Holds the change pairs as one Serializable value for the dialog's argument Bundle.
 */
package com.bellenor.obdenia.dialog

import java.io.Serializable

data class ChangesWrapper(val data: List<Pair<String, String>>): Serializable
