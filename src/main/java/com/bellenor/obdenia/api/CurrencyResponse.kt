/*
 * Maps an XML reply rooted at "root" into optional detail and error message lists, plus the app's
 * last version and currency strings. Every field may be absent, and getErrorDesc flattens the
 * messages into one string.
 */
package com.bellenor.obdenia.api

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "root", strict = false)
data class CurrencyResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false)
    var detals: List<String>? = null,
    @field:ElementList(entry = "error", inline = true, required = false)
    var errors: List<String>? =null,
    @field:Element(name = "app_last_version", required = false)
    var appLastVersion: String? = null,
    @field:Element(name = "currency", required = false)
    var currency: String? = null
) : Serializable {

    // Prefers the details list; falls back to the errors list
    fun getErrorDesc(): String? {
        // A non-null details list wins even when it is empty, giving an empty string, and its
        // items are joined with ", ".
        detals?.let {
            return it.joinToString()
        } ?: run {
            errors?.let {
                return it.joinToString()
            }
                ?: run {
                    return null
                }
        }
    }

}
