/*
 * Maps an XML reply with root element root into one object of optional strings, gathering repeated
 * detal and error elements into lists; getErrorDesc merges them into one message.
 */
package com.bellenor.obdenia.api

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name="root", strict=false)
data class GoogleResponse @JvmOverloads constructor(

        @field:ElementList(entry = "detal", inline = true, required = false)
        var detals: List<String>? = null,

        @field:ElementList(entry = "error", inline = true, required = false)
        var errors: List<String>? = null,

        @field:Element(name="app_last_version", required = false)
        var appLastVersion: String? = null,

        @field:Element(name = "log_id", required = false)
        var logId: String? = null,

        @field:Element(name = "order_id", required = false)
        var orderId: String? = null,

        @field:Element(name = "status", required = false)
        var status: String? = null,

        @field:Element(name = "amount", required = false)
        var amount: String? = null,

        @field:Element(name = "currency", required = false)
        var currency: String? = null,

        @field:Element(name = "platba_id", required = false)
        var platId: String? = null,

        @field:Element(name = "verification_url", required = false)
        var verificationUrl: String? = null

) : Serializable {
    // Joins the details if present, otherwise falls back to the errors
    fun getErrorDesc(): String? {
        // Details win whenever the list is non-null, even if it is empty: ["a","b"] gives "a, b",
        // and an empty list gives "" without reading errors; the result is null only if both lists
        // are null.
        val d = detals
        if (d != null) {
            val res = d.joinToString()
            if (res != null)
                return res
        }
        val e = errors
        if (e != null)
            return e.joinToString()
        return null
    }
}
