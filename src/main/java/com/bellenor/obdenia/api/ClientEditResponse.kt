/*
 * Holds the XML reply to a client edit request: a result string, the latest app version, the
 * edited client parsed as a Passenger from client_pas, and any detal or error messages.
 */
package com.bellenor.obdenia.api

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "root", strict = false)
data class ClientEditResponse @JvmOverloads constructor(
    @field:ElementList(entry= "detal", inline= true, required= false)
    var detals : List<String>? = null,

    @field:ElementList(entry= "error", inline= true, required= false)
    var errors : List<String>? = null,

    @field:Element(name = "app_last_version", required = false)
    var appLastVersion : String? = null,

    @field:Element(name = "result", required = false)
    var result : String? = null,

    @field:Element(name = "client_pas", required = false)
    var client : Passenger? = null
): Serializable {
    /**
     * Joins detal messages with commas, falls back to error messages only when detals is null, and
     * returns null when neither list was parsed.
     */
    fun getErrorDesc(): String? = detals?.joinToString() ?: errors?.joinToString()
}
