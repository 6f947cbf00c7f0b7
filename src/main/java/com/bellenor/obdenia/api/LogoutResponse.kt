package com.bellenor.obdenia.api

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Reply to "logout" (also used to delete the account); an empty error means success.
 */
@Root(name = "root", strict = false)
data class LogoutResponse @JvmOverloads constructor(
    @field:Element(name = "error", required = false) var error: String? = null,
    @field:Element(name = "detal", required = false) var detal: String? = null
) : Serializable
