/*
 * Holds the XML reply to a passenger edit, collecting repeated detal, error and item elements
 * under root into string lists.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "root", strict = false)
data class PassengerEditResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false)
    var detals: List<String>? = null,

    @field:ElementList(entry = "error", inline = true, required = false)
    var errors: List<String>? = null,

    @field:Element(name = "app_last_version", required = false)
    var appLastVersion: String? = null,

    @field:ElementList(entry = "item", inline = true, required = false)
    var items: List<String>? = null,
) : Serializable {

    /**
     * Joins detals with ", " whenever that list is non-null, even if empty; errors are used only
     * when detals is null.
     */
    fun getErrorDesc(): String? =
        detals?.joinToString() ?: errors?.joinToString()
}
